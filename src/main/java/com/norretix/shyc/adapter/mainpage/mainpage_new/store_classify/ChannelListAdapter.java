/*
 * Shows channel entries as a RecyclerView list. setBeanList copies the given ChannelBean list into
 * the adapter's own list and refreshes, and onCreateViewHolder inflates classify_variety_item.
 * onBindViewHolder fills each row's name and picture and forwards taps on the row to the
 * OnItemClickListener as a position. The holder's views are filled by ButterKnife through the
 * matching _ViewBinding class.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mainpage.ChannelBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.MyViewHolder> {

    /**
     * Owned list that is only ever cleared and refilled, never replaced, so getItemCount and
     * onBindViewHolder always read the contents of the last setBeanList call.
     */
    private List<ChannelBean> beanList;

    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public ChannelListAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;

        beanList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clearing before adding makes a new list replace the old one rather than append to it;
     * passing null throws from addAll after the old items are already cleared.
     */
    public void setBeanList(List<ChannelBean> list) {
        this.beanList.clear();
        this.beanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(inflater.inflate(R.layout.classify_variety_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_name.setText(beanList.get(position).getName());
        CommonUtil.loadFromWebPx(holder.iv_icon,beanList.get(position).getPic_url(), R.mipmap.default_logo2);
        holder.liner_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.liner_item)
        LinearLayout liner_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position bound in onBindViewHolder, an index into the list last passed to
     * setBeanList.
     */
    public interface OnItemClickListener{
        void itemClick(int position);
    }

}
