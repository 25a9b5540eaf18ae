/*
 * Shows a paged list of orders queried with status "4". Page 1 is reloaded on pull-to-refresh, on
 * lazy load, after the network-error panel is tapped, after a receipt confirmation succeeds, and
 * on resume when the shared Constant.CURRENT_STATUS is "4". Every query is sent with the tag
 * "Order2/queryOrder", and its reply comes back to update under that tag, where pageNum decides
 * whether rows replace or extend orderUseBeen. Load-more steps pageNum while it is below the page
 * count of the last reply. The adapter calls orderConfirm through OrderConfirmListener; it shows a
 * confirmation dialog and sends the confirm request, and that reply reloads the first page.
 */
package com.norretix.shyc.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.OrderAdapter;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.beannew.OrderListDetailBeanNew;
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.NetWorkUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WaitingReceivedFragment extends BaseFragment implements OrderConfirmListener {

    /**
     * Rows currently shown; update replaces them for page 1 and appends to them for later pages,
     * then hands the whole list to the adapter.
     */
    private List<NewOrderBean.PageListBean.OrderDetailBean> orderUseBeen = new ArrayList<>();
    private OrderAdapter adapter;

    /**
     * Last query reply. Load-more reads its page count, so it stays null until the first reply
     * arrives, and onLoadMore relies on that reply having come first.
     */
    private NewOrderBean newOrderBean;
    @BindView(R.id.relLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page size and number are sent as strings; pageNum is the page last requested and is reset to
     * 1 by every full reload.
     */
    private String pageSize = "10";
    private int pageNum = 1;
    /**
     * Status filter sent with every query from this fragment.
     */
    private String sendStatus = "4";
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;

    @Override
    public void initPresenter() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Queries only for a logged-in user; the spinner is stopped right away in either
                // case, so it never waits for the reply.
                if (CommonUtil.checkLogin()) {
                    pageNum = 1;
                    sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", false);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Constant.CURRENT_STATUS is shared with other fragments. Resetting it to "0" makes one
        // matching value trigger only one reload. WaitingShipmentFragment consumes "2", "3", "6"
        // and "7" the same way.
        if (CommonUtil.checkLogin() && "4".equals(Constant.CURRENT_STATUS)) {
            Constant.CURRENT_STATUS = "0";
            pageNum = 1;
            sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
        }
    }

    @Override
    protected void initView() {
        // With no connection at start, the list is hidden and the error panel shown; onViewClicked
        // reverses this.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            llNetError.setVisibility(View.VISIBLE);
        }

        // Passing this as the listener routes the adapter's confirm action to orderConfirm.
        adapter = new OrderAdapter(getActivity(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext()));
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with getPages() of 3, two load-mores request pages 2 and 3. A third
                // finds 3 < 3 false and closes load-more with no further data.
                if (pageNum < newOrderBean.getPages()) {
                    pageNum++;
                    sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.waiting_received_layout;
    }

    @OnClick(R.id.ll_net_error)
    public void onViewClicked() {
        // The error panel hides whenever the network is back, but the list is shown and reloaded
        // only when a user id is set.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (StrUtil.isNotBlank(Constant.USER_ID)) {

                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                pageNum = 1;
                sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
            }

            llNetError.setVisibility(View.GONE);
        } else {
            ToastUtil.showShort("网络不可用,请检查你的网络");
        }
    }

    @Override
    protected void update(Object data, String tag) {
        super.update(data, tag);
        switch (tag) {
            case "Order2/queryOrder":
                // Page 1 replaces the list and later pages append to it. Items pass through the
                // parent's toOrderRows, so the parent must be an OrderFragment or the cast
                // throws.
                newOrderBean = (NewOrderBean) data;
                if (CommonUtil.isNotEmpty(newOrderBean.getPage_list())) {
                    mRelativeLayout.setVisibility(View.GONE);
                    if (pageNum == 1) {
                        orderUseBeen = ((OrderFragment) getParentFragment()).toOrderRows(newOrderBean.getPage_list());
                    } else {
                        orderUseBeen.addAll(((OrderFragment) getParentFragment()).toOrderRows(newOrderBean.getPage_list()));
                    }
                    adapter.setMsgs(orderUseBeen);
                } else {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                }


                // The second argument of loadMoreFinish tells the list whether more pages remain.
                // An empty page still reaches this point and leaves the adapter showing the
                // earlier rows.
                if (pageNum < newOrderBean.getPages()) {
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                }
                break;
            // Reply to the confirm request sent from orderConfirm; reloads from page 1 so the list
            // shows the updated orders.
            case "order/updateOrder":
                ToastUtil.showShort("确认收货成功");
                pageNum = 1;
                sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", false);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the views exist and the fragment is visible; mRecyclerView is also
        // checked because it is set only after binding.
        if (!isPrepared || !isVisible) {
            return;
        }
        if (mRecyclerView != null) {
            if (CommonUtil.checkLogin()) {//非游客状态.
                pageNum = 1;
                sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
            }

        }
    }

    @Override
    public void cancelOrder(String order_id, String orderCode) {

    }

    @Override
    public void closeOrder(String orderId) {

    }

    @Override
    public void cancelOrder(String order_id, String orderCode, OrderListDetailBeanNew oldbn) {

    }

    @Override
    public void payConfirm(String orderId, String sumPrice) {

    }

    @Override
    public void orderConfirm(final String order_id) {
        // Skips the dialog if one with this tag already exists in the activity, so repeated taps
        // do not stack dialogs.
        if (!CommonUtil.checkFragmentExist("CancelOrderDialogFragment", getActivity())) {
            CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_receive_goods),
                    MainApplication.getAppResources().getString(R.string.make_sure_receive_goods_des), new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            // Sent through sendData rather than sendDataNew; its reply, tagged
                            // "order/updateOrder", is handled in update.
                            sendData(apiWrapper.confirmOrder(order_id, "5"), "order/updateOrder");
                        }

                        @Override
                        public void clickCancel() {

                        }
                    })
                    , "CancelOrderDialogFragment", getActivity());
        }
    }


}
