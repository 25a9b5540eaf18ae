/*
 * Shows an order's line items so the user can request after-sales service. It reads the
 * OrderDetailBean passed by jumpToApplyAfterSaleActivity and asks the server for after-sale info
 * on that order. When the reply reaches update, it flags each line item whose sku matches a
 * damaged good and builds the list adapter. The toolbar's right button opens the record screen
 * only when the reply reports after-sales; the customer-service row starts a chat that carries the
 * order number.
 */
package com.norretix.shyc.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.m7.imkfsdk.KfStartHelper;
import com.norretix.shyc.KfStartHelperUtils;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.SonListDetailAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.AfterSaleBean;
import com.norretix.shyc.bean.beannew.OrderDetailBean;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.Utility;

import java.util.List;

public class ApplyAfterSaleActivity extends BaseActivity {
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.liner_customerService)
    LinearLayout liner_customerService;
    @BindView(R.id.sonView)
    XListView sonView;
    private OrderDetailBean orderDetailBean;
    private AfterSaleBean afterSaleBean;
    private KfStartHelper helper;

    @Override
    public void initView() {
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("申请售后");
        base_tv_toolbar_right.setText("售后记录");
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
        // The order id string is parsed with Integer.valueOf, which throws on a non-numeric id;
        // the request tag must match the case in update.
        sendDataNew(apiWrapper.getAfterSaleInfo(Integer.valueOf(orderDetailBean.getOrder().getId())), "norretix_aftersales/afterorder/getAfterDetailInfo", false);
    }
    @Override
    public void initPresenter() {

    }

    @Override
    protected void update(Object data, String tag) {
        switch (tag) {
            case "norretix_aftersales/afterorder/getAfterDetailInfo":
                afterSaleBean = JSON.parseObject(JSON.toJSONString(data), AfterSaleBean.class);
                setUi();
                break;
        }
    }

    /**
     * Runs only after the reply is parsed, so orderDetailBean comes from the intent and
     * afterSaleBean from the server.
     */
    public void setUi(){
        // 遍历已申请完成订单商品的skuid和售后商品的skuid，若一致则该商品设置为已申请售后
        List<OrderDetailBean.OrderDetails> order_detail = orderDetailBean.getOrder_detail();
        if (afterSaleBean != null) {
            // Every damaged good is checked against every line item, and all line items that share
            // its sku id are flagged.
            for (AfterSaleBean.DamagedGood damagedGood : afterSaleBean.getDamageList()) {
                for (OrderDetailBean.OrderDetails orderDetails : order_detail) {
                    if (damagedGood.getSku_id().equals(orderDetails.getSku_id())){
                        orderDetails.setAfterSale(true);
                    }
                }
            }
        }
        // The adapter receives the same list objects that were just flagged, together with the
        // order status.
        SonListDetailAdapter adapter = new SonListDetailAdapter(orderDetailBean.getOrder_detail(), orderDetailBean.getOrder().getStatus(),mContext);
        sonView.setAdapter(adapter);
        Utility.setListViewHeightBasedOnChildren(sonView);
    }


    public static void jumpToApplyAfterSaleActivity(Activity activity, OrderDetailBean orderDetailBean) {
        Intent intent = new Intent(activity, ApplyAfterSaleActivity.class);
        // The bean goes in as a Serializable extra, which is how initView reads it back.
        intent.putExtra("orderDetailBean", orderDetailBean);
        activity.startActivity(intent);
    }


    @OnClick({R.id.base_iv_back, R.id.base_tv_toolbar_right,R.id.liner_customerService})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.base_tv_toolbar_right:
                // Before the reply arrives afterSaleBean is null, so both that case and a zero
                // hasAfterSale show a toast instead of opening the records.
                if (afterSaleBean ==null||afterSaleBean.getHasAfterSale()==0){
                    ToastUtil.showShort("该订单暂无售后");
                    return;
                }
                AfterSaleRecordActivity.jumpToAfterSaleRecordActivity(this,afterSaleBean);
                break;
            case R.id.liner_customerService:
                // The chat is opened with the shipping address name, the user id and the order
                // number.
                KfStartHelperUtils.getInstance(this).initSdkChat(Constant.imAccessId, orderDetailBean.getShippingAddress().getName(), Constant.USER_ID,orderDetailBean.getOrder().getOrder_no());
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }
}
