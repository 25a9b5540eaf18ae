/*
 * Binds ChannelDetailNewActivity's views by id and sends clicks on five of them to the activity's
 * single onViewClicked method, which receives the clicked view and can branch on it. Each
 * clickable view is kept in its own field so that unbind can remove its listener later; the other
 * views only have their target field set. Lookups throw when a required id is missing or the view
 * has the wrong type. DebouncingOnClickListener forwards a click to doClick but drops repeats that
 * follow in quick succession.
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

public class ChannelDetailNewActivity_ViewBinding implements Unbinder {
  private ChannelDetailNewActivity target;

  /**
   * These fields keep the views that were given click listeners, so unbind can detach each
   * listener after the target fields are cleared.
   */
  private View imgBackClickView;
  private View flCartClickView;
  private View linerTitleClickView;
  private View relSearchClickView;
  private View relArrowDownClickView;

  @UiThread
  public ChannelDetailNewActivity_ViewBinding(ChannelDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailNewActivity_ViewBinding(final ChannelDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used first and castView second so that the same lookup gives both the
    // typed field and the plain View that receives the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'fl_cart' and method 'onViewClicked'");
    target.fl_cart = Utils.castView(view, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
    flCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", DragPointView.class);
    // This screen uses the support library SwipeRefreshLayout, so its refresh API differs from the
    // SmartRefreshLayout used by BillPeriodActivity.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_channelChild = Utils.findRequiredViewAsType(source, R.id.recycler_channelChild, "field 'recycler_channelChild'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.liner_title, "field 'liner_title' and method 'onViewClicked'");
    target.liner_title = Utils.castView(view, R.id.liner_title, "field 'liner_title'", LinearLayout.class);
    linerTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
    target.rel_contain = Utils.findRequiredViewAsType(source, R.id.rel_contain, "field 'rel_contain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'rel_search' and method 'onViewClicked'");
    target.rel_search = Utils.castView(view, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    relSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_channelName = Utils.findRequiredViewAsType(source, R.id.tv_channelName, "field 'tv_channelName'", TextView.class);
    // The field name does not match the layout id: mSuspensionBar is bound to
    // R.id.liner_channelName, so a change to either must keep the two in step.
    target.mSuspensionBar = Utils.findRequiredViewAsType(source, R.id.liner_channelName, "field 'mSuspensionBar'", LinearLayout.class);
    target.liner_channelTitle = Utils.findRequiredViewAsType(source, R.id.liner_channelTitle, "field 'liner_channelTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_arrowDown, "field 'rel_arrowDown' and method 'onViewClicked'");
    target.rel_arrowDown = Utils.castView(view, R.id.rel_arrowDown, "field 'rel_arrowDown'", RelativeLayout.class);
    relArrowDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailNewActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_center = null;
    target.iv_arrow = null;
    target.fl_cart = null;
    target.cartNum = null;
    target.swipe_layout = null;
    target.recycler_view = null;
    target.recycler_channelChild = null;
    target.liner_title = null;
    target.rel_title = null;
    target.ll_no_product = null;
    target.rel_contain = null;
    target.rel_search = null;
    target.tv_channelName = null;
    target.mSuspensionBar = null;
    target.liner_channelTitle = null;
    target.rel_arrowDown = null;

    // Setting each listener to null drops the listener's reference to target, so the clicked views
    // stop holding the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    flCartClickView.setOnClickListener(null);
    flCartClickView = null;
    linerTitleClickView.setOnClickListener(null);
    linerTitleClickView = null;
    relSearchClickView.setOnClickListener(null);
    relSearchClickView = null;
    relArrowDownClickView.setOnClickListener(null);
    relArrowDownClickView = null;
  }
}
