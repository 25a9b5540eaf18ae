/*
 * Finds each view of this order-details screen by id under a root view and assigns it to the
 * matching field of the activity. Four of those views get click listeners that call the activity's
 * onClick. The constructor performs the lookups once the layout exists, and unbind reverses them
 * once: it nulls the activity's fields, then detaches the four listeners using references this
 * binding kept.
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
 * Keeps the bound activity plus the four clickable views, which is the state unbind needs to
 * reverse the binding.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  private OrderDetailsActivity target;

  private View baseIvBackView;

  private View btnLeftView;

  private View btnRightView;

  /**
   * Stored so the after-sale button's listener can be removed in unbind even after
   * target.btn_afterSale has been nulled.
   */
  private View btn_afterSaleView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * first, or the required lookups throw.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and any one of them throws on a missing id or a wrong view class,
   * leaving earlier fields already assigned.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Found without a type first so that one reference serves both the cast field and the kept
    // listener view.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    // Debounced: while an earlier click from any such listener is still pending on the main
    // thread, further clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
    // The marqueeView field is filled from the view with id tv_des, not from an id of its own
    // name.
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
    // Cast to XListView, so the layout must declare that class or a subclass for sonView.
    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", XListView.class);
    target.liner_action = Utils.findRequiredViewAsType(source, R.id.liner_action, "field 'liner_action'", LinearLayout.class);
    target.tv_real = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tv_real'", TextView.class);
    target.tv_countDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'tv_countDown'", TextView.class);
    target.liner_status = Utils.findRequiredViewAsType(source, R.id.liner_status, "field 'liner_status'", LinearLayout.class);
    target.liner_pipelineNumber = Utils.findRequiredViewAsType(source, R.id.liner_pipelineNumber, "field 'liner_pipelineNumber'", LinearLayout.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_pipelineNumber = Utils.findRequiredViewAsType(source, R.id.tv_pipelineNumber, "field 'tv_pipelineNumber'", TextView.class);
    // A fourth clickable view, bound the same way as the back, left and right buttons.
    view = Utils.findRequiredView(source, R.id.btn_afterSale, "field 'btn_afterSale' and method 'onClick'");
    target.btn_afterSale = Utils.castView(view, R.id.btn_afterSale, "field 'btn_afterSale'", Button.class);
    btn_afterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shares onClick with the other three, so the handler must branch on the given view.
        target.onClick(v);
      }
    });
    target.realLayout = Utils.findRequiredViewAsType(source, R.id.real_layout, "field 'realLayout'", LinearLayout.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    target.coupon_tv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'coupon_tv'", TextView.class);
  }

  /**
   * Overrides must call super, and a binding can be unbound only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a repeated call finds null and throws
    // IllegalStateException.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btn_afterSale = null;
    target.realLayout = null;
    target.coupon_layout = null;
    target.coupon_tv = null;

    // Detaching listeners afterwards releases the anonymous listeners, which hold the activity,
    // from the views.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btn_afterSaleView.setOnClickListener(null);
    btn_afterSaleView = null;
  }
}
