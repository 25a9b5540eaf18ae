/*
 * Shows delivery time slots as a start-end range with a note line below it, driven by each bean's
 * checked flag and is_enabled value. A checked slot shows red text on both lines and a visible
 * marker. An unchecked slot shows dark gray text, or light gray when is_enabled is 0, with the
 * marker hidden. getTypeList hands back the same list object, so a caller can flip checked flags
 * in place and then refresh the adapter. Disabled slots differ only in colour here, because the
 * adapter does not override isEnabled and they stay clickable.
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

public class ChooseTransTimeListNewAdapter extends BaseAdapter {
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

    public ChooseTransTimeListNewAdapter(List<DispatchTimeNewBean.DispatchTime> typeList) {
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
            // Uses the same row layout as ChooseTransTimeListAdapter but binds the note view; the
            // container background is never changed in this adapter.
            convertView = LayoutInflater.from(MainApplication.getAppContext()).inflate(
                    R.layout.choose_trans_time_recy_item, null);
            holder.tvTime =  convertView.findViewById(R.id.tv_time);
            holder.img = convertView.findViewById(R.id.img);
            holder.tv_note=convertView.findViewById(R.id.tv_note);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the recycled row's previous content in place.
        DispatchTimeNewBean.DispatchTime item = typeList.get(position);
        if (item!=null){
            holder.tvTime.setText(item.getDispatch_start()+"-"+item.getDispatch_end());
            holder.tv_note.setText(item.getNote());
            if (!item.isChecked()){
                // The default dark colour is set first and the disabled colour after it, so for
                // is_enabled 0 the light gray wins. A checked slot stays red even when disabled,
                // because the enabled test sits only in the unchecked branch.
                holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.black_666666));
                holder.tv_note.setTextColor(MainApplication.getAppResources().getColor(R.color.black_666666));
                if (item.getIs_enabled()==0){//不可点
                    holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.Gray_CCCCCC));
                    holder.tv_note.setTextColor(MainApplication.getAppResources().getColor(R.color.Gray_CCCCCC));
                }

                // Hiding the marker here matters for recycled rows that last showed a checked
                // slot.
                holder.img.setVisibility(View.GONE);
            }else {
                holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                holder.tv_note.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                holder.img.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
    class ViewHolder{
        TextView tvTime;
        ImageView img;
        TextView tv_note;


    }
}
