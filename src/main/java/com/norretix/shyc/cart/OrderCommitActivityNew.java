/*
 * Runs the order-confirmation screen for the cart lines passed in through the intent: it lists
 * them, then collects a delivery address, a delivery time slot, a payment type and an optional
 * coupon, and finally places the order. Each request wraps its parameters in the same JSON
 * envelope and goes out through sendData with a tag string. That tag is also the case label in
 * update that handles the reply. addressId, timeId, payTypeId and couponId are shared between
 * loadMoreData, which asks order/verify to re-price, and the btn_commit branch, which sends
 * order/place. Both send only once address, time and payment are set. A successful placement opens
 * CashierActivitySecond and closes this screen.
 */
package com.norretix.shyc.cart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.cart.OrderInfoListAdapterNew;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.interface_listener.TransDoubleClickListener;
import com.norretix.shyc.bean.beannew.OrderDetailBean;
import com.norretix.shyc.bean.beannew.PayWayBeanNew;
import com.norretix.shyc.bean.cart_new.DispatchTimeNewBean;
import com.norretix.shyc.bean.mine.ReceiveAddressBeanNew;
import com.norretix.shyc.bean.order.CartOrderInfoBean;
import com.norretix.shyc.mainpage.dialog_fragment.ChoosePayWayDialogFragmentNew;
import com.norretix.shyc.mainpage.dialog_fragment.ChooseTransTimeDialogNewFragmentNew;
import com.norretix.shyc.mine.ReceiveAddressActivityNew;
import com.norretix.shyc.new_version.activity.CouponUsingActivityNew;
import com.norretix.shyc.new_version.model.CartBeanSecond;
import com.norretix.shyc.new_version.model.CouponBeanNew;
import com.norretix.shyc.new_version.model.OrderInfo;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.MaxTextLengthFilter;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.widget.MarqueeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen state lives in the fields below and changes only through click handlers, dialog
 * callbacks, update and onActivityResult, all of which run on the main thread.
 */
