/*
 * Shows orders awaiting receipt as RecyclerView rows. setMsgs swaps in the list and refreshes. The
 * row holder then reads the order at its position and fills the header texts, total count, amount
 * and optional refund line, and fills a nested ListView with the order's entries through
 * WaitingShipSonAdapter. Tapping the confirm button hands the order's list id to the
 * OrderConfirmListener given at construction, while tapping the row body or a nested entry opens
 * OrderDetailsActivity for that order.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.order.OrderUseBean;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.Utility;

import java.util.List;

public class WaitingReceivedAdapter extends RecyclerView.Adapter<WaitingReceivedAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Current orders. This is null until setMsgs is called, and in that case getItemCount reports
     * zero rows.
     */
    private List<OrderUseBean> msgs;
    /**
     * Receives the list id when the confirm button is pressed; the adapter itself does nothing
     * more on confirm.
     */
    private OrderConfirmListener orderConfirmListener;

    public WaitingReceivedAdapter(Context mContext, OrderConfirmListener orderConfirmListener) {
        this.mContext = mContext;
        this.orderConfirmListener = orderConfirmListener;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and redraws every row, because notifyDataSetChanged carries no
     * per-item changes.
     */
    public void setMsgs(List<OrderUseBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public WaitingReceivedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitingReceivedAdapter.MyViewHolder(inflater.inflate(R.layout.adapter_waiting_received, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView can ask for the size before setMsgs runs.
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.sonView)
        ListView sonView;
        @BindView(R.id.conut)
        TextView conut;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.selectorBtn)
        Button selectorBtn;
        @BindView(R.id.allorderId)
        LinearLayout allorderId;

        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.stause)
        TextView mStause;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_refund)
        TextView tvRefund;

        MyViewHolder(View view) {
            super(view);
            // Binding must run first; until then tvRefund and the other annotated fields are null.
            ButterKnife.bind(this, view);
            tvRefund.setVisibility(View.VISIBLE);
            // The color is set once per holder because no bind step changes it afterwards.
            tvRefund.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
        }

        /**
         * Runs on every bind, including when a recycled holder moves to another position. Every
         * text and listener is therefore set again here, and each click handler captures the order
         * bound at that moment.
         */
        public void bindTo(int position) {
            final OrderUseBean resultBean = msgs.get(position);
            mStause.setText("待收货");
            tvOrderNo.setText(""+resultBean.getOrder_no());

            selectorBtn.setText("确认收货");
            selectorBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    orderConfirmListener.orderConfirm(resultBean.getList_id());
                }
            });
            allorderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row-body taps and nested-entry taps both open the details screen with the
                    // same three extras: the list id, the list status and the fixed order_api
                    // value "1".
                    Intent mIntent = new Intent(mContext, OrderDetailsActivity.class);
                    mIntent.putExtra("order_id",resultBean.getList_id());
                    mIntent.putExtra("order_status",resultBean.getList_status());
                    mIntent.putExtra("order_api","1");
                    mContext.startActivity(mIntent);
                }
            });
            // The nested adapter is replaced for a non-empty list and cleared otherwise. The height
            // call runs after setAdapter so it works on the new adapter.
            if (CommonUtil.isNotEmpty(resultBean.getList())){
                WaitingShipSonAdapter adapter = new WaitingShipSonAdapter(resultBean.getList(),mContext);
                sonView.setAdapter(adapter);
                Utility.setListViewHeightBasedOnChildren(sonView);
            } else {
                sonView.setAdapter(null);
            }
            sonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent mIntent = new Intent(mContext, OrderDetailsActivity.class);
                    mIntent.putExtra("order_id",resultBean.getList_id());
                    mIntent.putExtra("order_status",resultBean.getList_status());
                    mIntent.putExtra("order_api","1");
                    mContext.startActivity(mIntent);
                }
            });
            // The count is cast to int before joining the text, so a count of 3 reads 共3件商品.
            conut.setText("共" + (int) resultBean.getCount() + "件商品");
            price.setText(resultBean.getTotal_amount());

            // A blank refund amount hides the line, so a recycled row never keeps another order's
            // refund text. An amount of 12.00 shows as 预计退款 ¥ 12.00.
            if(StrUtil.isNotBlank(msgs.get(position).getAll_refound_money())){
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("预计退款 ¥ "+msgs.get(position).getAll_refound_money());
            }else{
                tvRefund.setVisibility(View.GONE);
            }

        }
    }

}
