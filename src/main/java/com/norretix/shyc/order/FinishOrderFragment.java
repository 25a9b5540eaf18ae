/*
 * Shows one status tab of the user's orders as a paged list and handles buy-again for an order.
 * Every load goes through sendDataNew with a mark string, and the reply comes back through update,
 * which dispatches on that same mark. Each order query uses sendStatus, pageSize and pageNum. Lazy
 * load, resume, pull-to-refresh and the network-error retry all reset pageNum to 1 before
 * requesting. Rows are converted by the parent OrderFragment, so this fragment must be hosted
 * inside one.
 */
package com.norretix.shyc.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.OrderAdapter;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.beannew.OrderListDetailBeanNew;
import com.norretix.shyc.bean.cart_new.BuyAgainBean;
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.mainpage.dialog_fragment.BuyAgainDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.TimeUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.NetWorkUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FinishOrderFragment extends BaseFragment implements OrderConfirmListener {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.relLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    private OrderAdapter adapter;
    private List<NewOrderBean.PageListBean.OrderDetailBean> orderUseBeen = new ArrayList<>();
    private NewOrderBean newOrderBean;
    private String pageSize = "10";//展示数据条数
    private int pageNum = 1;//当前页
    /**
     * Order number remembered from the last buy-again request so the sold-out dialog's confirm can
     * resend it.
     */
    private String orderId;
    private String dateString;
    private String sendStatus = "5";//当前订单状态

    @Override
    public void cancelOrder(String orderNum, String type) {
        // Only the buy_again type is acted on; any other type does nothing here.
        if (type.equals("buy_again")) {
            orderId = orderNum;
            // Formats the current time plus 86400000 ms, one day ahead, as year-month-day.
            dateString = TimeUtil.getStringByFormat(System.currentTimeMillis() + 86400000L,
                    TimeUtil.dateFormatYMD);
            sendDataNew(apiWrapper.orderBuyAgain(Constant.USER_ID, orderNum),
                    "userv103/purchaseAgain", true);
        }
    }

    @Override
    public void cancelOrder(String orderId, String type, OrderListDetailBeanNew bean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.finish_fragment_layout;
    }

    @Override
    public void payConfirm(String orderId, String payType) {

    }

    @Override
    protected void initView() {
        if (!NetWorkUtils.isNetConnected(getContext())) {
            llNetError.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext()));
        adapter = new OrderAdapter( getActivity(), this);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Compares with the page count from the latest query reply, so newOrderBean must
                // already be set by update before load-more fires. With 3 pages and pageNum 2 this
                // requests page 3; at pageNum 3 it only ends the load-more footer.
                if (pageNum < newOrderBean.getPages()) {
                    pageNum += 1;
                    sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID,
                            sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }
        });

        mRecyclerView.setAdapter(adapter);

    }


    @Override
    protected void update(Object arg, String mark) {
        super.update(arg, mark);
        switch (mark) {
            case "Order2/queryOrder":
                newOrderBean = (NewOrderBean) arg;
                // An empty page_list shows mRelativeLayout whatever the page number, and the rows
                // already in the adapter stay.
                if (CommonUtil.isNotEmpty(newOrderBean.getPage_list())) {
                    mRelativeLayout.setVisibility(View.GONE);
                    // Page 1 replaces the rows so a reload does not duplicate them, while later
                    // pages append. Both go through the parent's toOrderRows, so the parent must
                    // be an OrderFragment.
                    if (pageNum==1) {
                        orderUseBeen = ((OrderFragment) getParentFragment()).toOrderRows(newOrderBean.getPage_list());
                    } else {
                        orderUseBeen.addAll(((OrderFragment) getParentFragment()).toOrderRows(newOrderBean.getPage_list()));
                    }
                    adapter.setMsgs(orderUseBeen);
                } else {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                }
                // Recomputed after every reply, so the footer offers more loading only while pages
                // remain.
                if (pageNum < newOrderBean.getPages()) {
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                }
                break;
            case "userv103/purchaseAgain":
                BuyAgainBean buyAgainBean = (BuyAgainBean) arg;
                // A null reply switches MainActivity to tab position and id 1. A non-null reply
                // with no understocked items does nothing here.
                if (buyAgainBean == null) {
                    ((MainActivity) getActivity()).setTabCurrentPosition(1);
                    ((MainActivity) getActivity()).setCurrentTabId(1);
                } else if (buyAgainBean.getUnderstock_list() != null && buyAgainBean.getUnderstock_list().size() > 0) {
                    // The number of understocked items is put into the prompt, so a list of 2
                    // gives a message counting 2 kinds of goods.
                    String s = "以下" + buyAgainBean.getUnderstock_list().size() + "种商品已售完，先将其他商品加入购物车？";
                    // The tag check keeps a second dialog from opening while one is already shown.
                    if (!CommonUtil.checkFragmentExist("BuyAgainDialogFragment", getActivity())) {
                        CommonUtil.initDialogFragment(BuyAgainDialogFragment.newInstance(getContext(), s, buyAgainBean, new DoubleClickListener() {
                            @Override
                            public void clickSure() {
                                // Confirm resends buy-again for the stored orderId, and its reply
                                // comes back to this same case.
                                sendDataNew(apiWrapper.orderBuyAgain(Constant.USER_ID, orderId), "userv103/purchaseAgain", false);
                            }

                            @Override
                            public void clickCancel() {

                            }
                        }), "BuyAgainDialogFragment", getActivity());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is prepared and the fragment is visible, and only for a
        // logged-in user.
        if (!isPrepared || !isVisible) {
            return;
        }
        if (mRecyclerView != null && CommonUtil.checkLogin()) {
            pageNum = 1;
            sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID,
                    sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
        }
    }

    @Override
    public void closeOrder(String orderId) {

    }

    @Override
    public void orderConfirm(String orderId) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when Constant.CURRENT_STATUS is "5", the same value as
        // sendStatus.
        if (CommonUtil.checkLogin() && "5".equals(Constant.CURRENT_STATUS)) {
            pageNum = 1;
            sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize,
                    String.valueOf(pageNum)), "Order2/queryOrder", true);
        }
    }

    @Override
    public void initPresenter() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtil.checkLogin()) {
                    pageNum = 1;
                    sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize,
                            String.valueOf(pageNum)), "Order2/queryOrder", false);
                }
                // The spinner is stopped at once, without waiting for the reply, and also when the
                // user is not logged in.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.ll_net_error)
    public void onViewClicked() {
        // While offline the error view stays and only a toast is shown.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            ToastUtil.showShort("网络不可用,请检查你的网络");
            return;
        }
        // With a blank user id the refresh layout stays hidden, yet the error view below is still
        // removed.
        if (StrUtil.isNotBlank(Constant.USER_ID)) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            pageNum = 1;
            sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize,
                    String.valueOf(pageNum)), "Order2/queryOrder", true);
        }
        llNetError.setVisibility(View.GONE);
    }
}
