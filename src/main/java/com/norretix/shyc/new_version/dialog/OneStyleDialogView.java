package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;

/**
 * Message body with a single confirm button, shown through CommonDialog. The caller supplies the
 * text and a listener (usually one that dismisses the dialog).
 */
public class OneStyleDialogView extends LinearLayout implements View.OnClickListener {

    private DialogOnClickListener mListener;
    private TextView tvContent;

    public OneStyleDialogView(Context context) {
        this(context, null);
    }

    public OneStyleDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneStyleDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_one_style_dialog, this);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps are ignored when no listener has been set.
            case R.id.tv_confirm:
                if (mListener != null) {
                    mListener.confirmOnclick();
                }
                break;
        }
    }

    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    public interface DialogOnClickListener {
        void confirmOnclick();
    }

    /**
     * Shows the message as plain text. Returns this so the view can be passed directly as dialog
     * content.
     */
    public View setContent(String msg) {
        tvContent.setText(msg);
        return this;
    }
}
