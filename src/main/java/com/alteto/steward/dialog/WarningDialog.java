/*
 * Shows a reusable prompt whose body depends on index: 0 hides the body area, 1 shows a message
 * and 2 shows a text field. The setters only store values; initView copies the title and message
 * into the views and picks what is visible. Modes 0 and 1 report yes or no to the onCheckedChanged
 * listener, while mode 2 reports to onCheckedChangedIndex together with the entered text. The
 * matching listener must be set for the mode used, since the buttons and the back key call it
 * directly.
 */
package com.alteto.steward.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.util.ToastUtil;

/**
 * 提示对话框：通用标题、警示或输入提示
 * 
 */
public class WarningDialog extends BaseDialog implements View.OnClickListener {

	private TextView title, sure, cancle;
	private TextView content;
	private String strTitle, strContent;
	private EditText input_content;
	private RelativeLayout rlayout;
	/**
	 * Values other than 0, 1 or 2 make the body area visible without changing the visibility of
	 * the message or the text field, and no button reacts to them.
	 */
	private int index = 0;

	public WarningDialog(Context context) {
		super(context);
	}

	public WarningDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 样式类型，0:通用标题，1:警示，2:输入提示
	 * @param index
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 设置标题内容
	 * @param strTitle
	 */
	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	@Override
	protected void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.warning_dialog);
		title = (TextView) findViewById(R.id.warn_dialog_title);
		sure = (TextView) findViewById(R.id.warn_dialog_sure);
		cancle = (TextView) findViewById(R.id.warn_dialog_cancle);
		rlayout = (RelativeLayout) findViewById(R.id.warn_rlayout);
		content = (TextView) findViewById(R.id.warn_content);
		input_content = (EditText) findViewById(R.id.input_content);
		title.setText(strTitle);
		content.setText(strContent);
		// Example: index 2 shows rlayout, hides the message and shows the input, so strContent is
		// set but not visible.
		if (index == 0) {
			rlayout.setVisibility(View.GONE);
		} else {
			rlayout.setVisibility(View.VISIBLE);

			if (index == 1) {
				content.setVisibility(View.VISIBLE);
				input_content.setVisibility(View.GONE);
			}else if (index == 2) {
				content.setVisibility(View.GONE);
				input_content.setVisibility(View.VISIBLE);
			}

		}
		sure.setOnClickListener(this);
		cancle.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.warn_dialog_cancle:
				// Each branch closes the dialog only after notifying its listener; for any other
				// index the click does nothing and the dialog stays open.
				if (index == 1||index==0) {
					listener.getChoiceData(false);
					dismiss();
				}else if (index == 2) {
					listenerindex.getChoiceDataIndex(false,null);
					dismiss();
				}
				break;
			case R.id.warn_dialog_sure:
				if (index == 1||index==0) {
					listener.getChoiceData(true);
					dismiss();
				}else if(index == 2){
					// Checks run in order: empty input shows a toast, and so does a first
					// character that is a space; in both cases the dialog stays open. Example: "
					// abc" is rejected, "abc " is accepted and passed on as is.
					String strMsg=input_content.getText().toString();
					if (strMsg == null||"".equals(strMsg)) {
						ToastUtil.show(mContext, "请输入标题", 300);
					}else if (" ".equals(strMsg.substring(0, 1))) {
						ToastUtil.show(mContext, "标题第一个字符不能为空格", 300);
					} else {
						listenerindex.getChoiceDataIndex(true,strMsg);
						dismiss();
					}
				}
				break;

			default:
				break;
		}
	}

	private onCheckedChanged listener;

	public  void setOnCheckedChanged(onCheckedChanged listener) {
		this.listener = listener;
	}

	public interface onCheckedChanged {
		void getChoiceData(boolean isSure);
	}

	private onCheckedChangedIndex listenerindex;


	public void setListenerindex(onCheckedChangedIndex listenerindex) {
		this.listenerindex = listenerindex;
	}

	public interface onCheckedChangedIndex {
		void getChoiceDataIndex(boolean isSure,String strMsg);
	}

	/**
	 * 覆写系统实体底部按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key notifies listenerindex in mode 2 and listener in every other mode, then
		// still passes the key to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (index == 2)
				listenerindex.getChoiceDataIndex(false, null);
			else
				listener.getChoiceData(false);
			System.out.println("StallApply:返回键，取消");
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setStrContent(String strContent) {
		this.strContent = strContent;
	}

	@Override
	protected void setWidAndHei(int width, int height) {
		// Only delegates to the base size handling.
		super.setWidAndHei(width, height);
	}
}
