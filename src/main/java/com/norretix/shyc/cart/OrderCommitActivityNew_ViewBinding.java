/*
 * Attaches an OrderCommitActivityNew to the views under its window. The constructor looks up 50
 * ids, writes each view into its activity field, and hangs a forwarding click listener on 13 of
 * them, all of which also have a field. unbind reverses this once: it nulls all 50 fields, then
 * detaches and forgets the 13 listener views. The binding itself holds only the activity and those
 * listener views.
 */
package com.norretix.shyc.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.util.widget.MarqueeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the 50 @BindView fields of OrderCommitActivityNew,
 * and routes its 13 @OnClick ids to onViewClicked, which switches on the view id.
 * Written by hand in the form ButterKnife generates, as no annotation processor runs here.
 */
public class OrderCommitActivityNew_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null between construction and the first unbind.
   */
  private OrderCommitActivityNew target;

  /**
   * The thirteen views that receive listeners, kept so that unbind can clear them; each is the
   * same object as one of the activity's typed fields.
   */
  private View btnCommitView;
  private View btnNoAddressView;
  private View linerTimeView;
  private View linerPayWayView;
  private View ivSwitchView;
  private View imgBackView;
  private View llHasAddressView;
  private View couponYView;
  private View ivFreightHintView;
  private View llMoreView;
  private View llLessView;
  private View relFreightHintView;
  private View couponSelCloseView;

  @UiThread
  public OrderCommitActivityNew_ViewBinding(OrderCommitActivityNew target) {
    // Binds against the window decor view, so the layout from getLayoutId must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped id with an
   * IllegalStateException, which leaves the activity's later fields unset. The quoted string in
   * that message names the field and, for clickable ids, the method.
   */
  @UiThread
  public OrderCommitActivityNew_ViewBinding(final OrderCommitActivityNew target, View source) {
    this.target = target;

    View view;
    // Display-only lookups find and cast in one call and get no listener.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // Cast to SwipeMenuRecyclerView, so the layout must declare that class or a subclass at this
    // id, not a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // A clickable id takes two steps: find it as a View, cast it into the typed field, then keep
    // the untyped reference for the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener drops a second click that arrives before its reset is posted back
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view this listener sits on, so its id is the one looked up just above.
        target.onViewClicked(p0);
      }
    });
    // btnNoAddress and llHasAddress are separate clickable ids; each gets its own listener, and
    // both forward to the same method.
    view = Utils.findRequiredView(source, R.id.btn_no_address, "field 'btnNoAddress' and method 'onViewClicked'");
    target.btnNoAddress = Utils.castView(view, R.id.btn_no_address, "field 'btnNoAddress'", Button.class);
    btnNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // liner_time and liner_payWay keep their underscore field names while their listener holders
    // use camel case; unbind refers to each by its matching name.
    view = Utils.findRequiredView(source, R.id.liner_time, "field 'liner_time' and method 'onViewClicked'");
    target.liner_time = Utils.castView(view, R.id.liner_time, "field 'liner_time'", LinearLayout.class);
    linerTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_payWay, "field 'liner_payWay' and method 'onViewClicked'");
    target.liner_payWay = Utils.castView(view, R.id.liner_payWay, "field 'liner_payWay'", LinearLayout.class);
    linerPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onViewClicked'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of lookups does not change behaviour; it only decides which missing id is reported
    // first.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress' and method 'onViewClicked'");
    target.llHasAddress = Utils.castView(view, R.id.ll_has_address, "field 'llHasAddress'", LinearLayout.class);
    llHasAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next seven lookups are display fields only; couponSel gets no listener even though
    // couponY and couponSelClose do.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", TextView.class);
    target.tranPrice = Utils.findRequiredViewAsType(source, R.id.tranPrice, "field 'tranPrice'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.reduceMoney = Utils.findRequiredViewAsType(source, R.id.reduceMoney, "field 'reduceMoney'", TextView.class);
    target.couponSel = Utils.findRequiredViewAsType(source, R.id.coupon_sel, "field 'couponSel'", LinearLayout.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.couponPrice, "field 'couponPrice'", TextView.class);
    // couponY is a LinearLayout that takes clicks, while its count text, couponYNumber, is looked
    // up separately with no listener.
    view = Utils.findRequiredView(source, R.id.coupon_y, "field 'couponY' and method 'onViewClicked'");
    target.couponY = Utils.castView(view, R.id.coupon_y, "field 'couponY'", LinearLayout.class);
    couponYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponYNumber = Utils.findRequiredViewAsType(source, R.id.coupon_y_number, "field 'couponYNumber'", TextView.class);
    target.couponN = Utils.findRequiredViewAsType(source, R.id.coupon_n, "field 'couponN'", TextView.class);
    target.reduceTranPrice = Utils.findRequiredViewAsType(source, R.id.reduce_tran_price, "field 'reduceTranPrice'", TextView.class);
    target.totalCouponPrice = Utils.findRequiredViewAsType(source, R.id.total_couponPrice, "field 'totalCouponPrice'", TextView.class);
    target.tv_goodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tv_goodsNum'", TextView.class);
    target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tv_payMoney'", TextView.class);
    target.tv_expressTime = Utils.findRequiredViewAsType(source, R.id.tv_expressTime, "field 'tv_expressTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_payWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tv_payWay'", TextView.class);
    target.tv_payWayHint = Utils.findRequiredViewAsType(source, R.id.tv_payWayHint, "field 'tv_payWayHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // llMiddle and rel_point are containers with fields only.
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.rel_point = Utils.findRequiredViewAsType(source, R.id.rel_point, "field 'rel_point'", RelativeLayout.class);
    // iv_freightHint and rel_freightHint further down are two separate click sources; each gets
    // its own listener, and both forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_freightHint, "field 'iv_freightHint' and method 'onViewClicked'");
    target.iv_freightHint = Utils.castView(view, R.id.iv_freightHint, "field 'iv_freightHint'", ImageView.class);
    ivFreightHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The field name and the id differ: marqueeView is bound to R.id.tv_des, and the cast requires
    // that view to be a MarqueeView.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'marqueeView'", MarqueeView.class);
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
    // llMore and llLess each get their own listener, so both ids reach onViewClicked
    // independently.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_less, "field 'llLess' and method 'onViewClicked'");
    target.llLess = Utils.castView(view, R.id.ll_less, "field 'llLess'", LinearLayout.class);
    llLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four layout containers bound as fields only.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.bb_layout = Utils.findRequiredViewAsType(source, R.id.bb_layout, "field 'bb_layout'", LinearLayout.class);
    // Another field whose name differs from its id: couponState is the view at
    // R.id.ll_coupon_state.
    target.couponState = Utils.findRequiredViewAsType(source, R.id.ll_coupon_state, "field 'couponState'", LinearLayout.class);
    // Cast to RelativeLayout; a layout that changes this id to another container type fails the
    // cast at bind time.
    view = Utils.findRequiredView(source, R.id.rel_freightHint, "field 'rel_freightHint' and method 'onViewClicked'");
    target.rel_freightHint = Utils.castView(view, R.id.rel_freightHint, "field 'rel_freightHint'", RelativeLayout.class);
    relFreightHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // couponSelNumber is display-only, while couponSelClose below takes clicks.
    target.couponSelNumber = Utils.findRequiredViewAsType(source, R.id.coupon_sel_number, "field 'couponSelNumber'", TextView.class);
    // Cast to ImageView, so replacing it with another widget class in the layout throws when
    // binding.
    view = Utils.findRequiredView(source, R.id.coupon_sel_close, "field 'couponSelClose' and method 'onViewClicked'");
    target.couponSelClose = Utils.castView(view, R.id.coupon_sel_close, "field 'couponSelClose'", ImageView.class);
    couponSelCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five lookups are display fields; nothing after couponSelClose receives a
    // listener.
    target.tvTotalPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_total_price_bottom, "field 'tvTotalPriceBottom'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_deductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_deductionAmount, "field 'tv_deductionAmount'", TextView.class);
    target.llReduceTranPrice = Utils.findRequiredViewAsType(source, R.id.ll_reduce_tran_price, "field 'llReduceTranPrice'", LinearLayout.class);
    target.llCouponPrice = Utils.findRequiredViewAsType(source, R.id.ll_coupon_price, "field 'llCouponPrice'", LinearLayout.class);
  }

  /**
   * Afterwards all of the activity's bound view fields are null, so any code that still touches
   * them after unbind throws a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderCommitActivityNew target = this.target;
    // A repeated unbind throws here before any field is touched, so the nulling below happens at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // Fields are cleared in the order they were assigned, 50 in all; this list and the constructor
    // change together when a binding is added or removed.
    target.tvCenter = null;
    target.recyclerView = null;
    target.btnCommit = null;
    target.btnNoAddress = null;
    target.liner_time = null;
    target.liner_payWay = null;
    target.iv_switch = null;
    target.imgBack = null;
    target.llHasAddress = null;
    target.etComment = null;
    target.priceUnit = null;
    target.tranPrice = null;
    target.orderPrice = null;
    target.reduceMoney = null;
    target.couponSel = null;
    target.couponPrice = null;
    target.couponY = null;
    target.couponYNumber = null;
    target.couponN = null;
    target.reduceTranPrice = null;
    target.totalCouponPrice = null;
    target.tv_goodsNum = null;
    target.tv_payMoney = null;
    target.tv_expressTime = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tv_payWay = null;
    target.tv_payWayHint = null;
    target.tvName = null;
    target.tvNumber = null;
    target.llMiddle = null;
    target.rel_point = null;
    target.iv_freightHint = null;
    target.tvDate = null;
    target.marqueeView = null;
    target.llMarquee = null;
    target.llMore = null;
    target.llLess = null;
    target.llBottom = null;
    target.llContainer = null;
    target.bb_layout = null;
    target.couponState = null;
    target.rel_freightHint = null;
    target.couponSelNumber = null;
    target.couponSelClose = null;
    target.tvTotalPriceBottom = null;
    target.tv_gold = null;
    target.tv_deductionAmount = null;
    target.llReduceTranPrice = null;
    target.llCouponPrice = null;

    // Listeners are detached after the fields. Each anonymous listener holds the final target, so
    // removing it ends the views' reference to the activity through this binding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnNoAddressView.setOnClickListener(null);
    btnNoAddressView = null;
    linerTimeView.setOnClickListener(null);
    linerTimeView = null;
    linerPayWayView.setOnClickListener(null);
    linerPayWayView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llHasAddressView.setOnClickListener(null);
    llHasAddressView = null;
    couponYView.setOnClickListener(null);
    couponYView = null;
    ivFreightHintView.setOnClickListener(null);
    ivFreightHintView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llLessView.setOnClickListener(null);
    llLessView = null;
    relFreightHintView.setOnClickListener(null);
    relFreightHintView = null;
    // The last of the 13; after it the binding holds neither the activity nor any view.
    couponSelCloseView.setOnClickListener(null);
    couponSelCloseView = null;
  }
}
