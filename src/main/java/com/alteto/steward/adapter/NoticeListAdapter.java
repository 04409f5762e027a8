/*
 * Turns a list of Msg notices into list rows. It inflates notice_item once for each recycled row
 * and keeps the row's text views in a ViewHolder stored as the row's tag. getView binds the title,
 * date, HTML remark and view count for each position, and setList swaps the data and redraws. A
 * nested click listener raises the shown view count and opens the details screen for that notice.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.activity.GongGao_Details;
import com.alteto.steward.vo.Msg;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	private List<Msg> list;
	
	/**
	 * Replacing the list triggers a redraw through notifyDataSetChanged. The one-argument
	 * constructor leaves the list null and getCount reads it, so setList must run before the
	 * adapter is shown.
	 */
	public void setList(List<Msg> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	public NoticeListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	public NoticeListAdapter(Context context,List<Msg> list) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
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
		ViewHolder viewHolder;
		Msg infoVO=list.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.notice_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.notice_title);
			viewHolder.date = (TextView) convertView.findViewById(R.id.notice_showdate);
			viewHolder.content = (TextView) convertView.findViewById(R.id.notice_content);
			viewHolder.notice_seetimes=(TextView) convertView.findViewById(R.id.notice_seetimes);
			viewHolder.notice_seedetails=(TextView) convertView.findViewById(R.id.notice_seedetails);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String strtitle=infoVO.getNOTICETITLE();
		// 给TextView设置Tag
		viewHolder.title.setTag(strtitle);
		// 判断Tag是否被更改，如果没有被更改就设置各项文字内容
		if (viewHolder.title.getTag() != null	&& viewHolder.title.getTag().equals(strtitle)) {
			viewHolder.title.setText(infoVO.getNOTICETITLE());		
			viewHolder.date.setText(infoVO.getCREDATE());		
			// Every "img" substring is rewritten to "text" before parsing, so an img tag becomes
			// an unknown text tag that Html.fromHtml does not draw as an image; plain words
			// containing "img" change too.
			viewHolder.content.setText(Html.fromHtml(infoVO.getREMARK().replaceAll("img", "text"), null, null));
			// Concatenating with an empty string turns the count into text, which the click
			// handler later parses back into a number.
			viewHolder.notice_seetimes.setText(""+infoVO.getVIEWS());
		}
		return convertView;
	}
	class ViewHolder {
     	TextView title;
    		TextView date;
    		TextView content;
    		TextView notice_seetimes;
    		TextView notice_seedetails;
	}
	private class MyOnClikcListenr implements View.OnClickListener{
		ViewHolder viewHolder;
		int position;
		Msg infoVO;
		public MyOnClikcListenr(ViewHolder viewHolder,int position,Msg infoVO) {
			this.viewHolder = viewHolder;
			this.position = position;
			this.infoVO=infoVO;
		}
		@Override
		public void onClick(View v) {
			// The count is read back from the row's text, so that text must hold a plain integer
			// or parseInt throws; for "12" a details click shows and sends "13".
			int showtimes=Integer.parseInt(viewHolder.notice_seetimes.getText().toString());
			switch(v.getId()){
			case R.id.notice_seedetails:
				showtimes++;
				viewHolder.notice_seetimes.setText(""+showtimes);
				// The details screen receives the notice and the raised count, with the count
				// passed as a string extra.
				Intent intent=new Intent(context,GongGao_Details.class);
				intent.putExtra("msg", infoVO);
				intent.putExtra("showtimes", ""+showtimes);
				context.startActivity(intent);
				break;
			}
		}
	}
}
