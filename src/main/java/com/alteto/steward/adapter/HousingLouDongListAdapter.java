/*
 * Lists buildings by BLOCKNAME and highlights the one at index with a white background and the
 * selected text colour. setList resets the selection to the first building. setIndex only records
 * the new position, so the caller must refresh the list for the highlight to move.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.RsHousingMaintain;

import java.util.List;

/**
 * 楼栋列表适配器：选中的楼栋高亮
 */
public class HousingLouDongListAdapter extends BaseAdapter {

	private Context context;
	private List<RsHousingMaintain.HousingMaintain> list;
	/**
	 * An index outside the list highlights no row.
	 */
	private int index = 0;// 选中的楼栋

	public HousingLouDongListAdapter(Context context, List<RsHousingMaintain.HousingMaintain> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * 新的楼栋列表，选中回到第一栋（调用方随后加载第一栋的房间）
	 */
	public void setList(List<RsHousingMaintain.HousingMaintain> list) {
		this.list = list;
		index = 0;
		notifyDataSetChanged();
	}

	public void setIndex(int index) {
		// No refresh happens here; rows repaint only on the next notifyDataSetChanged or redraw.
		this.index = index;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.housing_loudong_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(list.get(position).getBLOCKNAME());
		boolean selected = position == index;
		// Background and text colour are both set for every row, so a reused row loses any earlier
		// highlight.
		name.setBackgroundResource(selected ? R.color.white : R.color.sale_left_bg);
		name.setTextColor(context.getResources().getColor(selected ? R.color.sale_left_select_text_color : R.color.sale_left_text_color));
		return convertView;
	}
}
