/*
 * Reports the vertical offset of a ScrollView to one listener: onScrollChanged lets the superclass
 * handle the change first, then hands over only the new top offset t.
 */
package com.norretix.shyc.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical offset to a listener each time it scrolls (0 at the top).
 */
public class SlideScrollView extends ScrollView {

    /**
     * At most one listener; null means scroll changes are not reported.
     */
    private OnScrollListener onScrollListener;

    public SlideScrollView(Context context) {
        super(context);
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // The horizontal offset and the old values are dropped, so the listener cannot tell
            // the scroll direction from this call alone.
            onScrollListener.onScroll(t);
        }
    }
}
