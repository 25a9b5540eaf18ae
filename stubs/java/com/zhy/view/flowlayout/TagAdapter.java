// Stand-in for zhy flowlayout (com.zhy.view.flowlayout): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Keeps the caller's list by reference; notifyDataChanged rebuilds the owning layout from it. */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    TagFlowLayout mOwner;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mOwner != null) {
            mOwner.changeAdapter();
        }
    }
}