public class OrderCommitActivityNew extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_no_address)
    Button btnNoAddress;
    @BindView(R.id.liner_time)
    LinearLayout liner_time;
    @BindView(R.id.liner_payWay)
    LinearLayout liner_payWay;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_has_address)
    LinearLayout llHasAddress;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.priceUnit)
    TextView priceUnit;
    @BindView(R.id.tranPrice)
    TextView tranPrice;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.reduceMoney)
    TextView reduceMoney;
    @BindView(R.id.coupon_sel)
    LinearLayout couponSel;
    @BindView(R.id.couponPrice)
    TextView couponPrice;
    @BindView(R.id.coupon_y)
    LinearLayout couponY;
    @BindView(R.id.coupon_y_number)
    TextView couponYNumber;
    @BindView(R.id.coupon_n)
    TextView couponN;
    @BindView(R.id.reduce_tran_price)
    TextView reduceTranPrice;
    @BindView(R.id.total_couponPrice)
    TextView totalCouponPrice;
    //共几件商品
    @BindView(R.id.tv_goodsNum)
    TextView tv_goodsNum;
    @BindView(R.id.tv_payMoney)
    TextView tv_payMoney;
    @BindView(R.id.tv_expressTime)
    TextView tv_expressTime;
    //收货地址
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //收货时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //选择支付方式
    @BindView(R.id.tv_payWay)
    TextView tv_payWay;
    @BindView(R.id.tv_payWayHint)
    TextView tv_payWayHint;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.rel_point)
    RelativeLayout rel_point;
    @BindView(R.id.iv_freightHint)
    ImageView iv_freightHint;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_des)
    MarqueeView marqueeView;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_less)
    LinearLayout llLess;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bb_layout)
    LinearLayout bb_layout;
    @BindView(R.id.ll_coupon_state)
    LinearLayout couponState;
    @BindView(R.id.rel_freightHint)
    RelativeLayout rel_freightHint;
    @BindView(R.id.coupon_sel_number)
    TextView couponSelNumber;
    @BindView(R.id.coupon_sel_close)
    ImageView couponSelClose;
    @BindView(R.id.tv_total_price_bottom)
    TextView tvTotalPriceBottom;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_deductionAmount)
    TextView tv_deductionAmount;
    @BindView(R.id.ll_reduce_tran_price)
    LinearLayout llReduceTranPrice;
    @BindView(R.id.ll_coupon_price)
    LinearLayout llCouponPrice;
    private boolean isSelect = false;
    /**
     * Last reply from order/query/shipping, set in update just before openTimeSelect reads it, so
     * it is non-null whenever the time dialog is built.
     */
    private DispatchTimeNewBean dispatchListBeenNew;
    /**
     * Shows either the first three entries of orderList or all of them, depending on the ll_more /
     * ll_less toggle.
     */
    private OrderInfoListAdapterNew adapter;
    // 当前选中的收货地址id
    private int addressId = 0;
    private String flag = "PaymentTerms";
    private int transClicked = 0, payClicked = 0;
    /**
     * Display rows built one-to-one from selCartBeanList1 in initView. Its size and order must
     * match that list, because the cart loops walk this list's size but read sku and amount from
     * selCartBeanList1.
     */
    private List<OrderDetailBean.OrderDetails> orderList;
    private boolean isFirst = true;
    private boolean addressNeedRefresh = false;
    private String order_api;
    //配送时间Id
    private String chooseDispatchTimeId = "0";
    //设置第几个日期选中
    private int datePosition = 0;
    /**
     * Id of the chosen delivery slot as returned by the time dialog. It stays null until a slot is
     * picked, which keeps loadMoreData and commit from sending. It must hold a decimal integer
     * string because both parse it with Integer.valueOf.
     */
    private String timeId;
    //优惠券id
    private int couponId = 0;
    //支付类型id
    private String payTypeId = "Alipay";
    private CartOrderInfoBean cartOrderInfoBean;
    /**
     * Date label from the last confirmed time-dialog choice; it is stored alongside timeId.
     */
    private String shopingData;
    /**
     * Cart lines handed over by the caller under the extra "selCartBeanList"; these are the source
     * of every sku and amount sent to the server.
     */
    private ArrayList<CartBeanSecond> selCartBeanList1;
    private String handleActivityType = "2";
    //门店
    private String near_store;
    private String status;
    private String notice;
    private String id;
    private String date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_commit_new;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Marquee scrolling follows the activity's visible lifetime. It starts here and stops in
     * onPause, but only when notice has text, so the two calls stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 开始滚动
        if (StrUtil.isNotBlank(notice)) {
            marqueeView.startScroll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 停止滚动
        if (StrUtil.isNotBlank(notice)) {
            marqueeView.stopScroll();
        }
    }

    /**
     * Builds the product list from the intent extra, then starts the coupon and address requests.
     * Their replies arrive later in update. The time slot and payment type are requested only when
     * the user taps their rows.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        // The caller must put this extra. If it is missing, the cast yields null and the size()
        // call in the loop below fails.
        selCartBeanList1 = (ArrayList<CartBeanSecond>) intent.getSerializableExtra("selCartBeanList");
        tvCenter.setText("确认订单");
        // Note input gets a MaxTextLengthFilter with limit 50; the note text is sent unchanged
        // with order/place.
        etComment.setFilters(new InputFilter[]{new MaxTextLengthFilter(50)});
        adapter = new OrderInfoListAdapterNew(this);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with the surrounding page instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        orderList = new ArrayList<>();
        // Copies display fields from each cart line. Unit price goes through CommonUtil.fenToYuan,
        // as every server amount does before display, and the amount is turned into a string.
        for (int i = 0; i < selCartBeanList1.size(); i++) {
            OrderDetailBean.OrderDetails orderDetails = new OrderDetailBean.OrderDetails();
            orderDetails.setProduct_name(selCartBeanList1.get(i).getFullname());
            orderDetails.setSingle_price(CommonUtil.fenToYuan("" + selCartBeanList1.get(i).getUnit_price()));
            orderDetails.setPrice_unit(selCartBeanList1.get(i).getUnit());
            orderDetails.setPic_url(selCartBeanList1.get(i).getImage());
            orderDetails.setCount("" + selCartBeanList1.get(i).getAmount());
            orderDetails.setUnit(selCartBeanList1.get(i).getCount_unit());
            orderList.add(orderDetails);
        }
        // More than three lines are collapsed. For example, with 5 items the adapter gets items
        // 0–2 and ll_more is shown; tapping it swaps in all 5.
        if (orderList.size() > 3) {
            llMore.setVisibility(View.VISIBLE);
            ArrayList newList = new ArrayList();
            for (int i = 0; i < 3; i++) {
                newList.add(orderList.get(i));
            }
            adapter.setMsgs(newList);
        } else {
            llMore.setVisibility(View.GONE);
            adapter.setMsgs(orderList);
        }
        //加载优惠券
        loadCouponDate();
        //加载收货地址
        loadAddress();
    }


    /**
     * 获取自提 快递 时间配送
     */
    private void loadShipTime() {
        // Shipping-time query carries an empty input map; only the shared envelope fields are
        // filled.
        Map<String, Object> input = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("input", input);
        data.put("appid", "");
        data.put("version", 1);
        data.put("sessionid", "");
        // Every request in this class builds the same envelope: input map, empty appid and
        // sessionid, version 1, and the authtoken read from shared preferences. It is serialized
        // with Gson into a JSON body.
        data.put("authtoken", ShareUtil.getPreferStr("authtoken"));

        String str = ShareUtil.gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        // The reply is routed to the "order/query/shipping" case in update, which stores it and
        // opens the time dialog.
        sendData(apiWrapper.order_query_shipping(requestBody), "order/query/shipping");
    }


    /**
     * 获取支付方式
     */
    private void loadPayType() {
        Map<String, Object> input = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("input", input);
        data.put("appid", "");
        data.put("version", 1);
        data.put("sessionid", "");
        data.put("authtoken", ShareUtil.getPreferStr("authtoken"));

        String str = ShareUtil.gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        // The reply reaches the "user/info/payType" case, which opens the payment-type dialog.
        sendData(apiWrapper.user_info_payType(requestBody), "user/info/payType");
    }


    /**
     * 加载地址
     */
    private void loadAddress() {
        Map<String, Object> input = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("input", input);
        data.put("appid", "");
        data.put("version", 1);
        data.put("sessionid", "");
        data.put("authtoken", ShareUtil.getPreferStr("authtoken"));

        String str = ShareUtil.gson.toJson(data);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        // The reply reaches the "user/info/address" case, which picks the default address and sets
        // addressId.
        sendData(apiWrapper.user_info_address(requestBody2), "user/info/address");
    }

    /**
     * 加载优惠券列表
     */
    private void loadCouponDate() {

        Map<String, Object> input = new HashMap<>();
        // Only coupons with status "available" are asked for; the count of returned coupons
        // becomes the "N张可用" label.
        input.put("status", "available");
        Map<String, Object> data = new HashMap<>();
        data.put("input", input);
        data.put("appid", "");
        data.put("version", 1);
        data.put("sessionid", "");
        data.put("authtoken", ShareUtil.getPreferStr("authtoken"));

        String str = ShareUtil.gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        sendData(apiWrapper.user_info_coupon(requestBody), "user/info/coupon");
    }


    /**
     * A view reaches its case below only if its id is in this list and also has a matching case
     * in the switch, so any new case needs its id added here too.
     */
    @OnClick({R.id.img_back, R.id.ll_has_address, R.id.btn_no_address, R.id.btn_commit, R.id.ll_more,
            R.id.ll_less, R.id.liner_time, R.id.liner_payWay, R.id.iv_switch, R.id.iv_freightHint,
            R.id.rel_freightHint, R.id.coupon_y, R.id.coupon_sel_close})
    public void onViewClicked(View view) {
        // Every id handled here must also appear in the @OnClick list; ids that are listed but
        // have no case, such as iv_switch, fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.btn_commit://提交
                // Same three preconditions as loadMoreData, but here each failure shows a toast
                // instead of returning silently. payTypeId starts as "Alipay", so in practice the
                // time slot and the address are what block submission.
                if (addressId == 0) {
                    ToastUtil.showLong("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(timeId)) {
                    ToastUtil.showLong("请选择收货时间");
                    return;
                }
                if (TextUtils.isEmpty(payTypeId)) {
                    ToastUtil.showLong("请选择支付方式");
                    return;
                }
                // Indexes selCartBeanList1 with orderList's bound, relying on the two lists having
                // equal length from initView.
                List<Map<String, Object>> cart = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    int amount = selCartBeanList1.get(i).getAmount();
                    map.put("sku", selCartBeanList1.get(i).getId());
                    map.put("amount", amount);
                    cart.add(map);
                }
                Map<String, Object> input = new HashMap<>();
                input.put("cart", cart);
                input.put("address_id", addressId);
                // A non-numeric timeId would throw NumberFormatException here, before any request
                // is sent.
                input.put("shipping_time_id", Integer.valueOf(timeId));
                input.put("pay_type", payTypeId);
                // couponId 0 is sent when no coupon is chosen; it is the value set both initially
                // and by coupon_sel_close.
                input.put("coupon", couponId);
                // Unlike order/verify, order/place also carries the buyer's note.
                input.put("note", etComment.getText().toString());

                Map<String, Object> data = new HashMap<>();
                data.put("input", input);
                data.put("appid", "");
                data.put("version", 1);
                data.put("sessionid", "");
                data.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                String str = ShareUtil.gson.toJson(data);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
                // On success, the "order/place" case in update opens the cashier and finishes this
                // activity.
                sendData(apiWrapper.order_place(requestBody), "order/place");
                break;
            case R.id.coupon_y://优惠券 可用
                Intent intentCoupons = new Intent(this, CouponUsingActivityNew.class);
                // Request code 777 is matched in onActivityResult, which reads coupon_name and
                // coupon_id from the result.
                startActivityForResult(intentCoupons, 777);
                break;
            case R.id.liner_time://选择配送时间
                // The time dialog is not opened directly. A fresh slot list is fetched first, and
                // openTimeSelect runs when it arrives.
                loadShipTime();
                break;
            case R.id.coupon_sel_close:
                // Dropping the coupon resets couponId to 0. It then re-queries coupons so the
                // update handler hides the selected-coupon row and shows the available or none
                // row, and it re-prices without the discount.
                couponSelNumber.setText("");
                couponId = 0;
                loadCouponDate();
                loadMoreData();
                break;
            case R.id.liner_payWay:
                // Payment types are fetched on each tap; the dialog is opened from update once the
                // list arrives.
                loadPayType();
                break;
            case R.id.ll_has_address:
            case R.id.btn_no_address://收货地址
                Intent intent = new Intent(this, ReceiveAddressActivityNew.class);
                intent.putExtra("from", "1");
                intent.putExtra("flag", true);
                // Request code 999 is handled in onActivityResult, which fills the address views
                // from the returned "data" extra.
                startActivityForResult(intent, 999);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_more:
                // Expanding shows every line; ll_less then offers collapsing back.
                adapter.setMsgs(orderList);
                llMore.setVisibility(View.GONE);
                llLess.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_less:
                // Collapse only rebuilds a three-item list when there are more than three items,
                // so the indexes 0–2 always exist.
                if (orderList.size() > 3) {
                    llLess.setVisibility(View.GONE);
                    llMore.setVisibility(View.VISIBLE);
                    ArrayList newList = new ArrayList();
                    for (int i = 0; i < 3; i++) {
                        newList.add(orderList.get(i));
                    }
                    adapter.setMsgs(newList);
                }
                break;
        }
    }


    /**
     * 配送时间选择
     */
    public void openTimeSelect() {
        // Turns the flat slot list into one group per date, each holding its time entries, then
        // shows the picker. For example, entries (A,t1), (A,t2), (B,t3) become A:[t1,t2] and
        // B:[t3]. The match uses String.contains on the group's date, so every existing group
        // whose date text contains the entry's date receives that entry.
        if (CommonUtil.isNotEmpty(dispatchListBeenNew.getList())) {
            ArrayList<DispatchTimeNewBean> dispatchListBean = dispatchListBeenNew.getList();
            //封装后的时间集合
            ArrayList<DispatchTimeNewBean> chosenData = new ArrayList<>();
            for (int i = 0; i < dispatchListBean.size(); i++) {
                DispatchTimeNewBean dispatchTimeBean = dispatchListBean.get(i);
                // With no groups yet, the else branch always opens the first group from the first
                // entry.
                if (chosenData.size() > 0) {
                    boolean dateFound = false;
                    for (DispatchTimeNewBean chosenDispatchTimeBean : chosenData) {
                        if (chosenDispatchTimeBean.getDispatch_date().contains(dispatchTimeBean.getDate())) {
                            List<DispatchTimeNewBean.DispatchTime> dispatchTimeList = new ArrayList<>();
                            DispatchTimeNewBean.DispatchTime tempTime = new DispatchTimeNewBean.DispatchTime();
                            tempTime.setId(dispatchTimeBean.getId());
                            tempTime.setTime(dispatchTimeBean.getTime());
                            dispatchTimeList.add(tempTime);
                            chosenDispatchTimeBean.getDispatch_time_list().addAll(dispatchTimeList);
                            dateFound = true;
                        }
                    }
                    // 日期不存在时新建分组（不能在遍历中修改集合）
                    if (!dateFound) {
                        // A new group is added only after the scan ends, because adding to
                        // chosenData while iterating it would throw
                        // ConcurrentModificationException.
                        DispatchTimeNewBean chosenDispatchTimeBean2 = new DispatchTimeNewBean();
                        chosenDispatchTimeBean2.setDispatch_date(dispatchTimeBean.getDate());
                        List<DispatchTimeNewBean.DispatchTime> dispatchTimeList = new ArrayList<>();
                        DispatchTimeNewBean.DispatchTime tempTime = new DispatchTimeNewBean.DispatchTime();
                        tempTime.setId(dispatchTimeBean.getId());
                        tempTime.setTime(dispatchTimeBean.getTime());
                        dispatchTimeList.add(tempTime);
                        chosenDispatchTimeBean2.setDispatch_time_list(dispatchTimeList);
                        chosenData.add(chosenDispatchTimeBean2);
                    }
                } else {
                    DispatchTimeNewBean chosenDispatchTimeBean = new DispatchTimeNewBean();
                    chosenDispatchTimeBean.setDispatch_date(dispatchTimeBean.getDate());
                    List<DispatchTimeNewBean.DispatchTime> dispatchTimeList = new ArrayList<>();
                    DispatchTimeNewBean.DispatchTime tempTime = new DispatchTimeNewBean.DispatchTime();
                    tempTime.setId(dispatchTimeBean.getId());
                    tempTime.setTime(dispatchTimeBean.getTime());
                    dispatchTimeList.add(tempTime);
                    chosenDispatchTimeBean.setDispatch_time_list(dispatchTimeList);
                    chosenData.add(chosenDispatchTimeBean);
                }
            }
            // All checked flags are cleared; the dialog gets the current choice through
            // chooseDispatchTimeId and datePosition instead.
            for (DispatchTimeNewBean data : chosenData) {
                for (DispatchTimeNewBean.DispatchTime data2 : data.getDispatch_time_list()) {
                    data2.setChecked(false);
                }
            }
            // A dialog already shown under this tag is not opened again, which guards against
            // double taps before the first one appears.
            if (!CommonUtil.checkFragmentExist("ChooseTransTimeDialogFragment", this)) {
                CommonUtil.initDialogFragment(ChooseTransTimeDialogNewFragmentNew.newInstance(chosenData, chooseDispatchTimeId, datePosition, new ChooseTransTimeDialogNewFragmentNew.TransDoubleClickListener() {
                    // Confirming a slot stores its date position and id, shows "date time" text,
                    // and re-prices. The re-price sends order/verify only if an address is also
                    // set.
                    @Override
                    public void clickSure(String s, String s1, String id, int position) {
                        tv_expressTime.setVisibility(View.GONE);
                        datePosition = position;
                        tvTime.setText(s + " " + s1);
                        timeId=id;
                        chooseDispatchTimeId = id;
                        shopingData = s;
                        loadMoreData();
                    }
                    @Override
                    public void clickCancel() {
                    }
                }), "ChooseTransTimeDialogFragment", this);
            }
        }
    }

    @Override
    protected void update(Object data, String api) {
        // Routes each reply by the tag given to sendData. Each payload is first turned back into
        // JSON with fastjson and parsed into the bean for that tag.
        switch (api) {
            case "order/verify":
                OrderInfo bean = JSON.parseObject(JSON.toJSONString(data), OrderInfo.class);
                bb_layout.setVisibility(View.VISIBLE);
                // Prices come from the nested fees object, not from the top-level bean.
                OrderInfo orderInfo = bean.getFees();
                orderPrice.setText(CommonUtil.fenToYuan("" + orderInfo.getTotal()));
                couponPrice.setText(CommonUtil.fenToYuan("" + orderInfo.getDiscount()));
                tranPrice.setText(CommonUtil.fenToYuan("" + orderInfo.getShipping_total()));
                reduceTranPrice.setText(CommonUtil.fenToYuan("" + orderInfo.getShipping_discount()));
                priceUnit.setVisibility(View.VISIBLE);
                tv_payMoney.setVisibility(View.VISIBLE);
                tvTotalPriceBottom.setText(CommonUtil.fenToYuan("" + orderInfo.getGrand_total()));
                // The count is the number of cart lines, not the sum of their amounts.
                tv_goodsNum.setText("共" + orderList.size() + "件，");
                break;
            case "user/info/coupon":
                // All three coupon rows are hidden first, so exactly one of couponY or couponN
                // ends up visible and any selected-coupon row is cleared.
                couponSel.setVisibility(View.GONE);
                couponY.setVisibility(View.GONE);
                couponN.setVisibility(View.GONE);
                CouponBeanNew couponBeanNew = JSON.parseObject(JSON.toJSONString(data), CouponBeanNew.class);
                if (couponBeanNew.getCoupons().size() > 0) {
                    couponYNumber.setText(couponBeanNew.getCoupons().size() + "张可用");
                    couponY.setVisibility(View.VISIBLE);
                    couponSel.setVisibility(View.GONE);
                    couponN.setVisibility(View.GONE);
                } else {
                    couponSel.setVisibility(View.GONE);
                    couponY.setVisibility(View.GONE);
                    couponN.setVisibility(View.VISIBLE);
                }
                break;
            case "user/info/address":
                ReceiveAddressBeanNew receiveAddressBeanNew = JSON.parseObject(JSON.toJSONString(data), ReceiveAddressBeanNew.class);
                ArrayList<ReceiveAddressBeanNew> addressBean = receiveAddressBeanNew.getAddresses();
                // Only the address whose id equals the reply's default id is taken; without a
                // match, the add-address button is shown and addressId drops to 0.
                boolean haveDefaultAddress = false;
                if (addressBean.size() > 0) {

                    for (int i = 0; i < addressBean.size(); i++) {
                        // If several entries matched, the last one would win, because the loop
                        // does not stop at the first match.
                        if (addressBean.get(i).getId() == receiveAddressBeanNew.getDefaults()) {
                            ReceiveAddressBeanNew addressTemp = addressBean.get(i);
                            tvAddress.setText(addressTemp.getArea() + "  " + addressTemp.getAddress());
                            tvName.setText(addressTemp.getName());
                            tvNumber.setText(addressTemp.getMobile());
                            addressId = addressTemp.getId();
                            haveDefaultAddress = true;
                        }
                    }
                    if (haveDefaultAddress) {
                        llHasAddress.setVisibility(View.VISIBLE);
                        btnNoAddress.setVisibility(View.GONE);
                    } else {
                        llHasAddress.setVisibility(View.GONE);
                        btnNoAddress.setVisibility(View.VISIBLE);
                        addressId = 0;
                    }
                } else {
                    llHasAddress.setVisibility(View.GONE);
                    btnNoAddress.setVisibility(View.VISIBLE);
                    addressId = 0;
                }
                break;
            case "order/place":
                OrderInfo cartOrderInfoBean1 = JSON.parseObject(JSON.toJSONString(data), OrderInfo.class);
                // Passes the new order's id, its grand total formatted via fenToYuan, and
                // needPop=true to the cashier screen.
                Intent intentCashier = new Intent(this, CashierActivitySecond.class);
                intentCashier.putExtra("id", cartOrderInfoBean1.getOrder().getId());
                intentCashier.putExtra("money",  CommonUtil.fenToYuan(""+ cartOrderInfoBean1.getOrder().getGrand_total()));
                intentCashier.putExtra("needPop", true);
                startActivity(intentCashier);
                // Finishing here means pressing back from the cashier does not return to this
                // already-placed order.
                finish();
                break;
            case "order/query/shipping":
                // Each tap on liner_time replaces the stored list, so the dialog always shows the
                // latest slots.
                dispatchListBeenNew = JSON.parseObject(JSON.toJSONString(data), DispatchTimeNewBean.class);
                openTimeSelect();
                break;
            case "user/info/payType":
                PayWayBeanNew payWayBeanNew = JSON.parseObject(JSON.toJSONString(data), PayWayBeanNew.class);
                ArrayList<PayWayBeanNew> objectsPayWay = payWayBeanNew.getPayTypes();
                // Pre-checks the entry whose name equals the text currently shown, so the dialog
                // marks the last choice. Nothing is checked while the label is empty.
                if (objectsPayWay.size() > 0 && !TextUtils.isEmpty(tv_payWay.getText().toString())) {
                    for (int i = 0; i < objectsPayWay.size(); i++) {
                        if (objectsPayWay.get(i).getName().equals(tv_payWay.getText().toString())) {
                            objectsPayWay.get(i).setChecked(true);
                        }
                    }
                }
                // Shown only if the list is non-empty and no dialog with this tag is already
                // attached.
                if (CommonUtil.isNotEmpty(objectsPayWay) && !CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", OrderCommitActivityNew.this)) {
                    CommonUtil.initDialogFragment(ChoosePayWayDialogFragmentNew.newInstance(objectsPayWay, new TransDoubleClickListener() {
                        // Shows the chosen name, stores its id as payTypeId, and re-prices with
                        // it.
                        @Override
                        public void clickSure(String s, String name, String id) {
                            tv_payWayHint.setVisibility(View.GONE);
                            tv_payWay.setText(name);
                            payTypeId = id;
                            loadMoreData();
                        }

                        @Override
                        public void clickCancel() {
                        }
                    }), "SelectCommodityAttrDialogFragment", OrderCommitActivityNew.this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null when resultCode is RESULT_OK, since hasExtra is called on it
        // directly.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                addressNeedRefresh = true;
                if (data.hasExtra("data")) {
                    ReceiveAddressBeanNew bean = (ReceiveAddressBeanNew) data.getSerializableExtra("data");
                    // The returned address replaces the default picked in update and re-prices at
                    // once. A later "user/info/address" reply would overwrite it again.
                    addressId = Integer.valueOf(bean.getId());
                    tvAddress.setText(bean.getArea() + "  " + bean.getAddress());
                    tvName.setText(bean.getName());
                    tvNumber.setText(bean.getMobile());
                    llHasAddress.setVisibility(View.VISIBLE);
                    btnNoAddress.setVisibility(View.GONE);
                    loadMoreData();
                }
            }
        } else if (requestCode == 777) {
            if (resultCode == RESULT_OK) {
                // A coupon is applied only when both a name and a non-zero id come back; 0 is the
                // getIntExtra default and also means no coupon.
                String couponName = data.getStringExtra("coupon_name");
                int couponId1 = data.getIntExtra("coupon_id", 0);
                if (!TextUtils.isEmpty(couponName) && couponId1 != 0) {
                    couponSelNumber.setText(couponName);
                    couponSel.setVisibility(View.VISIBLE);
                    couponY.setVisibility(View.GONE);
                    couponN.setVisibility(View.GONE);
                    couponId = couponId1;
                    loadMoreData();
                }
            }
        }
    }

    /**
     * 根据所有信息验证订单，金额等
     */
    public void loadMoreData() {
        // Re-prices only when address, time slot and payment type are all set, and returns
        // silently otherwise. This lets every selection handler call it freely.
        if (addressId == 0) {
            return;
        }
        if (TextUtils.isEmpty(timeId)) {
            return;
        }
        if (TextUtils.isEmpty(payTypeId)) {
            return;
        }
        // Same cart payload as commit, built from selCartBeanList1 with orderList's length, but
        // with no note.
        List<Map<String, Object>> cart = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            int amount = selCartBeanList1.get(i).getAmount();
            map.put("sku", selCartBeanList1.get(i).getId());
            map.put("amount", amount);
            cart.add(map);
        }
        Map<String, Object> input = new HashMap<>();
        input.put("cart", cart);
        input.put("address_id", addressId);
        input.put("shipping_time_id", Integer.valueOf(timeId));
        input.put("pay_type", payTypeId);
        input.put("coupon", couponId);
        Map<String, Object> data = new HashMap<>();
        data.put("input", input);
        data.put("appid", "");
        data.put("version", 1);
        data.put("sessionid", "");
        data.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        String str = ShareUtil.gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);

        // The reply reaches the "order/verify" case, which fills the fee rows and the bottom
        // total.
        sendData(apiWrapper.order_verify(requestBody), "order/verify");
    }
}
