/*
 * Runs the content of a dialog where the user types a verification code tied to a phone number. It
 * shows the number masked, passes cancel, confirm and resend taps to a listener, and runs a
 * countdown on the resend label. setContent or updateTime first claims the sendingMsg flag.
 * updatePasswordText then starts a background thread that ticks once a second and posts label
 * updates to the UI thread of the current activity. When the countdown ends, the label is enabled
 * again and the flag is released. The countdown fields are static, so only the newest countdown
 * thread keeps running.
 */
package com.norretix.shyc.new_version.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.util.AppManager;
import com.norretix.shyc.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.concurrent.atomic.AtomicBoolean;

public class VerificationDialogView extends LinearLayout implements View.OnClickListener {

    private DialogOnClickListener mListener;
    private TextView phoneTv;
    private EditText verificationTv;
    /**
     * Static switch that decides whether the per-second tick text is written; once the countdown
     * ends, the reset text is written whatever its value.
     */
    private static boolean passwordLimit = true;
    private static boolean passwordLimitCanceled;
    /**
     * Seconds left in the shared countdown; each countdown thread sets it to 60 before its first
     * tick.
     */
    private static int passwordLimitTime = 180;
    /**
     * Countdown generation number; volatile so each thread's comparison sees the increment made
     * when a newer countdown starts.
     */
    private static volatile int passwordLimitRun;
    private Context mContext;
    private TextView timeTv;
    EditText detailTv;
    /**
     * True while a countdown owns the resend label. The object is also the lock for its own
     * check-and-set, and the UI thread clears it when the countdown ends.
     */
    private AtomicBoolean sendingMsg = new AtomicBoolean(false);
    private IWXAPI api;

    public VerificationDialogView(Context context) {
        this(context, null);
    }

    public VerificationDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with this as the root attaches the layout inside this LinearLayout, so view is
        // this view.
        View view = View.inflate(context, R.layout.view_verification_dialog, this);

        verificationTv = (EditText) view.findViewById(R.id.verification_tv);
        phoneTv = (TextView) view.findViewById(R.id.phone_tv);
        timeTv = (TextView) view.findViewById(R.id.time_tv);
        TextView mCancelBtn = (TextView) view.findViewById(R.id.cancle_tv);
        TextView mConfirmBtn = (TextView) view.findViewById(R.id.confirm_tv);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        timeTv.setOnClickListener(this);
    }

    /**
     * phoneNum must be non-null, and only an 11-character value is shown and starts a countdown;
     * any other length changes nothing. For "abcdefghijk", substring(0,3) gives "abc" and
     * substring(7,11) gives "hijk", which displays as "abc****hijk".
     */
    public VerificationDialogView setContent(String phoneNum) {
        if (phoneNum.length() == 11) {
            String target_phone_num = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
            phoneTv.setText("当前手机号" + target_phone_num);
            // Like updateTime, this starts no second countdown while one is already running.
            synchronized (sendingMsg) {
                if (sendingMsg.get()) {
                    return this;
                } else {
                    sendingMsg.set(true);
                }
            }
            updatePasswordText();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_tv:
                if (mListener != null) {
                    mListener.cancelOnClick();
                }
                break;
            case R.id.confirm_tv:
                // An empty field shows a toast and returns early, so the listener never gets an
                // empty code.
                if (TextUtils.isEmpty(verificationTv.getText().toString())) {
                    ToastUtil.showLong("请输入验证码");
                    return;
                }
                if (mListener != null) {
                    mListener.confirmOnclick(verificationTv.getText().toString());
                }
                break;
            case R.id.time_tv:
                if (mListener != null) {
                    mListener.timeOnclick();
                }
                break;
        }

    }

    /**
     * Starts a fresh countdown unless one is running; checking and setting inside one synchronized
     * block keeps two callers from both starting.
     */
    public void updateTime() {
        synchronized (sendingMsg) {
            if (sendingMsg.get()) {
                return;
            } else {
                sendingMsg.set(true);
            }
        }
        updatePasswordText();

    }

    /**
     * Callbacks only; the view dismisses nothing on its own, so the host decides what each tap
     * does.
     */
    public interface DialogOnClickListener {
        void timeOnclick();

        void confirmOnclick(String verificationCode);

        void cancelOnClick();
    }

    public void setDialogOnClickListener(DialogOnClickListener dialogOnClickListener) {
        this.mListener = dialogOnClickListener;
    }

    /**
     * Disabling the label stops resend taps for the whole countdown, and incrementing the run
     * number makes earlier threads exit at their next tick.
     */
    private void updatePasswordText() {
        timeTv.setEnabled(false);
        final int run = ++passwordLimitRun;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // These fields are static, so every instance and every countdown thread shares one
                // counter and one cancel flag; a newer countdown makes older threads stop.
                passwordLimitTime = 60;
                passwordLimitCanceled = false;
                // The loop ends when the time reaches zero or the sleep is interrupted.
                while (!passwordLimitCanceled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        passwordLimitCanceled = true;
                        e.printStackTrace();
                    }
                    // The stale-thread check comes after the sleep and before the decrement, so an
                    // older thread never takes a second off a newer countdown.
                    if (run != passwordLimitRun) {
                        return;
                    }
                    passwordLimitTime--;
                    // Starting from 60, the sixtieth tick brings the time to 0; the flag is set,
                    // the final update is posted, and the loop exits.
                    if (passwordLimitTime <= 0) {
                        passwordLimitCanceled = true;
                    }
                    // If no current activity is returned, this tick's display is skipped but the
                    // countdown still advances.
                    Activity activity = AppManager.getAppManager().currentActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The posted runnable reads the static fields when it runs, not
                                // when it was posted, so it may show a later value.
                                if (passwordLimitTime > 0 && !passwordLimitCanceled) {
                                    if (passwordLimit) {
                                        timeTv.setText("重新获取" + passwordLimitTime + "s");
                                        timeTv.setTextColor(getResources().getColor(R.color.gray_DCDCDC));
                                    }
                                } else {
                                    // The end state restores the resend label and releases
                                    // sendingMsg so setContent or updateTime can start the next
                                    // countdown.
                                    timeTv.setText("重新获取");
                                    timeTv.setEnabled(true);
                                    timeTv.setTextColor(getResources().getColor(R.color.red_FF0000));
                                    synchronized (sendingMsg) {
                                        sendingMsg.set(false);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

}
