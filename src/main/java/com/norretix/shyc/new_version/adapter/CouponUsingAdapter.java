/*
 * Fills a RecyclerView list of coupon cards from CouponBean items. onCreateViewHolder inflates
 * item_coupon_using, and the holder binds its views through Butter Knife. onBindViewHolder then
 * resets the reused card and rebuilds it from the bean: the validity line comes from the begin and
 * end times, and the left badge, colours and two right-hand lines come from the rule JSON. A click
 * on a card goes to the optional OnItemClickListener with the card's position. The list is kept as
 * passed rather than copied, so the caller changes it and then notifies the adapter.
 */
package com.norretix.shyc.new_version.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class CouponUsingAdapter extends RecyclerView.Adapter<CouponUsingAdapter.MyViewHolder> {

    /**
     * When true, onBindViewHolder gives each card 10dp side margins and a 5dp top margin. When
     * false it leaves the card's layout parameters as they are.
     */
    private boolean needMargin = false;

    public void setNeedMargin(boolean isNeed){
        this.needMargin = isNeed;
    }

    private List<CouponBean> beanList;
    private LayoutInflater inflater;
    private Context mContext;
    private Activity activity;

    public CouponUsingAdapter(Context mContext, List<CouponBean> beanList){
        this.mContext = mContext;
        this.beanList = beanList;
        // The context must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * May stay null, and clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public CouponUsingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout parameters resolve, but with attachToRoot false,
        // because RecyclerView attaches the view itself.
        return new CouponUsingAdapter.MyViewHolder(inflater.inflate(R.layout.item_coupon_using,parent,false));
    }


    @Override
    public void onBindViewHolder(final CouponUsingAdapter.MyViewHolder holder, final int position) {

        if(needMargin){
            // A new parameters object is built on every bind, full width and wrap height, with 10,
            // 5, 10 and 0 dip passed through CommonUtil.dip2px for left, top, right and bottom.
            ViewGroup.LayoutParams  layoutParams =  new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(CommonUtil.dip2px(10),CommonUtil.dip2px(5),CommonUtil.dip2px(10),0);
            holder.liner_contain.setLayoutParams(layoutParams);
        }

        // The listener reports the position captured when this holder was bound, not a value
        // looked up at click time.
        holder.liner_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.itemClick(position);
                }
            }
        });
        CouponBean couponBean = beanList.get(position);

        // The three checks below exclude one another and cover every case. An end time shows
        // "begin至end", a begin time alone shows "begin起", and neither hides the line. For example,
        // with begin set and end empty only the second branch runs. Each shown case sets VISIBLE
        // again, because a recycled holder may have been left GONE.
        if (!TextUtils.isEmpty(couponBean.getEndTime())){
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(couponBean.getBeginTime()) + "至" +  TimeUtil.getStringToDate(couponBean.getEndTime()));
        }
        if (!TextUtils.isEmpty(couponBean.getBeginTime()) && TextUtils.isEmpty(couponBean.getEndTime())){
            holder.right3.setVisibility(View.VISIBLE);
            holder.right3.setText(TimeUtil.getStringToDate(couponBean.getBeginTime()) + "起");
        }
        if (TextUtils.isEmpty(couponBean.getBeginTime()) && TextUtils.isEmpty(couponBean.getEndTime())){
            holder.right3.setVisibility(View.GONE);
        }
        // Cleared first, so nothing of the coupon this holder showed before remains.
        holder.right1.setText("");
        holder.right2.setText("");
        holder.leftPrice1.setText("");
        holder.leftPrice2.setText("");
        // Resource id 0 removes any background that a previous coupon type set.
        holder.left_layout.setBackgroundResource(0);
        // The rule JSON must carry an integer "type", which picks the card style: 1 free shipping,
        // 2 shipping reduction, 3 spend-and-save, 4 percentage discount, 5 gift, 6 special price.
        // If "type" is missing, unboxing it to int throws. A type outside 1 to 6 leaves the card
        // cleared.
        String rule = couponBean.getRule();
        // An empty or null rule skips the switch, so the card stays blank apart from the validity
        // line.
        if (!TextUtils.isEmpty(rule)){

            JSONObject jsonObj = JSON.parseObject(rule);
            int type = jsonObj.getInteger("type");
            switch (type){
                // Free shipping: "max" is the order threshold, and it appears in both right-hand
                // lines.
                case 1:
                    //运费券
                    String yunfei = jsonObj.getString("max");
                    holder.right1.setText("满"+yunfei+"元免运费");

                    holder.tvYuan.setVisibility(View.GONE);
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_blue);
                    // Text size is set in sp in each case, 33 for type 3 and 30 for the others.
                    // The reset above does not restore it, so every case has to set it.
                    holder.leftPrice1.setTextSize(30);

                    // A present, non-empty "tag" switches both the badge and the wording to one
                    // goods category. Otherwise the card reads as valid for all goods.
                    if(jsonObj.containsKey("tag") && jsonObj.getString("tag") != null && !TextUtils.isEmpty(jsonObj.getString("tag"))){
                        String tag = jsonObj.getString("tag");
                        holder.right2.setText("订单中"+tag+"类商品预估金额满"+yunfei+"元时免除配送费用");
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        holder.leftPrice1.setText("免运费");
                        holder.leftPrice2.setText("全品类");
                        holder.right2.setText("订单商品预估金额满"+yunfei+"元时免除配送费用");
                    }

                    break;
                // Shipping reduction: "max" is the threshold and "discount" is the most shipping
                // cost taken off. With max 99, discount 10 and no tag, right1 reads "满99元减免10元运费".
                case 2:
                    //运费券
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_lowblue);

                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    String yunfei2 = jsonObj.getString("max");

                    String yuanjian = jsonObj.getString("discount");
                    if(jsonObj.containsKey("tag") && jsonObj.getString("tag") != null && !TextUtils.isEmpty(jsonObj.getString("tag"))){
                        String tag = jsonObj.getString("tag");
                        holder.right1.setText("满"+yunfei2+"元减免"+yuanjian+"元运费");
                        holder.right2.setText("订单中"+tag+"类商品预估金额满"+yunfei2+"元时减免最多"+yuanjian+"元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        //运费券
                        holder.right1.setText("满"+yunfei2+"元减免"+yuanjian+"元运费");
                        holder.right2.setText("订单商品预估金额满"+yunfei2+"元时减免最多"+yuanjian+"元配送费用");
                        holder.leftPrice1.setText("运费券");
                        holder.leftPrice2.setText("全品类");
                    }

                    break;
                // Spend-and-save: with max 100, discount 20 and no tag, right1 reads "满100元减20元"
                // and right2 reads "订单商品预估金额满100元时享20元优惠".
                case 3:
                    holder.leftPrice1.setTextSize(33);
                    //满减券
                    String yunfei3 = jsonObj.getString("max");
                    holder.tvYuan.setVisibility(View.GONE);
                    String yuanjian3 = jsonObj.getString("discount");

                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_red);
                    if(jsonObj.containsKey("tag") && jsonObj.getString("tag") != null && !TextUtils.isEmpty(jsonObj.getString("tag"))){
                        String tag = jsonObj.getString("tag");
                        holder.right1.setText("满"+yunfei3+"元减"+yuanjian3+"元");
                        holder.right2.setText("订单中"+tag+"类商品预估金额满"+yunfei3+"元时享"+yuanjian3+"元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        holder.right1.setText("满"+yunfei3+"元减"+yuanjian3+"元");
                        holder.right2.setText("订单商品预估金额满"+yunfei3+"元时享"+yuanjian3+"元优惠");
                        holder.leftPrice1.setText("满减");
                        holder.leftPrice2.setText("全品类");
                    }

                    break;
                case 4:
                    //折扣券
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_left_yellow);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);
                    // Here "discount" is a fraction that must parse as a number, and times 10 it
                    // gives the 折 figure. For example, 0.8 shows as "8折".
                    String rebate = jsonObj.getString("discount");
                    String manzhe = jsonObj.getString("max");

                    // Without a tag the badge says 全单, unlike the 全品类 that the other types show.
                    if(jsonObj.containsKey("tag") && jsonObj.getString("tag") != null && !TextUtils.isEmpty(jsonObj.getString("tag"))){
                        String tag = jsonObj.getString("tag");

                        holder.right1.setText("满"+manzhe+"元享"+CommonUtil.formatDiscount(rebate)+"折");

                        holder.right2.setText("订单中"+tag+"类商品享"+CommonUtil.formatDiscount(rebate)+"折优惠");

                        holder.leftPrice1.setText("折扣");
                        holder.leftPrice2.setText("限指定商品");
                    }else{
                        holder.right1.setText("满"+manzhe+"元享"+CommonUtil.formatDiscount(rebate)+"折");

                        holder.right2.setText("订单商品预估金额享"+CommonUtil.formatDiscount(rebate)+"折优惠");

                        holder.leftPrice1.setText("折扣");
                        holder.leftPrice2.setText("全单");
                    }

                    break;
                case 5:
                    holder.left_layout.setBackgroundResource(R.mipmap.zengpinquan);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);

                    holder.right1.setText("买指定商品得赠品");
                    // Types 5 and 6 read nothing else from the rule, and their second line is the
                    // bean's own description.
                    holder.right2.setText(couponBean.getDesc());

                    holder.leftPrice1.setText("赠品券");
                    holder.leftPrice2.setText("限指定商品");

                    break;
                case 6:
                    holder.left_layout.setBackgroundResource(R.mipmap.icon_price);
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.leftPrice1.setTextSize(30);

                    holder.right1.setText("指定商品特价");
                    holder.right2.setText(couponBean.getDesc());

                    holder.leftPrice1.setText("特价券");
                    holder.leftPrice2.setText("");

                    break;
            }
        }

    }


    @Override
    public int getItemCount() {
        // Reads the list size live, so the caller's changes to the list show up once the adapter
        // is notified.
        return beanList.size() ;
    }

    /**
     * Holder for one card. ButterKnife.bind in the constructor fills the annotated fields through
     * the matching binding class.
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
        LinearLayout liner_contain;
        @BindView(R.id.left_layout)
        RelativeLayout left_layout;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Receives the bound position of a clicked card, and is set through setOnItemClickListener.
     */
    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
