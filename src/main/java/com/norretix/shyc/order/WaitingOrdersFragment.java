/*
 * Shows a paged list of orders queried with status "1". Requests go through sendDataNew under the
 * key "Order2/queryOrder", and their results return in update. Loads start from lazyLoad,
 * pull-to-refresh, onResume when Constant.CURRENT_STATUS is "1", a tap on the network-error panel,
 * and a successful cancel; each of these resets pageNum to 1, while load-more advances it up to
 * the server's page count. update turns each response into rows through the parent OrderFragment's
 * toOrderRows, replacing the list on page 1 and appending on later pages. As OrderConfirmListener,
 * it confirms cancelOrder(id, orderNo) with a dialog before posting the cancel request.
 */
package com.norretix.shyc.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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

public class WaitingOrdersFragment extends BaseFragment implements OrderConfirmListener {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.relLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    /**
     * Rows currently shown: replaced on page 1, extended on later pages.
     */
    private List<NewOrderBean.PageListBean.OrderDetailBean> orderUseBeen = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Last query response; load-more reads its page count.
     */
    private NewOrderBean newOrderBean;
    /**
     * Sent as strings to queryOrdersNew; pageNum counts from 1.
     */
    private String pageSize = "10";
    private int pageNum = 1;
    private String sendStatus = "1";


    @Override
    public void initPresenter() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtil.checkLogin()) {
                    pageNum = 1;
                    sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", false);
                }
                // Stops the spinner at once, whether or not a request was sent, so a logged-out
                // user just sees it vanish.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtil.checkLogin()) {
            // CURRENT_STATUS works as a one-shot flag: resetting it to "0" means a later resume
            // reloads only if something sets it to "1" again.
            if ("1".equals(Constant.CURRENT_STATUS)) {
                Constant.CURRENT_STATUS = "0";
                pageNum = 1;
                sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
            }
        }
    }

    @OnClick(R.id.ll_net_error)
    public void onViewClicked() {
        boolean netConnected = NetWorkUtils.isNetConnected(getContext());
        if (netConnected) {
            // A blank user id skips the reload, but the error panel is still hidden once the
            // network is back. Offline, the panel stays and a toast is shown.
            if (StrUtil.isNotBlank(Constant.USER_ID)) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                pageNum = 1;
                sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID,  sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
            }
            llNetError.setVisibility(View.GONE);
        } else {
            ToastUtil.showShort("网络不可用,请检查你的网络");
        }
    }

    @Override
    protected void initView() {
        boolean netConnected = NetWorkUtils.isNetConnected(getContext());
        // Offline at creation swaps the list for the error panel. The adapter and load-more are
        // still set up, so a later retry can use them.
        if (!netConnected) {
            llNetError.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext()));
        adapter = new OrderAdapter(getActivity(), this);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Relies on newOrderBean from an earlier response. With getPages() = 3, pageNum 1
                // and 2 fetch the next page; at 3, loading stops with no more data.
                if (pageNum < newOrderBean.getPages()) {
                    pageNum++;
                    sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID,  sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void update(Object bean, String key) {
        switch (key) {
            case "Order2/queryOrder":
                newOrderBean = (NewOrderBean) bean;
                // An empty page shows the empty-state layout and leaves orderUseBeen untouched,
                // even past page 1.
                if (CommonUtil.isNotEmpty(newOrderBean.getPage_list())) {
                    mRelativeLayout.setVisibility(View.GONE);
                    if (pageNum == 1) {
                        orderUseBeen = ((OrderFragment)getParentFragment()).toOrderRows(newOrderBean.getPage_list());
                    } else {
                        // Reached only when page_list is non-empty, so toOrderRows does not
                        // return null here.
                        orderUseBeen.addAll(((OrderFragment)getParentFragment()).toOrderRows(newOrderBean.getPage_list()));
                    }
                    adapter.setMsgs(orderUseBeen);

                } else {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                }
                // The second argument says whether more pages remain: pageNum 2 of 3 gives true, 3
                // of 3 gives false.
                if (pageNum < newOrderBean.getPages()) {
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                }
                break;

            case "order/cancelOrderById":
                ToastUtil.showShort("订单已取消");
                // After a cancel, the list is rebuilt from the first page.
                pageNum = 1;
                sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID,  sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
                break;
        }
    }


    @Override
    protected void lazyLoad() {
        Log.e("TAG", "lazyLoad: ");
        // isPrepared and isVisible come from BaseFragment. Loading waits until both are true, and
        // the null check skips loading before views are bound.
        if (!isPrepared || !isVisible) {
            return;
        }
        if (null != mRecyclerView) {
            if (CommonUtil.checkLogin()) {
                pageNum = 1;
                sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
            }
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.waiting_order_layout;
    }

    @Override
    public void orderConfirm(String orderNo) {

    }

    @Override
    public void payConfirm(String orderNo, String order_id) {

    }


    @Override
    public void cancelOrder(final String id, final String orderNo) {
        // Looks up the dialog by its tag so repeated taps do not stack a second dialog. Confirming
        // sends the cancel request, whose response arrives in update under
        // "order/cancelOrderById".
        if (!CommonUtil.checkFragmentExist("CancelOrderDialogFragment", getActivity())) {
            CancelOrderDialogFragment dialog = CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.make_sure_cancel_order),
                    MainApplication.getAppResources().getString(R.string.order_cancel_can_not_recover), new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            sendDataNew(apiWrapper.cancleOrder(id, orderNo), "order/cancelOrderById", true);
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
            CommonUtil.initDialogFragment(dialog, "CancelOrderDialogFragment", getActivity());
        }
    }






    @Override
    public void closeOrder(String id) {

    }

    @Override
    public void cancelOrder(String orderServerNo, String orderNo, OrderListDetailBeanNew oldBean) {

    }
}
