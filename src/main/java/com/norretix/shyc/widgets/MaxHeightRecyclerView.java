/*
 * Caps a RecyclerView's height: onMeasure rewrites the height spec before the normal measuring.
 * For example, with a maximum of 800 px, a parent spec of EXACTLY 1200 or UNSPECIFIED becomes
 * AT_MOST 800, so the list wraps its items up to 800 px and scrolls beyond that, while AT_MOST 600
 * is left unchanged.
 */
package com.norretix.shyc.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that wraps its content but never grows beyond a maximum height, and scrolls beyond
 * it. The maximum is android:maxHeight from the layout when given, otherwise 40% of the screen
 * height.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Forty percent of the display height in pixels, e.g. 2000 px gives 800.
        int fallback = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.4f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            // Returns the fallback when the layout sets no android:maxHeight.
            mMaxHeight = a.getDimensionPixelSize(0, fallback);
            a.recycle();
        } else {
            mMaxHeight = fallback;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // An EXACTLY spec above the maximum also turns into AT_MOST, so a short list stays shorter
        // than the maximum.
        if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
