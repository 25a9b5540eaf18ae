/*
 * Connects a TeamViewHolder to its three header views and releases them again on unbind.
 */
package com.norretix.shyc.adapter.cartnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class TeamViewHolder_ViewBinding implements Unbinder {
    private TeamViewHolder target;

    @UiThread
    public TeamViewHolder_ViewBinding(TeamViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view is
        // not of the given type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.liner_sale = Utils.findRequiredViewAsType(source, R.id.liner_sale, "field 'liner_sale'", LinearLayout.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamViewHolder target = this.target;
        // Clearing target before the fields means a repeated unbind throws rather than running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.liner_sale = null;
        target.tv_line = null;
    }
}
