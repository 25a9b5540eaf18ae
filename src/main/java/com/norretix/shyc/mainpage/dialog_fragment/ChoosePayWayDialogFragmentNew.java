package com.norretix.shyc.mainpage.dialog_fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify.ChoosePayWayListAdapterNew;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.TransDoubleClickListener;
import com.norretix.shyc.bean.beannew.PayWayBeanNew;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

/**
 * Half-screen dialog at the bottom that lists the pay types of the new checkout (the entry marked
 * checked is highlighted). Picking one marks it as the only checked entry and reports
 * clickSure("", name, pay type); the close image reports clickCancel. Both close the dialog after
 * the slide-out animation.
 */
public class ChoosePayWayDialogFragmentNew extends DialogFragment {
    public static final String TAG = "SelectCommodityAttrDialogFragment";

    private TransDoubleClickListener doubleClickListener;
    private LinearLayout liner_contain;
    private List<PayWayBeanNew> payWayBeanList;
    /** Set by the first pick or close, so taps during the slide-out report nothing more. */
    private boolean closing;

    public Animation mEnterAnim;
    public Animation mExitAnim;

    public void setOnItemClickListener(TransDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void setPayWays(List<PayWayBeanNew> payWayBeanList) {
        this.payWayBeanList = payWayBeanList;
    }

    /**
     * The list and the listener are kept only in fields and are not restored if the system
     * recreates the fragment.
     */
    public static ChoosePayWayDialogFragmentNew newInstance(List<PayWayBeanNew> payWays, TransDoubleClickListener listener) {
        Bundle args = new Bundle();
        ChoosePayWayDialogFragmentNew fragment = new ChoosePayWayDialogFragmentNew();
        fragment.setOnItemClickListener(listener);
        fragment.setPayWays(payWays);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.choose_trans_time_dialog_fragment, container, false);
        ImageView iv_sure = (ImageView) view.findViewById(R.id.iv_sure);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        liner_contain = (LinearLayout) view.findViewById(R.id.liner_contain);

        // liner_contain must be assigned before this call, since the animation runs on it.
        enterAnimation();
        title.setText("选择支付方式");

        final ChoosePayWayListAdapterNew adapter = new ChoosePayWayListAdapterNew(payWayBeanList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (closing) {
                    return;
                }
                closing = true;
                PayWayBeanNew chosen = payWayBeanList.get(position);
                // Only the chosen entry stays checked, so reopening the dialog shows it selected.
                for (PayWayBeanNew bean : payWayBeanList) {
                    bean.setChecked(bean == chosen);
                }
                adapter.notifyDataSetChanged();
                if (doubleClickListener != null) {
                    doubleClickListener.clickSure("", chosen.getName(), payTypeOf(chosen));
                }
                // dismiss runs when the exit animation ends, 300 ms after the listener fires.
                exitAnimation();
            }
        });

        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closing) {
                    return;
                }
                closing = true;
                if (doubleClickListener != null) {
                    doubleClickListener.clickCancel();
                }
                exitAnimation();
            }
        });

        return view;
    }

    /**
     * The value the order request sends as pay_type. The pay-type entries carry only their name,
     * so the name is that value.
     */
    private static String payTypeOf(PayWayBeanNew bean) {
        return bean.getName();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog; the close image reports clickCancel.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height; for example, a 1920 px screen gives a 960 px dialog.
        wl.height = (int) (CommonUtil.getScreenHeight(getActivity()) * 0.5);
        window.setAttributes(wl);
        return dialog;
    }

    private void enterAnimation() {
        if (mEnterAnim == null) {
            // Slides the content up from one full own height below into place.
            mEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0);
            mEnterAnim.setDuration(300);
        }
        liner_contain.startAnimation(mEnterAnim);
    }

    private void exitAnimation() {
        if (mExitAnim == null) {
            // Slides the content down by its own height, then dismisses.
            mExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            mExitAnim.setDuration(300);
            mExitAnim.setFillAfter(true);
            mExitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        liner_contain.startAnimation(mExitAnim);
    }
}
