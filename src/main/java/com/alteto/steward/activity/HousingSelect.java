/*
 * Lets the user pick a building and then one of its rooms, and hands that choice back to the
 * calling activity. On start it requests the building list for the community ID stored in
 * preferences. When that reply arrives it fills the list and at once requests the rooms of the
 * first building. Tapping another building clears the grid and requests that building's rooms, and
 * tapping a room returns its IDs and names with result code 4 and finishes. Every request carries
 * a key computed from the community ID and the current timestamp, and every reply comes back
 * through OnResponse, sorted by request id.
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
import com.alteto.steward.adapter.HousingFangwuListAdapter;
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

import java.util.ArrayList;

public class HousingSelect extends BaseActivity implements View.OnClickListener,HttpListener{

	private ListView loudong_list;
	private NoScrollGridView fangwu_grid;
	private HousingLouDongListAdapter myadapter;
	private HousingSelect mContext;
	private SwipeRefreshLayout main_srl_view;
	private HousingFangwuListAdapter fangwuListAdapter;
	private C2BHttpRequest c2BHttpRequest;
	/**
	 * Name of the building whose rooms are shown. It is set when the first building loads or when
	 * one is tapped, and is returned as BLOCKNO.
	 */
	private String blockNo="";
    /**
     * Last room reply whose code was "101"; grid positions index into its data list.
     */
    RsHousingRoom housingRoom;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housing_select_layout);
		mContext = this;
		initView();
		// Must exist before initData runs, because building the key and sending the request both
		// go through it. This activity receives the replies as the HttpListener.
		c2BHttpRequest=new C2BHttpRequest(this, this);
		initData();
	}
	
	private void initData(){
		String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
		// The same timestamp string is fed to getKey and also sent in the URL, so the key matches
		// the value sent with it.
		String TIMESTAMP=System.currentTimeMillis()+"";
		String FKEY=c2BHttpRequest.getKey(COMMUNITYID, TIMESTAMP);
		String url="http://203.0.113.10:9007/api/v1/pm/getBlock.do?COMMUNITYID="+COMMUNITYID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
		// Request id 1 routes the reply to the building branch of OnResponse.
		c2BHttpRequest.getHttpResponse(url, 1);
	}
	
	/**
	 * Suppresses the lint warning for isDestroyed in the refresh callback, which needs API level
	 * 17.
	 */
	@SuppressLint("NewApi")
	private void initView() {
		loudong_list = (ListView) findViewById(R.id.loudong_list);
		fangwu_grid = (NoScrollGridView) findViewById(R.id.fangwu_grid);
		findViewById(R.id.regis_back).setOnClickListener(this);
		loudong_list.setOnItemClickListener(new myOnitemClick());
		fangwu_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent();
                // position indexes housingRoom's data, which is the list the grid was last given,
                // so the extras describe the tapped room. Each value is sent as a string.
                intent.putExtra("BLOCKID", ""+housingRoom.getData().get(position).getBLOCKID());
                intent.putExtra("UNITID", ""+housingRoom.getData().get(position).getRID());
                intent.putExtra("BLOCKNO", ""+blockNo);
                intent.putExtra("UNITNO",""+housingRoom.getData().get(position).getUNITNO() );
                // The caller receives result code 4 with BLOCKID, UNITID, BLOCKNO and UNITNO
                // before this screen closes.
                setResult(4, intent);
                finish();
			}
		});
		
		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
		main_srl_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 在这里进行刷新操作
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
		// 设置下拉进度的颜色和背景颜色
		main_srl_view.setColorSchemeResources(R.color.black, R.color.black,
				R.color.black);
		main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
	}

	/**
	 * Handles a tap on a building: marks it as selected, records its name and ID, and requests its
	 * rooms with request id 2.
	 */
	public class myOnitemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Empties the grid at once so the previous building's rooms are not shown while the
			// new request runs. Before the first room reply there is no adapter to clear.
			if(fangwuListAdapter!=null){
				fangwuListAdapter.setList(new ArrayList<RsHousingRoom.HousingRoom>());
			}
			// setIndex followed by notifyDataSetChanged redraws the list with the tapped row
			// highlighted.
			myadapter.setIndex(position);
			myadapter.notifyDataSetChanged();
			blockNo=rsHousingMaintain.getData().get(position).getBLOCKNAME();
			String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
			String TIMESTAMP=System.currentTimeMillis()+"";
			String FKEY=c2BHttpRequest.getKey(COMMUNITYID, TIMESTAMP);
			// BLOCKID is kept in the field as well as put in the URL.
			BLOCKID=rsHousingMaintain.getData().get(position).getRID()+"";
			String url="http://203.0.113.10:9007/api/v1/pm/getFdUnit.do?COMMUNITYID="+COMMUNITYID+"&BLOCKID="+BLOCKID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
			c2BHttpRequest.getHttpResponse(url, 2);
		}
	}
	
	 String BLOCKID="";
	
	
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

	RsHousingMaintain rsHousingMaintain;
	
	
	/**
	 * Dispatches on the request id given when the request was sent. A null result, a null parse
	 * result or an unlisted id changes nothing.
	 */
	@Override
	public void OnResponse(String result, int reqId) {
		if(result!=null){
			switch (reqId) {
			case 1:
				RsHousingMaintain blocks=DataPaser.json2Bean(result, RsHousingMaintain.class);
				
				if(blocks!=null){
					// Only a reply whose code equals "101" is applied; any other code just shows
					// the reply's message.
					if("101".equals(blocks.getCode())){
						rsHousingMaintain=blocks;// 点楼栋时取的就是列表所显示的这份，出错的答复不覆盖它
						// With no buildings, the adapter is emptied and the method returns before
						// the get(0) below, which would throw on an empty list.
						if(rsHousingMaintain.getData().size()==0){
							if(myadapter!=null){
								myadapter.setList(rsHousingMaintain.getData());
							}
							ToastUtil.showMessage1(HousingSelect.this, "当前没有消息数据！", 300);
							return;
						}
						
				         if (myadapter != null) {
				        	 myadapter.setList(rsHousingMaintain.getData());
				          } else {
				        	  myadapter = new HousingLouDongListAdapter(HousingSelect.this, rsHousingMaintain.getData());
				        	  loudong_list.setAdapter(myadapter);
				          }
				         
				         String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
							String TIMESTAMP=System.currentTimeMillis()+"";
							String FKEY=c2BHttpRequest.getKey(COMMUNITYID, TIMESTAMP);
							// The first building becomes current and its rooms are requested, so
							// the grid fills without a tap.
							BLOCKID=rsHousingMaintain.getData().get(0).getRID()+"";
							blockNo=rsHousingMaintain.getData().get(0).getBLOCKNAME();
							String url="http://203.0.113.10:9007/api/v1/pm/getFdUnit.do?COMMUNITYID="+COMMUNITYID+"&BLOCKID="+BLOCKID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
							c2BHttpRequest.getHttpResponse(url, 2);

						
					}else{
						ToastUtil.showMessage1(HousingSelect.this, blocks.getMsg(), 300);
					}
				}
				break;
			case 2:
				RsHousingRoom rooms=DataPaser.json2Bean(result, RsHousingRoom.class);
				if(rooms!=null){
					if("101".equals(rooms.getCode())){
						housingRoom=rooms;// 点房间时取的就是网格所显示的这份，出错的答复不覆盖它
						// An empty room list clears an existing grid and returns. If the first
						// room reply is empty, no adapter is created.
						if(housingRoom.getData().size()==0){
							if(fangwuListAdapter!=null){
								fangwuListAdapter.setList(housingRoom.getData());
							}
							ToastUtil.showMessage1(HousingSelect.this, "当前没有消息数据！", 300);
							return;
						}
						
				         // The adapter is built once and then reused through setList.
				         if (fangwuListAdapter != null) {
				        	 fangwuListAdapter.setList(housingRoom.getData());
				          } else {
				        	  fangwuListAdapter = new HousingFangwuListAdapter(HousingSelect.this, housingRoom.getData());
				        	  fangwu_grid.setAdapter(fangwuListAdapter);
				          }
					}else{
						ToastUtil.showMessage1(HousingSelect.this, rooms.getMsg(), 300);
					}
				}
				break;
			
			}
		}
	}
	/**
	 * Adds the key, the timestamp it was computed from and the community ID to the caller's body
	 * parameters, then posts them with request id 4.
	 */
	public void addHousing(RequestParams params) {
		String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
		String TIMESTAMP=System.currentTimeMillis()+"";
		String FKEY=c2BHttpRequest.getKey(""+COMMUNITYID, TIMESTAMP);
		params.addBodyParameter("FKEY", FKEY);
		params.addBodyParameter("TIMESTAMP", TIMESTAMP);
		params.addBodyParameter("COMMUNITYID", COMMUNITYID);
		String url="http://203.0.113.10:9007/api/v1/pm/addUnit.do";
		c2BHttpRequest.postHttpResponse(url, params, 4);
	}
}
