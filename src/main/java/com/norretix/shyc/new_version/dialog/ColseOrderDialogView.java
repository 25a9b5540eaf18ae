/*
 * Two-button confirmation panel: the confirm and cancel texts each call the matching method on a
 * DialogOnClickListener. Clicks are ignored until a listener is set through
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

public class ColseOrderDialogView extends LinearLayout implements View.OnClickListener{
    private DialogOnClickListener mListener;

    public ColseOrderDialogView(Context context) {
        this(context, null);
    }

    public ColseOrderDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColseOrderDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view, then routes both buttons through the single onClick
        // below.
        View view = View.inflate(context, R.layout.view_close_order_dialog, this);
        TextView confirm_tv= (TextView) view.findViewById(R.id.confirm_tv);
        TextView cancle_tv= (TextView) view.findViewById(R.id.cancle_tv);
        confirm_tv.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so any other view registered here does nothing.
        switch (v.getId()){
            case R.id.confirm_tv:
                if (mListener != null){
                    mListener.confirmOnClick();
                }
                break;
            case R.id.cancle_tv:
                if (mListener != null){
                    mListener.cancelOnClick();
                }
                break;
        }
    }

    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by the host showing this panel. Each tap on the matching button calls one
     * method.
     */
    public interface DialogOnClickListener {
        void cancelOnClick();
        void confirmOnClick();
    }
}
