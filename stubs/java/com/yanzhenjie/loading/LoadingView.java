// Stand-in for com.yanzhenjie:loading (LoadingView): only the members recyclerview-swipe 1.1.4's DefaultLoadMoreView calls.
package com.yanzhenjie.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Three dots in the given colours; the enlarged dot moves along while the view is shown. */
public class LoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int[] mColors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
    private int mStep;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setCircleColors(int color1, int color2, int color3) {
        mColors = new int[]{color1, color2, color3};
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (48 * mDensity), widthMeasureSpec), resolveSize((int) (20 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f, radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < 3; i++) {
            mPaint.setColor(mColors[i]);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, i == mStep ? radius * 1.5f : radius, mPaint);
        }
        if (getVisibility() == VISIBLE && isShown()) {
            mStep = (mStep + 1) % 3;
            postInvalidateDelayed(300);
        }
    }
}
