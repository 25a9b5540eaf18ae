/*
 * Shows a list of order detail lines in a RecyclerView, one pay_order_list_item row per entry.
 * setMsgs stores the list and refreshes every row. RecyclerView then calls onCreateViewHolder to
 * inflate rows and onBindViewHolder, which hands the position to the holder's bindTo. MyViewHolder
 * is an inner class, so bindTo reads the adapter's current msgs directly, and getItemCount reports
 * zero until a list is set.
 */
package com.norretix.shyc.adapter.cart;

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
import com.norretix.shyc.bean.beannew.OrderDetailBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class OrderInfoListAdapter extends RecyclerView.Adapter<OrderInfoListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Kept as the caller's own list object, so RecyclerView sees changes to it once the adapter is
     * notified.
     */
    private List<OrderDetailBean.OrderDetails> msgs;

    public OrderInfoListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setMsgs(List<OrderDetailBean.OrderDetails> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout parameters without attaching
        // it, because RecyclerView attaches rows itself.
        return new MyViewHolder(inflater.inflate(R.layout.pay_order_list_item, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_count_unit)
        TextView tvCountUnit;
        @BindView(R.id.sku_name)
        TextView sku_name;
        @BindView(R.id.product_img)
        ImageView productImage;
        @BindView(R.id.tv_belong)
        TextView tv_belong;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(int position) {
            OrderDetailBean.OrderDetails order = msgs.get(position);
            tvProductName.setText(order.getProduct_name());
            // With single_price 12.5 and price_unit kg, this line and the next show ¥12.5 and /kg.
            tvPrice.setText("¥" + order.getSingle_price());
            tvPriceUnit.setText("/" + order.getPrice_unit()+"");
            CommonUtil.loadFromWeb(productImage, order.getPic_url());
            sku_name.setText(order.getSku_name());
            // Count and unit are joined without a space, so count 3 and unit kg give x3kg; the
            // next line also shows the unit on its own in tvCountUnit.
            tvCount.setText("x" + order.getCount()+order.getUnit());
            tvCountUnit.setText(order.getUnit());

            // Both branches set visibility because a recycled holder keeps whatever the previous
            // line set.
            if (order.isBelong()){
                tv_belong.setVisibility(View.GONE);
            }else{
                tv_belong.setVisibility(View.VISIBLE);
            }
        }
    }
}
