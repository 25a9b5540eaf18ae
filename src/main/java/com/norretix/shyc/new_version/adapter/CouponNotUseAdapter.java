/*
 * Shows a list of coupons in a RecyclerView, one row per CouponBean in the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and MyViewHolder binds its views
 * through ButterKnife. onBindViewHolder then fills them from the bean: a validity line built from
 * its begin and end times, plus a left badge and two right-hand lines chosen by the integer "type"
 * inside the bean's JSON rule. The flag set through setNeedMargin makes every bound row also get
 * fixed outer margins.
 */
package com.norretix.shyc.new_version.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CouponBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.TimeUtil;

import java.util.List;

public class CouponNotUseAdapter extends RecyclerView.Adapter<CouponNotUseAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CouponBean> beanList;
    private Activity activity;
    private boolean needMargin = false;

    /**
     * The context must be an Activity, because it is cast here and a ClassCastException follows
     * otherwise. The list is kept by reference, so the caller's later edits show once the adapter
     * is notified.
     */
    public CouponNotUseAdapter(Context context, List<CouponBean> datas) {
        mContext = context;
        activity = (Activity) context;
        beanList = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params that suit the
        // parent and leaves attaching it to RecyclerView.
        return new MyViewHolder(inflater.inflate(R.layout.item_coupon_not_use, parent, false));
    }

    /**
     * 为true时，绑定item时在代码中为其设置外边距
     */
    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // When the flag is false, nothing here resets the layout params, so rows keep those from
        // inflation. Margins are 10 dp left and right and 5 dp top, converted to pixels by dip2px.
        // Each bind builds a fresh params object with match-parent width and wrap-content height.
        if (needMargin){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(CommonUtil.dip2px(10),CommonUtil.dip2px(5),CommonUtil.dip2px(10),0);
            holder.liner_contain.setLayoutParams(layoutParams);
        }

        // The three checks below choose the validity line. An end time gives the converted begin
        // and end joined by 至, a begin time alone gives the converted begin followed by 起, and
        // neither hides the line. The first two make the view visible again, since a recycled
        // holder may have had it hidden.
        CouponBean bean = beanList.get(position);
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(bean.getBeginTime()) + "至"
                    + TimeUtil.getStringToDate(bean.getEndTime()));
        }
        if (!TextUtils.isEmpty(bean.getBeginTime()) && TextUtils.isEmpty(bean.getEndTime())) {
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(bean.getBeginTime()) + "起");
        }
        if (TextUtils.isEmpty(bean.getBeginTime()) && TextUtils.isEmpty(bean.getEndTime()))
            holder.right3.setVisibility(View.GONE);

        // With an empty rule, or a type outside 1 to 6, the views below stay cleared so nothing
        // from what the holder last showed remains.
        holder.right1.setText("");
        holder.right2.setText("");
        holder.leftPrice1.setText("");
        holder.leftPrice2.setText("");
        holder.left_layout.setBackgroundResource(0);
        String rule = bean.getRule();
        if (!TextUtils.isEmpty(rule)) {
            // The rule must parse as a JSON object holding an integer "type". Each case reads its
            // amounts as strings, so "max" and "discount" appear exactly as stored.
            JSONObject jsonObject = JSON.parseObject(rule);
            int type = jsonObject.getInteger("type");
            switch (type) {
                // Free-shipping coupon: with max "99" the first line reads "满99元免运费". Only a
                // non-empty "tag" switches the second line to one naming that goods category and
                // the badge subtitle to "限指定商品". The same test decides the wording in cases 2 to
                // 4.
                case 1:
                    //免运费券
                    String max = jsonObject.getString("max");
                    holder.right1.setText("满" + max + "元免运费");
                    // tvYuan is hidden in every case from 1 to 6 and never shown again here. A row
                    // with no rule, or with another type, leaves it as the holder last had it.
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_blue);
                    // Text size is set in each case because holders are recycled. The plain float
                    // overload uses sp units: 33 for case 3 and 30 for the rest.
                    holder.leftPrice1.setTextSize(30);
                    if (jsonObject.containsKey("tag") && jsonObject.getString("tag") != null && !TextUtils.isEmpty(jsonObject.getString("tag"))) {
                        holder.right2.setText("订单中" + jsonObject.getString("tag") + "类商品预估金额满" + max + "元时免除配送费用");
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("限指定商品");
                    } else {
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("全品类");
                        holder.right2.setText("订单商品预估金额满" + max + "元时免除配送费用");
                    }
                    break;
                // Shipping-fee discount: with max "50" and discount "8" the first line reads
                // "满50元减免8元运费". The second line states the reduction as at most that amount.
                case 2:
                    //运费券
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_lowblue);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    String max1 = jsonObject.getString("max");
                    String discount = jsonObject.getString("discount");
                    if (jsonObject.containsKey("tag") && jsonObject.getString("tag") != null && !TextUtils.isEmpty(jsonObject.getString("tag"))) {
                        holder.right1.setText("满" + max1 + "元减免" + discount + "元运费");
                        holder.right2.setText("订单中" + jsonObject.getString("tag") + "类商品预估金额满" + max1 + "元时减免最多" + discount + "元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("限指定商品");
                    } else {
                        holder.right1.setText("满" + max1 + "元减免" + discount + "元运费");
                        holder.right2.setText("订单商品预估金额满" + max1 + "元时减免最多" + discount + "元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("全品类");
                    }
                    break;
                // Spend-and-save coupon: with max "100" and discount "20" the first line reads
                // "满100元减20元". Its badge uses the larger text size.
                case 3:
                    String discount3 = jsonObject.getString("discount");
                    holder.leftPrice1.setTextSize(33);
                    String max3 = jsonObject.getString("max");
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_red);
                    if (jsonObject.containsKey("tag") && jsonObject.getString("tag") != null && !TextUtils.isEmpty(jsonObject.getString("tag"))) {
                        holder.right1.setText("满" + max3 + "元减" + discount3 + "元");
                        holder.right2.setText("订单中" + jsonObject.getString("tag") + "类商品预估金额满" + max3 + "元时享" + discount3 + "元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("限指定商品");
                    } else {
                        holder.right1.setText("满" + max3 + "元减" + discount3 + "元");
                        holder.right2.setText("订单商品预估金额满" + max3 + "元时享" + discount3 + "元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("全品类");
                    }

                    break;
                // Percentage discount: unlike the other cases, the untagged badge subtitle reads
                // "全单". Both second-line variants leave out max.
                case 4:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_yellow);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    String discount2 = jsonObject.getString("discount");
                    String max2 = jsonObject.getString("max");
                    if (jsonObject.containsKey("tag") && jsonObject.getString("tag") != null && !TextUtils.isEmpty(jsonObject.getString("tag"))) {
                        // "discount" is a fraction shown as 折 by multiplying by 10. For example,
                        // "0.8" becomes 8 and shows as "8折". A null or non-numeric value
                        // throws.
                        holder.right1.setText("满" + max2 + "元享" + CommonUtil.formatDiscount(discount2) + "折");
                        holder.right2.setText("订单中" + jsonObject.getString("tag") + "类商品享" + CommonUtil.formatDiscount(discount2) + "折优惠");
                        holder.leftPrice1.setText("折扣");
                        holder.leftPrice2.setText("限指定商品");
                    } else {
                        holder.right1.setText("满" + max2 + "元享" + CommonUtil.formatDiscount(discount2) + "折");
                        holder.right2.setText("订单商品预估金额享" + CommonUtil.formatDiscount(discount2) + "折优惠");
                        holder.leftPrice1.setText("折扣");
                        holder.leftPrice2.setText("全单");
                    }
                    break;
                // Gift and special-price coupons take their second line from the bean's own desc
                // rather than from the rule, so only "type" is read from the JSON.
                case 5:
                    holder.left_layout.setBackgroundResource(R.mipmap.zengpinquan);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    holder.right1.setText("买指定商品得赠品");
                    holder.right2.setText(bean.getDesc());
                    holder.leftPrice1.setText("赠品券");
                    holder.leftPrice2.setText("限指定商品");
                    break;
                case 6:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_price);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    holder.right1.setText("指定商品特价");
                    holder.right2.setText(bean.getDesc());
                    holder.leftPrice1.setText("特价券");
                    holder.leftPrice2.setText("");
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so it always matches the positions that
        // onBindViewHolder indexes.
        return beanList.size();
    }


    /**
     * Non-private fields let the generated CouponNotUseAdapter$MyViewHolder_ViewBinding assign
     * them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_left_price1)
        TextView leftPrice1;
        @BindView(R.id.tv_left_price2)
        TextView leftPrice2;
        @BindView(R.id.tv_right_1)
        TextView right1;
        @BindView(R.id.tv_right_2)
        TextView right2;
        @BindView(R.id.tv_right_3)
        TextView right3;
         @BindView(R.id.tv_yuan)
        TextView tvYuan;
        @BindView(R.id.liner_contain)
        RelativeLayout liner_contain;
         @BindView(R.id.left_layout)
        RelativeLayout left_layout;

        public MyViewHolder(View view) {
            super(view);
            // bind creates that binding, so every view field is set, or the call fails, before the
            // holder is returned from onCreateViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
