/*
 * Shows a bottom popup of the user's door keys and turns a tap on one into an unlock request. The
 * constructor displays the popup and fetches the keys as request 1. A tap dismisses it, opens an
 * OpenDoorPopuWindow and posts the unlock as request 2. OnResponse tells the two apart by reqId,
 * filling the grid for 1 and finishing the open-door popup for 2.
 */
package com.alteto.steward.popuwindow;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alteto.steward.R;
import com.alteto.steward.activity.Main_Activity;
import com.alteto.steward.adapter.UnLockAdapter;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.RsUsersKeysListResultVO;
import com.alteto.steward.widget.OpenDoorPopuWindow;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 开锁弹窗：列出用户的门禁钥匙，点击钥匙请求开门，开门结果由 OpenDoorPopuWindow 显示
 */
public class Main_UnLockPopuWindow extends PopupWindow implements HttpListener, AdapterView.OnItemClickListener {
	private Main_Activity mContext;
	private View anchor;
	private UnLockAdapter adapter;
	/**
	 * Starts empty, so the grid shows nothing until request 1 succeeds; each successful response
	 * replaces it, and onItemClick reads it by grid position, so it must stay the same list the
	 * adapter shows.
	 */
	private List<RsUsersKeysListResultVO.UsersKeys> list = new ArrayList<RsUsersKeysListResultVO.UsersKeys>();
	private C2BHttpRequest c2BHttpRequest;
	/**
	 * Created on each tap just before the unlock request, so it is set by the time request 2's
	 * response arrives.
	 */
	private OpenDoorPopuWindow openDoorPopuWindow;
	/**
	 * Read once in the constructor; PrefrenceUtils yields "0" when no USERID is saved, and that
	 * value is then sent as is.
	 */
	private String userId;

	public Main_UnLockPopuWindow(Main_Activity mContext, View anchor) {
		this.mContext = mContext;
		this.anchor = anchor;
		View view = View.inflate(mContext, R.layout.unlock_popwindow, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		GridView unlock_gridview = (GridView) view.findViewById(R.id.unlock_gridview);
		adapter = new UnLockAdapter(mContext, list);
		unlock_gridview.setAdapter(adapter);
		unlock_gridview.setOnItemClickListener(this);

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// A non-null background together with focusable and outside-touchable lets a tap outside
		// the popup dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// The popup appears at the bottom edge of the anchor's window as soon as it is built, so
		// callers need no separate show call.
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		update();

		// 获取钥匙列表
		c2BHttpRequest = new C2BHttpRequest(mContext, this);
		userId = PrefrenceUtils.getStringUser("USERID", mContext);
		// The same timestamp string goes into getKey and into TIMESTAMP, so the two values sent
		// belong together.
		String time = System.currentTimeMillis() + "";
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/getUsersKeys.do?USERID=" + userId
				+ "&FKEY=" + c2BHttpRequest.getKey(userId, time) + "&TIMESTAMP=" + time, 1);
	}

	/**
	 * 点击钥匙：关闭钥匙列表，显示开门动画并请求开门
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismissed first so the key list and the open-door popup are not both on screen.
		dismiss();
		openDoorPopuWindow = new OpenDoorPopuWindow(mContext, anchor);
		String time = System.currentTimeMillis() + "";
		RequestParams params = new RequestParams();
		params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, time));
		params.addBodyParameter("TIMESTAMP", time);
		params.addBodyParameter("fromHUser", userId);
		// position indexes list directly, since the grid has no header rows.
		params.addBodyParameter("toHUser", list.get(position).getUCUSERID());
		c2BHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/appSendLock.do", params, 2);
	}

	@Override
	public void OnResponse(String result, int reqId) {
		switch (reqId) {
		case 1:
			RsUsersKeysListResultVO keys = DataPaser.json2Bean(result, RsUsersKeysListResultVO.class);
			// A null parse result shows a network-error toast; "101" is the success code, and any
			// other code shows the server's message.
			if (keys == null) {
				ToastUtil.showMessage(mContext, "网络异常，请稍后重试");
			} else if ("101".equals(keys.getCode())) {
				// Both the field and the adapter get the new list, so list.get(position) in
				// onItemClick matches the tapped cell.
				list = keys.getData();
				adapter.setList(list);
			} else {
				ToastUtil.showMessage(mContext, keys.getMsg());
			}
			break;
		case 2:
			BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
			// Success passes 2 to stop with the server message; any other case passes 1, with a
			// fixed failure text when nothing could be parsed.
			if (model != null && "101".equals(model.getCode())) {
				openDoorPopuWindow.stop(2, model.getMsg());
			} else {
				openDoorPopuWindow.stop(1, model == null ? "开门失败" : model.getMsg());
			}
			break;
		}
	}
}
