/*
 * Connects HelpCenterActivity's annotated fields and back-button handler to views found in its
 * layout, and disconnects them again. The constructor fills the target's fields and keeps the back
 * view so that unbind can remove its click listener. Unbind clears the target reference first, so
 * a second call fails.
 */
package com.norretix.shyc.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View imgBackView;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and serves both the imgBack field and the click handler. If
    // the view is missing, the lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's debouncing listener drops a click that follows too closely on an earlier one,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCenter = null;
    target.expandableListView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
