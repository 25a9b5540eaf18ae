/*
 * Shows delivery time slots as start-end text. Which slot is selected lives in each bean's checked
 * flag, not in the adapter, so callers change the flags and then call setTypeList or
 * notifyDataSetChanged to redraw. A checked slot gets red text, a visible marker image and a light
 * gray background. Every other slot gets dark gray text, a hidden marker and a white background.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.cart_new.DispatchTimeBean;

import java.util.List;

public class ChooseTransTimeListAdapter extends BaseAdapter {
    /**
     * Held by reference and may be null, in which case getCount is zero.
     */
    List<DispatchTimeBean> typeList;
    public void setTypeList(List<DispatchTimeBean> type_list) {
        this.typeList = type_list;
        // The list is not copied, so changes the caller makes to it show up on the next redraw.
        notifyDataSetChanged();
    }

    public ChooseTransTimeListAdapter(List<DispatchTimeBean> typeList) {
        this.typeList = typeList;

    }

    @Override
    public int getCount() {
        return typeList==null?0:typeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Null-safe only for a null list; the position must still be in range.
        return typeList==null?null:typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with the application context and no parent; the holder stored in the tag
            // lets recycled rows skip the lookups below.
            convertView = LayoutInflater.from(MainApplication.getAppContext()).inflate(
                    R.layout.choose_trans_time_recy_item, null);
            holder.tvTime =  convertView.findViewById(R.id.tv_time);
            holder.img = convertView.findViewById(R.id.img);
            holder.liner_contain=convertView.findViewById(R.id.liner_contain);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves a recycled row showing its previous slot and colours.
        DispatchTimeBean item = typeList.get(position);
        if (item!=null){
            // For example, a start of 09:00 and an end of 12:00 display as 09:00-12:00.
            holder.tvTime.setText(item.getDispatch_start()+"-"+item.getDispatch_end());
            // Each branch sets text colour, marker visibility and background together, so a
            // recycled row cannot keep the look of a previously checked slot.
            if (!item.isChecked()){
                holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.black_666666));
                holder.img.setVisibility(View.GONE);
                holder.liner_contain.setBackgroundColor(MainApplication.getAppContext().getResources().getColor(R.color.white));
            }else {
                holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                holder.img.setVisibility(View.VISIBLE);
                holder.liner_contain.setBackgroundColor(MainApplication.getAppContext().getResources().getColor(R.color.gray_f5f5f5));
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
