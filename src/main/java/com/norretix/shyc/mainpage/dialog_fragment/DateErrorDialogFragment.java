/*
 * Shows a blocking dialog that the user can leave only through its single choose row. onCreateView
 * turns off cancelling and outside touches, swallows the back key, then inflates the layout and
 * wires the row. A tap on the row dismisses the dialog and reports the value 1 to the listener
 * given to newInstance. The listener lives only in a field, so after the system rebuilds the
 * fragment a tap just dismisses.
 */
package com.norretix.shyc.mainpage.dialog_fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DateItemClickListener;

public class DateErrorDialogFragment extends BaseDialogFragment {
    public final static String TAG = "DateErrorDialogFragment";
    private DateItemClickListener onItemClickListener;

    public void setOnItemClickListener(DateItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private long date;

    public static DateErrorDialogFragment newInstance(DateItemClickListener listener) {
        Bundle args = new Bundle();
        DateErrorDialogFragment fragment = new DateErrorDialogFragment();
        fragment.setOnItemClickListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for BACK consumes the key before the dialog's own handling, so
                // back cannot close it; every other key returns false and is handled as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.date_error_dialog_fragment, null);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        ll_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so the listener runs while it is
                // already closing; the value 1 is fixed and does not depend on anything in the
                // view.
                DateErrorDialogFragment.this.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.click(1);
                }
            }
        });
        return view;
    }
}
