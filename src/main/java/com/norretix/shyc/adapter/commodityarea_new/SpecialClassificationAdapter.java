/*
 * Lists classification entries in a RecyclerView, with one selected row shown on a white
 * background and a visible red marker, and the other rows in gray. setBeanList replaces the rows
 * and setIndex moves the selection, and each redraws every row. Taps on a row's container report
 * the row's position to the listener. A tap does not change the selection by itself: the caller
 * must call setIndex to do that.
 */
package com.norretix.shyc.adapter.commodityarea_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.SpecialClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialClassificationAdapter extends RecyclerView.Adapter<SpecialClassificationAdapter.MyViewHolder> {

    private Context mContext;
    List<SpecialClassificationBean.ClassBean> beanList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is selected, since no position matches it.
     */
    private int index = -1;

    public SpecialClassificationAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        beanList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }
    /**
     * The entries are copied into the adapter's own list after clearing it, so the caller's list
     * can change without affecting what is shown.
     */
    public void setBeanList(List<SpecialClassificationBean.ClassBean> recommendedLabelBeen) {
        beanList.clear();
        beanList.addAll(recommendedLabelBeen);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.item_special_classification, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.tv_cityName.setVisibility(View.VISIBLE);
        myViewHolder.tv_cityName.setText(beanList.get(position).getName());
        Log.i("--TYPE-->","beanList：" + beanList.toString());
        // Both branches set the background and the marker visibility, so recycled rows don't keep
        // a stale selection.
        if (index == position) {
            myViewHolder.rel_contain.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            myViewHolder.tv_redHint.setVisibility(View.VISIBLE);
            //选中状态
        }else {
            //未选中
            myViewHolder.rel_contain.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f5f5f5));
            myViewHolder.tv_redHint.setVisibility(View.GONE);
        }
        myViewHolder.rel_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position captured at bind time stays valid because every data change
                    // rebinds all rows.
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return beanList.size();
    }
     /**
      * Its views are injected by the generated binding class when ButterKnife.bind runs in the
      * constructor.
      */
     class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_redHint)
        TextView tv_redHint;
        @BindView(R.id.tv_cityName)
        TextView tv_cityName;
        @BindView(R.id.rel_contain)
        RelativeLayout rel_contain;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 外部点击监听
     *
     */
    public interface OnItemClickListener {
        public void itemClick(int position);
    }

}
