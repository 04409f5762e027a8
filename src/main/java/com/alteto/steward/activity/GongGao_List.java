/*
 * Shows the community's notices in a list, loaded for the stored COMMUNITYID each time the screen
 * resumes and after a swipe or list pull gesture. The request carries a key built from the
 * community id and the current millisecond timestamp, and the reply comes back through the
 * HttpListener callback OnResponse with reqId 1, which fills NoticeListAdapter. Tapping a row
 * opens GongGao_Details with that Msg as an extra, and the add button opens GongGao_FaBu_Activity.
 * Returning from either screen reloads the list through onResume.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alteto.steward.R;
import com.alteto.steward.adapter.NoticeListAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.view.xlist.XListView;
import com.alteto.steward.vo.Msg;
import com.alteto.steward.vo.RsMsg;

import java.util.ArrayList;
import java.util.List;

public class GongGao_List extends BaseActivity implements View.OnClickListener, HttpListener, AdapterView.OnItemClickListener, XListView.IXListViewListener{

	private GongGao_List mContext;
	private NoticeListAdapter myadapter;
	private RsMsg  rsMsg;
	/**
	 * Filled in OnResponse and read by onItemClick; the adapter receives it through setList.
	 */
	private List<Msg> list = new ArrayList<Msg>();
	private XListView message_listView1;
	private C2BHttpRequest c2BHttpRequest;
	
	/**
	 * Only onRefresh writes this, and only back to 0, so OnResponse always takes the
	 * clear-then-append path and each non-empty reply replaces the list.
	 */
	private int STARTINDX = 0;
	/**
	 * Used only to decide when to stop load-more: a reply leaving fewer than 20 rows turns the
	 * footer off.
	 */
	private int PAGESIZE = 20;
	private SwipeRefreshLayout main_srl_view;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notice_laout);
		mContext = this;
		initView();
		c2BHttpRequest = new C2BHttpRequest(this, this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Reloading here rather than in onCreate also refreshes the list after returning from the
	    // detail or publish screen.
	    initData();
	}
	
	private void initData() {
		
	    String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext); 
	    
	    String timestamp=System.currentTimeMillis()+"";
	    // The key and TIMESTAMP are sent together, so the same timestamp string must be used for
	    // both.
	    String key = c2BHttpRequest.getKey(COMMUNITYID, timestamp);
	    
	    c2BHttpRequest.getHttpResponse("http://203.0.113.1:9007/ylin-hd/v1/owner/getNotice.do?COMMUNITYID="
	    		+COMMUNITYID+"&FKEY="+key+"&TIMESTAMP="+timestamp, 1);
	}

	/**
	 * isDestroyed inside the swipe callback needs API 17, which is what this lint suppression
	 * covers.
	 */
	@SuppressLint("NewApi")
	private void initView() {
		
		message_listView1 = (XListView) findViewById(R.id.message_listView1);
		findViewById(R.id.regis_back).setOnClickListener(this);
		findViewById(R.id.add_msg).setOnClickListener(this);
		message_listView1.setOnItemClickListener(this);
		
		
		//设置下拉刷新控件样式 注意一些监听对应正确 @SuppressLint("NewApi")
		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
        // A swipe waits 2000 ms on the view's queue, then stops the spinner and reloads; the
        // isDestroyed check skips both if the activity closed during the wait.
        main_srl_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {

						 //设置一个延迟
        				main_srl_view.postDelayed(new Runnable() {
        					@Override
        					public void run() {

        						  //如果销毁了直接退出
        						if (!isDestroyed()) {
        							//停止刷新
                					main_srl_view.setRefreshing(false);
                					initData();
        						}
        					}
        				}, 2000);
					}
				});
        	//设置进度条的颜色 需要注意颜色一定要搭配整体UI风格
        	main_srl_view.setColorSchemeResources(R.color.black, R.color.black, R.color.black);
        	//设置进度条的背景颜色
        	main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
		
		// Paging goes through the XListView footer only; its own pull-to-refresh header is off
		// because SwipeRefreshLayout handles the downward pull.
		message_listView1.setPullLoadEnable(true);
		message_listView1.setPullRefreshEnable(false);
		// 设置监听事件
		message_listView1.setXListViewListener(this);
		
		// Created here but attached to the list only in OnResponse, once a non-empty page arrives.
		myadapter = new NoticeListAdapter(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent = new Intent(mContext,GongGao_Details.class);
		// position counts XListView's header row as 0, so position 1 maps to list index 0.
		intent.putExtra("msg", list.get(position-1));
		startActivity(intent);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			finish();
			break;
		case R.id.add_msg://新增公告
			Intent intent = new Intent(mContext,GongGao_FaBu_Activity.class);
			startActivity(intent);
			break;

		}
	}
	
	// 网络交互返回数据
	@Override
	public void OnResponse(String result,int reqId) {
		if(result != null){
	          rsMsg = DataPaser.json2Bean(result,RsMsg.class);
	      if(rsMsg != null){
	    	  // Code "101" carries data and "204" only turns off load-more; any other code, a
	    	  // failed parse or a null result changes nothing.
	    	  if("101".equals(rsMsg.getCode())){
	    		  	if(rsMsg.getData().size() == 0){
	    		  		ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
	    		  		list.clear();// 公告都没了：不再显示旧的
	    		  		myadapter.notifyDataSetChanged();
	    		  		
	    		  	}else{
	    		  		if(STARTINDX == 0){
	    		  			list.clear();
	    		  		}
		    		  	for (Msg m : rsMsg.getData()) {
							list.add(m);
						}
		    		  	myadapter.setList(list);
		    		  	myadapter.notifyDataSetChanged();
		    		  	// setAdapter runs on every non-empty reply, so the adapter is reattached
		    		  	// each time, not only the first.
		    		  	message_listView1.setAdapter(myadapter);
		    		  	
		    		  // Example: a reply of 7 notices leaves list.size() at 7, below 20, so the
		    		  // load-more footer is turned off; 20 or more keeps it on.
		    		  if(list.size()<PAGESIZE){
							 message_listView1.setPullLoadEnable(false);
						 }
						 
	    		  	}
	    	  }else if("204".equals(rsMsg.getCode())){
	    		 Toast.makeText(mContext, "没有信息了", 300).show();
	    		 message_listView1.setPullLoadEnable(false);
	    	  }
	      }
		}
	}
	
	/**
	 * Ends both XListView animations and labels the last refresh as just now; only onLoadMore
	 * calls it.
	 */
	private void onLoad() {
		message_listView1.stopRefresh();
		message_listView1.stopLoadMore();
		message_listView1.setRefreshTime("刚刚");
	}

	/**
	 * Resets the offset, then after 2000 ms reloads, stops the swipe spinner and turns load-more
	 * back on so a list cut off by a short page can page again.
	 */
	@Override
	public void onRefresh() {
		STARTINDX = 0;
		//在Handler中创建延时对象，其中run()中的内容就是定时执行的代码，通过handler.postDelayed()方法来设置延时时间
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	initData();
                main_srl_view.setRefreshing(false);
                message_listView1.setPullLoadEnable(true);
            }
		}, 2000);
		
	}


	/**
	 * After 2000 ms, sends the same request as a refresh and then ends the footer animation
	 * through onLoad.
	 */
	@Override
	public void onLoadMore() {
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	initData();
                onLoad();
            }
		}, 2000);
	}
}
