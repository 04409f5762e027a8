/*
 * Lays out a single horizontal row of square thumbnails for a list of image URLs, each about a
 * third of the row's width. The width is learned in onMeasure and stored in the static MAX_WIDTH,
 * which all instances share. setList turns that width into layout params and then calls intiView.
 * intiView puts an empty placeholder in the row until a width is known, and after that adds one
 * loaded ImageView per URL. Tapping a thumbnail opens ImagePagerActivity at that image's index.
 */
package com.alteto.steward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alteto.steward.activity.ImagePagerActivity;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.util.DensityUtil;

import java.util.List;

public class ItemFourThumbnailView extends LinearLayout implements
		View.OnClickListener {
	/**
	 * Static, so the first positive width measured by any instance applies to all of them.
	 */
	public static int MAX_WIDTH = 0;// 实际宽度所有图片

	public List<String> adList;

	private int pxMoreWandH = 0;// 照片的宽高统一
	/**
	 * The gap between thumbnails, 3 dp converted to pixels.
	 */
	private int pxImagePadding = DensityUtil.dip2px(getContext(), 3f);// 留白宽度


	private LinearLayout.LayoutParams rowPara;
	private LinearLayout.LayoutParams morePara;
	private Context mContext;
	private Object [] imageLoadObj;

	/**
	 * One image-loader object is made per view and passed to every loadImage call.
	 */
	public ItemFourThumbnailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		imageLoadObj = ImageLoadUtils.initImageLoad(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Only a measurement that yields a positive width triggers the build. Once MAX_WIDTH is
		// set, this block is skipped from then on.
		if(ItemFourThumbnailView.MAX_WIDTH == 0){
			int w = measureWidth(widthMeasureSpec);

			System.out.println("ItemFour:width:"+w);
			if(w>0){
				ItemFourThumbnailView.MAX_WIDTH = w;
				setList(adList,w);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	/**
	 * EXACTLY and AT_MOST both yield the width on offer; UNSPECIFIED gives 0, so such layouts
	 * never set MAX_WIDTH.
	 */
	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {// 表示具体的值
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {// 表示wrap_content
			result = specSize;
		}
		System.out.println("ItemFour:result:"+result);
		return result;
	}

	public void setList(List<String> lists,int w) throws IllegalArgumentException {
		if (lists == null) {
			return;
		}
		adList = lists;

		if (w >0){

			System.out.println("ItemFour:pxImagePadding:"+pxImagePadding);

			// With w = 1080 and a padding of 9, each square is 1080/3 - 9 = 351 px, and the 9 px
			// right margin brings each cell back to 360.
			pxMoreWandH = 	w/3 - pxImagePadding;
			System.out.println("ItemFour:pxMoreWandH:"+pxMoreWandH);

			morePara = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
			morePara.setMargins(0, 0, pxImagePadding, 0);

			rowPara = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			rowPara.setMargins(0, 0, 0, pxImagePadding);
		}
		// Rebuilds the children from adList whether or not w was positive.
		intiView();
	}

	private void intiView() {
		this.setOrientation(HORIZONTAL);
		// Clearing the old children first keeps repeated calls from stacking duplicate thumbnails.
		this.removeAllViews();

		// The single empty View holds the row's place until the next onMeasure supplies a width
		// and calls setList.
		if(ItemFourThumbnailView.MAX_WIDTH == 0){
			this.addView(new View(getContext()));
		}else{
			if (adList == null || adList.size() == 0) {
				return;
			}
			ImageView imageView;

			for (int i = 0; i < adList.size(); i++) {
				imageView = new ImageView(mContext);
				imageView.setLayoutParams(morePara);
				imageView.setMinimumWidth(pxMoreWandH);
				ImageLoadUtils.loadImage(imageLoadObj,adList.get(i),imageView);
				addView(imageView);
				// Each listener keeps its own index, so the pager opens at the image that was
				// tapped.
				imageView.setOnClickListener(new MyOnClickListener(i));
			}
		}
	}

	@Override
	public void onClick(View view) {
	}

	class MyOnClickListener implements View.OnClickListener {
		private int i;

		public MyOnClickListener(int i) {
			this.i = i;
		}

		@Override
		public void onClick(View v) {
			// adList is read at click time, so a later setList changes which list the pager
			// receives.
			ImagePagerActivity.startImagePagerActivity(getContext(), adList,i);
		}
	}

}
