/*
 * RecyclerView adapter that lays out price tiers as fixed 80dp-wide cells spaced so that three fit
 * across the screen. It shows each tier's price and its minimum count with unit, paints the tier
 * at the selected index red, and hides prices from users who are not logged in. setBeanList copies
 * tiers into the adapter's own list, and setIndex moves the highlight; both refresh all rows.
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

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.StepPriceBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class StepPriceAdapter extends RecyclerView.Adapter<StepPriceAdapter.MyViewHolder> {

    private Context mContext;
    List<StepPriceBean.StepPriceDetail> beanList;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no cell is highlighted until setIndex is called.
     */
    private int index = -1;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to read the screen width.
     */
    public StepPriceAdapter(Context context) {
        this.mContext = context;
        this.beanList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex(){
        return index;
    }

    /**
     * Copies the entries, so later edits to the caller's list are not seen; a null argument throws
     * from addAll.
     */
    public void setBeanList(List<StepPriceBean.StepPriceDetail> beanList) {
        this.beanList.clear();
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_step_price, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //(屏幕宽度-50dp-三个条目的宽度)/2=条目间距
        int margin = (int) ((CommonUtil.getScreenWidth((Activity) mContext) - CommonUtil.dip2px(50.0F) - CommonUtil.dip2px(80.0F) * 3) / 2f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtil.dip2px(80.0F), RelativeLayout.LayoutParams.MATCH_PARENT);
        // The first cell gets no left margin, so only the gaps between cells take space: three
        // cells plus two gaps span the width less 50dp.
        if (position==0){
            layoutParams.setMargins(0,0,0,0);
        }else {
            layoutParams.setMargins(margin,0,0,0);
        }
        holder.liner_parent.setLayoutParams(layoutParams);

        final StepPriceBean.StepPriceDetail beanNew = beanList.get(position);
        holder.tv_price.setText(CommonUtil.getDoubleStr(beanNew.getPrice()));
        // The minimum count is truncated to an int, so 2.5 is shown as 2.
        holder.tv_minCount.setText(((int)beanNew.getMin_count()) + beanNew.getMeasurement_unit() + "起卖");

        // Both the currency sign and the amount change colour; every other row is reset to grey,
        // because recycled views keep their old colour.
        if (position==index){
            holder.tv_rmb.setTextColor(mContext.getResources().getColor(R.color.red_e72e36));
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.red_e72e36));
        }else {
            holder.tv_rmb.setTextColor(mContext.getResources().getColor(R.color.black_4d4d4d));
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.black_4d4d4d));
        }

        /**
         * 未登录时不显示价格
         */
        if (!CommonUtil.checkLogin()) {
            holder.tv_price.setText("价格登录可见");
        }
        // Marquee scrolling needs single-line text, and setSelected(true) starts it without the
        // view taking focus.
        holder.tv_price.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.tv_price.setSingleLine(true);
        holder.tv_price.setSelected(true);
        holder.tv_price.setFocusable(true);
        holder.tv_price.setFocusableInTouchMode(true);

    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Fields are package-private so the binding class can assign them during ButterKnife.bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rmb)
        TextView tv_rmb;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_minCount)
        TextView tv_minCount;
        @BindView(R.id.liner_parent)
        LinearLayout liner_parent;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
