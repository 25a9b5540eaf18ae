// Stand-in for zhy flowlayout (com.zhy.view.flowlayout): only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout whose children are the TagAdapter's views; keeps no selection state. */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.mOwner = this;
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(getChildAt(i), i);
        }
    }

    /** Drops every child and adds one view per item of the adapter's current list. */
    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            addView(tag);
            bindClick(tag, i);
        }
    }

    /** Tags are clickable only while a listener is set, so rows without one keep their own clicks. */
    private void bindClick(final View tag, final int position) {
        if (mOnTagClickListener == null) return;
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
            }
        });
    }
}
