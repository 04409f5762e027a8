/*
 * Shows the community's flea-market listings in a pull-to-refresh list and opens
 * GoodsDetailActivity for a tapped row. initData fetches the listings as a GET with request id 1,
 * and the reply replaces the list's adapter. The fetch runs on every onResume and again after a
 * refresh gesture. Request id 2 is shared by the POST from sumbitHousing and the state-change GETs
 * from submitEditDeal. A "101" reply to id 2 or id 3 reloads the list. rsTiaozao keeps the last
 * parsed listing reply, and item clicks read the tapped entry from it by position.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.GoodsAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.RsTiaozao;
import com.alteto.steward.vo.Tiaozao;
import com.alteto.steward.widget.CommonInputHintDialog;
import com.alteto.steward.widget.HousingCertificationDialog;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class FleaList extends BaseActivity implements OnClickListener,HttpListener,CommonInputHintDialog.onCheckedChanged {

	/**
	 * Created in onCreate after initView. initData first runs from onResume, which follows
	 * onCreate, so the helper exists before any request is sent.
	 */
	private C2BHttpRequest c2BHttpRequest;
	private FleaList mContext;
	private HousingCertificationDialog progressDialog;
	private ListView message_listView1;
	private SwipeRefreshLayout main_srl_view;
	/**
	 * Replaced by the parsed list on a "101" reply. On any other code it is cleared, so the list
	 * shows no rows.
	 */
	private List<Tiaozao> data = new ArrayList<Tiaozao>();
	RsTiaozao rsTiaozao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.flealist_certification_laout);
		mContext = this;
		initView();
		c2BHttpRequest = new C2BHttpRequest(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list reloads every time the screen returns to the front, not just once at creation.
		// For example, coming back from the detail screen fetches fresh data.
		initData();
	}

	private void initData() {
		String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID",mContext);
		String timestamp =""+System.currentTimeMillis();
		// The key is derived from an empty id plus the timestamp. The community id stored in
		// preferences filters the listings, and STATE=A is sent as a fixed query value.
		String key = c2BHttpRequest.getKey("", timestamp);
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/cf/getFlea.do"+"?FKEY="+key+"&TIMESTAMP="+timestamp+"&COMMUNITYID="+COMMUNITYID+"&STATE=A", 1);
	}
	/**
	 * isDestroyed, which is called in the refresh callback, needs API level 17. This annotation
	 * suppresses the lint warning for that call.
	 */
	@SuppressLint("NewApi")
	private void initView() {
		message_listView1 = (ListView) findViewById(R.id.message_listView1);
		findViewById(R.id.regis_back).setOnClickListener(this);
		message_listView1.setOnItemClickListener(new myOnitemClick());

		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
		main_srl_view.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// The reload starts 2000 ms after the gesture. The spinner is stopped right before
				// initData is called, not when the reply arrives.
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
			rsTiaozao = DataPaser.json2Bean(result,
					RsTiaozao.class);
			if (rsTiaozao != null) {
				// Any code other than "101" empties the data and sets a fresh adapter, so rows
				// from an earlier load don't remain on screen.
				if("101".equals(rsTiaozao.getCode()))
				{
					data = rsTiaozao.getData();
					// A new GoodsAdapter is built for each reply rather than an existing one being
					// updated. Its third argument, 1, is passed as is.
					message_listView1.setAdapter(new GoodsAdapter(this, data, 1));
				}
				else {
					data.clear();
					message_listView1.setAdapter(new GoodsAdapter(this, data, 1));
				}
			}
			break;
		case 2:
			model = DataPaser
					.json2Bean(result, BaseModel.class);
			if (model == null)
				return;
			// progressDialog is dismissed only if it has been assigned. The list is then reloaded
			// so the change shows up.
			if ("101".equals(model.getCode())) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				initData();
				ToastUtil.showMessage(mContext, model.getMsg());
			} else {
				ToastUtil.showMessage(mContext, model.getMsg());
			}
			break;
		case 3:
			BaseModel baseModel = DataPaser
					.json2Bean(result,BaseModel.class);
			if (baseModel != null) {
				if ("101".equals(baseModel.getCode())) {
					initData();
				}
				else
					ToastUtil.showMessage1(this,baseModel.getMsg(),300);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Adds FKEY and TIMESTAMP to the caller's params, with the key derived from rid and the
	 * current time, then posts them. The reply comes back under id 2.
	 */
	public void sumbitHousing(RequestParams params,int rid) {
		String timestamp =""+System.currentTimeMillis();
		String key = c2BHttpRequest.getKey(""+rid, timestamp);
		params.addBodyParameter("FKEY", key);
		params.addBodyParameter("TIMESTAMP", timestamp);
		c2BHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/chenkUnitUser.do", params, 2);

	}

	public class myOnitemClick implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent detailIntent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
			// The entry comes from rsTiaozao's data, so the tapped position indexes the reply that
			// the current adapter was built from.
			detailIntent.putExtra("data", rsTiaozao.getData().get(position));
			startActivity(detailIntent);
		}
	}

	@Override
	public void getChoiceData(int index, String text) {

	}

	/**
	 * Changes the state of one listing: 1 sends STATE=R, 2 sends STATE=N, and any other value
	 * sends nothing. The key is derived from rid, and the reply is handled as id 2, which reloads
	 * the list on "101".
	 */
	public void submitEditDeal(String rid,int edit_Deal_Finish) {
		String timestamp =""+System.currentTimeMillis();
		String key = c2BHttpRequest.getKey(rid, timestamp);
		switch (edit_Deal_Finish) {
		case 1:
			c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/cf/stateFlea.do"+"?FKEY="+key+"&TIMESTAMP="+timestamp+"&RID="+rid+"&STATE=R", 2);
			break;
		case 2:
			c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/cf/stateFlea.do"+"?FKEY="+key+"&TIMESTAMP="+timestamp+"&RID="+rid+"&STATE=N", 2);
			break;

		default:
			break;
		}

	}

}
