/*
 * Shows the user's points records as a paged list with pull-to-refresh and load-more. STARTINDX is
 * the server offset. onRefresh resets it to 0, and each successful page advances it by PAGESIZE.
 * The list object and its adapter are kept across pages: the first page clears the list and later
 * pages append to it. A page shorter than PAGESIZE, or code "204", turns load-more off. Example: a
 * refresh returns 20 rows, leaving STARTINDX at 20. Load-more then fetches 7 rows, leaving 27
 * shown, STARTINDX at 40 and load-more disabled.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.JifenListAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.view.xlist.XListView;
import com.alteto.steward.vo.RsJifen;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分列表
 */
public class Integral_List extends BaseActivity implements View.OnClickListener,HttpListener,XListView.IXListViewListener{
	private Integral_List mContext;
	private XListView message_listView1;
	private C2BHttpRequest c2BHttpRequest;
	RsJifen rsJifen;
	/**
	 * Offset of the next page to request; it is only reset by onRefresh.
	 */
	private int STARTINDX=0;
	/**
	 * Page size sent to the server, also used as the "more pages may exist" threshold.
	 */
	private int PAGESIZE=20;
	private JifenListAdapter myadapter;
	/**
	 * Backing list shared with the adapter; it is created lazily on the first successful reply.
	 */
	private List<RsJifen.Jifen> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.integral_laout);
		mContext=this;
		initView();
		c2BHttpRequest=new C2BHttpRequest(this,this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Every resume restarts from the first page.
		onRefresh();//回到本界面时从第一页重新加载
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		String userId = PrefrenceUtils.getStringUser("USERID", mContext);
		String time=System.currentTimeMillis()+"";//时间戳
		String fKey=c2BHttpRequest.getKey(userId,time);
		// The key is built from the user ID and the timestamp, and the current STARTINDX selects
		// which page comes back.
		String url="http://203.0.113.10:9007/ylin-hd/v1/pm/getMyMarkRec.do?USERID="+userId+"&FKEY="+fKey+"&TIMESTAMP="+time+"&STARTINDX="+STARTINDX+"&PAGESIZE="+PAGESIZE;
		c2BHttpRequest.getHttpResponse(url, 1);	
	}
	@SuppressLint("NewApi")
	private void initView() {
		message_listView1=(XListView)findViewById(R.id.message_listView1);
		
		message_listView1.setPullLoadEnable(true);
		message_listView1.setXListViewListener(this);
		findViewById(R.id.regis_back).setOnClickListener(this);
		message_listView1.setOnItemClickListener(new myOnitemClick());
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
		// The load-more footer is stopped before the null check, so it also stops when the request
		// failed.
		message_listView1.stopLoadMore();
		if (msg == null) {
			return;
		}
		switch (tag) {
		case 1://获取数据列表
			// Any exception while parsing or filling the list ends handling with no message,
			// leaving the offset and rows as far as they got.
			try {
				rsJifen = DataPaser.json2Bean(msg, RsJifen.class);
				if (rsJifen != null ) {
					if("101".equals(rsJifen.getCode())){
						if (list==null) {
							list=new ArrayList<RsJifen.Jifen>();
						}
						if (STARTINDX==0) {
							// An offset of 0 means this is a refresh, so rows from earlier pages
							// are dropped.
							list.clear();
						}
						// The offset advances before the empty check, so even an empty page moves
						// it forward.
						STARTINDX+=PAGESIZE;
						if (rsJifen.getData().size()==0) {
							ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
							if (myadapter!=null) {
								// On an empty first page the cleared list must be redrawn, or the
								// old rows stay visible.
								myadapter.notifyDataSetChanged();// 第一页为空时旧行已清掉
							}
							break;
						}
						// 追加本页数据
						list.addAll(rsJifen.getData());
						if (myadapter==null) {
							myadapter=new JifenListAdapter(this, list);
							// Setting the adapter only once keeps the scroll position when later
							// pages are appended.
							message_listView1.setAdapter(myadapter);// 只设一次：再设会把列表滚回顶部
						}
						myadapter.setList(list);
						myadapter.notifyDataSetChanged();
						// A short page means the server has no further rows, so pulling up no
						// longer requests more.
						if (rsJifen.getData().size()<PAGESIZE) {
							message_listView1.setPullLoadEnable(false);
						}
					}else if("204".equals(rsJifen.getCode())){
						message_listView1.setPullLoadEnable(false);
						ToastUtil.showMessage(mContext, "没有更多信息了");
					}
				} 
			} catch (Exception e) {
			}
			
			break;
		}
	}
	
	public class myOnitemClick implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	}
	@Override
	public void onRefresh() {
		// Resetting the offset and re-enabling load-more undoes a previous "no more data" state.
		STARTINDX=0;
		message_listView1.setPullLoadEnable(true);
		initData();	
	}
	@Override
	public void onLoadMore() {
		// Requests the page at the current STARTINDX, which the last successful reply already
		// advanced.
		initData();
	}
}
