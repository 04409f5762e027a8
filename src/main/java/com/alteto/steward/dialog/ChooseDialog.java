/*
 * Shows the caller's list of staff entries in a dialog and sends a request that reassigns a record
 * to the chosen person. The list adapter reports the picked row through getChoiceData; the bind
 * button checks that a row was picked, then opens a WarningDialog. Only when the user confirms
 * there is the HTTP request sent, built from RID and SBRID (set through their setters beforehand),
 * USERID from preferences, and the picked entry's user id. OnResponse handles the reply: on
 * success it clears the list, closes the dialog and finishes the host activity with result 1.
 */
package com.alteto.steward.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.SimperListviewAdapter;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.ReJoberInfo;

import java.util.List;

public class ChooseDialog extends BaseDialog implements View.OnClickListener,SimperListviewAdapter.SimperListviewAdapterListener,HttpListener{

	private ListView formcustomspinner_list;
	private TextView tv_bind,tv_cancle;
	private SimperListviewAdapter sAdapter;
	/**
	 * Holds the picked row in element 0, with -1 meaning nothing is picked yet; getChoiceData
	 * swaps in the adapter's array, so the bind handler reads whatever position the adapter
	 * reported last.
	 */
	private int []pickedPosition={-1};
	private List<ReJoberInfo.JoberInfo> list;
	private Activity context;
	
	public ChooseDialog(Activity context) {
		super(context);
		this.context = context;
	}
	
	public ChooseDialog(Activity context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	
	public ChooseDialog(Activity context, int theme,List<ReJoberInfo.JoberInfo> list) {
		super(context, theme);
		this.context = context;
		this.list=list;
		// Only this constructor creates the request helper and registers this dialog as its
		// response listener, so the confirm-and-send flow depends on building the dialog this way.
		c2bHttpRequest = new C2BHttpRequest(context,ChooseDialog.this);
	}
	
	public void setRID(String rID) {
		RID = rID;
	}

	@Override
	protected void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.formcustomspinner);
		formcustomspinner_list = (ListView) findViewById(R.id.formcustomspinner_list);
		sAdapter = new SimperListviewAdapter(mContext);
		sAdapter.setList(list);
		sAdapter.setSlistener(this);
		formcustomspinner_list.setAdapter(sAdapter);
		tv_bind = (TextView) findViewById(R.id.tv_bind);
		tv_cancle = (TextView) findViewById(R.id.tv_cancle);
		tv_bind.setOnClickListener(this);
		tv_cancle.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	
	private String RID;
	private String USERID;
	private String SBRID;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bind://绑定事件
			// With no pick the method returns here, before the dismiss at the end, so the dialog
			// stays open for a choice.
			if(-1 == pickedPosition[0]){
				ToastUtil.showMessage(mContext, "请选择人员");
				return;
			}
			USERID=PrefrenceUtils.getStringUser("USERID", mContext);
			// The confirmation dialog is separate from this one: it is shown and then this dialog
			// is dismissed at the end of onClick, and the request goes out later from its
			// callback.
			WarningDialog wDialog=new WarningDialog(mContext,R.style.dialog);
			wDialog.setCanceledOnTouchOutside(true);
			// 1：警示样式
			wDialog.setIndex(1);
			wDialog.setStrTitle("重要警示");
			wDialog.setStrContent("您确定指派给其他人员");
			wDialog.setOnCheckedChanged(new WarningDialog.onCheckedChanged() {

				@Override
				public void getChoiceData(boolean isSure) {
					if(isSure){

						String ACCEPTERID=(list.get(pickedPosition[0])).getUSER_ID();
						System.out.println("Baoxiu:ACCEPTERID"+ACCEPTERID);
						String timestamp=System.currentTimeMillis()+"";
						// The key is computed from RID and this exact timestamp, and both travel
						// in the query, so they must come from the same call.
						String key=c2bHttpRequest.getKey(RID, timestamp);
						c2bHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/editTrouble.do?RID="+RID+"&ACCEPTERID="+ACCEPTERID+"&USERID="+USERID+"&FKEY="+key+"&TIMESTAMP="+timestamp+"&ACCPETWAY=C&SBRID="+SBRID, 1);
					}
				}
			});
			wDialog.show();
			break;
		case R.id.tv_cancle:
			// Clears the same list object that was handed to the constructor, so the caller also
			// sees it emptied.
			list.clear();
			ToastUtil.show(context, "您取消了派单", 300);
			break;
		}
		dismiss();
	}
	
	private C2BHttpRequest c2bHttpRequest;

	@Override
	public void OnResponse(String result, int reqId) {
		// A null result is dropped; reqId 1 is the id given to the reassignment request above, and
		// other ids are ignored.
		if(result!=null){
			switch (reqId) {
			case 1:
				BaseModel model=DataPaser.json2Bean(result,BaseModel.class);
				if(model!=null){
					// Only the code "101" counts as success; any other code just shows the
					// server's message and leaves the dialog and activity as they are.
					if("101".equals(model.getCode())){
						ToastUtil.showMessage(context,model.getMsg());
						list.clear();
						dismiss();
						context.setResult(1);
						context.finish();
					}else{
						ToastUtil.showMessage(context,model.getMsg());
					}
				}
				break;

			default:
				break;
			}
		}
		
	}

	@Override
	public void getChoiceData(int[] pickedPosition) {
	    this.pickedPosition=pickedPosition;
		
	}

	public void setSBRID(String servedUSERID) {
         this.SBRID=servedUSERID;
	}
}
