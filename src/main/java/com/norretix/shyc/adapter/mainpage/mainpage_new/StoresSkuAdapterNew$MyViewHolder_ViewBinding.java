/*
 * Wires the seven views of one product tile into a StoresSkuAdapterNew.MyViewHolder and clears
 * them again. The constructor finds each id under source, casts it to the field's type and assigns
 * it. unbind nulls those fields once and throws on any later call.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class StoresSkuAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already released.
     */
    private StoresSkuAdapterNew.MyViewHolder target;

    @UiThread
    public StoresSkuAdapterNew$MyViewHolder_ViewBinding(StoresSkuAdapterNew.MyViewHolder target, View source) {
        this.target = target;

        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_price_unit'", TextView.class);
        target.liner_item = Utils.findRequiredViewAsType(source, R.id.liner_item, "field 'liner_item'", LinearLayout.class);
        target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", RelativeLayout.class);
        // No rel_lowerShelf is looked up here, so a layout used with this holder needs only these
        // seven ids.
        target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoresSkuAdapterNew.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above rejects any later unbind.
        this.target = null;

        target.imgProduct = null;
        target.tvProductName = null;
        target.tv_price = null;
        target.tv_price_unit = null;
        target.liner_item = null;
        target.more_layout = null;
        target.price_layout = null;
    }
}
