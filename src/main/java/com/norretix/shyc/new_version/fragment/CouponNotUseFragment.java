/*
 * Shows a pull-to-refresh list of the user's coupons requested with the "used" filter "2", plus a
 * placeholder when the list is empty. initView sets up the refresh listener, the list, the adapter
 * and the layout manager, then loads. loadDate posts under the tag "activity/userActivity", and
 * update parses the array response back into the same list. The code differs from
 * CouponExpiredFragment only in the filter value and the adapter class; it even inflates the same
 * layout.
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
import com.norretix.shyc.new_version.adapter.CouponNotUseAdapter;
import com.norretix.shyc.new_version.model.CouponBean;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponNotUseFragment extends BaseFragment {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;

    /**
     * Shared with the adapter; update refills it in place instead of assigning a new list.
     */
    private List<CouponBean> couponList;
    private LinearLayoutManager mLinearLayoutManager;
    private CouponNotUseAdapter couponAdapter;

    /**
     * Loading is triggered after the adapter and layout manager are set, so the response can be
     * shown as soon as it arrives.
     */
    @Override
    protected void initView() {

        initListener();
        couponList = new ArrayList<>();
        couponAdapter = new CouponNotUseAdapter(getActivity(), couponList);
        couponAdapter.setNeedMargin(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.gray_66ffffff), 0, 5, -1));
        recycler_view.setAdapter(couponAdapter);
        loadDate();


    }

    /**
     * Produces a body like {"used":"2","userId":...} via Gson; the value is sent as the string
     * "2", not as a number.
     */
    private void loadDate(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.USER_ID);
        map.put("used","2");
        String params = ShareUtil.gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The tag passed here is matched by the case label in update; changing only one breaks
        // display.
        sendData(apiWrapper.getCouponList(requestBody), "activity/userActivity");
    }

    public void initListener(){
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        // Pulling re-requests the data and hides the spinner right away.
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDate();
                swipe_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Ignores every tag except "activity/userActivity".
     */
    @Override
    protected void update(Object o, String uri) {
        switch (uri){
            case "activity/userActivity":
                // Round-trips o through JSON text so fastjson can build typed CouponBean entries
                // from it.
                List<CouponBean> couponBeans = JSON.parseArray(JSON.toJSONString(o),CouponBean.class);
                couponList.clear();
                couponList.addAll(couponBeans);
                couponAdapter.notifyDataSetChanged();
                // The placeholder follows the list size after each load: visible at 0 entries,
                // gone otherwise.
                if (couponList.size() == 0){
                    ll_no_product.setVisibility(View.VISIBLE);
                }else{
                    ll_no_product.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * No presenter is created here.
     */
    @Override
    public void initPresenter() {

    }

    /**
     * Reuses fragment_coupon_expired rather than a layout of its own.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon_expired;
    }

}
