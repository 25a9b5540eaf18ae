/*
 * Renders the horizontal product strip used inside StoresListAdapterNew, one
 * CommodityDetailBeanNew per tile. An entry flagged isMore shows only the more tile. Any other
 * entry shows an image, the full name and the unit price, and the price row is hidden when the
 * login_new preference is false. setMsgs keeps the given list by reference and refreshes. Each tap
 * goes to the listener with the bound position and whether the more tile was hit.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityDetailBeanNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class StoresSkuAdapterNew extends RecyclerView.Adapter<StoresSkuAdapterNew.MyViewHolder> {

    private List<CommodityDetailBeanNew> msgs;
    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener onItemClickListener;
    public StoresSkuAdapterNew(final Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;
    }

    public void setMsgs(ArrayList<CommodityDetailBeanNew> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.new_main_feast_recycler_item_new, parent, false));
    }


    @Override
    public void onBindViewHolder(StoresSkuAdapterNew.MyViewHolder holder, final int position) {
        final CommodityDetailBeanNew bean = msgs.get(position);
        // Each branch sets both containers' visibility because a recycled holder may have shown
        // the other kind of entry before.
        if (bean.isMore()){
            holder.more_layout.setVisibility(View.VISIBLE);
            holder.liner_item.setVisibility(View.GONE);
            holder.more_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // StoresListAdapterNew ignores the position for the more tile. For other
                        // tiles it uses the position as an index into the block's full product
                        // list, which lines up because the first ten entries are copied in order.
                        onItemClickListener.itemClick(position,true);
                    }
                }
            });
        }else {
            holder.liner_item.setVisibility(View.VISIBLE);
            holder.more_layout.setVisibility(View.GONE);
            holder.liner_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.itemClick(position,false);
                    }
                }
            });

            CommonUtil.loadFromWebNew(holder.imgProduct,bean.getImage());
            holder.tvProductName.setText(bean.getFullname());
            // unit_price is concatenated into a string before fenToYuan converts it, and the ¥
            // sign is prefixed here.
            holder.tv_price.setText("¥" + CommonUtil.fenToYuan(bean.getUnit_price()+""));
            // Always hidden in this adapter, so the price text stands alone.
            holder.tv_price_unit.setVisibility(View.GONE);

            // INVISIBLE hides the price row when the login_new preference is false but keeps its
            // space in the layout.
            if (!ShareUtil.getPreferBool("login_new")){
                holder.price_layout.setVisibility(View.INVISIBLE);
            }else {
                holder.price_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setMsgs supplies a list.
        return msgs == null? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_unit)
        TextView tv_price_unit;
        @BindView(R.id.liner_item)
        LinearLayout liner_item;
        @BindView(R.id.more_layout)
        RelativeLayout more_layout;
        @BindView(R.id.price_layout)
        LinearLayout price_layout;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void itemClick(int i,boolean isMore);
    }
}
