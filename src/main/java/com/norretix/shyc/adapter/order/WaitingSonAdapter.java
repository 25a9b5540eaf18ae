/*
 * Fills a nested list with an order's rows, where each Order is either a store title row or a
 * product row according to isTitle(). getView reuses or inflates the layout for the row's type,
 * keeps a ViewHolder in the view's tag and writes that row's fields. Only the title row at
 * position 0 shows an order status label, mapped from the status code to text; later title rows
 * hide that label. Product rows show name, specification, unit price and count.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.order.Order;

import java.util.List;

public class WaitingSonAdapter extends BaseAdapter {
    /**
     * Returned by getItemViewType, so both must stay between 0 and getViewTypeCount()-1, which
     * ListView uses to pick a recycle pool.
     */
    private final int TYPE1 = 0;//ViewHolder1
    private final int TYPE2 = 1;//ViewHolder2

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference and indexed on every call, so it must not be null.
     */
    private List<Order> mOrderList;


    public WaitingSonAdapter(List<Order> list, Context context) {
        mOrderList = list;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int mType = getItemViewType(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // A reused convertView always matches mType, because ListView keeps one pool per view
        // type, so the tag cast never mixes holder kinds.
        if (convertView != null) {
            switch (mType) {
                case TYPE1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        } else {
            switch (mType) {
                case TYPE1:
                    convertView = layoutInflater.inflate(R.layout.order_list_item_store, null);
                    holder1 = new ViewHolder1();
                    holder1.storeName = (TextView) convertView.findViewById(R.id.store_name);
                    holder1.stause = (TextView) convertView.findViewById(R.id.stause);
                    convertView.setTag(holder1);
                    break;
                case TYPE2:
                    convertView = layoutInflater.inflate(R.layout.adapter_son_allorder, null);
                    holder2 = new ViewHolder2();
                    holder2.name = (TextView) convertView.findViewById(R.id.name);
                    holder2.weight = (TextView) convertView.findViewById(R.id.weight);
                    holder2.price = (TextView) convertView.findViewById(R.id.price);
                    holder2.count = (TextView) convertView.findViewById(R.id.count);
                    convertView.setTag(holder2);
                    break;
            }
        }
        switch (mType) {
            case TYPE1:
                // The status label appears only on the first row and reads that row's status. On
                // other title rows it is set to GONE, so it takes no space.
                if (position==0){
                    // A switch on a String calls hashCode on it, so the status must not be null.
                    // Codes 0 to 3 are colored red, and 2 and 3 share the label 待发货. Codes 4 and 5
                    // set no color, and any other code shows an empty label.
                    switch (mOrderList.get(position).getStatus()) {
                        case "0":
                            holder1.stause.setText("待提交订单");
                            holder1.stause.setVisibility(View.VISIBLE);
                            holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                            break;
                        case "1":
                            holder1.stause.setVisibility(View.VISIBLE);
                            holder1.stause.setText("待付款");
                            holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                            break;
                        case "2":
                            holder1.stause.setVisibility(View.VISIBLE);
                            holder1.stause.setText("待发货");
                            holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                            break;
                        case "3":
                            holder1.stause.setVisibility(View.VISIBLE);
                            holder1.stause.setText("待发货");
                            holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                            break;
                        case "4":
                            holder1.stause.setVisibility(View.VISIBLE);
                            holder1.stause.setText("待收货");
                            break;
                        case "5":
                            holder1.stause.setVisibility(View.VISIBLE);
                            holder1.stause.setText("已完成");
                            break;
                        default:
                            holder1.stause.setVisibility(View.VISIBLE);
                            holder1.stause.setText("");
                            break;
                    }
                }else {
                    holder1.stause.setVisibility(View.GONE);
                }

                // The store name is written for every title row, whatever its position.
                holder1.storeName.setText(mOrderList.get(position).getProvider_name());
                break;
            case TYPE2:
                holder2.name.setText(mOrderList.get(position).getProduct_name());
                holder2.weight.setText(mOrderList.get(position).getSpecifications());
                // Price and unit join with a slash, e.g. 12 and kg give ￥12/kg. Count and unit
                // join directly, e.g. 3 and box give x3box.
                holder2.price.setText("￥" + mOrderList.get(position).getPrice() + "/" + mOrderList.get(position).getPrice_unit());
                holder2.count.setText("x" + mOrderList.get(position).getCount() + mOrderList.get(position).getUnit());
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds, title and product, matching TYPE1 and TYPE2.
        return 2;// 返回具体item的类型项数目
    }

    @Override
    public int getItemViewType(int position) {
        if (mOrderList.get(position).isTitle()) {
            return TYPE1;
        } else {
            return TYPE2;
        }
    }

    class ViewHolder1 {
        TextView storeName;
        TextView stause;
    }

    class ViewHolder2 {
        TextView name;
        TextView weight;
        TextView price;
        TextView count;
    }
}
