/*
 * Links CommodityAreaActivity's view fields to its layout and sends taps on six views (back, cart,
 * title row, share, search and the arrow-down row) to the activity's single onViewClicked. The
 * constructor binds the views by id in turn and installs a debouncing listener wherever a method
 * is bound, keeping each clickable view in its own field. unbind reverses this: it clears target
 * first, nulls all sixteen activity fields, then detaches and forgets each of the six listeners,
 * so calling it a second time throws.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class CommodityAreaActivity_ViewBinding implements Unbinder {
  private CommodityAreaActivity target;

  /**
   * One field per clickable view, held only for unbind. Adding a new click binding needs a field
   * here and a matching removal in unbind, or the new listener is never detached.
   */
  private View imgBackClickable;
  private View flCartClickable;
  private View linerTitleClickable;
  private View relShareClickable;
  private View relSearchClickable;
  private View relArrowDownClickable;

  @UiThread
  public CommodityAreaActivity_ViewBinding(CommodityAreaActivity target) {
    // The decor view covers the whole activity window, so the lookups below find ids anywhere in
    // the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityAreaActivity_ViewBinding(final CommodityAreaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names both the field and the method, so a missing or wrongly typed view reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'fl_cart' and method 'onViewClicked'");
    target.fl_cart = Utils.castView(view, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
    flCartClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", DragPointView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    // recycler_view must be a SwipeMenuRecyclerView, while special_class and second_class below
    // need only be RecyclerView instances; any other view class in the layout makes the typed
    // lookup throw.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.liner_title, "field 'liner_title' and method 'onViewClicked'");
    target.liner_title = Utils.castView(view, R.id.liner_title, "field 'liner_title'", LinearLayout.class);
    linerTitleClickable = view;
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
    relShareClickable = view;
    // Share, search and arrow-down share one handler with the other clickable views, so
    // onViewClicked must switch on each of these ids for its tap to do anything.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'rel_search' and method 'onViewClicked'");
    target.rel_search = Utils.castView(view, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    relSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.special_class = Utils.findRequiredViewAsType(source, R.id.special_class, "field 'special_class'", RecyclerView.class);
    target.second_class = Utils.findRequiredViewAsType(source, R.id.second_class, "field 'second_class'", RecyclerView.class);
    target.liner_channelTitle = Utils.findRequiredViewAsType(source, R.id.liner_channelTitle, "field 'liner_channelTitle'", LinearLayout.class);
    // rel_arrowDown is bound last, so every earlier lookup must succeed before it gets its
    // listener; a failure above leaves it without one.
    view = Utils.findRequiredView(source, R.id.rel_arrowDown, "field 'rel_arrowDown' and method 'onViewClicked'");
    target.rel_arrowDown = Utils.castView(view, R.id.rel_arrowDown, "field 'rel_arrowDown'", RelativeLayout.class);
    relArrowDownClickable = view;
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
    CommodityAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means the binding is marked released even if a later
    // line fails.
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
    target.rel_search = null;
    target.special_class = null;
    target.second_class = null;
    target.liner_channelTitle = null;
    target.rel_arrowDown = null;

    // Each listener is detached before its field is nulled; doing it in the other order would
    // dereference null.
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    flCartClickable.setOnClickListener(null);
    flCartClickable = null;
    linerTitleClickable.setOnClickListener(null);
    linerTitleClickable = null;
    relShareClickable.setOnClickListener(null);
    relShareClickable = null;
    relSearchClickable.setOnClickListener(null);
    relSearchClickable = null;
    relArrowDownClickable.setOnClickListener(null);
    relArrowDownClickable = null;
  }
}
