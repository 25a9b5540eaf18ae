/*
 * Shows order detail lines in a RecyclerView using the pay_order_list_item_new row. setMsgs stores
 * the list and redraws all rows. onCreateViewHolder inflates a row, and onBindViewHolder passes
 * the position to the inner MyViewHolder.bindTo, which reads the adapter's msgs. Compared with
 * OrderInfoListAdapter, the row loads its image through CommonUtil.loadFromWebNew, leaves
 * tvCountUnit untouched, drops an empty unit from the count text and always hides tv_belong.
 */
package com.norretix.shyc.adapter.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class OrderInfoListAdapterNew extends RecyclerView.Adapter<OrderInfoListAdapterNew.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    private List<OrderDetailBean.OrderDetails> msgs;

    public OrderInfoListAdapterNew(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setMsgs(List<OrderDetailBean.OrderDetails> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.pay_order_list_item_new, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @Override
    public int getItemCount() {
        // Stays zero until setMsgs has been given a list, so RecyclerView asks bindTo for no row
        // while msgs is null.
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
            tvPrice.setText("¥" + order.getSingle_price());
            tvPriceUnit.setText("/" + order.getPrice_unit()+"");
            CommonUtil.loadFromWebNew(productImage, order.getPic_url());
            sku_name.setText(order.getSku_name());
            // TextUtils.isEmpty treats null and empty alike; without this check, string joining
            // would add the text null for a null unit. Count 3 with unit kg gives x3kg, and with
            // no unit it gives x3.
            if (TextUtils.isEmpty(order.getUnit())) {
                tvCount.setText("x" + order.getCount());
            } else {
                tvCount.setText("x" + order.getCount() + order.getUnit());
            }
            // Hidden in every row regardless of isBelong.
            tv_belong.setVisibility(View.GONE);
        }
    }
}
