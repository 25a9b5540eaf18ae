/*
 * Supplies a generic RecyclerView adapter base. It keeps its items in a public list, reports that
 * list's size as the item count, and forwards holder creation and binding to two abstract methods
 * that each subclass implements. The inflater is built once from the constructor's context, and
 * subclasses reach it through getInflater.
 */
package com.norretix.shyc.base.base_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private LayoutInflater mInflater;
    public List<T> data;

    public void setData(List<T> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public BaseRecyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {

        return mInflater;
    }

    @Override
    public int getItemCount() {

        // A null list counts as no rows, so the adapter may be attached before setData is called.
        return data == null ? 0 : data.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    public abstract VH createHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(VH holder, int position);

}
