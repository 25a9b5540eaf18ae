/*
 * A confirm dialog. newInstance puts the message in the arguments and the listener in a field.
 * onCreateDialog then builds a centred window with no title, and onCreateView inflates the layout,
 * fills in the text and wires the two buttons. A fragment rebuilt from saved state gets only its
 * arguments back, so onClickListener is then null and confirm only closes the dialog.
 */
package com.norretix.shyc.new_version.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.util.CommonUtil;

/**
 * Asks the given question before cart lines are deleted. "删除" dismisses and then calls the
 * listener; "取消" (or an outside touch, or back) only dismisses.
 */
public class DeleteCartDialogFragment extends DialogFragment {
    public static final String TAG = "DeleteCartDialogFragment";

    /**
     * Null means the confirm button only dismisses; the click handler reads this field at tap
     * time.
     */
    private OnClickListener onClickListener;

    /**
     * Can be called after the dialog is shown; the next confirm tap uses the latest listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The message goes into the arguments; the listener is kept only in a field.
     */
    public static DeleteCartDialogFragment newInstance(String message, OnClickListener listener) {
        Bundle args = new Bundle();
        args.putString("message", message);
        DeleteCartDialogFragment fragment = new DeleteCartDialogFragment();
        fragment.setOnClickListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the application context rather than the inflater passed in, so the views
        // take the application theme, not the dialog style.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.delete_cart_dialog_fragment, container, false);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        // Missing arguments give an empty message; a missing "message" key gives null, which
        // TextView also shows as empty.
        tvMessage.setText(getArguments() == null ? "" : getArguments().getString("message"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the callback, so whatever the listener starts runs
                // while this dialog is already closing.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.click();
                }
            }
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);
        // Must come before any content is set on the dialog, which happens only after
        // onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside touch or back closes the dialog like cancel, without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // Three quarters of the screen width, e.g. 810 px on a 1080 px screen.
        wl.width = (int) (CommonUtil.getScreenWidth(getActivity()) * 0.75);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to the copied attributes take effect only when written back here.
        window.setAttributes(wl);
        return dialog;
    }

    /**
     * Fired only by the confirm button; cancel has no callback.
     */
    public interface OnClickListener {
        void click();
    }
}
