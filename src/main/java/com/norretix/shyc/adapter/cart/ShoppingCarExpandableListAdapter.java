/*
 * Shows the shopping cart as an expandable list: each group is a store from cartList, and its
 * children are that store's products from getProduct(). Every group and child view is inflated
 * anew and filled from the beans. User actions on the store or product check boxes, plus, minus
 * and delete go to the ShoppingCarItemSelectedListener with the group and child positions, while
 * typed counts are written straight into the product bean. setCartList must be called with the
 * data, and again after the data changes, so that the positions held by the row listeners match
 * the list.
 */
package com.norretix.shyc.adapter.cart;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.cart.CartAllBean;
import com.norretix.shyc.bean.cart.CartStoreListBean;
import com.norretix.shyc.cart.listener.ShoppingCarItemSelectedListener;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;

import java.util.List;

public class ShoppingCarExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Indexed by group position. The child accessors and views read it without a null check,
     * relying on getGroupCount returning zero before a list is set.
     */
    List<CartStoreListBean.StoreBean> cartList;
    ShoppingCarItemSelectedListener listener;
    Context context;
    LayoutInflater inflate;

    public ShoppingCarExpandableListAdapter(ShoppingCarItemSelectedListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        inflate = LayoutInflater.from(context);
    }

    public void setCartList(List<CartStoreListBean.StoreBean> cartList) {
        this.cartList = cartList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return cartList == null ? 0 : cartList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose product list is null shows no children.
        return cartList.get(groupPosition).getProduct() == null ? 0 : cartList.get(groupPosition).getProduct().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cartList.get(groupPosition) == null ? null : cartList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cartList.get(groupPosition).getProduct().get(childPosition) == null ?
                null : cartList.get(groupPosition).getProduct().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so children in different stores share ids; with
        // hasStableIds false, the list does not rely on ids staying tied to an item.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = new GroupViewHolder();

        // convertView is never reused: a new layout is inflated on each call, so no listener or
        // visibility from an earlier row carries over.
        convertView = inflate.inflate(R.layout.cart_list_store, null);

        groupViewHolder.tvStoreName = convertView.findViewById(R.id.tv_store_name);
        groupViewHolder.cbStore = convertView.findViewById(R.id.cb_store);
        groupViewHolder.tvEdit = convertView.findViewById(R.id.tv_edit);

        CartStoreListBean.StoreBean cartBean = cartList.get(groupPosition);
        if (cartBean != null) {
            // The store name comes from the first product's provider, so a store needs at least
            // one product here.
            groupViewHolder.tvStoreName.setText(cartBean.getProduct().get(0).getProvider_name());
            groupViewHolder.cbStore.setChecked(cartBean.isChecked());

            // Attached after setChecked, so restoring the saved state does not report a selection
            // to the listener.
            groupViewHolder.cbStore.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    listener.onParentItemSelected(groupPosition, isChecked));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = new ChildViewHolder();

        convertView = inflate.inflate(R.layout.cart_list_product, null);

        childViewHolder.cbStore = convertView.findViewById(R.id.cb_store);
        childViewHolder.tvProductName = convertView.findViewById(R.id.tv_product_name);
        childViewHolder.tvStandard = convertView.findViewById(R.id.tv_standard);
        childViewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
        childViewHolder.tvPriceUnit = convertView.findViewById(R.id.tv_price_unit);
        childViewHolder.tvProductUnit = convertView.findViewById(R.id.tv_product_unit);
        childViewHolder.etGoodsNum = convertView.findViewById(R.id.et_goods_num);
        childViewHolder.imgMinus = convertView.findViewById(R.id.img_minus);
        childViewHolder.imgPlus = convertView.findViewById(R.id.img_plus);
        childViewHolder.btnDelete = convertView.findViewById(R.id.btn_delete);
        childViewHolder.view = convertView.findViewById(R.id.view);

        CartAllBean.ResultBean productBean = cartList.get(groupPosition).getProduct().get(childPosition);
        if (productBean != null) {
            // A blank count shows as 0. It is set before the watcher below is added, so this value
            // is not written back to the bean.
            childViewHolder.etGoodsNum.setText(StrUtil.isNotBlank(productBean.getCount()) ? productBean.getCount() : "0");

            // Every change of the field (typed, plus or minus) is kept in productBean.
            childViewHolder.etGoodsNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //输入框值改变之后的监听
                    if (!StrUtil.isNotBlank(s.toString())) {
                        childViewHolder.etGoodsNum.setText("1");
                    } else {
                        productBean.setCount(s.toString());
                    }
                }
            });

            childViewHolder.imgMinus.setOnClickListener(view -> {
                //减号
                if (CommonUtil.checkLogin(context)) {
                    // Blank text counts as 0, and text that is not a whole number makes parseInt
                    // throw. The count drops by one but not below zero: 3 gives 2, and 0 stays 0.
                    // setText runs the watcher, so the bean already holds the new count when
                    // listener.minus is called; nothing happens unless CommonUtil.checkLogin
                    // returns true.
                    int goodsNum = Integer.parseInt(StrUtil.isNotBlank(childViewHolder.etGoodsNum.getText().toString()) ?
                            childViewHolder.etGoodsNum.getText().toString() : "0");
                    String num = goodsNum > 0 ? String.valueOf(goodsNum - 1) : "0";
                    childViewHolder.etGoodsNum.setText(num);
                    listener.minus(groupPosition, childPosition, num);
                }
            });

            childViewHolder.imgPlus.setOnClickListener(view -> {
                //加号
                if (CommonUtil.checkLogin(context)) {
                    // Same parsing as minus, with no upper bound: 3 gives 4 and a blank field
                    // gives 1. The watcher updates the bean before listener.plus is called.
                    int goodsNum = Integer.parseInt(StrUtil.isNotBlank(childViewHolder.etGoodsNum.getText().toString()) ?
                            childViewHolder.etGoodsNum.getText().toString() : "0");
                    String num = String.valueOf(goodsNum + 1);
                    childViewHolder.etGoodsNum.setText(num);
                    listener.plus(groupPosition, childPosition, num);
                }
            });

            childViewHolder.cbStore.setChecked(productBean.isChecked());
            // Attached after setChecked, as for the store box, so binding a row reports no
            // selection.
            childViewHolder.cbStore.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    listener.onChildItemSelected(groupPosition, childPosition, isChecked));

            childViewHolder.tvProductName.setText(productBean.getProduct_name());

            if (StrUtil.isNotBlank(productBean.getSpecifications())) {
                // The specification is inserted into the cart_guige string resource with
                // String.format; a blank value clears the text.
                childViewHolder.tvStandard.setText(String.format(MainApplication.getAppResources().getString(R.string.cart_guige), productBean.getSpecifications()));
            } else {
                childViewHolder.tvStandard.setText("");
            }
            if (StrUtil.isNotBlank(productBean.getPrice())) {
                childViewHolder.tvPrice.setText("¥" + productBean.getPrice());
                childViewHolder.tvPriceUnit.setText("/" + productBean.getPrice_unit());
            } else {
                // A blank price shows a fixed placeholder text in place of a price, and
                // tvPriceUnit keeps whatever the layout defines.
                childViewHolder.tvPrice.setText("暂无报价");
            }
            childViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the positions captured when the row was bound, which stay correct
                    // only until the cart list changes.
                    listener.onDeleteItemClick(groupPosition, childPosition);
                }
            });

            childViewHolder.tvProductUnit.setText(productBean.getUnit());

            // Hides the divider under the last product of a store; other rows keep the layout's
            // own visibility because each view is newly inflated.
            if (childPosition == cartList.get(groupPosition).getProduct().size() - 1) {
                childViewHolder.view.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    //分组
    class GroupViewHolder {
        /**
         * The holders are created anew per call and not kept on the view, so they only group the
         * lookups for that call and its listeners.
         */
        TextView tvStoreName;
        CheckBox cbStore;
        TextView tvEdit;
    }

    //详情
    class ChildViewHolder {
        CheckBox cbStore;
        TextView tvProductName, tvStandard, tvPrice, tvPriceUnit, tvProductUnit;
        EditText etGoodsNum;
        TextView imgMinus, imgPlus;
        Button btnDelete;
        View view;
    }
}
