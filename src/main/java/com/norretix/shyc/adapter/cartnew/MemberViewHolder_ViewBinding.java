/*
 * Connects a MemberViewHolder to the views of its row layout. The constructor looks up each id in
 * the source view and assigns the match to the holder's field, and unbind clears those fields
 * again. The pair is meant for one bind and one unbind on the UI thread.
 */
package com.norretix.shyc.adapter.cartnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class MemberViewHolder_ViewBinding implements Unbinder {
    private MemberViewHolder target;

    @UiThread
    public MemberViewHolder_ViewBinding(MemberViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent from
        // source or the view is not of the stated class; the quoted text names the field in that
        // message.
        target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
        target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", ImageView.class);
        target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", ImageView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        // view and viewBlank are plain View fields, so only their presence is checked, not their
        // type.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
        target.tv_comeFrom = Utils.findRequiredViewAsType(source, R.id.tv_comeFrom, "field 'tv_comeFrom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared first, so a second unbind finds
        // null and throws instead of clearing twice.
        MemberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.cbStore = null;
        target.productImg = null;
        target.tvProductName = null;
        target.tvStandard = null;
        target.tvPrice = null;
        target.tvPriceUnit = null;
        target.tvGoodsNum = null;
        target.tvProductUnit = null;
        target.imgMinus = null;
        target.imgPlus = null;
        target.btnDelete = null;
        target.view = null;
        target.ll = null;
        target.viewBlank = null;
        target.tv_comeFrom = null;
    }
}
