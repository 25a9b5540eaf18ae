/*
 * Shows a RecyclerView of orders waiting for submission or payment, with one card per OrderUseBean
 * passed to setMsgs. Each card's MyViewHolder is bound by ButterKnife and fills in the order
 * number, status label, button text, item count and total. It also nests a WaitingShipSonAdapter
 * in an XListView for the order's product rows. The button opens either the order commit screen or
 * the cashier, depending on list status. Tapping the card or any product row opens the order
 * details screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.order.OrderUseBean;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Utility;

import java.util.List;

public class WaitingShipmentAdapter extends RecyclerView.Adapter<WaitingShipmentAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until setMsgs is first called; getItemCount treats that as empty.
     */
    private List<OrderUseBean> msgs;

    public WaitingShipmentAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row, so later changes to that
     * list need another call.
     */
    public void setMsgs(List<OrderUseBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new MyViewHolder(inflater.inflate(R.layout.adapter_allorder_layout, parent, false));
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
        XListView sonView;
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
        TextView mStause;//订单状态
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;//订单号


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(final int position) {
            final OrderUseBean resultBean = msgs.get(position);
            tvOrderNo.setText(resultBean.getOrder_no() + "");
            // List status "0" leaves the status label blank and sets the button to 提交订单 (submit
            // order). Any other value, null included, shows 待付款 and 去支付 (pending payment, go pay).
            if ("0".equals(resultBean.getList_status())) {
                mStause.setText("");
                selectorBtn.setText("提交订单");
            } else {
                mStause.setText("待付款");
                selectorBtn.setText("去支付");
            }
            // The click repeats the status test on the bean captured for this row. The commit
            // screen gets the status under "status". The cashier gets it under "stause", plus the
            // payment amount under "money".
            selectorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(resultBean.getList_status())) {//提交订单
                        Intent intent = new Intent(mContext, OrderCommitActivity.class);
                        intent.putExtra("id", resultBean.getList_id());
                        intent.putExtra("status", resultBean.getList_status());
                        intent.putExtra("order_api", "1");
                        mContext.startActivity(intent);
                    } else {//跳转收银台
                        Intent intent = new Intent(mContext, CashierActivity.class);
                        intent.putExtra("id", resultBean.getList_id());
                        intent.putExtra("stause", resultBean.getList_status());
                        intent.putExtra("money", resultBean.getReal_payment());
                        mContext.startActivity(intent);
                    }
                }
            });
            // The card here and each product row below open the same details screen with identical
            // extras.
            allorderId.setOnClickListener(new View.OnClickListener() {//跳转订单详情
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", resultBean.getList_id());
                    intent.putExtra("order_status", resultBean.getList_status());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
            // A new child adapter is built on every bind, and the height helper runs after
            // setAdapter so it sees the new rows. With no products the adapter is set to null, so
            // a reused card drops the previous order's rows.
            if (CommonUtil.isNotEmpty(resultBean.getList())) {
                WaitingShipSonAdapter waitingShipmentAdapter = new WaitingShipSonAdapter(resultBean.getList(), mContext);
                sonView.setAdapter(waitingShipmentAdapter);
                Utility.setListViewHeightBasedOnChildren(sonView);
            } else {
                sonView.setAdapter(null);
            }
            sonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//跳转订单详情
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", resultBean.getList_id());
                    intent.putExtra("order_status", resultBean.getList_status());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
            // The int cast drops any fractional part, so a count of 3.0 shows as 共3件商品.
            conut.setText("共" + (int) (resultBean.getCount()) + "件商品");// 商品数量
            price.setText(resultBean.getTotal_amount());// 总价
        }
    }
}
