package com.norretix.shyc.new_version.dialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that shows a ready-made content view (OneStyleDialogView, VerificationDialogView, ...).
 * Built fluently:
 * create(fm).setMyCustomStyle(style).setCustomView(view).setViewListener(l).setCancelOutside(b)
 * .setDimAmount(f).setGravity(g).show(). The ViewListener gets the content view and this dialog
 * once the view is in place, to wire its buttons (usually to dismiss()).
 * show() adds the dialog at once, so getDialog() is usable right after it; after dismissal
 * getDialog() still returns the closed dialog (isShowing() false) instead of null.
 */
public class CommonDialog extends DialogFragment {

    public static final String TAG = "CommonDialog";

    private FragmentManager mFragmentManager;
    private int mStyleRes;
    private View mCustomView;
    private ViewListener mViewListener;
    private boolean mCancelOutside = true;
    private float mDimAmount = 0.2f;
    private int mGravity = Gravity.CENTER;
    private Dialog mLastDialog;

    public static CommonDialog create(FragmentManager manager) {
        CommonDialog dialog = new CommonDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    public CommonDialog setMyCustomStyle(int styleRes) {
        this.mStyleRes = styleRes;
        return this;
    }

    public CommonDialog setCustomView(View view) {
        this.mCustomView = view;
        return this;
    }

    public View getCustomView() {
        return mCustomView;
    }

    public CommonDialog setViewListener(ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    public CommonDialog setCancelOutside(boolean cancelOutside) {
        this.mCancelOutside = cancelOutside;
        return this;
    }

    public CommonDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public CommonDialog setGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    /**
     * Adds the dialog to the manager given to create(). Returns this so callers can keep it.
     */
    public CommonDialog show() {
        if (mFragmentManager == null) {
            return this;
        }
        try {
            showNow(mFragmentManager, TAG);
        } catch (IllegalStateException e) {
            // State already saved, or the manager is busy: add it on its next pass instead.
            mFragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        }
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, mStyleRes);
        // The content view and listener live only in this instance; a recreated dialog has
        // nothing to show and closes itself.
        if (mCustomView == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mLastDialog = dialog;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mCustomView == null) {
            return null;
        }
        // A view shown before (dialog shown again) must leave its old parent first.
        ViewParent parent = mCustomView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mCustomView);
        }
        if (mViewListener != null) {
            mViewListener.bindView(mCustomView, this);
        }
        return mCustomView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = super.getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mCancelOutside);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = mGravity;
        lp.dimAmount = mDimAmount;
        // Bottom and top sheets span the screen width; centred dialogs wrap their content.
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        lp.width = (vertical == Gravity.BOTTOM || vertical == Gravity.TOP)
                ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * The live dialog, or after dismissal the closed one (so isShowing() checks do not fail).
     */
    @Override
    public Dialog getDialog() {
        Dialog dialog = super.getDialog();
        return dialog != null ? dialog : mLastDialog;
    }

    @Override
    public void dismiss() {
        // Safe to call twice (several buttons may dismiss) and after the state was saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public interface ViewListener {
        void bindView(View view, CommonDialog dialog);
    }
}
