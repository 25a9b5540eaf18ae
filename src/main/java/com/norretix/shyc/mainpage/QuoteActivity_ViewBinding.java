/*
 * Connects QuoteActivity's view fields to the views inside a given root view, and sends clicks on
 * three of those views to the activity's onViewClicked. The constructor looks up each view by
 * resource id and assigns it to the matching activity field. It also keeps the three clickable
 * views in this object, so that unbind can later detach their listeners. unbind must run once,
 * after the constructor; it clears both the activity fields and the listeners.
 */
package com.norretix.shyc.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class QuoteActivity_ViewBinding implements Unbinder {
  private QuoteActivity target;

  /**
   * Kept so unbind can detach the listener set in the constructor. This field and the two below
   * are the only views that get click handling here.
   */
  private View imgBackClickView;
  private View tvBuyAnotherGoodsClickView;
  private View rlGoPayClickView;

  @UiThread
  public QuoteActivity_ViewBinding(QuoteActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that carries the description string when the id is
    // absent, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // All three clickable views share onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_another_goods, "field 'tvBuyAnotherGoods' and method 'onViewClicked'");
    target.tvBuyAnotherGoods = Utils.castView(view, R.id.tv_buy_another_goods, "field 'tvBuyAnotherGoods'", TextView.class);
    tvBuyAnotherGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartHasProductNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_has_product_num, "field 'tvCartHasProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay' and method 'onViewClicked'");
    target.rlGoPay = Utils.castView(view, R.id.rl_go_pay, "field 'rlGoPay'", RelativeLayout.class);
    rlGoPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteActivity target = this.target;
    // target was set to null on the first call, so a second call fails here and the cleanup below
    // runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCenter = null;
    target.recycler = null;
    target.tvBuyAnotherGoods = null;
    target.tvCartHasProductNum = null;
    target.rlGoPay = null;
    target.ll = null;
    target.swipeLayout = null;

    // Listeners are removed through the stored click views, because the activity fields pointing
    // at the same views were just set to null.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvBuyAnotherGoodsClickView.setOnClickListener(null);
    tvBuyAnotherGoodsClickView = null;
    rlGoPayClickView.setOnClickListener(null);
    rlGoPayClickView = null;
  }
}
