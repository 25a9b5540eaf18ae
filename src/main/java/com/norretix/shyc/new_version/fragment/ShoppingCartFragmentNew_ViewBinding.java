/*
 * Looks up the cart screen's views inside a root view and writes them into fields of a
 * ShoppingCartFragmentNew. It also attaches click handlers to eight of those views, and every
 * handler forwards to the fragment's single onViewClicked method. All lookups run in the
 * constructor, so the layout passed as source must hold each listed id with a matching widget
 * class. The binding keeps the target and the clickable views so that one later call to unbind can
 * null the fragment's fields and detach the listeners.
 */
package com.norretix.shyc.new_version.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Set in the constructor and cleared by unbind; a null value marks a binding that has already been
 * cleared.
 */
public class ShoppingCartFragmentNew_ViewBinding implements Unbinder {
  private ShoppingCartFragmentNew target;

  /**
   * Each clickable view is kept here, apart from the fragment's typed field, so unbind can still
   * remove its listener after that field is nulled.
   */
  private View tvRightView;
  private View cbAllView;
  private View btnSettleView;
  private View btnHangOutView;
  private View llDefaultView;
  private View llNetErrorView;
  private View imgBackView;
  private View tvDeleteInvalidView;

  /**
   * Must run on the main thread because it walks the view tree and sets listeners. A missing id,
   * or a view of the wrong class, raises IllegalStateException naming the field, and fields
   * assigned before the failure stay set.
   */
  @UiThread
  public ShoppingCartFragmentNew_ViewBinding(final ShoppingCartFragmentNew target, View source) {
    this.target = target;

    View view;
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // Clickable views are fetched untyped first, so one reference can be cast into the fragment
    // field and also be stored to carry the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All eight handlers call the same
    // onViewClicked, which must tell the views apart by the view passed in; for example, a tap on
    // btn_settle passes the btnSettle view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tv_reduceMoney = Utils.findRequiredViewAsType(source, R.id.tv_reduceMoney, "field 'tv_reduceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'onViewClicked'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", Button.class);
    btnSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hang_out, "field 'btnHangOut' and method 'onViewClicked'");
    target.btnHangOut = Utils.castView(view, R.id.btn_hang_out, "field 'btnHangOut'", TextView.class);
    btnHangOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onViewClicked'");
    target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    llNetErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deleteInvalid, "field 'tv_deleteInvalid' and method 'onViewClicked'");
    target.tv_deleteInvalid = Utils.castView(view, R.id.tv_deleteInvalid, "field 'tv_deleteInvalid'", TextView.class);
    tvDeleteInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get no listener, so unbind only nulls them.
    target.rel_cartInvalid = Utils.findRequiredViewAsType(source, R.id.rel_cartInvalid, "field 'rel_cartInvalid'", RelativeLayout.class);
    target.rel_cartNormal = Utils.findRequiredViewAsType(source, R.id.rel_cartNormal, "field 'rel_cartNormal'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared first, so a second call hits the null check and
    // throws instead of touching the views again.
    ShoppingCartFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be freed while the fragment lives on; any later
    // dereference of them in the fragment fails with NullPointerException.
    target.tvCenter = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.cbAll = null;
    target.tvTotalMoney = null;
    target.tv_reduceMoney = null;
    target.btnSettle = null;
    target.llBottom = null;
    target.btnHangOut = null;
    target.llDefault = null;
    target.llNetError = null;
    target.imgBack = null;
    target.tv_deleteInvalid = null;
    target.rel_cartInvalid = null;
    target.rel_cartNormal = null;
    target.layout = null;

    // Removing each listener drops its captured reference to target, so the view tree no longer
    // keeps the fragment reachable. The field is then nulled so the binding holds no views either.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnSettleView.setOnClickListener(null);
    btnSettleView = null;
    btnHangOutView.setOnClickListener(null);
    btnHangOutView = null;
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    llNetErrorView.setOnClickListener(null);
    llNetErrorView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvDeleteInvalidView.setOnClickListener(null);
    tvDeleteInvalidView = null;
  }
}
