/*
 * Confirmation dialog for one housing certification record. onCreate fills three labels from the
 * record, and the two buttons approve or refuse it. Approval builds RequestParams from the
 * record's RID, USERID and UNITID plus rental fields, then passes them with the RID to the host's
 * sumbitHousing. Refusal dismisses the dialog and calls the host's refuse.
 */
package com.alteto.steward.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.activity.HousingCertificationList;
import com.alteto.steward.vo.RsHousingCertification;
import com.lidroid.xutils.http.RequestParams;

public class HousingCertificationDialog extends Dialog implements
		View.OnClickListener {
	private RsHousingCertification.HousingCertification infoVO;
	private HousingCertificationList context;
	private TextView name, idcard,// 被审核人和身份证
			house_area;// 认证房屋
	/**
	 * Sent unchanged as CYCLE; nothing in this dialog changes it.
	 */
	private String cycle = "1";

	public HousingCertificationDialog(HousingCertificationList mContext,
			int theme, RsHousingCertification.HousingCertification vo) {
		super(mContext, theme);
		this.infoVO = vo;
		this.context = mContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housing_certification_dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		house_area = (TextView) findViewById(R.id.house_area);
		name = (TextView) findViewById(R.id.name);
		idcard = (TextView) findViewById(R.id.idcard);
		
		String cellName = "";
		// A null CELLNAME becomes an empty string, because Java string concatenation would
		// otherwise print "null" in the label.
		if (infoVO.getCELLNAME() != null) {
			cellName = infoVO.getCELLNAME();
		}
		house_area.setText("认证房屋：" + infoVO.getBLOCKNAME() + cellName + infoVO.getUNITNO());
		name.setText("被审核人：" + infoVO.getREALNAME());
		// IDCARD gets the same null guard so the label never shows "null".
		idcard.setText("身份证："
				+ (infoVO.getIDCARD() == null ? "" : infoVO.getIDCARD()));
		findViewById(R.id.tv_ok).setOnClickListener(this);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			// These locals start empty, so each check below fires and every rental field is sent
			// as 0 or 1970-01-01.
			String fangzuStr = "";
			String waterStr = "";
			String powerStr = "";
			String yajinStr = "";
			String start_dataStr = "";
			String end_dataStr = "";
			if (fangzuStr.equals("")) {
				fangzuStr = "0";
			}
			if (waterStr.equals("")) {
				waterStr = "0";
			}
			if (powerStr.equals("")) {
				powerStr = "0";
			}
			if (yajinStr.equals("")) {
				yajinStr = "0";
			}
			if (start_dataStr.equals("")) {
				start_dataStr = "1970-01-01";
			}
			if (end_dataStr.equals("")) {
				end_dataStr = "1970-01-01";
			}
			RequestParams params = new RequestParams();
			params.addBodyParameter("RID", "" + infoVO.getRID());// 记录ID
			params.addBodyParameter("USERID", "" + infoVO.getUSERID());// 用户ID
			params.addBodyParameter("UNITID", "" + infoVO.getUNITID());// 房屋ID
			params.addBodyParameter("DEPOSITVAL", yajinStr);// 押金
			params.addBodyParameter("TXTRENT", fangzuStr);// 房租
			params.addBodyParameter("STARTDATE", start_dataStr);// 开始租时间
			params.addBodyParameter("ENDDATE", end_dataStr);// 结束租时间
			params.addBodyParameter("CYCLE", cycle);// 租期
			params.addBodyParameter("INITWATER", waterStr);// 水表初始读数
			params.addBodyParameter("INITPOWER", powerStr);// 电表初始读数
			// The dialog is not dismissed here on approval.
			context.sumbitHousing(params, infoVO.getRID());
			break;
		case R.id.tv_cancel:
			// Dismisses the dialog before notifying the host of the refusal.
			dismiss();
			context.refuse();
			break;
		default:
			break;
		}
	}
}
