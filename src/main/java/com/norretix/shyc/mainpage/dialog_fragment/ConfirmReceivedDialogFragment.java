/*
 * Shows a dialog whose text is a fixed prefix followed by the stored service_tel preference, with
 * cancel and confirm buttons. Each button tells the optional listener first and then dismisses at
 * once, with no animation.
 */
package com.norretix.shyc.mainpage.dialog_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.util.ShareUtil;

public class ConfirmReceivedDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ConfirmReceivedDialogFragment";

    /**
     * Kept only in this field, so a fragment recreated by the system has no listener; both
     * handlers check for null.
     */
    private DoubleClickListener doubleClickListener;

    public void setOnItemClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    /**
     * The bundle stays empty; the listener is the only input, and it is not stored in the bundle.
     */
    public static ConfirmReceivedDialogFragment newInstance(DoubleClickListener doubleClickListener) {
        Bundle args = new Bundle();
        ConfirmReceivedDialogFragment fragment = new ConfirmReceivedDialogFragment();
        fragment.setOnItemClickListener(doubleClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the application context and no parent view.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.confirm_received_dialog_fragment, null);
        Button btnCancel=(Button)view.findViewById(R.id.btn_cancel);
        Button btnSure=(Button)view.findViewById(R.id.btn_sure);
        TextView text=(TextView)view.findViewById(R.id.tv);
        // The preference is read each time the view is built, so a changed number shows the next
        // time the dialog opens.
        text.setText("呼叫 " + ShareUtil.getPreferStr("service_tel"));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, so it runs while the dialog is still
                // attached.
                if (doubleClickListener != null) {
                    doubleClickListener.clickCancel();
                }
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel: the listener first, then dismiss.
                if (doubleClickListener != null) {
                    doubleClickListener.clickSure();
                }
                dismiss();
            }
        });
        return view;
    }
}
