/*
 * Shows the items of one order, with one adapter_son_allorder_new row per Item, caching each row's
 * views in a ViewHolder kept in the row tag. Prices come from the item's unit price passed through
 * CommonUtil.fenToYuan and multiplied by quantities. When an item has a count unit, amounts are
 * scaled by its unit ratio. The integer status passed to the constructor is shared by all rows,
 * and actual weight and price are shown only when it is 4, 6 or 10.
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
import com.norretix.shyc.bean.beannew.OrderListDetailBeanNew;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

/**
 * 功能：商品详情的适配器
 */
public class SonListAdapterNew extends BaseAdapter {


    class ViewHolder {
        TextView name;// 商品名称
        TextView price;// 价格
        TextView count;// 购买数量
        TextView count2;// 购买数量
        LinearLayout ll_actual_des;
        TextView actual_weight;//实际重量
        TextView actual_price;//实际金额
        TextView expect_weight;//预估重量
        TextView expect_price;//预估金额
        ImageView product_img;// 图片

        TextView tv_skuName;
        LinearLayout linerExpect;

        ImageView iv_replenishment;
        ImageView iv_addGoods;//is_patch

        ImageView iv_gif;

        //差额
        TextView cha;
    }

    private int status;

    private List<OrderListDetailBeanNew.Item> mOrderList;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public SonListAdapterNew(List<OrderListDetailBeanNew.Item> detailBeanList, int status, Context context ) {

        mOrderList = detailBeanList;
        this.status = status;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mOrderList.size();
    }

