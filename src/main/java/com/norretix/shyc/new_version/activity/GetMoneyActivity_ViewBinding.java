/*
 * Connects a GetMoneyActivity to its inflated layout: the constructor looks up each required view
 * by id and stores it into the activity's fields. It also hooks four of those views to the
 * activity's single onClick handler through debouncing listeners. The four clickable views are
 * kept in this object's own fields as well, so unbind can detach their listeners later. unbind
 * nulls every field it set on the activity, then clears and drops the listeners; a second call
 * throws.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class GetMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private GetMoneyActivity target;

  /**
   * Kept apart from target.getMoneyTv so unbind can still remove the click listener after the
   * activity field has been nulled; the three fields below serve the same purpose.
   */
  private View getMoneyTvView;

  private View cbAlipayLayoutView;

  private View cbCardLayoutView;

  private View cbWechatLayoutView;

  @UiThread
  public GetMoneyActivity_ViewBinding(GetMoneyActivity target) {
    // Binds against the window's decor view, so every id below is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type;
    // the quoted text only feeds that error message.
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.cbCard = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'cbCard'", CheckBox.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.money_edt, "field 'moneyEdt'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Clickable views take two steps, finding the raw view and then casting it, so the same View
    // instance both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.get_money_tv, "field 'getMoneyTv' and method 'onClick'");
    target.getMoneyTv = Utils.castView(view, R.id.get_money_tv, "field 'getMoneyTv'", TextView.class);
    getMoneyTvView = view;
    // All four clickable views forward to the same target.onClick, so that method must tell them
    // apart by the view it is given; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardNameEdt = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardNameEdt'", EditText.class);
    target.cardNumberEdt = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumberEdt'", EditText.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.alipayLayout = Utils.findRequiredViewAsType(source, R.id.alipay_layout, "field 'alipayLayout'", LinearLayout.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay_layout, "field 'cbAlipayLayout' and method 'onClick'");
    target.cbAlipayLayout = Utils.castView(view, R.id.cb_alipay_layout, "field 'cbAlipayLayout'", LinearLayout.class);
    cbAlipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat_layout, "field 'cbWechatLayout' and method 'onClick'");
    target.cbWechatLayout = Utils.castView(view, R.id.cb_wechat_layout, "field 'cbWechatLayout'", LinearLayout.class);
    cbWechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_card_layout, "field 'cbCardLayout' and method 'onClick'");
    target.cbCardLayout = Utils.castView(view, R.id.cb_card_layout, "field 'cbCardLayout'", LinearLayout.class);
    cbCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.alipayNameEdt = Utils.findRequiredViewAsType(source, R.id.alipay_name, "field 'alipayNameEdt'", EditText.class);
    target.alipayNumberEdt = Utils.findRequiredViewAsType(source, R.id.alipay_number, "field 'alipayNumberEdt'", EditText.class);
    target.wechatNameEdt = Utils.findRequiredViewAsType(source, R.id.wechat_name, "field 'wechatNameEdt'", EditText.class);
    target.wechatNumberEdt = Utils.findRequiredViewAsType(source, R.id.wechat_number, "field 'wechatNumberEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWechat = null;
    target.cbAli = null;
    target.cbCard = null;
    target.moneyEdt = null;
    target.tv = null;
    target.getMoneyTv = null;
    target.cardNameEdt = null;
    target.cardNumberEdt = null;
    target.wechatLayout = null;
    target.alipayLayout = null;
    target.cardLayout = null;
    target.cbAlipayLayout = null;
    target.cbWechatLayout = null;
    target.cbCardLayout = null;
    target.alipayNameEdt = null;
    target.alipayNumberEdt = null;
    target.wechatNameEdt = null;
    target.wechatNumberEdt = null;

    // Listeners are removed through the stored views, not the activity fields, which were nulled
    // just above.
    getMoneyTvView.setOnClickListener(null);
    getMoneyTvView = null;
    cbAlipayLayoutView.setOnClickListener(null);
    cbAlipayLayoutView = null;
    cbWechatLayoutView.setOnClickListener(null);
    cbWechatLayoutView = null;
    cbCardLayoutView.setOnClickListener(null);
    cbCardLayoutView = null;
  }
}
