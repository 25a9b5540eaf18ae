/*
 * Connects CollectionsActivity's annotated view fields to the views in its layout and sends taps
 * on the back icon, the cart frame and the title row to the activity's onViewClicked. The
 * constructor must run after the layout is set, because each required lookup throws if its id is
 * missing. unbind nulls the fields and removes the three listeners, and it may be called only
 * once.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.DragPointView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectionsActivity_ViewBinding implements Unbinder {
  private CollectionsActivity target;

  /**
   * These three views are remembered only so unbind can detach their listeners; the other bindings
   * need no cleanup beyond nulling the activity's fields.
   */
  private View imgBackClickable;
  private View flCartClickable;
  private View linerTitleClickable;

  @UiThread
  public CollectionsActivity_ViewBinding(CollectionsActivity target) {
    // Binding against the decor view searches the whole window, so the ids may sit anywhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionsActivity_ViewBinding(final CollectionsActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickable = view;
    // All three listeners call the same onViewClicked, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'fl_cart' and method 'onViewClicked'");
    target.fl_cart = Utils.castView(view, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
    flCartClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", DragPointView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.liner_title, "field 'liner_title' and method 'onViewClicked'");
    target.liner_title = Utils.castView(view, R.id.liner_title, "field 'liner_title'", LinearLayout.class);
    linerTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
    target.rel_contain = Utils.findRequiredViewAsType(source, R.id.rel_contain, "field 'rel_contain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionsActivity target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_center = null;
    target.fl_cart = null;
    target.cartNum = null;
    target.swipe_layout = null;
    target.recycler_view = null;
    target.liner_title = null;
    target.rel_title = null;
    target.ll_no_product = null;
    target.rel_contain = null;

    // The anonymous listeners hold the activity through target, so they are detached here to stop
    // the views from keeping the activity reachable.
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    flCartClickable.setOnClickListener(null);
    flCartClickable = null;
    linerTitleClickable.setOnClickListener(null);
    linerTitleClickable = null;
  }
}
