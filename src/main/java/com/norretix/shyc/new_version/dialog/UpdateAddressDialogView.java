/*
 * Confirmation dialog body view with cancel and confirm buttons, whose taps go to the
 * DialogOnClickListener set through setDialogOnClickListener. setContext fills the main text, uses
 * its type argument to decide whether the second line is shown, and returns the view for use as
 * dialog content.
 */
package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;

public class UpdateAddressDialogView extends LinearLayout implements View.OnClickListener {

    private DialogOnClickListener mListener;
    private EditText code_edt;
    private ImageView imageView;
    private Context mContext;
    private TextView tv_error;
    private TextView tv1;
    private TextView tv2;
    public UpdateAddressDialogView(Context context) {
        this(context, null);
    }

    public UpdateAddressDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateAddressDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All constructors end here: the layout is inflated into this view and both buttons are
        // wired to this object's onClick.
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = inflate(context, R.layout.view_update_address_dialog_new, this);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancle_tv);
        TextView confirmBtn = (TextView) view.findViewById(R.id.confirm_tv);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // cancle_tv maps to cancelOnClick and confirm_tv to confirmOnclick; a tap with no
            // listener set does nothing.
            case R.id.cancle_tv:
                if (mListener != null) {
                    mListener.cancelOnClick();
                }
                break;
            case R.id.confirm_tv:
                if (mListener != null) {
                    mListener.confirmOnclick();
                }
                break;
        }
    }

    public View setContext(String str, int type) {
        tv1.setText(str);
        // Only type 1 shows tv2. Any other value, such as 0 or 2, makes it INVISIBLE, so it still
        // takes up its space in the layout.
        if(type == 1) {
            tv2.setVisibility(View.VISIBLE);
        }
        else {
            tv2.setVisibility(View.INVISIBLE);
        }


        return this;
    }



    /**
     * Replaces any earlier listener; each click reads the field at the moment it happens.
     */
    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    public interface DialogOnClickListener {
        void confirmOnclick();

        void cancelOnClick();
    }

}
