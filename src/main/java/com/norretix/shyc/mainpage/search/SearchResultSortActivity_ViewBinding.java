/*
 * Connects an activity's view fields and its click handler to the views of its layout. The
 * constructor looks up each id under the source view, casts it, and stores it on the target. For
 * clickable ids it also keeps the view in a private field and installs a debouncing listener that
 * calls onViewClicked. unbind reverses this, nulling each target field and detaching every
 * listener, and can run only once. A missing or wrongly typed view makes the constructor throw,
 * naming the field in the message.
 */
package com.norretix.shyc.mainpage.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the 25 @BindView fields of SearchResultSortActivity,
 * and routes its 12 @OnClick ids to onViewClicked, which switches on the view id.
 * Written by hand in the form ButterKnife generates, as no annotation processor runs here.
 */
public class SearchResultSortActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SearchResultSortActivity target;

  /**
   * Each View field keeps one clickable view, so unbind can still remove its listener after the
   * target's fields are cleared.
   */
  private View imgBackView;
  private View tvBuyAnotherGoodsView;
  private View ll3View;
  private View ll4View;
  private View rlGoPayView;
  private View tv1View;
  private View tv2View;
  private View llDateView;
  private View llShit1View;
  private View llShit2View;
  private View tvBeforeView;
  private View tvNextView;

  @UiThread
  public SearchResultSortActivity_ViewBinding(SearchResultSortActivity target) {
    // Binds against the window decor view, so the layout from getLayoutId must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order below. The first missing view stops binding with an exception,
   * leaving the fields bound before it set on the target.
   */
  @UiThread
  public SearchResultSortActivity_ViewBinding(final SearchResultSortActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the type against ImageView. It returns the same object that is kept in
    // imgBackView below.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before its reset is posted back
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, the same object as the matching private field.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_another_goods, "field 'tvBuyAnotherGoods' and method 'onViewClicked'");
    target.tvBuyAnotherGoods = Utils.castView(view, R.id.tv_buy_another_goods, "field 'tvBuyAnotherGoods'", TextView.class);
    tvBuyAnotherGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and need no private field.
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is typed as SwipeMenuRecyclerView, so the layout must use that class or a subclass
    // for this id, or the cast here fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay' and method 'onViewClicked'");
    // Cast to LinearLayout, so the layout must use a LinearLayout or subclass for this id.
    target.rlGoPay = Utils.castView(view, R.id.rl_go_pay, "field 'rlGoPay'", LinearLayout.class);
    rlGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartHasProductNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_has_product_num, "field 'tvCartHasProductNum'", TextView.class);
    // tv1 and tv2 take clicks; tv3 below is only bound.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // No type check: the field takes any View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shit1, "field 'llShit1' and method 'onViewClicked'");
    target.llShit1 = Utils.castView(view, R.id.ll_shit1, "field 'llShit1'", LinearLayout.class);
    llShit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shit2, "field 'llShit2' and method 'onViewClicked'");
    target.llShit2 = Utils.castView(view, R.id.ll_shit2, "field 'llShit2'", LinearLayout.class);
    llShit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound for the activity to use directly; none gets a click listener.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tvBefore and tvNext route to onViewClicked like every other clickable id.
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
    target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
    tvBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // Copied into a local before the field is cleared, so the rest of the method still reaches the
    // activity.
    SearchResultSortActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views, in the order they were bound.
    target.imgBack = null;
    target.tvBuyAnotherGoods = null;
    target.img3 = null;
    target.tvCenter = null;
    target.ll3 = null;
    target.img4 = null;
    target.tv4 = null;
    target.ll4 = null;
    target.recyclerView = null;
    target.rlGoPay = null;
    target.tvCartHasProductNum = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.llStandard = null;
    target.ll = null;
    target.view = null;
    target.llDate = null;
    target.llShit1 = null;
    target.llShit2 = null;
    target.swipe_layout = null;
    target.ll_no_product = null;
    target.tvDate = null;
    target.tvBefore = null;
    target.tvNext = null;

    // Detaching the listeners stops a late click from calling onViewClicked on an activity whose
    // fields are now null. Each View field is then cleared, so this binding no longer holds the
    // views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBuyAnotherGoodsView.setOnClickListener(null);
    tvBuyAnotherGoodsView = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    rlGoPayView.setOnClickListener(null);
    rlGoPayView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llShit1View.setOnClickListener(null);
    llShit1View = null;
    llShit2View.setOnClickListener(null);
    llShit2View = null;
    tvBeforeView.setOnClickListener(null);
    tvBeforeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
