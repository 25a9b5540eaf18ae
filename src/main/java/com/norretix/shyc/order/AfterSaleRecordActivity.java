/*
 * Shows an after-sale record screen. jumpToAfterSaleRecordActivity starts the activity with an
 * AfterSaleBean under the key "afterSaleBean", and initView reads that bean back and flattens it
 * into AfterSaleInfoUI rows. Damaged goods become type 0 rows and added goods become type 1 rows.
 * Nonzero carriage, promotion and compensation adjustments become type 2 rows, added in that
 * order. The rows go to an AfterSaleListAdapter on the XListView, and the list's height is then
 * set from its children; the back arrow finishes the activity.
 */
package com.norretix.shyc.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.AfterSaleListAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.AfterSaleBean;
import com.norretix.shyc.bean.AfterSaleInfoUI;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleRecordActivity extends BaseActivity {
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.sonView)
    XListView sonView;

    /**
     * Rows shown in sonView, rebuilt each time initView runs: all type 0 rows first, then type 1,
     * then any type 2 adjustments.
     */
    private List<AfterSaleInfoUI> afterSaleInfoUIList;


    /**
     * Bean read from the launching intent; stays null when the extra is absent, and then no rows
     * or adapter are set up.
     */
    private AfterSaleBean afterSaleBean;

    @Override
    public void initPresenter() {

    }

    /**
     * The extra key here must match the one initView reads; the bean travels as a Serializable
     * extra.
     */
    public static void jumpToAfterSaleRecordActivity(Activity mContext, AfterSaleBean bean) {
        Intent mIntent = new Intent(mContext, AfterSaleRecordActivity.class);
        mIntent.putExtra("afterSaleBean", bean);
        mContext.startActivity(mIntent);
    }


    @Override
    public void initView() {
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("售后记录");
        afterSaleBean = (AfterSaleBean) getIntent().getSerializableExtra("afterSaleBean");
        afterSaleInfoUIList = new ArrayList<>();
        // Without a bean the list stays empty and sonView gets no adapter.
        if (afterSaleBean != null) {
            for (AfterSaleBean.DamagedGood good : afterSaleBean.getDamageList()) {
                AfterSaleInfoUI infoUI = new AfterSaleInfoUI();
                infoUI.setType(0);
                infoUI.setName(good.getProduct_name());
                infoUI.setImg(good.getPicName());
                infoUI.setSkuName("产地：" + good.getProductPlace() + "   规格：" + good.getUnit());
                infoUI.setPrice(Double.valueOf(good.getSinglePrice()));

                // Quantity falls back to the damaged weight when the damaged count is null, so
                // weight-based items still show an amount; for example a null count with weight
                // "2.5" gives 2.5.
                infoUI.setNum(Double.valueOf(good.getDamage_num() == null ? good.getDamage_weight() : good.getDamage_num()));
                infoUI.setCompensationMoney(Double.valueOf(good.getDamageMoney()));
                infoUI.setChargeUnit(good.getChargeUnit());
                infoUI.setMeasureUnit(good.getMeasureUnit());
                afterSaleInfoUIList.add(infoUI);
            }

            for (AfterSaleBean.AddGoods goods : afterSaleBean.getAddtionList()) {
                AfterSaleInfoUI infoUI = new AfterSaleInfoUI();
                infoUI.setType(1);
                infoUI.setName(goods.getProduct_name());
                infoUI.setImg(goods.getPicName());
                infoUI.setSkuName("产地：" + goods.getProductPlace() + "   规格：" + goods.getUnit());
                infoUI.setPrice(Double.valueOf(goods.getSinglePrice()));

                // Same fallback for added goods: a null addition count uses the addition weight
                // instead.
                infoUI.setNum(Double.valueOf(goods.getAdditionNum() == null ? goods.getAdditionWeight() : goods.getAdditionNum()));
                infoUI.setCompensationMoney(Double.valueOf(goods.getTotalAmount()));
                infoUI.setChargeUnit(goods.getChargeUnit());
                infoUI.setMeasureUnit(goods.getMeasureUnit());
                afterSaleInfoUIList.add(infoUI);
            }
            // Adjustment rows carry only a name and an amount, and each is added only when its
            // amount is nonzero, so a zero carriage refund adds no row.
            if (afterSaleBean.getBackCarriageFee() != 0) {
                AfterSaleInfoUI infoUI = new AfterSaleInfoUI();
                infoUI.setType(2);
                infoUI.setName("运费调整");
                infoUI.setCompensationMoney(afterSaleBean.getBackCarriageFee());
                afterSaleInfoUIList.add(infoUI);
            }

            if (afterSaleBean.getBackPromotionFee() != 0) {
                AfterSaleInfoUI infoUI = new AfterSaleInfoUI();
                infoUI.setType(2);
                infoUI.setName("促销调整");
                infoUI.setCompensationMoney(afterSaleBean.getBackPromotionFee());
                afterSaleInfoUIList.add(infoUI);
            }

            if (afterSaleBean.getPayforTotalAmount() != 0) {
                AfterSaleInfoUI infoUI = new AfterSaleInfoUI();
                infoUI.setType(2);
                infoUI.setName("赔偿金额");
                infoUI.setCompensationMoney(afterSaleBean.getPayforTotalAmount());
                afterSaleInfoUIList.add(infoUI);
            }

            AfterSaleListAdapter afterSaleListAdapter = new AfterSaleListAdapter(afterSaleInfoUIList, mContext);
            sonView.setAdapter(afterSaleListAdapter);
            // Runs after setAdapter so that the measured height covers the rows just added.
            Utility.setListViewHeightBasedOnChildren(sonView);
        }
    }



    @OnClick(R.id.base_iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.base_iv_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_recordctivity;
    }


}
