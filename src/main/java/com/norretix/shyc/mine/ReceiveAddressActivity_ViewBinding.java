/*
 * Binds and releases the same seven layout views for ReceiveAddressActivity, using the same ids
 * and field names as the binding for the New variant. Construction requires the inflated layout,
 * and unbind is single-use.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ReceiveAddressActivity_ViewBinding implements Unbinder {
  private ReceiveAddressActivity target;

  @UiThread
  public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. A missing or mistyped view throws with the field
    // name in the message.
    target.base_iv_back = Utils.findRequiredViewAsType(source, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    target.base_tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.btn_newAddres = Utils.findRequiredViewAsType(source, R.id.btn_newAddres, "field 'btn_newAddres'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_address = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
  }

  /**
   * Clearing this.target before the fields makes the null check reject a repeated unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceiveAddressActivity target = this.target;
    // This check turns a second unbind into an explicit error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_right = null;
    target.base_tv_toolbar_title = null;
    target.btn_newAddres = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ll_no_address = null;
  }
}
