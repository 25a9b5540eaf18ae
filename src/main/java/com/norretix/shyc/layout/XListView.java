package com.norretix.shyc.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for nested use (order rows inside a RecyclerView, lists inside a ScrollView): unless its
 * parent gives it an exact height, it measures all of its rows, so it shows every item at full
 * height and leaves scrolling to the outer view. With an exact height (layout_weight, or the
 * height Utility.setListViewHeightBasedOnChildren sets) it behaves like a plain ListView.
 */
public class XListView extends ListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The largest size a MeasureSpec can carry; AT_MOST makes ListView add up its rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
