/*
 * Renders one card per order in a RecyclerView, every card sharing a single order status set
 * through setMsgs. setMsgs stores the list and the status and triggers a full rebind. Rows are
 * inflated from item_order_new, their view fields are filled by ButterKnife.bind, and bindTo then
 * resets the card and picks the labels, price, refund line and buttons by status. Clicks call back
 * into the OrderConfirmListener given to the constructor, or start OrderDetailsActivityNew or
 * CashierActivitySecond with the order id. Handlers read msgs and states at click time, not at
 * bind time.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.beannew.OrderListDetailBeanNew;
import com.norretix.shyc.cart.CashierActivitySecond;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.order.OrderDetailsActivityNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有订单的适配器
 */
public class AllOrderNewAdapterNew extends RecyclerView.Adapter<AllOrderNewAdapterNew.MyViewHolder> {

    /**
     * Null until setMsgs is first called; getItemCount treats null as an empty list.
     */
    private List<OrderListDetailBeanNew> msgs;
    private Context mContext;
    private OrderConfirmListener orderConfirmListener;
    /**
     * One status code for every row in msgs; bindTo and every button handler switch on it.
     */
    private int states;
    private MainActivity activity;
    private LayoutInflater inflater;

    public AllOrderNewAdapterNew(Context mContext, OrderConfirmListener orderConfirmListener) {
        this.mContext = mContext;
        // The cast requires the context to be a MainActivity; any other Context makes the
        // constructor throw ClassCastException.
        activity=(MainActivity)mContext;
        this.orderConfirmListener = orderConfirmListener;
        // Created once from the same context and reused for every row that onCreateViewHolder
        // inflates.
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置数据msgs
     */
    public void setMsgs(ArrayList<OrderListDetailBeanNew> msgs, int states) {
        // Both fields change before notifyDataSetChanged, so the rebind sees the new status
        // together with the new list; the list is kept by reference.
        this.states = states;
        this.msgs = msgs;
        this.notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout params in the XML still apply.
        return new MyViewHolder(inflater.inflate(R.layout.item_order_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        holder.bindTo(i);
    }

    @Override
    public int getItemCount() {
        // With no list yet there are zero rows, so bindTo never runs and msgs.get is never reached
        // while msgs is null.
        return msgs == null ? 0 : msgs.size();
    }

    /**
     * The bound fields are not private because the binding class assigns and clears them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sonView)
        XListView sonView;
        @BindView(R.id.conut)
        TextView conut;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.btnRight)
        Button btnRight;
        @BindView(R.id.btnLeft)
        Button btnLeft;
        @BindView(R.id.allorderId)
        LinearLayout allorderId;
        @BindView(R.id.stause)
        TextView mStause;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tvPriceDes)
        TextView tvPriceDes;
        @BindView(R.id.tv_countDownLiner)
        TextView tv_countDownLiner;
        @BindView(R.id.liner_countDown)
        LinearLayout liner_countDown;
        @BindView(R.id.tv_minute)
        TextView tv_minute;
        @BindView(R.id.tv_second)
        TextView tv_second;
        @BindView(R.id.btn_close)
        TextView btnClose;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;

        MyViewHolder(View view) {
            super(view);
            // Runs once per holder; when a holder is recycled only bindTo runs again, against the
            // same views.
            ButterKnife.bind(this, view);
        }

        public void bindTo(final int position) {
            OrderListDetailBeanNew oldbn = msgs.get(position);
            tvOrderNo.setText(msgs.get(position).getOrder_no());
            // Holders are recycled, so the optional views are hidden and the labels reset first.
            // Each status case then turns on only what it needs. Without this, a row could keep
            // the refund line or a button from the order shown in it before.
            tvRefund.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            tv_countDownLiner.setVisibility(View.GONE);
            liner_countDown.setVisibility(View.GONE);
            tvPriceDes.setText("订单预估总额：");
            mStause.setText("");
            // Default price is grand_total as given; statuses 4, 6 and 10 overwrite it with the
            // total less refunds.
            price.setText(CommonUtil.fenToYuan("" + msgs.get(position).getGrand_total()));
            // Status 5, and any code not listed here, keeps the reset state: an empty status
            // label, every button hidden and the full grand total.
            switch (states) {

                case -1:
                    mStause.setText("已取消");
                    btnLeft.setText("再次购买");
                    btnLeft.setVisibility(View.GONE);
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    break;
                case 1:
                    mStause.setText("待付款");
                    btnLeft.setText("取消订单");
                    btnRight.setText("去支付");
                    // For status 1 both buttons are shown; the right one leads to payment and the
                    // left one to cancellation.
                    btnRight.setVisibility(View.VISIBLE);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));

                    break;
                case 2:
                    mStause.setText("已付款");
                    btnRight.setText("查看订单");
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
                    btnRight.setVisibility(View.VISIBLE);
                    btnLeft.setText("取消订单");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    break;
                case 3:
                    mStause.setText("处理中");
                    btnRight.setText("查看订单");
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
                    btnRight.setVisibility(View.VISIBLE);
                    // Status 3 offers only the right button, which opens the details.
                    btnLeft.setVisibility(View.GONE);
                    break;
                case 4:
                    tvPriceDes.setText("订单实际总额：");
                    mStause.setText("已发货");
                    btnRight.setText("关闭订单");
                    // Example: grand_total 1000 and refund_total 250 give 750.0, passed to
                    // fenToYuan as the string "750.0". Because the result is a double, the string
                    // always carries a decimal part.
                    double totalLessRefund = msgs.get(position).getGrand_total() - msgs.get(position).getRefund_total();
                    price.setText(CommonUtil.fenToYuan("" + totalLessRefund));
                    // The amount and the visibility use different tests. A refund of exactly 0
                    // hides the line, while a negative refund shows it with the fixed zero amount.
                    if (msgs.get(position).getRefund_total() <= 0) {
                        tvRefund.setText("预计退款： ¥0.00");
                    } else {
                        tvRefund.setText("预计退款： ¥" + CommonUtil.fenToYuan("" + msgs.get(position).getRefund_total()));
                    }
                    if (msgs.get(position).getRefund_total() == 0) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvRefund.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                    }
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
                    break;
                case 5:
                    break;
                case 6: //售后中
                case 10: //已关闭
                    // Statuses 6 and 10 share the branch and differ only in the status label.
                    if (states == 6) {
                        mStause.setText("售后中");
                    } else {
                        mStause.setText("已关闭");
                    }
                    tvPriceDes.setText("订单实际总额：");
                    btnLeft.setText("查看订单");
                    btnRight.setText("再次购买");
                    // Same subtraction as status 4. For example, 1000 minus 0 gives "1000.0", and
                    // the refund line stays hidden.
                    double s = msgs.get(position).getGrand_total() - msgs.get(position).getRefund_total();
                    price.setText(CommonUtil.fenToYuan("" + s));
                    tvRefund.setText("已退款： ¥" + CommonUtil.fenToYuan("" + msgs.get(position).getRefund_total()));
                    if (msgs.get(position).getRefund_total() == 0) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvRefund.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                    }
                    // Only btnLeft is shown for these two statuses.
                    btnRight.setVisibility(View.GONE);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    break;
            }
            //直接关闭
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed at bind time but msgs is read on click, so the id comes
                    // from whatever list the adapter holds when tapped.
                    orderConfirmListener.closeOrder("" + msgs.get(position).getId());
                }
            });
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("--DD-->", "");
                    // Left button: statuses 1 and 2 cancel with id and order number. Status -1
                    // uses the three-argument cancelOrder with "buy_again" and the whole order.
                    // Statuses 6 and 10 open the details.
                    switch (states) {
                        case 1:
                        case 2:
                            orderConfirmListener.cancelOrder("" + msgs.get(position).getId(), msgs.get(position).getOrder_no());
                            break;
                        case -1:
                            orderConfirmListener.cancelOrder("" + msgs.get(position).getId(), "buy_again", msgs.get(position));
                            break;
                        case 6:
                        case 10:
                            Intent intent = new Intent(mContext, OrderDetailsActivityNew.class);
                            intent.putExtra("order_id", msgs.get(position).getId());
                            // Unlike the other detail launches, this one passes the order's own
                            // status rather than the adapter's states.
                            intent.putExtra("order_status", msgs.get(position).getStatus());
                            intent.putExtra("order_api", "1");
                            intent.putExtra("back", "1");
                            mContext.startActivity(intent);
                            break;
                    }
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Right button: 1 opens checkout; 2 and 3 open details; 6 and 10 reorder
                    // through cancelOrder with "buy_again"; 4 calls orderConfirm with the order
                    // id.
                    switch (states) {
                        case 1:
                            Intent intent = new Intent(mContext, CashierActivitySecond.class);
                            intent.putExtra("id", msgs.get(position).getId());
                            // The amount is sent already formatted by fenToYuan, from the same
                            // grand_total string the card shows for status 1.
                            intent.putExtra("money", "" + CommonUtil.fenToYuan(msgs.get(position).getGrand_total() + ""));
                            intent.putExtra("needPop", true);
                            mContext.startActivity(intent);
                            break;
                        case 2:
                        case 3:
                            Intent detailIntent = new Intent(mContext, OrderDetailsActivityNew.class);
                            detailIntent.putExtra("order_id", msgs.get(position).getId());
                            // Here the adapter's states is passed, not the order's own status
                            // field.
                            detailIntent.putExtra("order_status", states);
                            detailIntent.putExtra("order_api", "1");
                            detailIntent.putExtra("back", "1");
                            mContext.startActivity(detailIntent);
                            break;
                        case 6:
                        case 10:
                            orderConfirmListener.cancelOrder("" + msgs.get(position).getId(), "buy_again", msgs.get(position));
                            break;
                        case 4:
                            orderConfirmListener.orderConfirm("" + msgs.get(position).getId());
                            break;
                    }
                }
            });
            allorderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the card opens the details for any status, including 5 and
                    // codes the switches do not list.
                    Intent intent = new Intent(mContext, OrderDetailsActivityNew.class);
                    intent.putExtra("order_id", msgs.get(position).getId());
                    intent.putExtra("order_status", states);
                    intent.putExtra("order_api", "1");
                    intent.putExtra("back", "1");
                    mContext.startActivity(intent);
                }
            });
            ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same launch as the card tap; this view is only visible when the order has
                    // more than three items.
                    Intent intent = new Intent(mContext, OrderDetailsActivityNew.class);
                    intent.putExtra("order_id", msgs.get(position).getId());
                    intent.putExtra("order_status", states);
                    intent.putExtra("order_api", "1");
                    intent.putExtra("back", "1");
                    mContext.startActivity(intent);
                }
            });
            // The item list gets an adapter only when the order has items; otherwise it is
            // cleared. The height is sized from the list's children, so it has to run after
            // setAdapter.
            if (CommonUtil.isNotEmpty(msgs.get(position).getItems())) {
                // A new SonListAdapterNew is built on every bind from the order's items and the
                // adapter-wide status.
                SonListAdapterNew slan = new SonListAdapterNew(msgs.get(position).getItems(), states, mContext);
                sonView.setAdapter(slan);
                Utility.setListViewHeightBasedOnChildren(sonView);
            } else {
                // Clearing the adapter keeps a recycled row from showing the previous order's
                // items when this order has none.
                sonView.setAdapter(null);
            }
            // A tap on any item row opens the details of the whole order; the item index i is not
            // used.
            sonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent detailIntent = new Intent(mContext, OrderDetailsActivityNew.class);
                    detailIntent.putExtra("order_id", msgs.get(position).getId());
                    detailIntent.putExtra("order_status", states);
                    detailIntent.putExtra("order_api", "1");
                    detailIntent.putExtra("back", "1");
                    mContext.startActivity(detailIntent);
                }
            });

            conut.setText("共" + msgs.get(position).getItem_count() + "件商品");
            // The count comes from item_count, not from the size of items. Example: item_count 4
            // shows ll_more, while 3 hides it.
            if (msgs.get(position).getItem_count() > 3) {
                ll_more.setVisibility(View.VISIBLE);
            } else {
                ll_more.setVisibility(View.GONE);
            }
        }
    }
}
