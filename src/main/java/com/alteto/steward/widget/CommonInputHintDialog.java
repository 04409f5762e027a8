/*
 * Shows a text-entry dialog: onCreate binds the field and both buttons, and tapping sure dismisses
 * it and then hands the index from construction plus the entered text to the listener.
 */
package com.alteto.steward.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.alteto.steward.R;

/**
 * 输入框对话框：确定后回调 getChoiceData(index, 输入的文字)
 */
public class CommonInputHintDialog extends Dialog implements View.OnClickListener {
	private int index;
	private EditText input_edit;
	private onCheckedChanged listener;

	public CommonInputHintDialog(Context context, int theme, int index) {
		super(context, theme);
		this.index = index;
	}

	public void setOnCheckedChanged(onCheckedChanged listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_input_layout);
		// Kept in a field because onClick reads it after the dialog has been dismissed.
		input_edit = (EditText) findViewById(R.id.input_edit);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.sure) {
			// The text goes out as typed and may be empty; the listener must be set before the
			// user taps sure.
			listener.getChoiceData(index, input_edit.getText().toString());
		}
	}

	public interface onCheckedChanged {
		void getChoiceData(int index, String text);
	}
}
