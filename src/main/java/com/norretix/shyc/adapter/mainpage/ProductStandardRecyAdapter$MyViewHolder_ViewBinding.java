/*
 * Looks up the five child views of a product-standard row, assigns them to a
 * ProductStandardRecyAdapter.MyViewHolder, and sets them back to null on unbind.
 */
package com.norretix.shyc.adapter.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ProductStandardRecyAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  private ProductStandardRecyAdapter.MyViewHolder target;
  
  @UiThread
  public ProductStandardRecyAdapter$MyViewHolder_ViewBinding(ProductStandardRecyAdapter.MyViewHolder target, View source)
  {
    this.target = target;
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so a holder is never left with a missing view after construction.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProducterNum = Utils.findRequiredViewAsType(source, R.id.tv_producter_num, "field 'tvProducterNum'", TextView.class);
    target.llGoAnotherPrice = Utils.findRequiredViewAsType(source, R.id.ll_go_another_price, "field 'llGoAnotherPrice'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Reading and clearing target before the fields means a repeated unbind throws "Bindings
    // already cleared."
    ProductStandardRecyAdapter.MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tv = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvProducterNum = null;
    target.llGoAnotherPrice = null;
  }
}
