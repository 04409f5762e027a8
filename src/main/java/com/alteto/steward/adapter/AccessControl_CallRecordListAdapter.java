/*
 * Binds each visit-record map to a row with the door-station snapshot, a video link, the picture
 * count, the call duration and the date. getView reuses rows through a ViewHolder and trims every
 * map value. An empty image string means no picture is loaded and the picture is not clickable; an
 * empty video string hides the video link. Tapping the picture opens ImagePagerActivity with just
 * that URL, and tapping the video hands its URI to any app that can view video.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.activity.AccessControl_Record_Activity;
import com.alteto.steward.activity.ImagePagerActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 访问记录列表适配器：门口机抓拍图片（点击看大图）、录像、图片张数、通话时长、日期。
 * 各值末尾带一个空格，没有图片的记录为 " "
 */
public class AccessControl_CallRecordListAdapter extends BaseAdapter {

	/**
	 * Each map must hold image, video, imageNum, time and date, because a missing key makes
	 * toString throw.
	 */
	private List<Map<String, Object>> list;
	private LayoutInflater inflater;
	private AccessControl_Record_Activity activity;
	/**
	 * The pool and main-thread handler from ImageLoadUtils are created once and shared by all
	 * rows.
	 */
	private Object[] imageLoadObj;

	public AccessControl_CallRecordListAdapter(List<Map<String, Object>> list, Context context, AccessControl_Record_Activity activity) {
		this.list = list;
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		imageLoadObj = ImageLoadUtils.initImageLoad(context);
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
			convertView = inflater.inflate(R.layout.accesscontrol_record_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.record_item_image);
			holder.video = (TextView) convertView.findViewById(R.id.record_item_video);
			holder.number = (TextView) convertView.findViewById(R.id.record_item_number);
			holder.time = (TextView) convertView.findViewById(R.id.record_item_time);
			holder.date = (TextView) convertView.findViewById(R.id.record_item_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Map<String, Object> map = list.get(position);
		// Trimming turns the single-space placeholder into an empty string, which the length
		// checks below rely on.
		final String image = map.get("image").toString().trim();
		final String video = map.get("video").toString().trim();
		// Cleared first so that a reused row does not show the previous record's picture while the
		// new one downloads, or when there is none.
		holder.image.setImageDrawable(null);
		if (image.length() > 0) {
			ImageLoadUtils.loadImage(imageLoadObj, image, holder.image);
			holder.number.setText(map.get("imageNum").toString().trim() + "张");
		} else {
			holder.number.setText("无图片");
		}
		// The listener is reset on every bind, so a reused row without an image loses the previous
		// record's click.
		holder.image.setOnClickListener(image.length() == 0 ? null : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImagePagerActivity.startImagePagerActivity(activity, Collections.singletonList(image), 0);
			}
		});
		// The video listener is always set, but for a record with no video the view is hidden and
		// cannot be tapped.
		holder.video.setVisibility(video.length() == 0 ? View.GONE : View.VISIBLE);
		holder.video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(video), "video/*"));
			}
		});
		// The time is shown in seconds; for example "35 " becomes 通话时长：35秒.
		holder.time.setText("通话时长：" + map.get("time").toString().trim() + "秒");
		holder.date.setText(map.get("date").toString().trim());
		return convertView;
	}

	class ViewHolder {
		ImageView image;
		TextView video;
		TextView number;
		TextView time;
		TextView date;
	}
}
