/*
 * Base for dialogs that keeps the creating Context in mContext for subclasses and splits setup
 * into two abstract hooks run during onCreate.
 */
package com.alteto.steward.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 对话框基类：onCreate 中依次调用 initView、initData
 */
public abstract class BaseDialog extends Dialog {

	protected Context mContext;

	public BaseDialog(Context context) {
		super(context);
		mContext = context;
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	protected abstract void initView();

	protected abstract void initData();

	/**
	 * 设置对话框宽高
	 */
	protected void setWidAndHei(int width, int height) {
		// Values are pixels or a LayoutParams constant such as MATCH_PARENT or WRAP_CONTENT.
		getWindow().setLayout(width, height);
	}
}
