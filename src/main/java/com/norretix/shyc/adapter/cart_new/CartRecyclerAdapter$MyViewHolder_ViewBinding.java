/*
 * Binds the holder of CartRecyclerAdapter to its date text, date checkbox and XListView, found by
 * id in the inflated row, and unbind clears all three fields.
 */
package com.norretix.shyc.adapter.cart_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.XListView;

public class CartRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartRecyclerAdapter.MyViewHolder target;

  @UiThread
  public CartRecyclerAdapter$MyViewHolder_ViewBinding(CartRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cbDate = Utils.findRequiredViewAsType(source, R.id.cb_date, "field 'cbDate'", CheckBox.class);
    // The list_view id must resolve to an XListView, or the lookup throws when the holder is
    // created.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartRecyclerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvDate = null;
    target.cbDate = null;
    target.listView = null;
  }
}
