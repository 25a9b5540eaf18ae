/*
 * Wires the sign-in screen's views to the fields of a SignInActivity and later tears that wiring
 * down, in the Butter Knife binding style. The constructor finds each view by resource id under a
 * root view, casts it to the field's type and stores it on the activity. Five of these views also
 * get a debounced click listener that passes the tapped view to the activity's single click
 * method, which has to tell them apart by view. unbind reverses all of this and may run only once
 * per binding.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses a null here to detect a second call.
   */
  private SignInActivity target;

  /**
   * The clickable views are kept in fields so unbind() can detach their listeners. The field names
   * follow the resource ids.
   */
  private View baseIvBackView;

  private View baseTvToolbarRightView;

  private View relDetailView;

  private View linerSignView;

  private View ivSwitchView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // current content and this may only run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message uses this description if the id is
    // missing from the layout. A renamed or removed id therefore shows up at bind time instead of
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'click'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // processed, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right' and method 'click'");
    target.base_tv_toolbar_right = Utils.castView(view, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
    baseTvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call; a view of the wrong class
    // fails here, and the message names the field.
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.recycler_signList = Utils.findRequiredViewAsType(source, R.id.recycler_signList, "field 'recycler_signList'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_signDays = Utils.findRequiredViewAsType(source, R.id.tv_signDays, "field 'tv_signDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_detail, "field 'rel_detail' and method 'click'");
    target.rel_detail = Utils.castView(view, R.id.rel_detail, "field 'rel_detail'", RelativeLayout.class);
    relDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_signContent = Utils.findRequiredViewAsType(source, R.id.tv_signContent, "field 'tv_signContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liner_sign, "field 'liner_sign' and method 'click'");
    target.liner_sign = Utils.castView(view, R.id.liner_sign, "field 'liner_sign'", LinearLayout.class);
    linerSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'click'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.liner_signContent = Utils.findRequiredViewAsType(source, R.id.liner_signContent, "field 'liner_signContent'", LinearLayout.class);
    target.tv_switchHint = Utils.findRequiredViewAsType(source, R.id.tv_switchHint, "field 'tv_switchHint'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected even if the activity object
    // outlives it, and makes any later use of these fields fail fast.
    target.base_iv_back = null;
    target.base_tv_toolbar_right = null;
    target.base_tv_toolbar_title = null;
    target.recycler_signList = null;
    target.tv_money = null;
    target.tv_signDays = null;
    target.rel_detail = null;
    target.tv_signContent = null;
    target.liner_sign = null;
    target.iv_switch = null;
    target.liner_signContent = null;
    target.tv_switchHint = null;
    target.webView = null;

    // Listeners are removed through the saved view references because the activity fields were
    // already nulled above. The anonymous listeners hold the activity, so leaving them attached
    // would keep it reachable from the views.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    baseTvToolbarRightView.setOnClickListener(null);
    baseTvToolbarRightView = null;
    relDetailView.setOnClickListener(null);
    relDetailView = null;
    linerSignView.setOnClickListener(null);
    linerSignView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
