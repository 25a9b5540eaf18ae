/*
 * Dialog body view that inflates its layout into itself, shows a message rendered from HTML, and
 * forwards taps on its single button to DialogOnClickListener.cancelOnClick. The caller sets the
 * text with setContext and uses the returned view as dialog content.
 */
package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;

public class SendFailDialogView extends LinearLayout implements View.OnClickListener {

    private DialogOnClickListener mListener;
    private TextView tv;

    public SendFailDialogView(Context context) {
        // Both shorter constructors chain to the three-argument one, which does all the setup.
        this(context, null);
    }

    public SendFailDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendFailDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views under this LinearLayout.
        View view = inflate(context, R.layout.view_send_fail_dialog, this);
        TextView btn = (TextView) view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        tv = (TextView) view.findViewById(R.id.tv);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // A tap with no listener set is ignored.
                if (mListener != null) {
                    mListener.cancelOnClick();
                }
                break;
        }
    }

    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    public interface DialogOnClickListener {
        void cancelOnClick();
    }

    /**
     * Parses str as HTML before showing it, and returns this view so it can be used directly as
     * dialog content.
     */
    public View setContext(String str) {
        tv.setText(Html.fromHtml(str));
        return this;
    }
}
