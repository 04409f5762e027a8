/*
 * Adds nothing to its parent class beyond a two-argument constructor that passes both arguments
 * straight through.
 */
package com.alteto.steward.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表里的圆形图片，同 widget.CircleImageView
 */
public class CircleImageView extends com.alteto.steward.widget.CircleImageView {

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
