/*
 * Connects FillInUserInfoActivityNew to its layout. The two-argument constructor looks up each
 * required id under source and casts it into the activity's field. For each clickable id it
 * installs a debounced listener that forwards the view to the activity's onClick. Each clickable
 * view is also kept in a private field of this binder, so unbind can detach its listener. unbind
 * works once: it nulls the activity's fields, removes the listeners and drops its own references.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

/**
 * Binds the 27 @BindView fields of FillInUserInfoActivityNew,
 * and routes its 12 @OnClick ids to onClick, which switches on the view id.
 * Written by hand in the form ButterKnife generates, as no annotation processor runs here.
 */
public class FillInUserInfoActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which is how a
   * second unbind is detected.
   */
  private FillInUserInfoActivityNew target;

  /**
   * These views are kept here rather than read back from the activity for two reasons. Several of
   * them (nex, btn_reg, btn_jump, linLayout, img_1 to img_4, btn_start) have no activity field.
   * Also, unbind nulls the activity's fields before it removes the listeners.
   */
  private View baseIvBackView;
  private View linLayoutShopView;
  private View getCodeView;
  private View nexView;
  private View btnRegView;
  private View btnJumpView;
  private View linLayoutView;
  private View img1View;
  private View img2View;
  private View img3View;
  private View img4View;
  private View btnStartView;

  @UiThread
  public FillInUserInfoActivityNew_ViewBinding(FillInUserInfoActivityNew target) {
    // Binds against the window decor view, so the layout from getLayoutId must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source with the cast type. A missing id or a wrong widget
   * class makes Utils throw with the description string, binding stops there, and the fields
   * assigned before it stay set.
   */
  @UiThread
  public FillInUserInfoActivityNew_ViewBinding(final FillInUserInfoActivityNew target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The string is the description Utils puts
    // in its error when the id is absent.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    // The debouncing listener drops a second click that arrives before its reset is posted back
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    // view1 and view2 are bound as plain View, so findRequiredView is used with no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // linLayout_shop gets both a field and a listener, in the same pattern as base_iv_back above.
    view = Utils.findRequiredView(source, R.id.linLayout_shop, "field 'linLayout_shop' and method 'onClick'");
    target.linLayout_shop = Utils.castView(view, R.id.linLayout_shop, "field 'linLayout_shop'", LinearLayout.class);
    linLayoutShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_number_2 = Utils.findRequiredViewAsType(source, R.id.tv_number_2, "field 'tv_number_2'", TextView.class);
    target.tv_number_3 = Utils.findRequiredViewAsType(source, R.id.tv_number_3, "field 'tv_number_3'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tv_title_3'", TextView.class);
    // get_code is bound as a TextView that is also clickable. The cast and the listener share the
    // one found view.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    // These fields mix EditText and TextView, with tv5 and tv13 bound as TextView. Each cast type
    // must match the widget the layout declares for that id, or castView throws.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", EditText.class);
    target.tv2_1 = Utils.findRequiredViewAsType(source, R.id.tv2_1, "field 'tv2_1'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", EditText.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", EditText.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", EditText.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", EditText.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", EditText.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", EditText.class);
    // From here on the ids are click-only: the description names just the method, the view goes
    // only into this binder's field, and the activity gets no reference to it.
    view = Utils.findRequiredView(source, R.id.nex, "method 'onClick'");
    nexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'onClick'");
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onClick'");
    btnJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLayout, "method 'onClick'");
    linLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_1 to img_4 each get their own listener instance, but all forward to the same onClick
    // with the tapped view.
    view = Utils.findRequiredView(source, R.id.img_1, "method 'onClick'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "method 'onClick'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "method 'onClick'");
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "method 'onClick'");
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_start is the last lookup. If it is missing, every listener above is already attached,
    // but nothing exists to detach them, because unbind is never reached for a binder whose
    // constructor threw.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    btnStartView = view;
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
    // target is copied into a local first, so the field can be nulled at once while the local is
    // still used to clear the activity's views.
    FillInUserInfoActivityNew target = this.target;
    // A second call finds target already null and throws here, instead of reaching the nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references from this binding, and any of its code that
    // runs later sees null fields.
    target.base_iv_back = null;
    target.base_tv_toolbar_title = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.view1 = null;
    target.view2 = null;
    target.linLayout_shop = null;
    target.tv_number_2 = null;
    target.tv_number_3 = null;
    target.tv_title_2 = null;
    target.tv_title_3 = null;
    target.get_code = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv2_1 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv8 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.tv14 = null;

    // Listeners are removed through the binder's own references. The activity's fields are already
    // null here, and the click-only views never had one.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    linLayoutShopView.setOnClickListener(null);
    linLayoutShopView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nexView.setOnClickListener(null);
    nexView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    btnJumpView.setOnClickListener(null);
    btnJumpView = null;
    linLayoutView.setOnClickListener(null);
    linLayoutView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
