/*
 * Shows one repair order, passed in the intent as a serialized MaintainListment, and fills the
 * text views once in onCreate. The dispatch button asks the server for the community's workers.
 * OnResponse parses that reply and, on code "101", opens a ChooseDialog loaded with the worker
 * list and this order's RID and SBRID so the order can be assigned.
 */
package com.alteto.steward.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.ChooseDialog;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.MaintainListment;
import com.alteto.steward.vo.ReJoberInfo;

/**
 * 报修详情：显示报修单及其进度，派单给维修人员（ChooseDialog 派单成功后以 resultCode 1 关闭本页）
 */
public class BaoxiuDetails extends BaseActivity implements View.OnClickListener, HttpListener {

	/**
	 * A state letter's position in this string picks the label at the same index in LABELS, so the
	 * two must keep the same length and order.
	 */
	private static final String STATES = "NSWDOP";
	private static final String[] LABELS = { "新故障", "受理", "已到场", "已完工", "已确认", "重新报修" };
	private MaintainListment maintainListment;
	private C2BHttpRequest c2BHttpRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.baoxiu_details);
		c2BHttpRequest = new C2BHttpRequest(this, this);
		// Read before initView, which dereferences it, so the page cannot render without this
		// extra.
		maintainListment = (MaintainListment) getIntent().getSerializableExtra("maintainListment");
		initView();
	}

	private void initView() {
		MaintainListment m = maintainListment;
		findViewById(R.id.regis_back).setOnClickListener(this);
		findViewById(R.id.add_maintain).setOnClickListener(this);
		show(R.id.title, m.getTROUBLETITLE());
		// The cell name is optional and is left out when null, so the text never shows "null".
		show(R.id.name, "报修房屋：" + m.getBLOCKNAME() + (m.getCELLNAME() == null ? "" : m.getCELLNAME()) + m.getUNITNO() + "室");
		show(R.id.tv_name, "报修人：" + m.getUSERNAME());
		show(R.id.content, m.getREMARK());
		// Worked example: state "W" is found at index 2 and gives the label "已到场"; a state not in
		// STATES gives -1 and an empty label.
		int i = STATES.indexOf(m.getSTATE());
		show(R.id.state, i < 0 ? "" : LABELS[i]);
		show(R.id.tv_date, "报修时间：" + m.getCREDATE());
		// The dispatch time and worker name are shown together, and only once a dispatch time
		// exists.
		show(R.id.tv_dispatch, "派单时间：" + (m.getDISPATCHTIME() == null ? "" : m.getDISPATCHTIME() + "  维修人员：" + m.getACCEPTERNAME()));
		show(R.id.tv_arrive, "到场时间：" + (m.getARRIVALTIME() == null ? "" : m.getARRIVALTIME()));
		show(R.id.tv_complete, "完工时间：" + (m.getCOMPLETEDATE() == null ? "" : m.getCOMPLETEDATE()));
	}

	private void show(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			finish();
			break;
		case R.id.add_maintain:// 取本小区维修人员，供派单选择
			String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", this);
			String time = System.currentTimeMillis() + "";
			// FKEY is derived from the community id and the same timestamp sent as TIMESTAMP, so
			// both must come from one time value. Request id 1 is passed, but OnResponse does not
			// check it.
			c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/getJober.do?COMMUNITYID="
					+ COMMUNITYID + "&FKEY=" + c2BHttpRequest.getKey(COMMUNITYID, time) + "&TIMESTAMP=" + time, 1);
			break;
		}
	}

	@Override
	public void OnResponse(String result, int reqId) {
		if (result != null) {
			ReJoberInfo info = DataPaser.json2Bean(result, ReJoberInfo.class);
			// Only code "101" opens the dialog; any other parsed reply shows the server message,
			// and a reply that does not parse is ignored.
			if (info != null && "101".equals(info.getCode())) {
				ChooseDialog dialog = new ChooseDialog(this, R.style.dialog, info.getData());
				dialog.setRID(maintainListment.getRID());
				dialog.setSBRID(maintainListment.getSBRID());
				dialog.show();
			} else if (info != null) {
				ToastUtil.showMessage(this, info.getMsg());
			}
		}
	}
}
