package com.norretix.shyc.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Cart count badge: a red pill with the number in white ("99+" widens it). Callers only set the
 * text and visibility; setBackgroundColor changes the pill's fill and keeps its round shape, and a
 * light fill switches the number to red so it stays readable.
 */
public class DragPointView extends TextView {

    private static final int DEFAULT_COLOR = Color.parseColor("#E62E34");

    private GradientDrawable mShape;

    public DragPointView(Context context) {
        this(context, null);
    }

    public DragPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mShape = new GradientDrawable();
        mShape.setShape(GradientDrawable.RECTANGLE);
        mShape.setColor(DEFAULT_COLOR);
        // Large enough for any height, so the ends are always half circles.
        mShape.setCornerRadius(100 * density);
        setBackground(mShape);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setIncludeFontPadding(false);
        // Layout values win over these defaults.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        int padH = (int) (4 * density + 0.5f);
        int padV = (int) (1 * density + 0.5f);
        setPadding(padH, padV, padH, padV);
        int min = (int) (16 * density + 0.5f);
        setMinWidth(min);
        setMinHeight(min);
    }

    /**
     * Fills the badge with the colour; it stays a pill rather than becoming a plain rectangle.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (mShape == null) {
            super.setBackgroundColor(color);
            return;
        }
        mShape.setColor(color);
        setBackground(mShape);
        // Luminance check: white or pale fills get the shop red text, dark fills white text.
        int lum = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        setTextColor(lum > 186 ? DEFAULT_COLOR : Color.WHITE);
        invalidate();
    }
}
