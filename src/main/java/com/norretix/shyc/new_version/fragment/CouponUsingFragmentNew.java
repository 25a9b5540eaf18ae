/*
 * Shows a refreshable list of the current user's coupons, requested with status "available", with
 * an empty-state view when the reply has none. initView builds the list around couponList and
 * sends the first request, and pull-to-refresh sends it again. update receives the reply under the
 * request tag, reads its coupon list and refills couponList in place.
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
import com.norretix.shyc.new_version.adapter.CouponUsingAdapterNew;
import com.norretix.shyc.new_version.model.CouponBeanNew;
import com.norretix.shyc.util.ShareUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponUsingFragmentNew extends BaseFragment {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    private List<CouponBeanNew> couponList;
    private CouponUsingAdapterNew couponAdapter;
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
        couponList = new ArrayList<>();
        couponAdapter = new CouponUsingAdapterNew(getActivity(), couponList);
        couponAdapter.setNeedMargin(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.gray_F7F7F9), 0, 0, ViewGroup.LayoutParams.MATCH_PARENT));
        recycler_view.setAdapter(couponAdapter);
        loadDate();

    }

    private void loadDate() {
        // input holds the query itself; the outer body wraps it with fixed appid, version and
        // sessionid values and the saved authtoken.
        HashMap<String, Object> input = new HashMap<>();
        input.put("status", "available");

        HashMap<String, Object> body = new HashMap<>();
        body.put("input", input);
        body.put("appid", "");
        body.put("version", 1);
        body.put("sessionid", "");
        // The token is read from preferences on every call, so a refresh sends whatever token is
        // saved at that moment.
        body.put("authtoken", ShareUtil.getPreferStr("authtoken"));

        String params = ShareUtil.gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The tag must match the case label in update, or the reply is ignored.
        sendData(apiWrapper.user_info_coupon(requestBody), "user/info/coupon");
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadDate();
                // Stops the spinner right after sending; the reply arrives later through update.
                swipe_layout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void update(Object result, String tag) {
        switch (tag) {
            case "user/info/coupon":
                // The reply is a single object. result is turned into JSON text and parsed as
                // CouponBeanNew, and its coupon list is then copied into couponList.
                CouponBeanNew cbn = JSON.parseObject(JSON.toJSONString(result), CouponBeanNew.class);
                // Clearing and refilling the same list lets the adapter, which was built on it,
                // pick up the change.
                couponList.clear();
                couponList.addAll(cbn.getCoupons());
                couponAdapter.notifyDataSetChanged();
                // Zero coupons shows ll_no_product; one or more hides it.
                if (couponList.size() == 0) {
                    ll_no_product.setVisibility(View.VISIBLE);
                } else {
                    ll_no_product.setVisibility(View.GONE);
                }

                break;

        }

    }
}
