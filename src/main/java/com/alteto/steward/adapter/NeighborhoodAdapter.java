/*
 * Binds neighborhood posts into rows: a status label and badge chosen by state code, thumbnails
 * built from a comma-separated image name list, the type text, a creation time formatted by
 * DateUtil, the content and a view count. The list comes from the constructor or setInfoList, and
 * a null or empty list shows a "没有信息" toast instead of binding. MyClickListener turns a click into
 * a callback with the Integer position kept in the clicked view's tag. EditDealClickListener
 * records its row in the public position field before showing a confirm dialog chosen by button
 * id.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.steward.R;
import com.alteto.steward.util.CommonUtils;
import com.alteto.steward.util.DateUtil;
import com.alteto.steward.view.ItemFourThumbnailView;
import com.alteto.steward.view.MultiImageView;
import com.alteto.steward.vo.Neighbornhoodinfo;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodAdapter extends BaseAdapter{

	private Context context;
	private static final String tag = "NeighborhoodAdapter";
	public List<Neighbornhoodinfo> infoList ;
	
	/** 帮助编辑 的取消和下线*/
	public final int Edit_Deal_Cancel = 1;
	public final int Edit_Deal_Finish = 2;
	/**
	 * Written by EditDealClickListener just before its dialog opens, so it holds the row of the
	 * last such click.
	 */
	public int position;
	private MyClickListener mListener;
	
	
	public NeighborhoodAdapter (Context mContext){
		this.context = mContext;
	}

	/**
	 * 构造函数
	 * @param context
	 * @param data
	 */
	public NeighborhoodAdapter(Context context,List<Neighbornhoodinfo> data) {
		this.infoList = data;
		this.context = context;
	}
	
	
	public void setInfoList(List<Neighbornhoodinfo> list){
		this.infoList = list;
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return infoList == null ? 0 : infoList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Neighbornhoodinfo record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			convertView =LayoutInflater.from(context).inflate(R.layout.neighborhoodcircle_info_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mTag = (TextView) convertView.findViewById(R.id.neighborhood_tag);
			viewHolder.mType = (TextView) convertView.findViewById(R.id.neighborhood_select_type);//类型
			viewHolder.mViews = (TextView) convertView.findViewById(R.id.neighborhood_times);//浏览次数
			viewHolder.mPublisharea = (TextView) convertView.findViewById(R.id.neighborhood_area);//小区名
			viewHolder.publishDate = (TextView) convertView.findViewById(R.id.neighborhood_showdate);//日期
			viewHolder.mState = (TextView) convertView.findViewById(R.id.neighborhood_state);//状态
			viewHolder.severalThumbnail = (ItemFourThumbnailView) convertView.findViewById(R.id.neighborhood_severalThumbnailView);//图片
			viewHolder.multiimageview = (MultiImageView) convertView.findViewById(R.id.neighorhood_multiimageview);
			viewHolder.mContent = (TextView) convertView.findViewById(R.id.neighborhood_content);//内容
			
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
			
			/*
			 * 设置相应的值
			 */
				if(infoList != null &&  infoList.size() != 0){
					Neighbornhoodinfo info = infoList.get(position);
					
					if(info !=null && !"".equals(""+info) ){
						
						String mstateTag = info.getSTATE();
						viewHolder.mState.setTag(mstateTag);
						
						System.out.println("MyHelp:adapter:info"+info);
						
						// The tag has just been set to the state, so this passes whenever the
						// state is non-null, which also keeps the String switch below from
						// throwing on null.
						if(viewHolder.mState.getTag()!=null && viewHolder.mState.getTag().equals(mstateTag)){
							// S and E share the same label and badge; an unknown code keeps the
							// recycled row's text and background, but the text color is still set.
							switch (info.getSTATE()) {
								case "A":
									viewHolder.mState.setText("等待帮助");
									viewHolder.mState.setBackgroundResource(R.drawable.shapewaiting);
								break;
								case "H":
									viewHolder.mState.setText("帮助中...");
									viewHolder.mState.setBackgroundResource(R.drawable.shapehelping);
								break;
								case "S":
									viewHolder.mState.setText("成功帮助");
									viewHolder.mState.setBackgroundResource(R.drawable.shapehelped);
								break;
								case "C":
									viewHolder.mState.setText("已撤销...");
									viewHolder.mState.setBackgroundResource(R.drawable.shape_huise);
								break;
								case "E":
									viewHolder.mState.setText("成功帮助");
									viewHolder.mState.setBackgroundResource(R.drawable.shapehelped);
								break;
							}
							viewHolder.mState.setTextColor(context.getResources().getColor(R.color.hongdou_themetext_color));
						}
						
						String publishTime;
						System.out.println("NeiGhborhood:info.getIMAGES():"+info.getIMAGES()+"================="+position);
				        
				        //处理图片
						String strimage=info.getIMAGES();
						if(strimage !=null && !"".equals(strimage)){
							// Each name gets a fixed server image path prefix, e.g. "a.jpg,b.jpg"
							// gives two addresses; "," splits to an empty array, so the list is
							// empty and the thumbnails are hidden.
							String[] paths = strimage.split(",");
							List<String> photos = new ArrayList<>();
							for(String string : paths)
								photos.add("http://203.0.113.10:9007/images/"+string);
							if(photos != null && photos.size() > 0){
								viewHolder.severalThumbnail.setVisibility(View.VISIBLE);
								// Thumbnails are laid out with the view's own MAX_WIDTH limit.
								viewHolder.severalThumbnail.setList(photos, ItemFourThumbnailView.MAX_WIDTH);
							}else viewHolder.severalThumbnail.setVisibility(View.GONE);
					    }else viewHolder.severalThumbnail.setVisibility(View.GONE);
						
						//设置类型
						viewHolder.mType.setText(info.getTYPE_DESC());
					
						//设置时间
						publishTime = DateUtil.getnewdate(info.getCREDATE());
						viewHolder.publishDate.setText(publishTime);
						
						//设置内容
						viewHolder.mContent.setText(info.getCONTEXT());
						//设置浏览次数
						if(info.getVIEWS() != null && !"".equals(info.getVIEWS())){
							viewHolder.mViews.setText(info.getVIEWS());
						}else viewHolder.mViews.setText("0");
					}else Toast.makeText(context, "没有信息", 300).show();//没有信息
					
				}
				else {
					Toast.makeText(context, "没有信息", 300).show();
				}
				return convertView;
	}
	
	class ViewHolder{
		TextView mTag;
		TextView mPublisharea;
		TextView mViews;
		ItemFourThumbnailView severalThumbnail;//多张图片
		TextView mType;
		TextView mState;
		TextView publishDate;
		TextView mContent;
		MultiImageView multiimageview;
	}


	/**
	 * The clicked view's tag must hold an Integer position: another type throws
	 * ClassCastException, and a null tag throws on unboxing.
	 */
	public abstract static class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			myOnClick((Integer) v.getTag(), v);
		}
		public abstract void myOnClick(int position, View v);
	}
	
	class EditDealClickListener implements View.OnClickListener{
		private int pos;

		public EditDealClickListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View v) {
			// The position is stored before the dialog opens so the row is known when the dialog
			// is answered; ids other than the three cases below do nothing.
			position = pos;
			switch (v.getId()) {
				case R.id.neighborhood_help:
					CommonUtils.showInfoNoticeDialog(context, "您确定要提供？");
				break;
				case R.id.helpdismiss:
					CommonUtils.showInfoNoticeDialog(context, "您确定要再次创建本次帮助？");
				break;
				case R.id.helpcomplete:
					CommonUtils.showInfoNoticeDialog(context, "本次评价打分");
				break;
			}
		}
	}
}
