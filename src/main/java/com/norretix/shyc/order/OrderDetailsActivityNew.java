/*
 * Shows the details of a single order and the actions open to it. initView reads order_id from the
 * launching Intent and posts an order/detail request. update receives each response with a tag
 * string, turns the order/detail result into OrderDetailBeanNew, then fills the item list and
 * calls setDrawLayout, which picks labels, buttons and price rows from the order status. The
 * button handlers read the same stored bean and choose their action by status: cancel, pay, close,
 * or buy again. After a cancel or confirm response, Constant.ORDER_NEED_REFRESH is set and the
 * screen finishes.
 */
package com.norretix.shyc.order;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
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
import com.norretix.shyc.adapter.order.SonListDetailAdapterNew;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.beannew.OrderDetailBeanNew;
import com.norretix.shyc.cart.CashierActivitySecond;
import com.norretix.shyc.cart.OrderCommitActivityNew;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.new_version.model.ShoppingCartBeanNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailsActivityNew extends BaseActivity {

    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.stause)
    TextView stause;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.addresName)
    TextView addresName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderCreateDate)
    TextView orderCreateDate;
    @BindView(R.id.deliveryDate)
    TextView deliveryDate;
    @BindView(R.id.tranPrice)
    TextView tranPrice;
    @BindView(R.id.couponPrice)
    TextView couponPrice;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.sonView)
    XListView sonView;
    @BindView(R.id.orderReduce)
    TextView orderReduce;
    @BindView(R.id.relPrice)
    TextView relPrice;
    @BindView(R.id.afterPrice)
    TextView afterPrice;
    @BindView(R.id.relPrice_layout)
    LinearLayout relPrice_layout;
    @BindView(R.id.afterPrice_layout)
    LinearLayout afterPrice_layout;
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.real_layout)
    LinearLayout realLayout;
    @BindView(R.id.liner_pipelineNumber)
    LinearLayout liner_pipelineNumber;
    @BindView(R.id.tv_pipelineNumber)
    TextView tv_pipelineNumber;
    @BindView(R.id.tv_copy)
    TextView tv_copy;//复制
    @BindView(R.id.coupon_layout)
    LinearLayout coupon_layout;
    @BindView(R.id.coupon_tv)
    TextView coupon_tv;
    @BindView(R.id.addresLinyalyout)
    LinearLayout addresLinyalyout;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.shop_rice_layout)
    LinearLayout shop_rice_layout;
    @BindView(R.id.shop_rice)
    TextView shop_rice;
    @BindView(R.id.shopPrice)
    TextView shopPrice;
    @BindView(R.id.reduce_tran_price)
    TextView reduce_tran_price;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.liner_status)
    LinearLayout liner_status;
    @BindView(R.id.liner_action)
    LinearLayout liner_action;
    @BindView(R.id.tv_countDown)
    TextView tv_countDown;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    @BindView(R.id.liner_orderReduce)
    LinearLayout liner_orderReduce;
    @BindView(R.id.tv_real)
    TextView tv_real;
    /**
     * Stays null until the order/detail response is parsed in update. The copy listener checks it
     * for null; onClick reads it without a check, so the action buttons rely on the detail having
     * arrived first.
     */
    private OrderDetailBeanNew orderDetailBeanNew;
    @BindView(R.id.tv_des)
    TextView marqueeView;
    /**
     * Taken from the "order_id" Intent extra and used only to build the detail request.
     */
    private int orderId;

    /**
     * One handler for the back arrow and both action buttons. Both buttons branch on the same
     * status codes that setDrawLayout used to decide which of them is visible and what text it
     * shows.
     */
    @OnClick({R.id.base_iv_back, R.id.btnRight, R.id.btnLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                // With a "back" extra the screen reopens MainActivity on index "2" instead of just
                // closing; onKeyDown repeats the same steps for the hardware back key.
                if (getIntent().hasExtra("back")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("index", "2");
                    intent.putExtra("type_address", "nanjin");
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                    // MainActivity instance, so returning does not stack a new copy on top of the
                    // current task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btnLeft:
                // The left button is handled only for status 1 (awaiting payment) and 2 (paid),
                // the two states in which setDrawLayout shows it as "取消订单" (cancel order).
                if (1 == orderDetailBeanNew.getStatus() || 2 == orderDetailBeanNew.getStatus()) {

                    // The dialog opens only when checkFragmentExist returns false for this tag.
                    // The close-order dialog uses the same tag, so whichever of the two is showing
                    // blocks the other.
                    if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this)) {
                        CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_cancel_order), MainApplication.getAppResources().getString(R.string.order_cancel_can_not_recover), new DoubleClickListener() {
                            @Override
                            public void clickSure() {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("order_id", orderDetailBeanNew.getId());


                                // Every request in this class wraps its input map in the same
                                // envelope: appid, version 1, sessionid, and the authtoken read
                                // from preferences. It is serialized with ShareUtil.gson and sent
                                // as a UTF-8 JSON body.
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("input", map);
                                params.put("appid", "");
                                params.put("version", 1);
                                params.put("sessionid", "");
                                params.put("authtoken", ShareUtil.getPreferStr("authtoken"));

                                String oreder = ShareUtil.gson.toJson(params);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), oreder);
                                // The tag "order/cancel" is the key that update switches on, so it
                                // must match that case exactly.
                                sendData(apiWrapper.order_cancel(body), "order/cancel");

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }), "DateChangeConfirmDialogFragment", this);
                    }
                }
                break;
            case R.id.btnRight:
                // Status 1 opens the cashier with the order id and a money string. For example, a
                // grand_total of 1999 is concatenated to "1999", and that string is passed through
                // CommonUtil.fenToYuan.
                if (1 == orderDetailBeanNew.getStatus()) {
                    Intent intent = new Intent(this, CashierActivitySecond.class);
                    intent.putExtra("id", orderDetailBeanNew.getId());
                    intent.putExtra("money", CommonUtil.fenToYuan(orderDetailBeanNew.getGrand_total() + ""));
                    startActivity(intent);
                } else if (4 == orderDetailBeanNew.getStatus()) {//关闭订单
                    if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", OrderDetailsActivityNew.this)) {
                        CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance("是否关闭订单", "关闭订单后称重商品差价将原路退回", new DoubleClickListener() {
                            @Override
                            public void clickSure() {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("order_id", orderDetailBeanNew.getId());


                                HashMap<String, Object> params = new HashMap<>();
                                params.put("input", map);
                                params.put("appid", "");
                                params.put("version", 1);
                                params.put("sessionid", "");
                                params.put("authtoken", ShareUtil.getPreferStr("authtoken"));

                                String order = ShareUtil.gson.toJson(params);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), order);
                                // This tag starts with a space, and the matching case in update
                                // carries the same space. Change both together or the response
                                // will not be handled.
                                sendDataNew(apiWrapper.order_confirm(body), " order/confirm", false);

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }), "DateChangeConfirmDialogFragment", OrderDetailsActivityNew.this);
                    }

                } else if (-1 == orderDetailBeanNew.getStatus() || 6 == orderDetailBeanNew.getStatus() || 10 == orderDetailBeanNew.getStatus()) {

                    // buy again: put every item of this order back into the cart
                    ArrayList<OrderDetailBeanNew.Item> items = orderDetailBeanNew.getItems();
                    // Each order item is inserted into the local cart using its amount and id as
                    // strings. Both callbacks are empty, and the loop does not wait for them.
                    for (int j = 0; j < items.size(); j++) {
                        int amount = items.get(j).getAmount();
                        int id1 = items.get(j).getId();
                        ShopCarUtils.getShopCarUtils().insertShopCarDB(amount + "", id1 + "", new ShopCarUtils.AddCarListener() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }
                    // MainActivity is started on index "1" right after the loop, whatever the
                    // insert results turn out to be, and this screen then finishes.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index", "1");
                    startActivity(intent);

                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("订单详情");
        getIntentData();
        // Copies the order number to the clipboard. Taps made before the detail has loaded do
        // nothing because orderDetailBeanNew is still null.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDetailBeanNew != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cm.setText(orderDetailBeanNew.getOrder_no());
                    ToastUtil.showShort("复制成功");
                }
            }
        });
    }

    private void getIntentData() {
        // If the extra is missing, orderId defaults to 0 and is still sent in the request.
        orderId = getIntent().getIntExtra("order_id", 0);
        getOrderDetail();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Uses sendDataNew with the "order/detail" tag, so the reply is handled by the first case in
     * update. This is also the only place orderDetailBeanNew comes from.
     */
    public void getOrderDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);


        HashMap<String, Object> params = new HashMap<>();
        params.put("input", map);
        params.put("appid", "");
        params.put("version", 1);
        params.put("sessionid", "");
        params.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        String order = ShareUtil.gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), order);
        sendDataNew(apiWrapper.order_detail_new(body), "order/detail", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_new;
    }

    @Override
    protected void update(Object result, String tag) {
        switch (tag) {
            case "order/detail":
                // The untyped result is written to a JSON string by fastjson and read back, which
                // converts it into the typed bean.
                orderDetailBeanNew = JSON.parseObject(JSON.toJSONString(result), OrderDetailBeanNew.class);
                // Both calls read the bean stored on the line before, so that assignment must come
                // first.
                initAdapter(orderDetailBeanNew.getItems());
                setDrawLayout(orderDetailBeanNew);

                break;
            case "order/cancel":
                // Sets the shared refresh flag before finishing, so code that checks
                // Constant.ORDER_NEED_REFRESH sees the order changed.
                Constant.ORDER_NEED_REFRESH = true;
                finish();
                break;
            case "cart/query":
                // Copies the parsed cart entries into a raw ArrayList and passes it to
                // OrderCommitActivityNew as the "selCartBeanList" extra.
                ShoppingCartBeanNew scbn = JSON.parseObject(JSON.toJSONString(result), ShoppingCartBeanNew.class);
                ArrayList orderBeanList = new ArrayList<>();
                orderBeanList.addAll(scbn.getCart());
                Intent intent = new Intent(getApplicationContext(), OrderCommitActivityNew.class);
                intent.putExtra("selCartBeanList", orderBeanList);
                startActivity(intent);

                break;

                case " order/confirm":
                    Constant.ORDER_NEED_REFRESH = true;
                    finish();
                    break;

        }
    }

    /**
     * Called on every order/detail response. It starts by hiding the action row, both buttons and
     * the countdown. Each status branch then shows only what that status needs, so status 3 or an
     * unlisted status ends with no buttons.
     */
    private void setDrawLayout(OrderDetailBeanNew odbn) {
        tv_copy.setVisibility(View.VISIBLE);
        liner_action.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        btnLeft.setVisibility(View.GONE);
        liner_status.setGravity(Gravity.CENTER);
        tv_countDown.setVisibility(View.GONE);
        // A null or empty coupon string shows "未使用" (not used).
        if (odbn.getCoupon() != null && !TextUtils.isEmpty(odbn.getCoupon())) {
            coupon_tv.setText(odbn.getCoupon());
        } else {
            coupon_tv.setText("未使用");
        }
        // The status text is set only inside these branches, so an unlisted status keeps whatever
        // stause already showed.
        if (1 == odbn.getStatus()) {//待付款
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
        } else if (2 == odbn.getStatus()) {
            btnLeft.setText("取消订单");
            btnLeft.setVisibility(View.VISIBLE);
            liner_action.setVisibility(View.VISIBLE);
            btnLeft.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
            stause.setText("已付款");
        } else if (3 == odbn.getStatus()) {//处理中
            btnLeft.setVisibility(View.GONE);
            liner_action.setVisibility(View.GONE);
            stause.setText("处理中");

        } else if (4 == odbn.getStatus()) {//已发货
            stause.setText("已发货");
            liner_action.setVisibility(View.VISIBLE);
            btnRight.setText("关闭订单");
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
            btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
        } else if (6 == odbn.getStatus()) {//售后
            stause.setText("售后中");
            btnRight.setText("再次购买");
            liner_action.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
        } else if (10 == odbn.getStatus()) {//关闭
            stause.setText("已关闭");
            btnRight.setText("再次购买");
            liner_action.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
            // For status 10 the left button is restyled but stays hidden with empty text, so only
            // "buy again" is visible.
            btnLeft.setVisibility(View.GONE);
            btnLeft.setText("");
            btnLeft.setTextColor(mContext.getResources().getColor(R.color.red_e42526));
            btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_red_order));
        } else if (-1 == odbn.getStatus()) {//已取消
            stause.setText("已取消");
            btnRight.setText("再次购买");
            liner_action.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.btn_shape_gray_order));
        }

        // Shipping is read here without a null check, and its area and address are joined with a
        // single space.
        remarks.setText(odbn.getNote());
        name.setText(odbn.getShipping().getName());
        phone.setText(odbn.getShipping().getMobile());
        String str = odbn.getShipping().getArea() + " " + odbn.getShipping().getAddress();
        addresName.setText(str);
        orderNo.setText(odbn.getOrder_no());
        orderCreateDate.setText(odbn.getCreated());
        // The pay-type row and the trade-number row are each shown only when payment exists and
        // that field is non-empty.
        if (odbn.getPayment() != null && !TextUtils.isEmpty(odbn.getPayment().getName())) {
            ll_pay_type.setVisibility(View.VISIBLE);
            tvPayType.setText(odbn.getPayment().getName());
        } else {
            ll_pay_type.setVisibility(View.GONE);
        }
        if (odbn.getPayment() != null && !TextUtils.isEmpty(odbn.getPayment().getTrade_no())) {
            liner_pipelineNumber.setVisibility(View.VISIBLE);
            tv_pipelineNumber.setText(odbn.getPayment().getTrade_no());
        } else {
            liner_pipelineNumber.setVisibility(View.GONE);
        }
        deliveryDate.setText(odbn.getShipping().getDate() + " " + odbn.getShipping().getTime());
        String temp1 = "¥ " + CommonUtil.fenToYuan(odbn.getShipping_discount() + "");
        reduce_tran_price.setText(temp1);
        String temp = "¥ "+CommonUtil.fenToYuan(odbn.getShipping_total() + "");
        tranPrice.setText(temp);
        String temp2 = "¥ " + CommonUtil.fenToYuan(odbn.getDiscount() + "");
        couponPrice.setText(temp2);
        String temp3 = "¥ " + CommonUtil.fenToYuan(odbn.getTotal() + "");
        orderPrice.setText(temp3);
        // shop_rice is set only when payment exists. Otherwise it keeps its previous text.
        if (odbn.getPayment() != null) {
            String temp4 = "¥ " + CommonUtil.fenToYuan(odbn.getPayment().getAmount() + "");
            shop_rice.setText(temp4);
        }

        // Statuses 2, 3, 4, 6 and 10 show the refund and paid rows. Every other status, including
        // 1 and -1, falls to the estimate branch below.
        if (2 == odbn.getStatus() || 3 == odbn.getStatus() || 4 == odbn.getStatus() || 6 == odbn.getStatus() || 10 == odbn.getStatus()) {
            // Statuses 2 and 3 also hide the refund row, so only 4, 6 and 10 show it.
            if (2 == odbn.getStatus() || 3 == odbn.getStatus()) {//已付款和处理中，隐藏退款金额
                liner_orderReduce.setVisibility(View.GONE);
            }
            // A refund of zero or less is shown as the literal "¥ 0.00" rather than being
            // formatted.
            if (odbn.getRefund_total() <= 0) {
                orderReduce.setText("¥ " + "0.00");
            } else {
                String temp5 = "¥ " + CommonUtil.fenToYuan(odbn.getRefund_total() + "");
                orderReduce.setText(temp5);
            }
            realLayout.setVisibility(View.GONE);
            // Subtracting gives a double, so the string gains a decimal part. For example, a
            // grand_total of 2000 minus a refund_total of 500 gives 1500.0, and "1500.0" is what
            // fenToYuan receives.
            double res = odbn.getGrand_total() - odbn.getRefund_total();
            String temp7 = "¥ " + CommonUtil.fenToYuan(res + "");
            relPrice.setText(temp7);
            // With no refundment object the after-sale amount shows "¥ 0.00".
            if (odbn.getRefundment() != null) {
                String temp6 = "¥ " + CommonUtil.fenToYuan(odbn.getRefundment().getAmount() + "");
                afterPrice.setText(temp6);
            } else {
                afterPrice.setText("¥ " + "0.00");
            }
        } else {
            // Statuses outside the list above hide the refund, paid, after-sale and net rows, and
            // label the total "订单预估总额：" (estimated order total) using grand_total.
            liner_orderReduce.setVisibility(View.GONE);
            shop_rice_layout.setVisibility(View.GONE);
            afterPrice_layout.setVisibility(View.GONE);
            relPrice_layout.setVisibility(View.GONE);
            tv_real.setText("订单预估总额：");
            String temp5 = "¥ " + CommonUtil.fenToYuan(odbn.getGrand_total() + "");
            shopPrice.setText(temp5);
        }
    }

    private void initAdapter(ArrayList<OrderDetailBeanNew.Item> data) {
        // The adapter receives the order status along with the items and the context, so it can
        // vary its rows by status.
        SonListDetailAdapterNew sldan = new SonListDetailAdapterNew(data,orderDetailBeanNew.getStatus(), mContext);
        sonView.setAdapter(sldan);
        // Runs after setAdapter so that Utility.setListViewHeightBasedOnChildren works on the new
        // adapter's rows.
        Utility.setListViewHeightBasedOnChildren(sonView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("back")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", "2");
                intent.putExtra("type_address", "nanjin");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

        }
        // super.onKeyDown still runs in every case, including after the redirect above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
