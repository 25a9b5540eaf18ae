/*
 * Binds the views of a fragment's layout to that fragment's fields and routes clicks from ten
 * views to its single click method. The constructor looks each view up by id inside the given root
 * view and stores it on the target. For clickable views it also keeps the view in a private field
 * here and attaches a debouncing listener. unbind reverses this once: it clears the target
 * reference, nulls every field the constructor set, then detaches each saved listener.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value marks the bindings as
   * already cleared, which unbind uses to reject a second call.
   */
  private MineFragment target;

  /**
   * Each view that gets a click listener is also kept here, so unbind can detach the listener
   * after the target's own fields are nulled; rlYouhuiquanView has no matching field on the
   * target.
   */
  private View rlChangePasswordView;
  private View rlAddressView;
  private View rlChanggouView;
  private View rlHelpView;
  private View rlApplyRecordView;
  private View rlRedPacketView;
  private View btnLogOutView;
  private View ivKefuView;
  private View rlBillView;
  private View rlYouhuiquanView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", ImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.imgLevelRight = Utils.findRequiredViewAsType(source, R.id.img_level_right, "field 'imgLevelRight'", ImageView.class);
    // Views bound to both a field and the click method are fetched once as a plain View, cast for
    // the field, and the same reference is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'click'");
    target.rlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    rlChangePasswordView = view;
    // Each clickable view forwards to the same target.click, passing the clicked view, which is
    // the only thing that tells the sources apart; the debouncing base class drops a click that
    // arrives before the previous click's re-enable has been posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'click'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changgou, "field 'rlChanggou' and method 'click'");
    target.rlChanggou = Utils.castView(view, R.id.rl_changgou, "field 'rlChanggou'", RelativeLayout.class);
    rlChanggouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'click'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_record, "field 'rlApplyRecord' and method 'click'");
    target.rlApplyRecord = Utils.castView(view, R.id.rl_apply_record, "field 'rlApplyRecord'", RelativeLayout.class);
    rlApplyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redPacket, "field 'rl_redPacket' and method 'click'");
    target.rl_redPacket = Utils.castView(view, R.id.rl_redPacket, "field 'rl_redPacket'", RelativeLayout.class);
    rlRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvAddress is bound as a field only and gets no listener, unlike the rl_address row above it.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_log_out, "field 'btnLogOut' and method 'click'");
    target.btnLogOut = Utils.castView(view, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
    btnLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.userIdContent = Utils.findRequiredViewAsType(source, R.id.user_id_content, "field 'userIdContent'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_servicePhone = Utils.findRequiredViewAsType(source, R.id.tv_servicePhone, "field 'tv_servicePhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu' and method 'click'");
    target.iv_kefu = Utils.castView(view, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    target.icon_zhangqikehu = Utils.findRequiredViewAsType(source, R.id.icon_zhangqikehu, "field 'icon_zhangqikehu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'click'");
    target.rl_bill = Utils.castView(view, R.id.rl_bill, "field 'rl_bill'", RelativeLayout.class);
    rlBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    // rl_youhuiquan is bound for the click method only, so no target field is set; its description
    // names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "method 'click'");
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeader = null;
    target.userId = null;
    target.userLevel = null;
    target.imgLevelRight = null;
    target.rlChangePassword = null;
    target.rlAddress = null;
    target.rlChanggou = null;
    target.rlHelp = null;
    target.rlApplyRecord = null;
    target.rl_redPacket = null;
    target.tvAddress = null;
    target.btnLogOut = null;
    target.userIdContent = null;
    target.tv_version = null;
    target.tv_servicePhone = null;
    target.tvMoney = null;
    target.iv_kefu = null;
    target.tv_unread = null;
    target.tv1 = null;
    target.tv_money1 = null;
    target.icon_zhangqikehu = null;
    target.rl_bill = null;
    target.tvMoney3 = null;

    rlChangePasswordView.setOnClickListener(null);
    rlChangePasswordView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlChanggouView.setOnClickListener(null);
    rlChanggouView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlApplyRecordView.setOnClickListener(null);
    rlApplyRecordView = null;
    rlRedPacketView.setOnClickListener(null);
    rlRedPacketView = null;
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
  }
}
