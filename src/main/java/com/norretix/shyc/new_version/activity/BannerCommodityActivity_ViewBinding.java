/*
 * Binds BannerCommodityActivity's annotated fields to views found under the window's decor view
 * and routes clicks on four of them to onViewClicked. Every lookup is required, so a layout
 * missing any of these ids fails during binding instead of later with a null field. unbind
 * reverses the binding once: it clears the fields and click listeners, and a second call throws.
 */
package com.norretix.shyc.new_version.activity;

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

public class BannerCommodityActivity_ViewBinding implements Unbinder {
  private BannerCommodityActivity target;

  private View imgBackView;

  private View flCartView;

  private View linerTitleView;

  private View relShareView;

  @UiThread
  public BannerCommodityActivity_ViewBinding(BannerCommodityActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerCommodityActivity_ViewBinding(final BannerCommodityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click method are looked up and cast in a single step.
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'rel_share' and method 'onViewClicked'");
    target.rel_share = Utils.castView(view, R.id.rel_share, "field 'rel_share'", RelativeLayout.class);
    relShareView = view;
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
    BannerCommodityActivity target = this.target;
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
    target.rel_share = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    linerTitleView.setOnClickListener(null);
    linerTitleView = null;
    relShareView.setOnClickListener(null);
    relShareView = null;
  }
}
