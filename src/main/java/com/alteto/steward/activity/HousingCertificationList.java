/*
 * Reviews pending residence certification requests for the logged-in community. On each resume and
 * each pull-to-refresh, initData fetches them as request 1. Tapping a row stores it in infoVO and
 * opens a HousingCertificationDialog. The public methods sumbitHousing and refuse send the
 * approval as request 2 and the refusal as request 3. OnResponse branches on the request id; a
 * successful approval or refusal reloads the list.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.RsHousingCertification;
import com.alteto.steward.widget.HousingCertificationDialog;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 房产认证：待审核的住户认证申请，点击后审核通过或拒绝
 */
public class HousingCertificationList extends BaseActivity implements OnClickListener,HttpListener {

	private C2BHttpRequest c2BHttpRequest;
	private HousingCertificationList mContext;
	/**
	 * Kept so that a successful approval reply can dismiss it.
	 */
	private HousingCertificationDialog certificationDialog;
	private ListView message_listView1;
	private SwipeRefreshLayout main_srl_view;
	private List<RsHousingCertification.HousingCertification> data = new ArrayList<RsHousingCertification.HousingCertification>();
	/**
	 * Set on each row tap; refuse reads its RID, so refuse depends on a row having been tapped
	 * first.
	 */
	private RsHousingCertification.HousingCertification infoVO;// 正在审核的申请

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housing_certification_laout);
		mContext = this;
		initView();
		// Built after initView; the first request comes from onResume, when it already exists.
		c2BHttpRequest = new C2BHttpRequest(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	private void initData() {
		String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID",mContext);
		String timestamp =""+System.currentTimeMillis();
		String key = c2BHttpRequest.getKey(COMMUNITYID, timestamp);
		// FKEY is derived from the community id and the timestamp sent with it; STATE is sent as
		// "A".
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/getUnitUser.do"+"?FKEY="+key+"&TIMESTAMP="+timestamp+"&COMMUNITYID="+COMMUNITYID+"&STATE=A", 1);
	}

	@SuppressLint("NewApi")
	private void initView() {
		message_listView1 = (ListView) findViewById(R.id.message_listView1);
		findViewById(R.id.regis_back).setOnClickListener(this);
		message_listView1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				infoVO = data.get(position);
				certificationDialog = new HousingCertificationDialog(mContext, R.style.dialog, infoVO);
				certificationDialog.setCanceledOnTouchOutside(true);
				certificationDialog.show();
			}
		});

		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
		main_srl_view.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Waits two seconds before reloading; isDestroyed skips the work if the activity
				// closed in that time.
				main_srl_view.postDelayed(new Runnable() {

					@Override
					public void run() {
						// 防止activity已退出时引发异常
						if (!isDestroyed()) {
							main_srl_view.setRefreshing(false);
							initData();
						}
					}
				}, 2000);
			}
		});
		main_srl_view.setColorSchemeResources(R.color.black, R.color.black,
				R.color.black);
		main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void OnResponse(String result, int reqId) {
		if (result == null)
			return;
		BaseModel model;
		switch (reqId) {
		case 1:
			RsHousingCertification rs = DataPaser.json2Bean(result, RsHousingCertification.class);
			if (rs != null) {
				if ("101".equals(rs.getCode())) {
					data = rs.getData();
				} else {
					// A failed code clears the list rather than showing an earlier result.
					data.clear();
				}
				message_listView1.setAdapter(new CertificationAdapter());
			}
			break;
		case 2:// 审核通过
			// model is declared before the switch so cases 2 and 3 share one variable.
			model = DataPaser.json2Bean(result, BaseModel.class);
			if (model == null)
				return;
			// On success the dialog is closed and the list reloaded; the server message is shown
			// either way.
			if ("101".equals(model.getCode())) {
				if (certificationDialog != null) {
					certificationDialog.dismiss();
				}
				initData();
			}
			ToastUtil.showMessage(mContext, model.getMsg());
			break;
		case 3:// 拒绝
			model = DataPaser.json2Bean(result, BaseModel.class);
			if (model != null) {
				// A successful refusal reloads without a message; only failures show the server
				// message.
				if ("101".equals(model.getCode())) {
					initData();
				} else
					ToastUtil.showMessage1(this, model.getMsg(), 300);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 审核通过：绑定住户到房屋
	 */
	public void sumbitHousing(RequestParams params, int rid) {
		String timestamp =""+System.currentTimeMillis();
		// Here FKEY is derived from the rid argument, not the community id; it is added to the
		// caller's params along with the timestamp.
		String key = c2BHttpRequest.getKey(""+rid, timestamp);
		params.addBodyParameter("FKEY", key);
		params.addBodyParameter("TIMESTAMP", timestamp);
		// Request id 2 sends the reply to the approval branch of OnResponse.
		c2BHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/chenkUnitUser.do", params, 2);
	}

	/**
	 * 拒绝正在审核的申请
	 */
	public void refuse() {
		// Uses the request last tapped; request id 3 sends the reply to the refusal branch.
		String RID = "" + infoVO.getRID();
		String timestamp =""+System.currentTimeMillis();
		String key = c2BHttpRequest.getKey(RID, timestamp);
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/refuseUnitUser.do"+"?RID="+RID+"&FKEY="+key+"&TIMESTAMP="+timestamp, 3);
	}

	/**
	 * 申请列表：申请人、身份证、认证房屋
	 */
	class CertificationAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.housing_certification_item, parent, false);
			}
			RsHousingCertification.HousingCertification vo = data.get(position);
			((TextView) convertView.findViewById(R.id.auditor_name)).setText(vo.getREALNAME());
			((TextView) convertView.findViewById(R.id.auditor_card)).setText(vo.getIDCARD() == null ? "" : vo.getIDCARD());
			((TextView) convertView.findViewById(R.id.desc)).setText(vo.getBLOCKNAME()
					+ (vo.getCELLNAME() == null ? "" : vo.getCELLNAME()) + vo.getUNITNO());
			return convertView;
		}
	}
}
