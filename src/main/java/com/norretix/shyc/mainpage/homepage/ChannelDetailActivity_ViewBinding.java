/*
 * Connects ChannelDetailActivity's annotated view fields and its onViewClicked handler to the
 * views of its layout, and undoes that in unbind. The one-argument constructor searches the
 * window's decor view. Each required lookup fails with the quoted field description if the id is
 * missing or the view has the wrong type. The back, cart and title views get a debouncing click
 * listener that forwards to onViewClicked, and are kept in fields so unbind can detach them.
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

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  private ChannelDetailActivity target;

  /**
   * Kept only so unbind can clear the click listeners of these three views.
   */
  private View imgBackView;
  private View flCartView;
  private View linerTitleView;

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'fl_cart' and method 'onViewClicked'");
    target.fl_cart = Utils.castView(view, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", DragPointView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.liner_title, "field 'liner_title' and method 'onViewClicked'");
    target.liner_title = Utils.castView(view, R.id.liner_title, "field 'liner_title'", LinearLayout.class);
    linerTitleView = view;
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
    // A second call throws. The target is cleared first, then every bound field is nulled and
    // every listener detached, so the views no longer reference the activity.
    ChannelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_center = null;
    target.iv_arrow = null;
    target.fl_cart = null;
    target.cartNum = null;
    target.swipe_layout = null;
    target.recycler_view = null;
    target.liner_title = null;
    target.rel_title = null;
    target.ll_no_product = null;
    target.rel_contain = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    linerTitleView.setOnClickListener(null);
    linerTitleView = null;
  }
}
