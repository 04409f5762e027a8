/*
 * Shows repair requests as rows with a title, a house label built from block, cell and unit, and a
 * state label whose date field and badge background depend on the state code.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.vo.MaintainListment;

import java.util.List;

public class MaintainListAdapter extends BaseAdapter{

private List<MaintainListment> list;

	private Context mContext;
	private LayoutInflater inflater;
	
	/**
	 * 设置列表链表对象
	 * @param list 待设置的链表对象
	 */
	public void setList(List<MaintainListment> list){
		this.list = list;
		notifyDataSetChanged();
	}
	
	public MaintainListAdapter(Context mContext){
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return (list == null ? 0 : list.size());
	}

	@Override
	public Object getItem(int position) {
		// Returns the record itself, so a null list or an out-of-range position throws.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder blurb;
		MaintainListment infoVO;
		if(convertView == null){
			blurb = new ViewHolder();
			convertView = inflater.inflate(R.layout.message_item, null);
			blurb.title = (TextView) convertView.findViewById(R.id.title);
			blurb.date = (TextView) convertView.findViewById(R.id.date);
			blurb.state = (TextView) convertView.findViewById(R.id.state);
			blurb.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(blurb);
		}else {
			blurb = (ViewHolder) convertView.getTag();
		}
		
		infoVO = list.get(position);
		blurb.title.setText(infoVO.getTROUBLETITLE());
		// A null cell name is left out, e.g. block "A", cell null, unit "101" gives "报修房屋：A101室".
		blurb.name.setText("报修房屋：" + infoVO.getBLOCKNAME()+(infoVO.getCELLNAME()==null?"":infoVO.getCELLNAME())+infoVO.getUNITNO()+"室");
		String state = "";
		// A switch on a String throws NullPointerException on null, so every record needs a state
		// code.
		switch (infoVO.getSTATE()) {
		case "N":
			state = "新故障";
			blurb.date.setText(infoVO.getCREDATE());
			blurb.state.setBackgroundResource(R.drawable.shape_cricle);
		break;
		case "S":
			state = "受理";
			blurb.date.setText(infoVO.getDISPATCHTIME());
			blurb.state.setBackgroundResource(R.drawable.shape_cricle);
		break;
		case "W":
			state = "已到场";
			blurb.date.setText(infoVO.getARRIVALTIME());
			blurb.state.setBackgroundResource(R.drawable.shape_cricle);
		break;
		case "D":
			state = "已完工";
			// D, O and P all show the completion date; D and O get the finished badge, the other
			// codes the default one.
			blurb.date.setText(infoVO.getCOMPLETEDATE());
			blurb.state.setBackgroundResource(R.drawable.shapehelped);
			break;
		case "O":
			state = "已确认";
			blurb.date.setText(infoVO.getCOMPLETEDATE());
			blurb.state.setBackgroundResource(R.drawable.shapehelped);
		break;
		case "P":
			state = "重新报修";
			blurb.date.setText(infoVO.getCOMPLETEDATE());
			blurb.state.setBackgroundResource(R.drawable.shape_cricle);
		break;
		// An unknown code clears the label but keeps the date and background left over from the
		// recycled row.
		default:
		break;
	}
		blurb.state.setText(state);
		return convertView;
	}
	
	class ViewHolder{
		TextView title;
		TextView date;
		TextView state;
		TextView name;
	}
}