    @Override
    public Object getItem(int i) {
        return mOrderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = layoutInflater.inflate(R.layout.adapter_son_allorder_new, viewGroup, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.price = (TextView) view.findViewById(R.id.price);
            viewHolder.count = (TextView) view.findViewById(R.id.count);
            viewHolder.count2 = (TextView) view.findViewById(R.id.count2);
            viewHolder.ll_actual_des = (LinearLayout)view.findViewById(R.id.ll_actual_des);
            viewHolder.actual_weight = (TextView)view.findViewById(R.id.actual_weight);
            viewHolder.actual_price = (TextView)view.findViewById(R.id.actual_price);
            viewHolder.expect_weight = (TextView)view.findViewById(R.id.expect_weight);
            viewHolder.expect_price = (TextView)view.findViewById(R.id.expect_price);
            viewHolder.product_img = (ImageView) view.findViewById(R.id.product_img);
            viewHolder.tv_skuName = (TextView) view.findViewById(R.id.tv_skuName);
            viewHolder.linerExpect = (LinearLayout) view.findViewById(R.id.linerExpect);
            viewHolder.iv_replenishment = (ImageView) view.findViewById(R.id.iv_replenishment);
            viewHolder.iv_addGoods = (ImageView) view.findViewById(R.id.iv_addGoods);
            viewHolder.iv_gif = (ImageView) view.findViewById(R.id.iv_gif);
            viewHolder.cha = (TextView) view.findViewById(R.id.cha);
            view.setTag(viewHolder);
        }
        OrderListDetailBeanNew.Item item=mOrderList.get(i);
        String groups="";
        // Tags are joined with a space after each one, so tags A and B give "A B " with a trailing
        // space. An empty tag list gives empty text.
        for(int j=0;j<item.getGroup_tags().size();j++){
                groups += item.getGroup_tags().get(j) + " ";
        }
        viewHolder.tv_skuName.setText(groups);
        CommonUtil.loadFromWebNew(viewHolder.product_img, item.getImage());
        viewHolder.name.setText(item.getFullname());
        //单价
        viewHolder.price.setText("¥ " + CommonUtil.fenToYuan(item.getUnit_price() + "") + "/" + item.getUnit());
        //顾客下单数量 判断下单单位，有则取下单单位，无取unit单位
        if(TextUtils.isEmpty(item.getCount_unit())){
            // With no count unit, quantities are in the pricing unit itself. The estimated weight
            // equals the amount, and the estimated price is the amount times the converted unit
            // price: amount 3 and a converted price of 2.5 give 7.5 before getDoubleStr formats
            // it.
            viewHolder.count.setText("x " + item.getAmount() + item.getUnit());
            //预估重量 预估金额
            viewHolder.expect_weight.setText("预估重量: " + item.getAmount() + item.getUnit());
            // Double.valueOf parses the string returned by fenToYuan, so that string must be
            // numeric or NumberFormatException is thrown.
            viewHolder.expect_price.setText("预估金额: ¥" + CommonUtil.getDoubleStr(item.getAmount() * Double.valueOf(CommonUtil.fenToYuan(item.getUnit_price() + ""))));
            // The actual block is reset to hidden on every bind, then shown again only for status
            // 4, 6 or 10.
            viewHolder.ll_actual_des.setVisibility(View.GONE);
            if(status == 4 || status == 6 || status == 10
                    ){
                viewHolder.ll_actual_des.setVisibility(View.VISIBLE);
                // A non-zero price_count is used as the actual quantity in the pricing unit, and
                // zero falls back to count. The actual price is that quantity times the converted
                // unit price.
                if(item.getPrice_count() != 0){
                    viewHolder.actual_weight.setText(CommonUtil.getDoubleStr(item.getPrice_count()) + item.getUnit());
                    viewHolder.actual_price.setText("¥" + CommonUtil.getDoubleStr(item.getPrice_count() * Double.valueOf(CommonUtil.fenToYuan(item.getUnit_price() + ""))));
                }else{
                    //实际重量 实际金额
                    viewHolder.actual_weight.setText(item.getCount() + item.getUnit());
                    viewHolder.actual_price.setText("¥" + CommonUtil.getDoubleStr(item.getCount() * Double.valueOf(CommonUtil.fenToYuan(item.getUnit_price() + ""))));
                }
            }
        }else{
            // With a count unit, the order quantity is shown in that unit and converted by
            // unit_ratio. Amount 2 and ratio 0.5 give an estimated weight of 1.0 in the pricing
            // unit, priced as 1.0 times the converted unit price.
            viewHolder.count.setText("x " + item.getAmount() + item.getCount_unit());
            //预估重量 预估金额
            viewHolder.expect_weight.setText("预估重量: " + CommonUtil.getDoubleStr(item.getAmount() * item.getUnit_ratio()) + item.getUnit());
            viewHolder.expect_price.setText("预估金额: ¥" + CommonUtil.getDoubleStr(item.getAmount() * item.getUnit_ratio() * Double.valueOf(CommonUtil.fenToYuan(item.getUnit_price() + ""))));
            viewHolder.ll_actual_des.setVisibility(View.GONE);
            if(status == 4 || status == 6 || status == 10
                    ){
                viewHolder.ll_actual_des.setVisibility(View.VISIBLE);
                if(item.getPrice_count() != 0){
                    viewHolder.actual_weight.setText(CommonUtil.getDoubleStr(item.getPrice_count()) + item.getUnit());
                    viewHolder.actual_price.setText("¥" + CommonUtil.getDoubleStr(item.getPrice_count() * Double.valueOf(CommonUtil.fenToYuan(item.getUnit_price() + ""))));
                }else{
                    //实际重量 实际金额 按下单单位显示
                    viewHolder.actual_weight.setText(CommonUtil.getDoubleStr(item.getCount()) + item.getCount_unit());
                    // The fallback shows the count in the count unit but prices it as count times
                    // unit_ratio in the pricing unit. For example, count 4 and ratio 0.5 are
                    // priced as 2 pricing units.
                    viewHolder.actual_price.setText("¥" + CommonUtil.getDoubleStr(item.getCount() * item.getUnit_ratio() * Double.valueOf(CommonUtil.fenToYuan(item.getUnit_price() + ""))));
                }
            }

        }

        return view;
    }
}
