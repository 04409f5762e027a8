/*
 * Lists flea-market items from Tiaozao objects and, when the adapter type is 1, shows cancel and
 * finish buttons on each row. getView fills a reused row through a ViewHolder, formats the
 * creation date with DateUtil, and joins the price and condition into one text. Each button gets a
 * new EditDealClickListener carrying the item's RID and an action code. That listener calls back
 * into the owning FleaList's submitEditDeal.
 */
package com.alteto.steward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.activity.FleaList;
import com.alteto.steward.util.DateUtil;
import com.alteto.steward.vo.Tiaozao;

import java.util.List;

/**
 * 跳蚤市场列表：标题、发布时间、描述、价格和新旧程度、浏览人数；type 为 1 时显示取消/完成交易按钮，
 * 点击后交给 FleaList.submitEditDeal 改变商品状态
 */
public class GoodsAdapter extends BaseAdapter {

	/** 交易编辑 的取消和完成*/
	public final int Edit_Deal_Cancel = 1;
	/**
	 * These codes are passed unchanged as the second argument to submitEditDeal, so the receiving
	 * side must use the same numbering.
	 */
	public final int Edit_Deal_Finish = 2;

	private FleaList context;
	private List<Tiaozao> data;
	/**
	 * Only the value 1 shows the edit buttons; any other value hides them.
	 */
	private int type;

	public GoodsAdapter(FleaList context, List<Tiaozao> data, int type) {
		this.context = context;
		this.data = data;
		this.type = type;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.jz_goods_item, parent, false);
			holder = new ViewHolder();
			holder.tvGoodsTitle = (TextView) convertView.findViewById(R.id.tvGoodsTitle);
			holder.tvPublishTime = (TextView) convertView.findViewById(R.id.tvPublishTime);
			holder.tvDescribe = (TextView) convertView.findViewById(R.id.tvDescribe);
			holder.tvPriceNewLevel = (TextView) convertView.findViewById(R.id.tvPriceNewLevel);
			holder.tvBrowsePerson = (TextView) convertView.findViewById(R.id.tvBrowsePerson);
			holder.layEditDeal = convertView.findViewById(R.id.layEditDeal);
			holder.tvCancelDeal = convertView.findViewById(R.id.tvCancelDeal);
			holder.tvFinishDeal = convertView.findViewById(R.id.tvFinishDeal);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Tiaozao goods = data.get(position);
		holder.tvGoodsTitle.setText(goods.getTITLE());
		// The raw CREDATE is first converted by getCommonDate and then passed to getnewdate for
		// display.
		holder.tvPublishTime.setText(DateUtil.getnewdate(DateUtil.getCommonDate(goods.getCREDATE())));
		holder.tvDescribe.setText(goods.getCONTENT());
		// Price and condition share one text; for example, price 20 and condition 九成新 give "20元
		// 九成新".
		holder.tvPriceNewLevel.setText(goods.getPRICE() + "元  " + goods.getOLD());
		holder.tvBrowsePerson.setText(goods.getVIEWS() + "");
		holder.layEditDeal.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
		// The listeners are set even when the buttons are hidden, and they are replaced on every
		// bind so that a reused row never acts on an earlier item's RID.
		holder.tvCancelDeal.setOnClickListener(new EditDealClickListener(goods.getRID(), Edit_Deal_Cancel));
		holder.tvFinishDeal.setOnClickListener(new EditDealClickListener(goods.getRID(), Edit_Deal_Finish));
		return convertView;
	}

	class ViewHolder {
		TextView tvGoodsTitle, tvPublishTime, tvDescribe, tvPriceNewLevel, tvBrowsePerson;
		View layEditDeal, tvCancelDeal, tvFinishDeal;
	}

	/**
	 * Holds the RID and action code captured when the row was bound.
	 */
	class EditDealClickListener implements View.OnClickListener {
		private String rid;
		private int which;

		public EditDealClickListener(String rid, int which) {
			this.rid = rid;
			this.which = which;
		}

		@Override
		public void onClick(View v) {
			context.submitEditDeal(rid, which);
		}
	}
}
