/*
 * Shows a list of coupons in a RecyclerView, with one item_coupon_used row per coupon. Each bind
 * sets the validity line from the coupon's begin and end times and clears the row's texts and left
 * background. It then parses the coupon's JSON rule and, by the rule's numeric type, fills the
 * price label, title and description and picks a background. The shared state is the caller's
 * coupon list, held by reference, and a needMargin flag that affects only rows bound after
 * setNeedMargin is called.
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

public class CouponUsedAdapter extends RecyclerView.Adapter<CouponUsedAdapter.MyViewHolder>
{
    private Context mContext;
    private Activity activity;
    private List<CouponBean> beanList;

    private boolean needMargin = false;

    private LayoutInflater inflater;

    /**
     * The context must be an Activity, or the cast throws a ClassCastException. The inflater is
     * made once here and reused for every row.
     */
    public CouponUsedAdapter(Context mContext, List<CouponBean> beanList)
    {
        this.mContext = mContext;
        this.activity = (Activity) mContext;
        this.beanList = beanList;
        inflater = LayoutInflater.from(this.mContext);
    }

    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MyViewHolder(inflater.inflate(R.layout.item_coupon_used, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        // When the flag is set, this replaces the container's layout params with full width, 10dp
        // side margins and a 5dp top margin. When it is clear, the params from inflation stay as
        // they are.
        if (needMargin) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(CommonUtil.dip2px(10), CommonUtil.dip2px(5), CommonUtil.dip2px(10), 0);
            holder.liner_contain.setLayoutParams(params);
        }
        CouponBean bean = beanList.get(position);
        // Together the three checks cover every combination of times. An end time gives a range
        // joined by 至, a begin time alone gives begin followed by 起, and neither hides the line,
        // so right3 is set afresh on every bind.
        if ( ! TextUtils.isEmpty(bean.getEndTime())) {
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(bean.getBeginTime()) + "至" + TimeUtil.getStringToDate(bean.getEndTime()));
        }
        if ( ! TextUtils.isEmpty(bean.getBeginTime()) && TextUtils.isEmpty(bean.getEndTime())) {
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(bean.getBeginTime()) + "起");
        }
        if (TextUtils.isEmpty(bean.getBeginTime()) && TextUtils.isEmpty(bean.getEndTime())) {
            holder.right3.setVisibility(View.GONE);
        }
        // Cleared first, so nothing of the coupon this holder showed before remains.
        holder.right1.setText("");
        holder.right2.setText("");
        holder.leftPrice1.setText("");
        holder.leftPrice2.setText("");
        holder.left_layout.setBackgroundResource(0);
        String rule = bean.getRule();
        if ( ! TextUtils.isEmpty(rule)) {
            JSONObject object = JSON.parseObject(rule);
            // The switch unboxes the Integer from getInteger, so a rule whose type is missing or
            // null throws a NullPointerException here. A rule that is not valid JSON fails
            // earlier, in parseObject.
            switch (object.getInteger("type")) {
                //免运费券
                case 1:
                    // max is inserted as the string it is, so {"type":1,"max":"99"} gives right1
                    // "满99元免运费".
                    String max = object.getString("max");
                    holder.right1.setText("满" + max + "元免运费");
                    // Every handled type hides tvYuan, and this adapter never shows it again.
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_blue);
                    // setTextSize with a single float is in sp. It is not reset before the switch,
                    // so a row with an unknown type keeps the size of the coupon its holder showed
                    // before.
                    holder.leftPrice1.setTextSize(30);
                    // A non-empty tag switches to the restricted-goods wording, which names the
                    // tag in right2 and labels the coupon 限指定商品. Otherwise the all-goods wording
                    // is used. Types 2 to 4 repeat the same test.
                    if (object.containsKey("tag") && object.getString("tag") != null && !TextUtils.isEmpty(object.getString("tag"))) {
                        holder.right2.setText("订单中" + object.getString("tag") + "类商品预估金额满" + max + "元时免除配送费用");
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("全品类");
                        holder.right2.setText("订单商品预估金额满" + max + "元时免除配送费用");
                    }
                    break;
                //运费减免券
                case 2:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_lowblue);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    // max and discount were declared in earlier cases. That is legal because the
                    // switch body is one scope, and each case assigns them before reading them.
                    max = object.getString("max");
                    String discount = object.getString("discount");
                    if (object.containsKey("tag") && object.getString("tag") != null && !TextUtils.isEmpty(object.getString("tag"))) {
                        holder.right1.setText("满" + max + "元减免" + discount + "元运费");
                        holder.right2.setText("订单中" + object.getString("tag") + "类商品预估金额满" + max + "元时减免最多" + discount + "元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        holder.right1.setText("满" + max + "元减免" + discount + "元运费");
                        holder.right2.setText("订单商品预估金额满" + max + "元时减免最多" + discount + "元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("全品类");
                    }
                    break;
                case 3:
                    // Only the full-reduction type uses 33 instead of 30.
                    holder.leftPrice1.setTextSize(33);
                    max = object.getString("max");
                    holder.tvYuan.setVisibility(View.GONE);
                    discount = object.getString("discount");
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_red);
                    if (object.containsKey("tag") && object.getString("tag") != null && !TextUtils.isEmpty(object.getString("tag"))) {
                        // For example, {"type":3,"max":"100","discount":"20"} with no tag gives
                        // right1 "满100元减20元" and leftPrice2 "全品类".
                        holder.right1.setText("满" + max + "元减" + discount + "元");
                        holder.right2.setText("订单中" + object.getString("tag") + "类商品预估金额满" + max + "元时享" + discount + "元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        holder.right1.setText("满" + max + "元减" + discount + "元");
                        holder.right2.setText("订单商品预估金额满" + max + "元时享" + discount + "元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("全品类");
                    }
                    break;
                case 4:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_yellow);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    discount = object.getString("discount");
                    max = object.getString("max");
                    if (object.containsKey("tag") && object.getString("tag") != null && !TextUtils.isEmpty(object.getString("tag"))) {
                        // "discount" is a fraction scaled to the Chinese 折 scale, for example
                        // "0.8" shows "8折". It must parse as a number, or formatDiscount throws.
                        holder.right1.setText("满" + max + "元享" + CommonUtil.formatDiscount(discount) + "折");
                        holder.right2.setText("订单中" + object.getString("tag") + "类商品享" + CommonUtil.formatDiscount(discount) + "折优惠");
                        holder.leftPrice1.setText("折扣");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        holder.right1.setText("满" + max + "元享" + CommonUtil.formatDiscount(discount) + "折");
                        holder.right2.setText("订单商品预估金额享" + CommonUtil.formatDiscount(discount) + "折优惠");
                        holder.leftPrice1.setText("折扣");
                        // Without a tag, the discount type shows 全单 rather than the 全品类 of types 1
                        // to 3.
                        holder.leftPrice2.setText("全单");
                    }
                    break;
                case 5:
                    // Types 5 and 6 read neither max nor discount. Their description comes from
                    // the coupon's desc instead of the rule.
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
                // Unknown types, like an empty rule, leave the row cleared as above.
                default:
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list the caller passed in, so additions or removals show only after the caller
        // notifies the adapter.
        return beanList.size();
    }

    /**
     * Because this is a non-static inner class, each holder keeps a reference to its adapter. The
     * fields are package-visible so that CouponUsedAdapter$MyViewHolder_ViewBinding can assign
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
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

        public MyViewHolder(View view)
        {
            super(view);
            // Fills the @BindView fields from this row's view. Every id must exist in the inflated
            // item_coupon_used layout, or the binding throws.
            ButterKnife.bind(this, view);
        }
    }
}
