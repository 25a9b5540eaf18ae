/*
 * Backs a list of payment options for a BaseAdapter-based view. getView reuses rows through a
 * ViewHolder kept in the view tag and styles each PayWayBean as selected or unselected from
 * isChecked. It then greys the name according to is_exists_online_pay and the option's pay type.
 * setTypeList swaps in a new list and redraws.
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
import com.norretix.shyc.bean.beannew.PayWayBean;

import java.util.List;

public class ChoosePayWayListAdapter extends BaseAdapter{
	private List<PayWayBean> typeList;
	private double reduceNum;
	/**
	 * getView checks this for 0, 1 or 2; any other value leaves the colors as the selection
	 * styling set them.
	 */
	private int is_exists_online_pay;

	public ChoosePayWayListAdapter(List<PayWayBean> typeList, double reduceNum, int is_exists_online_pay){
		this.typeList = typeList;
		this.reduceNum = reduceNum;
		this.is_exists_online_pay = is_exists_online_pay;
	}

	/**
	 * Keeps the caller's list itself, so later edits to it show on the next redraw; null is
	 * allowed and makes getCount return 0.
	 */
	public void setTypeList(List<PayWayBean> typeList){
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
		// A new row gets its three views looked up once and cached in the tag; recycled rows read
		// them back, which relies on every row coming from this same layout.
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
		
		PayWayBean type = typeList.get(position);
		if(type != null){
			viewHolder.tvTime.setText(type.getName());
			// Both branches set text color, icon visibility and background, so a recycled row
			// never keeps the previous option's look.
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
			// These grey checks come after the selection styling and override its text color. For
			// example, is_exists_online_pay 2 with a checked option of pay type "2" first turns
			// red, then grey, while its icon and grey background stay.
			if(is_exists_online_pay == 0){//产品不支持线上支付
				viewHolder.tvTime.setTextColor(MainApplication.getAppResources().
						getColor(R.color.color_ccc));
			}
			if (is_exists_online_pay == 2 && "2".equals(type.getPayType())){//灰暗
				viewHolder.tvTime.setTextColor(MainApplication.getAppResources().
						getColor(R.color.color_ccc));
			}
			if (is_exists_online_pay == 1 && "1".equals(type.getPayType())){//灰暗
				viewHolder.tvTime.setTextColor(MainApplication.getAppResources().
						getColor(R.color.color_ccc));
			}
		}
		
		
		return convertView;
	}
	
	class ViewHolder{
		TextView tvTime;
		ImageView img;
		LinearLayout liner_contain;
	}
}
