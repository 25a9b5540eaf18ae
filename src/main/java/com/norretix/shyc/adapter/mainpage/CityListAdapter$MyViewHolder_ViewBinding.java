/*
 * Wires the city-name TextView into a CityListAdapter.MyViewHolder and clears it again on unbind.
 */
package com.norretix.shyc.adapter.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CityListAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  private CityListAdapter.MyViewHolder target;
  
  @UiThread
  public CityListAdapter$MyViewHolder_ViewBinding(CityListAdapter.MyViewHolder target, View source)
  {
    this.target = target;
    // Throws an exception naming the field if no view has the tv_cityName id or that view is not a
    // TextView.
    target.tv_cityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tv_cityName'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    CityListAdapter.MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind throws instead of clearing twice.
    this.target = null;
    target.tv_cityName = null;
  }
}
