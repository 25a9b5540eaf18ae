/*
 * Shows a dialog with one tappable area that notifies a listener with no arguments and then
 * closes. The listener is supplied through newInstance or the setter and is kept only in a field.
 * The argument Bundle carries nothing.
 */
package com.norretix.shyc.mainpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.OnItemClickListener1;

public class MainDateChooseDialogFragment extends BaseDialogFragment{

    public static final String TAG = "MainDateChooseDialogFragment";

    private OnItemClickListener1 onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static MainDateChooseDialogFragment newInstance(OnItemClickListener1 onItemClickListener){
        Bundle bundle = new Bundle();
        MainDateChooseDialogFragment fragment = new MainDateChooseDialogFragment();
        fragment.setOnItemClickListener(onItemClickListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the application context and no parent view, so root layout params from a
        // container are not applied.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.main_date_choose_dialog_fragment,null);
        // Only this area has a click handler set in the shown code.
        LinearLayout llChoose = view.findViewById(R.id.ll_choose);
        llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss when set; it is kept only in this field, so it
                // is null after the fragment is recreated.
                if (onItemClickListener != null) {
                    onItemClickListener.click();
                }
                dismiss();
            }
        });
        return view;
    }
}
