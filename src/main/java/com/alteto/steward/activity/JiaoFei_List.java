/*
 * Provides a building-and-room picker for paying housing fees. Buildings load once in onCreate
 * with tag 1. The first building is then chosen automatically and its rooms are requested with tag
 * 2. Tapping a building clears the room grid and requests that building's rooms, and tapping a
 * room opens BillList with a label and the unit ID. BLOCKID and BLOCKName hold the current
 * building, and data holds its rooms. A swipe refresh waits two seconds, then reloads from the
 * building list. addHousing is a separate signed POST to addUnit.do with tag 4.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.HousingFangwuJiaofeiListAdapter;
import com.alteto.steward.adapter.HousingLouDongListAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.RsHousingMaintain;
import com.alteto.steward.vo.RsHousingRoom;
import com.alteto.steward.widget.NoScrollGridView;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * 房屋缴费主页
 */
public class JiaoFei_List extends BaseActivity implements View.OnClickListener,
		HttpListener {
	private JiaoFei_List mContext;
	private ListView loudong_list;
	private NoScrollGridView fangwu_grid;
	private C2BHttpRequest c2BHttpRequest;
	/**
	 * RID of the current building, set to the first building on load and to the tapped building
	 * afterwards.
	 */
	String BLOCKID = "";
	RsHousingMaintain rsHousingMaintain;
	/**
	 * Rooms of the current building; the grid click indexes into its data.
	 */
	RsHousingRoom housingRoom;
	private HousingLouDongListAdapter myadapter;
	private HousingFangwuJiaofeiListAdapter fangwuListAdapter;
	/**
	 * Name of the current building, prefixed to the room number in the label passed to BillList.
	 */
	String BLOCKName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housing_jiaofei_laout);
		mContext = this;
		initView();
		c2BHttpRequest = new C2BHttpRequest(this, this);
		// Data loads only on creation, not on resume, so returning to this screen does not
		// refetch; only a swipe does.
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		String COMMUNITYID = PrefrenceUtils.getStringUser(
				"COMMUNITYID", mContext);
		String time = System.currentTimeMillis() + "";// 时间戳
		String fKey = c2BHttpRequest.getKey(COMMUNITYID, time);
		String url = "http://203.0.113.10:9007/ylin-hd/v1/pm/getBlock.do?COMMUNITYID="
				+ COMMUNITYID + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
		c2BHttpRequest.getHttpResponse(url, 1);
	}

	/**
	 * The lint suppression covers isDestroyed(), which the refresh callback calls and which only
	 * exists from API 17.
	 */
	@SuppressLint("NewApi")
	private void initView() {
		loudong_list = (ListView) findViewById(R.id.loudong_list);
		fangwu_grid = (NoScrollGridView) findViewById(R.id.fangwu_grid);

		findViewById(R.id.add_housing).setOnClickListener(this);
		findViewById(R.id.regis_back).setOnClickListener(this);
		loudong_list.setOnItemClickListener(new myOnitemClick());
		fangwu_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Appending "" turns the RID into the String that BillList receives as UNITID.
				String UNITID =  housingRoom.getData().get(position).getRID()+"";
				// For example, building "A" and unit "101" give the label "A101".
				String room = BLOCKName
						+ housingRoom.getData().get(position).getUNITNO();
				Intent intent = new Intent(getApplicationContext(),
						BillList.class);
				intent.putExtra("room", room);
				intent.putExtra("UNITID", UNITID);
				startActivity(intent);
			}
		});
		main_srl_view = (SwipeRefreshLayout)findViewById(R.id.main_srl_view);
		main_srl_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
			@Override
			public void onRefresh() {
				// The reload runs only after a 2000 ms delay, and the spinner is stopped first.
				main_srl_view.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The delayed task can fire after the activity has closed, and this check
						// skips the reload in that case.
						if(!isDestroyed()){
							main_srl_view.setRefreshing(false);
							initData();
						}
					}
				}, 2000);
			}
			
		});
		main_srl_view.setColorSchemeResources(R.color.black,R.color.black,R.color.black);
		main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
	}
	/**
	 * Declared here but assigned in initView, which also wires up its listener.
	 */
	private SwipeRefreshLayout main_srl_view;
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			finish();
			break;
		case R.id.add_housing:
			setClass(this, Jiaofei_FaBu_Activity.class);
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
		case 1:// 获取楼栋列表
			rsHousingMaintain = DataPaser.json2Bean(msg,
					RsHousingMaintain.class);
			if (rsHousingMaintain != null) {
				if ("101".equals(rsHousingMaintain
						.getCode())) {
					// With no buildings, the method returns early and leaves the current lists as
					// they were.
					if (rsHousingMaintain.getData().size() == 0) {
						ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
						break;
					}
					List<RsHousingMaintain.HousingMaintain> data = rsHousingMaintain
							.getData();
					// The adapter is created once; later loads hand it the new list through
					// setList.
					if (myadapter != null) {
						myadapter.setList(data);
					} else {
						myadapter = new HousingLouDongListAdapter(this, data);
						loudong_list.setAdapter(myadapter);
					}
					String COMMUNITYID = PrefrenceUtils.getStringUser(
							"COMMUNITYID", mContext);
					String time = System.currentTimeMillis() + "";// 时间戳
					String fKey = c2BHttpRequest.getKey(COMMUNITYID, time);
					// The first building is selected automatically, so the rooms request can only
					// be sent after the building list has arrived.
					BLOCKID = rsHousingMaintain.getData().get(0).getRID()+"";
					BLOCKName = rsHousingMaintain.getData().get(0).getBLOCKNAME()+"";
					String url = "http://203.0.113.10:9007/ylin-hd/v1/pm/getFdUnit.do?COMMUNITYID="
							+ COMMUNITYID + "&BLOCKID=" + BLOCKID
							+ "&FKEY=" + fKey + "&TIMESTAMP=" + time;
					// Tag 2 routes the reply to the room branch.
					c2BHttpRequest.getHttpResponse(url, 2);
				} else {
					ToastUtil.showMessage1(this,
							rsHousingMaintain.getMsg(), 300);
					break;
				}
			}
			break;
		case 2://房间列表
			housingRoom = DataPaser.json2Bean(msg, RsHousingRoom.class);
			if (housingRoom != null) {
				if ("101".equals(housingRoom.getCode())) {
					if (housingRoom.getData().size() == 0) {
						ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
						break;
					}
					// This also updates the shared data field, which a building tap clears.
					data = housingRoom.getData();
					if (fangwuListAdapter != null) {
						fangwuListAdapter.setList(data);
					} else {
						fangwuListAdapter = new HousingFangwuJiaofeiListAdapter(
								this, data);
						fangwu_grid.setAdapter(fangwuListAdapter);
					}
				} else {
					ToastUtil.showMessage1(this, housingRoom.getMsg(), 300);
					break;
				}

			}
			break;
		}
	}

	/**
	 * Rooms currently shown in the grid, shared with the building click handler.
	 */
	List<RsHousingRoom.HousingRoom> data;

	public class myOnitemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Clearing the rooms and passing them back to the adapter empties the grid while the
			// new building's rooms load.
			if (data != null) {
				data.clear();
				fangwuListAdapter.setList(data);
			}
			// The adapter is given the tapped position and redrawn before the request is sent.
			myadapter.setIndex(position);
			myadapter.notifyDataSetChanged();
			String COMMUNITYID = PrefrenceUtils.getStringUser(
					"COMMUNITYID", mContext);
			String time = System.currentTimeMillis() + "";// 时间戳
			String fKey = c2BHttpRequest.getKey(COMMUNITYID, time);
			// The tapped position indexes the building list directly, and the selection is
			// recorded before the rooms are requested.
			BLOCKID = rsHousingMaintain.getData().get(position).getRID()+"";
			BLOCKName = rsHousingMaintain.getData().get(position).getBLOCKNAME()+"";
			String url = "http://203.0.113.10:9007/ylin-hd/v1/pm/getFdUnit.do?COMMUNITYID="
					+ COMMUNITYID + "&BLOCKID=" + BLOCKID + "&FKEY=" + fKey
					+ "&TIMESTAMP=" + time;
			c2BHttpRequest.getHttpResponse(url, 2);
		}
	}

	/**
	 * Adds FKEY, TIMESTAMP and COMMUNITYID to the caller's RequestParams, so the caller supplies
	 * only the unit fields.
	 */
	public void addHousing(RequestParams rp) {
		String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID",
				mContext);
		String time = System.currentTimeMillis() + "";// 时间戳
		String fKey = c2BHttpRequest.getKey(COMMUNITYID + "", time);
		rp.addBodyParameter("FKEY", fKey);
		rp.addBodyParameter("TIMESTAMP", time);
		rp.addBodyParameter("COMMUNITYID", COMMUNITYID);

		// The POST uses tag 4.
		c2BHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/addUnit.do", rp, 4);
	}
}
