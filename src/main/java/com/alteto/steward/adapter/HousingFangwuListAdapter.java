/*
 * Shows rooms as cells labelled with their UNITNO. The context and list are protected so that the
 * payment subclass can reuse them, and setList swaps the data and refreshes the grid.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.RsHousingRoom;

import java.util.List;

/**
 * 房屋（房间）网格适配器：显示房号
 */
public class HousingFangwuListAdapter extends BaseAdapter {

	protected Context context;
	/**
	 * The list must not be null, because getCount reads its size.
	 */
	protected List<RsHousingRoom.HousingRoom> list;

	public HousingFangwuListAdapter(Context context, List<RsHousingRoom.HousingRoom> list) {
		this.context = context;
		this.list = list;
	}

	public void setList(List<RsHousingRoom.HousingRoom> list) {
		// Only the reference is stored, not a copy, so later changes to the caller's list appear
		// after the next refresh.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.housing_fangwu_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getUNITNO());
		return convertView;
	}
}
