/*
 * Butter Knife binder for StoreSearchActivity. It looks up each required view under a root view,
 * casts it and assigns it to the activity's field. The back, cancel and go-pay views also get
 * debouncing click listeners that forward to onViewClicked. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.norretix.shyc.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private StoreSearchActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach those listeners.
   */
  private View searchBackView;
  private View searchCannelView;
  private View rlGoPayView;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text only names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", RelativeLayout.class);
    searchBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'editText'", EditText.class);
    target.searchLinLayout = Utils.findRequiredViewAsType(source, R.id.search_linLayout, "field 'searchLinLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_cannel, "field 'searchCannel' and method 'onViewClicked'");
    target.searchCannel = Utils.castView(view, R.id.search_cannel, "field 'searchCannel'", TextView.class);
    searchCannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.tvCartHasProductNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_has_product_num, "field 'tvCartHasProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay' and method 'onViewClicked'");
    target.rlGoPay = Utils.castView(view, R.id.rl_go_pay, "field 'rlGoPay'", LinearLayout.class);
    rlGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchActivity target = this.target;
    // Guards against a second call, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.ivBack = null;
    target.editText = null;
    target.searchLinLayout = null;
    target.searchCannel = null;
    target.recyclerView = null;
    target.tvCartHasProductNum = null;
    target.rlGoPay = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through target.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchCannelView.setOnClickListener(null);
    searchCannelView = null;
    rlGoPayView.setOnClickListener(null);
    rlGoPayView = null;
  }
}
