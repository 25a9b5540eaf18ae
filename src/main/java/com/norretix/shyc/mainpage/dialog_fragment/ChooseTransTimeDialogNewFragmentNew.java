/*
 * Shows a bottom panel where the user picks a delivery date and then one of its time slots. It
 * reports the date string, the slot's getTime() text, its id and the date index to a listener.
 * newInstance hands over the date list, the earlier slot id and the date index; onCreateView
 * restores them from the arguments when the fields are empty, pre-checks the earlier slot, and
 * wires the lists and buttons. The pre-check and slot taps set timeId and timess, tapping a
 * different date clears them, and the confirm button reads them. Both buttons start a slide-down,
 * and dismissal waits for it to end.
 */
package com.norretix.shyc.mainpage.dialog_fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.ChooseTransTimeDateNewAdapter;
import com.norretix.shyc.adapter.mainpage.mainpage_new.ChooseTransTimeListNewAdapterNew;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.cart_new.DispatchTimeNewBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class ChooseTransTimeDialogNewFragmentNew extends DialogFragment {
    /**
     * The tag string is the same as the one in ChooseTransTimeDialogNewFragment.
     */
    public static final String TAG = "ChooseTransTimeDialogFragment";

    public Animation mEnterAnim;
    public Animation mExitAnim;

    private LinearLayout liner_contain;
    /**
     * Kept only in this field, so a fragment rebuilt from its arguments has no listener; both
     * button handlers check for null.
     */
    private TransDoubleClickListener doubleClickListener;

    private static final String ARG_TIMES = "times";
    private static final String ARG_CHOSEN_ID = "chooseDispatchTimeId";
    private static final String ARG_DATE_POSITION = "datePosition";

    /**
     * When set through setTimes these are the caller's own bean objects, so checked flags set or
     * cleared here also show in the caller's list.
     */
    private List<DispatchTimeNewBean> times;
    private int datePosition;
    private String chooseDispatchTimeId;
    private String timeId;
    /**
     * Holds getTime() of the chosen slot and is passed to clickSure as the second argument.
     */
    private String timess;

    public void setOnItemClickListener(TransDoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setTimes(List<DispatchTimeNewBean> times, String chooseDispatchTim,int datePosition) {
        this.times = times;
        this.chooseDispatchTimeId = chooseDispatchTim;
        this.datePosition = datePosition;
    }

    /**
     * The list and the previous choice are kept in fields set here and in the arguments bundle; the
     * listener only in its field.
     */
    public static ChooseTransTimeDialogNewFragmentNew newInstance(List<DispatchTimeNewBean> times, String chooseDispatchTime,int datePosition, TransDoubleClickListener doubleClickListener) {
        Bundle arguments = new Bundle();
        ChooseTransTimeDialogNewFragmentNew cttd = new ChooseTransTimeDialogNewFragmentNew();
        cttd.setOnItemClickListener(doubleClickListener);
        cttd.setTimes(times,chooseDispatchTime,datePosition);
        // The list goes into the bundle as Gson JSON and is parsed back with a TypeToken in
        // onCreateView.
        arguments.putString(ARG_TIMES, ShareUtil.gson.toJson(times));
        arguments.putString(ARG_CHOSEN_ID, chooseDispatchTime);
        arguments.putInt(ARG_DATE_POSITION, datePosition);
        cttd.setArguments(arguments);
        return cttd;
    }

    public interface TransDoubleClickListener {
        void clickSure(String dispatch_date, String times,String timeId,int datePosition);

        void clickCancel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is bottom-anchored at full width and half the screen height, e.g. 960 px of
        // 1920 px; outside touches do not cancel it.
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_trans_time_dialog_fragment);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (CommonUtil.getScreenHeight(getActivity()) * 0.5);
        dialogWindow.setAttributes(layoutParams);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Null fields mean the system recreated the fragment without newInstance, so they are read
        // back from the bundle.
        if (times == null && getArguments() != null) {
            setTimes(ShareUtil.gson.fromJson(getArguments().getString(ARG_TIMES), new TypeToken<List<DispatchTimeNewBean>>() {
            }.getType()), getArguments().getString(ARG_CHOSEN_ID), getArguments().getInt(ARG_DATE_POSITION));
        }
        //根据返回回来的参数进行重新赋值
        if (CommonUtil.isNotEmpty(times)&&!"0".equals(chooseDispatchTimeId)) {
            // Only the date at datePosition is searched, and an id of "0" skips the search; if
            // nothing matches, timeId stays empty.
            for (DispatchTimeNewBean.DispatchTime time : times.get(datePosition).getDispatch_time_list()) {
                if (time.getId().equals(chooseDispatchTimeId)) {
                    timeId = time.getId();
                    time.setChecked(true);
                    timess = time.getTime();
                    break;
                }
            }
        }
        Context context = MainApplication.getAppContext();
        View view = LayoutInflater.from(context).inflate(R.layout.choose_trans_time_dialog_new_fragment, container, false);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        ListView listTime = (ListView) view.findViewById(R.id.list_view);
        ListView listDate = (ListView) view.findViewById(R.id.list_date);
        liner_contain = (LinearLayout) view.findViewById(R.id.liner_contain);
        enterAnimation();

        final ChooseTransTimeDateNewAdapter dateNewAdapter = new ChooseTransTimeDateNewAdapter(times,datePosition);
        listDate.setAdapter(dateNewAdapter);

        // Needs times to be non-null with an entry at datePosition; nothing here tests for an
        // empty list.
        final ChooseTransTimeListNewAdapterNew adapter = new ChooseTransTimeListNewAdapterNew(times.get(datePosition).getDispatch_time_list());
        listTime.setAdapter(adapter);
        listDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching to another date swaps the slot list and clears the earlier choice.
                if (position != datePosition) {
                    // Flags are cleared under every date, not only the one shown, so no slot from
                    // an earlier date stays checked.
                    for (DispatchTimeNewBean dateBean : times) {
                        for (DispatchTimeNewBean.DispatchTime time : dateBean.getDispatch_time_list()) {
                            time.setChecked(false);
                        }
                    }
                    // Example: pick a slot under date 0, then tap date 2; timeId is now null and
                    // Sure shows the toast until a slot of date 2 is picked. Tapping date 0 again
                    // instead keeps the choice.
                    timeId = null;
                    timess = null;
                }
                datePosition = position;
                dateNewAdapter.setIndex(datePosition);
                adapter.setTypeList(times.get(position).getDispatch_time_list());
            }
        });

        listTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any slot in the list can be chosen here; no is_enabled test is made.
                List<DispatchTimeNewBean.DispatchTime> typeList = adapter.getTypeList();

                for (DispatchTimeNewBean.DispatchTime newBean : typeList) {
                    newBean.setChecked(false);
                }
                typeList.get(position).setChecked(true);
                timeId = typeList.get(position).getId();
                timess = typeList.get(position).getTime();
                adapter.setTypeList(typeList);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(timeId)) {
                    ToastUtil.showShort("您还未选择送货时间");
                } else {
                    // Removes its own listener so a second tap during the 300 ms exit animation
                    // cannot call clickSure again.
                    view.setOnClickListener(null);
                    if (doubleClickListener != null) {
                        // The date string comes from the date shown now. That is the date of the
                        // choice, because switching dates clears the choice.
                        doubleClickListener.clickSure(times.get(datePosition).getDispatch_date(), timess,timeId,datePosition);
                    }
                    exitAnimation();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told at once; the dismissal waits for the exit animation.
                if (doubleClickListener != null) {
                    doubleClickListener.clickCancel();
                }
                exitAnimation();
            }
        });
        return view;
    }

    private void enterAnimation() {
        if (mEnterAnim == null) {
            // Slides the panel up from one of its own heights below its resting place, over 300
            // ms.
            mEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            mEnterAnim.setDuration(300);
        }
        liner_contain.startAnimation(mEnterAnim);
    }

    private void exitAnimation() {
        if (mExitAnim == null) {
            // Slides the panel down by its own height. The end callback is attached only on
            // creation, and the animation is reused afterwards.
            mExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            mExitAnim.setDuration(300);
            mExitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The only place this class dismisses, so the dialog stays shown while the
                    // panel slides.
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        liner_contain.startAnimation(mExitAnim);
    }
}
