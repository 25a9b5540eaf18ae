/*
 * Shows area entries as selectable chips in a RecyclerView. setBeanList replaces the contents and
 * setIndex marks one position as selected, and both redraw every row. Each bind hides entries
 * whose id is "-1", styles the selected chip red and the others gray, and passes the tapped
 * position to the listener. A tap does not move the highlight by itself: the caller must call
 * setIndex to do that.
 */
package com.norretix.shyc.adapter.commodityarea_new;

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

public class CommodityAreaChildAdapter extends RecyclerView.Adapter<CommodityAreaChildAdapter.MyViewHolder> {

    private Context mContext;
    List<CommodityAreaBean> beanList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no chip is selected, because positions start at 0.
     */
    private int index = -1;

    public CommodityAreaChildAdapter(Context context, OnItemClickListener onItemClickListener) {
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
     * The entries are copied into the adapter's own list, so later edits to the passed list don't
     * show until this is called again. Clearing first stops entries from piling up across calls.
     */
    public void setBeanList(List<CommodityAreaBean> recommendedLabelBeen) {
        beanList.clear();
        beanList.addAll(recommendedLabelBeen);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.item_commodity_area_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // An id of "-1" makes the chip GONE, so it takes no space. The selection styling below
        // still runs on that row.
        if ("-1".equals(beanList.get(position).getId())){
            myViewHolder.tv_cityName.setVisibility(View.GONE);
        }else {
            myViewHolder.tv_cityName.setVisibility(View.VISIBLE);
            myViewHolder.tv_cityName.setText(beanList.get(position).getName());

        }

        // Both branches set the colour and the background, so a recycled holder never keeps the
        // previous row's highlight.
        if (index == position) {
            myViewHolder.tv_cityName.setTextColor(mContext.getResources().getColor(R.color.red_e72e36));
            myViewHolder.tv_cityName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_10));
        }else {
            myViewHolder.tv_cityName.setTextColor(mContext.getResources().getColor(R.color.gray_4c4c4c));
            myViewHolder.tv_cityName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_10));
        }


        myViewHolder.tv_cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the one captured at bind time. It stays correct because every
                    // data change rebinds all rows through notifyDataSetChanged.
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
