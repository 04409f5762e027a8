/*
 * Adds nothing to LinearLayout except the constructor used when inflating from a layout with
 * attributes.
 */
package com.alteto.steward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 多图容器（邻里帮忙列表项中占位，代码未向其填图）
 */
public class MultiImageView extends LinearLayout {

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
