/*
 * Shows completed orders as RecyclerView rows, using the same row layout as the waiting-received
 * list. setMsgs supplies the list. Each bind fills the status, order number, item count, amount
 * and optional refund line, and fills the nested ListView through WaitingShipSonAdapter. It also
 * sets the selector button's label from the comment flag of the order's first entry. That label
 * decides what a tap does: 评价 opens EvaluateActivity with the order's entries, and any other label
 * opens OrderDetailsActivity, which is also what the row body and nested entries open.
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
import com.norretix.shyc.bean.order.OrderUseBean;
import com.norretix.shyc.cart.EvaluateActivity;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.Utility;

import java.io.Serializable;
import java.util.List;

public class WaitingShipAdapter extends RecyclerView.Adapter<WaitingShipAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is null until setMsgs runs; until then getItemCount reports zero rows.
     */
    private List<OrderUseBean> msgs;

    public WaitingShipAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setMsgs(List<OrderUseBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public WaitingShipAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses adapter_waiting_received, so that layout must contain every id bound in
        // MyViewHolder, including btn_buy_again.
        return new WaitingShipAdapter.MyViewHolder(inflater.inflate(R.layout.adapter_waiting_received, parent, false));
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


        @BindView(R.id.sonView)
        ListView sonView;
        @BindView(R.id.conut)
        TextView conut;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.selectorBtn)
        Button selectorBtn;
        @BindView(R.id.btn_buy_again)
        Button btnBuyAgain;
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
            ButterKnife.bind(this, view);
            // Binding comes first so that tvRefund is set; bindTo later decides its final
            // visibility.
            tvRefund.setVisibility(View.VISIBLE);
        }

        /**
         * Called on every bind, also when a recycled holder moves to a new position. All labels
         * and listeners are therefore set again, and each listener captures the order for this
         * position.
         */
        public void bindTo(int position) {
            final OrderUseBean resultBean = msgs.get(position);
            mStause.setText("交易成功");
            tvOrderNo.setText(""+resultBean.getOrder_no());

            // Reads the entry at index 0. An order with no entries shows "查看订单".
            if (CommonUtil.isNotEmpty(resultBean.getList())) {
                // An is_comment of 0 on the first entry marks the order as not yet reviewed. Any
                // other value shows the view-order label.
                if (resultBean.getList().get(0).getIs_comment() == 0) {
                    selectorBtn.setText("评价");
                }else{
                    selectorBtn.setText("查看订单");
                }
            } else {
                selectorBtn.setText("查看订单");
            }
            selectorBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The branch compares the shown label. If the 评价 text above changes without a
                    // matching change here, every tap goes to the details screen.
                    if("评价".equals(selectorBtn.getText().toString())){
                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                        // The entry list is passed as a Serializable extra, so its runtime type
                        // must implement Serializable or the cast fails.
                        intent.putExtra("data", (Serializable) resultBean.getList());
                        mContext.startActivity(intent);
                    }else{
                        // The details screen gets the list id, the list status and the fixed
                        // order_api value "1", the same extras that row and nested-entry taps
                        // send.
                        Intent mIntent = new Intent(mContext, OrderDetailsActivity.class);
                        mIntent.putExtra("order_id",resultBean.getList_id());
                        mIntent.putExtra("order_status",resultBean.getList_status());
                        mIntent.putExtra("order_api","1");
                        mContext.startActivity(mIntent);
                    }
                }
            });
            allorderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, OrderDetailsActivity.class);
                    mIntent.putExtra("order_id",resultBean.getList_id());
                    mIntent.putExtra("order_status",resultBean.getList_status());
                    mIntent.putExtra("order_api","1");
                    mContext.startActivity(mIntent);
                }
            });
            btnBuyAgain.setOnClickListener(view -> {

            });

            // The nested adapter is replaced for a non-empty list and cleared otherwise. The height
            // call follows setAdapter so it works on the new adapter.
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
            // The count is cast to int, so a count of 3 reads 共3件商品.
            conut.setText("共" + (int) resultBean.getCount() + "件商品");
            price.setText(resultBean.getTotal_amount());
            // A blank refund amount hides the line, so a recycled row drops an old refund. An
            // amount of 8.50 shows as 退款金额 ¥ 8.50.
            if(StrUtil.isNotBlank(msgs.get(position).getAll_refound_money())){
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("退款金额 ¥ "+msgs.get(position).getAll_refound_money());
            }else{
                tvRefund.setVisibility(View.GONE);
            }

        }
    }

}
