/*
 * Dialog for adding a housing unit. The user picks a house type, a block and, when the server
 * lists any, a floor, then types a unit number and area. Choosing a block sends a getCell request,
 * and its reply (request id 1) rebuilds the floor spinner; picking a floor stores that floor's RID
 * in CELLID. The fields unitType, BLOCKID and CELLID carry the selections from the listeners to
 * onClick. onClick passes the filled RequestParams to the host HousingmaintainList through
 * addHousing instead of posting them itself.
 */
package com.alteto.steward.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.activity.HousingmaintainList;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.RsCell;
import com.alteto.steward.vo.RsHousingMaintain;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class HousingAddDialog extends Dialog implements View.OnClickListener,
		HttpListener {
	private Spinner type, cycle, cell;// 下拉框
	/**
	 * The labels must match the cases in the type listener; the trailing space on "店铺 " is removed
	 * there by trim() before matching.
	 */
	private String[] houseTypes = { "高层住宅", "多层住宅", "联排", "独栋", "店铺 ", "写字楼" };
	/**
	 * Sent as UNITTYPE; starts at A, which matches the first label the type spinner shows.
	 */
	private String unitType = "A";// 房屋类型
	private List<RsHousingMaintain.HousingMaintain> infoVO;
	private String BLOCKID = "";// 所属栋
	private String CELLID = "";// 楼层ID
	private EditText unit;// 房号
	private EditText area;// 面积
	private C2BHttpRequest c2BHttpRequest;
	private HousingmaintainList context;
	private LinearLayout cell_layout;// 楼层布局
	private RsCell rsCell;

	/**
	 * list must hold at least one block, since onCreate reads its first entry with get(0).
	 */
	public HousingAddDialog(HousingmaintainList mContext, int theme,
			List<RsHousingMaintain.HousingMaintain> list) {
		super(mContext, theme);
		this.infoVO = list;
		this.context = mContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housing_add_dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		unit = (EditText) findViewById(R.id.unit);
		area = (EditText) findViewById(R.id.area);
		cell_layout = (LinearLayout) findViewById(R.id.cell_layout);
		findViewById(R.id.tv_ok).setOnClickListener(this);
		type = (Spinner) findViewById(R.id.type);
		cell = (Spinner) findViewById(R.id.cell);
		type.setSelection(0, true);
		c2BHttpRequest = new C2BHttpRequest(context, this);
		type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// trim() lets the padded label "店铺 " match its case and give unitType S; a label
				// with no case leaves the previous code in place.
				String str = parent.getItemAtPosition(position).toString().trim();
				switch (str) {
				case "高层住宅":
					unitType = "A";
					break;
				case "多层住宅":
					unitType = "B";
					break;
				case "联排":
					unitType = "C";
					break;
				case "独栋":
					unitType = "D";
					break;
				case "店铺":
					unitType = "S";
					break;
				case "写字楼":
					unitType = "O";
					break;

				}
				// The cast works because simple_spinner_item rows are TextViews.
				TextView tv = (TextView) view;
				tv.setTextColor(0xff101010);// 设置颜色
				tv.setTextSize(16.0f);// 设置大小
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, houseTypes);
		typeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		type.setAdapter(typeAdapter);
		// Preselects the first block so BLOCKID is set even before the block listener fires.
		BLOCKID = "" + infoVO.get(0).getRID();
		String[] strs = new String[infoVO.size()];
		for (int i = 0; i < infoVO.size(); i++) {
			// strs keeps the order of infoVO, so a spinner position maps back to the same block
			// record.
			strs[i] = infoVO.get(i).getBLOCKNAME();// 将XX号楼加入数组
		}
		cycle = (Spinner) findViewById(R.id.cycle);
		cycle.setSelection(0, true);
		cycle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				BLOCKID = "" + infoVO.get(position).getRID();
				TextView tv = (TextView) view;
				tv.setTextColor(0xff101010);// 设置颜色
				tv.setTextSize(16.0f);// 设置大小
				// Each block change reloads the floors, and the reply replaces the floor spinner's
				// adapter.
				getCell(BLOCKID);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		ArrayAdapter<String> blockAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, strs);
		blockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cycle.setAdapter(blockAdapter);

		// 楼层选择
		cell.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes rsCell.getData() because OnResponse built the floor labels in
				// that same order.
				CELLID = "" + rsCell.getData().get(position).getRID();
				TextView tv = (TextView) view;
				tv.setTextColor(0xff101010);// 设置颜色
				tv.setTextSize(16.0f);// 设置大小
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	// 获取楼层信息
	public void getCell(String BLOCKID) {
		// FKEY is built from the block id and the current millisecond timestamp, and both are sent
		// with the id; request id 1 routes the reply to the floor branch of OnResponse.
		String TIMESTAMP = "" + System.currentTimeMillis();
		String FKEY = c2BHttpRequest.getKey(BLOCKID, TIMESTAMP);
		c2BHttpRequest
				.getHttpResponse(
						"http://203.0.113.10:9007/app/v1/pm/getCell.do?BLOCKID="
								+ BLOCKID + "&FKEY=" + FKEY + "&TIMESTAMP="
								+ TIMESTAMP, 1);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			String areaText = area.getText().toString();
			String unitNo = unit.getText().toString();
			// CELLID is not checked, so a block without floors submits an empty CELLID.
			if (unitType.equals("") || BLOCKID.equals("") || areaText.equals("")
					|| unitNo.equals("")) {
				ToastUtil.showMessage(context, "请完善提交信息");
			} else {
				RequestParams params = new RequestParams();
				params.addBodyParameter("BLOCKID", "" + BLOCKID);// 栋ID
				params.addBodyParameter("CELLID", "" + CELLID);// 楼层ID
				params.addBodyParameter("UNITNO", "" + unitNo);// 房号
				params.addBodyParameter("UNITTYPE", "" + unitType);// 房屋类型
				params.addBodyParameter("UNITAREA", areaText);// 面积
				// The dialog is not dismissed here after the parameters are handed over.
				context.addHousing(params);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void OnResponse(String rsp, int reqId) {
		// Starts empty so that every path without floor data ends with an empty floor spinner.
		String[] cells = new String[0];// 楼层数组
		if (rsp != null) {
			switch (reqId) {
			case 1:
				rsCell = DataPaser.json2Bean(rsp, RsCell.class);
				if (rsCell != null) {
					// Code 101 is treated as success.
					if ("101".equals(rsCell.getCode())) {
						// With no floors, the code hides the floor row, shows a toast, clears
						// CELLID and installs an empty adapter, then returns before the shared
						// tail.
						if (rsCell.getData().size() == 0) {
							cell_layout.setVisibility(View.GONE);
							ToastUtil.showMessage1(context, "当前没有消息数据！", 300);
							CELLID = "";
							cells = new String[0];
							ArrayAdapter<String> cellAdapter = new ArrayAdapter<String>(
									context, android.R.layout.simple_spinner_item,
									cells);
							cellAdapter
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							cell.setAdapter(cellAdapter);
							return;
						} else {
							cell_layout.setVisibility(View.VISIBLE);
							cells = new String[rsCell.getData().size()];
							// cells[i] mirrors rsCell.getData() order so the floor listener's
							// position lines up.
							for (int i = 0; i < rsCell.getData().size(); i++) {
								cells[i] = rsCell.getData().get(i).getCELLNAME();// 将楼层加入数组
							}
						}
						break;
					} else {
						cells = new String[0];// 楼层数组
						cell_layout.setVisibility(View.GONE);
						ToastUtil.showMessage1(context, rsCell.getMsg(), 300);
						break;
					}
				}
			default:
				break;
			}

		} else {
			// A null reply hides the floor row as well.
			CELLID = "";
			cells = new String[0];// 楼层数组
			cell_layout.setVisibility(View.GONE);
		}
		// Cleared after each reload so a floor id from the previous block is not kept; the floor
		// listener sets it again when a floor is selected.
		CELLID = "";
		ArrayAdapter<String> cellAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, cells);
		cellAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cell.setAdapter(cellAdapter);
	}
}
