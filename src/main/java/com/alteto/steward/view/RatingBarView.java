/*
 * Builds five empty-star ImageViews in the constructor and later swaps their images. setStar reads
 * them back by child index, so no other children may be added.
 */
package com.alteto.steward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alteto.steward.R;

/**
 * 五星评分（只显示）
 */
public class RatingBarView extends LinearLayout {
	private static final int STAR_COUNT = 5;

	public RatingBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < STAR_COUNT; i++) {
			ImageView star = new ImageView(context);
			star.setImageResource(R.drawable.star_nofull_small);
			addView(star);
		}
	}

	/** 前 count 颗星显示为实心（fill 为 false 时为空心），其余空心 */
	public void setStar(int count, boolean fill) {
		// count 3 fills stars 0 to 2; counts above five fill all of them, and zero or below fills
		// none.
		for (int i = 0; i < STAR_COUNT; i++) {
			((ImageView) getChildAt(i)).setImageResource(i < count && fill ? R.drawable.star_full_small
					: R.drawable.star_nofull_small);
		}
	}
}
