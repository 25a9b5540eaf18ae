/*
 * Shows a flat list of Order items in which each item is either a store header row or a goods row,
 * both drawn from the same inflated layout. getView reuses a recycled row when one is given,
 * taking its ViewHolder from the view tag; otherwise it inflates a new row and attaches a holder.
 * fillValue then sets which half of the layout is visible and fills that half from the order at
 * that position. Only the header at position 0 shows the status label.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.order.Order;

import java.util.List;

/**
 * 功能：订单列表adapter
 */
public class FinshOrderAdapter extends BaseAdapter {

    private List<Order> mOrderList;
    private Context mContext;
    public FinshOrderAdapter(List<Order> mOrderList, Context mContext) {
        this.mOrderList = mOrderList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView carries its holder in the tag set when it was first inflated, so the
     * cast below holds only for views this adapter created.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.waiting_received_sonlayout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position,holder);
        return convertView;
    }

    private void fillValue(int positon,ViewHolder holder) {
        Order order = mOrderList.get(positon);
        // Header rows show the store block and hide the goods block. Both visibilities are set on
        // every call, so a recycled row never keeps the layout of the previous item.
        if (order.isTitle()) {

            holder.rlStore.setVisibility(View.VISIBLE);
            holder.llGood.setVisibility(View.GONE);
            // Codes 0 and 1 give one label and 2 and 3 another, all coloured red. Codes 4 and 5
            // set only the text. Any other code, null included, clears the text.
            if (positon == 0) {
                holder.stause.setVisibility(View.VISIBLE);
                if ("0".equals(mOrderList.get(positon).getStatus())) {
                    holder.stause.setText("待付款");
                    holder.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                }else if ("1".equals(mOrderList.get(positon).getStatus())) {
                    holder.stause.setText("待付款");
                    holder.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                } else if ("2".equals(mOrderList.get(positon).getStatus())) {
                    holder.stause.setText("待发货");
                    holder.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                } else if ("3".equals(mOrderList.get(positon).getStatus())) {
                    holder.stause.setText("待发货");
                    holder.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                } else if ("4".equals(mOrderList.get(positon).getStatus())) {
                    holder.stause.setText("待收货");
                } else if ("5".equals(mOrderList.get(positon).getStatus())) {
                    holder.stause.setText("已完成");
                } else {
                    holder.stause.setText("");
                }
            }else{
                holder.stause.setVisibility(View.GONE);
            }
            holder.storeName.setText(order.getProvider_name());
            // Returning here keeps header rows out of the goods-field code below.
            return;
        }
        holder.rlStore.setVisibility(View.GONE);
        holder.llGood.setVisibility(View.VISIBLE);
        holder.name.setText(mOrderList.get(positon).getProduct_name());
        holder.weight.setText(mOrderList.get(positon).getSpecifications());

        // Price reads as the yuan sign, price, a slash and the price unit. Count has no separator,
        // so count 3 and unit kg give x3kg.
        holder.price.setText("￥" + mOrderList.get(positon).getPrice() + "/" + mOrderList.get(positon).getPrice_unit());
        holder.count.setText("x" + mOrderList.get(positon).getCount() + mOrderList.get(positon).getUnit());
    }

    class ViewHolder {
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.stause)
        TextView stause;
        @BindView(R.id.rl_store)
        RelativeLayout rlStore;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.weight)
        TextView weight;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.ll_good)
        LinearLayout llGood;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
