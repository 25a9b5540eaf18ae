/*
 * Lists the current user's coupons for one order and hands the chosen coupon's id and a readable
 * label back to the screen that opened it. initView sets up the refresh gesture and list, reads
 * the order id from the launching intent, then calls loadDate, which posts a JSON request tagged
 * "activity/userActivity". The response arrives in update under that tag, which refills the list
 * shared with the adapter and shows or hides the empty view. Tapping a row turns the coupon's rule
 * JSON into a label, puts it with the id into a RESULT_OK intent and finishes.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.new_version.adapter.CouponUsingAdapter;
import com.norretix.shyc.new_version.model.CouponBean;
import com.norretix.shyc.util.CommonUtil;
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

public class CouponUsingActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    private CouponUsingAdapter couponAdapter;
    /**
     * The adapter is given this same list instance, so it must be refilled in place, never
     * replaced.
     */
    private List<CouponBean> couponList;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Read from the "orderId" intent extra; when the extra is absent it is null and is sent as is.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_using;
    }

    @Override
    public void initView() {
        tvCenter.setText("可用优惠券");
        initListener();
        couponList = new ArrayList<>();
        couponAdapter = new CouponUsingAdapter(this, couponList);
        couponAdapter.setNeedMargin(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);

        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.gray_F7F7F9), 0, 0, -1));
        recycler_view.setAdapter(couponAdapter);
        // Builds the result on tap; if the rule is empty or its type is not 1 to 6, desc stays
        // empty but the coupon id is still returned.
        couponAdapter.setOnItemClickListener((position) -> {
            String desc = "";
            String rule = couponList.get(position).getRule();
            String couponId = couponList.get(position).getId();
            if(!TextUtils.isEmpty(rule)) {
                JSONObject jsonObject = JSON.parseObject(couponList.get(position).getRule());
                int type = jsonObject.getInteger("type");
                if (type == 1) {
                    // Rule {"type":1,"max":"99"} gives "满99元免运费"; type 2 adds the discount to the
                    // shipping text.
                    desc = "满" + jsonObject.getString("max") + "元免运费";
                } else if (type == 2) {
                    desc = "满" + jsonObject.getString("max") + "元减免" + jsonObject.getString("discount") + "元运费";
                } else if (type == 3) {
                    // Rule {"type":3,"max":"100","discount":"10"} gives "满100元减10元".
                    desc = "满" + jsonObject.getString("max") + "元减" + jsonObject.getString("discount") + "元";
                } else if (type == 4) {
                    String disCount = jsonObject.getString("discount");
                    String max = jsonObject.getString("max");
                    // A non-empty tag turns the label into a per-category discount and leaves out
                    // max; otherwise max is shown as the threshold.
                    if (jsonObject.containsKey("tag") && jsonObject.getString("tag") != null && !TextUtils.isEmpty(jsonObject.getString("tag"))) {
                        // The discount is a fraction. For example, "0.8" is shown as "8折".
                        desc = jsonObject.getString("tag") + "类商品" + CommonUtil.formatDiscount(disCount) + "折";
                    } else {
                        desc = "满" + max + "元享" + CommonUtil.formatDiscount(disCount) + "折";
                    }
                } else if (type == 5) {
                    // Types 5 and 6 take the coupon's own desc field instead of building a label
                    // from the rule.
                    desc = couponList.get(position).getDesc();
                }else if (type == 6) {
                    desc = couponList.get(position).getDesc();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("coupon_name", desc);
            intent.putExtra("coupon_id", couponId);
            // The caller reads "coupon_name" and "coupon_id" from this intent in its result
            // callback.
            setResult(RESULT_OK, intent);
            finish();
        });
        // Must be read before loadDate, which puts orderId into the request body.
        orderId = getIntent().getStringExtra("orderId");
        loadDate();
    }

    @Override
    public void initPresenter() {

    }

    private void loadDate() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", Constant.USER_ID);
        // "used" is "0", so the request asks only for coupons not yet used, limited to this user
        // and order.
        dataMap.put("used", "0");
        dataMap.put("orderId", orderId);
        String strEntity = ShareUtil.gson.toJson(dataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // The tag passed here must equal the case label in update, or the response is never shown.
        sendData(apiWrapper.getCouponList(requestBody), "activity/userActivity");
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        // The spinner is hidden as soon as the request is sent, not when update receives the
        // response.
        swipe_layout.setOnRefreshListener(() -> {
            loadDate();
            swipe_layout.setRefreshing(false);
        });
    }

    @Override
    protected void update(Object data, String api) {
        switch (api) {
            case "activity/userActivity":
                // The response is serialized back to JSON and parsed again as a CouponBean list,
                // whatever object type it arrived as.
                List<CouponBean> couponBeanList = JSON.parseArray(JSON.toJSONString(data), CouponBean.class);
                // Clear and addAll keep the list object the adapter holds; an empty response
                // empties it and shows the no-coupon view.
                couponList.clear();
                couponList.addAll(couponBeanList);
                couponAdapter.notifyDataSetChanged();
                if (couponList.size() == 0) {
                    ll_no_product.setVisibility(View.VISIBLE);
                } else {
                    ll_no_product.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Only the back image is handled; it finishes without setting a result.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            this.finish();
        }
    }
}
