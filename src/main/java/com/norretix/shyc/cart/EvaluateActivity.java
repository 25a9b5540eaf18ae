/*
 * Collects a pair of star scores for each line of an order and submits them together.
 * initPresenter fills details from the intent, and initView hands that list to EvaluateAdapter.
 * The adapter reports rating changes back through the two score callbacks, which write into the
 * entries of details, and commit reads those entries into the request. A successful response posts
 * an order-list refresh event and closes the screen.
 */
package com.norretix.shyc.cart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.store.EvaluateAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.interface_listener.EvaluateScoreChangeListener;
import com.norretix.shyc.bean.order.AllOrderEvent;
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Review of a finished order: each order line gets a quality and a weight score (1 to 5 stars,
 * EvaluateAdapter), and "提交" posts them to Comment/addComment. The order lines come in the
 * Serializable extra "data".
 */
public class EvaluateActivity extends BaseActivity implements EvaluateScoreChangeListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Starts empty and is only appended to, so a missing or unparsable extra leaves it empty and
     * commit stops at its first check.
     */
    private List<NewOrderBean.PageListBean.OrderDetailBean> details = new ArrayList<>();
    private EvaluateAdapter evaluateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * The callers pass lists of different order-line beans with the same JSON field names, so
     * the extra is copied into OrderDetailBean through JSON.
     */
    @Override
    public void initPresenter() {
        // Null when the extra was not supplied; the list then stays empty.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null) {
            // Round-trips the extra through fastjson: properties that OrderDetailBean lacks are
            // dropped, and properties the source lacks stay unset.
            List<NewOrderBean.PageListBean.OrderDetailBean> list =
                    JSON.parseArray(JSON.toJSONString(data), NewOrderBean.PageListBean.OrderDetailBean.class);
            if (list != null) {
                details.addAll(list);
            }
        }
    }

    @Override
    public void initView() {
        tvCenter.setText("评价");
        evaluateAdapter = new EvaluateAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(evaluateAdapter);
        evaluateAdapter.setData(details);
    }

    @Override
    public void qualityScoreChange(int position, float degree) {
        // Ignores a position outside the list instead of throwing, since the index comes from the
        // adapter callback.
        if (position >= 0 && position < details.size()) {
            // The rating is truncated, not rounded: 3.5 is stored as "3" and 0.9 as "0".
            details.get(position).setQuality_score(String.valueOf((int) degree));
        }
    }

    @Override
    public void weightScoreChange(int position, float degree) {
        if (position >= 0 && position < details.size()) {
            details.get(position).setWeight_score(String.valueOf((int) degree));
        }
    }

    @OnClick({R.id.img_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * Body: {"user_id":…, "comment_list":[{"order_id","order_detail_id","product_id",
     * "provider_id","quality_score","weight_score"}, …]}. Every line must be scored twice.
     */
    private void commit() {
        if (details.isEmpty()) {
            ToastUtil.showShort("没有可评价的商品");
            return;
        }
        List<Map<String, String>> comments = new ArrayList<>();
        for (NewOrderBean.PageListBean.OrderDetailBean detail : details) {
            // One unscored line aborts the whole submission before anything is sent, so no partial
            // set of reviews goes out.
            if (StrUtil.isBlank(detail.getQuality_score()) || StrUtil.isBlank(detail.getWeight_score())) {
                ToastUtil.showShort("请为每件商品的品质和重量评分");
                return;
            }
            Map<String, String> comment = new HashMap<>();
            comment.put("order_id", detail.getOrder_id());
            // The line's own id is sent as order_detail_id; the other ids are copied under their
            // own names.
            comment.put("order_detail_id", detail.getId());
            comment.put("product_id", detail.getProduct_id());
            comment.put("provider_id", detail.getProvider_id());
            comment.put("quality_score", detail.getQuality_score());
            comment.put("weight_score", detail.getWeight_score());
            comments.add(comment);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Constant.USER_ID);
        map.put("comment_list", comments);
        // The body is built with the shared Gson instance, not fastjson, and sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ShareUtil.gson.toJson(map));
        // This tag string must match the case in update, which is how the response is routed back
        // here.
        sendData(apiWrapper.addComment(body), "Comment/addComment");
    }

    @Override
    protected void update(Object data, String tag) {
        // Only the addComment tag is handled; any other tag falls through with no effect.
        switch (tag) {
            case "Comment/addComment":
                ToastUtil.showShort("评价成功");
                // The order lists reload on this event.
                EventBus.getDefault().post(new AllOrderEvent("update"));
                finish();
                break;
        }
    }
}
