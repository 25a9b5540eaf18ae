/*
 * Shows a user's orders in a RecyclerView, one card per order, and sends taps to the screen that
 * fits each order's state. setMsgs swaps in the list and refreshes it. Each bind maps the raw
 * list_status string to a display index, which picks the status text, button label and refund
 * line. The refund view is reset first because holders are reused. The action button switches on
 * the raw status again at tap time and, for "5", reads its own label to decide; confirming receipt
 * is handed to the OrderConfirmListener given at construction.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.order.OrderUseBean;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.cart.EvaluateActivity;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;

import java.io.Serializable;
import java.util.List;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Stays null until setMsgs is called; getItemCount treats that as zero cards.
     */
    private List<OrderUseBean> msgs;
    private OrderConfirmListener orderConfirmListener;

    public AllOrderAdapter(Context mContext, OrderConfirmListener confirmListener) {
        this.mContext = mContext;
        this.orderConfirmListener = confirmListener;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show up after the next
     * notify.
     */
    public void setMsgs(List<OrderUseBean> msg) {
        msgs = msg;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_allorder_layout, parent, false);
        return new MyViewHolder(view);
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
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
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

        /**
         * The refund text's default colours from the layout are captured once, so bindTo can undo
         * the red set for status "4" when this holder is reused for another order.
         */
        private ColorStateList refundColors;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            refundColors = tvRefund.getTextColors();
        }

        public void bindTo(int position) {
            tvOrderNo.setText("" + msgs.get(position).getOrder_no());
            // The refund line is hidden and its colour restored before the switch, because only
            // some statuses show it again.
            tvRefund.setVisibility(View.GONE);
            tvRefund.setTextColor(refundColors);
            int listStatus;
            // The raw codes are not in display order, for example "4" becomes 2 (awaiting receipt)
            // and "2" becomes 7; an unlisted code becomes -1.
            switch (msgs.get(position).getList_status()) {
                case "0":  //0
                    listStatus = 0;
                    break;
                case "1":  //1
                    listStatus = 1;
                    break;
                case "4":  //2
                    listStatus = 2;
                    break;
                case "5":    //3
                    listStatus = 3;
                    break;
                case "3":  //4
                    listStatus = 4;
                    break;
                case "6":   //5
                    listStatus = 5;
                    break;
                case "7":   //6
                    listStatus = 6;
                    break;
                case "2":   //7
                    listStatus = 7;
                    break;
                case "8":   //8
                    listStatus = 8;
                    break;
                default:
                    listStatus = -1;
                    break;
            }

            switch (listStatus) {
                case 0:
                    mStause.setText("待提交订单");
                    selectorBtn.setText("提交订单");
                    break;
                case 1:
                    mStause.setText("待付款");
                    selectorBtn.setText("去支付");
                    break;
                case 2:
                    mStause.setText("待收货");
                    selectorBtn.setText("确认收货");
                    // The refund line appears only when the refund amount is not blank, and is
                    // shown in red as an expected refund.
                    if (StrUtil.isNotBlank(msgs.get(position).getAll_refound_money())) {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvRefund.setTextColor(MainApplication.getAppResources().getColor(
                                R.color.red_e62e34));
                        tvRefund.setText("预计退款 ¥"+msgs.get(position).getAll_refound_money());
                    }
                    break;
                case 3:
                    mStause.setText("交易成功");
                    // The label depends on the is_comment flag of the item at index 0. This is
                    // checked only when the order list has at least one item; otherwise the label
                    // is "查看订单".
                    if (CommonUtil.isNotEmpty(msgs.get(position).getList()) && msgs.get(position).getList().size() > 0) {
                        if(msgs.get(position).getList().get(0).getIs_comment()==1)
                            selectorBtn.setText("查看订单");
                        else
                            selectorBtn.setText("评价");
                    } else{
                        selectorBtn.setText("查看订单");
                    }
                    // This refund line keeps the default colours restored at the top of bindTo.
                    if (StrUtil.isNotBlank(msgs.get(position).getAll_refound_money())) {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvRefund.setText("退款金额 ¥ "+msgs.get(position).getAll_refound_money());
                    }
                    break;
                // Raw codes "3", "6", "7" and "2" all land here and show the same text and label.
                case 4:
                case 5:
                case 6:
                case 7:
                    mStause.setText("待发货");
                    selectorBtn.setText("查看订单");
                    break;
                case 8:
                    mStause.setText("已退款");
                    selectorBtn.setText("查看订单");
                    break;
                default:
                    mStause.setText("");
                    selectorBtn.setText("查看订单");
                    break;
            }

            // The handler reads msgs.get(position) when tapped, so it uses whatever list is
            // current at that index; raw code "8" and unlisted codes match no case, and the tap
            // does nothing.
            selectorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (msgs.get(position).getList_status()) {
                        case "0":
                            //提交订单
                            Intent orderCommitIntent = new Intent(mContext, OrderCommitActivity.class);
                            orderCommitIntent.putExtra("id", msgs.get(position).getList_id());
                            orderCommitIntent.putExtra("status", msgs.get(position).getList_status());
                            orderCommitIntent.putExtra("order_api", "1");
                            mContext.startActivity(orderCommitIntent);
                            break;
                        case "1":
                            // The status extra for the cashier uses the key "stause", not "status"
                            // as in the other intents, along with the real payment amount.
                            Intent intent = new Intent(mContext, CashierActivity.class);
                            intent.putExtra("id", msgs.get(position).getList_id());
                            intent.putExtra("stause", msgs.get(position).getList_status());
                            intent.putExtra("money", msgs.get(position).getReal_payment());
                            mContext.startActivity(intent);
                            break;
                        // No screen is opened here; the listener receives the list id and decides
                        // what confirming receipt does.
                        case "4":
                            orderConfirmListener.orderConfirm(msgs.get(position).getList_id());
                            break;
                        case "3":
                        case "6":
                        case "7":
                            Intent orderIntent = new Intent(mContext, OrderDetailsActivity.class);
                            orderIntent.putExtra("order_id", msgs.get(position).getList_id());
                            orderIntent.putExtra("order_status", msgs.get(position).getList_status());
                            orderIntent.putExtra("order_api", "1");
                            mContext.startActivity(orderIntent);
                            break;
                        case "2":
                            Intent todoIntent = new Intent(mContext, OrderDetailsActivity.class);
                            todoIntent.putExtra("order_id", msgs.get(position).getList_id());
                            todoIntent.putExtra("order_status", msgs.get(position).getList_status());
                            todoIntent.putExtra("order_api", "1");
                            mContext.startActivity(todoIntent);
                            break;
                        case "5":
                            // The label was set in bindTo from the is_comment flag of the first
                            // item, so this branch follows that flag. The item list is put as a
                            // Serializable extra, so the runtime list must implement Serializable.
                            if("评价".equals(selectorBtn.getText().toString())) {
                                Intent Eintent = new Intent(mContext, EvaluateActivity.class);
                                Eintent.putExtra("data", (Serializable) msgs.get(position).getList());
                                mContext.startActivity(Eintent);
                            }else{
                                Intent orderIntent3 = new Intent(mContext, OrderDetailsActivity.class);
                                orderIntent3.putExtra("order_id", msgs.get(position).getList_id());
                                orderIntent3.putExtra("order_status", msgs.get(position).getList_status());
                                orderIntent3.putExtra("order_api", "1");
                                mContext.startActivity(orderIntent3);
                            }
                            break;
                    }
                }
            });

            // A tap anywhere on the card opens the order details, whatever the status.
            allorderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(position).getList_id());
                    intent.putExtra("order_status", msgs.get(position).getList_status());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });

            sonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View item, int position1, long l) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(position).getList_id());
                    intent.putExtra("order_status", msgs.get(position).getList_status());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });

            // The count is truncated to int before display, for example 3.0 shows as 3 items.
            conut.setText("共" + (int) msgs.get(position).getCount() + "件商品");
            price.setText(msgs.get(position).getTotal_amount());
        }
    }
}
