/*
 * A two-button dialog that hands a stored list position to a listener: the edit button calls
 * goEditWindow and the other calls deleteChoiceData. setPosition and setOnCheckedChanged must be
 * called before a button is clicked.
 */
package com.alteto.steward.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alteto.steward.R;

/**
 * 长按列表项弹出：编辑 / 删除
 */
public class EditAndDelDialog extends Dialog implements View.OnClickListener {
	/**
	 * Passed back unchanged; it is 0 if setPosition is never called.
	 */
	private int position;
	private onEditCheckedChanged listener;

	public EditAndDelDialog(Context context, int theme, int index) {
		super(context, theme);
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setOnCheckedChanged(onEditCheckedChanged listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_editordel_layout);
		findViewById(R.id.input_edit).setOnClickListener(this);
		findViewById(R.id.sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the callback, so any window the listener opens is not covered by this
		// dialog.
		dismiss();
		// Any click that is not input_edit, which here means sure, deletes.
		if (v.getId() == R.id.input_edit) {
			listener.goEditWindow(position);
		} else {
			listener.deleteChoiceData(position);
		}
	}

	public interface onEditCheckedChanged {
		void goEditWindow(int position);

		void deleteChoiceData(int position);
	}
}
