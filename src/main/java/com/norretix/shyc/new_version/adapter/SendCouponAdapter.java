/*
 * Binds one coupon row in a list, filling a reused adapter_send_coupon item view from a
 * SendCouponBean in convert. The bottom lines come from the first rule's description and from
 * either a validity period counted after claiming or a fixed expiry date. The button's text,
 * colour and background follow the item's status. The left badge and the right-hand texts follow
 * the "type" field of the JSON string held in the item's rule. Claim taps are only registered
 * here; they reach whoever set BaseQuickAdapter's item-child-click listener.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.new_version.model.SendCouponBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class SendCouponAdapter extends BaseQuickAdapter<SendCouponBean, BaseViewHolder> {

    public SendCouponAdapter(@Nullable List<SendCouponBean> data) {
        // Every row uses the same adapter_send_coupon layout, and the list handed in may be null,
        // as the annotation allows.
        super(R.layout.adapter_send_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendCouponBean item) {
        // Registering btn as a child click lets the host's item-child-click listener receive taps
        // together with the row position; the adapter performs no claim itself.
        helper.addOnClickListener(R.id.btn);

        TextView tvLeftPrice1 = helper.getView(R.id.tv_left_price1);
        TextView tvLeftPrice2 = helper.getView(R.id.tv_left_price2);
        TextView tvRight1 = helper.getView(R.id.tv_right_1);
        TextView tvRight2 = helper.getView(R.id.tv_right_2);
        TextView tvYuan = helper.getView(R.id.tv_yuan);
        RelativeLayout leftLayout = helper.getView(R.id.left_layout);
        TextView tvBottomTv1 = helper.getView(R.id.bottom_tv1);
        TextView tvBottomTv2 = helper.getView(R.id.bottom_tv2);
        // Only the first rule's description is shown, so getRules must return a non-empty list or
        // get(0) throws.
        tvBottomTv1.setText(item.getRules().get(0).getDescription());
        // Type 0 shows a period that runs from claiming, and type 1 shows "valid until" the expire
        // date; for any other type the second bottom line is not set in this call.
        if (item.getType() == 0){
            // Whole days are used when the hour count divides by 24: "72" shows 3 days, while "30"
            // stays as 30 hours. getExpireHours must be a numeric string, or Integer.valueOf
            // throws NumberFormatException.
            if (Integer.valueOf(item.getExpireHours()) % 24 == 0){
                tvBottomTv2.setText("领取后" + Integer.valueOf(item.getExpireHours()) / 24 + "天内有效");
            }else {
                tvBottomTv2.setText("领取后" + item.getExpireHours() + "小时内有效");
            }
        }else if (item.getType() == 1){
            tvBottomTv2.setText("领取后至" + item.getExpireDate() + "有效");
        }
        TextView btn = helper.getView(R.id.btn);
        // Status 2 shows the red claimable button, 0 the gray already-claimed one, and 1 a
        // gray-text not-eligible label on a white background. The checks are independent, so for
        // these three values exactly one applies.
        if (item.getStatus() == 2) {
            btn.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.white));
            btn.setText("点击领取");
            btn.setBackgroundResource(R.drawable.btn_red_round_20);
        }
        if (item.getStatus() == 0) {
            btn.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.white));
            btn.setText("已领取");
            btn.setBackgroundResource(R.drawable.btn_gray_round_20);
        }
        if (item.getStatus() == 1) {
            btn.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.black_999999));
            btn.setText("不满足条件");
            btn.setBackgroundResource(R.color.white);
        }

        // When the rule string is empty or null, none of the badge or right-hand texts below are
        // touched. Otherwise its "type" key picks the case; if that key is missing, getInteger
        // returns null and unboxing it for the switch throws.
        String rule = item.getRule();
        if (!TextUtils.isEmpty(rule)) {
            JSONObject obj = JSON.parseObject(rule);
            // Cases 1 to 4 each set the badge background and label size, hide the yuan sign, and
            // build both right-hand lines from "max", "discount" and "tag". A non-empty "tag"
            // names the restricted category and switches the small label to the limited-goods
            // wording; otherwise the whole-range wording is used.
            switch (obj.getInteger("type")) {
                case 1:
                    String max = obj.getString("max");
                    // For {"type":1,"max":"99"} this line reads 满99元免运费; max is inserted as the
                    // raw string with no reformatting.
                    tvRight1.setText("满" + max + "元免运费");
                    tvYuan.setVisibility(View.GONE);
                    leftLayout.setBackgroundResource(R.mipmap.icon_left_dark_new); //免运费
                    tvLeftPrice1.setTextSize(30);
                    if (obj.containsKey("tag") && obj.getString("tag") != null && !TextUtils.isEmpty(obj.getString("tag"))){
                        tvRight2.setText("订单中" + obj.getString("tag") + "类商品预估金额满" + max + "元时免除配送费用");
                        tvLeftPrice1.setText("免运费");
                        tvLeftPrice2.setText("限指定商品");
                    }else {
                        tvLeftPrice1.setText("免运费");
                        tvLeftPrice2.setText("全品类");
                        tvRight2.setText("订单商品预估金额满" + max + "元时免除配送费用");
                    }
                    break;
                case 2:    //运费券
                    leftLayout.setBackgroundResource(R.mipmap.icon_left_blue_new);
                    tvYuan.setVisibility(View.GONE);
                    tvLeftPrice1.setTextSize(30);
                    String max2 = obj.getString("max");
                    String discount2 = obj.getString("discount");
                    if (obj.containsKey("tag") && obj.getString("tag") != null && !TextUtils.isEmpty(obj.getString("tag"))){
                        // With max2 "50" and discount2 "5", this reads 满50元减免5元运费, and the
                        // subtitle says at most 5 yuan of delivery fee is waived.
                        tvRight1.setText("满" + max2 + "元减免" + discount2 + "元运费");
                        tvRight2.setText("订单中" + obj.getString("tag") + "类商品预估金额满" + max2 + "元时减免最多" + discount2 + "元配送费用");
                        tvLeftPrice1.setText("运费券");
                        tvLeftPrice2.setText("限指定商品");
                    }else {
                        tvRight1.setText("满" + max2 + "元减免" + discount2 + "元运费");
                        tvRight2.setText("订单商品预估金额满" + max2 + "元时减免最多" + discount2 + "元配送费用");
                        tvLeftPrice1.setText("运费券");
                        tvLeftPrice2.setText("全品类");
                    }
                    break;
                case 3:             //减现金券
                    // Cash-off coupons use a label size of 33 rather than the 30 used by the other
                    // cases.
                    tvLeftPrice1.setTextSize(33);
                    String max3 = obj.getString("max");
                    tvYuan.setVisibility(View.GONE);
                    String discount3 = obj.getString("discount");
                    leftLayout.setBackgroundResource(R.mipmap.icon_left_red_new);
                    if (obj.containsKey("tag") && obj.getString("tag") != null && !TextUtils.isEmpty(obj.getString("tag"))){
                        tvRight1.setText("满" + max3 + "元减" + discount3 + "元");
                        tvRight2.setText("订单中" + obj.getString("tag") + "类商品预估金额满" + max3 + "元时享" + discount3 + "元优惠");
                        tvLeftPrice1.setText("满减");
                        tvLeftPrice2.setText("限指定商品");
                    }else {
                        tvRight1.setText("满" + max3 + "元减" + discount3 + "元");
                        tvRight2.setText("订单商品预估金额满" + max3 + "元时享" + discount3 + "元优惠");
                        tvLeftPrice1.setText("满减");
                        tvLeftPrice2.setText("全品类");
                    }
                    break;
                case 4:         //折扣券
                    leftLayout.setBackgroundResource(R.mipmap.icon_left_orange_new);
                    tvYuan.setVisibility(View.GONE);
                    tvLeftPrice1.setTextSize(30);
                    String discount1 = obj.getString("discount");
                    String max1 = obj.getString("max");
                    if (obj.containsKey("tag") && obj.getString("tag") != null && !TextUtils.isEmpty(obj.getString("tag"))){
                        // "discount" is a fraction and times 10 gives 折 notation: "0.85" shows
                        // 8.5折, and "0.9" shows 9折.
                        tvRight1.setText("满" + max1 + "元享" + CommonUtil.formatDiscount(discount1)+ "折");
                        // Unlike cases 1 to 3, the tag-restricted subtitle leaves out max, so the
                        // threshold appears only on the first line.
                        tvRight2.setText("订单中" + obj.getString("tag") + "类商品享" + CommonUtil.formatDiscount(discount1)+ "折优惠");
                        tvLeftPrice1.setText("折扣");
                        tvLeftPrice2.setText("限指定商品");
                    }else {
                        tvRight1.setText("满" + max1 + "元享" + CommonUtil.formatDiscount(discount1)+ "折");
                        tvRight2.setText("订单商品预估金额享" + CommonUtil.formatDiscount(discount1) + "折优惠");
                        tvLeftPrice1.setText("折扣");
                        tvLeftPrice2.setText("全单");
                    }
                    break;
                case 5:         //赠品券
                    leftLayout.setBackgroundResource(R.mipmap.zengpinquan);
                    tvYuan.setVisibility(View.GONE);
                    tvLeftPrice1.setTextSize(30);
                    tvRight1.setText("买指定商品得赠品");
                    // Gift and special-price coupons take no amounts from the rule; the subtitle
                    // is the item's own desc, and tag is ignored.
                    tvRight2.setText(item.getDesc());
                    tvLeftPrice1.setText("赠品券");
                    tvLeftPrice2.setText("限指定商品");
                    break;
                case 6:    //特价券
                    leftLayout.setBackgroundResource(R.mipmap.icon_price);
                    tvYuan.setVisibility(View.GONE);
                    tvLeftPrice1.setTextSize(30);
                    tvRight1.setText("指定商品特价");
                    tvRight2.setText(item.getDesc());
                    tvLeftPrice1.setText("特价券");
                    // Cleared explicitly because the reused view may still hold a small label from
                    // an earlier row.
                    tvLeftPrice2.setText("");
                    break;
            }
        }

    }
}
