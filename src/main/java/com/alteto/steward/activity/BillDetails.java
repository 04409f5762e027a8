/*
 * Shows the fee lines of one bill passed in the intent as a Payment, with the room as title and
 * the price extra as the total. Each onResume and each pull-to-refresh rebuilds the list from that
 * Payment, with a rent row put first. The shown methods send no request. When OnResponse gets a
 * 101 reply with no data, its only effect is a toast.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.BillDetailsAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.Payment;
import com.alteto.steward.vo.PaymentDetail;
import com.alteto.steward.vo.RsMsg;
import com.alteto.steward.vo.RsPaymentDetail;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BillDetails extends BaseActivity implements View.OnClickListener,
		HttpListener {
	private ListView message_listView1;
	private SwipeRefreshLayout main_srl_view;
	private int index;
	private TextView title;
	private String uuid, room;
	RsMsg rsMsg;
	private Payment infoVO;
	private C2BHttpRequest c2BHttpRequest;
	private TextView tv_price,tv_pay;
	private BillDetails mContext;
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bill_details_laout);
		index = getIntent().getIntExtra("index", -1);
		mContext = BillDetails.this;
		uuid = getIntent().getStringExtra("uuid");
		room = getIntent().getStringExtra("room");
		
		initView();
		c2BHttpRequest = new C2BHttpRequest(this, BillDetails.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	private void initData() {
		// The Payment is read from the intent again on each call, so every rebuild starts from the
		// details as they were passed in.
		infoVO = (Payment) getIntent().getSerializableExtra("infoVO");
		// 复制一份，避免每次刷新都重复插入房租一行
		List<PaymentDetail> list = new ArrayList<PaymentDetail>(infoVO.getDetail());
		// The rent row has rate and quantity 0, and its total is the master record's TXTRENT
		// value.
		PaymentDetail detail = new PaymentDetail();
		detail.setFEETYPE_DEC("房租");
		detail.setFEERATE(0d);
		detail.setQUANTITY(0d);
		detail.setFEETOTAL(infoVO.getMaster().getTXTRENT());
		// Inserted at index 0 so rent comes first, e.g. details [water, power] become [rent,
		// water, power].
		list.add(0, detail);
		// A new adapter is set on each rebuild, which replaces the previous rows.
		message_listView1.setAdapter(new BillDetailsAdapter(this, list));
	}

	private void initView() {
		price = getIntent().getStringExtra("price");
		title = (TextView) findViewById(R.id.title);
		tv_price = (TextView)findViewById(R.id.price);
		tv_pay = (TextView)findViewById(R.id.tv_pay);
		// The total shown is the price extra as passed, not a sum of the rows.
		tv_pay.setText("总计：￥"+price);
		title.setText(room);
		message_listView1 = (ListView) findViewById(R.id.message_listView1);
		findViewById(R.id.regis_back).setOnClickListener(this);
		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
		main_srl_view
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						main_srl_view.postDelayed(new Runnable() {
							@Override
							public void run() {
								// The task runs 2 seconds later and checks isDestroyed, so it
								// leaves the views alone once the activity is gone; that call is
								// why NewApi is suppressed.
								if (!isDestroyed()) {
									main_srl_view.setRefreshing(false);

									initData();

								}
							}
						}, 2000);
					}
				});
		// 设置下拉刷新的按钮的颜色
		main_srl_view.setColorSchemeResources(R.color.black, R.color.black,
				R.color.black);
		// 设置圆圈的背景颜色
		main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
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
		RsPaymentDetail data = DataPaser
				.json2Bean(result, RsPaymentDetail.class);
		if (data != null) {
			if ("101".equals(data.getCode())) {
				// A 101 reply with empty data is the only case that has any effect: a short toast.
				if (data.getData().size() == 0)
					ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
			}
		}
	}
}
