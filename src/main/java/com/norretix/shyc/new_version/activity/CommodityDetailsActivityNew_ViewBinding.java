/*
 * Binds the newer commodity details screen's views to fields of its activity and sends six
 * clickable views to the activity's single onClick method, as a ButterKnife Unbinder. The
 * constructor finds each view by resource id under a source view and writes it straight into the
 * activity's fields, so those fields must be reachable from this package and every id must exist
 * in the inflated layout. This object keeps its own reference to each clickable view so that
 * unbind can detach the listeners afterwards. unbind may run only once, and after it every bound
 * field of the activity is null.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.DragPointView;
import com.youth.banner.Banner;

public class CommodityDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and a later unbind uses that
   * null to detect a repeat call.
   */
  private CommodityDetailsActivityNew target;

  /**
   * The clickable views are kept only so unbind can remove their listeners, because by then the
   * activity's own fields for them have been cleared.
   */
  private View relBackView;

  private View tvAddCartView;

  private View tvBuyNowView;

  private View linerContactView;

  private View linerCartView;

  private View linerCollectionView;

  /**
   * Uses the activity window's decor view as the search root, so it must run after the content
   * view is set, or every required lookup fails.
   */
  @UiThread
  public CommodityDetailsActivityNew_ViewBinding(CommodityDetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for every id; a required lookup throws, naming the field, when the
   * id is missing or the view has another type, so a layout edit that drops or retypes a view
   * fails here at binding time.
   */
  @UiThread
  public CommodityDetailsActivityNew_ViewBinding(final CommodityDetailsActivityNew target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, the cast into the activity field, the copy
    // kept for unbind, and the listener it gets.
    View view;
    target.rel_titleContain = Utils.findRequiredViewAsType(source, R.id.rel_titleContain, "field 'rel_titleContain'", RelativeLayout.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_goodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tv_goodName'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_priceSection = Utils.findRequiredViewAsType(source, R.id.tv_priceSection, "field 'tv_priceSection'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.rel_bannerContain = Utils.findRequiredViewAsType(source, R.id.rel_bannerContain, "field 'rel_bannerContain'", RelativeLayout.class);
    target.iv_bannerBg = Utils.findRequiredViewAsType(source, R.id.iv_bannerBg, "field 'iv_bannerBg'", ImageView.class);
    // Clickable views are bound in two steps: a plain lookup whose message names both the field
    // and the onClick method, then a cast to the field's type.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'rel_back' and method 'onClick'");
    target.rel_back = Utils.castView(view, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    relBackView = view;
    // All six listeners call the same target.onClick, which has to tell the views apart by id; the
    // debouncing base class drops clicks that arrive before it re-enables itself on the next
    // main-loop pass, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_currentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'tv_currentNum'", TextView.class);
    target.detail_desc_layout = Utils.findRequiredViewAsType(source, R.id.detail_desc_layout, "field 'detail_desc_layout'", LinearLayout.class);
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
    target.sel_layout = Utils.findRequiredViewAsType(source, R.id.sel_layout, "field 'sel_layout'", LinearLayout.class);
    target.cart_num = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cart_num'", DragPointView.class);
    target.tv_bottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottomHint, "field 'tv_bottomHint'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.list_attr = Utils.findRequiredViewAsType(source, R.id.list_attr, "field 'list_attr'", RecyclerView.class);
  }

  /**
   * Releases the activity's views so that this object and the listeners stop referring to them; a
   * second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivityNew target = this.target;
    // A null target means unbind already ran; the local copy lets the fields be cleared after
    // this.target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, the clickable ones included, so the activity
    // must not read these fields after unbind.
    target.rel_titleContain = null;
    target.tv_titleName = null;
    target.tv_goodName = null;
    target.tv_des = null;
    target.tv_priceSection = null;
    target.banner = null;
    target.mScrollView = null;
    target.rel_bannerContain = null;
    target.iv_bannerBg = null;
    target.rel_back = null;
    target.tv_currentNum = null;
    target.detail_desc_layout = null;
    target.tv_addCart = null;
    target.tv_buyNow = null;
    target.liner_contact = null;
    target.liner_cart = null;
    target.liner_collection = null;
    target.iv_collection = null;
    target.tv_collection = null;
    target.sel_layout = null;
    target.cart_num = null;
    target.tv_bottomHint = null;
    target.timeLayout = null;
    target.tvSaleTime = null;
    target.list_attr = null;

    // Uses the views kept here because the activity fields are already null; each anonymous
    // listener holds the activity, so a listener left attached would keep the activity reachable
    // from its view.
    relBackView.setOnClickListener(null);
    relBackView = null;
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
  }
}
