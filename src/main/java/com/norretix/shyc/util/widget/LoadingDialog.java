/*
 * Keeps at most one loading dialog in a static field. showDialogForLoading returns the dialog
 * already showing for the same activity; otherwise it closes the tracked one, builds a
 * spinner-and-text box and tracks the new dialog. cancelDialogForLoading drops the reference
 * before dismissing, and the dismiss listener clears the field only while it still points at the
 * dialog being dismissed.
 */
package com.norretix.shyc.util.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norretix.shyc.util.CommonUtil;

/**
 * The app's single "loading" dialog: a spinner with "加载中..." on a dark rounded box. Only one is
 * shown at a time; showing it for another activity closes the previous one. Back cancels it.
 */
public class LoadingDialog {

    /**
     * The dialog currently tracked, or null when none is; the dismiss listener and
     * cancelDialogForLoading reset it.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        // Reused only while showing and owned by this very activity; any other case falls through
        // and closes the old dialog first.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()
                && mLoadingDialog.getOwnerActivity() == context) {
            return mLoadingDialog;
        }
        // Runs before the activity check, so the old dialog closes even when this call ends up
        // showing nothing and returns null.
        cancelDialogForLoading();
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return null;
        }
        int pad = CommonUtil.dip2px(18);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(CommonUtil.dip2px(8));
        box.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar, new LinearLayout.LayoutParams(CommonUtil.dip2px(36), CommonUtil.dip2px(36)));

        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = CommonUtil.dip2px(10);
        box.addView(text, textParams);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setOwnerActivity(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> {
            // By the time a dialog dismisses, cancelDialogForLoading may already have cleared the
            // field or a newer dialog may hold it; the identity check keeps that newer reference.
            if (mLoadingDialog == d) {
                mLoadingDialog = null;
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A zero dim amount leaves the screen behind undarkened, so only the rounded box
            // shows.
            window.setDimAmount(0f);
        }
        dialog.show();
        mLoadingDialog = dialog;
        return dialog;
    }

    public static void cancelDialogForLoading() {
        Dialog dialog = mLoadingDialog;
        // Cleared before dismissing, so a repeat call finds null and returns at once.
        mLoadingDialog = null;
        if (dialog == null) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // Dismissing is skipped once the owner activity is destroyed, and a failing dismiss is
        // swallowed.
        if (dialog.isShowing() && (owner == null || !owner.isDestroyed())) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // The window is already gone with its activity.
            }
        }
    }
}
