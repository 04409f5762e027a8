/*
 * Lists points records, one RsJifen.Jifen per row, showing source type, mark and creation time.
 * getView reuses rows through a ViewHolder that caches the three text views, and setList swaps in
 * a new list and refreshes the view.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.RsJifen;

import java.util.List;

/**
 * 积分记录列表适配器：积分来源、积分描述、创建时间
 */
public class JifenListAdapter extends BaseAdapter {

	private Context context;
	private List<RsJifen.Jifen> list;

	public JifenListAdapter(Context context, List<RsJifen.Jifen> list) {
		this.context = context;
		this.list = list;
	}

	public void setList(List<RsJifen.Jifen> list) {
		this.list = list;
		// The caller's list is kept as is, so passing null makes the next getCount throw.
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.jifen_item, parent, false);
			holder = new ViewHolder();
			// The layout ids do not match the holder fields: title shows SRCTYPE, jifen shows MARK
			// and time shows CREDATE.
			holder.srctype = (TextView) convertView.findViewById(R.id.title);
			holder.mark = (TextView) convertView.findViewById(R.id.jifen);
			holder.credate = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RsJifen.Jifen jifen = list.get(position);
		holder.srctype.setText(jifen.getSRCTYPE());
		holder.mark.setText(jifen.getMARK());
		holder.credate.setText(jifen.getCREDATE());
		return convertView;
	}

	class ViewHolder {
		TextView srctype;
		TextView mark;
		TextView credate;
	}
}
