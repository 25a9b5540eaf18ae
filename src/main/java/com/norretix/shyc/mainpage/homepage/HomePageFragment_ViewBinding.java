/*
 * Looks up the HomePageFragment's views under a given root view, stores each one in the matching
 * fragment field, and sends clicks on rel_help, ll_search and liner_location to the fragment's
 * onViewClicked. The constructor does all lookups and listener wiring up front, and keeps the
 * three clickable views in this object. unbind later clears the fragment's fields and detaches
 * those three listeners. unbind works once only: it nulls target, and a second call throws
 * IllegalStateException.
 */
package com.norretix.shyc.mainpage.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.norretix.shyc.layout.SlideScrollView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private HomePageFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; each listener
   * captures the fragment, so a view that outlives it would otherwise keep it reachable.
   */
  private View relHelpClick;
  private View llSearchClick;
  private View linerLocationClick;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted description is only used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // Clickable views are fetched once and then cast, so the same View instance fills the field
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.rel_help, "field 'rel_help' and method 'onViewClicked'");
    target.rel_help = Utils.castView(view, R.id.rel_help, "field 'rel_help'", RelativeLayout.class);
    relHelpClick = view;
    // ButterKnife's debouncing listener ignores a second click arriving before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler; the fragment must tell them apart by the
        // passed view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name recyChannel and the id recy_classify differ; renaming either needs this line
    // changed too.
    target.recyChannel = Utils.findRequiredViewAsType(source, R.id.recy_classify, "field 'recyChannel'", SwipeMenuRecyclerView.class);
    target.tv_locationName = Utils.findRequiredViewAsType(source, R.id.tv_locationName, "field 'tv_locationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liner_location, "field 'liner_location' and method 'onViewClicked'");
    target.liner_location = Utils.castView(view, R.id.liner_location, "field 'liner_location'", LinearLayout.class);
    linerLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_bannerBg = Utils.findRequiredViewAsType(source, R.id.iv_bannerBg, "field 'iv_bannerBg'", ImageView.class);
    target.recycler_bargains = Utils.findRequiredViewAsType(source, R.id.recycler_bargains, "field 'recycler_bargains'", RecyclerView.class);
    target.recycler_store = Utils.findRequiredViewAsType(source, R.id.recycler_store, "field 'recycler_store'", RecyclerView.class);
    target.tv_marquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tv_marquee'", TextView.class);
    target.homeTopBg = Utils.findRequiredViewAsType(source, R.id.home_top_bg, "field 'homeTopBg'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SlideScrollView.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rel_help = null;
    target.ll_search = null;
    target.recyChannel = null;
    target.tv_locationName = null;
    target.liner_location = null;
    target.swipeRefreshLayout = null;
    target.iv_bannerBg = null;
    target.recycler_bargains = null;
    target.recycler_store = null;
    target.tv_marquee = null;
    target.homeTopBg = null;
    target.scrollView = null;
    target.web_layout = null;

    // Listeners are removed only after the fields are nulled; this object's own references are
    // dropped as well.
    relHelpClick.setOnClickListener(null);
    relHelpClick = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    linerLocationClick.setOnClickListener(null);
    linerLocationClick = null;
  }
}
