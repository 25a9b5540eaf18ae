/*
 * Shows one order's details, fetched by the ID in the launching intent, and changes its buttons,
 * countdown and price block to match the order's status code. initView reads "order_id" and
 * requests the order; update receives each response by its request tag, and for the detail tag it
 * stores orderDetailBean, fills the product list and calls setDrawLayout. Button clicks read
 * orderDetailBean to cancel, pay, confirm receipt, buy again, open a statement page or apply for
 * after-sale, so they need a loaded order. countDownTimer is shared by setDrawLayout's payment
 * countdown and onDestroy, which stops it.
 */
package com.norretix.shyc.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.SonListDetailAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.PaymentFormBean;
import com.norretix.shyc.bean.beannew.OrderDetailBean;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.TimeUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.Utility;
import com.norretix.shyc.util.http.BaseResponse;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The shared fields are orderDetailBean, the last order parsed by update, and countDownTimer, the
 * running payment countdown; orderId comes from the intent, and priceView is the price block
 * currently added to llPrice.
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.sonView)
    XListView sonView;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.addresName)
    TextView addresName;
    @BindView(R.id.addresLinyalyout)
    LinearLayout addresLinyalyout;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderCreateDate)
    TextView orderCreateDate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.deliveryDate)
    TextView deliveryDate;

    /**
     * Visible only for an unpaid order that still has remaining_time above zero.
     */
    @BindView(R.id.tv_countDown)
    TextView tv_countDown;
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.btnRight)
    Button btnRight;
    /**
     * Holds btnLeft and btnRight; setDrawLayout hides it first and shows it again only for
     * statuses that have an action.
     */
    @BindView(R.id.liner_action)
    LinearLayout liner_action;
    /**
     * Gets the status label from setDrawLayout; status "0" leaves it unchanged.
     */
    @BindView(R.id.stause)
    TextView stause;
    @BindView(R.id.shopPrice)
    TextView shopPrice;
    @BindView(R.id.liner_status)
    LinearLayout liner_status;
    /**
     * Holds the note about the refund of the weight difference, which is shown only for status
     * "4".
     */
    @BindView(R.id.tv_des)
    TextView marqueeView;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    /**
     * Container that gets one inflated price view per render; the previous one is removed first so
     * two blocks never stack.
     */
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
@BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.btn_afterSale)
    Button btn_afterSale;
    @BindView(R.id.coupon_layout)
    LinearLayout coupon_layout;
    @BindView(R.id.coupon_tv)
    TextView coupon_tv;
    @BindView(R.id.real_layout)
    LinearLayout realLayout;
    @BindView(R.id.liner_pipelineNumber)
    LinearLayout liner_pipelineNumber;
    @BindView(R.id.tv_pipelineNumber)
    TextView tv_pipelineNumber;
    @BindView(R.id.tv_real)
    TextView tv_real;
    /**
     * Looked up from the price view inflated for statuses 4 to 7, so it points at a new view after
     * each render.
     */
    private LinearLayout liner_afterSale;
    private TextView afterSaleNum;
    /**
     * Null until the first detail response arrives; the copy button checks for this, but the other
     * click handlers read it directly.
     */
    private OrderDetailBean orderDetailBean;
    private String dateString;
    /**
     * Taken from the "order_id" extra and reused for every request and for the cashier intent.
     */
    private String orderId;
    /**
     * Only one countdown is live at a time; ticks from a replaced timer compare against this field
     * and stop.
     */
    private Timer countDownTimer;
    /**
     * Kept so the next setDrawLayout can remove the old price block before it adds a new one.
     */
    private View priceView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Sets up the toolbar, starts the first detail request through getIntentData, and registers
     * the listeners that do not depend on data.
     */
    @Override
    public void initView() {
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("订单详情");
        getIntentData();
        // The listener is registered on BaseResponse statically; when it reports status "316" the
        // order detail is requested again, which redraws the whole screen through update.
        BaseResponse.setOrderInfoListener(new BaseResponse.ErrCodeListener() {
            @Override
            public void errCode(String status, String error) {
                if ("316".equals(status)) {
                    getOrderDetail();
                }
            }
        });
        // Copies the order number to the clipboard. Until the first response arrives
        // orderDetailBean is null, so a tap does nothing.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (orderDetailBean != null) {
                    ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(orderDetailBean.getOrder().getOrder_no());
                    ToastUtil.showShort("复制成功");
                }
            }
        });

    }

    /**
     * Dispatches the toolbar back button, the two status buttons and the after-sale button; the
     * meaning of btnLeft and btnRight depends on the status code the order has now.
     */
    @OnClick({R.id.base_iv_back, R.id.btnLeft, R.id.btnRight, R.id.btn_afterSale
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                // The "back" extra means the screen was opened from elsewhere, so back goes to
                // MainActivity with index "2" and clears the activities above it; without that
                // extra it just closes.
                if (getIntent().hasExtra("back")) {
                    Intent intent = new Intent(OrderDetailsActivity.this, MainActivity.class);
                    intent.putExtra("index", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.btnLeft:
                //待付款和待发货  都有取消订单

                if ("1".equals(orderDetailBean.getOrder().getStatus()) ||
                        "2".equals(orderDetailBean.getOrder().getStatus())) {
                    //客户取消订单，再次弹窗确认是否取消订单！
                    if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this)) {
                        // For status "1" or "2" a confirmation dialog is shown first, and only
                        // clickSure sends the cancel request; the fragment tag check keeps a
                        // second dialog from opening on a double tap.
                        CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_cancel_order),
                                MainApplication.getAppResources().getString(R.string.order_cancel_can_not_recover), new DoubleClickListener() {
                                    @Override
                                    public void clickSure() {
                                        // The reply arrives in update under
                                        // "order/cancelOrderById", which sets the refresh flag and
                                        // closes the screen.
                                        sendDataNew(apiWrapper.cancleOrder(orderDetailBean.getOrder().getId(), orderDetailBean.getOrder().getOrder_no()), "order/cancelOrderById", true);
                                    }

                                    @Override
                                    public void clickCancel() {
                                    }
                                }), "DateChangeConfirmDialogFragment", this);

                    }
                }

                // For status "7" or "5" btnLeft is labelled as a statement and opens a web page in
                // the browser.
                if ("7".equals(orderDetailBean.getOrder().getStatus()) || "5".equals(orderDetailBean.getOrder().getStatus())) {
                    //点击对账单 跳转web对账界面
                    String id = orderDetailBean.getOrder().getOrder_no();
                    // The page path joins the last four characters of the order number with the
                    // order id, so the order number must have at least four characters or
                    // substring throws.
                    Uri uri = Uri.parse("https://io.mall.example/order/" + id.substring(id.length() - 4, id.length()) +orderDetailBean.getOrder().getId()+ ".html");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The activity is started from the application context, not this activity, so
                    // Android requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainApplication.getAppContext().startActivity(intent);
                }
                break;
            // btnRight pays for status "1", pays or confirms receipt for status "4", and buys
            // again for statuses "5", "-1", "6" and "7"; it does nothing for any other status.
            case R.id.btnRight:
                //待付款状态的跳去支付
                if ("1".equals(orderDetailBean.getOrder().getStatus())) {
                    Intent intent = new Intent(this, CashierActivity.class);
                    intent.putExtra("id", orderId);
                    // The amount passed to the cashier is the fee list's total_amount turned into
                    // a string by concatenating it with an empty string.
                    intent.putExtra("money", orderDetailBean.getFee_list().getTotal_amount() + "");
                    intent.putExtra("payType", orderDetailBean.getOrder().getPay_type());
                    startActivity(intent);
                    finish();
                    //待收货：未支付则去支付，否则确认收货
                } else if ("4".equals(orderDetailBean.getOrder().getStatus())) {
                    // A status "4" order with no pay_info has not been paid yet, so a payment
                    // order is created first and update opens the cashier with the amount the
                    // server returns.
                    if (orderDetailBean.getPay_info() == null) {
                        sendData(apiWrapper.createPaymentOrder(orderId), "afterorder/createPaymentOrderApp");
                        return;
                    }
                    // A paid status "4" order goes to confirm receipt after the same one-dialog
                    // guard.
                    if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this)) {
                        CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_receive_goods),
                                MainApplication.getAppResources().getString(R.string.make_sure_receive_goods_des), new DoubleClickListener() {
                                    @Override
                                    public void clickSure() {
                                        // Sends "5", the same code setDrawLayout labels as
                                        // received; update then sets the refresh flag, shows a
                                        // toast and closes.
                                        sendData(apiWrapper.confirmOrder(orderId, "5"), "order/updateOrder");
                                    }

                                    @Override
                                    public void clickCancel() {
                                    }
                                }), "DateChangeConfirmDialogFragment", this);
                    }
                }
                //再次购买：已收货、已取消、售后中、已关闭
                else if ("5".equals(orderDetailBean.getOrder().getStatus()) || "-1".equals(orderDetailBean.getOrder().getStatus()) || "6".equals(orderDetailBean.getOrder().getStatus())
                        || "7".equals(orderDetailBean.getOrder().getStatus())) {
                    // Buy again sends the current user and the order id; on success update moves
                    // to MainActivity with index "1".
                    sendDataNew(apiWrapper.orderBuyAgain(Constant.USER_ID, orderDetailBean.getOrder().getId()), "userv103/purchaseAgain", true);
                }
                break;
            // Passes the whole loaded bean to the after-sale screen; the button is visible only
            // for statuses "4" and "5".
            case R.id.btn_afterSale:
                //申请售后
                ApplyAfterSaleActivity.jumpToApplyAfterSaleActivity(OrderDetailsActivity.this, orderDetailBean);
                break;

        }
    }

    /**
     * Called from initView, so the first detail request goes out as soon as the view is set up.
     */
    private void getIntentData() {
        orderId = getIntent().getStringExtra("order_id");
        getOrderDetail();
    }


    /**
     * Public because it is also called by the "316" listener and by the countdown when time runs
     * out; each call leads to a full redraw in update.
     */
    public void getOrderDetail() {
        sendData(apiWrapper.getOrderById(orderId), "order_v2/getOrderById");

    }

    /**
     * The tag is the same string passed to each sendData or sendDataNew call, which routes each
     * response to its own handler.
     */
    @Override
    protected void update(Object o, String tag) {
        switch (tag) {
            case "order_v2/getOrderById":
                // Serializing and parsing again turns the untyped response object into an
                // OrderDetailBean. The bean is stored before initAdapter and setDrawLayout run
                // because both read it.
                orderDetailBean = JSON.parseObject(JSON.toJSONString(o), OrderDetailBean.class);
                initAdapter(orderDetailBean.getOrder_detail());
                setDrawLayout(orderDetailBean);
                break;
            // CLEAR_TOP with index "1" returns to the MainActivity already on the stack, or starts
            // it, and removes this screen.
            case "userv103/purchaseAgain":
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("index", "1");
                startActivity(intent);
                finish();
                break;
            // The refresh flag is set before finishing so the shared constant reports that order
            // data changed.
            case "order/updateOrder":
                Constant.ORDER_NEED_REFRESH = true;
                ToastUtil.showShort("确认收货成功");
                finish();
                break;
            case "order/cancelOrderById":
                Constant.ORDER_NEED_REFRESH = true;
                finish();
                break;
            // Opens the cashier with the server's payment total formatted by getDoubleStr, but
            // keeps the pay type from the loaded order.
            case "afterorder/createPaymentOrderApp":
                Log.i("---string-->", "JSON.toJSONString(o):" + JSON.toJSONString(o));
                PaymentFormBean paymentFormBean = JSON.parseObject(JSON.toJSONString(o), PaymentFormBean.class);
                Intent cashIntent = new Intent(this, CashierActivity.class);
                cashIntent.putExtra("id", orderId);
                cashIntent.putExtra("money", CommonUtil.getDoubleStr(paymentFormBean.getPaymentTotalAmount()) + "");
                //取订单的支付方式
                cashIntent.putExtra("payType", orderDetailBean.getOrder().getPay_type());

                startActivity(cashIntent);
                finish();
                break;
        }
    }

    /**
     * Redraws everything from one bean and can run several times, after the "316" listener or when
     * the countdown expires. So it first resets the buttons, action bar, countdown and gravity to
     * hidden or default, and each status branch shows only what it needs. Example: going from
     * status "1" to "-1" hides the countdown and the cancel button, then shows only "buy again".
     */
    private void setDrawLayout(final OrderDetailBean orderDetailBean) {
        tv_copy.setVisibility(View.VISIBLE);
        liner_action.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        btnLeft.setVisibility(View.GONE);
        liner_status.setGravity(Gravity.CENTER);
        tv_countDown.setVisibility(View.GONE);
        // The activity text is shown when it is neither null nor empty; otherwise the coupon row
        // shows the not-used label.
        if (orderDetailBean.getOrder().getActivity() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getActivity())) {
            coupon_tv.setText(orderDetailBean.getOrder().getActivity());
        } else {
            coupon_tv.setText("未使用");
        }
        // Status "0" skips the whole label and button block, so the status text keeps its layout
        // value; an unlisted nonzero code falls through to the awaiting-shipment label.
        if (!"0".equals(orderDetailBean.getOrder().getStatus())) {
            if ("1".equals(orderDetailBean.getOrder().getStatus())) {
                stause.setText("待付款");
                btnLeft.setText("取消订单");
                btnRight.setText("去支付");
                liner_action.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
                //当前倒计时时间大于0
                if (orderDetailBean.remaining_time > 0) {
                    // Post-decrement shows the current value and then lowers the field by one.
                    // Example: remaining_time 125 shows 125 as minutes and seconds and leaves 124,
                    // and the first tick one second later shows 124.
                    int[] ints = TimeUtil.getMinuteAndSecond(orderDetailBean.remaining_time--);
                    tv_countDown.setText("支付剩余时间：" + ints[0] + "分" + ints[1] + "秒");
                    liner_status.setGravity(Gravity.CENTER_VERTICAL);
                    tv_countDown.setVisibility(View.VISIBLE);
                    // Any running timer is cancelled and a new one started, because a cancelled
                    // Timer cannot schedule again. After expiry it is cancelled and set to null.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new Timer();
                    // The local copy lets each tick check that this timer is still the current
                    // one.
                    final Timer timer = countDownTimer;
                    countDownTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // java.util.Timer runs tasks on its own thread, so the UI work
                                    // is posted with runOnUiThread; a tick from a timer that has
                                    // been replaced or cleared stops here.
                                    if (timer != countDownTimer) {
                                        return;
                                    }
                                    // At zero the countdown reloads the order and stops. Example:
                                    // remaining_time 1 is shown, drops to 0, and the first tick
                                    // then sees 0 and requests the detail again.
                                    if (orderDetailBean.remaining_time <= 0) {
                                        getOrderDetail();
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                        return;
                                    }
                                    // Each one-second tick shows the remaining time and counts
                                    // down by one, so the field tracks seconds left only while
                                    // ticks keep coming.
                                    int[] ints1 = TimeUtil.getMinuteAndSecond(orderDetailBean.remaining_time--);
                                    tv_countDown.setText("支付剩余时间：" + ints1[0] + "分" + ints1[1] + "秒");
                                }
                            });

                        }
                    }, 1000, 1000);
                }
            } else if ("2".equals(orderDetailBean.getOrder().getStatus())) {
                // Status "2" allows only cancelling, so only the grey left button is shown.
                btnLeft.setText("取消订单");
                btnLeft.setVisibility(View.VISIBLE);
                liner_action.setVisibility(View.VISIBLE);
                //左侧按钮置灰
                btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
                stause.setText("待发货");
            } else if ("3".equals(orderDetailBean.getOrder().getStatus())) {
                stause.setText("待发货");
            } else if ("4".equals(orderDetailBean.getOrder().getStatus())) {
                // For status "4" the refund note is hidden when refund_amount is exactly 0, and
                // the right button says confirm receipt, or pay when there is no pay_info, which
                // matches the two paths in onClick.
                stause.setText("待收货");
                marqueeView.setText("注：确认收货后称重商品差价 ¥" + CommonUtil.getDoubleStr(orderDetailBean.getOrder().getRefund_amount()) + "将原路退回");
                if (orderDetailBean.getOrder().getRefund_amount() == 0) {
                    llMarquee.setVisibility(View.GONE);

                } else {
                    llMarquee.setVisibility(View.VISIBLE);
                }
                liner_action.setVisibility(View.VISIBLE);
                btnRight.setText("确认收货");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
                if (orderDetailBean.getPay_info() == null) {
                    btnRight.setText("去支付");
                }
            } else if ("5".equals(orderDetailBean.getOrder().getStatus())) {
                stause.setText("已收货");
                btnRight.setText("再次购买");
                liner_action.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));

                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("对账单");
                btnLeft.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
            }
            else if ("6".equals(orderDetailBean.getOrder().getStatus())) {
                stause.setText("售后中");
                btnRight.setText("再次购买");
                liner_action.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
            } else if ("7".equals(orderDetailBean.getOrder().getStatus())) {
                stause.setText("已关闭");
                btnRight.setText("再次购买");
                liner_action.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));

                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("对账单");
                btnLeft.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
                btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
            } else if ("8".equals(orderDetailBean.getOrder().getStatus())) {
                stause.setText("已退款");
            } else if ("-1".equals(orderDetailBean.getOrder().getStatus())) {
                stause.setText("已取消");
                btnRight.setText("再次购买");
                liner_action.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
            } else {
                // Any nonzero status code not listed above shows the awaiting-shipment label.
                stause.setText("待发货");
            }
        }
        // The address and order fields below are filled for every status, including "0".
        remarks.setText(orderDetailBean.getOrder().getNote());
        name.setText(orderDetailBean.getShippingAddress().getName());
        phone.setText(orderDetailBean.getShippingAddress().getMobile());
        addresName.setText(orderDetailBean.getShippingAddress().getWhole_address());
        orderNo.setText(orderDetailBean.getOrder().getOrder_no());
        orderCreateDate.setText(orderDetailBean.getOrder().getOrder_time());
        tvPayType.setText("在线支付");
        // Pay type "2" is shown as cash on delivery; any other value, null or empty keeps the
        // online-payment label.
        String pay_type = orderDetailBean.getOrder().getPay_type();
        if (!TextUtils.isEmpty(pay_type) && "2".equals(pay_type)) {
            tvPayType.setText("货到付款");
        }
        // The delivery line joins the ship date with the dispatch window, for example a date
        // followed by four spaces and then "start-end".
        deliveryDate.setText(orderDetailBean.getOrder().getShip_date() + "    " + orderDetailBean.getOrder().getDispatch_start() + "-" + orderDetailBean.getOrder().getDispatch_end());
        // Hidden first so that only the statuses "4" and "5" branch below shows it again.
        btn_afterSale.setVisibility(View.GONE);
        // Removes the previous render's price block; without this each redraw would add another
        // block under llPrice.
        if (priceView != null) {
            llPrice.removeView(priceView);
        }
        // Statuses other than "4" to "7" have no final settlement, so they use the first price
        // layout and show an estimated total.
        if (!"4".equals(orderDetailBean.getOrder().getStatus()) && !"5".equals(orderDetailBean.getOrder().getStatus()) && !"6".equals(orderDetailBean.getOrder().getStatus()) && !"7".equals(orderDetailBean.getOrder().getStatus())) {
            View view = getLayoutInflater().inflate(R.layout.item_order_price1, null);
            LinearLayout ll_activity = (LinearLayout) view.findViewById(R.id.ll_activity);
            LinearLayout ll_deductionAmount = (LinearLayout) view.findViewById(R.id.ll_deductionAmount);
            TextView tv_deductionAmount = (TextView) view.findViewById(R.id.tv_deductionAmount);

            TextView orderPrice = (TextView) view.findViewById(R.id.orderPrice);
            TextView servicePrice = (TextView) view.findViewById(R.id.servicePrice);
            TextView tranPrice = (TextView) view.findViewById(R.id.tranPrice);
            TextView reduceMoney = (TextView) view.findViewById(R.id.reduceMoney);
            LinearLayout ll_coupon_price = (LinearLayout) view.findViewById(R.id.ll_coupon_price);
            TextView couponPrice = (TextView) view.findViewById(R.id.couponPrice);
            LinearLayout ll_reduce_tran_price = (LinearLayout) view.findViewById(R.id.ll_reduce_tran_price);
            TextView reduce_tran_price = (TextView) view.findViewById(R.id.reduce_tran_price);

            // The coupon row appears only when reduce_amount is above zero; zero or negative hides
            // it.
            if (orderDetailBean.getFee_list().getReduce_amount() > 0) {
                ll_coupon_price.setVisibility(View.VISIBLE);
                couponPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getReduce_amount()));
            } else {
                ll_coupon_price.setVisibility(View.GONE);
            }

            orderPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getOrder().getProduct_total_amount()));
            servicePrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getService_price()));
            tranPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getDispatch_sum()));
            llPrice.addView(view);
            priceView = view;
            tv_real.setText("订单预估总额：");
          // The estimated total comes from the fee list's total_amount, boxed with Double.valueOf
          // and unboxed again before formatting.
          shopPrice.setText("¥ " + CommonUtil.getDoubleStr(Double.valueOf(orderDetailBean.getFee_list().getTotal_amount()).doubleValue()));
        } else {

            // Statuses "4" to "7" use the second price layout with the actual amounts, and only
            // "4" and "5" allow an after-sale request.
            if ("4".equals(orderDetailBean.getOrder().getStatus()) || "5".equals(orderDetailBean.getOrder().getStatus())) {
                btn_afterSale.setVisibility(View.VISIBLE);
            } else {
                btn_afterSale.setVisibility(View.GONE);
            }
            realLayout.setVisibility(View.GONE);
            View view = getLayoutInflater().inflate(R.layout.item_order_price2, null);
            TextView orderPrice = (TextView) view.findViewById(R.id.orderPrice);
            TextView servicePrice = (TextView) view.findViewById(R.id.servicePrice);
            TextView tranPrice = (TextView) view.findViewById(R.id.tranPrice);
            TextView reduceMoney = (TextView) view.findViewById(R.id.reduceMoney);
            TextView relPrice = (TextView) view.findViewById(R.id.relPrice);
            TextView orderExpectPrice = (TextView) view.findViewById(R.id.orderExpectPrice);
            TextView orderReduce = (TextView) view.findViewById(R.id.orderReduce);
            LinearLayout liner_orderReduce = (LinearLayout) view.findViewById(R.id.liner_orderReduce);
            TextView tv_deductionAmount = (TextView) view.findViewById(R.id.tv_deductionAmount);
            LinearLayout ll_activity = (LinearLayout) view.findViewById(R.id.ll_activity);
            LinearLayout ll_deductionAmount = (LinearLayout) view.findViewById(R.id.ll_deductionAmount);
            TextView shop_rice = (TextView) view.findViewById(R.id.shop_rice);
            LinearLayout afterPrice_layout = (LinearLayout) view.findViewById(R.id.afterPrice_layout);
            TextView afterPrice = (TextView) view.findViewById(R.id.afterPrice);
            // The after-sale amount row is shown for statuses "5", "6" and "7" and prints
            // getAfterMoney as it is, without getDoubleStr formatting.
            if ("6".equals(orderDetailBean.getOrder().getStatus()) || "7".equals(orderDetailBean.getOrder().getStatus()) || "5".equals(orderDetailBean.getOrder().getStatus())) {
                afterPrice_layout.setVisibility(View.VISIBLE);
                afterPrice.setText("¥ " + orderDetailBean.getAfterMoney());
            } else {
                afterPrice_layout.setVisibility(View.GONE);
            }
            //优惠券赋值
            LinearLayout ll_coupon_price = (LinearLayout) view.findViewById(R.id.ll_coupon_price);
            TextView couponPrice = (TextView) view.findViewById(R.id.couponPrice);
            LinearLayout ll_reduce_tran_price = (LinearLayout) view.findViewById(R.id.ll_reduce_tran_price);
            TextView reduce_tran_price = (TextView) view.findViewById(R.id.reduce_tran_price);
            // The coupon row works the same way as in the estimate layout.
            if (orderDetailBean.getFee_list().getReduce_amount() > 0) {
                ll_coupon_price.setVisibility(View.VISIBLE);
                couponPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getReduce_amount()));
            } else {
                ll_coupon_price.setVisibility(View.GONE);
            }
            // 售后相关信息

            liner_afterSale = (LinearLayout) view.findViewById(R.id.liner_afterSale);
            // These two views are kept in fields and refer to the newly inflated layout, so the
            // after-sale row belongs to the block on screen now.
            afterSaleNum = (TextView) view.findViewById(R.id.afterSaleNum);
            // The refund row is hidden only when refund_amount is exactly 0.
            orderReduce.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getOrder().getRefund_amount()));
            if (orderDetailBean.getOrder().getRefund_amount() == 0) {
                liner_orderReduce.setVisibility(View.GONE);
            } else {
                liner_orderReduce.setVisibility(View.VISIBLE);
            }

            // Shows the purchase totals for the whole order and for products only, next to the
            // original product total, service fee and delivery fee.
            orderExpectPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getOrder().getPurchase_total_amount()));
            relPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getOrder().getPurchase_product_total_amount()));
            orderPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getOrder().getProduct_total_amount()));
            servicePrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getService_price()));
            tranPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getDispatch_sum()));
            llPrice.addView(view);
            priceView = view;
            tv_real.setText("实际支付金额：");
            if (orderDetailBean.getPay_info() != null) {
                // With pay_info present the actual paid total comes from the payment order info.
                // Without it the line shows the purchase total plus the after-sale money, for
                // example 100.00 plus 12.50 gives 112.50 after getDoubleStr.
                shop_rice.setText("¥ " + CommonUtil.getDoubleStr( orderDetailBean.getPaymentOrderInfo().getActually_paid_total()));
            } else {
                //未支付时显示采购总金额加售后金额
                shop_rice.setText("¥ " + CommonUtil.getDoubleStr( orderDetailBean.getOrder().getPurchase_total_amount() + orderDetailBean.getAfterSaleInfo().getAfter_sale_money()));
            }
            // The after-sale row is made visible only when hasAfterSale is 1; otherwise it keeps
            // the layout's own visibility.
            if (orderDetailBean.getAfterSaleInfo().getHasAfterSale() == 1) {
                liner_afterSale.setVisibility(View.VISIBLE);
                afterSaleNum.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getAfterSaleInfo().getAfter_sale_money()));
            }
        }

        //支付流水号
        if (orderDetailBean.getPay_info() != null) {
            // The payment serial number row is shown only when pay_info exists, for any status.
            liner_pipelineNumber.setVisibility(View.VISIBLE);
            tv_pipelineNumber.setText(orderDetailBean.getPay_info().getPay_out_trade_no());
        } else {
            liner_pipelineNumber.setVisibility(View.GONE);
        }
    }


    /**
     * The order status is passed to the adapter along with the rows, and the height is set after
     * setAdapter so it is measured from the new rows.
     */
    private void initAdapter(List<OrderDetailBean.OrderDetails> order_detail) {
        SonListDetailAdapter adapter = new SonListDetailAdapter(order_detail, orderDetailBean.getOrder().getStatus(), mContext);
        sonView.setAdapter(adapter);
        Utility.setListViewHeightBasedOnChildren(sonView);
    }

    /**
     * With the "back" extra, the hardware back key also opens MainActivity at index "2" like the
     * toolbar back. The event is still passed on to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().hasExtra("back")) {
            Intent intent = new Intent(OrderDetailsActivity.this, MainActivity.class);
            intent.putExtra("index", "2");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelling here stops the Timer thread, so no more ticks post UI updates to a destroyed
     * activity; the field is cleared so any tick already queued returns at its timer check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
