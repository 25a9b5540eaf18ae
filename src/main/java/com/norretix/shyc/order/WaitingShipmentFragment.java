/*
 * Shows a paged list of orders queried with the status list "2,3,6,7". Page 1 is reloaded on
 * pull-to-refresh, on lazy load, after the network-error panel is tapped, and on resume when the
 * shared Constant.CURRENT_STATUS holds one of those four codes. Queries go out with the tag
 * "Order2/queryOrder". update handles that tag, replacing rows for page 1 and appending them for
 * later pages, with the parent OrderFragment turning the reply into rows. Load-more advances
 * pageNum while it is below the page count of the last reply. Unlike WaitingReceivedFragment, this
 * fragment handles no other reply tag and takes no adapter callbacks.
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
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.NetWorkUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待发货
 */

public class WaitingShipmentFragment extends BaseFragment {

    /**
     * Rows shown; page 1 replaces the list and later pages append to it.
     */
    private List<NewOrderBean.PageListBean.OrderDetailBean> orderUseBeen = new ArrayList<>();
    private OrderAdapter adapter;

    /**
     * Last query reply. onLoadMore reads its page count, so a reply must have arrived before
     * load-more fires.
     */
    private NewOrderBean newOrderBean;
    @BindView(R.id.relLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String pageSize = "10";
    private int pageNum = 1;
    /**
     * Comma-separated status codes sent as one filter string.
     */
    private String sendStatus = "2,3,6,7";
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;

    @Override
    public void initPresenter() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only a logged-in user is queried; the spinner stops at once in either case.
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
        // Any of the four codes in the shared CURRENT_STATUS triggers one reload, and resetting it
        // to "0" stops a repeat; "4" is left for WaitingReceivedFragment.
        if (CommonUtil.checkLogin() && ("2".equals(Constant.CURRENT_STATUS) || "3".equals(Constant.CURRENT_STATUS) || "6".equals(Constant.CURRENT_STATUS) || "7".equals(Constant.CURRENT_STATUS))) {
            Constant.CURRENT_STATUS = "0";
            pageNum = 1;
            sendDataNew(apiWrapper.queryOrdersNew(Constant.USER_ID, sendStatus, pageSize, String.valueOf(pageNum)), "Order2/queryOrder", true);
        }
    }

    @Override
    protected void initView() {
        // Without a connection at start, the list is hidden behind the error panel until
        // onViewClicked finds the network up.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            llNetError.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext()));
        // The adapter gets null as its listener, since this class implements no listener
        // interface.
        adapter = new OrderAdapter(getActivity(), null);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 2 pages, one load-more requests page 2. The next finds 2 < 2 false
                // and closes load-more.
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
        return R.layout.waiting_shipment_layout;
    }

    @OnClick(R.id.ll_net_error)
    public void onViewClicked() {
        if (NetWorkUtils.isNetConnected(getContext())) {
            // The list reappears only when a user id is set, though the error panel hides whenever
            // the network is up.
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
                // The cast to OrderFragment requires this fragment to sit inside one. An empty
                // page shows the empty view and leaves the rows as they were.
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


                // Tells the list whether another page remains after pageNum.
                if (pageNum < newOrderBean.getPages()) {
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                }
                break;

        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when prepared and visible, and only after the views are bound.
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


}
