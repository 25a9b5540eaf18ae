/*
 * Connects a CartFragmentNew to the views found under a given root. The constructor looks up each
 * id, stores the view in the fragment's field and attaches a click listener that forwards to
 * onViewClicked. unbind later nulls those fields and detaches the listeners. The binding holds the
 * fragment in target until unbind runs, and unbind may run only once.
 */
package com.norretix.shyc.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

/**
 * Binds the 12 @BindView fields of CartFragmentNew,
 * and routes its 6 @OnClick ids to onViewClicked, which switches on the view id.
 * Written by hand in the form ButterKnife generates, as no annotation processor runs here.
 */
public class CartFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the flag that tells a first call
   * from a repeated one.
   */
  private CartFragmentNew target;

  /**
   * These six keep the clickable views only so that unbind can detach their listeners; they are
   * separate from the fragment's typed fields, which unbind nulls first.
   */
  private View btnHangOutView;
  private View imgBackView;
  private View tvCenterView;
  private View btnSettleView;
  private View cbAllView;
  private View llNetErrorView;

  /**
   * Only this two-argument form exists, so the caller chooses the root that is searched. Every
   * lookup is required: a missing id or a view of the wrong class throws an IllegalStateException
   * whose message includes the quoted description string.
   */
  @UiThread
  public CartFragmentNew_ViewBinding(final CartFragmentNew target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A clickable view is first found as a plain View, so the same reference can be cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_hang_out, "field 'btnHangOut' and method 'onViewClicked'");
    target.btnHangOut = Utils.castView(view, R.id.btn_hang_out, "field 'btnHangOut'", TextView.class);
    btnHangOutView = view;
    // The debouncing listener drops a second click that arrives before its reset is posted back
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view this listener sits on, so onViewClicked can tell the six click sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'onViewClicked'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", Button.class);
    btnSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onViewClicked'");
    target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    llNetErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no listener; unbind clears it along with the other eleven fields.
    target.tv_reduceMoney = Utils.findRequiredViewAsType(source, R.id.tv_reduceMoney, "field 'tv_reduceMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragmentNew target = this.target;
    // A second unbind fails here instead of dereferencing the view holders that the first call
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops the references this binding put there while the
    // fragment object itself lives on.
    target.recyclerView = null;
    target.btnHangOut = null;
    target.imgBack = null;
    target.tvCenter = null;
    target.tvTotalMoney = null;
    target.btnSettle = null;
    target.llDefault = null;
    target.swipeLayout = null;
    target.llBottom = null;
    target.cbAll = null;
    target.llNetError = null;
    target.tv_reduceMoney = null;

    // Each anonymous listener captured the final target parameter, so removing it from its view
    // drops the views' hold on the fragment through this binding.
    btnHangOutView.setOnClickListener(null);
    btnHangOutView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    btnSettleView.setOnClickListener(null);
    btnSettleView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    llNetErrorView.setOnClickListener(null);
    llNetErrorView = null;
  }
}
