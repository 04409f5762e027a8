/*
 * Lists the bills of one unit, named by the "room" and "UNITID" extras. Every onResume and every
 * pull-to-refresh requests the bills again. OnResponse replaces the data list, sums BILLTOTAL over
 * it for the count and total line, and sets a fresh BillAdapter. Tapping a row opens BillDetails
 * with that Payment, the room name and its total. The adapter and the item click both read the
 * shared data field, which changes only when a successful reply arrives.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Payment;
import com.alteto.steward.vo.PaymentMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间账单列表，点击查看账单明细
 */
public class BillList extends BaseActivity implements View.OnClickListener,
		HttpListener {
	private ListView message_listView1;
	private SwipeRefreshLayout main_srl_view;
	private TextView tv_count, tv_price;
	/**
	 * room becomes the page title; UNITID goes into the request and is also the input to its FKEY.
	 */
	private String room, UNITID;
	/**
	 * Starts empty so the adapter and item clicks work before the first reply.
	 */
	private List<Payment> data = new ArrayList<Payment>();
	private C2BHttpRequest c2BHttpRequest;
	private BillList mContext;

	/**
	 * 账单列表返回结果
	 */
	public static class RsBill extends BaseModel {
		/**
		 * Filled by DataPaser from the JSON reply; code and msg come from BaseModel.
		 */
		private List<Payment> data;

		public List<Payment> getData() {
			return data;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bill_laout);
		mContext = this;
		room = getIntent().getStringExtra("room");
		UNITID = getIntent().getStringExtra("UNITID");
		initView();
		// Created after initView but before onResume, which is the first caller of initData.
		c2BHttpRequest = new C2BHttpRequest(this, this);
	}

	@Override
	protected void onResume() {
		// Reloading here also refreshes the list after returning from BillDetails or the fee
		// publishing page.
		super.onResume();
		initData();
	}

	private void initData() {
		String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
		String time = System.currentTimeMillis() + "";// 时间戳
		// Here FKEY is derived from the unit id and the timestamp sent with it, not from the
		// community id.
		String fKey = c2BHttpRequest.getKey(UNITID, time);
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/getBill.do?COMMUNITYID="
				+ COMMUNITYID + "&UNITID=" + UNITID + "&FKEY=" + fKey + "&TIMESTAMP=" + time, 1);
	}

	@SuppressLint("NewApi")
	private void initView() {
		((TextView) findViewById(R.id.title)).setText(room);
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_price = (TextView) findViewById(R.id.tv_price);
		findViewById(R.id.regis_back).setOnClickListener(this);
		findViewById(R.id.add_msg).setOnClickListener(this);
		message_listView1 = (ListView) findViewById(R.id.message_listView1);
		message_listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Payment infoVO = data.get(position);
				Intent intent = new Intent(mContext, BillDetails.class);
				intent.putExtra("infoVO", infoVO);
				intent.putExtra("room", room);
				// Passed as a string so the detail page can show the total without recomputing it.
				intent.putExtra("price", "" + infoVO.getMaster().getBILLTOTAL());
				startActivity(intent);
			}
		});
		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
		main_srl_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner stays up for two seconds before the reload; isDestroyed skips the
				// work if the activity closed in that time, and it is the reason for the NewApi
				// suppression.
				main_srl_view.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isDestroyed()) {
							main_srl_view.setRefreshing(false);
							initData();
						}
					}
				}, 2000);
			}
		});
		main_srl_view.setColorSchemeResources(R.color.black, R.color.black, R.color.black);
		main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			finish();
			break;
		case R.id.add_msg:
			setClass(this, Jiaofei_FaBu_Activity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void OnResponse(String result, int reqId) {
		if (result == null) {
			return;
		}
		RsBill rsBill = DataPaser.json2Bean(result, RsBill.class);
		if (rsBill != null) {
			if ("101".equals(rsBill.getCode())) {
				data = rsBill.getData();
				// An empty list still falls through, so the page shows "共0笔", a zero total and an
				// empty adapter.
				if (data.size() == 0) {
					ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
				}
				// Worked example: totals of 120.5 and 80 give "合计：￥200.5"; the sum is printed with
				// the default double formatting.
				double total = 0;
				for (Payment payment : data) {
					total += payment.getMaster().getBILLTOTAL();
				}
				tv_count.setText("共" + data.size() + "笔");
				tv_price.setText("合计：￥" + total);
				message_listView1.setAdapter(new BillAdapter());
			} else {
				// On failure the previous list and totals stay on screen.
				ToastUtil.showMessage1(this, rsBill.getMsg(), 300);
			}
		}
	}

	/**
	 * 账单行：计费周期、金额、创建时间
	 */
	class BillAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids because the rows have no stable key.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused; every field is overwritten below, so no text from an
			// earlier bill remains.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_laout_item, parent, false);
			}
			PaymentMaster master = data.get(position).getMaster();
			((TextView) convertView.findViewById(R.id.title)).setText(master.getSTARTDATE() + " 至 " + master.getENDDATE());
			((TextView) convertView.findViewById(R.id.price)).setText("￥" + master.getBILLTOTAL());
			((TextView) convertView.findViewById(R.id.date)).setText(master.getCREDATE());
			return convertView;
		}
	}
}
