/*
 * Lists the rental listings of the logged-in community and lets the user add or edit them in
 * HouseLeaseAdd. onResume reloads through initData, so returning from the add or edit screen
 * refreshes the list. OnResponse swaps in the new data and sets a new LeaseAdapter. A row tap
 * passes the tapped HouseLease as the "msg" extra, while the add button starts HouseLeaseAdd with
 * no extra.
 */
package com.alteto.steward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.vo.HouseLease;
import com.alteto.steward.vo.RsHouseLease;

import java.util.ArrayList;
import java.util.List;

/**
 * 租售管理：本小区的租赁房源，发布新房源，点击房源编辑
 */
public class HouseLeaseList extends BaseActivity implements OnClickListener,HttpListener {

	private HouseLeaseList mContext;
	private ListView message_listView1;
	private C2BHttpRequest c2BHttpRequest;
	/**
	 * Handle returned by ImageLoadUtils.initImageLoad and handed back on each loadImage call.
	 */
	private Object[] imageLoadObj;
	/**
	 * Shared by the adapter and the click handler; each parsed reply replaces or clears it.
	 */
	private List<HouseLease> data = new ArrayList<HouseLease>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.house_lease_layout);
		mContext = this;
		c2BHttpRequest = new C2BHttpRequest(this, this);
		imageLoadObj = ImageLoadUtils.initImageLoad(this);
		message_listView1 = (ListView) findViewById(R.id.message_listView1);
		findViewById(R.id.regis_back).setOnClickListener(this);
		findViewById(R.id.add_maintain).setOnClickListener(this);
		message_listView1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(mContext, HouseLeaseAdd.class).putExtra("msg", data.get(position)));
			}
		});
	}

	// 发布或编辑返回后刷新
	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	private void initData() {
		String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
		String timestamp = "" + System.currentTimeMillis();
		// FKEY is derived from the community id and the same timestamp sent in the URL.
		String key = c2BHttpRequest.getKey(COMMUNITYID, timestamp);
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/getLeaseHouse.do?COMMUNITYID=" + COMMUNITYID
				+ "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			finish();
			break;
		case R.id.add_maintain:
			startActivity(new Intent(this, HouseLeaseAdd.class));
			break;
		}
	}

	@Override
	public void OnResponse(String result, int reqId) {
		if (result == null)
			return;
		RsHouseLease rs = DataPaser.json2Bean(result, RsHouseLease.class);
		if (rs != null) {
			if ("101".equals(rs.getCode())) {
				data = rs.getData();
			} else {
				// A reply with any code other than "101" empties the list, so no listings from an
				// earlier load are shown.
				data.clear();
			}
			// A new adapter is set on every parsed reply, failures included, so the rows always
			// match data.
			message_listView1.setAdapter(new LeaseAdapter());
		}
	}

	/**
	 * 房源：首图、标题、房屋、户型、面积、租金
	 */
	class LeaseAdapter extends BaseAdapter {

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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.house_lease_item, parent, false);
			}
			HouseLease vo = data.get(position);
			((TextView) convertView.findViewById(R.id.title)).setText(vo.getTITLE());
			((TextView) convertView.findViewById(R.id.address)).setText(vo.getBLOCKNO() + vo.getUNITNO());
			((TextView) convertView.findViewById(R.id.ting)).setText(vo.getROOM());
			((TextView) convertView.findViewById(R.id.house_area)).setText(vo.getAREA() + "㎡");
			((TextView) convertView.findViewById(R.id.price)).setText(vo.getPRICE() + "元/月");
			ImageView img = (ImageView) convertView.findViewById(R.id.img);
			// Cleared first, so a recycled row does not keep the previous listing's picture while
			// a new one loads or when there is none.
			img.setImageDrawable(null);
			// IMAGES holds comma-separated names and only the first is shown; for example,
			// "a.jpg,b.jpg" loads "a.jpg".
			if (!"".equals(vo.getIMAGES())) {
				ImageLoadUtils.loadImage(imageLoadObj, "http://203.0.113.10:9007/images/" + vo.getIMAGES().split(",")[0], img);
			}
			return convertView;
		}
	}
}
