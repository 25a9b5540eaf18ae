// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar): only the members this app calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a tap or drag sets a whole-star rating (0 to 5) and reports it with fromUser=true
 * when the finger lifts. setRating reports with fromUser=false, and only when the value changes.
 */
public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final float mDensity;
    private float mRating;
    private OnRatingBarChangeListener mListener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View. This stub reads none of the library's XML attributes, so the star
     * count stays 5, the colours stay fixed and the size comes from 24dp stars with 4dp gaps,
     * unlike the library, which takes these from the layout.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mFill.setColor(0xFFFFB400);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(mDensity);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    public void setRating(float rating) {
        rating = Math.max(0, Math.min(STARS, rating));
        if (rating == mRating) return;
        mRating = rating;
        invalidate();
        if (mListener != null) mListener.onRatingChanged(this, rating, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (24 * mDensity), gap = (int) (4 * mDensity);
        setMeasuredDimension(resolveSize(STARS * star + (STARS - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float outer = Math.min(cell, h) * 0.45f, inner = outer * 0.4f, cy = getPaddingTop() + h / 2;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            mStar.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
                if (p == 0) mStar.moveTo(x, y); else mStar.lineTo(x, y);
            }
            mStar.close();
            boolean filled = i < mRating;
            if (filled) canvas.drawPath(mStar, mFill);
            mBorder.setColor(filled ? 0xFFFFB400 : 0xFFCCCCCC);
            canvas.drawPath(mStar, mBorder);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float touched = cell <= 0 ? 0 : (float) Math.ceil((event.getX() - getPaddingLeft()) / cell);
        touched = Math.max(0, Math.min(STARS, touched));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                mRating = touched;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mRating = touched;
                invalidate();
                if (mListener != null) mListener.onRatingChanged(this, touched, true);
                return true;
            default:
                return true;
        }
    }
}
