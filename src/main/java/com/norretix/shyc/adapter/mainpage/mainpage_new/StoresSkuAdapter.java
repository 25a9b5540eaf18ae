/*
 * Renders a horizontal list of StoreBean.SkuBean products. An entry flagged isMore shows only a
 * more tile; any other entry shows an image, a name and a price whose text depends on stock, sale
 * lock and login. setMsgs keeps the caller's list by reference and refreshes. Each tap goes to the
 * listener with the bound position and whether the more tile was hit.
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
import com.norretix.shyc.bean.beannew.StoreBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class StoresSkuAdapter extends RecyclerView.Adapter<StoresSkuAdapter.MyViewHolder> {

    private List<StoreBean.SkuBean> msgs;
    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener onItemClickListener;
    public StoresSkuAdapter(final Context mContext,OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;
    }

    public void setMsgs(List<StoreBean.SkuBean> msgs) {
        // The list is not copied, so later edits by the caller appear only after another notify
        // call.
        this.msgs = msgs;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.new_main_feast_recycler_item, parent, false));
    }


    @Override
    public void onBindViewHolder(StoresSkuAdapter.MyViewHolder holder, final int position) {
        final StoreBean.SkuBean bean = msgs.get(position);
        // Both branches set the visibility of both containers because holders are recycled: a
        // holder last used for a product may be reused for the more tile, and the reverse.
        if (bean.isMore()){
            holder.more_layout.setVisibility(View.VISIBLE);
            holder.liner_item.setVisibility(View.GONE);
            holder.more_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.itemClick(position,true);
                    }
                }
            });
        }else {
            holder.liner_item.setVisibility(View.VISIBLE);
            holder.more_layout.setVisibility(View.GONE);
            CommonUtil.loadFromWeb(holder.imgProduct,bean.getPic_url());
            holder.tvProductName.setText(bean.getGoods_name());
            // The price text follows a precedence. The floor price is written first, the sale-lock
            // text overwrites it, and the shortage text overwrites both. An item that is both
            // locked and short therefore shows the shortage text.
            holder.tv_price.setText("¥" + CommonUtil.getDoubleStr(bean.getFloor_price()) +"起");

            if (bean.isShortage_status()){
                holder.rel_lowerShelf.setVisibility(View.VISIBLE);
            }else {
                holder.rel_lowerShelf.setVisibility(View.GONE);
            }

            if (bean.isSale_time_lock()){
                holder.tv_price.setText("暂无报价");
            }

            // The shortage flag drives rel_lowerShelf here too, so its final visibility always
            // matches isShortage_status.
            if (bean.isShortage_status()){
                holder.rel_lowerShelf.setVisibility(View.VISIBLE);
                holder.tv_price.setText("暂时缺货");
            }else {
                holder.rel_lowerShelf.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE hides the price row when logged out while keeping its
            // space in the layout.
            if (!CommonUtil.checkLogin()){
                holder.price_layout.setVisibility(View.INVISIBLE);
            }else {
                holder.price_layout.setVisibility(View.VISIBLE);
            }

            holder.liner_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.itemClick(position,false);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Null-safe, so the strip can be attached before setMsgs is called.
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
        @BindView(R.id.rel_lowerShelf)
        RelativeLayout rel_lowerShelf;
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
