/*
 * Base for popup windows shown over an anchor view, with helpers that place the popup at the
 * centre or at the bottom of the anchor's window. The context constructor makes the popup close on
 * an outside touch, sizes it to wrap its content, keeps an inflater for subclasses, and restores
 * the activity's background alpha to fully opaque on dismiss. showBottom dims that background to
 * half alpha first. The two content-view constructors set neither the context nor the dismiss
 * listener, so popups built that way skip both the dimming and the restoring.
 */
package com.norretix.shyc.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norretix.shyc.util.CommonUtil;

public abstract class BasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View anchor;
    protected LayoutInflater mLayoutInflater;
    protected View contentView;

    public BasePopupWindow(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
        mContext = context;
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(MainApplication.getAppResources(), ""));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutInflater = LayoutInflater.from(mContext);
        // The listener casts the stored context to Activity when the popup is dismissed, so this
        // constructor expects an Activity context.
        setOnDismissListener(() -> CommonUtil.setBackgroundAlpha((Activity) mContext, 1f));
    }

    public BasePopupWindow(View contentView, View anchor) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        this.contentView = contentView;
    }

    public BasePopupWindow(View contentView, View anchor, int width, int height) {
        super(contentView, width, height);
        this.anchor = anchor;
        this.contentView = contentView;
    }

    protected abstract void initView();

    public void show() {

        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void showBottom() {
        // Only the context constructor sets mContext, so popups built from a content view are
        // shown without dimming.
        if (mContext != null) {
            CommonUtil.setBackgroundAlpha((Activity) mContext, 0.5f);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Uses the same bottom placement as showBottom, but sets the background alpha to 1 instead of
     * dimming it.
     */
    public void setAlphaZero() {
        if (mContext != null) {
            CommonUtil.setBackgroundAlpha((Activity) mContext, 1f);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

}
