/*
 * Binds the original commodity details screen's views to its activity's fields and sends eight
 * clickable views, including the attribute selector and the address row, to the activity's single
 * onClick method, as a ButterKnife Unbinder. The constructor searches one root view for each
 * resource id, assigns the typed result directly to an activity field, and keeps every clickable
 * view in its own field. unbind undoes both kinds of binding and may be called only once. Unlike
 * the newer screen's binding, this one expects a plain ScrollView, a JsWebView for the detail
 * body, a discount RecyclerView and address views in the layout.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.mainpage.js_webview.JsWebView;
import com.youth.banner.Banner;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CommodityDetailsActivity target;

  /**
   * These eight fields are kept only so unbind can detach the click listeners without going
   * through the activity's fields, which it clears first.
   */
  private View relBackView;

  private View linerSelectAttrView;

  private View tvAddCartView;

  private View tvBuyNowView;

  private View linerContactView;

  private View linerCartView;

  private View linerCollectionView;

  private View relAddressContainView;

  /**
   * Uses the decor view of the activity's window as the search root, so the content view must
   * already be set or the required lookups throw.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field when the id is missing from source
   * or the view has a different class; for example, if the layout held a NestedScrollView under
   * mScrollView, the ScrollView cast here would fail.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    // Reused for each of the eight clickable views: lookup, cast into the activity field, copy
    // kept for unbind, then the listener.
    View view;
    target.rel_titleContain = Utils.findRequiredViewAsType(source, R.id.rel_titleContain, "field 'rel_titleContain'", RelativeLayout.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_goodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tv_goodName'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_priceSection = Utils.findRequiredViewAsType(source, R.id.tv_priceSection, "field 'tv_priceSection'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The declared type must match the layout exactly, since the field is typed as ScrollView here
    // while the newer screen's binding expects a NestedScrollView for the same id.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.rel_bannerContain = Utils.findRequiredViewAsType(source, R.id.rel_bannerContain, "field 'rel_bannerContain'", RelativeLayout.class);
    target.iv_bannerBg = Utils.findRequiredViewAsType(source, R.id.iv_bannerBg, "field 'iv_bannerBg'", ImageView.class);
    // The message names both the field and onClick, so a failure shows whether the view was needed
    // as a field, as a click source, or both.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'rel_back' and method 'onClick'");
    target.rel_back = Utils.castView(view, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    relBackView = view;
    // Every listener calls the same target.onClick, so the activity must tell these eight views
    // apart by id; the debouncing base class drops clicks that arrive before it re-enables itself
    // on the next main-loop pass, so a double tap on add-to-cart or buy-now is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_currentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'tv_currentNum'", TextView.class);
    // The detail body is a JsWebView stored in a field named like an image; the typed lookup fails
    // unless the view in the layout is that class.
    target.iv_publicDetail = Utils.findRequiredViewAsType(source, R.id.iv_publicDetail, "field 'iv_publicDetail'", JsWebView.class);
    target.recycler_discount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'recycler_discount'", RecyclerView.class);
    target.tv_commodityAttr = Utils.findRequiredViewAsType(source, R.id.tv_commodityAttr, "field 'tv_commodityAttr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liner_selectAttr, "field 'liner_selectAttr' and method 'onClick'");
    target.liner_selectAttr = Utils.castView(view, R.id.liner_selectAttr, "field 'liner_selectAttr'", LinearLayout.class);
    linerSelectAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCart, "field 'tv_addCart' and method 'onClick'");
    target.tv_addCart = Utils.castView(view, R.id.tv_addCart, "field 'tv_addCart'", TextView.class);
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyNow, "field 'tv_buyNow' and method 'onClick'");
    target.tv_buyNow = Utils.castView(view, R.id.tv_buyNow, "field 'tv_buyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_contact, "field 'liner_contact' and method 'onClick'");
    target.liner_contact = Utils.castView(view, R.id.liner_contact, "field 'liner_contact'", LinearLayout.class);
    linerContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_cart, "field 'liner_cart' and method 'onClick'");
    target.liner_cart = Utils.castView(view, R.id.liner_cart, "field 'liner_cart'", LinearLayout.class);
    linerCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_collection, "field 'liner_collection' and method 'onClick'");
    target.liner_collection = Utils.castView(view, R.id.liner_collection, "field 'liner_collection'", LinearLayout.class);
    linerCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // The address row is both a field and a click source, so it goes through the same two-step
    // lookup and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rel_addressContain, "field 'rel_addressContain' and method 'onClick'");
    target.rel_addressContain = Utils.castView(view, R.id.rel_addressContain, "field 'rel_addressContain'", RelativeLayout.class);
    relAddressContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cart_num = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cart_num'", DragPointView.class);
    target.tv_bottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottomHint, "field 'tv_bottomHint'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
  }

  /**
   * Tears down in the opposite direction from the constructor: it clears the activity's fields,
   * then removes listeners through the kept views; calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A null target means bindings were already cleared; copying it to a local first lets the
    // fields be nulled after this.target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, including the clickable ones, so the activity
    // must not use them after unbind.
    target.rel_titleContain = null;
    target.tv_titleName = null;
    target.tv_goodName = null;
    target.tv_des = null;
    target.tv_priceSection = null;
    target.tv_address = null;
    target.banner = null;
    target.mScrollView = null;
    target.rel_bannerContain = null;
    target.iv_bannerBg = null;
    target.rel_back = null;
    target.tv_currentNum = null;
    target.iv_publicDetail = null;
    target.recycler_discount = null;
    target.tv_commodityAttr = null;
    target.liner_selectAttr = null;
    target.tv_addCart = null;
    target.tv_buyNow = null;
    target.liner_contact = null;
    target.liner_cart = null;
    target.liner_collection = null;
    target.iv_collection = null;
    target.tv_collection = null;
    target.tv_hint = null;
    target.rel_addressContain = null;
    target.cart_num = null;
    target.tv_bottomHint = null;
    target.timeLayout = null;
    target.tvSaleTime = null;

    // The listeners hold the activity, so each is set to null on its kept view so that a view
    // outliving the screen does not keep the activity reachable.
    relBackView.setOnClickListener(null);
    relBackView = null;
    linerSelectAttrView.setOnClickListener(null);
    linerSelectAttrView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    linerContactView.setOnClickListener(null);
    linerContactView = null;
    linerCartView.setOnClickListener(null);
    linerCartView = null;
    linerCollectionView.setOnClickListener(null);
    linerCollectionView = null;
    relAddressContainView.setOnClickListener(null);
    relAddressContainView = null;
  }
}
