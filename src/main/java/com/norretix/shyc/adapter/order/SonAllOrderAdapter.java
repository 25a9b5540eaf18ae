/*
 * Binds Order items into adapter_son_allorder rows through BaseQuickAdapter's convert callback. It
 * writes the name, the specifications, a price string such as ￥12/kg, and the unit into the row's
 * text fields.
 */
package com.norretix.shyc.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.order.Order;

import java.util.List;

public class SonAllOrderAdapter extends BaseQuickAdapter<Order,BaseViewHolder> {

    private List<Order>mOrderList;

    public SonAllOrderAdapter(List<Order> list) {
        super(R.layout.adapter_son_allorder, list);
        mOrderList = list;
    }


    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        helper.setText(R.id.name,item.getProduct_name());
        helper.setText(R.id.weight,item.getSpecifications());
        helper.setText(R.id.price,"￥" + item.getPrice() + "/" + item.getPrice_unit());
        // The count field gets only the unit text, with no quantity.
        helper.setText(R.id.count,item.getUnit());
    }
}
