/*
 * Dialog listing the users bound to one room, under a header with the room's block, floor and unit
 * number. A long press on a row opens a CommonHintDialog with that row's index. Its getChoiceData
 * callback sends a delUnitUser request for the row's RID, and a success reply removes the row and
 * rebuilds the list. The position field carries the row index from the request to the reply.
 */
package com.alteto.steward.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.activity.HousingmaintainList;
import com.alteto.steward.adapter.HousingInfoAdapter;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.RsHousingRoomInfo;

import java.util.List;

public class HousingInfoDialog extends Dialog implements
		CommonHintDialog.onCheckedChanged, HttpListener {
	private HousingmaintainList context;
	private List<RsHousingRoomInfo.HousingRoomInfo> infoVO;
	private TextView roomName;
	ListView list;
	private C2BHttpRequest c2BHttpRequest;
	/**
	 * Index of the row whose deletion request was sent last; OnResponse removes whatever index is
	 * stored here when the reply arrives.
	 */
	int position;

	/**
	 * list must be non-empty, since onCreate builds the header from get(0); deletions remove
	 * entries from this same list object.
	 */
	public HousingInfoDialog(HousingmaintainList mContext, int theme,
			List<RsHousingRoomInfo.HousingRoomInfo> list) {
		super(mContext, theme);
		this.infoVO = list;
		this.context = mContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housing_info_dialog);
		c2BHttpRequest = new C2BHttpRequest(context, this);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		list = (ListView) findViewById(R.id.list);
		roomName = (TextView) findViewById(R.id.name1);
		String cellName = "";
		// A null CELLNAME becomes an empty string so the header does not print "null".
		if (infoVO.get(0).getCELLNAME() != null) {
			cellName = infoVO.get(0).getCELLNAME();
		}
		roomName.setText("(" + infoVO.get(0).getBLOCKNAME() + cellName
				+ infoVO.get(0).getUNITNO() + "室)");
		list.setAdapter(new HousingInfoAdapter(context, infoVO));
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 删除
				CommonHintDialog dialog = new CommonHintDialog(context,
						R.style.dialog, 2);
				// The hint dialog hands this position back through getChoiceData.
				dialog.setPosition(position);
				dialog.setOnCheckedChanged(HousingInfoDialog.this);
				dialog.show();
				// Returning true consumes the long press so no item click follows it.
				return true;
			}
		});
	}

	@Override
	public void getChoiceData(int position) {
		this.position = position;
		String RID = "" + infoVO.get(position).getRID();// 绑定ID
		String TIMESTAMP = "" + System.currentTimeMillis();
		// FKEY is derived from the binding RID and the current millisecond timestamp, which are
		// both sent with it.
		String FKEY = c2BHttpRequest.getKey(RID, TIMESTAMP);
		c2BHttpRequest
				.getHttpResponse(
						"http://203.0.113.10:9007/app/v1/pm/delUnitUser.do?RID="
								+ RID + "&FKEY=" + FKEY + "&TIMESTAMP="
								+ TIMESTAMP, 1);
	}

	@Override
	public void OnResponse(String rsp, int reqId) {
		// reqId is not checked, so every non-null reply is read as a deletion result.
		if (rsp != null) {
			BaseModel model = DataPaser.json2Bean(rsp, BaseModel.class);
			if (model != null) {
				if ("101".equals(model.getCode())) {
					// Removes by the stored index, then installs a new adapter so the list shows
					// the shortened data.
					infoVO.remove(position);
					list.setAdapter(new HousingInfoAdapter(context, infoVO));
				} else {
					ToastUtil.showMessage1(context, model.getMsg(), 300);
				}
			}
		}
	}
}
