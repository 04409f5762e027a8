/*
 * Fills a grid of key cells from a list of user keys. Each cell shows the lock name and, when GAP
 * is set, an online or offline badge with matching backgrounds. Views are inflated once for each
 * recycled cell, and their children are held in a ViewHolder stored as the cell's tag. setList
 * swaps the data and redraws.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.RsUsersKeysListResultVO;

import java.util.List;

public class UnLockAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<RsUsersKeysListResultVO.UsersKeys> list;
	
	public UnLockAdapter (Context context,List<RsUsersKeysListResultVO.UsersKeys> list){
		this.list = list;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * Replacing the list redraws the grid through notifyDataSetChanged; getCount reads the list,
	 * so it must not be null.
	 */
	public void setList(List<RsUsersKeysListResultVO.UsersKeys> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RsUsersKeysListResultVO.UsersKeys infoVO=list.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.unlockgrid_item, null);
			viewHolder.iView = (ImageView) convertView.findViewById(R.id.unlock_image);
			viewHolder.state = (TextView) convertView.findViewById(R.id.state);
			viewHolder.textKey=(TextView) convertView.findViewById(R.id.unlock_key);
			viewHolder.rlayout = (RelativeLayout) convertView.findViewById(R.id.rlayout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.textKey.setText(infoVO.getLOCKNAME());
		// When GAP is null, the cell shows no state and no backgrounds, as a new cell does.
		if(infoVO.getGAP() != null){
		// The match is exact and case-sensitive, so only "T" counts as online; any other non-null
		// value, such as "t" or "F", shows offline with the grey circle.
		if(infoVO.getGAP().equals("T")){
			viewHolder.state.setVisibility(View.VISIBLE); // 显示隐藏的view
			viewHolder.state.setText("在线");
			viewHolder.iView.setBackgroundResource(R.drawable.key4);
			viewHolder.rlayout.setBackgroundResource(R.drawable.shape_cricle);
		}else{
			viewHolder.state.setText("不在线");
			// Both branches set the badge visible again, because a recycled cell may have been
			// hidden earlier by a null GAP.
			viewHolder.state.setVisibility(View.VISIBLE);
			viewHolder.iView.setBackgroundResource(R.drawable.key4);
			viewHolder.rlayout.setBackgroundResource(R.drawable.shape_cricle_huise);
		}}else{
			viewHolder.state.setVisibility(View.GONE);
			// Resource id 0 removes any background left over from the cell's earlier use.
			viewHolder.iView.setBackgroundResource(0);
			viewHolder.rlayout.setBackgroundResource(0);
		}
		return convertView;
	}
	
    class ViewHolder {
		TextView textKey;
		TextView state;
		ImageView iView; 
		RelativeLayout rlayout;
	}

}
