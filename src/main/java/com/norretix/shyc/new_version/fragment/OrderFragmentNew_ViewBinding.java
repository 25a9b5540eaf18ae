/*
 * Looks up the tab layout, the pager and the title text in the root view and stores them in an
 * OrderFragmentNew's fields, and unbind sets them back to null. No click listeners are attached
 * here, so those fields and the reference to the target are all that unbind has to clear.
 */
package com.norretix.shyc.new_version.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class OrderFragmentNew_ViewBinding implements Unbinder {
  private OrderFragmentNew target;

  @UiThread
  public OrderFragmentNew_ViewBinding(OrderFragmentNew target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentNew target = this.target;
    // A second call to unbind throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvCenter = null;
  }
}
