/*
 * Binds the five toolbar and text views of UserProtocolActivity by id under a root view, and
 * clears them in unbind. It attaches no click listeners, so the activity sets the back arrow's
 * handler itself. unbind may run once; a second call throws.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is absent or belongs to a view of
    // another class.
    target.base_iv_back = Utils.findRequiredViewAsType(source, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    target.base_tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields is enough here, because this binding keeps no view references
    // of its own.
    target.base_iv_back = null;
    target.base_tv_toolbar_right = null;
    target.base_tv_toolbar_title = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
