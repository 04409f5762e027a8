/*
 * Extends the room-grid adapter for the payment screen. It reuses the parent's list, count and
 * setList, and replaces getView with a layout that also shows whether the room has a bill.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.RsHousingRoom;

import java.util.List;

/**
 * 缴费房间网格适配器：房号，是否已有账单（HASBILL 为 "Y"）
 */
public class HousingFangwuJiaofeiListAdapter extends HousingFangwuListAdapter {

	public HousingFangwuJiaofeiListAdapter(Context context, List<RsHousingRoom.HousingRoom> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.housing_fangwu_jiaofei_item, parent, false);
		}
		RsHousingRoom.HousingRoom room = list.get(position);
		// Only the exact string "Y" counts as having a bill; null or any other value gives the
		// unbilled text and background.
		boolean hasBill = "Y".equals(room.getHASBILL());
		((TextView) convertView.findViewById(R.id.name)).setText(room.getUNITNO());
		((TextView) convertView.findViewById(R.id.state)).setText(hasBill ? "已出账单" : "未出账单");
		// The background is set on every bind so that a reused cell never keeps the previous
		// room's state.
		convertView.setBackgroundResource(hasBill ? R.drawable.room_select1 : R.drawable.room_unselect1);
		return convertView;
	}
}
