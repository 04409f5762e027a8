/*
 * Lists entries for the stored user and community in pages of 10. Each request sends USERID,
 * COMMUNITYID, a key built from the community id and a timestamp, and a STARTINDX offset.
 * OnResponse appends each page to infolist, passes it to a single NeighborhoodAdapter and advances
 * STARTINDX, so the next load-more asks for the following page. A swipe resets the offset to 0,
 * which makes the next reply replace the list, and returning from the detail screen with result
 * code 1 runs that same refresh. Refresh and load-more both wait 2000 ms on one Handler before
 * sending.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.NeighborhoodAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.view.xlist.XListView;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Neighbornhoodinfo;
import com.alteto.steward.vo.RsNeighbornhoodinfo;

import java.util.ArrayList;
import java.util.List;

public class HelpMeinfoActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener,XListView.IXListViewListener, HttpListener{
	
	protected static final String tag = "HelpMeinfoFragment";
	private XListView mCircleLv;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private C2BHttpRequest c2BHttpRequest;
	
	private Context mContext;
	/**适配器*/
	private NeighborhoodAdapter mAdapter;
	private int mScreenHeight;
	private int mEditTextBodyHeight;
	private ImageView ibback;
	public static boolean isLoad=true;
	/**控制加载条目数*/
	private int STARTINDX = 0;
	private int PAGESIZE = 10;//请求一次走10条
	private RsNeighbornhoodinfo rsneighbornhoodinfo  = null;
	/**
	 * Created lazily on the first 101 reply, then reused and handed to the adapter on every later
	 * reply.
	 */
	private List<Neighbornhoodinfo> infolist = null;
	private int index;
	private int requestCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = this;
		this.c2BHttpRequest = new C2BHttpRequest(this, this);
		setContentView(R.layout.helpmeinfo_fragment);
		initView();
		loadData();
	}
	
	@SuppressLint({ "ClickableViewAccessibility", "InlinedApi" })
	private void initView() {
		mCircleLv = (XListView) findViewById(R.id.helpmeinfo_circleLv);
		mCircleLv.setPullLoadEnable(true);
		mCircleLv.setPullRefreshEnable(false);
		// 设置监听事件
		mCircleLv.setXListViewListener(this);
		mCircleLv.setOnItemClickListener(this);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.helpmeinfo_mRefreshLayout);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.black, R.color.black);
		findViewById(R.id.neighborhood_activity_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Comparing the string form is the same as resultCode == 1; RESULT_OK (-1) and
		// RESULT_CANCELED (0) both leave the list as it is.
		if("1".equals(resultCode + "")){
			onRefresh();
		}
	}
	
	private void loadData() {
		String USERID = PrefrenceUtils.getStringUser("USERID", mContext);
		String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
		
		String timestamp=System.currentTimeMillis()+"";
		String key = c2BHttpRequest.getKey(COMMUNITYID, timestamp);
		// The offset is read when the URL is built, so OnResponse or onRefresh must already have
		// updated it before this call.
		c2BHttpRequest.getHttpResponse("http://203.0.113.1:9007/ylin-hd/v1/owner/getMyHelp?" +
				"USERID="+ USERID+"&COMMUNITYID="+COMMUNITYID+"&FKEY="+key+"&TIMESTAMP="
				+timestamp+"&STARTINDX="+STARTINDX, 1);
	}	
	
	public int getScreenHeight() {
		return mScreenHeight;
	}
	
	public int getEditTextBodyHeight() {
		return mEditTextBodyHeight;
	}
	
	/**进入详情*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(mContext, NeighborhoodCirclehelp_detail.class);
		Bundle bundle = new Bundle();
		// position - 1 skips XListView's header row. Request code 0 comes back to
		// onActivityResult, which checks only the result code.
		bundle.putSerializable("msg", infolist.get(position-1));
		bundle.putString("tag","HelpMeinfoFragment");
		intent.putExtras(bundle);
		startActivityForResult(intent, 0);
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false reports the long press as not consumed.
		return false; 
	}
	
	@Override
	public void OnResponse(String result,int reqId) {
		// Any exception from parsing or view updates is caught and printed, so a bad reply stops
		// being handled partway instead of crashing the activity.
		try {
			System.out.println("HelpMeinfoFragment:resul:"+result);
			if(result != null){
				switch ( reqId ) {
				case 1:
					rsneighbornhoodinfo = DataPaser.json2Bean(result, RsNeighbornhoodinfo.class);
						if(rsneighbornhoodinfo != null){
							if("101".equals(rsneighbornhoodinfo.getCode())){
								if (infolist == null) {
									infolist = new ArrayList<Neighbornhoodinfo>();
								}
								// A 0 offset means a first page or a refresh, so old rows are
								// dropped.
								if (STARTINDX==0) {
									infolist.clear();
								}
								// Raised before appending and whatever the row count. Example: the
								// first reply moves it from 0 to 10, so the next load-more sends
								// STARTINDX=10.
								STARTINDX += PAGESIZE;
								if(rsneighbornhoodinfo.getData() != null && rsneighbornhoodinfo.getData().size() != 0){
									for (Neighbornhoodinfo n : rsneighbornhoodinfo.getData()) {
										infolist.add(n);
									}
								}
								System.out.println("HelpMeinfoFragment:infolist:"+infolist);
								if(mAdapter == null){
									mAdapter = new NeighborhoodAdapter(mContext);
									mCircleLv.setAdapter(mAdapter);// 只设一次：再设会把列表滚回顶部
								}
								mAdapter.setInfoList(infolist);
								mAdapter.notifyDataSetChanged();
								// The spinner is stopped here only on a 101 reply; onRefresh also
								// stops it as soon as the request is sent.
								mSwipeRefreshLayout.setRefreshing(false);
								
								// No data, or a short page, for example 4 of 10, disables loading more.
								if(rsneighbornhoodinfo.getData() == null || rsneighbornhoodinfo.getData().size() < PAGESIZE){
									mCircleLv.setPullLoadEnable(false);
								}
								
							}else if ("204".equals(rsneighbornhoodinfo.getCode())){
								// Code 204 turns off load-more and keeps the rows already shown.
								mCircleLv.setPullLoadEnable(false);
								ToastUtil.showMessage(this, "没有更多信息了");
							}
						}
						break;
						
				// Reply type 2 shows the server message and, on 101, reloads from the current
				// offset rather than from 0.
				case 2:
					BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
					if (baseModel != null) {
						ToastUtil.showMessage(mContext, baseModel.getMsg());
						if ("101".equals(baseModel.getCode())) {
							loadData();
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Ends the XListView header and footer animations; only onLoadMore calls it.
	 */
	private void onLoad() {
		mCircleLv.stopRefresh();
		mCircleLv.stopLoadMore();
		mCircleLv.setRefreshTime("刚刚");	
	}
	/**
	 * Created with the activity on the UI thread, so its delayed tasks touch views on that thread;
	 * refresh and load-more share it.
	 */
	Handler mHandler = new Handler();
	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	// The reset happens when the delayed task runs, not when the gesture starts, so
            	// the old offset stays in place during the 2000 ms wait.
            	STARTINDX = 0;
            	loadData();
            	mSwipeRefreshLayout.setRefreshing(false);
                // Turned back on so a list cut off by a short page can load more again.
                mCircleLv.setPullLoadEnable(true);
            }          
        }, 2000);
		
		
	}
	
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	// Uses the offset that OnResponse advanced on the previous reply.
            	loadData();
                onLoad(); 
            }
        }, 2000);
	}

}
