/*
 * Shows the line items of one order in a list, one row per OrderDetailBean.OrderDetails. getView
 * reuses a recycled row when it can, or inflates a new one and caches its child views in a
 * ViewHolder. It then writes every field of the row from the item. The order status passed to the
 * constructor decides whether the actual-weight block is shown. Per-item flags then set the
 * replenishment, add-goods and after-sale markers.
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
import com.norretix.shyc.bean.beannew.OrderDetailBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class SonListDetailAdapter extends BaseAdapter {

    private List<OrderDetailBean.OrderDetails> mOrderList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Compared only against the strings "4" to "7" in getView. It must not be null, or every
     * getView call throws at status.equals.
     */
    private String status;

    public SonListDetailAdapter(List<OrderDetailBean.OrderDetails> mOrderList,String status,Context mContext){
        this.mOrderList = mOrderList;
        this.status = status;
        this.mContext = mContext;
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
        // The row id is simply the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView was inflated by this method earlier and carries its ViewHolder as
        // its tag, so the findViewById lookups run once per inflated row rather than once per
        // bind.
        View v = convertView;
        ViewHolder holder;
        if(v != null){
            holder = (ViewHolder) v.getTag();
        }else{
            v = layoutInflater.inflate(R.layout.adapter_son_allorder, parent,false);
            holder = new ViewHolder();
            holder.name = (TextView) v.findViewById(R.id.name);
            holder.price = (TextView) v.findViewById(R.id.price);
            holder.count = (TextView) v.findViewById(R.id.count);
            holder.count2 = (TextView) v.findViewById(R.id.count2);
            holder.ll_actual_des = (LinearLayout) v.findViewById(R.id.ll_actual_des);
            holder.actual_weight = (TextView) v.findViewById(R.id.actual_weight);
            holder.actual_price = (TextView) v.findViewById(R.id.actual_price);
            holder.expect_weight = (TextView) v.findViewById(R.id.expect_weight);
            holder.expect_price = (TextView) v.findViewById(R.id.expect_price);
            holder.product_img = (ImageView) v.findViewById(R.id.product_img);
            holder.tv_skuName = (TextView) v.findViewById(R.id.tv_skuName);
            holder.linerExpect = (LinearLayout) v.findViewById(R.id.linerExpect);
            holder.iv_replenishment = (ImageView) v.findViewById(R.id.iv_replenishment);
            holder.iv_addGoods = (ImageView) v.findViewById(R.id.iv_addGoods);
            holder.iv_gif = (ImageView) v.findViewById(R.id.iv_gif);
            holder.tv_afterSaleStatus = (TextView) v.findViewById(R.id.tv_afterSaleStatus);
            holder.cha = (TextView) v.findViewById(R.id.cha);
            v.setTag(holder);
        }
        // Every text and visibility below is written on each bind, in both branches of each if. A
        // recycled row keeps the state of the item it showed before, and skipping a branch would
        // leak that state into this row.
        OrderDetailBean.OrderDetails info = mOrderList.get(position);
        holder.tv_skuName.setText(info.getSku_name());
        holder.name.setText(""+info.getProduct_name());
        // This is the default price label; for statuses 4 to 7 it is replaced further down by the
        // purchase price.
        holder.price.setText("¥ "+info.getSingle_price()+"/"+info.getPrice_unit());
        holder.count.setText("x "+info.getCount()+info.getUnit());
        holder.count2.setText("x "+info.getCount()+info.getUnit());
        holder.expect_weight.setText("预估重量: "+info.getEstimate_weight()+info.getPrice_unit());
        holder.expect_price.setText("预估金额: ¥"+info.getPrice());

        CommonUtil.loadFromWeb(holder.product_img,info.getPic_url());
        // 状态4至7时展示实际重量、实际金额及差额
        if(status.equals("4")||status.equals("5")||status.equals("6")||status.equals("7")){
            holder.ll_actual_des.setVisibility(View.VISIBLE);
            holder.linerExpect.setVisibility(View.VISIBLE);
            holder.actual_weight.setText(info.getReal_weight()+info.getPrice_unit());
            holder.actual_price.setText("¥"+info.getReal_price());
            // The difference is the estimated price minus the real price, both parsed from
            // strings. For example "12.50" and "10.00" give 2.5, passed to getDoubleStr. A null or
            // non-numeric value makes Double.valueOf throw and aborts the bind.
            holder.cha.setText("¥"+CommonUtil.getDoubleStr(Double.valueOf(info.getPrice()) - Double.valueOf(info.getReal_price())));
            holder.price.setText("¥ "+info.getPurchase_price()+"/"+info.getPrice_unit());
        }else{
            holder.ll_actual_des.setVisibility(View.GONE);
            // linerExpect is visible in both branches, so the estimate block always shows; only
            // the actual block depends on status.
            holder.linerExpect.setVisibility(View.VISIBLE);
        }
        // "1" shows the replenishment icon and "2" the gif icon; any other value hides both. The
        // two flagged cases run after the price lines above and overwrite both amounts with ¥0.00.
        // The actual price is overwritten even when its block is hidden.
        if("1".equals(info.getIs_replenishment())){
            holder.iv_replenishment.setVisibility(View.VISIBLE);
            holder.iv_gif.setVisibility(View.GONE);
            holder.expect_price.setText("预估金额: ¥0.00");
            holder.actual_price.setText("¥0.00");
        }else if("2".equals(info.getIs_replenishment())){
            holder.iv_replenishment.setVisibility(View.GONE);
            holder.iv_gif.setVisibility(View.VISIBLE);
            holder.expect_price.setText("预估金额: ¥0.00");
            holder.actual_price.setText("¥0.00");
        }else{
            holder.iv_replenishment.setVisibility(View.GONE);
            holder.iv_gif.setVisibility(View.GONE);
        }
        if("1".equals(info.getIs_patch())){
            holder.iv_addGoods.setVisibility(View.VISIBLE);
        }else{
            holder.iv_addGoods.setVisibility(View.GONE);
        }
        // Only toggles the visibility of the after-sale label; its text comes from the layout.
        if(info.isAfterSale()){
            holder.tv_afterSaleStatus.setVisibility(View.VISIBLE);
        }else{
            holder.tv_afterSaleStatus.setVisibility(View.GONE);
        }
        return v;
    }

    class ViewHolder{
        TextView name;
        TextView price;
        TextView count;
        TextView cha;
        TextView count2;
        LinearLayout ll_actual_des;
        LinearLayout linerExpect;
        TextView actual_weight;
        TextView actual_price;
        TextView expect_weight;
        TextView expect_price;
        ImageView product_img;
        TextView tv_skuName;
        ImageView iv_replenishment;
        ImageView iv_addGoods;
        ImageView iv_gif;
        TextView tv_afterSaleStatus;
    }
}
