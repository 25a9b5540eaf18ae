/*
 * Connects FillInUserInfoActivity to its layout. The constructor looks up each id under the source
 * view and stores it in the activity's field with its declared type. It gives base_iv_back,
 * base_tv_toolbar_right and addresArea a debounced listener that forwards into the activity's
 * onClick. unbind reverses this once: it clears the activity fields, then removes the listeners
 * through this binder's own references.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.FlowLayout;

/**
 * Binds the 11 @BindView fields of FillInUserInfoActivity,
 * and routes its 3 @OnClick ids to onClick, which switches on the view id.
 * Written by hand in the form ButterKnife generates, as no annotation processor runs here.
 */
public class FillInUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as released.
   */
  private FillInUserInfoActivity target;

  /**
   * Held only so unbind can still reach these views after the activity's fields have been nulled.
   */
  private View baseIvBackView;
  private View baseTvToolbarRightView;
  private View addresAreaView;

  @UiThread
  public FillInUserInfoActivity_ViewBinding(FillInUserInfoActivity target) {
    // Binds against the window decor view, so the layout from getLayoutId must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id below must be present under source and be of the cast type, or Utils throws and
   * binding stops partway, with earlier fields already assigned.
   */
  @UiThread
  public FillInUserInfoActivity_ViewBinding(final FillInUserInfoActivity target, View source) {
    this.target = target;

    View view;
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
    // base_tv_toolbar_right is found once and used three ways: cast into the field, stored for
    // unbind and given the listener.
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
    // addresArea is a TextView, not an EditText, and gets a listener, so a tap on it is routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.addresArea, "field 'addresArea' and method 'onClick'");
    target.addresArea = Utils.castView(view, R.id.addresArea, "field 'addresArea'", TextView.class);
    addresAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", EditText.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", EditText.class);
    target.detailRoad = Utils.findRequiredViewAsType(source, R.id.detailRoad, "field 'detailRoad'", EditText.class);
    target.detailAddres = Utils.findRequiredViewAsType(source, R.id.detailAddres, "field 'detailAddres'", EditText.class);
    // FlowLayout is the app's own widget class, so the layout must declare that exact class for
    // the cast to pass.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.edit_recommender = Utils.findRequiredViewAsType(source, R.id.edit_recommender, "field 'edit_recommender'", EditText.class);
    // Bound as the support-library RecyclerView, which is the class the layout must use for this
    // id.
    target.recycler_photo = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recycler_photo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInUserInfoActivity target = this.target;
    // Calling unbind a second time throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_right = null;
    target.base_tv_toolbar_title = null;
    target.addresArea = null;
    target.consigneeName = null;
    target.consigneePhone = null;
    target.detailRoad = null;
    target.detailAddres = null;
    target.flowlayout = null;
    target.edit_recommender = null;
    target.recycler_photo = null;

    // Only the three clickable views carry listeners, so only these three are detached.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    baseTvToolbarRightView.setOnClickListener(null);
    baseTvToolbarRightView = null;
    addresAreaView.setOnClickListener(null);
    addresAreaView = null;
  }
}
