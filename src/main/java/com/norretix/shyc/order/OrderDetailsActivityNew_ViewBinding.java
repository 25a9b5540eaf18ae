/*
 * Looks up each view this order-details screen uses by resource id inside a root view and stores
 * it in the matching field of the activity. It also attaches click listeners to three of those
 * views, and each listener forwards to the activity's onClick. The constructor does all of this
 * once the layout exists. Between construction and unbind, this object holds the activity in
 * target and the three clickable views in its own fields. unbind then clears every activity field
 * that was set and detaches the three listeners, and it may run only once.
 */
package com.norretix.shyc.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.XListView;

/**
 * Holds the bound activity and the three views that received listeners, so that unbind can undo
 * exactly what the constructor did.
 */
public class OrderDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, and another unbind call throws.
   */
  private OrderDetailsActivityNew target;

  /**
   * Kept apart from target.base_iv_back because unbind nulls the activity's fields before it
   * detaches listeners, and it still needs the view at that point.
   */
  private View baseIvBackView;

  private View btnLeftView;

  private View btnRightView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set; if
   * any listed id is not found under it, the lookups throw IllegalStateException.
   */
  @UiThread
  public OrderDetailsActivityNew_ViewBinding(OrderDetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong class throws, and the
   * string argument names the field and method in that error. Fields assigned before a failing
   * lookup stay assigned.
   */
  @UiThread
  public OrderDetailsActivityNew_ViewBinding(final OrderDetailsActivityNew target, View source) {
    this.target = target;

    View view;
    // The back view is first found without a type, so the same reference can be cast into the
    // activity field and also kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    // The debouncing listener drops a click that arrives before an earlier click from any such
    // listener has been cleared on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same target.onClick, so it must tell them apart by
        // the view it receives, for example by its id.
        target.onClick(v);
      }
    });
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.addresName = Utils.findRequiredViewAsType(source, R.id.addresName, "field 'addresName'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.orderCreateDate = Utils.findRequiredViewAsType(source, R.id.orderCreateDate, "field 'orderCreateDate'", TextView.class);
    target.deliveryDate = Utils.findRequiredViewAsType(source, R.id.deliveryDate, "field 'deliveryDate'", TextView.class);
    target.stause = Utils.findRequiredViewAsType(source, R.id.stause, "field 'stause'", TextView.class);
    // Same pattern as the back view: one lookup feeds both the Button field and the reference kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addresLinyalyout = Utils.findRequiredViewAsType(source, R.id.addresLinyalyout, "field 'addresLinyalyout'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
    // Field name and id differ here: marqueeView receives the view whose id is tv_des.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'marqueeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shopPrice, "field 'shopPrice'", TextView.class);
    // The typed lookup casts to the app's XListView, so the layout element with id sonView must be
    // that class or a subclass, or binding throws.
    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", XListView.class);
    target.liner_action = Utils.findRequiredViewAsType(source, R.id.liner_action, "field 'liner_action'", LinearLayout.class);
    target.tv_real = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tv_real'", TextView.class);
    target.tv_countDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'tv_countDown'", TextView.class);
    target.liner_status = Utils.findRequiredViewAsType(source, R.id.liner_status, "field 'liner_status'", LinearLayout.class);
    target.liner_pipelineNumber = Utils.findRequiredViewAsType(source, R.id.liner_pipelineNumber, "field 'liner_pipelineNumber'", LinearLayout.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_pipelineNumber = Utils.findRequiredViewAsType(source, R.id.tv_pipelineNumber, "field 'tv_pipelineNumber'", TextView.class);
    target.realLayout = Utils.findRequiredViewAsType(source, R.id.real_layout, "field 'realLayout'", LinearLayout.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    target.coupon_tv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'coupon_tv'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.couponPrice, "field 'couponPrice'", TextView.class);
    target.tranPrice = Utils.findRequiredViewAsType(source, R.id.tranPrice, "field 'tranPrice'", TextView.class);
    target.reduce_tran_price = Utils.findRequiredViewAsType(source, R.id.reduce_tran_price, "field 'reduce_tran_price'", TextView.class);
    target.afterPrice = Utils.findRequiredViewAsType(source, R.id.afterPrice, "field 'afterPrice'", TextView.class);
    target.relPrice = Utils.findRequiredViewAsType(source, R.id.relPrice, "field 'relPrice'", TextView.class);
    target.orderReduce = Utils.findRequiredViewAsType(source, R.id.orderReduce, "field 'orderReduce'", TextView.class);
    target.shop_rice = Utils.findRequiredViewAsType(source, R.id.shop_rice, "field 'shop_rice'", TextView.class);
    target.relPrice_layout = Utils.findRequiredViewAsType(source, R.id.relPrice_layout, "field 'relPrice_layout'", LinearLayout.class);
    target.afterPrice_layout = Utils.findRequiredViewAsType(source, R.id.afterPrice_layout, "field 'afterPrice_layout'", LinearLayout.class);
    target.shop_rice_layout = Utils.findRequiredViewAsType(source, R.id.shop_rice_layout, "field 'shop_rice_layout'", LinearLayout.class);
    target.liner_orderReduce = Utils.findRequiredViewAsType(source, R.id.liner_orderReduce, "field 'liner_orderReduce'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super; it may run only once for each binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first means a second call reaches the null
    // check and throws instead of clearing twice.
    OrderDetailsActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree, so the views can
    // be collected even if the activity object stays alive.
    target.base_iv_back = null;
    target.base_tv_toolbar_title = null;
    target.name = null;
    target.phone = null;
    target.addresName = null;
    target.remarks = null;
    target.orderNo = null;
    target.orderCreateDate = null;
    target.deliveryDate = null;
    target.stause = null;
    target.btnLeft = null;
    target.addresLinyalyout = null;
    target.llPrice = null;
    target.tvPayType = null;
    target.ll_pay_type = null;
    target.llMarquee = null;
    target.marqueeView = null;
    target.btnRight = null;
    target.shopPrice = null;
    target.sonView = null;
    target.liner_action = null;
    target.tv_real = null;
    target.tv_countDown = null;
    target.liner_status = null;
    target.liner_pipelineNumber = null;
    target.tv_copy = null;
    target.tv_pipelineNumber = null;
    target.realLayout = null;
    target.coupon_layout = null;
    target.coupon_tv = null;
    target.orderPrice = null;
    target.couponPrice = null;
    target.tranPrice = null;
    target.reduce_tran_price = null;
    target.afterPrice = null;
    target.relPrice = null;
    target.orderReduce = null;
    target.shop_rice = null;
    target.relPrice_layout = null;
    target.afterPrice_layout = null;
    target.shop_rice_layout = null;
    target.liner_orderReduce = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity; this uses the references this binding kept, since the activity fields are
    // already null.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
