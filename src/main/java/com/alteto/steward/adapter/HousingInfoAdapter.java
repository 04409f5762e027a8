/*
 * Lists the residents of a room, one HousingRoomInfo per row, showing user name, mobile number and
 * resident type description. A row is reused when offered, and the three text views are looked up
 * by id on each bind.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.RsHousingRoomInfo;

import java.util.List;

/**
 * 房间住户列表适配器：用户名、手机、住户类型
 */
public class HousingInfoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Set only at construction and with no setter, so the caller must notify the adapter after
	 * changing this list in place.
	 */
	private List<RsHousingRoomInfo.HousingRoomInfo> list;

	public HousingInfoAdapter(Context context, List<RsHousingRoomInfo.HousingRoomInfo> list) {
		this.context = context;
		this.list = list;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.housing_fangwu_info_item, parent, false);
		}
		RsHousingRoomInfo.HousingRoomInfo info = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(info.getUSERNAME());
		((TextView) convertView.findViewById(R.id.phone)).setText(info.getMOBILE());
		((TextView) convertView.findViewById(R.id.state)).setText(info.getUSERTYPE_DESC());
		return convertView;
	}
}
