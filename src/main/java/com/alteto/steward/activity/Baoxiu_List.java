/*
 * Lists repair records for the stored community in pages of PAGESIZE, starting at offset
 * STARTINDX. Each request is signed with a key built from the community id and a timestamp. The
 * offset is passed both as a URL parameter and as the request id. OnResponse accepts only replies
 * whose id matches the current offset; it appends the page, advances the offset and turns
 * load-more off after a short page or code 204. Pull-down refresh and onResume reset the offset to
 * 0 and reload, load-more fetches the next page, and tapping a row opens its details.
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
import com.alteto.steward.adapter.MaintainListAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.view.xlist.XListView;
import com.alteto.steward.vo.MaintainListment;
import com.alteto.steward.vo.RsMaintainListment;

import java.util.ArrayList;
import java.util.List;

public class Baoxiu_List extends BaseActivity implements
		View.OnClickListener, HttpListener, XListView.IXListViewListener,
		SwipeRefreshLayout.OnRefreshListener {
	private SwipeRefreshLayout main_srl_view;
	private XListView message_listView1;
	private MaintainListAdapter myadapter;
	/**
	 * Offset of the next page to request; onRefresh resets it to 0, and each accepted non-empty
	 * page raises it by PAGESIZE.
	 */
	private int STARTINDX = 0;
	private int PAGESIZE = 20;
	/**
	 * Holds every page received so far; it is cleared only when a non-empty page for offset 0
	 * arrives, so the old rows stay on screen until the refreshed first page replaces them.
	 */
	private List<MaintainListment> list = new ArrayList<MaintainListment>();
	private RsMaintainListment rsMaintainListment;
	private C2BHttpRequest c2BHttpRequest;
	private Baoxiu_List mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maintain_laout);
		c2BHttpRequest = new C2BHttpRequest(Baoxiu_List.this,
				Baoxiu_List.this);
		mContext = Baoxiu_List.this;
		initView();
		 initData();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so the list reloads from offset 0 each time, after
		// onCreate has already sent the first request.
		onRefresh();
	}

	@Override
	public void onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);
		// The result code is compared as a string; only code 1 triggers a refresh.
		if ("1".equals(resultCode + ""))
			onRefresh();
	}

	private void initData() {
		String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID",
				mContext);
		String time = System.currentTimeMillis() + "";
		// The key is built from the same timestamp that is sent as TIMESTAMP, so both values must
		// come from this one reading of the clock.
		String key = c2BHttpRequest.getKey(COMMUNITYID, time);
		c2BHttpRequest
				.getHttpResponse(
						"http://203.0.113.10:9007/ylin-hd/v1/pm/getFdTrouble" + "?COMMUNITYID="
								+ COMMUNITYID + "&FKEY=" + key + "&TIMESTAMP="
								+ time + "&STARTINDX=" + STARTINDX, STARTINDX);// the offset is the request id

	}

	@SuppressLint("NewApi")
	private void initView() {
		message_listView1 = (XListView) findViewById(R.id.message_listView1);
		findViewById(R.id.regis_back).setOnClickListener(this);
		message_listView1.setOnItemClickListener(new myOnitemClick());
		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
		main_srl_view.setOnRefreshListener(this);
		// 设置下拉刷新的按钮的颜色
		main_srl_view.setColorSchemeResources(R.color.black, R.color.black,
				R.color.black);
		// 设置圆圈的背景颜色
		main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
		message_listView1.setPullLoadEnable(true);
		message_listView1.setPullRefreshEnable(false);
		message_listView1.setXListViewListener(this);
		myadapter = new MaintainListAdapter(mContext);
		message_listView1.setAdapter(myadapter);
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
	public void OnResponse(String result, int reqId) {
		// Only a reply for the offset still due (the request id) is taken: a second request for the same
		// offset (onCreate and onResume on opening, load-more again) or one from before a refresh is dropped.
		if (result != null && reqId == STARTINDX) {
			rsMaintainListment = DataPaser.json2Bean(result,
					RsMaintainListment.class);
			if (rsMaintainListment != null)
				if ("101".equals(rsMaintainListment.getCode())) {
					if (rsMaintainListment.getData().size() == 0)
						ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
					else {
						if (STARTINDX == 0)
							list.clear();
						// The offset moves on before the rows are added, e.g. from 0 to 20 after
						// the first page, so the next load-more asks for STARTINDX=20.
						STARTINDX = STARTINDX + PAGESIZE;
						for (MaintainListment m : rsMaintainListment
								.getData()) {
							list.add(m);
						}
						System.out.println("Baoxiu_Listlist.size()"
								+ list.size());
						myadapter.setList(list);
						myadapter.notifyDataSetChanged();
						// A page shorter than PAGESIZE, e.g. 12 < 20, is the last: load-more stops.
						if (rsMaintainListment.getData().size() < PAGESIZE)
							message_listView1.setPullLoadEnable(false);
					}
				} else if ("204".equals(rsMaintainListment.getCode())) {
					Toast.makeText(mContext, "没有信息了", 300).show();
					message_listView1.setPullLoadEnable(false);
				}
		}
	}

	public class myOnitemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(mContext, BaoxiuDetails.class);
			intent.putExtra("maintainListment",
					list.get(position - 1));
			startActivityForResult(intent,1);
		}
	}

	private void onLoad() {
		// Stops both XListView indicators and sets the text shown as the last refresh time.
		message_listView1.stopRefresh();
		message_listView1.stopLoadMore();
		message_listView1.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// The offset resets at once, before the delayed reload, so replies to older offsets no
		// longer match in OnResponse and are dropped.
		STARTINDX = 0;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				initData();
				main_srl_view.setRefreshing(false);
				// Load-more is switched back on because the reload starts again from the first
				// page.
				message_listView1.setPullLoadEnable(true);
			}
		}, 200);
	}

	@Override
	public void onLoadMore() {
		// After 2 seconds the page at the current offset is requested and onLoad stops the
		// indicators right away, before that reply arrives.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				initData();
				onLoad();
			}
		}, 2000);
	}

}
