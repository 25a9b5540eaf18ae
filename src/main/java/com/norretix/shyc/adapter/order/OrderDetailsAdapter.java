/*
 * Binds CartOrderInfoBean.OrderBean items into adapter_son_allorder rows. The BaseQuickAdapter
 * base class calls convert once per shown item with that row's helper. Each row gets the name with
 * its specifications, the price per unit, the count, the product image, and the estimated weight
 * and amount. Actual weight and price appear only for status 4 or 5.
 */
package com.norretix.shyc.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.order.CartOrderInfoBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<CartOrderInfoBean.OrderBean,BaseViewHolder>{

    private List<CartOrderInfoBean.OrderBean> mDetailBeanList;

    public OrderDetailsAdapter(List<CartOrderInfoBean.OrderBean> detailBeanList) {
        super(R.layout.adapter_son_allorder,detailBeanList);
        mDetailBeanList = detailBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartOrderInfoBean.OrderBean item) {
        // The name and specifications are joined by four spaces into one text field.
        helper.setText(R.id.name,item.getProduct_name() + "    " + item.getSpecifications());
        helper.setText(R.id.price,"¥"+item.getPrice() + "/" + item.getPrice_unit());
        helper.setText(R.id.count,"x " + item.getCount() + item.getUnit());

        ImageView productImg = (ImageView) helper.getView(R.id.product_img);
        LinearLayout llActualDes = (LinearLayout)helper.getView(R.id.ll_actual_des);
        CommonUtil.loadFromWeb(productImg,item.getPic_url());

        if("4".equals(item.getStatus()) || "5".equals(item.getStatus())){
            llActualDes.setVisibility(View.VISIBLE);
            helper.setText(R.id.actual_weight,"实际重量: " + item.getReal_weight() + item.getPrice_unit());
            helper.setText(R.id.actual_price,"¥"+item.getReal_price());

        }else{
            // INVISIBLE, unlike GONE, keeps the space of the actual-values block, so the row
            // height is the same whatever the status.
            llActualDes.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.expect_weight,"预估重量: " + item.getEstimate_weight() + item.getPrice_unit());
        helper.setText(R.id.expect_price,"预估金额: ¥" + item.getEstimate_price());
    }
}
