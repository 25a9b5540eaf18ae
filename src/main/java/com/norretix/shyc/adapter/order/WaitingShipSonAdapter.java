/*
 * Fills a nested list with one order's rows, where each Order is either a store title row or a
 * product row, chosen by isTitle(). getItemViewType picks the row kind. getView then reuses or
 * inflates the matching layout, keeps its ViewHolder in the view's tag and writes that Order's
 * fields into it. Product rows show name and specification, unit price, count, estimated weight
 * and amount, and an image loaded through CommonUtil.loadFromWeb. The actual weight and amount
 * block is visible only for status 4 or 5. The list given to the constructor is kept as is and
 * read on every call.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.order.Order;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class WaitingShipSonAdapter extends BaseAdapter {
    /**
     * TYPE1 and TYPE2 are what getItemViewType returns, and ListView requires them to lie between
     * 0 and getViewTypeCount()-1, here 0 and 1, to choose a recycle pool.
     */
    private final int TYPE1 = 0;//ViewHolder1
    private final int TYPE2 = 1;//ViewHolder2

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference and indexed by getCount, getItem and getView, so it must not be null.
     */
    private List<Order> mOrderList;


    public WaitingShipSonAdapter(List<Order> list, Context context) {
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
        // ListView hands back a convertView only from the pool of the same view type, so the tag
        // already holds the holder kind that matches mType.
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
                    // Storing the holder as the tag lets a later reuse of this view skip the
                    // findViewById lookups.
                    convertView.setTag(holder1);
                    break;
                case TYPE2:
                    convertView = layoutInflater.inflate(R.layout.adapter_son_allorder, parent, false);
                    holder2 = new ViewHolder2();
                    holder2.name = (TextView) convertView.findViewById(R.id.name);
                    holder2.price = (TextView) convertView.findViewById(R.id.price);
                    holder2.count = (TextView) convertView.findViewById(R.id.count);
                    holder2.ll_actual_des = (LinearLayout) convertView.findViewById(R.id.ll_actual_des);
                    holder2.actual_weight = (TextView) convertView.findViewById(R.id.actual_weight);
                    holder2.actual_price = (TextView) convertView.findViewById(R.id.actual_price);
                    holder2.expect_weight = (TextView) convertView.findViewById(R.id.expect_weight);
                    holder2.expect_price = (TextView) convertView.findViewById(R.id.expect_price);
                    holder2.product_img= (ImageView) convertView.findViewById(R.id.product_img);
                    convertView.setTag(holder2);
                    break;
            }
        }
        // At this point exactly one of holder1 or holder2 is set, the one matching mType.
        switch (mType) {
            case TYPE1:
                holder1.storeName.setText(mOrderList.get(position).getProvider_name());
                break;
            case TYPE2:
                // Name and specification are joined by four spaces, e.g. name A with spec B shows
                // as "A    B".
                holder2.name.setText(mOrderList.get(position).getProduct_name() + "    " + mOrderList.get(position).getSpecifications());
                // Price and price unit are joined with a slash, e.g. 12 and kg give ¥12/kg.
                holder2.price.setText("¥" + mOrderList.get(position).getPrice() + "/" + mOrderList.get(position).getPrice_unit());
                holder2.count.setText("x " + mOrderList.get(position).getCount() + mOrderList.get(position).getUnit());
                //预估重量和价格
                holder2.expect_weight.setText("预估重量: " + mOrderList.get(position).getEstimate_weight() +mOrderList.get(position).getPrice_unit());
                // The estimated weight above reuses the price unit, e.g. 2.5 with kg gives "预估重量:
                // 2.5kg".
                holder2.expect_price.setText("预估金额: ¥" + mOrderList.get(position).getEstimate_price());
                //图片的加载
                CommonUtil.loadFromWeb(holder2.product_img,mOrderList.get(position).getPic_url());

                //实际重量和价格
                if (mOrderList.get(position).getStatus().equals("4") || mOrderList.get(position).getStatus().equals("5")) {
                    // Status 4 or 5 shows the actual weight and amount. Any other status hides the
                    // block with INVISIBLE, which keeps its space, so rows keep one height. Both
                    // branches set visibility, so a reused row never keeps an earlier row's state.
                    // getStatus() must not be null for product rows, because equals is called on
                    // it.
                    holder2.ll_actual_des.setVisibility(View.VISIBLE);
                    holder2.actual_weight.setText("实际重量: " + mOrderList.get(position).getReal_weight()+mOrderList.get(position).getPrice_unit());
                    holder2.actual_price.setText("¥" + mOrderList.get(position).getReal_price());
                } else {
                    holder2.ll_actual_des.setVisibility(View.INVISIBLE);
                }

                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two type constants, since ListView keeps one recycle pool per type.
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
    }

    class ViewHolder2 {
        TextView name;
        TextView price;//价格
        TextView count;//数量
        ImageView product_img;//商品图片
        LinearLayout ll_actual_des;
        TextView actual_weight;
        TextView actual_price;

        TextView expect_weight;//预估重量
        TextView expect_price;//预估价格


    }
}
