/*
 * Confirms a pending order before payment. It loads the order by the intent id, fills the address,
 * dispatch time, pay way, coupon, balance deduction and price views, and lets the user change each
 * of them. Each change is sent as an order edit. Replies come back to update under the tag given
 * with the request, and an edit reply of type "1" reloads the order, so setValue redraws the
 * screen from server data. Dispatch times are fetched after an order load while their list is
 * still empty, and the time dialog does nothing until they arrive. The commit edit moves the user
 * to the main screen or the cashier screen, depending on pay type and amount.
 */
package com.norretix.shyc.cart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.cart.OrderInfoListAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.interface_listener.TransDoubleClickListener;
import com.norretix.shyc.bean.beannew.CarriageBean;
import com.norretix.shyc.bean.beannew.OrderDetailBean;
import com.norretix.shyc.bean.beannew.PayWayBean;
import com.norretix.shyc.bean.cart_new.DispatchTimeNewBean;
import com.norretix.shyc.bean.mine.ReceiveAddressBean;
import com.norretix.shyc.bean.order.CartOrderInfoBean;
import com.norretix.shyc.mainpage.dialog_fragment.ChoosePayWayDialogFragment;
import com.norretix.shyc.mainpage.dialog_fragment.ChooseTransTimeDialogNewFragment;
import com.norretix.shyc.mine.ReceiveAddressActivity;
import com.norretix.shyc.new_version.activity.CouponUsingActivity;
import com.norretix.shyc.new_version.dialog.BelongGoodsDialogFragment;
import com.norretix.shyc.new_version.model.CouponBean;
import com.norretix.shyc.pop.CarriagePopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.MaxTextLengthFilter;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.widget.MarqueeView;
import com.socks.library.KLog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every view id bound in this class belongs to the layout returned by getLayoutId; onViewClicked
 * handles the clickable ids.
 */
