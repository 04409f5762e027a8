/*
 * Shows the community's activity list and lets the user open, edit or delete an entry. The list is
 * fetched again on every resume with tag 1, and OnResponse rebuilds the adapter from the parsed
 * rsHuodong. A long press stores the chosen entry in huodong and opens an EditAndDelDialog with
 * this activity as its listener. Editing starts HuodongAddActivity with that entry, and
 * deleteChoiceData opens a CommonHintDialog. getChoiceData sends the delete request with tag 2,
 * and a success code reloads the list.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.HuodongListAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.view.dialog.EditAndDelDialog;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Huodong;
import com.alteto.steward.vo.RsHuodong;
import com.alteto.steward.widget.CommonHintDialog;

/**
 * 活动列表
 */
public class HuodongList extends BaseActivity implements View.OnClickListener,HttpListener,EditAndDelDialog.onEditCheckedChanged,CommonHintDialog.onCheckedChanged{
	/**
	 * Holds the activity itself, for the listener classes that need a Context.
	 */
	private HuodongList mContext;
	private ListView message_listView1;
	private C2BHttpRequest c2BHttpRequest;
	/**
	 * Last parsed list response; both click handlers index its data by list position, so they rely
	 * on the adapter showing this same list.
	 */
	RsHuodong rsHuodong;
	/**
	 * Entry picked by the last long press; the edit and delete callbacks read it instead of using
	 * the position they receive.
	 */
	Huodong huodong=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.huodong_layout);
		mContext=this;
		initView();
		c2BHttpRequest=new C2BHttpRequest(this,this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here makes edits made in HuodongAddActivity show up on return.
		initData();//初始化数据
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		// The request is signed: FKEY is built from the community ID and this millisecond
		// timestamp, and both are sent so the server can check them.
		String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
		String time=System.currentTimeMillis()+"";//时间戳
		String fKey=c2BHttpRequest.getKey(COMMUNITYID,time);
		String url="http://203.0.113.10:9007/ylin-hd/v1/cf/getActivty.do?COMMUNITYID="+COMMUNITYID+"&TYPE=A&FKEY="+fKey+"&TIMESTAMP="+time;
		// Tag 1 routes the reply to the list branch of OnResponse.
		c2BHttpRequest.getHttpResponse(url, 1);	
	}
	@SuppressLint("NewApi")
	private void initView() {
		message_listView1=(ListView)findViewById(R.id.message_listView1);
		
		findViewById(R.id.regis_back).setOnClickListener(this);
		message_listView1.setOnItemClickListener(new myOnitemClick());
		message_listView1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position maps straight into rsHuodong's data.
				huodong=rsHuodong.getData().get(position);
				EditAndDelDialog ediDialog=new EditAndDelDialog(HuodongList.this, R.style.dialog, 2);
				ediDialog.setPosition(position);
				ediDialog.setOnCheckedChanged(HuodongList.this);
				ediDialog.show();
				// Returning true consumes the long press, so the ordinary item click does not also
				// open the detail screen.
				return true;
			}
		});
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
	public void OnResponse(String msg, int tag) {
		if (msg == null) {
			return;
		}
		switch (tag) {
		case 1://获取数据列表
			rsHuodong = DataPaser.json2Bean(msg, RsHuodong.class);
			// "101" is the success code; on any other code or a parse failure, nothing on screen
			// changes.
			if (rsHuodong != null && "101".equals(rsHuodong.getCode())) {
				if (rsHuodong.getData().size()==0) {
					// Removing the adapter clears rows left from an earlier load when the list is
					// now empty.
					message_listView1.setAdapter(null);
					ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
					break;
				}
				HuodongListAdapter myadapter=new HuodongListAdapter(this);
				myadapter.setList(rsHuodong.getData());
				message_listView1.setAdapter(myadapter);
			} 
			break;
		case 2:
			BaseModel model= DataPaser.json2Bean(msg, BaseModel.class);
			if (model!=null) {
				if ("101".equals(model.getCode())) {
					ToastUtil.showMessage(this, model.getMsg());
					// After a successful delete, the list is fetched again so the removed entry
					// disappears.
					initData();
				}else {
					ToastUtil.showMessage(this, model.getMsg());
				}
			}
			break;
		}
	}
	@Override
	public void getChoiceData(int position) {
		String time=System.currentTimeMillis()+"";//时间戳
		// The delete request is signed with the entry's RID instead of the community ID.
		String fKey=c2BHttpRequest.getKey(huodong.getRID(),time);
		String url="http://203.0.113.10:9007/ylin-hd/v1/cf/delActivty.do?RID="+huodong.getRID()+"&FKEY="+fKey+"&TIMESTAMP="+time;
		c2BHttpRequest.getHttpResponse(url, 2);	
	}

	@Override
	public void goEditWindow(int position) {
		Intent intent=new Intent(this,HuodongAddActivity.class);
		// The entry travels as an Intent extra, so Huodong must be Serializable or Parcelable.
		intent.putExtra("huodong", huodong);
		this.startActivity(intent);
	}

	@Override
	public void deleteChoiceData(int position) {
		CommonHintDialog hintDialog=new CommonHintDialog(mContext, R.style.dialog, 3);
		hintDialog.setPosition(position);
		hintDialog.setOnCheckedChanged(HuodongList.this);
		hintDialog.show();
	}
	public class myOnitemClick implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent=new Intent(mContext,HuodongDetail.class);
			intent.putExtra("huodong", rsHuodong.getData().get(position));
			startActivity(intent);
		}
	}
}
