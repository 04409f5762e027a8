/*
 * A two-button delete dialog: the index given at construction picks the warning text, setPosition
 * records which item is at stake, and tapping sure dismisses the dialog and then calls the
 * listener with that position. Any index other than 3 shows the binding text.
 */
package com.alteto.steward.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alteto.steward.R;

/**
 * 删除确认框：index 2 删除住户绑定，3 删除活动；确定后回调 getChoiceData(position)
 */
public class CommonHintDialog extends Dialog implements View.OnClickListener {
	private int index;
	private int position;
	private onCheckedChanged listener;

	public CommonHintDialog(Context context, int theme, int index) {
		super(context, theme);
		this.index = index;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setOnCheckedChanged(onCheckedChanged listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_detele_layout);
		((TextView) findViewById(R.id.warn_content)).setText(index == 3 ? "确定删除该活动吗？" : "确定删除该住户绑定吗？");
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissed first on either button, so cancel does nothing more than close the dialog.
		dismiss();
		if (v.getId() == R.id.sure) {
			// The listener must be set before the user taps sure; position stays 0 unless
			// setPosition was called.
			listener.getChoiceData(position);
		}
	}

	public interface onCheckedChanged {
		void getChoiceData(int position);
	}
}
