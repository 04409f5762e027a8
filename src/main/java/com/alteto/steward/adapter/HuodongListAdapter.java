/*
 * Binds a list of Huodong records to list rows, filling text fields, the time range, address, fee,
 * an avatar image and a like icon for each row. Each row keeps a ViewHolder in its tag, so
 * recycled rows skip the view lookups. The like TextView's tag holds the shown icon's resource id
 * as a string, and the click handler compares that tag to switch between the liked and unliked
 * icon and to move the shown count by one. Like and comment actions are reported through the
 * listener set with setListener, so setListener must be called before a click arrives.
 */
package com.alteto.steward.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.view.CircleImageView;
import com.alteto.steward.vo.Huodong;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HuodongListAdapter extends BaseAdapter{

private List<Huodong> list;
	private LayoutInflater inflater;
	/**
	 * Opaque state returned by ImageLoadUtils.initImageLoad; it is handed back unchanged on each
	 * loadImage call.
	 */
	private Object[] imageLoadObj;
	private Context context;
	private onHuodongListAdapterListener listener;

	/**
	 * Both icon ids are set in the constructor, and their string forms double as the like view's
	 * tag so a click can tell which icon is showing.
	 */
	private int  unlikedIcon = 0;
	private int likedIcon = 0;
	/**
	 * Shared by every bind and overwritten each time; it only carries the icon between loading it
	 * and attaching it.
	 */
	private Drawable drawable = null;
	 
	/**
	 * Read once from preferences under the key "USERID" when the adapter is built, so a later
	 * change to that preference is not seen here.
	 */
	private String userId;
	/**
	 * Keeps the caller's list reference and redraws; a null list simply shows no rows.
	 */
	public void setList(List<Huodong> list){
		this.list = list;
		notifyDataSetChanged();
	}
	
	public HuodongListAdapter(Context mContext){
		context = mContext;
		inflater = LayoutInflater.from(mContext);
		imageLoadObj = ImageLoadUtils.initImageLoad(mContext);
	
		unlikedIcon = R.drawable.dianzan_icon;
		likedIcon = R.drawable.yidianzan_icon;
		userId = PrefrenceUtils.getStringUser("USERID",mContext);
	}
	
	@Override
	public int getCount() {
		return (list == null ? 0 : list.size());
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Huodong record, so callers must look the record up
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Row views are cached in a ViewHolder stored as the view's tag, so recycled rows skip the
		// findViewById lookups.
		ViewHolder blurb;
		Huodong infoVO = null;
		if(convertView == null){
			blurb = new ViewHolder();
			convertView = inflater.inflate(R.layout.huodong_item, null);
			blurb.circleimageview = (CircleImageView) convertView.findViewById(R.id.iv_huodong);
			blurb.title = (TextView) convertView.findViewById(R.id.title);
			blurb.date = (TextView) convertView.findViewById(R.id.date);
			blurb.publish_content = (TextView) convertView.findViewById(R.id.publish_content);
			blurb.dianzan = (TextView) convertView.findViewById(R.id.dianzan);
			blurb.pinglun = (TextView) convertView.findViewById(R.id.pinglun);
			blurb.publish_activitytime = (TextView) convertView.findViewById(R.id.publish_activitytime);
			blurb.publish_activityarea = (TextView) convertView.findViewById(R.id.publish_activityarea);
			blurb.publish_activitymoney = (TextView) convertView.findViewById(R.id.publish_activitymoney);
			blurb.publish_publisharea = (TextView) convertView.findViewById(R.id.publish_publisharea);
			convertView.setTag(blurb);
		}else {
			blurb = (ViewHolder) convertView.getTag();
		}
		
		if("".equals(infoVO) || infoVO == null){
			// The record is read and every field rewritten on each bind, so a recycled row never
			// keeps the previous row's text.
			infoVO = list.get(position);
			
			blurb.title.setText(infoVO.getAC_NAME());
			blurb.date.setText(infoVO.getCREDATE());
			blurb.publish_content.setText(infoVO.getCONTENT());
			blurb.pinglun.setText(infoVO.getCOMMENTCOUNT()+"");
			blurb.dianzan.setText(infoVO.getLIKECOUNT()+"");
			// Each date passes through getText, e.g. "x-y-z" becomes "x年y月z日" on both sides of the
			// "~".
			blurb.publish_activitytime.setText("活动时间:" + getText(infoVO.getSTARTTIME()) + " ~ " + getText(infoVO.getENDTIME()));
			blurb.publish_activityarea.setText("活动地点:" + infoVO.getADDR());
			blurb.publish_activitymoney.setText("费用￥" + infoVO.getFEE());
			
			// A non-empty image address is loaded asynchronously into the avatar; otherwise the
			// default user picture is set as its background.
			if (infoVO.getSHOPIMAGE() != null && !"".equals(infoVO.getSHOPIMAGE())) 
				ImageLoadUtils.loadImage(imageLoadObj, infoVO.getSHOPIMAGE(), blurb.circleimageview);
			else 
				blurb.circleimageview.setBackgroundResource(R.drawable.user);
			
			int  likeStatus = 0;
			// ISLIKE is concatenated to a string, so this test always passes and likeStatus always
			// takes the item's flag.
			if((infoVO.getISLIKE()+"") !=  null  &&  !"".equals(infoVO.getISLIKE()+""))
				likeStatus = infoVO.getISLIKE();
			
			// Only 0 and 1 match; any other flag leaves the icon and tag from the recycled row in
			// place.
			switch (likeStatus) {
				case 0:
					drawable = context.getResources().getDrawable(unlikedIcon);
					// setCompoundDrawables draws with the drawable's own bounds, so without
					// setBounds the icon would have zero size and not appear.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					blurb.dianzan.setCompoundDrawables(drawable, null, null, null);
					blurb.dianzan.setTag(unlikedIcon+"");
				break;
				case 1:
					drawable = context.getResources().getDrawable(likedIcon);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					blurb.dianzan.setCompoundDrawables(drawable, null, null, null);
					blurb.dianzan.setTag(likedIcon+"");
				break;
				
			}
		}
		
		return convertView;
	}
	
	public void setListener(onHuodongListAdapterListener listener) {
		this.listener = listener;
	}

	public interface onHuodongListAdapterListener{
		/**
		 * For a like click, text is the like view's new tag (an icon id string); for a sent
		 * comment it is the comment text.
		 */
		void getChoiceData(int position,View view,String text);
	}
	
	/**
	 * 监听
	 */
	private class MyOnClicklistener implements OnClickListener{
		
		private ViewHolder blurb;
		private int position;
		
		public MyOnClicklistener(int position, ViewHolder blurb) {
			this.position=position;
			this.blurb=blurb;
		}
		
		@Override
		public void onClick(View v) {
			
			System.out.println("CommunityEventsAdapter:v"+v);
			switch (v.getId()) {
				case R.id.pinglun:
					startComeent(blurb, v, position);
				break;
				case R.id.dianzan:
					Drawable drawable = null;
					// The count comes from the row's text, so it must be a plain integer or
					// parseInt throws NumberFormatException.
					int showcounts = Integer.parseInt(blurb.dianzan.getText().toString());
					String tag = String.valueOf(blurb.dianzan.getTag());
					if(tag != null){
					    // Unliked switches to liked and adds one (5 becomes 6); liked switches
					    // back and subtracts one (5 becomes 4).
					    if(tag.equals(unlikedIcon+"")) {
						   drawable = context.getResources().getDrawable(likedIcon);
						   blurb.dianzan.setTag(likedIcon+"");
						   showcounts++;
					     } else if(tag.equals(likedIcon+"")) {
						   drawable = context.getResources().getDrawable(unlikedIcon);
						   showcounts--;
						   blurb.dianzan.setTag(unlikedIcon+"");
					      }
					      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						  blurb.dianzan.setCompoundDrawables(drawable, null, null, null);
						  blurb.dianzan.setText(showcounts+"");
						  }
					      // The tag passed on is the state after the toggle, so the listener
					      // learns the new like state by comparing it with the two icon ids.
					      listener.getChoiceData(position, v, blurb.dianzan.getTag()+"");
					
				break;
			}
			
		}

		/**
		 * 评论
		 */
		@SuppressWarnings("deprecation")
		private void startComeent(final ViewHolder blurb,View view,final int position) {
			
			
			// Focusable lets the edit field take typing; the background together with
			// outside-touchable lets a touch outside dismiss the popup.
			final PopupWindow pop = new PopupWindow();//popupWindow浮动下拉框	
			View views = LayoutInflater.from(context).inflate(R.layout.cf_activity_comment, null);
			final EditText circleEt = (EditText) views.findViewById(R.id.circleEt);//评论
			RelativeLayout layout = (RelativeLayout) views.findViewById(R.id.parent);//顶层布局
			final LinearLayout ll_popup = (LinearLayout) views.findViewById(R.id.ll_popup);//弹出框布局
			
			// 我们需要设置一个弹出框的宽高
			pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			pop.setBackgroundDrawable(new BitmapDrawable());
			pop.setFocusable(true);//加上内容才可以点击事件
			pop.setOutsideTouchable(true);//点击其他区域都有效所以没让其他申明
			pop.setContentView(views);//设置view
	
			/** 
			 *自定义：android进入动画弹出，默认从下面弹起，点击编辑框显示软键盘，发送显示它内容 
			 */
			ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.activity_translate_in));//弹对应动画
			// Anchored to the bottom of the window that holds the clicked view, spanning its full
			// width.
			pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);//将pop窗口显示在矩形的底部
		
		    //开启定时器 自动软件盘键盘
			final Timer timer = new Timer();
			// The keyboard toggle is delayed 200 ms so the popup and its edit field are on screen
			// first; it toggles, so an open keyboard would be closed. The timer's thread then ends.
			timer.schedule(new TimerTask() {
				public void run() {
					InputMethodManager inputManager = (InputMethodManager) context
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputManager.toggleSoftInput(0,
							InputMethodManager.HIDE_NOT_ALWAYS);// 切换软键盘状态，如果当前是已弹出状态，则隐藏；如果当前是未弹出状态，则显示
					timer.cancel();
				}
			}, 200);
				
			/**
			 * 发送
			 */
			TextView	sendTv = (TextView) views.findViewById(R.id.sendTv);//确认
			sendTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String content = circleEt.getText().toString();
					// Empty text only shows a toast and leaves the popup open for another try.
					if(content.equals("")){
						ToastUtil.showMessage(context, "评论内容不能为空");
					}else {
						// The listener gets the text first; then the shown comment count is parsed
						// and raised by one ("3" becomes "4") before the popup closes.
						listener.getChoiceData(position,v,content);
						blurb.pinglun.setText((Integer.parseInt(blurb.pinglun.getText().toString())+1)+"");//评论++
						pop.dismiss();
						ll_popup.clearAnimation();
					}
				}
			});
					
		}
		
	}
	
	class ViewHolder{
		CircleImageView circleimageview;
		TextView title;
		TextView date;
		TextView publish_content;
		TextView pinglun;
		TextView dianzan;
		TextView publish_activitytime;
		TextView publish_activityarea;
		TextView publish_activitymoney;
		TextView publish_publisharea;
	}
	
	
	/**
	 * Splits on "-" and adds 年, 月, 日 to the parts in order; input without "-" returns null, and
	 * input must be non-null with at most three parts, since a fourth part would run past the
	 * suffix array.
	 */
	private String getText(String strttime){
		String strMsg = null;
		String [] strings = {"年","月","日"};
		if(strttime.contains("-")){
			String [] str = strttime.split("\\-");
			for(int x = 0; x < str.length; x++){
				if(strMsg == null)
					strMsg = str[x] + strings[x];
				
				else
					strMsg += str[x] + strings[x];
			}
		}
		return strMsg;
	}
}
