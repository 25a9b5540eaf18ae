/*
 * Shows a paged list of wallet entries with pull-to-refresh and load-more. initView builds the
 * adapter over beanList, wires the listeners and requests page 1. Refresh resets page_num to 1,
 * and load-more increments it before each request. Every reply reaches update under the flag
 * wallet/getWalletInfo and goes to getListSucc. getListSucc replaces the list on page 1, appends
 * otherwise, and tells the recycler view whether more pages remain. The toolbar's back icon closes
 * the screen and its right text opens the balance rules.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mine.SignDetailsAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.mine.SignDetailBean;
import com.norretix.shyc.util.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SignDetailActivity extends BaseActivity {

    @BindView(R.id.base_iv_back) ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title) TextView base_tv_toolbar_title;
    @BindView(R.id.base_tv_toolbar_right) TextView base_tv_toolbar_right;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view) SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.ll_no_product) LinearLayout ll_no_product;

    private SignDetailsAdapter signDetailsAdapter;
    /**
     * page_num is 1-based and changes before each request is sent, so by the time getListSucc runs
     * it names the page just requested.
     */
    private int page_num = 1;
    private int page_size = 20;
    /**
     * This is the same list object the adapter renders, so it is changed in place and never
     * reassigned.
     */
    private List<SignDetailBean.Detail> beanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_detail;
    }

    /**
     * Starts the screen with no extras; all of its data is fetched after initView.
     */
    public static void jumoToSignDetailActivity(Activity context) {
        Intent intent = new Intent(context, SignDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {}

    @Override
    public void initView() {
        base_tv_toolbar_title.setText("账单明细");
        base_tv_toolbar_right.setText("规则");
        base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.black));
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        base_iv_back.setVisibility(View.VISIBLE);
        // The adapter keeps beanList, so the display changes only through the clear and addAll in
        // getListSucc followed by notifyDataSetChanged.
        signDetailsAdapter = new SignDetailsAdapter(this,beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(signDetailsAdapter);
        initListener();
        // The first request goes out with page_num still 1, so its reply clears any old entries.
        sendDataNew(apiWrapper.getWalletDetail(Constant.USER_ID,page_num,page_size),"wallet/getWalletInfo",true);
    }

    @OnClick({R.id.base_iv_back,R.id.base_tv_toolbar_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.base_tv_toolbar_right://规则
                BalanceRulesActivity.jumpToBalanceRulesActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void update(Object result, String apiFlag) {
        switch (apiFlag){
            case "wallet/getWalletInfo"://账单明细
                // The generic result is serialized back to JSON and parsed as SignDetailBean to
                // get the typed bean.
                getListSucc(JSON.parseObject(JSON.toJSONString(result), SignDetailBean.class));
                break;
        }
    }

    public void getListSucc(SignDetailBean obj) {
        if (obj!= null) {
            // Only a first-page reply replaces the list, and later pages append. Example: if 40
            // rows are shown and a refresh brings back 20, then 20 rows remain.
            if (page_num == 1) {
                beanList.clear();
            }
            beanList.addAll(obj.getDetail_list());
            signDetailsAdapter.notifyDataSetChanged();

            // The empty placeholder shows only when nothing at all has been loaded, not when a
            // later page comes back empty.
            if (beanList.size() == 0) {
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }
            // Load-more stays available until the loaded count reaches the server total or a page
            // comes back empty. Example: total_num 45 and page_size 20 gives 20, 40, then 45 after
            // page 3, so hasMore becomes false.
            if (beanList.size() >= obj.getTotal_num() || obj.getDetail_list().isEmpty()) {//已加载数量达到总数或本页为空
                recycler_view.loadMoreFinish(false, false);
            } else {
                recycler_view.loadMoreFinish(false, true);
            }
        }
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page_num back at 1, the reply makes getListSucc clear the list before
                // adding.
                page_num = 1;
                sendDataNew(apiWrapper.getWalletDetail(Constant.USER_ID,page_num,page_size),"wallet/getWalletInfo",true);
                // The spinner is stopped as soon as the request is sent, not when the reply
                // arrives.
                swipe_layout.setRefreshing(false);
            }
        });
        // Turns on the library's built-in load-more footer, whose state getListSucc sets through
        // loadMoreFinish.
        recycler_view.useDefaultLoadMore(); //使用默认加载更多
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so page_num 1 becomes 2 and is sent
                // together with page_size 20.
                page_num++;
                sendDataNew(apiWrapper.getWalletDetail(Constant.USER_ID,page_num,page_size),"wallet/getWalletInfo",true);
            }
        });
    }

}
