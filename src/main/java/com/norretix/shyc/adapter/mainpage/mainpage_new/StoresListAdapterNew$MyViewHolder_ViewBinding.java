/*
 * Wires the five views of one store row into a StoresListAdapterNew.MyViewHolder and releases them
 * again. The constructor looks up each id under source, casts it to the field's type and assigns
 * it to the holder. unbind nulls those fields and may succeed only once per binding object.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class StoresListAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
    private StoresListAdapterNew.MyViewHolder target;

    @UiThread
    public StoresListAdapterNew$MyViewHolder_ViewBinding(StoresListAdapterNew.MyViewHolder target, View source) {
        // Kept so unbind can later reach the same holder.
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.liner_item = Utils.findRequiredViewAsType(source, R.id.liner_item, "field 'liner_item'", LinearLayout.class);
        target.recyclerParty = Utils.findRequiredViewAsType(source, R.id.recycler_party, "field 'recyclerParty'", RecyclerView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoresListAdapterNew.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding object is released
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.liner_item = null;
        target.recyclerParty = null;
        target.tag = null;
        target.go = null;
    }
}
