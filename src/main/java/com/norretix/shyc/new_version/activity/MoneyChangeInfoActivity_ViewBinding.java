/*
 * Looks up the fifteen views that MoneyChangeInfoActivity uses, by id, and stores them into its
 * fields on construction; unbind nulls the same fields and the stored target. No listeners are
 * attached here, since the activity wires tv11's click itself in initView.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class MoneyChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it both as the object to clear and as the guard against a
   * second call.
   */
  private MoneyChangeInfoActivity target;

  @UiThread
  public MoneyChangeInfoActivity_ViewBinding(MoneyChangeInfoActivity target) {
    // Searches the whole window hierarchy, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyChangeInfoActivity_ViewBinding(MoneyChangeInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the named type, so a layout
    // change that drops or retypes one of these views fails here at bind time rather than later in
    // update.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv8Layout = Utils.findRequiredViewAsType(source, R.id.tv8_layout, "field 'tv8Layout'", LinearLayout.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv10Layout = Utils.findRequiredViewAsType(source, R.id.tv10_layout, "field 'tv10Layout'", LinearLayout.class);
    target.tv11Layout = Utils.findRequiredViewAsType(source, R.id.tv11_layout, "field 'tv11Layout'", LinearLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyChangeInfoActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv8Layout = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv10Layout = null;
    target.tv11Layout = null;
    target.tv11 = null;
    target.tv12 = null;
  }
}
