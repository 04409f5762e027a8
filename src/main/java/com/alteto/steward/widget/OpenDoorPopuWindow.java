/*
 * Full-screen popup that starts a looping door-opening animation as soon as it is constructed,
 * then shows a result and closes itself. Constructing it shows it centred over the anchor's
 * window. The caller later calls stop with a result code and text. stop swaps the image and starts
 * a two-second countdown, and the countdown's onFinish dismisses the popup.
 */
package com.alteto.steward.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alteto.steward.R;

public class OpenDoorPopuWindow extends PopupWindow {
	private Context mContext;
	private View view;// popu布局
	private TextView textVaul;
	AnimationDrawable animation;
	private ImageView imageView1;
	private TimeCountfinish finishtime;

	public OpenDoorPopuWindow(Context mContext, View anchor) {
		this.mContext = mContext;
		view = View.inflate(mContext, R.layout.opendoor_popwindow, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.fade_ins));

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(anchor, Gravity.CENTER, 0, 0);
		initView();
		update();
		// 2000 ms total with 500 ms ticks; onTick does nothing, so only the 2000 ms delay matters,
		// and the timer runs only once stop starts it.
		finishtime = new TimeCountfinish(2000, 500);
	}

	private void initView() {
		textVaul = (TextView) view.findViewById(R.id.textVaul);
		imageView1 = (ImageView) view.findViewById(R.id.imageView1);
		imageView1.setBackgroundResource(R.drawable.opendoor);
		// The background set from R.drawable.opendoor is cast to AnimationDrawable, so that
		// resource must be a frame animation.
		animation = (AnimationDrawable) imageView1.getBackground();
		animation.setOneShot(false);// 不执行一次
		animation.start();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@SuppressLint("NewApi")
	public void stop(int result, String text) {
		animation.stop();
		textVaul.setText(text);
		// Code 1 shows opendoorno and code 2 shows opendoorok; any other code keeps the stopped
		// animation's current frame on screen.
		switch (result) {
		case 1:
			imageView1.setBackground(null);
			imageView1.setBackgroundResource(R.drawable.opendoorno);
			break;
		case 2:
			imageView1.setBackground(null);
			imageView1.setBackgroundResource(R.drawable.opendoorok);
			break;
		default:
			break;
		}
		// 开启计时器
		finishtime.start();
	}

	/**
	 * 步骤 1.让自定义类继承 CountDownTimer 2.复写抽象方法 3.添加属性参数, 后start 启动计时器
	 */
	class TimeCountfinish extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            表示以“开始时间”为中心的未来方向的时间毫秒数 countDownInterval 表示接受 onTick回调的间隔时间。
		 */
		public TimeCountfinish(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		@SuppressLint("ResourceAsColor")
		public void onFinish() {// 计时完毕时触发
			// Goes through the overridden dismiss, which only delegates to PopupWindow.dismiss.
			OpenDoorPopuWindow.this.dismiss();
			finishtime.cancel();
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public void onTick(long millisUntilFinished) {
			// 每隔countDownInterval秒同时会回调一次onTick(long millisUntilFinished)方法
		}
	}
}
