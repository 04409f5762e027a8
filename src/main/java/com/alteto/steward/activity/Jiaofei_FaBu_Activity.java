/*
 * Lets the user fill in one bill for a chosen room and post it to the server. Tapping rel_room
 * opens HousingSelect, and onActivityResult keeps the returned block and unit IDs in fields that
 * sendMultipart reads later. The two date fields open pickers that write their text, and lv_sumbut
 * runs sendMultipart. sendMultipart checks the input, builds an AddBillVo with a master record and
 * five fee details, and posts it through c2BHttpRequest. The reply reaches OnResponse, which
 * closes the screen when the code is 101.
 */
package com.alteto.steward.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.AddBillDetail;
import com.alteto.steward.vo.AddBillMaster;
import com.alteto.steward.vo.AddBillVo;
import com.alteto.steward.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Jiaofei_FaBu_Activity extends BaseActivity implements View.OnClickListener, HttpListener {
	
	private Jiaofei_FaBu_Activity mContext;
	private EditText zujin, shuifei, dianfei, wangfei, 
	lajifei, other,beizhu,start_data,end_data;
	private TextView et_room;
	/**
	 * The room IDs start empty, and sendMultipart will not submit until onActivityResult has
	 * filled UNITID and BLOCKID.
	 */
	String BLOCKID = "",BLOCKNO = "",UNITNO = "",UNITID = "";
	
	/**
	 * The calendar is read once in initView, so both pickers open on that moment and not on the
	 * date already in the field.
	 */
	private Calendar calendar;
	private C2BHttpRequest c2BHttpRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jiaofei_fabu);
		mContext = this;
		// The activity is passed as both context and HttpListener, so the server reply for reqId 1
		// comes back to OnResponse.
		c2BHttpRequest = new C2BHttpRequest(this, this);
		initView();
	}

	private void initView() {
		et_room = (TextView) findViewById(R.id.et_room);
		findViewById(R.id.rel_room).setOnClickListener(this);
		TextView lv_sumbut=(TextView) findViewById(R.id.lv_sumbut);
		lv_sumbut.setOnClickListener(this);
		findViewById(R.id.regis_back).setOnClickListener(this);
		
		zujin = (EditText) findViewById(R.id.zujin);
		shuifei = (EditText) findViewById(R.id.shuifei);
		dianfei = (EditText) findViewById(R.id.dianfei);
		wangfei = (EditText) findViewById(R.id.wangfei);
		lajifei = (EditText) findViewById(R.id.lajifei);
		other = (EditText) findViewById(R.id.other);
		beizhu = (EditText) findViewById(R.id.beizhu);
		start_data = (EditText) findViewById(R.id.start_data);
		end_data = (EditText) findViewById(R.id.end_data);
		start_data.setOnClickListener(this);
		end_data.setOnClickListener(this);
		
		calendar = Calendar.getInstance();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code, not the request code, decides this: only 4 counts as a room selection,
		// and any other result goes to the superclass. A null Intent keeps the earlier selection.
		if (resultCode == 4) {
			if (data != null) {
				BLOCKID = data.getStringExtra("BLOCKID");
				UNITID = data.getStringExtra("UNITID");
				BLOCKNO = data.getStringExtra("BLOCKNO");
				UNITNO = data.getStringExtra("UNITNO");
				// The block number and unit number are shown joined with no separator.
				et_room.setText(BLOCKNO+UNITNO);
			}
			return;
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.regis_back:
			finish();
			break;
		case R.id.lv_sumbut:
			try {
				// All amount parsing happens inside sendMultipart, so a malformed amount stops it
				// before any request is built.
				sendMultipart();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {// 金额只有小数点等，算不出合计：不提交
				ToastUtil.showMessage(mContext, "请输入正确的金额");
			}		
			break;
		case R.id.rel_room:
			Intent intent = new Intent(this, HousingSelect.class);
			// Request code 4 matches the result code checked in onActivityResult.
			startActivityForResult(intent, 4);
			break;
		case R.id.start_data:
			DatePickerDialog startDialog = new DatePickerDialog(
					Jiaofei_FaBu_Activity.this, new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker dp, int year,
								int month, int dayOfMonth) {
							// DatePicker months start at zero, so one is added, and month and day
							// are padded to two digits: month 2 and day 5 give "-03-05", in
							// year-month-day form.
							start_data.setText(new StringBuilder().append(year).append("-")
									.append((month + 1) < 10 ? "0" + (month + 1) : 
											(month + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString());
						}
					}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			startDialog.show();
			break;
		case R.id.end_data:
			DatePickerDialog endDialog = new DatePickerDialog(
					Jiaofei_FaBu_Activity.this, new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker dp, int year,
								int month, int dayOfMonth) {
							// Uses the same year-month-day format as the start date.
							end_data.setText(new StringBuilder().append(year).append("-")
									.append((month + 1) < 10 ? "0" + (month + 1) :
										(month + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString());
						}
					}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			endDialog.show();
			break;
		}
	}

	
	/**
	 * 提交的方法
	 * @throws IOException 
	 */
	private void sendMultipart() throws IOException {
		String zujinStr = zujin.getText().toString();
		String dianfeiStr = dianfei.getText().toString();
		String shuifeiStr = shuifei.getText().toString();
		String start_dataStr = start_data.getText().toString();
		String end_dataStr = end_data.getText().toString();
		String wangfeiStr=wangfei.getText().toString();
		String lajifeiStr=lajifei.getText().toString();
		String otherStr=other.getText().toString();
		String beizhuStr=beizhu.getText().toString();
		// zujin, dianfei, shuifei and both dates are required; the optional fees and beizhu may be
		// left empty.
		if(zujinStr.equals("") ||dianfeiStr.equals("") || shuifeiStr.equals("")||
				start_dataStr.equals("")||end_dataStr.equals("")){
			ToastUtil.showMessage(mContext, "请输入完整信息");
			return;
		}
		if(UNITID.equals("") ||BLOCKID.equals("")){
			ToastUtil.showMessage(mContext, "请选择房间");
			return;
		}
		
		AddBillVo addBillVo = new AddBillVo();
		AddBillMaster addBillMaster = new AddBillMaster();
		// The dates go into the master record as text, exactly as the pickers wrote them.
		addBillMaster.setSTARTDATE(start_dataStr);
		addBillMaster.setENDDATE(end_dataStr);//截止日期
		addBillMaster.setTXTRENT(zujinStr);//应缴房租
		addBillMaster.setREMARKS(beizhuStr);//备注
		
		List<AddBillDetail> detail = new ArrayList<AddBillDetail>();
		AddBillDetail detailDian = new AddBillDetail();
		// Each detail pairs a fee type code with the raw text amount: dianfei is sent as type B
		// and shuifei as type A.
		detailDian.setFEETYPE("B");
		detailDian.setFEETOTAL(dianfeiStr);
		detail.add(detailDian);
		AddBillDetail detailShui = new AddBillDetail();
		detailShui.setFEETYPE("A");
		detailShui.setFEETOTAL(shuifeiStr);
		detail.add(detailShui);
		
		
		// Empty optional fees become "0". A detail is then still sent for each of types C, D and
		// G, and parseDouble below gets a number.
		if(wangfeiStr.equals("")){
			wangfeiStr = "0";
		}
		AddBillDetail detailWang = new AddBillDetail();
		detailWang.setFEETYPE("C");
		detailWang.setFEETOTAL(wangfeiStr);
		detail.add(detailWang);
		
		if(lajifeiStr.equals("")){
			lajifeiStr = "0";
		}
		AddBillDetail detailLaji = new AddBillDetail();
		detailLaji.setFEETYPE("D");
		detailLaji.setFEETOTAL(lajifeiStr);
		detail.add(detailLaji);
		
		if(otherStr.equals("")){
			otherStr = "0";
		}
		AddBillDetail detailOther = new AddBillDetail();
		detailOther.setFEETYPE("G");
		detailOther.setFEETOTAL(otherStr);
		detail.add(detailOther);
		
		addBillVo.setDetail(detail);
		// Sums the six amounts as doubles. If zujin is 1000, dianfei 50.5, shuifei 30 and the
		// others are blank, the total is 1080.5. Input such as "." throws NumberFormatException,
		// which onClick catches.
		double total = Double.parseDouble(zujinStr) + Double.parseDouble(dianfeiStr) + Double.parseDouble(shuifeiStr) +
				Double.parseDouble(wangfeiStr) + Double.parseDouble(lajifeiStr) + Double.parseDouble(otherStr);
		// Uses Double's string form, so whole totals carry a trailing ".0", as in "1080.0".
		addBillMaster.setBILLTOTAL(total + "");
		addBillVo.setMaster(addBillMaster);
		
		RequestParams params = new RequestParams();
		// COMMUNITYID and USERID are read from the user values that the login screen saves.
		String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID",this);
		String USERID = PrefrenceUtils.getStringUser("USERID",this);
		
		String TIMESTAMP = System.currentTimeMillis()+"";
		// FKEY is built by getKey from COMMUNITYID and the same TIMESTAMP that is sent beside it.
		String FKEY = c2BHttpRequest.getKey(COMMUNITYID+"",TIMESTAMP);
		params.addBodyParameter("FKEY", FKEY);
		params.addBodyParameter("TIMESTAMP", TIMESTAMP);
		params.addBodyParameter("COMMUNITYID",COMMUNITYID);
		params.addBodyParameter("UNITID",UNITID);
		params.addBodyParameter("BLOCKID",BLOCKID);
		params.addBodyParameter("USERID", USERID);
		// The whole bill, master and details, is sent as one JSON string.
		params.addBodyParameter("DATA",DataPaser.bean2Json(addBillVo));
		
		// Request id 1 is used; the reply is delivered to OnResponse.
		c2BHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/addBill.do", params, 1);
		
	}
	
	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	public void OnResponse(String result, int reqId) {
		// A null reply, or one that does not parse into a BaseModel, shows nothing.
		if (result != null) {
			BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
			if (model != null) {

				// Code "101" means success: the screen closes and the server message is still
				// shown as a toast.
				if ("101".equals(model.getCode())) {
					finish();
					ToastUtil.showMessage(mContext, model.getMsg());

				} else {
					ToastUtil.showMessage(mContext, model.getMsg());
				}
			}
		}
	}
	
}
