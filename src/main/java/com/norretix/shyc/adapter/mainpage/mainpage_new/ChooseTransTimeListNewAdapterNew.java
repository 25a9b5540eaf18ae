/*
 * Shows delivery slots as a single time string from getTime, using its own row layout, and ignores
 * the note and enabled fields. The checked flag on each bean decides the look: red text with a
 * visible marker, or dark gray text with the marker hidden. getTypeList exposes the same list so a
 * caller can change flags in place before refreshing.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.cart_new.DispatchTimeNewBean;

import java.util.List;

public class ChooseTransTimeListNewAdapterNew extends BaseAdapter {
    List<DispatchTimeNewBean.DispatchTime> typeList;
    public void setTypeList(List<DispatchTimeNewBean.DispatchTime> type_list) {
        this.typeList = type_list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<DispatchTimeNewBean.DispatchTime> getTypeList() {
        return typeList;
    }

    public ChooseTransTimeListNewAdapterNew(List<DispatchTimeNewBean.DispatchTime> typeList) {
        this.typeList = typeList;

    }

    @Override
    public int getCount() {
        return typeList==null?0:typeList.size();
    }

    @Override
    public Object getItem(int position) {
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
            // This layout differs from the one the other time-slot adapters use, and only the time
            // text and marker are looked up.
            convertView = LayoutInflater.from(MainApplication.getAppContext()).inflate(
                    R.layout.choose_trans_time_recy_item_new, null);
            holder.tvTime =  convertView.findViewById(R.id.tv_time);
            holder.img = convertView.findViewById(R.id.img);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the recycled row unchanged.
        DispatchTimeNewBean.DispatchTime item = typeList.get(position);
        if (item!=null){
            holder.tvTime.setText(item.getTime());
            // Both branches set colour and marker visibility so recycled rows do not carry over a
            // previous selection.
            if (!item.isChecked()){
                holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.black_666666));
                holder.img.setVisibility(View.GONE);
            }else {
                holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                holder.img.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
    class ViewHolder{
        TextView tvTime;
        ImageView img;


    }
}
