/*
 * Shows one activity record passed in the launching intent under "huodong". Text fields are filled
 * from the record's getters, and each comma-separated name in its picture field becomes a
 * full-width image added to the images container.
 */
package com.alteto.steward.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.app.App;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.view.AspectRatioImageView;
import com.alteto.steward.vo.Huodong;

public class HuodongDetail extends BaseActivity implements View.OnClickListener {
	private Huodong huodong;
	private TextView title, date, name, time, phone, address, content;
	private Object[] imageLoadObj;
	private LinearLayout huodong_imgs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.houdong_detail);
		// initView reads this object's fields directly, so the intent must carry it.
		huodong = (Huodong) getIntent().getSerializableExtra("huodong");
		// Loader state must exist before initView runs, because initView passes it to every
		// loadImage call.
		imageLoadObj = ImageLoadUtils.initImageLoad(this);
		initView();
	}

	private ImageView iv_huodong;

	private void initView() {
		title = (TextView) findViewById(R.id.title);
		date = (TextView) findViewById(R.id.date);
		name = (TextView) findViewById(R.id.name);
		time = (TextView) findViewById(R.id.time);
		phone = (TextView) findViewById(R.id.phone);
		address = (TextView) findViewById(R.id.address);
		content = (TextView) findViewById(R.id.content);
		huodong_imgs = (LinearLayout) findViewById(R.id.huodong_imgs);

		title.setText(huodong.getAC_NAME());
		date.setText("发布时间：" + huodong.getCREDATE());
		name.setText("发布人：" + huodong.getREALNAME());
		time.setText(huodong.getSTARTTIME() + "至" + huodong.getENDTIME());
		phone.setText(huodong.getTEL());
		address.setText(huodong.getADDR());
		content.setText(huodong.getCONTENT());
		iv_huodong = (ImageView) findViewById(R.id.iv_huodong);
		findViewById(R.id.regis_back).setOnClickListener(this);
		
		// Each comma-separated entry is appended to the images base path. For example,
		// "a.jpg,b.jpg" yields two image views, added in that order.
		String [] paths=huodong.getPIC().split(",");
		for(int i=0;i<paths.length;i++){
			 AspectRatioImageView image = new AspectRatioImageView(this);
			ImageLoadUtils.loadImage(imageLoadObj,
					"http://203.0.113.10:9007/images/"+paths[i],image );
			// Width is the screen width kept in App, and height wraps the content.
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(App.screenWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			image.setLayoutParams(lp);
			image.invalidate();
			huodong_imgs.addView(image);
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
}
