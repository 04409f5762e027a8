/*
 * Shows workers as name-and-phone rows and lets the user pick at most one of them. pickedPosition
 * holds the single picked position, or -1 when nothing is picked. A name given to the constructor
 * preselects the first matching row that is bound while nothing is picked. getView draws each row
 * and its box state from that slot and attaches a fresh MyClickListener. A click toggles the pick
 * and reports the slot through SimperListviewAdapterListener, which must be set with setSlistener
 * before any row is clicked.
 */
package com.alteto.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.ReJoberInfo;

import java.util.List;

public class SimperListviewAdapter extends BaseAdapter{
	 private SimperListviewAdapterListener slistener;
	public SimperListviewAdapter(Context context) {
		this.context=context;
	}
	
	public SimperListviewAdapter(Context context,List<ReJoberInfo.JoberInfo > list) {
		this.context = context;
		this.list = list;
	}
	public SimperListviewAdapter(Context context,List<ReJoberInfo.JoberInfo > list,String name) {
		this.context=context;
		this.list=list;
		this.selectedName=name;
	}
	private List<ReJoberInfo.JoberInfo > list;
	
	/**
	 * The pick is not reset here, so a recorded position now points into the new list.
	 */
	public void setList(List<ReJoberInfo.JoberInfo > list) {
		this.list = list;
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
	
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if(view==null){
			viewHolder=new ViewHolder();
			view=LayoutInflater.from(context).inflate(R.layout.item, null);
			viewHolder.name=(TextView) view.findViewById(R.id.job_name);
			viewHolder.phone=(TextView) view.findViewById(R.id.job_phone);
			viewHolder.mCheckBox = (CheckBox)view.findViewById(R.id.checkbox);
			viewHolder.rlayout = (RelativeLayout) view.findViewById(R.id.rlayout);
			view.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) view.getTag();
		}
		if(list==null||list.size()==0){
			
		}else{
			ReJoberInfo.JoberInfo joberInfo=list.get(position);
			// The tag is read straight back below, so mposition always equals position and the
			// text and box are bound for every row.
			viewHolder.rlayout.setTag(position);
			int mposition=1;
			if (viewHolder.rlayout.getTag(  ) == null	|| "".equals(viewHolder.rlayout.getTag(  ))) {
				mposition=1;
			}else{
				mposition=(Integer) viewHolder.rlayout.getTag();
			}
			if(mposition==position){
				viewHolder.name.setText("姓名："+joberInfo.getNAME());
				viewHolder.phone.setText("电话："+joberInfo.getPHONE());
				// Each bind sets the box and its tag from the recorded pick, and the click handler
				// uses that tag to decide between select and deselect.
				viewHolder.mCheckBox.setSelected(pickedPosition[0]==position);
				viewHolder.mCheckBox.setTag(String.valueOf(pickedPosition[0]==position));
			}
			// A new listener on each bind ties the click to the holder and position the row shows
			// now, not to those from an earlier use of the recycled view.
			viewHolder.rlayout.setOnClickListener(new MyClickListener(viewHolder,position));
			// A row whose name matches selectedName is recorded as the pick when it is bound while
			// nothing is picked; the name is then spent, so a later deselect holds.
			if(!TextUtils.isEmpty(selectedName)&&selectedName.equals(list.get(position).getNAME())&&pickedPosition[0]==-1){
				pickedPosition[0]=position;
				selectedName=null;
				viewHolder.mCheckBox.setSelected(true);
				viewHolder.mCheckBox.setTag("true");
			}
			else{
				viewHolder.mCheckBox.setSelected(pickedPosition[0]==position);
			}
		}
		return view;
	}
	  class ViewHolder {  
    	 private TextView name;
		 private TextView phone;
		 private CheckBox mCheckBox;
		private RelativeLayout rlayout;
       }  
	
	    private Context context;  
	    /**
	     * There is only one slot, holding the picked position. The same array is handed to the
	     * listener, so the listener also sees later changes to it.
	     */
	    private int[] pickedPosition = { -1};
	    private String selectedName;
	    //初始值为-1  每次选中记录位置 反复点击被选中的清除
	    private class MyClickListener implements View.OnClickListener{
		     private int position;  
		     private ViewHolder viewHolder;
			public MyClickListener(ViewHolder viewHolder,int position){
				this.position = position;
				this.viewHolder = viewHolder;  
			}
			
			@Override
			public void onClick(View v) {
				String ischeck;
				 // The tag string, set on every bind, records whether this row is picked: "false"
				 // leads to a select and "true" to a deselect.
				 ischeck = (String)viewHolder.mCheckBox.getTag();
				switch(v.getId()){
				case R.id.rlayout:
					// Selecting while another row holds the slot shows a one-pick limit toast and
					// returns without calling the listener; with {2}, a click on row 4 changes
					// nothing.
					if (ischeck != null && "false".equals(ischeck)) {
						for (int i = 0; i < pickedPosition.length; i++) {
							if (pickedPosition[0] != -1) {
								ToastUtil.show(context, "最多允许选择1个", 300);
								return;
							}
						}
						viewHolder.mCheckBox.setSelected(true);
						viewHolder.mCheckBox.setTag("true");
						// The slot is free at this point, so clicking row 2 while the slot is {-1}
						// leaves {2}.
						for (int i = 0; i < pickedPosition.length; i++) {
							if (pickedPosition[i] == -1) {
								pickedPosition[i] = position;
								break;
							}
						}
					} else if (ischeck != null && "true".equals(ischeck)) {
						// This is reached only when the tag says picked while the slot is empty;
						// the user is asked to choose a person and the listener is not called.
						for (int i = 0; i < pickedPosition.length; i++) {
							if (pickedPosition[0] == -1) {
								ToastUtil.showMessage(context, "请选择人员");
								return;
							}
						}
						viewHolder.mCheckBox.setSelected(false);
						viewHolder.mCheckBox.setTag("false");
						// Only a slot equal to this position is cleared, so clicking row 2 again
						// turns {2} back into {-1}.
						for (int i = 0; i < pickedPosition.length; i++) {
							if (pickedPosition[i] == position) {
								pickedPosition[i] = -1;
							}
						}
					}
					// Runs after either change, and also when the tag is neither string; a null
					// slistener throws here.
					slistener.getChoiceData(pickedPosition);
					break;
				}
			}
	    }
    public interface SimperListviewAdapterListener {
	    	void getChoiceData(int[] list);
	    }
	    /**
	     * Must be called before the first row click, since every click that reaches the end of
	     * onClick calls the listener.
	     */
	    public void  setSlistener(SimperListviewAdapterListener slistener){
	    	this.slistener = slistener;  
	    }
}
