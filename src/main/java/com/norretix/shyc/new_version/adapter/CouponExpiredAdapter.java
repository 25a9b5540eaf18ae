/*
 * Shows a list of CouponBean items in a RecyclerView, one item_coupon_expired row per bean.
 * onCreateViewHolder inflates a row and MyViewHolder binds its views. onBindViewHolder then fills
 * the row from the bean's begin and end times and from its rule string, which it parses as JSON
 * and switches on by its integer type to pick the background, labels and description lines.
 * setNeedMargin sets a flag that every later bind reads, so it should be called before rows are
 * bound. getItemCount and onBindViewHolder read the list passed in directly.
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

public class CouponExpiredAdapter extends RecyclerView.Adapter<CouponExpiredAdapter.MyViewHolder> {

    private List<CouponBean> beanList;
    private Context mContext;
    private LayoutInflater inflater;
    private Activity activity;
    private boolean needMargin = false;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here.
     */
    public CouponExpiredAdapter(Context context, List<CouponBean> beanList) {
        this.mContext = context;
        activity = (Activity) context;
        this.beanList = beanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_coupon_expired, parent, false));
        return holder;
    }

    /**
     * Read on each bind. When it is false, the row's existing layout params are left as they are
     * rather than reset.
     */
    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // New params each time: full width, wrap height, 10dp side margins and a 5dp top margin,
        // converted with CommonUtil.dip2px.
        if (needMargin) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(CommonUtil.dip2px(10), CommonUtil.dip2px(5), CommonUtil.dip2px(10), 0);
            holder.liner_contain.setLayoutParams(layoutParams);
        }
        CouponBean bean = beanList.get(position);
        // The three checks together cover every begin/end combination: an end time gives
        // "begin至end", a begin time alone gives "begin起", and neither hides the line.
        if(!TextUtils.isEmpty(bean.getEndTime())){
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(bean.getBeginTime()) + "至" + TimeUtil.getStringToDate(bean.getEndTime()));
        }
        if(!TextUtils.isEmpty(bean.getBeginTime()) && TextUtils.isEmpty(bean.getEndTime())){
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(bean.getBeginTime()) + "起");
        }
        if(TextUtils.isEmpty(bean.getBeginTime()) && TextUtils.isEmpty(bean.getEndTime())){
            holder.right3.setVisibility(View.GONE);
        }
        // Rows are recycled, so the texts and background are cleared before the rule is applied.
        // Without this, a missing rule or an unlisted type would show the previous coupon's
        // content.
        holder.right1.setText("");
        holder.right2.setText("");
        holder.leftPrice1.setText("");
        holder.leftPrice2.setText("");
        holder.left_layout.setBackgroundResource(0);
        // A null or empty rule skips parsing, leaving the row with only the cleared fields and the
        // time line.
        String rule = bean.getRule();
        if (!TextUtils.isEmpty(rule)) {
            JSONObject json = JSON.parseObject(rule);
            // Each case sets the left background, hides tvYuan and sets leftPrice1's text size,
            // because the reset above does not touch these. A type that matches no case leaves the
            // cleared texts in place.
            switch (json.getInteger("type")) {
                // Free-shipping coupon. Only max is read, and leftPrice1 reads "免运费" whether or
                // not a tag is present.
                case 1:
                    String max1 = json.getString("max");
                    holder.right1.setText("满" + max1 + "元免运费");
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_blue);
                    holder.leftPrice1.setTextSize(30f);
                    // A non-empty tag selects the restricted-goods wording that names the tag.
                    // Otherwise the whole-range wording is used. The later cases follow the same
                    // pattern.
                    if (json.containsKey("tag") && json.getString("tag") != null && !TextUtils.isEmpty(json.getString("tag"))) {//部分优惠
                        holder.right2.setText("订单中" + json.getString("tag") + "类商品预估金额满" + max1 + "元时免除配送费用");
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("限指定商品");
                    } else {//全场优惠
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("全品类");
                        holder.right2.setText("订单商品预估金额满" + max1 + "元时免除配送费用");
                    }
                    break;
                // Like case 1, but the right lines also state the largest fee reduction,
                // discount2.
                case 2:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_lowblue);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30f);
                    String max2 = json.getString("max");
                    String discount2 = json.getString("discount");
                    if (json.containsKey("tag") && json.getString("tag") != null && !TextUtils.isEmpty(json.getString("tag"))) {//部分优惠
                        holder.right1.setText("满" + max2 + "元减免" + discount2 + "元运费");
                        holder.right2.setText("订单中" + json.getString("tag") + "类商品预估金额满" + max2 + "元时减免最多" + discount2 + "元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("限指定商品");
                    } else {//全场
                        holder.right1.setText("满" + max2 + "元减免" + discount2 + "元运费");
                        holder.right2.setText("订单商品预估金额满" + max2 + "元时减免最多" + discount2 + "元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("全品类");
                    }
                    break;
                // Example: max "100", discount "20" and no tag give right1 "满100元减20元" and
                // leftPrice2 "全品类". This case uses text size 33 rather than 30.
                case 3:
                    holder.leftPrice1.setTextSize(33f);
                    String max3 = json.getString("max");
                    holder.tvYuan.setVisibility(View.GONE);
                    String discount3 = json.getString("discount");
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_red);
                    if (json.containsKey("tag") && json.getString("tag") != null && !TextUtils.isEmpty(json.getString("tag"))) {//部分优惠
                        holder.right1.setText("满" + max3 + "元减" + discount3 + "元");
                        holder.right2.setText("订单中" + json.getString("tag") + "类商品预估金额满" + max3 + "元时享" + discount3 + "元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("限指定商品");
                    } else {//全场满减
                        holder.right1.setText("满" + max3 + "元减" + discount3 + "元");
                        holder.right2.setText("订单商品预估金额满" + max3 + "元时享" + discount3 + "元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("全品类");
                    }
                    break;
                // The discount text goes through CommonUtil.formatDiscount. The whole-range
                // variant labels leftPrice2 "全单" rather than "全品类".
                case 4:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_yellow);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30f);
                    String discount4 = json.getString("discount");
                    String max4 = json.getString("max");
                    if (json.containsKey("tag") && json.getString("tag") != null && !TextUtils.isEmpty(json.getString("tag"))) {//部分优惠
                        // The discount is a price fraction turned into 折 units. "0.8" shows as
                        // "8折". A non-numeric discount throws NumberFormatException.
                        holder.right1.setText("满" + max4 + "元享" + CommonUtil.formatDiscount(discount4) + "折");
                        holder.right2.setText("订单中" + json.getString("tag") + "类商品享" + CommonUtil.formatDiscount(discount4) + "折优惠");
                        holder.leftPrice1.setText("折扣");
                        holder.leftPrice2.setText("限指定商品");
                    } else {//全场折扣
                        holder.right1.setText("满" + max4 + "元享" + CommonUtil.formatDiscount(discount4) + "折");
                        holder.right2.setText("订单商品预估金额享" + CommonUtil.formatDiscount(discount4) + "折优惠");
                        holder.leftPrice1.setText("折扣");
                        holder.leftPrice2.setText("全单");
                    }
                    break;
                // Gift and special-price coupons take their detail line from the bean's
                // description instead of the rule's max and discount.
                case 5:
                    holder.left_layout.setBackgroundResource(R.mipmap.zengpinquan);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30f);
                    holder.right1.setText("买指定商品得赠品");
                    holder.right2.setText(bean.getDesc());
                    holder.leftPrice1.setText("赠品券");
                    holder.leftPrice2.setText("限指定商品");
                    break;
                case 6:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_price);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30f);
                    holder.right1.setText("指定商品特价");
                    holder.right2.setText(bean.getDesc());
                    holder.leftPrice1.setText("特价券");
                    holder.leftPrice2.setText("");
                    break;

            }

        }


    }

    /**
     * Counts the list as it is now, since the adapter keeps no copy.
     */
    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * CouponExpiredAdapter$MyViewHolder_ViewBinding, so every id listed here must exist in
     * item_coupon_expired.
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
