/*
 * Shows one tab of the user's order list, filtered by the status string passed to getInstant, and
 * pages it from order_v2/getOrderList ten orders at a time. Each request goes through sendData or
 * sendDataNew with an identity string, and update dispatches each response on that identity. List
 * responses replace or extend orderList depending on whether pageNum is 1. Confirm, cancel and
 * close results reset to page 1 and reload. Order rows call back through OrderConfirmListener to
 * pay, confirm receipt, cancel, buy again or close an order.
 */
package com.norretix.shyc.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.AllOrderNewAdapter;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.PaymentFormBean;
import com.norretix.shyc.bean.beannew.OrderListDetailBean;
import com.norretix.shyc.bean.beannew.OrderListDetailBeanNew;
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.new_version.dialog.ColseOrderDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.TimeUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.NetWorkUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import static com.norretix.shyc.util.Constant.ORDER_NEED_REFRESH;
import static com.norretix.shyc.util.Constant.USER_ID;
import static com.norretix.shyc.util.Constant.city_id;

public class AllOrderFragment extends BaseFragment implements OrderConfirmListener {
    @BindView(R.id.relLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    private MainActivity activity;

    private String pageSize = "10";
    /**
     * Page of the most recent list request. update checks it to choose between replacing and
     * appending, so it must be set before each request is sent.
     */
    private int pageNum = 1;
    private boolean isFirstLoad = false;
    /**
     * Orders accumulated across loaded pages and handed to the adapter after each list response;
     * entries may hold a timer that is cancelled before the entry is dropped.
     */
    private List<OrderListDetailBean.OrderInfo> orderList = new ArrayList<>();
    /**
     * Status filter; holds "0" until initPresenter reads the arguments. Numeric statuses other
     * than 0, 4, 5 and 6 also select a count badge in the order fragment.
     */
    private String status = "0";
    private AllOrderNewAdapter orderNewAdapter;
    /**
     * Saved by payConfirm until the payment order response arrives, then forwarded to
     * CashierActivity.
     */
    private String payType = "";
    private NewOrderBean newOrderBean;
    private String orderId;
    /**
     * Set only on the buy-again path, to tomorrow's date in dateFormatYMD.
     */
    private String dateString;

    /**
     * The status goes into the arguments bundle so that initPresenter can read it back.
     */
    public static AllOrderFragment getInstant(String orderStatus) {
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", orderStatus);
        allOrderFragment.setArguments(bundle);
        return allOrderFragment;
    }

    @Override
    public void initPresenter() {
        // Expects arguments set by getInstant; a fragment built another way would have none.
        status = getArguments().getString("status");
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));//设置圆圈进度条内各种颜色的交替变化
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // pageNum is reset before the request so the response replaces the list rather
                // than appending. The spinner is hidden at once, not when the response arrives.
                sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, but only while logged in.
        if (CommonUtil.checkLogin()) {
            pageNum = 1;
            sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
        }
        isFirstLoad = false;
    }

    @OnClick(R.id.btn_net_error)
    public void onViewClicked() {
        // The retry request is sent only when a user id is set, but the error panel is hidden
        // whenever the network is back.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (StrUtil.isNotBlank(USER_ID)) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                pageNum = 1;
                sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
            }
            llNetError.setVisibility(View.GONE);
        } else {
            ToastUtil.showShort("网络不可用,请检查你的网络");
        }

    }

    /**
     * Public entry for other screens to reload this tab from the first page.
     */
    public void refreshData() {
        pageNum = 1;
        sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
    }

    @Override
    protected void initView() {
        activity = (MainActivity) getActivity();
        // When offline at start, the retry panel is shown and the list hidden, yet the request
        // below is still sent.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            llNetError.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext()));
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum advances before the request, so update appends the response;
                // loadMoreFinish in update decides whether this listener can fire again.
                pageNum++;
                sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
            }
        });
        // The fragment itself is the adapter's OrderConfirmListener, so row actions land in the
        // methods below.
        orderNewAdapter = new AllOrderNewAdapter(getActivity(), this);
        mRecyclerView.setAdapter(orderNewAdapter);
        sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
    }


    /**
     * Rows from the Order2/queryOrder response, converted by the parent fragment; replaced on page
     * 1 and appended on later pages.
     */
    private List<NewOrderBean.PageListBean.OrderDetailBean> orderUseBeen = new ArrayList<>();

    @Override
    protected void update(Object o, String identity) {
        switch (identity) {
            case "Order2/queryOrder":
                newOrderBean = (NewOrderBean) o;
                if (CommonUtil.isNotEmpty(newOrderBean.getPage_list())) {
                    mRelativeLayout.setVisibility(View.GONE);
                    if (pageNum == 1) {
                        // Casts the parent fragment to OrderFragment, so this case needs this
                        // fragment to be nested in one.
                        orderUseBeen = (((OrderFragment) getParentFragment()).toOrderRows(newOrderBean.getPage_list()));
                    } else {
                        orderUseBeen.addAll(((OrderFragment) getParentFragment()).toOrderRows(newOrderBean.getPage_list()));
                    }

                } else {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                }
                // Load-more stays enabled only while pageNum is below the reported page count;
                // with 3 pages it stops after page 3 arrives.
                if (pageNum >= newOrderBean.getPages()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
            // Receipt confirmed: reload from page 1 so the order's new state shows.
            case "order/updateOrder":
                ToastUtil.showShort("确认收货成功");
                pageNum = 1;
                sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
                break;
            case "order/cancelOrderById":
                ToastUtil.showShort("订单已取消");
                pageNum = 1;
                sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
                break;
            // Buying again switches MainActivity to tab 1.
            case "userv103/purchaseAgain":
                ((MainActivity) getActivity()).setTabCurrentPosition(1);
                ((MainActivity) getActivity()).setCurrentTabId(1);
                break;
            case "order_v2/getOrderList":
                Log.i("--CH-->", "JSONObject.toJSONString(o):" + JSONObject.toJSONString(o));
                // Clears the shared ORDER_NEED_REFRESH flag once a list has arrived.
                ORDER_NEED_REFRESH = false;
                // Round-trips the response through JSON text to map it onto OrderListDetailBean,
                // whatever object the network layer returned.
                OrderListDetailBean orderListDetailBean = JSONObject.parseObject(JSONObject.toJSONString(o), OrderListDetailBean.class);
                // On page 1 the old orders are dropped, and each one's timer is cancelled first so
                // no countdown keeps running for an order no longer listed.
                if (pageNum == 1) {
                    for (OrderListDetailBean.OrderInfo orderInfo : orderList) {
                        if (orderInfo.timer != null) {
                            orderInfo.timer.cancel();
                            orderInfo.timer = null;
                        }
                    }
                    orderList.clear();
                }
                orderList.addAll(orderListDetailBean.getPage_list());
                orderNewAdapter.setMsgs(orderList);
                // The empty view shows only when no orders are loaded at all, not when a later
                // page is empty.
                if (CommonUtil.isNotEmpty(orderList)) {
                    mRelativeLayout.setVisibility(View.GONE);
                } else {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                }
                // More pages are offered until the loaded count reaches total_num or a page comes
                // back empty. For example, with total 23 and page size 10, pages 1 to 3 bring 23
                // orders and load-more stops.
                if (orderList.size() >= orderListDetailBean.getTotal_num() || orderListDetailBean.getPage_list().isEmpty()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }

                //刷新订单数量
                if (!"0".equals(status) && !"4".equals(status) && !"5".equals(status) && !"6".equals(status)) {
                    activity.getOrderFragment().setNumber(Integer.valueOf(status), orderListDetailBean.getTotal_num());
                }
                break;
            // Payment order created: opens CashierActivity with the order id, the formatted amount
            // and the payType saved by payConfirm.
            case "afterorder/createPaymentOrderApp":
                PaymentFormBean paymentFormBean = JSON.parseObject(JSON.toJSONString(o), PaymentFormBean.class);
                Intent intent = new Intent(activity, CashierActivity.class);
                intent.putExtra("id", paymentFormBean.getOrder_id());
                intent.putExtra("money", CommonUtil.getDoubleStr(paymentFormBean.getPaymentTotalAmount()));
                intent.putExtra("payType", payType);
                activity.startActivity(intent);
                break;
            // Order closed: reload from page 1.
            case "order_v2/close":
                ToastUtil.showShort("订单已关闭");
                pageNum = 1;
                sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_allorder_layout;
    }

    /**
     * 懒加载：Fragment视图准备完毕且可见时才请求订单列表
     */
    @Override
    protected void lazyLoad() {
        // Does nothing until the view is prepared and the tab is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        if (mRecyclerView != null && CommonUtil.checkLogin()) {
            isFirstLoad = true;
            pageNum = 1;
            sendDataNew(apiWrapper.getOrderList(USER_ID, city_id, status, String.valueOf(pageNum), pageSize), "order_v2/getOrderList", true);
        }

    }

    @Override
    public void payConfirm(String order_id, String payType) {
        // payType is stored because the payment order response arrives later, in update.
        this.payType = payType;
        sendData(apiWrapper.createPaymentOrder(order_id), "afterorder/createPaymentOrderApp");
    }

    @Override
    public void orderConfirm(final String order_id) {
        // The tag check keeps a second dialog from stacking. cancelOrder uses the same tag, so
        // only one of the two dialogs can be open at a time.
        if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", getActivity())) {
            CancelOrderDialogFragment cancelOrderDialogFragment = CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_receive_goods),
                    MainApplication.getAppResources().getString(R.string.make_sure_receive_goods_des),
                    new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            // Confirms receipt by requesting status "5"; success comes back as
                            // order/updateOrder.
                            sendData(apiWrapper.confirmOrder(order_id, "5"), "order/updateOrder");
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });
            CommonUtil.initDialogFragment(cancelOrderDialogFragment, "DateChangeConfirmDialogFragment", getActivity());
        }
    }

    @Override
    public void cancelOrder(String order_id, String order_no) {
        // An order_no of "buy_again" marks a buy-again request rather than a cancellation, and no
        // dialog is shown.
        if (order_no.equals("buy_again")) {
            orderId = order_id;
            // 24 * 60 * 60 * 1000 = 86,400,000 ms added to the current time gives tomorrow's date.
            dateString = TimeUtil.getStringByFormat(System.currentTimeMillis() + 24 * 60 * 60 * 1000, TimeUtil.dateFormatYMD);
            sendDataNew(apiWrapper.orderBuyAgain(USER_ID, order_id), "userv103/purchaseAgain", true);
            return;
        }

        if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", getActivity())) {
            CancelOrderDialogFragment cancelOrderDialogFragment = CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_cancel_order),
                    MainApplication.getAppResources().getString(R.string.order_cancel_can_not_recover), new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            // Sent only after the user confirms; success comes back as
                            // order/cancelOrderById and reloads page 1.
                            sendDataNew(apiWrapper.cancleOrder(order_id, order_no), "order/cancelOrderById", true);
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });

            CommonUtil.initDialogFragment(cancelOrderDialogFragment, "DateChangeConfirmDialogFragment", getActivity());
        }
    }


    @Override
    public void cancelOrder(String order_id, String order_no, OrderListDetailBeanNew orderListDetailBeanNew) {

    }

    @Override
    public void closeOrder(String order_id) {
        // Closing uses a custom dialog. Both buttons dismiss it, and only confirm sends
        // order_v2/close.
        CommonDialog.create(getFragmentManager())
                .setMyCustomStyle(R.style.CommonDialog)
                .setCustomView(new ColseOrderDialogView(getContext()))
                //第一个返回的是传入的参数，第二个是dialog对象
                .setViewListener(new CommonDialog.ViewListener() {
                    @Override
                    public void bindView(View view, final CommonDialog singleLeftCommonDialog) {
                        ColseOrderDialogView myDialogView = (ColseOrderDialogView) view;
                        myDialogView.setDialogOnClickListener(new ColseOrderDialogView.DialogOnClickListener() {
                            @Override
                            public void cancelOnClick() {
                                singleLeftCommonDialog.dismiss();
                            }

                            @Override
                            public void confirmOnClick() {
                                singleLeftCommonDialog.dismiss();
                                sendDataNew(apiWrapper.close_order(order_id), "order_v2/close", true);
                            }
                        });
                    }
                })
                // 点击外部区域是否可以取消
                .setCancelOutside(true)
                //背景变暗的程度
                .setDimAmount(0.2f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each loaded order's timer so none keeps running after the fragment is gone.
        for (OrderListDetailBean.OrderInfo orderInfo : orderList) {
            if (orderInfo.timer != null) {
                orderInfo.timer.cancel();
                orderInfo.timer = null;
            }
        }
    }


}
