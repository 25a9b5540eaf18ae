/*
 * Finds the address-editing activity's views by resource id and assigns them to its fields. It
 * also sends clicks from six views to the activity's single onClick method: back, toolbar right,
 * area, btn_newAddres, linAddres and linLayout. Every lookup is required, so the activity's layout
 * must be set before the constructor runs. unbind then clears every field it set and detaches
 * every listener it attached, and it works only once per binding.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class EditNewAddresActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to reject a repeat call.
   */
  private EditNewAddresActivity target;

  /**
   * These view references are held apart from the activity's fields so unbind can still detach
   * listeners after it has nulled those fields.
   */
  private View baseIvBackView;

  private View baseTvToolbarRightView;

  private View addresAreaView;

  private View btnNewAddresView;

  private View linAddresView;

  private View linLayoutView;

  @UiThread
  public EditNewAddresActivity_ViewBinding(EditNewAddresActivity target) {
    // Searches from the window's decor view, which covers the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNewAddresActivity_ViewBinding(final EditNewAddresActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the raw View is found first, then cast for the field. The uncast View
    // gets the listener, so the click target and the field are the same object.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar's right-hand text is both stored and clickable, unlike the title bound just
    // below it.
    view = Utils.findRequiredView(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right' and method 'onClick'");
    target.base_tv_toolbar_right = Utils.castView(view, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
    baseTvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one step.
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.buyesName = Utils.findRequiredViewAsType(source, R.id.buyesName, "field 'buyesName'", EditText.class);
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", EditText.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", EditText.class);
    target.detailRoad = Utils.findRequiredViewAsType(source, R.id.detailRoad, "field 'detailRoad'", EditText.class);
    // The area text is clickable as well as readable, so it is kept both as a field and in
    // addresAreaView.
    view = Utils.findRequiredView(source, R.id.addresArea, "field 'addresArea' and method 'onClick'");
    target.addresArea = Utils.castView(view, R.id.addresArea, "field 'addresArea'", TextView.class);
    addresAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the six views calls this same method, so onClick must branch on v's id.
        target.onClick(v);
      }
    });
    target.detailAddres = Utils.findRequiredViewAsType(source, R.id.detailAddres, "field 'detailAddres'", EditText.class);
    target.sc_settin_testxinlv = Utils.findRequiredViewAsType(source, R.id.sc_settin_testxinlv, "field 'sc_settin_testxinlv'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_newAddres, "field 'btn_newAddres' and method 'onClick'");
    target.btn_newAddres = Utils.castView(view, R.id.btn_newAddres, "field 'btn_newAddres'", Button.class);
    btnNewAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAddres, "field 'linAddres' and method 'onClick'");
    target.linAddres = Utils.castView(view, R.id.linAddres, "field 'linAddres'", LinearLayout.class);
    linAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addreseBean = Utils.findRequiredViewAsType(source, R.id.addreseBean, "field 'addreseBean'", TextView.class);
    // The field name differs from the resource id here. The description string uses the field
    // name, so an error message names factoryAddress.
    target.factoryAddress = Utils.findRequiredViewAsType(source, R.id.factoryAddres, "field 'factoryAddress'", TextView.class);
    // Only a click source: the activity has no field for linLayout, so linLayoutView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.linLayout, "method 'onClick'");
    linLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNewAddresActivity target = this.target;
    // Reading target into a local before nulling this.target lets the field clearing below still
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_right = null;
    target.base_tv_toolbar_title = null;
    target.buyesName = null;
    target.consigneeName = null;
    target.consigneePhone = null;
    target.detailRoad = null;
    target.addresArea = null;
    target.detailAddres = null;
    target.sc_settin_testxinlv = null;
    target.btn_newAddres = null;
    target.linAddres = null;
    target.addreseBean = null;
    target.factoryAddress = null;

    // Removing each listener drops the anonymous class's reference to the activity. Views that
    // outlive the activity then do not keep it reachable.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    baseTvToolbarRightView.setOnClickListener(null);
    baseTvToolbarRightView = null;
    addresAreaView.setOnClickListener(null);
    addresAreaView = null;
    btnNewAddresView.setOnClickListener(null);
    btnNewAddresView = null;
    linAddresView.setOnClickListener(null);
    linAddresView = null;
    linLayoutView.setOnClickListener(null);
    linLayoutView = null;
  }
}
