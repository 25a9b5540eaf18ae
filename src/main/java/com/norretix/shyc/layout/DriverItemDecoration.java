/*
 * Reserves a strip mSize pixels thick after each RecyclerView item and paints that strip grey.
 * getItemOffsets makes room for the strip, and onDraw fills exactly the same strip. Both methods
 * skip the final item and any view that has no adapter position, so their skip rules must stay
 * identical.
 */
package com.norretix.shyc.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin grey divider between RecyclerView rows. orientation is LinearLayoutManager's: 1 (VERTICAL)
 * draws a line under each row, 0 (HORIZONTAL) a line right of each column. The last item gets none.
 */
public class DriverItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only 0 selects horizontal; every other orientation value draws vertical dividers.
     */
    private static final int HORIZONTAL = 0;

    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint;

    /**
     * Example: at density 3 the size is (int) 1.5 = 1 px, and at density 4 it is 2 px. At density
     * 1 the cast gives 0, and max raises it to 1.
     */
    public DriverItemDecoration(Context context, int orientation) {
        this.mOrientation = orientation;
        // Half a dp, never thinner than one pixel.
        this.mSize = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION is returned for a view whose item is no longer in the adapter; such a view
        // gets no space.
        int position = parent.getChildAdapterPosition(view);
        // state.getItemCount() gives the item count for the current layout pass, which identifies
        // the final item.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == HORIZONTAL) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            // The margins are read so the line starts outside the child's margin, at the edge of
            // the space getItemOffsets reserved.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == HORIZONTAL) {
                // Adds the child's translation, so the divider moves with an item while it is
                // animating.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mSize, mPaint);
            }
        }
    }
}
