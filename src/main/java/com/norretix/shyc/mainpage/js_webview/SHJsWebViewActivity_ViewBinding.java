/*
 * Looks up the back button, title text, cart frame and web view in the activity's views and
 * assigns them to its fields, wiring the back button to onViewClicked. unbind clears those fields
 * and the click listener; a second unbind throws because target is already null.
 */
package com.norretix.shyc.mainpage.js_webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class SHJsWebViewActivity_ViewBinding implements Unbinder {
  private SHJsWebViewActivity target;

  private View imgBackView;

  @UiThread
  public SHJsWebViewActivity_ViewBinding(SHJsWebViewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHJsWebViewActivity_ViewBinding(final SHJsWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that follows another too closely, so onViewClicked
    // runs once per rapid tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.fl_cart = Utils.findRequiredViewAsType(source, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.js_webView, "field 'webView'", JsWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHJsWebViewActivity target = this.target;
    // Guards against unbinding twice; target is cleared first so a repeat call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCenter = null;
    target.fl_cart = null;
    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
