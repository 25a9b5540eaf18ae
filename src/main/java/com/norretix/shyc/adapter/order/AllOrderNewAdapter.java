/*
 * Shows a list of orders as RecyclerView rows. Each row has status text, a price, a nested list of
 * goods and up to three action buttons chosen by the order's status string. setMsgs swaps in the
 * data and redraws. Each bind hides every optional view, shows only what the status needs, and
 * sets click handlers that open order screens or call back into the OrderConfirmListener. Orders
 * awaiting payment with time left run a one-second java.util.Timer; its handle and the remaining
 * time live on the order object, shared under that object's lock between the UI thread and the
 * timer thread.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.norretix.shyc.bean.beannew.OrderListDetailBean;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.TimeUtil;
import com.norretix.shyc.util.Utility;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no list of its own until setMsgs is called, and reports zero rows until then.
 */
public class AllOrderNewAdapter extends RecyclerView.Adapter<AllOrderNewAdapter.MyViewHolder> {


    private LayoutInflater inflater;
    private List<OrderListDetailBean.OrderInfo> msgs;
    /**
     * Hosting activity, used by the countdown to reload the order list through its order fragment
     * once time runs out.
     */
    private MainActivity activity;
    /**
     * Receives the close, cancel, buy-again, pay and confirm actions from the row buttons.
     */
    private OrderConfirmListener orderConfirmListener;
    private Context mContext;


