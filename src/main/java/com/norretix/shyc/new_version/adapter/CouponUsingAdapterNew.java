/*
 * Fills a RecyclerView list of coupon cards from CouponBeanNew items. onCreateViewHolder inflates
 * item_coupon_using_new. onBindViewHolder copies four ready-made strings from the bean into the
 * card, with no parsing and no styling by type. Margins and clicks work as in CouponUsingAdapter:
 * the needMargin flag controls the margins, and clicks go to the optional OnItemClickListener.
 */
package com.norretix.shyc.new_version.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CouponBeanNew;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class CouponUsingAdapterNew extends RecyclerView.Adapter<CouponUsingAdapterNew.MyViewHolder> {

    private boolean needMargin = false;

    public void setNeedMargin(boolean isNeed){
        this.needMargin = isNeed;
    }

    private List<CouponBeanNew> beanList;
    private LayoutInflater inflater;
    private Context mContext;
    private Activity activity;

    public CouponUsingAdapterNew(Context mContext, List<CouponBeanNew> beanList){
        this.mContext = mContext;
        this.beanList = beanList;
        // A context that is not an Activity makes this cast throw ClassCastException.
        activity = (Activity) mContext;
        inflater = LayoutInflater.from(mContext);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public CouponUsingAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponUsingAdapterNew.MyViewHolder(inflater.inflate(R.layout.item_coupon_using_new,parent,false));
    }


    @Override
    public void onBindViewHolder(final CouponUsingAdapterNew.MyViewHolder holder, final int position) {

        // The card gets fresh parameters, with 10dp sides and a 5dp top, only when needMargin is
        // true. Otherwise its parameters are left untouched.
        if(needMargin){
            ViewGroup.LayoutParams  layoutParams =  new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(CommonUtil.dip2px(10),CommonUtil.dip2px(5),CommonUtil.dip2px(10),0);
            holder.liner_contain.setLayoutParams(layoutParams);
        }

        // Reports the position captured at bind time, and with no listener set the click does
        // nothing.
        holder.liner_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.itemClick(position);
                }
            }
        });
        CouponBeanNew couponBean = beanList.get(position);

        // Every bind writes all four fields, so a recycled card never shows the previous coupon's
        // text. The type goes on the left badge, and the name, expiry and description go on the
        // right.
        holder.left1.setText(couponBean.getType());
        holder.right1.setText(couponBean.getName());
        holder.right2.setText(couponBean.getExpire());
        holder.right3.setText(couponBean.getDesc());
    }


    @Override
    public int getItemCount() {
        // Live size of the list passed to the constructor.
        return beanList.size() ;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_left_1)
        TextView left1;
        @BindView(R.id.tv_right_1)
        TextView right1;
        @BindView(R.id.tv_right_2)
        TextView right2;
        @BindView(R.id.tv_right_3)
        TextView right3;
        @BindView(R.id.liner_contain)
        LinearLayout liner_contain;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
