/*
 * Shows one menu title per row from a fixed string array; the row count is the array length and
 * each item is its title string.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;

/**
 * 侧边栏菜单适配器，每行显示一个菜单标题
 */
public class MainAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference, so a changed element shows after notifyDataSetChanged.
	 */
	private String[] titles;

	public MainAdapter(Context context, String[] titles) {
		this.context = context;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(titles[position]);
		return convertView;
	}
}
