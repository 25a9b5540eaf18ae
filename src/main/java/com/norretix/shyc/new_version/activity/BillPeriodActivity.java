/*
 * Shows a paged list of bill-period entries under the user's unpaid period total, and lets the
 * user open the cashier for one entry or go to recharge. initView wires the views, then requests
 * user info and page 1 of the bill list; both replies come back through update, keyed by the route
 * string given to sendData. Pull-to-refresh resets pageNum to 1 and repeats both requests, while
 * load-more increments pageNum before fetching, and update reads that same shared pageNum to
 * choose between replacing and appending. The EventBus registration made in initPresenter is
 * undone in onDestroy, and a WeChat pay result with code 0 reloads the first page.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.eventbus.WxPayResult;
import com.norretix.shyc.bean.mine.UserInfoBean;
import com.norretix.shyc.bean.redpacket.BillPeriodInfo;
import com.norretix.shyc.cart.CashierActivityNew;
import com.norretix.shyc.new_version.adapter.BillPeriodAdapter;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillPeriodActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.totle_money_tv)
    TextView totleMoneyTv;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recharge_tv)
    TextView recharge_tv;
    private BillPeriodAdapter billPeriodAdapter;

    /**
     * One-based index of the most recently requested page. update compares it with 1 to pick
     * replace or append, and uses 10 * pageNum to spot the last page, so it must match the request
     * that is in flight.
     */
    int pageNum = 1;
    /**
     * Stays null until the "user/get" reply arrives in update; until then the recharge button does
     * nothing.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void initPresenter() {
        // Paired with unregister in onDestroy; without this registration onEventMainThread1 never
        // receives WxPayResult events.
        EventBus.getDefault().register(BillPeriodActivity.this);
    }

    @Override
    public void initView() {
        initLoadingStatusViewIfNeed(swipe_layout);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recharge_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before user info has loaded are ignored rather than opening the
                // recharge screen without a balance.
                if (userInfoBean != null) {
                    startActivity(new Intent(getApplicationContext(), ChargeMoneyActivity.class).
                            putExtra("balance", CommonUtil.getDoubleStr(userInfoBean.getBalance())));
                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        billPeriodAdapter = new BillPeriodAdapter(new ArrayList<BillPeriodInfo>());
        recycler.setAdapter(billPeriodAdapter);
        billPeriodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry id is sent to the cashier as an int, so Integer.parseInt throws
                // NumberFormatException when the id is null or not a decimal integer.
                BillPeriodInfo data = (BillPeriodInfo) adapter.getData().get(position);
                Intent intent = new Intent(BillPeriodActivity.this, CashierActivityNew.class);
                intent.putExtra("billId", Integer.parseInt(data.getId()));
                intent.putExtra("money", CommonUtil.getDoubleStr(data.getBalance()));
                startActivity(intent);
            }
        });
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setOnLoadMoreListener(this);
        swipe_layout.setEnableRefresh(true);
        swipe_layout.setEnableLoadMore(true);

        // An empty map serializes to "{}", so the user-info request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        String route = ShareUtil.gson.toJson(map);
        RequestBody rBudy = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        sendData(apiWrapper.getUserInfo(rBudy), "user/get");

        loadDate(pageNum);
    }

    /**
     * Posts {pageSize, pageNum, userId} as JSON, with every value sent as a string. The page size
     * of 10 must stay in step with the 10 * pageNum last-page test in update.
     */
    private void loadDate(int pageNum) {
        HashMap<String, String> map_parame = new HashMap<>();
        map_parame.put("pageSize", "10");
        map_parame.put("pageNum", pageNum + "");
        map_parame.put("userId", Constant.USER_ID);
        String route = ShareUtil.gson.toJson(map_parame);
        RequestBody rBudy = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        sendData(apiWrapper.getBilllist(rBudy), "bill_v2/getBillList");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more has to be re-enabled here, because update turns it off once the last page is
        // reached.
        swipe_layout.setEnableLoadMore(true);
        pageNum = 1;
        loadDate(pageNum);

        HashMap<String, String> map = new HashMap<>();
        String route = ShareUtil.gson.toJson(map);
        RequestBody rBudy = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        sendData(apiWrapper.getUserInfo(rBudy), "user/get");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the reply arrives, so update sees the page that was
        // actually requested.
        pageNum++;
        loadDate(pageNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_billperiod;
    }


    @Override
    protected void update(Object data, String uniqueKey) {
        // Each branch is chosen by the route key passed to sendData. Keys with no case here are
        // ignored.
        switch (uniqueKey) {
            case "user/get":
                userInfoBean = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(data), UserInfoBean.class);
                totleMoneyTv.setText("￥"+userInfoBean.getUserPeriodNotPay());
                break;
            case "bill_v2/getBillList":
                BillPeriodInfo billPeriodInfo = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(data), BillPeriodInfo.class);
                showLoadSuccess();
                // Page 1 replaces the adapter's data. An empty or null first page shows mHolder
                // status 6, ends the refresh spinner, and returns before the last-page test runs.
                if (pageNum == 1) {
                    if (billPeriodInfo.getPage_list() == null || billPeriodInfo.getPage_list().size() == 0) {
                        mHolder.showLoadingStatus(6);
                        swipe_layout.finishRefresh();
                        return;
                    }
                    billPeriodAdapter.setNewData(billPeriodInfo.getPage_list());
                } else {
                    billPeriodAdapter.addData(billPeriodInfo.getPage_list());
                }

                // Always passes status 0, so the refresh or load-more indicator is closed as a
                // success.
                ShowSmartRefreshLayout(pageNum, 0, billPeriodInfo.getPage_list().size());
                // Last page reached: stop loading more and append the footer item
                if (billPeriodAdapter.getData().size() < 10 * pageNum || billPeriodAdapter.getData().size() == billPeriodInfo.getTotal_num()) {
                    // Example: on page 2 with only 15 entries loaded, 15 < 20 disables load-more.
                    // With 20 entries and total_num 20, the equality test ends paging instead. The
                    // footer is added to the adapter data, so later counts include it.
                    swipe_layout.setEnableLoadMore(false);
                    BillPeriodInfo billPeriodInfoNo = new BillPeriodInfo();
                    // An otherwise empty entry with item type 1 becomes the footer row named in
                    // the comment above.
                    billPeriodInfoNo.setItemType(1);
                    billPeriodAdapter.addData(billPeriodInfoNo);
                }
                break;
        }
    }

    /**
     * pageNum decides whether the refresh header or the load-more footer is closed; a status other
     * than 0 closes it as a failure.
     */
    private void ShowSmartRefreshLayout(int pageNum, int status, int size) {
        if (status == 0) {
            if (pageNum == 1) {
                swipe_layout.finishRefresh();
            } else {
                swipe_layout.finishLoadMore();
            }
        } else {
            if (pageNum == 1) {
                swipe_layout.finishRefresh(false);
            } else {
                swipe_layout.finishLoadMore(false);
            }
        }
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread1(final WxPayResult wxPayResult) {
        // Only code 0 triggers a reload, and it reloads just the bill list, not the unpaid total.
        // Every other code is ignored.
        if (wxPayResult.getCode() == 0) {
            swipe_layout.setEnableLoadMore(true);
            pageNum = 1;
            loadDate(pageNum);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BillPeriodActivity.this);
    }

}
