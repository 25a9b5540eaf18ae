/*
 * Shows a list of SuperSingleBean products in a RecyclerView, one row each with image, name, price
 * and price unit. setMsgs swaps in a new list and redraws every row. getItemCount reads a null
 * list as empty, so the adapter can be attached before any data arrives. Each holder reads its row
 * from the shared msgs list by position. A tap on a row sends that row's position and the quantity
 * "1" to the listener given to the constructor.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mainpage.fastorder.SuperSingleBean;
import com.norretix.shyc.cart.listener.QuoteListCartNumChangeListener;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class MainSingleRecyAdapter extends RecyclerView.Adapter<MainSingleRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SuperSingleBean> msgs;
    private QuoteListCartNumChangeListener numChangeListener;

    public MainSingleRecyAdapter(Context context, QuoteListCartNumChangeListener numChangeListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.numChangeListener = numChangeListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Changes the caller makes later show up
     * only after another notify.
     */
    public void setMsgs(List<SuperSingleBean> list) {
        this.msgs = list;
        notifyDataSetChanged();
    }

    @Override
    public MainSingleRecyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainSingleRecyAdapter.MyViewHolder myHolder = new MainSingleRecyAdapter.MyViewHolder(inflater.inflate(R.layout.main_single_recycler_item, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.bindTo(position);
        // Marks the holder as not recyclable, so RecyclerView does not hand it back for a
        // different position once it scrolls away. Fresh holders are inflated instead.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;

        /**
         * The click listener is attached once per holder. It reads getLayoutPosition at click
         * time, so it reports the row the holder currently shows, not the row it was created for.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    numChangeListener.onItemNumChange(getLayoutPosition(), "1");
                }
            });
        }

        /**
         * position must be below msgs.size(). The price is shown as "¥" plus the raw value, and
         * the unit as "/" plus its text. For example, 12.5 and "kg" display as "¥12.5" and "/kg".
         */
        public void bindTo(int position) {
            SuperSingleBean msg = msgs.get(position);
            CommonUtil.loadFromWeb(imgProduct, msg.getPic_url());
            tvProductName.setText(msg.getName());
            tvPrice.setText("¥" + msg.getSingle_price());
            tvPriceUnit.setText("/" + msg.getPrice_unit());
        }
    }
}
