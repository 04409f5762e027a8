/*
 * Creates the drawable, installs it in the activity's action bar, and lets callers drive and keep
 * its offset; onSaveInstanceState writes the offset into the bundle and syncState reads it back.
 */
package com.alteto.steward.widget.materialmenu;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * 把 MaterialMenuDrawable 设为 ActionBar 的 home 图标，并随抽屉滑动变形
 */
public class MaterialMenuIcon {
	private static final String STATE_KEY = "material_menu_icon_offset";
	private final MaterialMenuDrawable drawable;

	public MaterialMenuIcon(Activity activity, int color, MaterialMenuDrawable.Stroke stroke) {
		drawable = new MaterialMenuDrawable(activity, color, stroke);
		ActionBar actionBar = activity.getActionBar();
		// setHomeAsUpIndicator exists from API 18, so older releases show the drawable as the app
		// icon instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			actionBar.setHomeAsUpIndicator(drawable);
		} else {
			actionBar.setIcon(drawable);
		}
	}

	public void setTransformationOffset(MaterialMenuDrawable.AnimationState state, float offset) {
		drawable.setTransformationOffset(state, offset);
	}

	/** 恢复 onSaveInstanceState 保存的偏移 */
	public void syncState(Bundle savedInstanceState) {
		// A null bundle, as on a first start, leaves the offset at 0, the three-line shape.
		if (savedInstanceState != null) {
			drawable.setTransformationOffset(MaterialMenuDrawable.AnimationState.BURGER_ARROW,
					savedInstanceState.getFloat(STATE_KEY));
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putFloat(STATE_KEY, drawable.getTransformationOffset());
	}
}
