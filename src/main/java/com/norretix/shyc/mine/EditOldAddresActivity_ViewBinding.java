/*
 * Connects EditOldAddresActivity's fields to its layout views and sends clicks on six views to the
 * activity's onClick: base_iv_back, base_tv_toolbar_right, addresArea, btn_newAddres, linAddres
 * and linLayout. The constructor sets thirteen activity fields and keeps each clickable view in
 * its own field here. unbind nulls the activity fields, detaches all six listeners and throws if
 * called again.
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

public class EditOldAddresActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private EditOldAddresActivity target;

  /**
   * Each of these six views holds a click listener. They are kept so unbind can remove the
   * listeners without going through the activity's fields, which it nulls first.
   */
  private View baseIvBackView;

  private View baseTvToolbarRightView;

  private View addresAreaView;

  private View btnNewAddresView;

  private View linAddresView;

  private View linLayoutView;

  @UiThread
  public EditOldAddresActivity_ViewBinding(EditOldAddresActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOldAddresActivity_ViewBinding(final EditOldAddresActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once, cast to the field's type,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    // Every listener forwards to the same onClick, so the activity tells the six sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right' and method 'onClick'");
    target.base_tv_toolbar_right = Utils.castView(view, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
    baseTvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    // Views used only as fields are found and cast in one step; a missing id or a wrong type
    // throws, naming the field.
    target.buyesName = Utils.findRequiredViewAsType(source, R.id.buyesName, "field 'buyesName'", EditText.class);
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", EditText.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", EditText.class);
    // addresArea is both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.addresArea, "field 'addresArea' and method 'onClick'");
    target.addresArea = Utils.castView(view, R.id.addresArea, "field 'addresArea'", TextView.class);
    addresAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailAddres = Utils.findRequiredViewAsType(source, R.id.detailAddres, "field 'detailAddres'", EditText.class);
    target.sc_settin_testxinlv = Utils.findRequiredViewAsType(source, R.id.sc_settin_testxinlv, "field 'sc_settin_testxinlv'", SwitchCompat.class);
    // btn_newAddres is cast to Button and also routes its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.btn_newAddres, "field 'btn_newAddres' and method 'onClick'");
    target.btn_newAddres = Utils.castView(view, R.id.btn_newAddres, "field 'btn_newAddres'", Button.class);
    btnNewAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linAddres is kept as a LinearLayout field and is clickable as well.
    view = Utils.findRequiredView(source, R.id.linAddres, "field 'linAddres' and method 'onClick'");
    target.linAddres = Utils.castView(view, R.id.linAddres, "field 'linAddres'", LinearLayout.class);
    linAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addreseBean = Utils.findRequiredViewAsType(source, R.id.addreseBean, "field 'addreseBean'", TextView.class);
    target.detailRoad = Utils.findRequiredViewAsType(source, R.id.detailRoad, "field 'detailRoad'", EditText.class);
    // linLayout has no activity field; only its listener is set and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.linLayout, "method 'onClick'");
    linLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOldAddresActivity target = this.target;
    // Reading target into a local first lets the field be nulled before the activity's views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_right = null;
    target.base_tv_toolbar_title = null;
    target.buyesName = null;
    target.consigneeName = null;
    target.consigneePhone = null;
    target.addresArea = null;
    target.detailAddres = null;
    target.sc_settin_testxinlv = null;
    target.btn_newAddres = null;
    target.linAddres = null;
    target.addreseBean = null;
    target.detailRoad = null;

    // Listeners are removed from the stored views so the clicks stop reaching the released
    // activity.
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
