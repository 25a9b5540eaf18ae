/*
 * Wires ApplyAfterSaleActivity's views from its layout into its fields. Clicks on the back icon,
 * the toolbar right text and the customer-service row all go to the activity's single
 * onClick(View), which must tell them apart by the view it is passed. The binding keeps those
 * three clickable views so that unbind() can detach their listeners after it clears the activity's
 * fields, so it is bound once and unbound once.
 */
package com.norretix.shyc.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.XListView;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  private View baseIvBackView;

  private View baseTvToolbarRightView;

  private View linerCustomerServiceView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException with this description when the id is
    // absent, so every view bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right' and method 'onClick'");
    target.base_tv_toolbar_right = Utils.castView(view, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
    baseTvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_customerService, "field 'liner_customerService' and method 'onClick'");
    target.liner_customerService = Utils.castView(view, R.id.liner_customerService, "field 'liner_customerService'", LinearLayout.class);
    linerCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_title = null;
    target.base_tv_toolbar_right = null;
    target.liner_customerService = null;
    target.sonView = null;

    // Listeners are cleared on the views kept by this binding rather than through target's fields,
    // which were just set to null.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    baseTvToolbarRightView.setOnClickListener(null);
    baseTvToolbarRightView = null;
    linerCustomerServiceView.setOnClickListener(null);
    linerCustomerServiceView = null;
  }
}
