/*
 * Shows the items of one order, one row per OrderDetailBeanNew.Item, using the same
 * recycle-or-inflate ViewHolder pattern as the older detail adapter. Prices arrive as integers and
 * go through CommonUtil.fenToYuan, then are parsed back to double for the arithmetic. Quantities
 * are read in one of two ways, picked per item by whether a count unit is set. For statuses 4, 6
 * and 10 an extra block shows the actual weight and price.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.beannew.OrderDetailBeanNew;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;

public class SonListDetailAdapterNew extends BaseAdapter {

    private ArrayList<OrderDetailBeanNew.Item> mOrderList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Only the values 4, 6 and 10 change the output: they make the actual-weight block visible.
     */
    private int status;

    public SonListDetailAdapterNew(ArrayList<OrderDetailBeanNew.Item> mOrderList, int status, Context mContext){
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v != null) {
            holder = (ViewHolder) v.getTag();
        } else {
            v = layoutInflater.inflate(R.layout.adapter_son_allorder_new, parent, false);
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
        OrderDetailBeanNew.Item info = mOrderList.get(position);
        // The group tags are joined with a space after each one, so ["A","B"] becomes "A B ".
        // getGroup_tags must not return null, or the loop throws.
        String tags = "";
        for (int i = 0; i < info.getGroup_tags().size(); i++) {
            tags += info.getGroup_tags().get(i) + " ";
        }
        holder.tv_skuName.setText(tags);

        CommonUtil.loadFromWebNew(holder.product_img, info.getImage());
        holder.name.setText(info.getFullname());
        // The unit price is turned into a string for fenToYuan. The same conversion is repeated
        // wherever a total is computed below, with Double.valueOf parsing its result.
        holder.price.setText("¥ " + CommonUtil.fenToYuan(info.getUnit_price() + "") + "/" + info.getUnit());
        // With no count unit, amount is already in the pricing unit. The expected price is then
        // amount times the yuan unit price, so an amount of 2 at a parsed price of 3.5 gives 7.0.
        if (TextUtils.isEmpty(info.getCount_unit())) {
            holder.count.setText("x " + info.getAmount() + info.getUnit());
            holder.expect_weight.setText("预估重量: " + info.getAmount() + info.getUnit());
            holder.expect_price.setText("预估金额: ¥" + CommonUtil.getDoubleStr(info.getAmount() * Double.valueOf(CommonUtil.fenToYuan(info.getUnit_price() + ""))));
            // Hidden first and reopened only for the listed statuses, so a recycled row from a
            // status-4 order does not keep the block visible.
            holder.ll_actual_des.setVisibility(View.GONE);
            if (status == 4 || status == 6 || status == 10) {
                holder.ll_actual_des.setVisibility(View.VISIBLE);

                // 实际重量不为0时展示实际重量，否则展示下单数量
                if (info.getPrice_count() != 0) {
                    holder.actual_weight.setText(CommonUtil.getDoubleStr(info.getPrice_count()) + info.getUnit());
                    holder.actual_price.setText("¥" + CommonUtil.getDoubleStr(info.getPrice_count() * Double.valueOf(CommonUtil.fenToYuan(info.getUnit_price() + ""))));
                } else {
                    // Unlike the measured case, the raw count is shown here without getDoubleStr.
                    holder.actual_weight.setText(info.getCount() + info.getUnit());
                    holder.actual_price.setText("¥" + CommonUtil.getDoubleStr(info.getCount() * Double.valueOf(CommonUtil.fenToYuan(info.getUnit_price() + ""))));
                }

            }
        } else {
            // With a count unit, amount is in that unit and unit_ratio converts it to the pricing
            // unit. For example 3 boxes at a ratio of 5 give an expected weight of 15, priced as
            // 15 times the unit price.
            holder.count.setText("x " + info.getAmount() + info.getCount_unit());
            holder.expect_weight.setText("预估重量: " + CommonUtil.getDoubleStr(info.getAmount() * info.getUnit_ratio()) + info.getUnit());
            holder.expect_price.setText("预估金额: ¥" + CommonUtil.getDoubleStr(info.getAmount() * info.getUnit_ratio() * Double.valueOf(CommonUtil.fenToYuan(info.getUnit_price() + ""))));
            holder.ll_actual_des.setVisibility(View.GONE);
            if (status == 4 || status == 6 || status == 10) {
                holder.ll_actual_des.setVisibility(View.VISIBLE);

                // 实际重量不为0时展示实际重量，否则展示下单数量
                if (info.getPrice_count() != 0) {
                    holder.actual_weight.setText(CommonUtil.getDoubleStr(info.getPrice_count()) + info.getUnit());
                    holder.actual_price.setText("¥" + CommonUtil.getDoubleStr(info.getPrice_count() * Double.valueOf(CommonUtil.fenToYuan(info.getUnit_price() + ""))));
                } else {
                    // The fallback shows the count in the count unit but prices it in the pricing
                    // unit. So count × unit_ratio × unit price; 2 boxes at ratio 5 and price 3.5
                    // give 35.0.
                    holder.actual_weight.setText(CommonUtil.getDoubleStr(info.getCount()) + info.getCount_unit());
                    holder.actual_price.setText("¥" + CommonUtil.getDoubleStr(info.getCount() * info.getUnit_ratio() * Double.valueOf(CommonUtil.fenToYuan(info.getUnit_price() + ""))));
                }


            }
        }
        return v;
    }

    class ViewHolder {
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
