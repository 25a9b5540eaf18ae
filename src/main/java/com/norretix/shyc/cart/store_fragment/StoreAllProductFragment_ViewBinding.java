/*
 * Butter Knife binding for StoreAllProductFragment. The constructor finds each required view by id
 * in source, casts it and assigns it to the fragment, and wires both clickable views to
 * onViewClicked. unbind clears those fields and detaches the two click listeners. It may run only
 * once, because it sets target to null and a second call throws.
 */
package com.norretix.shyc.cart.store_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.LoadMoreListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class StoreAllProductFragment_ViewBinding implements Unbinder {
  private StoreAllProductFragment target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View tvBuyAnotherGoodsView;

  private View rlGoPayView;

  @UiThread
  public StoreAllProductFragment_ViewBinding(final StoreAllProductFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LoadMoreListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.rlNoProduct = Utils.findRequiredViewAsType(source, R.id.rl_no_product, "field 'rlNoProduct'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_another_goods, "field 'tvBuyAnotherGoods' and method 'onViewClicked'");
    target.tvBuyAnotherGoods = Utils.castView(view, R.id.tv_buy_another_goods, "field 'tvBuyAnotherGoods'", TextView.class);
    tvBuyAnotherGoodsView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so one tap cannot start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartHasProductNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_has_product_num, "field 'tvCartHasProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay' and method 'onViewClicked'");
    target.rlGoPay = Utils.castView(view, R.id.rl_go_pay, "field 'rlGoPay'", RelativeLayout.class);
    rlGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAllProductFragment target = this.target;
    // A second unbind finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.recyclerView = null;
    target.rlNoProduct = null;
    target.tvBuyAnotherGoods = null;
    target.tvCartHasProductNum = null;
    target.rlGoPay = null;
    target.ll = null;

    // Listeners are removed so the views no longer call into the fragment once it is unbound.
    tvBuyAnotherGoodsView.setOnClickListener(null);
    tvBuyAnotherGoodsView = null;
    rlGoPayView.setOnClickListener(null);
    rlGoPayView = null;
  }
}
