/*
 * Shows a pull-to-refresh list of coupons with status "used" from the "user/info/coupon" endpoint,
 * authenticated with the token in shared preferences. initView sets up the refresh listener, the
 * adapter, the layout manager and a divider, then calls loadDate. update takes the response under
 * the matching tag, parses it as one CouponBeanNew and copies its coupon list into the list the
 * adapter shows. It shares CouponUsingAdapterNew and the request layout with
 * CouponExpiredFragmentNew, and differs in status, divider arguments and layout.
 */
package com.norretix.shyc.new_version.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponUsedFragmentNew extends BaseFragment {


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;

    /**
     * Holds the displayed coupons; update refills this one instance rather than replacing it.
     */
    private List<CouponBeanNew> couponList;
    private LinearLayoutManager mLinearLayoutManager;
    private CouponUsingAdapterNew couponAdapter;

    /**
     * loadDate runs only after couponList and the adapter are created, which update relies on.
     */
    @Override
    protected void initView() {
        initListener();
        couponList = new ArrayList<>();
        couponAdapter = new CouponUsingAdapterNew(getActivity(), couponList);
        couponAdapter.setNeedMargin(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLinearLayoutManager);
        // Same divider arguments as CouponUsedFragment, 0 where the expired screens use 5.
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.gray_66ffffff), 0, 0, -1));
        recycler_view.setAdapter(couponAdapter);
        loadDate();
    }

    /**
     * Example body:
     * {"input":{"status":"used"},"appid":"","version":1,"sessionid":"","authtoken":token}; the
     * status value inside input selects which coupons come back.
     */
    private void loadDate(){

        Map<String, String> input = new HashMap<>();
        input.put("status","used");

        Map<String, Object> maps = new HashMap<>();
        maps.put("input", input);
        maps.put("appid","");
        maps.put("version",1);
        maps.put("sessionid","");
        // Read fresh on each load, so a token stored after login is used on the next refresh.
        maps.put("authtoken", ShareUtil.getPreferStr("authtoken"));

        String params = ShareUtil.gson.toJson(maps);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The response is routed back under "user/info/coupon", the label update switches on.
        sendData(apiWrapper.user_info_coupon(requestBody), "user/info/coupon");
    }

    public void initListener(){
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        // Each pull re-issues the request and stops the spinner without waiting for the reply.
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDate();
                swipe_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Any tag other than "user/info/coupon" is ignored.
     */
    @Override
    protected void update(Object o, String uri) {
        switch (uri){
            case "user/info/coupon":
                // The reply is one object, not an array; its getCoupons list supplies the rows.
                CouponBeanNew couponBean = JSON.parseObject(JSON.toJSONString(o),CouponBeanNew.class);
                couponList.clear();
                couponList.addAll(couponBean.getCoupons());
                couponAdapter.notifyDataSetChanged();
                // The placeholder becomes visible only when no coupons came back.
                if (couponList.size() == 0){
                    ll_no_product.setVisibility(View.VISIBLE);
                }else{
                    ll_no_product.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * Left empty; no presenter is set up.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon_used;
    }

}
