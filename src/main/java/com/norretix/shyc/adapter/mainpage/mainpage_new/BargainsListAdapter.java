/*
 * Lists bargain banners in a RecyclerView. setBeanList copies the given items into the adapter's
 * own list and rebinds everything. Each bind sizes the image to a fixed aspect box based on screen
 * width, loads it with rounded corners, and wires the row container so that a tap passes the row's
 * position to the OnItemClickListener supplied in the constructor.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.beannew.BargainBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BargainsListAdapter extends RecyclerView.Adapter<BargainsListAdapter.MyViewHolder> {

    private List<BargainBean> beanList;
    private Context mContext;
    private LayoutInflater inflater;
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    public BargainsListAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        // The context must be an Activity, otherwise this cast throws ClassCastException; the
        // activity is used to measure the screen.
        this.activity = (Activity) mContext;
        beanList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;
    }

    public void setBeanList(List<BargainBean> list) {
        // Contents are copied, so later changes to the caller's list are not seen until the next
        // call; a null argument makes addAll throw.
        beanList.clear();
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_bargain, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // Row width is the screen width minus 20dp, and height is that width times the fixed
        // ratio. For example, a width of 1060px gives (int)(358.3) = 358px.
        int screenWidth = CommonUtil.getScreenWidth(activity) - CommonUtil.dip2px(20);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.3380281690140845));
        // New layout params are built on every bind, so the 12dp top margin and size are applied
        // again to recycled rows.
        layoutParams.topMargin = CommonUtil.dip2px(12);
        holder.iv_icon.setLayoutParams(layoutParams);
        // FIT_XY stretches the picture to fill the computed box exactly.
        holder.iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片加载
        CommonUtil.loadImgByRound(mContext, holder.iv_icon, beanList.get(position).getPic_url(), R.mipmap.default_150);

        // The listener captures the position the row was bound with; setBeanList rebinds all rows,
        // which keeps these positions current.
        holder.rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.itemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }


    /**
     * Its fields are filled by ButterKnife.bind through the generated MyViewHolder binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.rel_item)
        RelativeLayout rel_item;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
