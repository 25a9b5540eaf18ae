/*
 * Presents an app update prompt and, on confirm, either downloads and installs an APK or opens a
 * web page. newInstance keeps the message and UpdateBean in fields and also, serialised with Gson,
 * in the arguments; onCreate reads them back from there when the fields are empty. For a forced
 * update, onCreateView hides cancel and starts a Timer countdown that clicks confirm for the user.
 * Confirm stops the countdown, then either downloads after a storage permission check or sends a
 * VIEW intent. The download callbacks move to the UI thread to update the progress bar and, on
 * success, hand the file to InstallUtil.
 */
package com.norretix.shyc.mainpage.dialog_fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.UpdateBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.InstallUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.DownLoadCallBack;
import com.norretix.shyc.util.http.OkHttpUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateAppDialogFragment extends BaseDialogFragment {

    public final static String TAG = "UpdateAppDialogFragment";
    private static final String ARG_MSG = "msg";
    private static final String ARG_UPDATE = "update";
    private String msg;

    private Button btnCancel;
    private Button btnSure;
    private TextView tvMsg;
    private RelativeLayout rel_pro;
    private LinearLayout liner_cancel;
    private ProgressBar down_progressBar;
    private TextView tv_downLoad;
    /**
     * Non-null only while the countdown is live. The confirm handler, onDestroy and the posted
     * auto-click all test it, so nulling it is what stops a pending auto-click.
     */
    private Timer timer;
    private String apkName = "norretix.apk";
    /**
     * Countdown value shown on the confirm button. setTimer resets it to 3, and the Timer thread
     * lowers it once per second.
     */
    private int number = 3;
    private UpdateBean updateBean;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static UpdateAppDialogFragment newInstance(String msg, UpdateBean bean) {
        UpdateAppDialogFragment fragment = new UpdateAppDialogFragment();
        fragment.setMsg(msg);
        fragment.setUpdateBean(bean);
        // Also kept in the arguments, so a dialog rebuilt by the system shows the same update.
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        args.putString(ARG_UPDATE, ShareUtil.gson.toJson(bean));
        fragment.setArguments(args);
        return fragment;
    }

    public void setUpdateBean(UpdateBean updateBean) {
        this.updateBean = updateBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are set only when the fragment is built through newInstance in this process.
        // A fragment recreated by the system comes through the no-arg constructor with them null,
        // so the Bundle copy is read back.
        if (updateBean == null && getArguments() != null) {
            msg = getArguments().getString(ARG_MSG);
            updateBean = ShareUtil.gson.fromJson(getArguments().getString(ARG_UPDATE), UpdateBean.class);
        }
        //不能返回和点击手机返回键
        setCancelable(false);
    }

    /**
     * Context.getDrawable(int), called below, needs API 21, hence the LOLLIPOP requirement.
     */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.update_app_dialog_fragment, null);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        liner_cancel = (LinearLayout) view.findViewById(R.id.liner_cancel);
        tvMsg = (TextView) view.findViewById(R.id.tv);
        rel_pro = (RelativeLayout) view.findViewById(R.id.rel_pro);
        tv_downLoad = (TextView) view.findViewById(R.id.tv_downLoad);
        down_progressBar = (ProgressBar) view.findViewById(R.id.down_progressBar);

        tvMsg.setText(msg);
        // Only force_update equal to 1 counts as forced: the cancel row is hidden, confirm gets
        // the other background and the countdown starts. Any other value keeps cancel visible, and
        // no timer runs.
        if (updateBean.getForce_update() == 1) {
            liner_cancel.setVisibility(View.GONE);
            btnSure.setBackground(getActivity().getDrawable(R.drawable.date_sure_right_left));

            setTimer();
        } else {
            liner_cancel.setVisibility(View.VISIBLE);
            btnSure.setBackground(getActivity().getDrawable(R.drawable.date_sure_right));
        }

        // Even with an empty body, this listener makes the progress overlay clickable, so taps on
        // it are consumed there instead of passing to views behind it.
        rel_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateAppDialogFragment.this.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the timer first means a manual tap ends the countdown, and an
                // auto-click the timer has already posted then finds timer null and does nothing.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // A non-empty download path selects the in-app download. An empty or null one
                // falls back to opening android_url in whatever app handles VIEW for it.
                if (!TextUtils.isEmpty(updateBean.getAndroid_download_url())) {
                    // downLoad runs at once only when checkPermission returns true; 999 is the
                    // request code matched in onRequestPermissionsResult.
                    if (CommonUtil.checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999, getActivity())) {
                        downLoad();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(updateBean.getAndroid_url());
                    intent.setData(content_url);
                    startActivity(intent);
                }

                updateBean.getForce_update();
            }
        });

        return view;
    }

    public void setTimer() {
        number = 3;
        btnSure.setText("确定（" + number + "）");
        timer = new Timer();
        // The task runs on the Timer's own thread, so every view change is posted to btnSure's UI
        // queue. The first run comes after 1000 ms and then one every 1000 ms: starting from 3 the
        // value goes 2, 1, 0, and on the fourth run it drops below zero.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                number--;
                btnSure.post(new Runnable() {
                    @Override
                    public void run() {
                        btnSure.setText("确定（" + number + "）");
                    }
                });
                // cancel() here stops only this TimerTask; the Timer itself is cancelled in the
                // confirm handler, which the posted performClick reaches while timer is still set.
                if (number < 0) {
                    cancel();
                    btnSure.post(new Runnable() {
                        @Override
                        public void run() {
                            // If confirm was already tapped or the fragment was destroyed, timer
                            // is null and the auto-click is skipped.
                            if (timer != null) {
                                btnSure.performClick();
                            }

                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    /**
     * Touches the bound views and getActivity(), so it needs onCreateView to have run and must be
     * called on the UI thread. It resets the overlay to 0% with red text before the request
     * starts.
     */
    public void downLoad() {
        btnSure.setText("确定");
        rel_pro.setVisibility(View.VISIBLE);
        down_progressBar.setProgress(0);
        tv_downLoad.setTextColor(getActivity().getResources().getColor(R.color.red_e62e34));
        // The request URL is a fixed prefix plus the bean's download path. The file is saved as
        // apkName under the folder named by Constant.BASE_PACKAGE_NAME.
        OkHttpUtils.getInstance().downLoadRequest("https://shop.example/imgs/" + updateBean.getAndroid_download_url(), Constant.BASE_PACKAGE_NAME + File.separator, apkName, new DownLoadCallBack() {
            @Override
            public void downLoadSuccess(String filePath) {
                // The callbacks are moved onto the UI thread with runOnUiThread, and the
                // getActivity() check drops them once the fragment is detached.
                if (UpdateAppDialogFragment.this.getActivity() != null) {
                    UpdateAppDialogFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rel_pro.setVisibility(View.GONE);
                            installAPK();
                        }
                    });
                }
            }

            @Override
            public void downLoadFail() {
                if (UpdateAppDialogFragment.this.getActivity() != null) {
                    UpdateAppDialogFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rel_pro.setVisibility(View.GONE);
                            ToastUtil.showLong("文件下载失败，请检查当前权限");
                        }
                    });
                }
            }

            @Override
            public void downLoading(int progress) {
                if (UpdateAppDialogFragment.this.getActivity() != null) {
                    UpdateAppDialogFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: progress 73 sets the bar to 73, shows 73% and, being at
                            // least 50, turns the text white; progress 49 leaves it red.
                            down_progressBar.setProgress(progress);
                            tv_downLoad.setText(progress + "%");
                            if (progress >= 50) {
                                tv_downLoad.setTextColor(UpdateAppDialogFragment.this.getActivity().getResources().getColor(R.color.white));
                            }
                        }
                    });
                }
            }
        });
    }

    public void installAPK() {

        // The path is rebuilt here from external storage, the fixed folder and apkName, rather
        // than taken from the filePath given to downLoadSuccess.
        File file = new File(Environment.getExternalStorageDirectory() + "/norretix/" + apkName);
        InstallUtil.install(getActivity(), file.getPath());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the Timer thread when the dialog goes away mid-countdown, so no
        // further ticks run against the views of a destroyed fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 999:
                if (verifyPermissions(grantResults)) {
                    downLoad();
                } else {
                    downLoad();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false at the first result that is not granted; an empty array yields true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
