/*
 * Shows a date, formatted by CommonUtil's date and weekday helpers, and asks the user to confirm
 * or cancel. newInstance stores the date both in a field and in the arguments, and onCreateView
 * falls back to the arguments when the field is empty. Either button tells the optional listener,
 * then dismisses.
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
import com.norretix.shyc.util.CommonUtil;

public class DateChangeConfirmDialogFragment extends BaseDialogFragment {
    public static final String TAG = "DateChangeConfirmDialogFragment";

    /**
     * The raw date string; it must be in whatever format changeDateToYD and getWeek both read.
     */
    private String date;
    /**
     * Kept only in this field, so a fragment recreated by the system has no listener, and both
     * handlers check for null.
     */
    private DoubleClickListener doubleClickListener;

    public void setDate(String date) {
        this.date = date;
    }

    public void setOnItemClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    /**
     * The date and listener are kept in fields. The date is also kept in the arguments bundle.
     */
    public static DateChangeConfirmDialogFragment newInstance(String date, DoubleClickListener doubleClickListener) {
        Bundle args = new Bundle();
        // Stored under "date" so onCreateView can recover it after recreation.
        args.putString("date", date);
        DateChangeConfirmDialogFragment fragment = new DateChangeConfirmDialogFragment();
        fragment.setOnItemClickListener(doubleClickListener);
        fragment.setDate(date);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.date_change_confirm_dialog_fragment, null);
        TextView tvDate=(TextView)view.findViewById(R.id.tv_date);
        // A recreated fragment has lost its fields. The date comes back from the bundle, but the
        // listener does not.
        if (date == null && getArguments() != null) {
            date = getArguments().getString("date");
        }
        // The formatted date and the weekday are joined by two spaces.
        tvDate.setText(CommonUtil.changeDateToYD(date)+"  "+CommonUtil.getWeek(date));
        Button btnCancel=(Button)view.findViewById(R.id.btn_cancel);
        Button btnSure=(Button)view.findViewById(R.id.btn_sure);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the cancel before the dialog is dismissed.
                if (doubleClickListener != null) {
                    doubleClickListener.clickCancel();
                }
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the confirm before the dialog is dismissed.
                if (doubleClickListener != null) {
                    doubleClickListener.clickSure();
                }
                dismiss();
            }
        });
        return view;
    }
}
