/*
 * Shows a refreshable list of the current user's coupons, requested with used set to "0", plus an
 * empty-state view when none come back. initView sets up the list around couponList and sends the
 * first request, and pull-to-refresh sends it again. The reply arrives in update under the request
 * tag, which refills couponList in place and shows or hides the empty view.
 */
package com.norretix.shyc.new_version.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.new_version.adapter.CouponUsingAdapter;
import com.norretix.shyc.new_version.model.CouponBean;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponUsingFragment extends BaseFragment {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    private List<CouponBean> couponList;
    private CouponUsingAdapter couponAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon_using;
    }

    @Override
    protected void initView() {
        initListener();
        // Created before the first request so that update always has a list to clear; the adapter
        // is built on this same instance.
        couponList = new ArrayList<>();
        couponAdapter = new CouponUsingAdapter(getActivity(), couponList);
        couponAdapter.setNeedMargin(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.gray_F7F7F9), 0, 0, ViewGroup.LayoutParams.MATCH_PARENT));
        recycler_view.setAdapter(couponAdapter);
        loadDate();

    }

    private void loadDate() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", Constant.USER_ID);
        hashMap.put("used", "0");
        String params = ShareUtil.gson.toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The tag passed here must equal the case label in update, or the reply is ignored.
        sendData(apiWrapper.getCouponList(requestBody), "activity/userActivity");
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                loadDate();
                // The spinner stops as soon as the request is sent, not when the reply arrives.
                swipe_layout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void update(Object result, String tag) {
        switch (tag) {
            case "activity/userActivity":
                // Turns result back into JSON text and parses that as a CouponBean list, so the
                // raw result is converted through its JSON form whatever object type it arrives
                // as.
                List<CouponBean> couponBeen = JSON.parseArray(JSON.toJSONString(result), CouponBean.class);
                // Clearing and refilling keeps the instance the adapter was built on, so
                // notifyDataSetChanged sees the new items.
                couponList.clear();
                couponList.addAll(couponBeen);
                couponAdapter.notifyDataSetChanged();
                // An empty reply such as [] leaves size 0 and shows ll_no_product; one or more
                // coupons hide it.
                if (couponList.size() == 0) {
                    ll_no_product.setVisibility(View.VISIBLE);
                } else {
                    ll_no_product.setVisibility(View.GONE);
                }
                break;

        }

    }
}
