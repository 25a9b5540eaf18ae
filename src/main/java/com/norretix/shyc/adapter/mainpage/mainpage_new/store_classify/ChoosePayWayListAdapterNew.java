/*
 * Same payment option list as ChoosePayWayListAdapter, but for PayWayBeanNew items and with
 * selection styling only. getView reuses rows through a ViewHolder stored in the view tag and
 * colors each row from isChecked, with no online-pay greying.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.beannew.PayWayBeanNew;

import java.util.List;

public class ChoosePayWayListAdapterNew extends BaseAdapter{
	private List<PayWayBeanNew> typeList;

	public ChoosePayWayListAdapterNew(List<PayWayBeanNew> typeList){
		this.typeList = typeList;
	}

	/**
	 * Stores the caller's list by reference and redraws; a null list gives getCount 0 and getItem
	 * null.
	 */
	public void setTypeList(List<PayWayBeanNew> typeList){
		this.typeList = typeList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return typeList == null ? 0 : typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return typeList == null ? null : typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Views are looked up only when a row is first inflated; reused rows get them from the tag
		// set below.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.choose_trans_time_recy_item, null);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.liner_contain = (LinearLayout) convertView.findViewById(R.id.liner_contain);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		PayWayBeanNew type = typeList.get(position);
		// A null entry leaves a reused row showing whatever option it last displayed.
		if(type != null){
			viewHolder.tvTime.setText(type.getName());
			// Each branch sets text color, icon visibility and background together, so recycled
			// rows never mix styles.
			if(!type.isChecked()){//未选中
				viewHolder.tvTime.setTextColor(MainApplication.getAppResources().
						getColor(R.color.black_666666));
				viewHolder.img.setVisibility(View.GONE);
				viewHolder.liner_contain.setBackgroundColor(MainApplication.getAppContext().getResources().getColor(R.color.white));
			}else{//选中
				viewHolder.tvTime.setTextColor(MainApplication.getAppResources().
						getColor(R.color.red_e62e34));
				viewHolder.img.setVisibility(View.VISIBLE);
				viewHolder.liner_contain.setBackgroundColor(MainApplication.getAppContext().getResources().getColor(R.color.gray_f5f5f5));
			}
		}
		
		return convertView;
	}
	
	/**
	 * Caches the row's views so reuse needs no repeated findViewById.
	 */
	class ViewHolder{
		TextView tvTime;
		ImageView img;
		LinearLayout liner_contain;
	}
}