public class OrderCommitActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Set from the intent date plus its weekday in initView, then overwritten or blanked by each
     * setValue.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_comment)
    EditText etComment;


    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.tranPrice)
    TextView tranPrice;

    @BindView(R.id.priceUnit)
    TextView priceUnit;
    @BindView(R.id.tv_total_price_bottom)
    TextView tvTotalPriceBottom;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_no_address)
    Button btnNoAddress;
    @BindView(R.id.ll_has_address)
    LinearLayout llHasAddress;
    @BindView(R.id.reduce_tran_price)
    TextView reduceTranPrice;
    @BindView(R.id.liner_time)
    LinearLayout liner_time;
    @BindView(R.id.liner_payWay)
    LinearLayout liner_payWay;
    /**
     * Shows the order's able_use_allowance, the balance that the switch can deduct.
     */
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_expressTime)
    TextView tv_expressTime;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.tv_payWay)
    TextView tv_payWay;
    @BindView(R.id.tv_payWayHint)
    TextView tv_payWayHint;
    @BindView(R.id.rel_point)
    RelativeLayout rel_point;
    @BindView(R.id.tv_goodsNum)
    TextView tv_goodsNum;
    @BindView(R.id.tv_payMoney)
    TextView tv_payMoney;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Savings line for the balance deduction, shown only while the switch is on.
     */
    @BindView(R.id.tv_deductionAmount)
    TextView tv_deductionAmount;

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.reduceMoney)
    TextView reduceMoney;
    @BindView(R.id.ll_reduce_tran_price)
    LinearLayout llReduceTranPrice;

    /**
     * The marquee scrolls only if setValue stored a non-blank notice; onPause stops it under the
     * same check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(StrUtil.isNotBlank(notice)){
            marqueeView.startScroll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(StrUtil.isNotBlank(notice)){
            marqueeView.stopScroll();
        }
    }


    /**
     * No presenter is set up; requests go straight through sendData and sendDataNew.
     */
    @Override
    public void initPresenter() {

    }


    /**
     * Balance deduction switch, flipped by iv_switch and forced off by setValue when the pay type
     * is "2".
     */
    private boolean isSelect = false;
    private OrderDetailBean orderDetailBean;
    /**
     * Holds the first three order lines when the order has more than three; ll_less puts this list
     * back in the adapter.
     */
    private List<OrderDetailBean.OrderDetails> orderList;
    private OrderInfoListAdapter adapter;
    private CartOrderInfoBean cartOrderInfoBean;
    /**
     * Intent extras. id keys every order request, while status and order_api are sent only with
     * the refresh that follows an address list reply.
     */
    private String id, date, status,order_api;
    /**
     * "0" means no address, and commit then opens address picking instead of sending. The value
     * comes from the order, from a picked address, or is null when the address list is empty.
     */
    private String addressId = "0";
    private String near_store;
    private String flag = "PaymentTerms";
    @BindView(R.id.iv_freightHint)
    ImageView iv_freightHint;
    @BindView(R.id.rel_freightHint)
    RelativeLayout rel_freightHint;
    private int transClicked = 0, payClicked = 0;
    /**
     * Stays true until the user confirms a dispatch time; while it is true, setValue resets
     * chooseDispatchTimeId to "0" so a time must be picked even if the order has one.
     */
    private boolean isFirst = true;
    private String notice;
    /**
     * Set when address picking returns OK; makes the address list reply prefer addressId over the
     * default address.
     */
    private boolean addressNeedRefresh = false;

    /**
     * Extras are read only when "id" is present. Online payment ("1") starts checked, which
     * matches payType's default of "1".
     */
    @Override
    public void initView() {

        if (getIntent().hasExtra("id")) {

            date = getIntent().getStringExtra("date");
            id = getIntent().getStringExtra("id");
            status = getIntent().getStringExtra("status");
            order_api = getIntent().getStringExtra("order_api");
        }
        tvCenter.setText("确认订单");
        if (date != null)
            tvDate.setText(date + " " + CommonUtil.getWeek(date));
        // The remark is sent with every edit request, so its length is capped at 50 here.
        etComment.setFilters(new InputFilter[]{new MaxTextLengthFilter(50)});
        adapter = new OrderInfoListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        // The reply goes to update under "order_v2/getOrderById", which calls setValue and may
        // then request dispatch times.
        sendData(apiWrapper.getOrderById(id), "order_v2/getOrderById");

        payWayBeanList = new ArrayList<>();
        PayWayBean lineShapePayWay = new PayWayBean("在线支付", "1", true);
        PayWayBean productPayWay = new PayWayBean("货到付款", "2", false);
        payWayBeanList.add(lineShapePayWay);
        payWayBeanList.add(productPayWay);

        // 获取优惠券列表
        loadCouponDate();

    }

    // 获取优惠券列表
    private void loadCouponDate() {
        // Asks for the user's unused coupons (used "0") for this order, sent as a JSON body. It
        // runs at start, after online payment is chosen, and after a selected coupon is closed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", Constant.USER_ID);
        params.put("used", "0");
        params.put("orderId", id);
        final String requestData = ShareUtil.gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestData);
        // The "activity/userActivity" reply resets the coupon row and sets handleActivityType back
        // to "2".
        sendDataNew(apiWrapper.getCouponList(body), "activity/userActivity", false);
    }


    /**
     * Each branch does one of three things: it opens a screen for a result (999 for an address,
     * 888 for a coupon), opens a dialog, or sends an edit whose reply redraws the screen.
     */
    @OnClick({R.id.img_back, R.id.btn_commit, R.id.ll_has_address, R.id.liner_time, R.id.btn_no_address, R.id.liner_payWay, R.id.rel_freightHint,
            R.id.iv_freightHint, R.id.iv_switch, R.id.ll_more, R.id.ll_less, R.id.coupon_y, R.id.coupon_sel_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            //转到地址选择页面
            case R.id.ll_has_address:
            case R.id.btn_no_address:
                // Both the address row and the no-address button open the address list in pick
                // mode; the result comes back in onActivityResult with request code 999.
                Intent intent = new Intent(this, ReceiveAddressActivity.class);
                intent.putExtra("from", "1");
                intent.putExtra("flag", true);
                //指定999，在返回操作时判断返回码
                startActivityForResult(intent, 999);
                break;
            case R.id.liner_time:
                openTimeSelect();
                break;
            case R.id.liner_payWay:

                // Marks the pay way hint as seen, so setValue hides tv_payWayHint and rel_point
                // from the next redraw on.
                ShareUtil.setPreferBool("pay_hint");

                // The dialog needs the pay way list and a loaded order. The tag check stops a
                // second dialog from stacking on an open one.
                if (CommonUtil.isNotEmpty(payWayBeanList) && orderDetailBean != null) {
                    if (!CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", this)) {
                        CommonUtil.initDialogFragment(ChoosePayWayDialogFragment.newInstance(payWayBeanList, orderDetailBean.getFee_list().getReduce_amount(),
                                orderDetailBean.getIs_exists_online_pay(), new TransDoubleClickListener() {
                            @Override
                            public void clickSure(String name, String extra, String payType) {


                                // An emoji in the remark stops the change before payType is
                                // assigned, so the earlier pay way stays.
                                if (CommonUtil.hasEmoji(etComment.getText().toString())) {
                                    ToastUtil.showShort("订单备注中含有特殊字符请修改");
                                    return;
                                }


                                // Stored before the request so that setDeduction and later edits
                                // use it; setValue replaces it with the server's pay_type when
                                // that is not empty.
                                OrderCommitActivity.this.payType = payType;
                                // Both branches send a zero balance amount. The last argument, the
                                // coupon handling type, is "1" for online pay and "2" (no
                                // handling) for cash on delivery, where setValue also hides the
                                // coupon row.
                                if (payType.equals("1")) {
                                    loadCouponDate();
                                    // Edit requests take the date from dispatchListBeen at
                                    // datePosition. The list is filled only by the dispatch-times
                                    // reply that follows the first order load; before that reply
                                    // no date is sent.
                                    sendData(apiWrapper.modifyOrder(id, addressId, chooseDispatchTimeId, "1", etComment.getText().toString(), "1", 0, 1,
                                            currentDispatchDate(),couponId, "1"), "order_v2/editOrder");
                                } else {
                                    sendData(apiWrapper.modifyOrder(id, addressId, chooseDispatchTimeId, "2", etComment.getText().toString(), "1", 0, 1,
                                            currentDispatchDate(),couponId, "2"), "order_v2/editOrder");
                                }

                                // Cleared once the edit is sent, so later edits go without a
                                // coupon until a new one is picked.
                                couponId = "";
                            }

                            @Override
                            public void clickCancel() {

                            }
                        }), "SelectCommodityAttrDialogFragment", this);
                    }
                }


                break;
            case R.id.rel_freightHint:
            case R.id.iv_freightHint:
                // Freight rules for the current city; the reply shows a CarriagePopView anchored
                // at the commit button.
                sendData(apiWrapper.getCarriageInfo(Constant.city_id), "carriage/getCarriageInfo");

                break;
            case R.id.iv_switch:
                // Only flips the local switch and redraws the total. The balance amount reaches
                // the server with the commit, the coupon pick and the coupon close edits.
                if (isSelect) {
                    isSelect = false;
                } else {
                    isSelect = true;
                }
                setDeduction();
                break;
            // Checks run in order, and each one stops the commit: no address opens address
            // picking, no time opens the time dialog, an emoji in the remark shows a toast, and
            // unassigned lines open BelongGoodsDialogFragment.
            case R.id.btn_commit:
                KLog.i("addressId:" + addressId);
                if ("0".equals(addressId)) {
                    Intent intent1 = new Intent(this, ReceiveAddressActivity.class);
                    intent1.putExtra("from", "1");
                    intent1.putExtra("flag", true);
                    //指定999，在返回操作时判断返回码
                    startActivityForResult(intent1, 999);
                    return;
                }
                //收货时间未选择时不让提交订单
                if ("0".equals(chooseDispatchTimeId)) {
                    openTimeSelect();
                    return;
                }
                // Balance to deduct is the order's able_use_allowance when the switch is on,
                // otherwise 0; for example, an allowance of 5.0 with the switch on sends 5.0.
                double amount = 0;
                if (isSelect) {
                    amount = orderDetailBean.getAble_use_allowance();
                } else {
                    amount = 0;
                }
                if (CommonUtil.hasEmoji(etComment.getText().toString())) {
                    ToastUtil.showShort("订单备注中含有特殊字符请修改");
                    return;
                }
                //存在未选择配送归属的商品时弹窗提示
                List<OrderDetailBean.OrderDetails> order_detail_not_belong = new ArrayList<>();
                for (OrderDetailBean.OrderDetails order_detail : orderDetailBean.getOrder_detail()) {
                    if (!order_detail.isBelong()) {
                        order_detail_not_belong.add(order_detail);
                    }
                }
                if (order_detail_not_belong.size() != 0) {
                    if (!CommonUtil.checkFragmentExist("BelongGoodsDialogFragment", this)) {
                        CommonUtil.initDialogFragment(BelongGoodsDialogFragment.newInstance(order_detail_not_belong), "BelongGoodsDialogFragment", this);
                    }
                    return;
                }

                // Without a coupon the handling type is forced to "2", so handling "1" is never
                // sent here with an empty coupon id.
                if (TextUtils.isEmpty(couponId)) {
                    handleActivityType = "2";
                }

                // This is the only edit in this class that passes "2" in the sixth argument; every
                // other edit passes "1". update leaves the screen when an edit reply's type is not
                // "1".
                sendData(apiWrapper.modifyOrder(this.id, addressId, chooseDispatchTimeId, payType, etComment.getText().toString(), "2", amount, 1,
                        currentDispatchDate(), couponId, handleActivityType), "order_v2/editOrder");

                break;


            // ll_more shows every order line and ll_less goes back to the three-line orderList.
            // Both only swap the adapter data and the two toggles.
            case R.id.ll_more:
                adapter.setMsgs(orderDetailBean.getOrder_detail());
                llMore.setVisibility(View.GONE);
                llLess.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_less:
                adapter.setMsgs(orderList);
                llLess.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                break;

            case R.id.coupon_y:

                // Coupon picking returns coupon_name and coupon_id under request code 888.
                Intent intent2 = new Intent(this, CouponUsingActivity.class);
                intent2.putExtra("orderId", id);
                OrderCommitActivity.this.startActivityForResult(intent2, 888);

                break;

            case R.id.coupon_sel_close:

                // Sends an edit with handling "2" and the current couponId. It then clears
                // couponId and reloads coupons, which hides the selected-coupon view again.
                handleActivityType = "2";

                double couponCloseAmount = 0;
                if (isSelect) {
                    couponCloseAmount = orderDetailBean.getAble_use_allowance();
                } else {
                    couponCloseAmount = 0;
                }

                sendData(apiWrapper.modifyOrder(this.id, addressId, chooseDispatchTimeId, payType, etComment.getText().toString(), "1", couponCloseAmount, 1,
                        currentDispatchDate(), couponId, handleActivityType), "order_v2/editOrder");

                couponId = "";

                loadCouponDate();
                break;
        }
    }

    /**
     * Does nothing until dispatchListBeen has been filled. Every slot's checked flag is cleared
     * before the dialog opens, and the dialog receives chooseDispatchTimeId and datePosition.
     */
    public void openTimeSelect() {
        if (CommonUtil.isNotEmpty(dispatchListBeen)) {
            for (DispatchTimeNewBean dispatchTime : dispatchListBeen) {
                for (DispatchTimeNewBean.DispatchTime dispatchTime1 : dispatchTime.getDispatch_time_list()) {
                    dispatchTime1.setChecked(false);
                }
            }
            if (!CommonUtil.checkFragmentExist("ChooseTransTimeDialogFragment", this)) {
                CommonUtil.initDialogFragment(ChooseTransTimeDialogNewFragment.newInstance(dispatchListBeen,
                        chooseDispatchTimeId, datePosition, new ChooseTransTimeDialogNewFragment.TransDoubleClickListener() {

                            @Override
                            public void clickSure(String date, String startTime, String dispatchTimeId, int datePositionTemp) {

                                if (CommonUtil.hasEmoji(etComment.getText().toString())) {
                                    ToastUtil.showShort("订单备注中含有特殊字符请修改");
                                    return;
                                }

                                // Set before the request, so the redraw after the reply stops
                                // resetting the time. datePosition is the index that
                                // currentDispatchDate reads for later edits.
                                isFirst = false;
                                datePosition = datePositionTemp;
                                // Sends the slot picked in the dialog with a zero balance amount.
                                // chooseDispatchTimeId changes only when the reloaded order's
                                // dispatch_id comes back through setValue.
                                sendData(apiWrapper.modifyOrder(id, addressId, dispatchTimeId, payType, etComment.getText().toString(), "1", 0, 1,
                                        dispatchListBeen.get(datePositionTemp).getDispatch_date(), couponId, handleActivityType), "order_v2/editOrder");

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }), "ChooseTransTimeDialogFragment", this);
            }
        }

    }

    /**
     * The bottom total is the order's total_amount, minus able_use_allowance when the switch is
     * on, plus reduce_amount when the pay type is "2". For example, total 100, allowance 10,
     * reduce 5, pay type "2" and switch on give 100 - 10 + 5 = 95. It needs orderDetailBean to be
     * loaded.
     */
    public void setDeduction() {
        double reduce_amount = 0;
        if (payType.equals("2")) {
            reduce_amount = orderDetailBean.getFee_list().getReduce_amount();
        }
        if (isSelect) {
            iv_switch.setImageResource(R.mipmap.icon_switch_sign_on);
            tv_deductionAmount.setVisibility(View.VISIBLE);
            tvTotalPriceBottom.setText("" + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getTotal_amount() - orderDetailBean.getAble_use_allowance() + reduce_amount));
        } else {
            iv_switch.setImageResource(R.mipmap.icon_switch_sign_off);
            tv_deductionAmount.setVisibility(View.GONE);
            tvTotalPriceBottom.setText("" + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getTotal_amount() + reduce_amount));
        }
    }


    /**
     * Dispatch dates with their time slots. It is null until the dispatch-times reply arrives and
     * is indexed by datePosition.
     */
    private List<DispatchTimeNewBean> dispatchListBeen;

    /**
     * Holds two entries, online "1" and cash on delivery "2". setValue moves the checked flag to
     * the entry matching the order's pay type.
     */
    private List<PayWayBean> payWayBeanList;

    @Override
    protected void update(Object object, String tag) {
        switch (tag) {
            case "order_v2/getOrderById":
                // The reply object is turned back into JSON and parsed as OrderDetailBean.
                orderDetailBean = JSON.parseObject(JSON.toJSONString(object), OrderDetailBean.class);
                if (orderDetailBean != null) {
                    setValue();
                    // Dispatch times are asked for only while the list is null or empty, and the
                    // request carries each order line's sku_id.
                    if (CommonUtil.isEmpty(dispatchListBeen)) {
                        List<OrderDetailBean.OrderDetails> ids = orderDetailBean.getOrder_detail();
                        String[] idsStr = new String[ids.size()];
                        for(int i=0;i<ids.size();i++){
                            idsStr[i]=ids.get(i).getSku_id();
                        }
                        sendDataNew(apiWrapper.getDispatchTimeNew(Constant.city_id,idsStr), "dispatching_v2/getDispatchTimesNewBySkuIds", false);

                    }

                }

                break;
            case "shipping_address_v2/getShippingAddress":
                List<ReceiveAddressBean> addressBeen = JSON.parseArray(JSON.toJSONString(object), ReceiveAddressBean.class);
                if (CommonUtil.isNotEmpty(addressBeen)) {
                    llHasAddress.setVisibility(View.VISIBLE);
                    btnNoAddress.setVisibility(View.GONE);

                    // 选择地址后返回刷新时，优先使用刚选择的地址
                    if (addressNeedRefresh && StrUtil.isNotBlank(addressId)) {

                        boolean hasLastAddress = false;
                        for (ReceiveAddressBean addressBean : addressBeen) {
                            if (addressId.equals(addressBean.getId())) {
                                refreshAddress(addressBean);
                                hasLastAddress = true;
                            }
                        }
                        if (!hasLastAddress) {
                            boolean hasDefaultAddress = false;
                            for (ReceiveAddressBean address : addressBeen) {
                                //从默认地址查找
                                if ("1".equals(address.getIs_default())) {
                                    refreshAddress(address);
                                    hasDefaultAddress = true;
                                    break;
                                }
                            }
                            //不存在默认地址，使用第一个地址
                            if (!hasDefaultAddress) {
                                refreshAddress(addressBeen.get(0));
                            }
                        }

                    } else {
                        boolean hasDefaultAddress = false;
                        for (ReceiveAddressBean address : addressBeen) {
                            //从默认地址查找
                            if ("1".equals(address.getIs_default())) {
                                refreshAddress(address);
                                hasDefaultAddress = true;
                                break;
                            }
                        }
                        //不存在默认地址，使用第一个地址
                        if (!hasDefaultAddress) {
                            refreshAddress(addressBeen.get(0));
                        }
                    }
                } else {
                    // With no addresses, the add button is shown and addressId becomes null, and
                    // that null goes into the refresh below.
                    llHasAddress.setVisibility(View.GONE);
                    btnNoAddress.setVisibility(View.VISIBLE);
                    addressId = null;

                }
                //未传递status时刷新订单不携带status和order_api
                if ("".equals(status) || status == null){
                    // This refresh uses the getOrderById tag, so its reply goes through setValue
                    // like a normal load; it carries the current time id and address id.
                    sendData(apiWrapper.getCartOrderInfoBean(id, null,null,null,null,chooseDispatchTimeId,addressId), "order_v2/getOrderById");
                }else {
                    sendData(apiWrapper.getCartOrderInfoBean(id, status,order_api,null,null,chooseDispatchTimeId,addressId), "order_v2/getOrderById");
                }
                break;

            case "dispatching_v2/getDispatchTimesNewBySkuIds":
                // Only stored here; the time dialog reads it when opened, and currentDispatchDate
                // indexes it.
                dispatchListBeen = JSON.parseArray(JSON.toJSONString(object), DispatchTimeNewBean.class);
                break;

            case "order_v2/editOrder":
                // Sets the shared ORDER_NEED_REFRESH flag on every edit reply, before the type is
                // checked.
                Constant.ORDER_NEED_REFRESH = true;
                String type = JSON.parseObject(JSON.toJSONString(object), JSONObject.class).getString("type");
                // An empty type stops here, "1" reloads the order to redraw it, and any other
                // value leaves this screen.
                if (TextUtils.isEmpty(type)) return;
                if ("1".equals(type)) {
                    sendData(apiWrapper.getOrderById(id), "order_v2/getOrderById");
                } else {

                    // Used only to choose the next screen: the total, minus the allowance when the
                    // switch is on. For example, total 20 with allowance 20 gives 0, which goes to
                    // the main screen just as cash on delivery does.
                    double totalAmount = orderDetailBean.getFee_list().getTotal_amount();
                    double payAmount = totalAmount;
                    if (isSelect) {
                        payAmount = orderDetailBean.getFee_list().getTotal_amount() - orderDetailBean.getAble_use_allowance();
                    }


                    if ("2".equals(payType) || payAmount == 0) {
                        // Opens the main screen with index "2" and FLAG_ACTIVITY_CLEAR_TOP, then
                        // finishes this activity.
                        Intent intent2 = new Intent(this, MainActivity.class);
                        intent2.putExtra("index", "2");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        finish();
                    }else{
                        Constant.CURRENT_STATUS = "1";
                        // The cashier receives the bottom total as displayed, so it includes
                        // setDeduction's adjustments.
                        Intent intent2 = new Intent(this, CashierActivity.class);
                        intent2.putExtra("id", id);
                        intent2.putExtra("isFromOrder", "1");
                        intent2.putExtra("stause", orderDetailBean.getOrder().getStatus());
                        intent2.putExtra("money", tvTotalPriceBottom.getText().toString());
                        intent2.putExtra("needPop", true);
                        intent2.putExtra("payType", payType);
                        startActivity(intent2);
                        finish();
                    }

                }
                break;
            case "carriage/getCarriageInfo":
                List<CarriageBean> carriageBeen = JSON.parseArray(JSON.toJSONString(object), CarriageBean.class);
                CarriagePopView carriagePopView = new CarriagePopView(this);
                carriagePopView.showCartHint(R.id.btn_commit, carriageBeen);
                break;
            // Replies with this tag are accepted and ignored.
            case "order/updateOrder":
                break;
            case "activity/userActivity":
                // All three coupon views are hidden and the handling type reset to "2" before the
                // count or none view is shown, so a selected-coupon view shown earlier disappears.
                couponSel.setVisibility(View.GONE);
                couponY.setVisibility(View.GONE);
                couponN.setVisibility(View.GONE);

                handleActivityType = "2";

                List<CouponBean> couponBeanList = JSON.parseArray(JSON.toJSONString(object), CouponBean.class);

                if (couponBeanList.size() > 0) {
                    couponYNumber.setText(couponBeanList.size() + "张可用");
                    couponY.setVisibility(View.VISIBLE);
                    couponSel.setVisibility(View.GONE);
                    couponN.setVisibility(View.GONE);
                } else {
                    couponSel.setVisibility(View.GONE);
                    couponY.setVisibility(View.GONE);
                    couponN.setVisibility(View.VISIBLE);
                }

            default:
                break;

        }
    }

    /**
     * Shows the address and makes its id the one sent with later edits.
     */
    private void refreshAddress(ReceiveAddressBean addressBean) {
        tvAddress.setText(addressBean.getAddress());
        tvName.setText(addressBean.getName());
        tvNumber.setText(addressBean.getMobile());
        addressId = addressBean.getId();
        near_store = addressBean.getNear_store();
    }

    /**
     * Returns the date at datePosition, or null when the list is not loaded or the index is past
     * its end; for example, datePosition 3 with a two-day list gives null.
     */
    private String currentDispatchDate() {
        if (CommonUtil.isNotEmpty(dispatchListBeen) && datePosition < dispatchListBeen.size()) {
            return dispatchListBeen.get(datePosition).getDispatch_date();
        }
        return null;
    }

    /**
     * "1" is online, "2" is cash on delivery. It is read by setDeduction, setValue, the commit
     * flow and the edit requests.
     */
    private String payType = "1";
    /**
     * "0" means no time chosen, and commit then opens the time dialog instead of sending.
     */
    private String chooseDispatchTimeId = "0";
    private int datePosition = 0;

    /**
     * Redraws the whole screen from orderDetailBean on every order reply. The dispatch id, pay
     * type and address id shown afterwards are taken from the reply, and pay type "2" also turns
     * the balance switch off.
     */
    @SuppressLint("ResourceType")
    private void setValue() {
        // A non-blank notice is kept for onResume and onPause. A blank one hides the bar but
        // leaves any earlier notice in the field.
        if (StrUtil.isNotBlank(orderDetailBean.getOrder_notice())) {
            notice = orderDetailBean.getOrder_notice();
            marqueeView.setText(orderDetailBean.getOrder_notice());
            marqueeView.startScroll();
        } else {
            llMarquee.setVisibility(View.GONE);
        }

        // With more than three lines only the first three are shown, plus the ll_more toggle; for
        // example, five lines show indexes 0 to 2.
        if (orderDetailBean.getOrder_detail().size() > 3) {
            llMore.setVisibility(View.VISIBLE);
            orderList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                orderList.add(orderDetailBean.getOrder_detail().get(i));
            }
            adapter.setMsgs(orderList);
        } else {
            llMore.setVisibility(View.GONE);
            adapter.setMsgs(orderDetailBean.getOrder_detail());
        }


        tv_gold.setText("¥" + CommonUtil.getDoubleStr(orderDetailBean.getAble_use_allowance()));

        tv_deductionAmount.setText("已使用余额，"+" 节省"+CommonUtil.getDoubleStr(orderDetailBean.getAble_use_allowance())+"元");

        // The text "null" as dispatch_id is treated like a real null: no time chosen.
        if (orderDetailBean.getOrder().getDispatch_id() != null && !"null".equals(orderDetailBean.getOrder().getDispatch_id())) {
            chooseDispatchTimeId = orderDetailBean.getOrder().getDispatch_id();
        } else {
            chooseDispatchTimeId = "0";
        }
        //第一次进入订单必须选择时间
        if (isFirst) {//isFirst 作为一次进入订单页面的标志
            chooseDispatchTimeId = "0";
        }

        // With a time set, the date and range come from the order; otherwise both are blanked and
        // tv_expressTime is shown instead.
        if (!"0".equals(chooseDispatchTimeId)) {
            tvDate.setText(orderDetailBean.getOrder().getShip_date() + " " + orderDetailBean.getOrder().getShip_week());
            tvTime.setText(orderDetailBean.getOrder().getDispatch_start() + "~" + orderDetailBean.getOrder().getDispatch_end());
            tv_expressTime.setVisibility(View.GONE);
        } else {
            tvTime.setText("");
            tvDate.setText("");
            tv_expressTime.setVisibility(View.VISIBLE);
        }


        // Default label, which the loops below replace with the checked entry's name. When the
        // order has no pay type, the existing checked flags decide, with online checked from
        // initView.
        tv_payWay.setText("在线支付");
        if (TextUtils.isEmpty(orderDetailBean.getOrder().getPay_type())) {
            if (!CommonUtil.isEmpty(payWayBeanList)) {
                for (PayWayBean payWayBeanNew : payWayBeanList) {
                    if (payWayBeanNew.isChecked()) {
                        tv_payWay.setText(payWayBeanNew.getName());
                    }
                }
            }
        } else {
            // A server pay type overwrites payType and moves the check to the matching entry; an
            // unknown value leaves no entry checked, and the label keeps its default.
            payType = orderDetailBean.getOrder().getPay_type();
            if (!CommonUtil.isEmpty(payWayBeanList)) {
                for (PayWayBean payWayBeanNew : payWayBeanList) {
                    payWayBeanNew.setChecked(false);
                }

                for (PayWayBean payWayBeanNew : payWayBeanList) {
                    if (payType.equals(payWayBeanNew.getPayType())) {
                        payWayBeanNew.setChecked(true);
                    }

                    if (payWayBeanNew.isChecked()) {
                        tv_payWay.setText(payWayBeanNew.getName());
                    }
                }
            }
        }

        // The coupon row is shown only when the pay type is not "2".
        if (payType.equals("2")){
            couponState.setVisibility(View.GONE);
        }else {
            couponState.setVisibility(View.VISIBLE);
        }

        // The pay way hint stays visible until the pay way row is tapped once.
        boolean pay_hint = ShareUtil.getPreferBool("pay_hint");
        if (!pay_hint) {
            tv_payWayHint.setVisibility(View.VISIBLE);
            rel_point.setVisibility(View.VISIBLE);
        } else {
            tv_payWayHint.setVisibility(View.INVISIBLE);
            rel_point.setVisibility(View.INVISIBLE);
        }
        //订单金额
        orderPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getProduct_amount()));
        //运费
        tranPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getDispatch_sum()));
        //优惠券抵扣金额
        if (orderDetailBean.getFee_list().getReduce_amount() > 0) {
            llCouponPrice.setVisibility(View.VISIBLE);
            couponPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getReduce_amount()));
        } else {
            llCouponPrice.setVisibility(View.GONE);
        }
        //满免运费减免
        if (orderDetailBean.getFee_list().getRefund_dispatch() > 0) {
            llReduceTranPrice.setVisibility(View.VISIBLE);
            reduceTranPrice.setText("¥ " + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getRefund_dispatch()));
        } else {
            llReduceTranPrice.setVisibility(View.GONE);
        }
        //总共优惠
        double totalReduce = orderDetailBean.getFee_list().getReduce_amount() + orderDetailBean.getFee_list().getRefund_dispatch();
        if (totalReduce > 0) {
            totalCouponPrice.setVisibility(View.VISIBLE);
            totalCouponPrice.setText("已优惠" + CommonUtil.getDoubleStr(totalReduce) + "元");
        } else {
            totalCouponPrice.setVisibility(View.GONE);
        }

        priceUnit.setVisibility(View.VISIBLE);
        tv_payMoney.setVisibility(View.VISIBLE);
        tvTotalPriceBottom.setText("" + CommonUtil.getDoubleStr(orderDetailBean.getFee_list().getTotal_amount()));
        tv_goodsNum.setText("共" + orderDetailBean.getOrder_detail().size() + "件，");

        // The order's shipping_address_id replaces any local address id, and "0" shows the
        // add-address button instead of the address.
        addressId = orderDetailBean.getOrder().getShipping_address_id();
        if("0".equals(addressId)){
            llHasAddress.setVisibility(View.GONE);
            btnNoAddress.setVisibility(View.VISIBLE);
        }else{
            llHasAddress.setVisibility(View.VISIBLE);
            btnNoAddress.setVisibility(View.GONE);
            tvAddress.setText(orderDetailBean.getShippingAddress().getWhole_address());
            tvName.setText(orderDetailBean.getShippingAddress().getName());
            tvNumber.setText(orderDetailBean.getShippingAddress().getMobile());
        }

        // Cash on delivery turns the balance switch off before setDeduction draws the total.
        if ("2".equals(payType)) isSelect = false;

        setDeduction();
    }

    /**
     * Coupon chosen on the coupon screen; it is cleared after a pay way change or after closing
     * the coupon.
     */
    private String couponId = "";
    private String handleActivityType = "2";    // 优惠券处理类型 1-使用 2-免处理

    /**
     * The back key goes to the cart through CommonUtil.goToMainCart and consumes the event, while
     * img_back only finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtil.goToMainCart(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request 999 is address picking: OK with a "data" extra edits the order with the new address,
     * and result 200 reloads it. Request 888 is coupon picking: OK edits the order with the
     * coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                // Set before the extras check, so a later address list reply prefers addressId
                // even if this result carries no data.
                addressNeedRefresh = true;
                if (data.hasExtra("data")) {

                    if (CommonUtil.hasEmoji(etComment.getText().toString())) {
                        ToastUtil.showShort("订单备注中含有特殊字符请修改");
                        return;
                    }

                    ReceiveAddressBean addressBean = (ReceiveAddressBean) data.getSerializableExtra("data");
                    // Set locally before the edit; setValue then replaces it with the reloaded
                    // order's shipping_address_id.
                    addressId = addressBean.getId();
                    sendData(apiWrapper.modifyOrder(id, addressId, chooseDispatchTimeId, payType, etComment.getText().toString(), "1", 0, 1,
                            currentDispatchDate(), couponId, handleActivityType), "order_v2/editOrder");

                }
            }else if(resultCode == 200){
                //返回代码200时刷新订单
                sendData(apiWrapper.getOrderById(id), "order_v2/getOrderById");
            }
        } else if (requestCode == 888) {
            if (resultCode == RESULT_OK) {

                String couponName = data.getStringExtra("coupon_name");
                couponId = data.getStringExtra("coupon_id");

                // Handling "1" is set even when the name or id is empty; the selected-coupon view
                // appears only when both are present.
                handleActivityType = "1";

                if (!TextUtils.isEmpty(couponName) && !TextUtils.isEmpty(couponId)) {

                    couponSelNumber.setText(couponName);

                    couponSel.setVisibility(View.VISIBLE);
                    couponY.setVisibility(View.GONE);
                    couponN.setVisibility(View.GONE);
                }

                // Unlike the address and time edits, this one carries the balance amount when the
                // switch is on.
                double amount = 0;
                if (isSelect) {
                    amount = orderDetailBean.getAble_use_allowance();
                } else {
                    amount = 0;
                }

                sendData(apiWrapper.modifyOrder(id, addressId, chooseDispatchTimeId, payType, etComment.getText().toString(), "1", amount, 1,
                        currentDispatchDate(), couponId, handleActivityType), "order_v2/editOrder");

            }
        }
    }

    /**
     * Layout that holds every view id bound in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_commit;
    }


    /**
     * Coupon row views: coupon_y shows the available count, coupon_n shows that none are
     * available, and coupon_sel shows the chosen coupon with a close icon. The coupon list reply
     * and the 888 result switch between them.
     */
    @BindView(R.id.coupon_n)
    TextView couponN;
    @BindView(R.id.coupon_sel)
    LinearLayout couponSel;
    @BindView(R.id.coupon_sel_number)
    TextView couponSelNumber;
    @BindView(R.id.coupon_sel_close)
    ImageView couponSelClose;
    @BindView(R.id.coupon_y)
    LinearLayout couponY;
    @BindView(R.id.coupon_y_number)
    TextView couponYNumber;
    @BindView(R.id.couponPrice)
    TextView couponPrice;
    @BindView(R.id.ll_coupon_price)
    LinearLayout llCouponPrice;
    @BindView(R.id.total_couponPrice)
    TextView totalCouponPrice;
    /**
     * Coupon row container, hidden by setValue for cash on delivery.
     */
    @BindView(R.id.ll_coupon_state)
    LinearLayout couponState;
    /**
     * Notice marquee, filled and started by setValue; onResume and onPause start and stop it only
     * while notice is set.
     */
    @BindView(R.id.tv_des)
    MarqueeView marqueeView;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    /**
     * Shown by ll_more and hidden by ll_less, always the opposite of llMore after a toggle.
     */
    @BindView(R.id.ll_less)
    LinearLayout llLess;
}
