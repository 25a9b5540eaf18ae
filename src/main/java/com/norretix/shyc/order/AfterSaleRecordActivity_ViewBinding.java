/*
 * Binds AfterSaleRecordActivity's views by id. The constructors look up the back arrow, title and
 * list under the given root, which defaults to the window's decor view, and assign them to the
 * activity's fields. Back-arrow clicks go through a debouncing listener to the activity's onClick.
 * unbind clears the fields and the listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.norretix.shyc.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.XListView;

public class AfterSaleRecordActivity_ViewBinding implements Unbinder {
  private AfterSaleRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View baseIvBackView;

  @UiThread
  public AfterSaleRecordActivity_ViewBinding(AfterSaleRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleRecordActivity_ViewBinding(final AfterSaleRecordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the given description if the id is missing from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_title = null;
    target.sonView = null;

    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
  }
}
