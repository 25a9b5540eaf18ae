/*
 * Shows a list of CommodityAreaBean entries as text chips in a RecyclerView, with at most one chip
 * highlighted in red. Callers supply data through setBeanList and choose the highlighted row
 * through setIndex, and both redraw every row. A tap on a chip reports its adapter position to the
 * OnItemClickListener, which may pass it back to setIndex to move the highlight.
 */
package com.norretix.shyc.adapter.channel_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityAreaBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelChildAdapter extends RecyclerView.Adapter<ChannelChildAdapter.MyViewHolder> {

    List<CommodityAreaBean> beanList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Highlighted position: -1 highlights nothing, and so does any value outside the list.
     */
    private int index = -1;
    private OnItemClickListener onItemClickListener;

    public ChannelChildAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        beanList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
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
     * Copies the given entries into the adapter's own list, replacing the earlier ones, so later
     * changes to the caller's list do not show until it is set again; a null argument throws in
     * addAll.
     */
    public void setBeanList(List<CommodityAreaBean> mBeanList) {
        beanList.clear();
        beanList.addAll(mBeanList);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_channel_child, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An entry with id "-1" keeps its slot and click listener, but its name view is hidden.
        if ("-1".equals(beanList.get(position).getId())) {
            holder.tv_cityName.setVisibility(View.GONE);
        } else {
            holder.tv_cityName.setVisibility(View.VISIBLE);
            holder.tv_cityName.setText(beanList.get(position).getName());
        }

        // Colour and background are set on every bind because a recycled holder keeps the look of
        // its previous row.
        if (index == position) {
            holder.tv_cityName.setTextColor(mContext.getResources().getColor(R.color.red_e72e36));
            holder.tv_cityName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_10));
        } else {
            holder.tv_cityName.setTextColor(mContext.getResources().getColor(R.color.gray_4c4c4c));
            holder.tv_cityName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_10));
        }

        holder.tv_cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, not a freshly looked-up adapter
                    // position.
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cityName)
        TextView tv_cityName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

}
