/*
 * Wires the views of one order-list row into an AllOrderNewAdapter.MyViewHolder and later clears
 * them again. The constructor looks up each view by id under the given source view and stores it
 * in the matching holder field, and unbind nulls those same fields. The two lists must stay in
 * step, so a field added to one belongs in the other.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.XListView;

public class AllOrderNewAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this binding fills; unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private AllOrderNewAdapter.MyViewHolder target;

    /**
     * Runs on the UI thread with source being the inflated row. Each lookup throws
     * IllegalStateException naming the quoted field when the id is absent under source, so a
     * layout missing any of these ids fails when the holder is created rather than on first use.
     */
    @UiThread
    public AllOrderNewAdapter$MyViewHolder_ViewBinding(AllOrderNewAdapter.MyViewHolder
                                                               target, View source) {
        this.target = target;

        target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", XListView.class);
        target.conut = Utils.findRequiredViewAsType(source, R.id.conut, "field 'conut'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", Button.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", Button.class);
        target.allorderId = Utils.findRequiredViewAsType(source, R.id.allorderId, "field 'allorderId'", LinearLayout.class);
        target.mStause = Utils.findRequiredViewAsType(source, R.id.stause, "field 'mStause'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvPriceDes = Utils.findRequiredViewAsType(source, R.id.tvPriceDes, "field 'tvPriceDes'", TextView.class);
        target.tv_countDownLiner = Utils.findRequiredViewAsType(source, R.id.tv_countDownLiner, "field 'tv_countDownLiner'", TextView.class);
        target.liner_countDown = Utils.findRequiredViewAsType(source, R.id.liner_countDown, "field 'liner_countDown'", LinearLayout.class);
        target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderNewAdapter.MyViewHolder target = this.target;
        // Unbinding twice is an error rather than a no-op, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every reference here leaves the holder object without pointers to the row's
        // views.
        target.sonView = null;
        target.conut = null;
        target.tvPriceUnit = null;
        target.price = null;
        target.btnRight = null;
        target.btnLeft = null;
        target.allorderId = null;
        target.mStause = null;
        target.tvOrderNo = null;
        target.tvRefund = null;
        target.tvPriceDes = null;
        target.tv_countDownLiner = null;
        target.liner_countDown = null;
        target.tv_minute = null;
        target.tv_second = null;
        target.btnClose = null;
    }
}
