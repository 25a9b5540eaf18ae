package com.norretix.shyc.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line notice that scrolls its text from the right edge to the left until it has left the view,
 * then starts again. startScroll starts (or restarts) it, stopScroll stops it and shows the text
 * from its start.
 */
public class MarqueeView extends TextView implements Runnable {

    /** About 30 dp a second at 60 frames per second. */
    private static final float STEP_DP = 0.5f;
    private static final long FRAME_MS = 16;

    private boolean isScrolling;
    private float offset;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setHorizontallyScrolling(true);
        setEllipsize(null);
    }

    public void startScroll() {
        removeCallbacks(this);
        isScrolling = true;
        // Text starts just beyond the right edge (the width is read once laid out).
        offset = Float.NaN;
        post(this);
    }

    public void stopScroll() {
        isScrolling = false;
        removeCallbacks(this);
        offset = 0;
        scrollTo(0, 0);
    }

    @Override
    public void run() {
        if (!isScrolling) {
            return;
        }
        float textWidth = getPaint().measureText(getText().toString());
        if (Float.isNaN(offset)) {
            offset = -getWidth();
        }
        offset += STEP_DP * getResources().getDisplayMetrics().density;
        if (offset > textWidth) {
            offset = -getWidth();
        }
        scrollTo((int) offset, 0);
        postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isScrolling) {
            post(this);
        }
    }
}
