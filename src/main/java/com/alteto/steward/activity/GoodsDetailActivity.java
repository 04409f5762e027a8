/*
 * Displays one Tiaozao item passed in the Intent extra "data". onCreate reads the extra, binds the
 * views and builds the picture strip, then fills the text fields. The publish time is shortened
 * relative to today and yesterday, the TYPE letter becomes a category label, and comma-separated
 * picture names become image URLs for ItemFourThumbnailView.
 */
package com.alteto.steward.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.DateUtil;
import com.alteto.steward.view.ItemFourThumbnailView;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Tiaozao;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, HttpListener {
	
	private static final String tag = "GoodsDetailActivity";
	private C2BHttpRequest c2BHttpRequest = null;
	/**
	 * Set once in onCreate from the Intent; both setup methods dereference it, so a missing extra
	 * fails with a NullPointerException.
	 */
	private Tiaozao data;
	
	// 界面组件
	private ImageView ibBack;
	private TextView tvPublishTime, tvBrowsePerson, tvCommunityName, tvGoodsTitle, tvDescribe, tvPrice, tvNewLevel, 
	tvCategory, tvPhoneNum;
	private ItemFourThumbnailView severalThumbnailView;	

	
	// 生命周期和初始化方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);									
		setContentView(R.layout.jz_goods_detail_activity);
		c2BHttpRequest = new C2BHttpRequest(this, this);	
		// Must be read before the next two calls. initViewAndSetListener reads the pictures from
		// it, and parseGoodsDetailInfo writes into the views that method looks up, so their order
		// matters too.
		data = (Tiaozao) getIntent().getSerializableExtra("data");
		
		initViewAndSetListener();
		parseGoodsDetailInfo();
	}
	
	private void parseGoodsDetailInfo() { // 处理 商品信息
		int typeNum;
		String cate = "", today = DateUtil.getCurrentFormatTime(), yesterday = DateUtil.getYesterdayCommonDate(),
				time = DateUtil.getCommonDate(data.getCREDATE());
		
		// Compares the leading 10 characters of each string and shows characters 11 to 15 as the
		// time; all three strings need at least 16 characters or substring throws.
		if(today.substring(0, 10).equals(time.substring(0, 10))) {
			tvPublishTime.setText(time.substring(11, 16));
		} else if(yesterday.substring(0, 10).equals(time.substring(0, 10))) {
			tvPublishTime.setText("昨天" + " " + time.substring(11, 16));
		} else {
			// Anything older than yesterday shows the first 16 characters, date and time together.
			tvPublishTime.setText(time.substring(0, 16));
		}
		
		tvCommunityName.setText(data.getCOMMUNITYNAME());
		tvGoodsTitle.setText(data.getTITLE());
		tvDescribe.setText(data.getCONTENT());
		tvPrice.setText(data.getPRICE() + "元");
		tvNewLevel.setText(data.getOLD());
		tvBrowsePerson.setText(data.getVIEWS() + "");
		// A Java switch on a null String throws, so TYPE must be set. Example: "C" gives typeNum 2
		// and the label 生活用品; an unlisted letter gives -1, which matches no case below and leaves
		// the category empty.
		switch (data.getTYPE()) {
		case "A":
			typeNum = 0;
			break;
		case "B":
			typeNum = 1;
			break;
		case "C":
			typeNum = 2;
			break;
		case "D":
			typeNum = 3;
			break;
		case "E":
			typeNum = 4;
			break;
		case "F":
			typeNum = 5;
			break;
		case "G":
			typeNum = 6;
			break;
		case "H":
			typeNum = 7;
			break;
		default:
			typeNum = -1;
			break;
		}
		switch (typeNum) {
		case 0:
			cate = "数码产品";
			break;
		case 1:
			cate = "家电家私";
			break;
		case 2:
			cate = "生活用品";
			break;
		case 3:
			cate = "电脑办公";
			break;
		case 4:
			cate = "手机配件";
			break;
		case 5:
			cate = "儿童玩具";
			break;
		case 6:
			cate = "户外运动";
			break;
		case 7:
			cate = "其他";
			break;
		}
		tvCategory.setText(cate);
		tvPhoneNum.setText(data.getTEL());
	}
	
	private void initViewAndSetListener() { // 初始化 界面组件并设置监听器
		ibBack = (ImageView) findViewById(R.id.regis_back);
		ibBack.setOnClickListener(this);
		tvPublishTime = (TextView) findViewById(R.id.tvPublishTime);
		tvBrowsePerson = (TextView) findViewById(R.id.tvBrowsePerson);
		tvCommunityName = (TextView) findViewById(R.id.tvCommunityName);
		tvGoodsTitle = (TextView) findViewById(R.id.tvGoodsTitle);
		tvDescribe = (TextView) findViewById(R.id.tvDescribe);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvNewLevel = (TextView) findViewById(R.id.tvNewLevel);
		tvCategory = (TextView) findViewById(R.id.tvCategory);
		tvPhoneNum = (TextView) findViewById(R.id.tvPhoneNum);
		severalThumbnailView = (ItemFourThumbnailView) findViewById(R.id.severalThumbnailView);
		List<String> photos = new ArrayList<String>();
		// PIC holds comma-separated file names, each prefixed with the image base path. Example:
		// "a.jpg,b.jpg" gives two URLs, while a value made only of commas splits into an empty
		// array and takes the GONE branch below.
		String strimage = data.getPIC();
		if(strimage==null||"".equals(strimage)){
			severalThumbnailView.setVisibility(View.GONE);
		}else{
			String[] paths=strimage.split(",");
			for (String fileName : paths) {
				photos.add("http://203.0.113.1:9007/images/" + fileName);
			}
			
			if (photos!=null&&photos.size()>0) {			
				severalThumbnailView.setVisibility(View.VISIBLE);
				severalThumbnailView.setList(photos, ItemFourThumbnailView.MAX_WIDTH);
			} else {
				severalThumbnailView.setVisibility(View.GONE);
			}
		}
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
	
	// 从服务器获取数据
	@Override
	public void OnResponse(String result,int reqId) {
		// A null result is dropped before any parsing; reqId 1 is parsed as a BaseModel.
		if (result == null) {
			return;
		}
		
		switch (reqId) {
		case 1:
			BaseModel model = DataPaser.json2Bean(result,BaseModel.class);
			if(model!=null){
				if("101".equals(model.getCode())){
					
				}
			}
			break;

		}
	}
}
