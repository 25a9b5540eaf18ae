/*
 * Shows a list of dates as a dialog pinned near the top of the screen and reports which row was
 * tapped. newInstance stores the listener and an optional top margin in fields. onCreateView then
 * places the window, fills a ListView from the dates held by CartInstance, and on a tap passes the
 * row position to the listener before dismissing. The listener and the margin are not kept in the
 * arguments Bundle, so a dialog rebuilt by the system has no listener and the default margin, and
 * a tap there only dismisses.
 */
package com.norretix.shyc.mainpage.dialog_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.DateChooseListAdapter;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.CartInstance;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DateItemClickListener;
import com.norretix.shyc.bean.mainpage.DateBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class DateChooseDialogFragmentNew extends BaseDialogFragment {
    public final static String TAG = "DateChooseDialogFragmentNew";
    private DateItemClickListener onItemClickListener;

    /**
     * Vertical offset of the window from the top edge, in dp; onCreateView turns it into pixels
     * with CommonUtil.dip2px before putting it in the window attributes.
     */
    private float dpMargin = 98;

    public void setOnItemClickListener(DateItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDpMargin(float dpMargin) {
        this.dpMargin = dpMargin;
    }


    private long date;

    public static DateChooseDialogFragmentNew newInstance(DateItemClickListener listener) {
        Bundle args = new Bundle();
        DateChooseDialogFragmentNew fragment = new DateChooseDialogFragmentNew();
        fragment.setOnItemClickListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public static DateChooseDialogFragmentNew newInstance(DateItemClickListener listener, float dpMargin) {
        Bundle args = new Bundle();
        DateChooseDialogFragmentNew fragment = new DateChooseDialogFragmentNew();
        fragment.setOnItemClickListener(listener);
        fragment.setDpMargin(dpMargin);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With TOP gravity, params.y set below counts down from the top edge of the screen instead
        // of from the centre.
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.y = CommonUtil.dip2px(dpMargin);
        getDialog().getWindow().setAttributes(params);

        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.date_choose_dialog_fragment_new, null);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        List<DateBean> dateBeans = CartInstance.getInstance().getDates();
        DateChooseListAdapter dateChooseListAdapter = new DateChooseListAdapter(dateBeans);
        listView.setAdapter(dateChooseListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (onItemClickListener != null) {
                    // i is the tapped row's position; the listener gets only this index, not the
                    // DateBean itself.
                    onItemClickListener.click(i);
                }
                // Dismissing after the notification means every tap closes the dialog, whether or
                // not a listener was set.
                dismiss();
            }
        });
        return view;
    }
}
