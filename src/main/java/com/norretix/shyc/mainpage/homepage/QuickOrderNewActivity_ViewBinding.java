/*
 * Finds QuickOrderNewActivity's views, stores them in its fields, and routes clicks on img_back,
 * fl_cart and liner_title to onViewClicked. The one-argument constructor searches under the
 * window's decor view. The two-argument one does the lookups and listener wiring and keeps the
 * clickable views so unbind can later detach them. unbind clears everything once; a second call
 * throws IllegalStateException.
 */
package com.norretix.shyc.mainpage.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.DragPointView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class QuickOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private QuickOrderNewActivity target;

  /**
   * Kept only so unbind can remove the listeners, each of which captures the activity.
   */
  private View imgBackClick;
  private View flCartClick;
  private View linerTitleClick;

  @UiThread
  public QuickOrderNewActivity_ViewBinding(QuickOrderNewActivity target) {
    // The decor view holds the content view, so this must run after the layout is set; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickOrderNewActivity_ViewBinding(final QuickOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then cast, so the field and the listener share the same
    // instance.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so
    // onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'fl_cart' and method 'onViewClicked'");
    target.fl_cart = Utils.castView(view, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
    flCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field cartNum is bound from cart_num and must be a DragPointView, or the lookup throws.
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", DragPointView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.liner_title, "field 'liner_title' and method 'onViewClicked'");
    target.liner_title = Utils.castView(view, R.id.liner_title, "field 'liner_title'", LinearLayout.class);
    linerTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
    target.rel_contain = Utils.findRequiredViewAsType(source, R.id.rel_contain, "field 'rel_contain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and nulled first, so a repeated call fails on the null
    // check.
    QuickOrderNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_center = null;
    target.fl_cart = null;
    target.cartNum = null;
    target.swipe_layout = null;
    target.recycler_view = null;
    target.liner_title = null;
    target.rel_title = null;
    target.ll_no_product = null;
    target.rel_contain = null;

    // Detaching the listeners stops the views from keeping the activity reachable after the view
    // fields are cleared.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    flCartClick.setOnClickListener(null);
    flCartClick = null;
    linerTitleClick.setOnClickListener(null);
    linerTitleClick = null;
  }
}