    /**
     * The context must be a MainActivity; otherwise the cast throws ClassCastException during
     * construction.
     */
    public AllOrderNewAdapter(Context context, OrderConfirmListener orderConfirmListener) {
        this.mContext = context;
        this.activity = (MainActivity) mContext;
        this.orderConfirmListener = orderConfirmListener;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps a reference to the given list rather than a copy and redraws every row. A null list is
     * accepted and shows as empty.
     */
    public void setMsgs(List<OrderListDetailBean.OrderInfo> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        return new MyViewHolder(inflater.inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setMsgs, counts as zero rows.
        return msgs == null ? 0 : msgs.size();
    }

    /**
     * An inner class, so it can read msgs, mContext, activity and the listener of the adapter that
     * created it.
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

        /**
         * Order this holder currently shows. The countdown's UI posts compare against it, so a
         * recycled holder ignores ticks from an order it no longer displays.
         */
        private OrderListDetailBean.OrderInfo boundOrder;

        MyViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the generated MyViewHolder binding; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, including rebinds of recycled holders, so it must reset each view
         * that an earlier order may have changed.
         */
        public void bindTo(final int position) {


            final OrderListDetailBean.OrderInfo orderInfo = msgs.get(position);
            boundOrder = orderInfo;

            tvOrderNo.setText(msgs.get(position).getOrder_no() + "");

            // Every optional view starts hidden because a recycled holder may still show buttons
            // or a countdown from its previous order; each status case below shows only its own.
            tvRefund.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            tv_countDownLiner.setVisibility(View.GONE);
            liner_countDown.setVisibility(View.GONE);

            // Sets the default label and the estimated total; statuses 4 to 7 overwrite both with
            // the actual purchase total.
            tvPriceDes.setText("订单预估总额：");
            price.setText(CommonUtil.getDoubleStr(msgs.get(position).getTotal_amount()) + "");

            // The status is matched as a string, so a null status makes the switch throw
            // NullPointerException. Any value not listed falls to default.
            switch (msgs.get(position).getStatus()) {
                case "0":
                    mStause.setText("待提交订单");
                    btnRight.setText("提交订单");
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));//设置字体颜色
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
                    btnRight.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    mStause.setText("待付款");

                    btnLeft.setText("取消订单");
                    btnRight.setText("去支付");

                    btnRight.setVisibility(View.VISIBLE);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));//设置字体颜色
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));

                    // Only a nonzero remaining time starts a countdown; zero leaves both countdown
                    // views hidden.
                    if (orderInfo.remaining_time != 0) {
                        tv_countDownLiner.setVisibility(View.VISIBLE);
                        liner_countDown.setVisibility(View.VISIBLE);

                        // The timer lives on the order object; each bind replaces it, so only
                        // the newest task counts this order down.
                        final Timer timer = new Timer();
                        // Cancelling, swapping and the first read all happen under the order's
                        // lock because the timer thread reads and changes the same two fields.
                        final int[] minuteAndSecond;
                        synchronized (orderInfo) {
                            if (orderInfo.timer != null) {
                                orderInfo.timer.cancel();
                            }
                            orderInfo.timer = timer;

                            // The post-decrement shows the current value and leaves one less for
                            // the first tick. With remaining_time 90, the row shows the split of
                            // 90 now, and the task shows 89 one second later.
                            minuteAndSecond = TimeUtil.getMinuteAndSecond(orderInfo.remaining_time--);
                        }

                        // Index 0 goes to the minute view and index 1 to the second view, both as
                        // plain numbers.
                        tv_minute.setText(minuteAndSecond[0] + "");
                        tv_second.setText(minuteAndSecond[1] + "");

                        // Counts down once per second; refreshes the order list when the time runs out
                        timer.schedule(new TimerTask() {
                            // Runs on the Timer's own background thread, first after one second
                            // and then every second, so views are touched only through post or
                            // runOnUiThread.
                            @Override
                            public void run() {
                                // Filled under the lock, then read by the posted Runnable, which
                                // runs later on the UI thread.
                                final int[] minAndSec;
                                synchronized (orderInfo) {
                                    // A replaced (or, by the fragment, cancelled) timer ends this countdown.
                                    if (orderInfo.timer != timer) {
                                        // Calling cancel inside run lets this run finish and stops
                                        // all later runs of this Timer.
                                        timer.cancel();
                                        return;
                                    }
                                    // Once time runs out, the whole order list is reloaded (on the
                                    // main thread: the reload shows the loading dialog) and the
                                    // timer is cancelled and cleared, so a later bind creates a new
                                    // one.
                                    if (orderInfo.remaining_time <= 0) {
                                        // A null activity skips the reload, but the timer is still
                                        // cancelled and cleared below.
                                        if (null != activity)
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.getOrderFragment().refreshAllData();
                                                }
                                            });

                                        timer.cancel();
                                        // Setting the field to null matches the replacement check
                                        // above: the next bind finds no timer to cancel and
                                        // installs a fresh one.
                                        orderInfo.timer = null;

                                    }

                                    // The read and decrement stay under the lock, so a bind on the
                                    // UI thread cannot slip in between them.
                                    minAndSec = TimeUtil.getMinuteAndSecond(orderInfo.remaining_time--);
                                }
                                // unbind in the generated binding sets this field to null; in that
                                // case the check skips the post.
                                if (tv_minute != null)
                                    tv_minute.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A recycled holder shows only the order it is bound to.
                                            if (boundOrder != orderInfo) {
                                                return;
                                            }
                                            tv_minute.setText(minAndSec[0] + "");
                                            tv_second.setText(minAndSec[1] + "");
                                        }
                                    });
                            }
                        }, 1000, 1000);
                    }

                    break;
                // Status 4 shows the actual purchase total instead of the estimate, and may show
                // an expected refund.
                case "4":
                    tvPriceDes.setText("订单实际总额：");
                    mStause.setText("待收货");
                    btnRight.setText("确认收货");
                    price.setText(CommonUtil.getDoubleStr(msgs.get(position).getPurchase_total_amount()) + "");

                    tvRefund.setText("预计退款： ¥" + CommonUtil.getDoubleStr(msgs.get(position).getRefund_amount()));
                    // Only an exact 0.0 refund hides the line; any other amount, negatives
                    // included, shows it in red.
                    if (msgs.get(position).getRefund_amount() == 0.0)
                        tvRefund.setVisibility(View.GONE);
                    else {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvRefund.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                    }


                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));//设置字体颜色
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));

                    // With no payment trade number, the right button gets the pay label. The click
                    // handler below makes the same test, calling payConfirm instead of
                    // orderConfirm.
                    if (TextUtils.isEmpty(msgs.get(position).getPay_out_trade_no()))
                        btnRight.setText("去支付");

                    break;
                case "5":
                case "6":
                case "7":
                    // Statuses 5, 6 and 7 share this branch. Only the status text differs between
                    // them, and only 5 adds the close button.
                    if (msgs.get(position).getStatus().equals("5")) {
                        mStause.setText("已收货");
                        btnClose.setVisibility(View.VISIBLE);
                        btnClose.setText("关闭订单");
                        btnClose.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                        btnClose.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    } else if (msgs.get(position).getStatus().equals("6")) {
                        mStause.setText("售后中");
                    } else if (msgs.get(position).getStatus().equals("7")) {
                        mStause.setText("已关闭");
                    }
                    tvPriceDes.setText("订单实际总额：");
                    btnLeft.setText("查看订单");
                    btnRight.setText("再次购买");
                    price.setText(CommonUtil.getDoubleStr(msgs.get(position).getPurchase_total_amount()) + "");

                    tvRefund.setText("已退款： ¥" + CommonUtil.getDoubleStr(msgs.get(position).getRefund_amount()));
                    if (msgs.get(position).getRefund_amount() == 0.0)
                        tvRefund.setVisibility(View.GONE);
                    else {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvRefund.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                    }

                    btnRight.setVisibility(View.VISIBLE);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    break;
                // A cancelled order gets a single gray left button, whose click passes buy_again
                // to cancelOrder.
                case "-1":
                    mStause.setText("已取消");
                    btnLeft.setText("再次购买");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    break;
                case "2":
                case "3":
                    mStause.setText("待发货");
                    btnRight.setText("查看订单");
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));//设置字体颜色
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
                    btnRight.setVisibility(View.VISIBLE);
                    // Both 2 and 3 show the same status, but only 2 also shows the cancel button.
                    if ("2".equals(msgs.get(position).getStatus())) {
                        btnLeft.setText("取消订单");
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                        btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    }
                    break;
                case "8":
                    mStause.setText("已退款");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看订单");
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    break;
                // An unknown status gets blank status text and a gray right button that opens the
                // details screen.
                default:
                    mStause.setText("");
                    btnRight.setText("查看订单");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));//设置字体颜色
                    btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                    break;
            }

            // Handlers read msgs.get(position) at click time rather than orderInfo, so they act on
            // whatever order sits at this index when tapped. Each bind replaces the handlers, so
            // the captured position is the latest bind's.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This button is shown only for status 5, so only those orders reach
                    // closeOrder through it.
                    orderConfirmListener.closeOrder(msgs.get(position).getId());
                }
            });

            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i("--DD-->", "");

                    // Statuses with no case here keep the left button hidden after bind, so no tap
                    // on it reaches this switch for them.
                    switch (msgs.get(position).getStatus()) {
                        case "1":
                        case "2":
                            orderConfirmListener.cancelOrder(msgs.get(position).getId(), msgs.get(position).getOrder_no());

                            break;
                        case "-1":
                            // Passes the literal buy_again where statuses 1 and 2 pass the order
                            // number, so one listener method serves both the cancel and the
                            // buy-again buttons.
                            orderConfirmListener.cancelOrder(msgs.get(position).getId(), "buy_again");
                            break;
                        case "5":
                        case "6":
                        case "7":
                            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("order_id", msgs.get(position).getId());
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
                public void onClick(View v) {
                    Intent intent;
                    // Listing default among the cases does not change matching. Cases 4, 5, 6 and
                    // 7 still reach their own branches; only 2, 3, 8 and unlisted statuses open
                    // the details screen.
                    switch (msgs.get(position).getStatus()) {
                        case "0":
                            intent = new Intent(mContext, OrderCommitActivity.class);
                            intent.putExtra("id", msgs.get(position).getId());
                            intent.putExtra("status", msgs.get(position).getStatus());
                            intent.putExtra("order_api", "1");
                            mContext.startActivity(intent);
                            break;
                        case "1":
                            intent = new Intent(mContext, CashierActivity.class);
                            intent.putExtra("id", msgs.get(position).getId());
                            intent.putExtra("stause", msgs.get(position).getStatus());
                            // The amount is sent as a string built from the raw total, not from
                            // the formatted price shown in the row.
                            intent.putExtra("money", msgs.get(position).getTotal_amount() + "");
                            intent.putExtra("payType", msgs.get(position).getPay_type());
                            mContext.startActivity(intent);
                            break;
                        case "2":
                        case "3":
                        case "8":
                        default:
                            intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("order_id", msgs.get(position).getId());
                            intent.putExtra("order_status", msgs.get(position).getStatus());
                            intent.putExtra("order_api", "1");
                            intent.putExtra("back", "1");

                            mContext.startActivity(intent);
                            break;
                        case "4":
                            // Matches the label chosen in bind. A null or empty trade number
                            // routes to payConfirm; any other value routes to orderConfirm.
                            if (TextUtils.isEmpty(msgs.get(position).getPay_out_trade_no())) {
                                orderConfirmListener.payConfirm(msgs.get(position).getId(), msgs.get(position).getPay_type());
                            } else {
                                orderConfirmListener.orderConfirm(msgs.get(position).getId());
                            }
                            break;
                        case "5":
                        case "6":
                        case "7":
                            orderConfirmListener.cancelOrder(msgs.get(position).getId(), "buy_again");
                            break;
                    }
                }
            });
            // Tapping the row container opens the same details screen as the view-order buttons,
            // with the same extras.
            allorderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(position).getId());
                    intent.putExtra("order_status", msgs.get(position).getStatus());
                    intent.putExtra("order_api", "1");
                    intent.putExtra("back", "1");
                    mContext.startActivity(intent);
                }
            });


            // The nested list gets a new adapter when the order has detail rows, and none otherwise.
            if (CommonUtil.isNotEmpty(msgs.get(position).getDetail_list())) {
                // A new adapter is built on each bind from this order's detail rows and status.
                SonListAdapter sonListAdapter = new SonListAdapter(msgs.get(position).getDetail_list(), msgs.get(position).getStatus(), mContext);
                sonView.setAdapter(sonListAdapter);
                // Called after setAdapter, so it works on this order's rows.
                Utility.setListViewHeightBasedOnChildren(sonView);
            } else {
                // Clearing the adapter keeps a recycled holder from showing the previous order's
                // goods.
                sonView.setAdapter(null);
            }
            // Tapping any goods row opens the details of the order at this holder's position, not
            // of the single goods item.
            sonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(position).getId());
                    intent.putExtra("order_status", msgs.get(position).getStatus());
                    intent.putExtra("order_api", "1");
                    intent.putExtra("back", "1");
                    mContext.startActivity(intent);
                }
            });
            // The count comes from the order's goods-number field, not from the size of the detail
            // list.
            conut.setText("共" + msgs.get(position).getGoods_num() + "件商品");
        }
    }
}
