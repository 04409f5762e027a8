/*
 * Shows each string in the given list as one settings row, reusing row views when the list view
 * passes them back.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;

import java.util.List;

/**
 * 设置列表适配器，每行显示一项设置的文字（调用方改了列表后自行刷新）
 */
public class SetAdapter extends BaseAdapter {

	/**
	 * The caller's list itself rather than a copy, so adding or removing entries changes getCount
	 * even before the list is refreshed.
	 */
	private List<String> data;
	private Context context;

	public SetAdapter(List<String> data, Context context) {
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.set_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_rela)).setText(data.get(position));
		return convertView;
	}
}
