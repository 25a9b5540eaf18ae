/*
 * Shows a paged list of orders for one status, fetched 20 at a time through the "order/query"
 * request and gathered in orderList for the adapter. Loads start from initView, from onResume and
 * lazyLoad when the "login_new" preference is set, and from pull-to-refresh, the network-error
 * view and load-more. Every one of these paths resets or advances the shared pageNum field:
 * loadData uses it as the offset, and update and error read it again for the end-of-list test.
 * Replies arrive in update by request tag: cancel and confirm replies reload the first page, and a
 * cart reply opens order commit. It is also the adapter's OrderConfirmListener, showing a
 * confirmation dialog before it sends a close or cancel request.
 */
package com.norretix.shyc.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norretix.shyc.adapter.order.AllOrderNewAdapterNew;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.beannew.OrderListDetailBeanNew;
import com.norretix.shyc.cart.OrderCommitActivityNew;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.new_version.dialog.ColseOrderDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.new_version.model.ShoppingCartBeanNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.NetWorkUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AllOrderFragmentNew extends BaseFragment implements OrderConfirmListener {


    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.relLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;

    /**
     * Zero-based page index that all load paths share; update and error read its current value,
     * not the value the request was sent with.
     */
    private int pageNum = 0;
    private boolean isFirstLoad = false;
    /**
     * Status filter sent to the server as an integer; initPresenter replaces this default with the
     * "status" argument.
     */
    private String status = "0";
    private AllOrderNewAdapterNew orderNewAdapter;
    /**
     * Collects every page received since the last first-page reply, and is cleared only when a
     * reply arrives while pageNum is 0.
     */
    private ArrayList<OrderListDetailBeanNew> orderList = new ArrayList<>();
    private MainActivity activity;

    /**
     * The status travels in the fragment arguments, which Android restores when it re-creates the
     * fragment; initPresenter reads it back.
     */
    public static AllOrderFragmentNew getInstant(String status) {
        AllOrderFragmentNew allOrderFragment = new AllOrderFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        allOrderFragment.setArguments(bundle);
        return allOrderFragment;
    }

    @Override
    public void initPresenter() {
        status = getArguments().getString("status");
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 0, and the spinner is hidden as soon as the
                // request is sent, not when the reply arrives.
                pageNum = 0;
                loadData(pageNum);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume while the user is logged in.
        if (ShareUtil.getPreferBool("login_new")) {
            pageNum=0;
            loadData(pageNum);
        }
        isFirstLoad = false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_allorder_layout;
    }


    @OnClick(R.id.ll_net_error)
    public void onViewClicked() {
        // With a connection, the error view is swapped out; when logged in, the list is shown and
        // reloaded from the first page.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (ShareUtil.getPreferBool("login_new")) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                pageNum = 0;
                loadData(pageNum);
            }
            llNetError.setVisibility(View.GONE);
        } else {
            ToastUtil.showShort("网络不可用,请检查你的网络");
        }
    }

    public void refreshData() {
        pageNum = 0;
        loadData(pageNum);
    }

    @Override
    protected void initView() {
        activity = (MainActivity) getActivity();
        // With no connection, the error view takes the place of the list until onViewClicked swaps
        // them back.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            llNetError.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext()));
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request, so load-more asks for offset 20 first,
                // then 40.
                pageNum++;
                loadData(pageNum);
            }
        });
        orderNewAdapter = new AllOrderNewAdapterNew(getActivity(), this);
        mRecyclerView.setAdapter(orderNewAdapter);
        // Unlike onResume and lazyLoad, this first load does not check the login preference.
        pageNum = 0;
        loadData(pageNum);
    }

    /**
     * 按状态分页查询订单，每页20条
     */
    private void loadData(int pageNum) {
        // The filter is wrapped in "input" beside the auth token; for example, pageNum 3 sends
        // limit 20 and offset 60. The parameter shadows the field of the same name, and
        // Integer.valueOf throws NumberFormatException if status is not numeric.
        HashMap input = new HashMap();
        input.put("status", Integer.valueOf(status));
        input.put("limit", 20);
        input.put("offset", pageNum * 20);
        HashMap pares = new HashMap();
        pares.put("input", input);
        pares.put("appid", "");
        pares.put("version", 1);
        pares.put("sessionid", "");
        pares.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        String json = ShareUtil.gson.toJson(pares);
        RequestBody params = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        // The "order/query" tag is how update and error recognise this request's reply.
        sendData(apiWrapper.order_query(params), "order/query");
    }

    @Override
    protected void error(String tag) {
        super.error(tag);
        // A failed later page is retried on the next load-more.
        if ("order/query".equals(tag) && pageNum > 0) {
            // Undoes the load-more increment so the same offset is asked for again, and the footer
            // still reports more pages.
            pageNum--;
            mRecyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    protected void update(Object data, String tag) {
        switch (tag) {
            case "order/query":
                Constant.ORDER_NEED_REFRESH = false;
                OrderListDetailBeanNew oldbn = JSONObject.parseObject(JSONObject.toJSONString(data), OrderListDetailBeanNew.class);
                // A first-page reply replaces the list and any later page is appended to it.
                if (pageNum == 0) {
                    orderList.clear();
                }
                orderList.addAll(oldbn.getList());
                orderNewAdapter.setMsgs(orderList, oldbn.getStatus());
                if (CommonUtil.isNotEmpty(orderList)) {
                    mRelativeLayout.setVisibility(View.GONE);
                } else {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                }
                // Load-more is switched off when this page added nothing beyond the 20 * pageNum
                // rows that were already there. Example: at pageNum 1 after a full first page, an
                // empty reply leaves 20 <= 20, so load-more stops; five new orders give 25 > 20,
                // so it stays on.
                if (orderList.size() <= pageNum * 20) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                //刷新订单数量: this page's tab in OrderFragmentNew, whose pages show statuses 1, 2, 3, 4, 6, 10, -1
                activity.getOrderFragmentNew().setNumber(Arrays.asList("1", "2", "3", "4", "6", "10", "-1").indexOf(status), orderList.size());
                break;
            // After a cancel the first page is reloaded to show the new order states.
            case "order/cancel":
                pageNum = 0;
                loadData(pageNum);
                break;
            case "cart/query":
                // The cart lines are copied into a new list and handed to OrderCommitActivityNew
                // as the "selCartBeanList" extra.
                ShoppingCartBeanNew scbn = JSON.parseObject(JSON.toJSONString(data), ShoppingCartBeanNew.class);
                ArrayList list = new ArrayList<>();
                list.addAll(scbn.getCart());
                Intent intent = new Intent(getContext(), OrderCommitActivityNew.class);
                intent.putExtra("selCartBeanList", list);
                startActivity(intent);
                break;
            // The leading space is part of the tag and must match the tag that orderConfirm passes
            // to sendDataNew exactly.
            case " order/confirm":
                pageNum = 0;
                loadData(pageNum);
                break;
        }
    }

    /**
     * Builds a cart request with one entry per order item, giving that item's id as "sku" along
     * with its amount; an order with no items sends an empty cart. The reply is handled under
     * "cart/query".
     */
    private void checkData(OrderListDetailBeanNew oldbn) {
        ArrayList<OrderListDetailBeanNew.Item> items = oldbn.getItems();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            int amount = items.get(i).getAmount();
            hashMap.put("sku", items.get(i).getId());
            hashMap.put("amount", amount);
            arrayList.add(hashMap);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("cart", arrayList);
        HashMap map = new HashMap();
        map.put("input", hashMap);
        map.put("appid", "");
        map.put("version", 1);
        map.put("sessionid", "");
        map.put("authtoken", "");
        String json = ShareUtil.gson.toJson(map);
        RequestBody params = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        sendData(apiWrapper.cart_query(params), "cart/query");
    }


    @Override
    protected void lazyLoad() {
        // Does nothing until both flags are set, and the null check covers a call that comes
        // before the views are bound.
        if (!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        if (mRecyclerView != null && ShareUtil.getPreferBool("login_new")) {
            isFirstLoad = true;
            pageNum = 0;
            loadData(pageNum);
        }
    }

    @Override
    public void payConfirm(String order_num, String paySum) {

    }

    @Override
    public void orderConfirm(final String order_id) {
        // The dialog tag is shared with cancelOrder, so while either confirmation dialog is
        // showing, further taps do nothing.
        if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", getActivity())) {
            CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance("是否关闭订单", "关闭订单后称重商品差价将原路退回",
                    new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            // The request is sent only when the user confirms, and a non-numeric
                            // order_id makes Integer.valueOf throw.
                            HashMap input = new HashMap();
                            input.put("order_id", Integer.valueOf(order_id));
                            HashMap pares = new HashMap();
                            pares.put("input", input);
                            pares.put("appid", "");
                            pares.put("version", 1);
                            pares.put("sessionid", "");
                            pares.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                            String json = ShareUtil.gson.toJson(pares);
                            RequestBody params = RequestBody.create(
                                    MediaType.parse("application/json; charset=utf-8"), json);
                            sendDataNew(apiWrapper.order_confirm(params), " order/confirm", false);
                        }

                        @Override
                        public void clickCancel() {

                        }
                    }),
                    "DateChangeConfirmDialogFragment", getActivity());
        }

    }

    @Override
    public void cancelOrder(final String order_id, String type) {
        // "buy_again" returns at once without a dialog; the three-argument overload handles the
        // cart instead.
        if (type.equals("buy_again") || CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", getActivity())) {
            return;
        }
        CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_cancel_order), MainApplication.getAppResources().getString(R.string.order_cancel_can_not_recover),
                new DoubleClickListener() {
                    @Override
                    public void clickSure() {
                        HashMap input = new HashMap();
                        input.put("order_id", Integer.valueOf(order_id));
                        HashMap pares = new HashMap();
                        pares.put("input", input);
                        pares.put("appid", "");
                        pares.put("version", 1);
                        pares.put("sessionid", "");
                        pares.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                        String json = ShareUtil.gson.toJson(pares);
                        RequestBody params = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"), json);
                        // The reply reloads the first page through the "order/cancel" case in
                        // update.
                        sendData(apiWrapper.order_cancel(params), "order/cancel");
                    }

                    @Override
                    public void clickCancel() {

                    }
                }), "DateChangeConfirmDialogFragment", getActivity());
    }

    @Override
    public void cancelOrder(String order_id, String type, OrderListDetailBeanNew oldbn) {
        // Ignores order_id and type; it only re-queries the cart from the order's items, and that
        // reply opens order commit.
        checkData(oldbn);
    }

    @Override
    public void closeOrder(String order_id) {
        // Shows a centred dialog that can be dismissed by touching outside it; either of its
        // buttons only dismisses it.
        CommonDialog.
                create(getFragmentManager())
                .setMyCustomStyle(R.style.CommonDialog)
                .setCustomView(new ColseOrderDialogView(getContext()))
                .setViewListener(new CommonDialog.ViewListener() {
                    @Override
                    public void bindView(View view, final CommonDialog dialog) {
                        ColseOrderDialogView colseOrderDialogView = (ColseOrderDialogView) view;
                        colseOrderDialogView.setDialogOnClickListener(new ColseOrderDialogView.DialogOnClickListener() {
                            @Override
                            public void cancelOnClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirmOnClick() {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setCancelOutside(true)
                .setDimAmount(0.2f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
