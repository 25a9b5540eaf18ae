/*
 * Dialog body view with two buttons. It inflates its layout into itself, and sends btn1 taps to
 * confirmOnclick and btn2 taps to cancelOnClick on the listener set through
 * setDialogOnClickListener.
 */
package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;

public class SendSuccessDialogView extends LinearLayout implements View.OnClickListener {

    private DialogOnClickListener mListener;

    public SendSuccessDialogView(Context context) {
        // Both shorter constructors chain to the three-argument one, where the buttons are wired.
        this(context, null);
    }

    public SendSuccessDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendSuccessDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_send_success_dialog, this);
        TextView btn1 = (TextView) view.findViewById(R.id.btn1);
        TextView btn2 = (TextView) view.findViewById(R.id.btn2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This one object handles both buttons, so it dispatches on the view id; without a
        // listener a tap does nothing.
        switch (v.getId()) {
            case R.id.btn1:
                if (mListener != null) {
                    mListener.confirmOnclick();
                }
                break;
            case R.id.btn2:
                if (mListener != null) {
                    mListener.cancelOnClick();
                }
                break;

        }
    }

    /**
     * Can be set at any time, because each tap reads the current listener.
     */
    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    public interface DialogOnClickListener {
        void confirmOnclick();

        void cancelOnClick();
    }
}
