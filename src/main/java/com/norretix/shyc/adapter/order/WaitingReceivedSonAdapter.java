/*
 * Adapts a flat list of Order entries for a ListView that mixes two kinds of rows. Entries flagged
 * as title show a supplier name with a status label, and the rest show one product's name,
 * specification, price and quantity. getItemViewType picks the kind from isTitle, and
 * getViewTypeCount declares two kinds. getView inflates or reuses a row of that kind and keeps its
 * text views in a holder stored as the row's tag.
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

public class WaitingReceivedSonAdapter extends BaseAdapter {

    private List<Order> mOrderList;
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Row kinds returned by getItemViewType. They must stay between 0 and getViewTypeCount minus
     * one.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;


    public WaitingReceivedSonAdapter(List<Order> mOrderList, Context mContext) {
        this.mOrderList = mOrderList;
        this.mContext = mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The list given at construction is used directly and is never replaced.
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
    public View getView(int position, View contentView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // A reused row comes from the same view kind, because ListView recycles rows per type, so
        // its tag holds the matching holder class.
        if (contentView!=null){
            switch (type) {
                case TYPE1:
                    holder1=(ViewHolder1)contentView.getTag();
                    break;
                case TYPE2:
                    holder2=(ViewHolder2)contentView.getTag();
                    break;
            }
        }else{
            switch (type) {
                case TYPE1:
                    contentView=layoutInflater.inflate(R.layout.order_list_item_store,null);
                    holder1=new ViewHolder1();
                    holder1.storeName=(TextView)contentView.findViewById(R.id.store_name);
                    holder1.stause=(TextView)contentView.findViewById(R.id.stause);
                    contentView.setTag(holder1);
                    break;
                case TYPE2:
                    contentView=layoutInflater.inflate(R.layout.adapter_son_allorder,null);
                    holder2=new ViewHolder2();
                    holder2.name = (TextView) contentView.findViewById(R.id.name);//名字
                    holder2.weight = (TextView) contentView.findViewById(R.id.weight);//规格
                    holder2.price = (TextView) contentView.findViewById(R.id.price);//价格
                    holder2.count = (TextView) contentView.findViewById(R.id.count);//数量
                    contentView.setTag(holder2);
                    break;
            }
        }


        switch (type) {
            case TYPE1://供应商
                // Status codes are strings. Codes 0 to 3 get red text, and 2 and 3 share the same
                // label. Codes 4 and 5, and unknown codes, set only the label and leave the
                // current text color as it is.
                switch (mOrderList.get(position).getStatus()){
                    case "0":
                        holder1.stause.setText("待提交订单");
                        holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                        break;
                    case "1":
                        holder1.stause.setText("待付款");
                        holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                        break;
                    case "2":
                        holder1.stause.setText("待发货");
                        holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                        break;
                    case "3":
                        holder1.stause.setText("待发货");
                        holder1.stause.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                        break;
                    case "4":
                        holder1.stause.setText("待收货");
                        break;
                    case "5":
                        holder1.stause.setText("已完成");
                        break;
                    default:
                        // Unknown codes clear the label rather than leave the previous row's text.
                        holder1.stause.setText("");
                        break;
                }
                holder1.storeName.setText(mOrderList.get(position).getProvider_name());
                break;
            case TYPE2://商品

                holder2.name.setText(mOrderList.get(position).getProduct_name());
                holder2.weight.setText(mOrderList.get(position).getSpecifications());
                // Price and unit are joined with a slash, so a price of 12.5 with unit 斤 shows as
                // ￥12.5/斤.
                holder2.price.setText("￥" + mOrderList.get(position).getPrice() + "/" + mOrderList.get(position).getPrice_unit());
                // Count and unit are joined with no space, so a count of 3 with unit 箱 shows as
                // x3箱.
                holder2.count.setText("x" + mOrderList.get(position).getCount()+mOrderList.get(position).getUnit());
                break;
        }

        return contentView;
    }

    @Override
    public int getItemViewType(int position) {
        // Title entries become store rows, and every other entry becomes a product row.
        if (mOrderList.get(position).isTitle()){
            return TYPE1;
        }
        return TYPE2;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values, TYPE1 and TYPE2, that getItemViewType can return.
        return 2;
    }

    class ViewHolder1{
        TextView storeName,stause;
    }

    class ViewHolder2{
        TextView name,weight,price,count;

    }
}
