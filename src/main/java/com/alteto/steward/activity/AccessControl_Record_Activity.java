/*
 * Shows the current user's call records in a list. On creation it sends one HTTP request for the
 * records of the user id stored in preferences. OnResponse stores the reply text and sends the
 * request id to a handler. The handler calls showCallRecords, which parses the JSON with Gson. On
 * status 101 it turns each record into a map of strings for the adapter. The back view finishes
 * the activity.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.google.gson.Gson;
import com.alteto.steward.R;
import com.alteto.steward.adapter.AccessControl_CallRecordListAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.vo.RsCallRecordListResultVO;
import com.alteto.steward.vo.SCallRecordResVO;
import com.alteto.steward.vo.SCallRecordVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访问记录
 */
public class AccessControl_Record_Activity extends BaseActivity implements View.OnClickListener,HttpListener {
	private ListView record_listview;//访问记录

	private AccessControl_Record_Activity mContext;
	/**
	 * One map per record, with keys video, image, imageNum, time and date; showCallRecords appends
	 * to it and nothing in this class clears it.
	 */
	private List<Map<String, Object>> listmaps = new ArrayList<Map<String, Object>>();
	
	private List<List<String>> listimagemaps = new ArrayList<List<String>>();
	private C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this);
	/**
	 * Last reply text, written by OnResponse and read later by showCallRecords when the handler
	 * runs.
	 */
	private String onResponseResult = "";
	private Gson gson = new Gson();
	List<SCallRecordResVO> sCallRecordResVOList;
	List<SCallRecordVO> sCallRecordVO;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.accesscontrol_record_activity);
		mContext = AccessControl_Record_Activity.this;
		initView();
		requestCallRecords();
	}
	/**
	 * 初始化布局
	 */
	private void initView() {
		record_listview = (ListView) findViewById(R.id.record_listview);
		
		
		findViewById(R.id.gonggaoFB_tvBack).setOnClickListener(this);
		

	}

	private void requestCallRecords() {
		// The cmd parameter is a URL-encoded JSON object holding the stored user id; request id 1
		// is the value the handler switches on.
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/cloudSys/callRecord?cmd="
				+ Uri.encode("{\"usersId\":" + PrefrenceUtils.getStringUser("USERID", mContext) + "}"), 1);
	}
	/**
	 * 把数据加载到ListView显示
	 */
	private void showCallRecords() {
		
		if (onResponseResult != null) {
			RsCallRecordListResultVO rsCallRecordListResultVO = gson.fromJson(onResponseResult, RsCallRecordListResultVO.class);
			if (101 == rsCallRecordListResultVO.getStatus()) {
				sCallRecordVO = rsCallRecordListResultVO.getsCallRecordListVO();
				// 把数据存入集合中方便ListView显示
				if (sCallRecordVO != null&& sCallRecordVO.size() > 0) {
					for (SCallRecordVO record : sCallRecordVO) {
						Map<String, Object> map = new HashMap<String, Object>();
						// An empty resource list counts as no pictures, like a null one.
						boolean notNull = (record.getsCallRecordResVOList()!=null && record.getsCallRecordResVOList().size()>0);
						if(notNull){//访问记录有图片
							// Only the first picture's path is used, and video and image get the
							// same URL, e.g. path a.jpg becomes the images URL plus "a.jpg ".
							map.put("video", "http://203.0.113.10:9007/images/"+record.getsCallRecordResVOList().get(0).getPath() + " ");//把地址放入到map中
							map.put("image", "http://203.0.113.10:9007/images/"+record.getsCallRecordResVOList().get(0).getPath() + " ");//图片
							map.put("imageNum", record.getsCallRecordResVOList().size()+" ");//图片多少张
						}
						if(!notNull){//访问记录没图片
							map.put("video", " ");
							map.put("image", " ");
							map.put("imageNum", " ");
						}
						// Every value in the map is stored as text with a trailing space appended,
						// including the blanks used when a record has no pictures.
						map.put("time", record.getCallLong()+" ");//时长
						map.put("date", record.getCallDate()+" ");//日期
						listmaps.add(map);
					}
				}
				
				// The adapter is built and set whenever the status is 101, even when the record
				// list came back empty or null, so the list view then shows nothing.
				AccessControl_CallRecordListAdapter myListViewAdapter = new AccessControl_CallRecordListAdapter(listmaps, this, this);
				record_listview.setAdapter(myListViewAdapter);
				myListViewAdapter.notifyDataSetInvalidated();
			}
		}
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		// Request id 1 runs showCallRecords; any other id falls through the switch and is ignored.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				showCallRecords();//把数据加载到ListView显示
				break;
			}
		}
	};
	@Override
	public void OnResponse(String result, int reqId) {
		// The result is stored before the message is sent, so the handler reads this reply when it
		// calls showCallRecords.
		this.onResponseResult = result;
		handler.sendEmptyMessage(reqId);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {//返回
		case R.id.gonggaoFB_tvBack:
			 AccessControl_Record_Activity.this.finish();
			break;
		}
	}

}
