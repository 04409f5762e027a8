/*
 * Shows one PaymentDetail per row: the fee type description, the rate, the quantity, and the total
 * prefixed with a yuan sign. A row is reused when the list view passes one back, and the four text
 * views are looked up by id on each bind.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.PaymentDetail;

import java.util.List;

/**
 * 账单明细适配器：费用名称、费率、数量、金额
 */
public class BillDetailsAdapter extends BaseAdapter {

	private Context context;
	private List<PaymentDetail> list;

	public BillDetailsAdapter(Context context, List<PaymentDetail> list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.bill_details_item, parent, false);
		}
		// Rate and quantity become text by concatenation with an empty string, so whatever the
		// getters return is shown in its string form.
		PaymentDetail detail = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(detail.getFEETYPE_DEC());
		((TextView) convertView.findViewById(R.id.feilv)).setText("" + detail.getFEERATE());
		((TextView) convertView.findViewById(R.id.count)).setText("" + detail.getQUANTITY());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + detail.getFEETOTAL());
		return convertView;
	}
}
