/*
 * Lists the user's available coupons in a pull-to-refresh list and hands the one the user taps
 * back to the calling screen. initView builds the adapter over couponList, wires the listeners,
 * then calls loadDate, which posts a JSON request asking for coupons with status "available".
 * update handles the reply tagged "user/info/coupon": it refills couponList, refreshes the adapter
 * and toggles the empty-state view. Tapping a row returns that coupon's name and id as the result
 * and closes the screen, while the back image closes it with no result set.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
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

/**
 * 选择使用优惠券
 */
public class CouponUsingActivityNew extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;

    private LinearLayoutManager mLinearLayoutManager;
    private CouponUsingAdapterNew couponAdapter;
    /**
     * The same list instance goes to the adapter and is indexed by the click handler, so update
     * refills it in place instead of assigning a new list.
     */
    private List<CouponBeanNew> couponList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_using_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvCenter.setText("可用优惠券");

        // Attaching the refresh listener here means a pull-down, which triggers loadDate, works
        // from the moment the view is built.
        initListener();
        couponList = new ArrayList<>();
        couponAdapter = new CouponUsingAdapterNew(this, couponList);
        couponAdapter.setNeedMargin(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.gray_F7F7F9), 0, 0, -1));//ItemDecoration
        recycler_view.setAdapter(couponAdapter);

        //使用优惠券
        couponAdapter.setOnItemClickListener(new CouponUsingAdapterNew.OnItemClickListener(){
            @Override
            public void itemClick(int i) {
                Intent intent = new Intent();
                intent.putExtra("coupon_name", couponList.get(i).getName());
                intent.putExtra("coupon_id", couponList.get(i).getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // Runs after setAdapter so that update always has an adapter to notify when the list is
        // filled.
        loadDate();
    }

    /**
     * Wraps the filter {"status":"available"} under "input" in an envelope with appid, version 1,
     * sessionid and the authtoken stored in ShareUtil preferences. Gson turns the map into JSON,
     * which is sent as a UTF-8 request body.
     */
    private void loadDate() {
        Map<String, Object> input = new HashMap<>();
        input.put("status", "available");
        Map<String, Object> map = new HashMap<>();
        map.put("input", input);
        map.put("appid", "");
        map.put("version", 1);
        map.put("sessionid", "");
        map.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        String json = ShareUtil.gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // This tag string is the case that update switches on.
        sendData(apiWrapper.user_info_coupon(requestBody), "user/info/coupon");
    }

    public void initListener() {

        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDate();
                // The spinner is hidden as soon as the request is sent, not when the reply
                // arrives.
                swipe_layout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void update(Object object, String tag) {
        switch (tag) {
            case "user/info/coupon":
                CouponBeanNew bean = JSON.parseObject(JSON.toJSONString(object), CouponBeanNew.class);
                couponList.clear();
                couponList.addAll(bean.getCoupons());
                couponAdapter.notifyDataSetChanged();
                if(couponList.size() == 0 ){
                    ll_no_product.setVisibility(View.VISIBLE);
                }else {
                    ll_no_product.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            default:
                break;
        }
    }
}
