/*
 * Shows seven rows labelled with today's date and the six days after it, and reports the chosen
 * day as a millisecond timestamp before closing. All rows share one base time taken when the view
 * is built. Row k, counting from zero, adds k whole days to that base, both for its label and for
 * the value it passes to the listener.
 */
package com.norretix.shyc.mainpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.OnItemClickListener;
import com.norretix.shyc.util.TimeUtil;

/**
 * Lets the user pick one of the next seven days, starting today.
 */
public class DateChooseDialogFragment extends BaseDialogFragment {

    public static final String TAG = "DateChooseDialogFragment";
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    /**
     * Base time in milliseconds, read once in onCreateView. It keeps the current time of day, so
     * every reported timestamp carries that same clock time rather than midnight.
     */
    private long date;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The listener goes straight into a field rather than the Bundle, which stays empty. It must
     * be passed here or through setOnItemClickListener before a row is tapped.
     */
    public static DateChooseDialogFragment newInstance(OnItemClickListener onItemClickListener) {
        Bundle bundle = new Bundle();
        DateChooseDialogFragment fragment = new DateChooseDialogFragment();
        fragment.setOnItemClickListener(onItemClickListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the application context and no parent, so layout params from a container
        // are not applied to the root view.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.date_choose_dialog_frament, null);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);
        tv7 = view.findViewById(R.id.tv7);
        date = System.currentTimeMillis();
        // Each label formats its own timestamp with TimeUtil's month-day pattern.
        tv1.setText(TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, date));
        // Day offsets use int arithmetic: one day is 86,400,000 ms, and the largest offset, six
        // days, is 518,400,000, still within int range before it is added to the long base.
        tv2.setText(TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, date + 24 * 60 * 60 * 1000));
        tv3.setText(TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, date + 2 * 24 * 60 * 60 * 1000));
        tv4.setText(TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, date + 3 * 24 * 60 * 60 * 1000));
        tv5.setText(TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, date + 4 * 24 * 60 * 60 * 1000));
        tv6.setText(TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, date + 5 * 24 * 60 * 60 * 1000));
        tv7.setText(TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, date + 6 * 24 * 60 * 60 * 1000));
        tv1.setOnClickListener(view1 -> {
            // Each row reports its timestamp before dismissing when a listener is set; it is held
            // only in the field, so it is null after the fragment is recreated.
            if (onItemClickListener != null) {
                onItemClickListener.click(date);
            }
            DateChooseDialogFragment.this.dismiss();
        });
        // Later rows repeat the first row's pattern and pass the same offset used for their label,
        // so a tap on the third row reports date plus two days.
        tv2.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(date + 24 * 60 * 60 * 1000);
            }
            DateChooseDialogFragment.this.dismiss();
        });
        tv3.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(date + 2 * 24 * 60 * 60 * 1000);
            }
            DateChooseDialogFragment.this.dismiss();
        });
        tv4.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(date + 3 * 24 * 60 * 60 * 1000);
            }
            DateChooseDialogFragment.this.dismiss();
        });
        tv5.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(date + 4 * 24 * 60 * 60 * 1000);
            }
            DateChooseDialogFragment.this.dismiss();
        });
        tv6.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(date + 5 * 24 * 60 * 60 * 1000);
            }
            DateChooseDialogFragment.this.dismiss();
        });
        tv7.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(date + 6 * 24 * 60 * 60 * 1000);
            }
            DateChooseDialogFragment.this.dismiss();
        });
        return view;
    }
}
