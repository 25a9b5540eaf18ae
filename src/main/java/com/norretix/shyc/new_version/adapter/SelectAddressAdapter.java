/*
 * Lists receive addresses in an AdapterView and highlights at most one row, chosen through
 * setIndex. getView reuses rows through a ViewHolder kept in the view's tag and sets the whole
 * address text. It then picks the icon and text color by comparing the row position with index.
 */
package com.norretix.shyc.new_version.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mine.ReceiveAddressBean;

import java.util.List;

public class SelectAddressAdapter extends BaseAdapter {
    private Context context;
    private List<ReceiveAddressBean> addressBeanList;
    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until setIndex
     * is called.
     */
    private int index = -1;

    public SelectAddressAdapter(Context context, List<ReceiveAddressBean> addressBeanList) {
        this.context = context;
        this.addressBeanList = addressBeanList;
    }

    public void setIndex(int index) {
        this.index = index;
        // Redraws every row so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return addressBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // A recycled view already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_select_address, null);
            holder.iv_addressIcon = (ImageView) view.findViewById(R.id.iv_addressIcon);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ReceiveAddressBean bean = addressBeanList.get(position);

        holder.tv_address.setText(bean.getWhole_address());

        // Both branches set the icon and color because a reused view keeps whatever the previous
        // row drew.
        if (index == position) {
            holder.iv_addressIcon.setImageResource(R.mipmap.icon_red_location);
            holder.tv_address.setTextColor(context.getResources().getColor(R.color.black_4d4d4d));
        } else {
            holder.iv_addressIcon.setImageResource(R.mipmap.address_order);
            holder.tv_address.setTextColor(context.getResources().getColor(R.color.black_999999));
        }

        return view;
    }

    class ViewHolder {
        ImageView iv_addressIcon;
        TextView tv_address;
    }
}
