/*
 * Attaches the views of a CartFragment's layout to that fragment's fields and sends clicks on four
 * of them to its onViewClicked handlers, then undoes all of it in unbind. The constructor finds
 * each required view in source by id and casts it where the field has a narrower type. For each
 * clickable view it also keeps the plain View in a private field, so that unbind can later remove
 * the listener. unbind may run only once: it clears target first, so a second call throws, and
 * then nulls every bound field and detaches the listeners.
 */
package com.norretix.shyc.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private CartFragment target;

  /**
   * These plain references exist only so that unbind can remove click listeners after the
   * fragment's typed fields have been nulled.
   */
  private View llDateView;
  private View btnSettleView;
  private View btnHangOutView;
  private View llNetErrorView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the quoted description
    // names the field in the error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    View view;
    // One lookup serves three uses: the cast field on the fragment, the click listener and the
    // saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBlank1 = Utils.findRequiredView(source, R.id.view_blank1, "field 'viewBlank1'");
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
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
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hang_out, "field 'btnHangOut' and method 'onViewClicked'");
    target.btnHangOut = Utils.castView(view, R.id.btn_hang_out, "field 'btnHangOut'", Button.class);
    btnHangOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onViewClicked'");
    target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    llNetErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three views, this one calls the no-argument onViewClicked overload, so
        // the handler does not receive the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // Reading target into a local before clearing the field lets the rest of unbind work on the
    // fragment after it has been marked unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llDate = null;
    target.viewBlank1 = null;
    target.expandableListView = null;
    target.swipeLayout = null;
    target.cbAll = null;
    target.tvTotalMoney = null;
    target.btnSettle = null;
    target.llBottom = null;
    target.btnHangOut = null;
    target.llDefault = null;
    target.tvCenter = null;
    target.llNetError = null;

    // Removing the listeners releases the anonymous listener objects, each of which holds the
    // fragment.
    llDateView.setOnClickListener(null);
    llDateView = null;
    btnSettleView.setOnClickListener(null);
    btnSettleView = null;
    btnHangOutView.setOnClickListener(null);
    btnHangOutView = null;
    llNetErrorView.setOnClickListener(null);
    llNetErrorView = null;
  }
}
