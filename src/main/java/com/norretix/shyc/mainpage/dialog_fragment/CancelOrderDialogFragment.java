/*
 * Shows a confirm dialog with a title, a message and two buttons whose labels can be replaced.
 * Each button calls the matching DoubleClickListener method, if one is set, and then dismisses.
 * setMsg delivers the title and content, and newInstance also writes them into the arguments.
 * Custom button labels go into the saved state instead, so onCreateView can rebuild both after
 * recreation. setBtnStr works whether it is called before or after the view exists.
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

public class CancelOrderDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CancelOrderDialogFragment";

    private static final String ARG_TITLE = "msg_title";
    private static final String ARG_CONTENT = "msg_content";
    private static final String KEY_CANCEL_STR = "cancel_str";
    private static final String KEY_SURE_STR = "sure_str";

    /**
     * Non-null only after onCreateView. setBtnStr checks them to decide between relabelling at
     * once and leaving the labels to onCreateView.
     */
    private Button btnCancel, btnSure;

    private DoubleClickListener doubleClickListener;

    private String msgTitle;
    private String msgContent;

    private String cancelStr;
    private String sureStr;

    public void setOnItemClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void setMsg(String title, String content) {
        msgTitle = title;
        msgContent = content;
    }

    /**
     * Before the view exists, the labels are only stored and onCreateView applies them. After it
     * exists, both buttons change at once.
     */
    public void setBtnStr(String cancelStr, String sureStr) {
        this.cancelStr = cancelStr;
        this.sureStr = sureStr;

        if (btnCancel != null && btnSure != null) {
            btnCancel.setText(cancelStr);
            btnSure.setText(sureStr);
        }
    }

    /**
     * Title and content are kept in the arguments. The listener is held in a field only, so after
     * recreation by the system the buttons just close the dialog.
     */
    public static CancelOrderDialogFragment newInstance(String title, String content, DoubleClickListener listener) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        CancelOrderDialogFragment fragment = new CancelOrderDialogFragment();
        fragment.setOnItemClickListener(listener);
        fragment.setMsg(title, content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The labels are saved here because the arguments do not hold them. A null label is saved as
     * null, so that button keeps the layout's own text on restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CANCEL_STR, cancelStr);
        outState.putString(KEY_SURE_STR, sureStr);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.cancel_order_dialog_fragment, null);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        TextView tvMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView tvMsgContent = (TextView) view.findViewById(R.id.tv_msg_content);
        // The arguments are read only when both fields are empty, so values set with setMsg take
        // precedence over the stored ones.
        if (msgTitle == null && msgContent == null && getArguments() != null) {
            msgTitle = getArguments().getString(ARG_TITLE);
            msgContent = getArguments().getString(ARG_CONTENT);
        }
        // Saved labels are restored only when none were set on this instance.
        if (cancelStr == null && sureStr == null && savedInstanceState != null) {
            cancelStr = savedInstanceState.getString(KEY_CANCEL_STR);
            sureStr = savedInstanceState.getString(KEY_SURE_STR);
        }
        tvMsgTitle.setText(msgTitle);
        tvMsgContent.setText(msgContent);

        // Both labels are needed. If only one was given, both buttons keep the layout's text.
        if (cancelStr != null && sureStr != null) {
            btnCancel.setText(cancelStr);
            btnSure.setText(sureStr);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doubleClickListener != null) {
                    doubleClickListener.clickCancel();
                }
                CancelOrderDialogFragment.this.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doubleClickListener != null) {
                    doubleClickListener.clickSure();
                }
                CancelOrderDialogFragment.this.dismiss();
            }
        });

        return view;
    }
}
