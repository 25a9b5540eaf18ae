/*
 * Gives row holders a constructor that passes the row view to RecyclerView.ViewHolder, and
 * requires each subclass to implement bindTo(position).
 */
package com.norretix.shyc.base.base_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindTo(int position);
}
