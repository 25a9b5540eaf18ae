/*
 * Lists product cards in a RecyclerView, each showing picture, name, minimum price and price unit.
 * setType_list stores the caller's list and redraws everything. Each holder attaches one click
 * listener when it is created, and a tap reports the row's current layout position with quantity
 * "1" to the QuoteListCartNumChangeListener given to the constructor.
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
import com.norretix.shyc.bean.mainpage.MainPageProductDetailBean;
import com.norretix.shyc.cart.listener.QuoteListCartNumChangeListener;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class FeastOrderRecyAdapter extends RecyclerView.Adapter<FeastOrderRecyAdapter.MyViewHolder> {

    private List<MainPageProductDetailBean.ResultBean> msgs;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Must be non-null, because the row click calls it without a check.
     */
    private QuoteListCartNumChangeListener numChangeListener;

    public FeastOrderRecyAdapter(Context mContext, QuoteListCartNumChangeListener numChangeListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.numChangeListener = numChangeListener;
    }

    /**
     * Keeps the caller's list by reference; null is allowed and gives zero items.
     */
    public void setType_list(List<MainPageProductDetailBean.ResultBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.main_product_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before data arrives.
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

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Set once per holder rather than on each bind; getLayoutPosition is read at click
            // time, so the reported row stays correct after the holder is recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity is passed as the string "1", not a number.
                    numChangeListener.onItemNumChange(getLayoutPosition(), "1");
                }
            });

        }


        public void bindTo(int position) {
            MainPageProductDetailBean.ResultBean resultBean = msgs.get(position);
            // String concatenation builds the labels, so a price_min of 12.5 and unit kg show as
            // ¥12.5 and /kg, and a null value would appear as the text null.
            tvPrice.setText("¥" + resultBean.getPrice_min());
            tvPriceUnit.setText("/" + resultBean.getPrice_unit());
            CommonUtil.loadFromWeb(imgProduct, resultBean.getPic_url());
            tvProductName.setText(resultBean.getProduct());

        }
    }
}
