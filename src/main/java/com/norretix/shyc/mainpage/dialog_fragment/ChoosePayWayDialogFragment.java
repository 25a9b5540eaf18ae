/*
 * Presents a bottom-anchored dialog that lists payment ways. Picking an allowed row reports its
 * pay type through TransDoubleClickListener.clickSure, and the close icon reports clickCancel.
 * Either path plays a slide-down animation, and the end of that animation dismisses the dialog.
 * onCreateDialog sets the window's size and position. ChoosePayWayListAdapter builds the rows from
 * the list, reduceNum and is_exists_online_pay. newInstance stores those three values both in
 * fields and in the arguments, and onCreateView refills them from the arguments when the list
 * field is null. The slide-in runs each time the view is created.
 */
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

import com.google.gson.reflect.TypeToken;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify.ChoosePayWayListAdapter;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.TransDoubleClickListener;
import com.norretix.shyc.bean.beannew.PayWayBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class ChoosePayWayDialogFragment extends DialogFragment {
    public static final String TAG = "SelectCommodityAttrDialogFragment";
    private static final String ARG_PAY_WAYS = "payWays";
    private static final String ARG_REDUCE_NUM = "reduceNum";
    private static final String ARG_ONLINE_PAY = "is_exists_online_pay";

    private TransDoubleClickListener doubleClickListener;
    private LinearLayout liner_contain;
    private List<PayWayBean> payWayBeanList;
    /**
     * Starts at zero and is passed to the adapter unchanged.
     */
    private double reduceNum = 0.00;
    /**
     * Decides which rows can be chosen in the item click handler: 0 blocks every row, 1 blocks pay
     * type "1", 2 blocks pay type "2", and any other value blocks none.
     */
    private int is_exists_online_pay;

    /**
     * Both animations are created on first use and then reused.
     */
    public Animation mEnterAnim;
    public Animation mExitAnim;

    public void setIs_exists_online_pay(int is_exists_online_pay){
        this.is_exists_online_pay = is_exists_online_pay;
    }

    public void setOnItemClickListener(TransDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void setTimes(List<PayWayBean> payWayBeanList) {
        this.payWayBeanList = payWayBeanList;
    }

    public void setReduceNum(double reduceNum) {
        this.reduceNum = reduceNum;
    }

    /**
     * The list, reduceNum and the flag are also kept in the arguments Bundle. The listener is kept
     * only in its field and is not restored if the system recreates the fragment.
     */
    public static ChoosePayWayDialogFragment newInstance(List<PayWayBean> times, double reduceNum, int is_exists_online_pay, TransDoubleClickListener listener) {
        Bundle args = new Bundle();
        ChoosePayWayDialogFragment fragment = new ChoosePayWayDialogFragment();
        fragment.setOnItemClickListener(listener);
        fragment.setTimes(times);
        fragment.setReduceNum(reduceNum);
        fragment.setIs_exists_online_pay(is_exists_online_pay);
        args.putString(ARG_PAY_WAYS, ShareUtil.gson.toJson(times));
        args.putDouble(ARG_REDUCE_NUM, reduceNum);
        args.putInt(ARG_ONLINE_PAY, is_exists_online_pay);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A null list means the fields were lost, so all three values are read back from the
        // arguments together. reduceNum and the flag read as 0 if their keys are missing.
        if (payWayBeanList == null && getArguments() != null) {
            payWayBeanList = ShareUtil.gson.fromJson(getArguments().getString(ARG_PAY_WAYS), new TypeToken<List<PayWayBean>>() {
            }.getType());
            reduceNum = getArguments().getDouble(ARG_REDUCE_NUM);
            is_exists_online_pay = getArguments().getInt(ARG_ONLINE_PAY);
        }
        // Inflated against the container without attaching it, so the container's layout
        // parameters apply to the root.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.choose_trans_time_dialog_fragment, container, false);
        ImageView iv_sure = (ImageView) view.findViewById(R.id.iv_sure);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        liner_contain = (LinearLayout) view.findViewById(R.id.liner_contain);
        ChoosePayWayListAdapter adapter;

        // liner_contain must be assigned before this call, because the animation starts on it.
        enterAnimation();
        title.setText("选择支付方式");

        adapter = new ChoosePayWayListAdapter(payWayBeanList, reduceNum, is_exists_online_pay);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A blocked row shows a toast and leaves the listener in place, so another row can
                // still be picked. For example, with flag 2 a row of pay type "2" is refused, but
                // a row of pay type "1" goes through.
                if (is_exists_online_pay == 0){
                    ToastUtil.showShort("商品属性不支持该支付方式");
                    return;
                }else if (is_exists_online_pay == 2 && "2".equals(payWayBeanList.get(position).getPayType())){
                    ToastUtil.showShort("商品属性不支持该支付方式");
                    return;
                }
                else if (is_exists_online_pay == 1 && "1".equals(payWayBeanList.get(position).getPayType())){
                    ToastUtil.showShort("商品属性不支持该支付方式");
                    return;
                }

                // The listener is detached before reporting, so taps during the 300 ms exit
                // animation cannot report a second choice.
                listView.setOnItemClickListener(null);
                if (doubleClickListener != null) {
                    // Only the pay type is passed, as a string in the third argument; the first
                    // two arguments are empty.
                    doubleClickListener.clickSure("", "", payWayBeanList.get(position).getPayType() + "");
                }
                exitAnimation();
            }
        });

        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doubleClickListener != null) {
                    doubleClickListener.clickCancel();
                }
                // Dismissal waits for the exit animation to finish, as it does after a row pick.
                exitAnimation();
            }
        });

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a style, has no title, and stays open on taps outside it, so it closes only through
        // the close icon or a row pick.
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_trans_time_dialog_fragment);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Bottom-aligned, full width and half the screen height: a 1920-pixel screen gives a
        // 960-pixel window.
        wl.height = (int) (CommonUtil.getScreenHeight(getActivity()) * 0.5);

        window.setAttributes(wl);
        return dialog;
    }

    private void enterAnimation() {
        if (mEnterAnim == null) {
            // Starts one full own height below the resting position and ends at it, so the
            // container slides up into view.
            mEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0);
            //设置动画执行时间
            mEnterAnim.setDuration(300);

        }

        liner_contain.startAnimation(mEnterAnim);
    }

    private void exitAnimation() {
        if (mExitAnim == null) {
            // The reverse of the enter animation: the container moves from rest down by its own
            // height.
            mExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            //设置动画执行时间
            mExitAnim.setDuration(300);

            mExitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dismissal happens here, at the end of the exit animation, not in the click
                    // handlers.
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
