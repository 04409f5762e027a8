/*
 * Shows the community's buildings and the rooms of the selected building, shows the details of a
 * tapped room, and lets the user add a room. Startup requests the building list. A reply with code
 * "101" fills the list and immediately requests the first building's rooms, and tapping a building
 * does the same for that building. Tapping a room requests its details, using the current BLOCKID,
 * and shows them in a dialog. addHousing posts with request id 4. A "101" reply to it closes the
 * add dialog and reloads everything, starting from the building list.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.RsHousingMaintain;
import com.alteto.steward.vo.RsHousingRoom;
import com.alteto.steward.vo.RsHousingRoomInfo;
import com.alteto.steward.widget.HousingAddDialog;
import com.alteto.steward.widget.HousingInfoDialog;
import com.alteto.steward.widget.NoScrollGridView;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class HousingmaintainList extends BaseActivity implements View.OnClickListener,HttpListener{

	private ListView loudong_list;
	private NoScrollGridView fangwu_grid;
	private HousingLouDongListAdapter myadapter;
	private HousingmaintainList mContext;
	private C2BHttpRequest c2BHttpRequest;
	private HousingFangwuListAdapter fangwuListAdapter;
	 /**
	  * Holds the same list object as housingRoom.getData(), so clearing it also empties
	  * housingRoom's data.
	  */
	 List<RsHousingRoom.HousingRoom> data;
	 RsHousingRoom housingRoom;
	/**
	 * Kept so that the reply to request id 4 can dismiss it.
	 */
	private HousingAddDialog addDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housing_maintain_laout);
		mContext = this;
		initView();
		// Created before initData, which needs it to compute the key and send the request.
		c2BHttpRequest=new C2BHttpRequest(this, this);
		initData();
	}
	
	private void initData(){
		String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
		String TIMESTAMP=System.currentTimeMillis()+"";
		String FKEY=c2BHttpRequest.getKey(COMMUNITYID, TIMESTAMP);
		String url="http://203.0.113.10:9007/api/v1/pm/getBlock.do?COMMUNITYID="+COMMUNITYID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
		// Request id 1. This runs again after an add succeeds, which refreshes the buildings and
		// then the first building's rooms.
		c2BHttpRequest.getHttpResponse(url, 1);
	}
	
	@SuppressLint("NewApi")
	private void initView() {
		loudong_list = (ListView) findViewById(R.id.loudong_list);
		fangwu_grid = (NoScrollGridView) findViewById(R.id.fangwu_grid);
		findViewById(R.id.add_housing).setOnClickListener(this);
		findViewById(R.id.regis_back).setOnClickListener(this);
		loudong_list.setOnItemClickListener(new myOnitemClick());
		fangwu_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
				String TIMESTAMP=System.currentTimeMillis()+"";
				String FKEY=c2BHttpRequest.getKey(COMMUNITYID, TIMESTAMP);
				
				// position indexes housingRoom's data, which the grid shows. BLOCKID is the
				// building selected last: either the first one loaded or the last one tapped.
				String UNITID=housingRoom.getData().get(position).getRID()+"";
				
				String url="http://203.0.113.10:9007/api/v1/pm/getFdUnitUser.do?COMMUNITYID="+COMMUNITYID+"&BLOCKID="+BLOCKID+"&UNITID="+UNITID+"&FKEY="
								+FKEY+"&TIMESTAMP="+TIMESTAMP;
				// Request id 3 makes the reply open the details dialog.
				c2BHttpRequest.getHttpResponse(url, 3);
				
			}
		});
	}

	public class myOnitemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// data is non-null only after a room reply set it, and the adapter is created in that
			// same branch, so fangwuListAdapter is never null here. Clearing the list hides the
			// old building's rooms while the new request runs.
			if(data!=null){
				data.clear();
				fangwuListAdapter.setList(data);
			}
			
			myadapter.setIndex(position);
			myadapter.notifyDataSetChanged();
			String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
			String TIMESTAMP=System.currentTimeMillis()+"";
			String FKEY=c2BHttpRequest.getKey(COMMUNITYID, TIMESTAMP);
			// Stored in the field as well, because a later room tap reuses it in the details
			// request.
			BLOCKID=rsHousingMaintain.getData().get(position).getRID()+"";
			String url="http://203.0.113.10:9007/api/v1/pm/getFdUnit.do?COMMUNITYID="+COMMUNITYID+"&BLOCKID="+BLOCKID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
			c2BHttpRequest.getHttpResponse(url, 2);
		}
	}
	
	 String BLOCKID="";
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_housing:
			// The add dialog needs at least one loaded building to offer. Otherwise a toast asks
			// for buildings to be added in the back end first.
			if(rsHousingMaintain!=null&&rsHousingMaintain.getData().size()>0){
				 addDialog = new HousingAddDialog(mContext,R.style.dialog,rsHousingMaintain.getData());
				 addDialog.setCanceledOnTouchOutside(true);
					addDialog.show();
			}else{
				ToastUtil.showMessage(mContext, "请先在后台添加楼栋信息");
				return;
			}
			break;
		case R.id.regis_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Building list from the latest reply. Building taps and the add button index into its data.
	 */
	RsHousingMaintain rsHousingMaintain;
	
	@Override
	public void OnResponse(String result, int reqId) {
		if(result!=null){
			switch (reqId) {
			case 1:
				rsHousingMaintain=DataPaser.json2Bean(result, RsHousingMaintain.class);
				
				if(rsHousingMaintain!=null){
					if("101".equals(rsHousingMaintain.getCode())){
						
						// An empty list shows a toast and returns before the get(0) below. The
						// list adapter keeps whatever rows it already had.
						if(rsHousingMaintain.getData().size()==0){
							ToastUtil.showMessage1(HousingmaintainList.this, "当前没有消息数据！", 300);
							return;
						}
						
				         if (myadapter != null) {
				        	 myadapter.setList(rsHousingMaintain.getData());
				          } else {
				        	  myadapter = new HousingLouDongListAdapter(HousingmaintainList.this, rsHousingMaintain.getData());
				        	  loudong_list.setAdapter(myadapter);
				          }
				         
				         String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
							String TIMESTAMP=System.currentTimeMillis()+"";
							String FKEY=c2BHttpRequest.getKey(COMMUNITYID, TIMESTAMP);
							// The first building becomes current and its rooms are requested, so
							// the grid fills without a tap.
							BLOCKID=rsHousingMaintain.getData().get(0).getRID()+"";
							String url="http://203.0.113.10:9007/api/v1/pm/getFdUnit.do?COMMUNITYID="+COMMUNITYID+"&BLOCKID="+BLOCKID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
							c2BHttpRequest.getHttpResponse(url, 2);

						
					}else{
						ToastUtil.showMessage1(HousingmaintainList.this, rsHousingMaintain.getMsg(), 300);
					}
				}
				break;
			case 2:
				housingRoom=DataPaser.json2Bean(result, RsHousingRoom.class);
				if(housingRoom!=null){
					if("101".equals(housingRoom.getCode())){
						// An empty room list returns before data is replaced, so the grid keeps
						// its previous contents.
						if(housingRoom.getData().size()==0){
							ToastUtil.showMessage1(HousingmaintainList.this, "当前没有消息数据！", 300);
							return;
						}
						// From here on, data, housingRoom's data and the list passed to the
						// adapter are one object.
						data=housingRoom.getData();
						
				         if (fangwuListAdapter != null) {
				        	 fangwuListAdapter.setList(data);
				          } else {
				        	  fangwuListAdapter = new HousingFangwuListAdapter(HousingmaintainList.this, data);
				        	  fangwu_grid.setAdapter(fangwuListAdapter);
				          }
					}else{
						ToastUtil.showMessage1(HousingmaintainList.this, housingRoom.getMsg(), 300);
					}
				}
				break;
			case 3:
				RsHousingRoomInfo housingRoomInfo=DataPaser.json2Bean(result, RsHousingRoomInfo.class);
				if(housingRoomInfo!=null){
					if("101".equals(housingRoomInfo.getCode())){
						// The details dialog opens only for a non-empty info list.
						if(housingRoomInfo.getData().size()==0){
							ToastUtil.showMessage1(HousingmaintainList.this, "当前没有消息数据！", 300);
							return;
						}
						 HousingInfoDialog infoDialog = new HousingInfoDialog(mContext,R.style.dialog,housingRoomInfo.getData());
						 infoDialog.setCanceledOnTouchOutside(true);
							infoDialog.show();
					}else{
						ToastUtil.showMessage1(HousingmaintainList.this, housingRoomInfo.getMsg(), 300);
					}
				}
				break;
			case 4:
				BaseModel model= DataPaser.json2Bean(result, BaseModel.class);
				if (model != null) {
					if("101".equals(model.getCode())){
						// Closes the add dialog, then calls initData. That requests the buildings
						// again, and that reply in turn requests the first building's rooms.
						if(addDialog!=null){
							addDialog.dismiss();
						}
						initData();
						ToastUtil.showMessage(mContext, model.getMsg());
					}else{
						ToastUtil.showMessage(mContext, model.getMsg());
					}
				}
				break;
			
			}
		}
	}
	
	/**
	 * Adds the key, the timestamp it was computed from and the community ID to the caller's body
	 * parameters, then posts them. The reply comes back as request id 4.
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
