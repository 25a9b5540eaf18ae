/*
 * Binds the city list screen's views to CityListActivity fields and routes clicks on the back bar,
 * the location name and the clear icon to its onViewClicked. The constructor finds each view by id
 * and keeps the three clickable views, and unbind reverses all of it. The constructor must run
 * before unbind, and unbind runs only once.
 */
package com.norretix.shyc.mainpage.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * detach their listeners after it has nulled the target's fields.
   */
  private View relBackView;

  private View tvLocationNameView;

  private View ivClearView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'rel_back' and method 'onViewClicked'");
    target.rel_back = Utils.castView(view, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    relBackView = view;
    // DebouncingOnClickListener ignores a click that follows too closely after one it has just
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_locationName, "field 'tv_locationName' and method 'onViewClicked'");
    target.tv_locationName = Utils.castView(view, R.id.tv_locationName, "field 'tv_locationName'", TextView.class);
    tvLocationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_CityName = Utils.findRequiredViewAsType(source, R.id.edit_CityName, "field 'edit_CityName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_locationDes = Utils.findRequiredViewAsType(source, R.id.tv_locationDes, "field 'tv_locationDes'", TextView.class);
    target.liner_locationDes = Utils.findRequiredViewAsType(source, R.id.liner_locationDes, "field 'liner_locationDes'", LinearLayout.class);
    target.tv_cityDes = Utils.findRequiredViewAsType(source, R.id.tv_cityDes, "field 'tv_cityDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_back = null;
    target.mRecyclerView = null;
    target.tv_locationName = null;
    target.edit_CityName = null;
    target.iv_clear = null;
    target.tv_locationDes = null;
    target.liner_locationDes = null;
    target.tv_cityDes = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    relBackView.setOnClickListener(null);
    relBackView = null;
    tvLocationNameView.setOnClickListener(null);
    tvLocationNameView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
