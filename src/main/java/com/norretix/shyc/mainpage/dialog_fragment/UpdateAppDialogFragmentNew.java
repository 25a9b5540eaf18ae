/*
 * Presents an update prompt that is always treated as forced, then on confirm downloads and
 * installs an APK, opens a web page, or just closes. newInstance stores the message and
 * UpdateBeanNew in fields and also, serialised with fastjson, in the arguments; onCreate reads
 * them back when the fields are empty. onCreateView hides cancel and starts a Timer countdown that
 * clicks confirm on its own. Confirm stops the countdown and branches on the bean's android
 * section. The download reports progress through callbacks that are moved onto the UI thread
 * before they touch views.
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

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.UpdateBeanNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.InstallUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.DownLoadCallBack;
import com.norretix.shyc.util.http.OkHttpUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateAppDialogFragmentNew extends BaseDialogFragment {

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
     * Set only while the countdown runs. The confirm handler, onDestroy and the posted auto-click
     * check it, so nulling it cancels any pending auto-click.
     */
    private Timer timer;
    private String apkName = "norretix.apk";
    /**
     * Seconds label for the confirm button. setTimer resets it to 3, and the Timer thread lowers
     * it once per tick.
     */
    private int number = 3;
    private UpdateBeanNew updateBean;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static UpdateAppDialogFragmentNew newInstance(String msg, UpdateBeanNew ubn) {
        UpdateAppDialogFragmentNew updateAppDialogFragmentNew = new UpdateAppDialogFragmentNew();
        updateAppDialogFragmentNew.setMsg(msg);
        updateAppDialogFragmentNew.setUpdateBean(ubn);
        // Also kept in the arguments, so a dialog rebuilt by the system shows the same update.
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        args.putString(ARG_UPDATE, JSON.toJSONString(ubn));
        updateAppDialogFragmentNew.setArguments(args);
        return updateAppDialogFragmentNew;
    }

    public void setUpdateBean(UpdateBeanNew updateBean) {
        this.updateBean = updateBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment rebuilt by the system arrives with null fields, so the message and bean are
        // parsed back from the arguments written by newInstance.
        if (updateBean == null && getArguments() != null) {
            msg = getArguments().getString(ARG_MSG);
            updateBean = JSON.parseObject(getArguments().getString(ARG_UPDATE), UpdateBeanNew.class);
        }
        //不能返回和点击手机返回键
        setCancelable(false);
    }

    /**
     * getDrawable(int) on the activity needs API 21, hence the LOLLIPOP requirement.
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
        // There is no branch on any force flag: cancel is always hidden and the countdown always
        // starts, so the dialog ends only through confirm, whether tapped by hand or by the timer.
        liner_cancel.setVisibility(View.GONE);
        btnSure.setBackground(getActivity().getDrawable(R.drawable.date_sure_right_left));

        setTimer();

        // The empty listener still makes the progress overlay clickable, so taps on it stop there
        // instead of reaching views behind it.
        rel_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateAppDialogFragmentNew.this.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling before branching ends the countdown on a manual tap, and an already
                // posted auto-click then sees timer null and is skipped.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // A missing android section just closes the dialog. An empty or null apk opens the
                // section's url with a VIEW intent. Otherwise the apk value is downloaded after
                // the storage permission check.
                if (updateBean.getAndroid() == null) {
                    UpdateAppDialogFragmentNew.this.dismiss();
                } else if (TextUtils.isEmpty(updateBean.getAndroid().getApk())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(updateBean.getAndroid().getUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    // The download starts here only when checkPermission returns true; request
                    // code 999 is the one handled in onRequestPermissionsResult.
                    if (CommonUtil.checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999, getActivity())) {
                        downLoad();
                    }
                }
            }
        });

        return view;
    }

    public void setTimer() {
        number = 3;
        btnSure.setText("确定（" + number + "）");
        timer = new Timer();
        // Runs on the Timer thread, so view updates go through btnSure.post. The first tick comes
        // at 1000 ms and then one each 1000 ms: 3 becomes 2, 1, 0, and the fourth tick takes it
        // below zero and triggers the auto-click.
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
                // This cancels just the TimerTask; the Timer object is cancelled and nulled by the
                // confirm handler that performClick invokes.
                if (number < 0) {
                    cancel();
                    btnSure.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null timer means confirm already ran or onDestroy cleared it, so
                            // no second click is made.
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
     * Needs the views from onCreateView and an attached activity, and is called on the UI thread.
     * It shows the overlay at 0% with red text before the request is sent.
     */
    public void downLoad() {
        btnSure.setText("确定");
        rel_pro.setVisibility(View.VISIBLE);
        down_progressBar.setProgress(0);
        tv_downLoad.setTextColor(getActivity().getResources().getColor(R.color.red_e62e34));
        // The apk value is used as the full request URL with no prefix; the file is saved as
        // apkName in the folder named by Constant.BASE_PACKAGE_NAME.
        OkHttpUtils.getInstance().downLoadRequest(updateBean.getAndroid().getApk(), Constant.BASE_PACKAGE_NAME + File.separator, apkName, new DownLoadCallBack() {
            @Override
            public void downLoadSuccess(String filePath) {
                // Each callback is moved to the UI thread and dropped once getActivity() returns
                // null after the fragment detaches.
                if (UpdateAppDialogFragmentNew.this.getActivity() != null) {
                    UpdateAppDialogFragmentNew.this.getActivity().runOnUiThread(new Runnable() {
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
                if (UpdateAppDialogFragmentNew.this.getActivity() != null) {
                    UpdateAppDialogFragmentNew.this.getActivity().runOnUiThread(new Runnable() {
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
                if (UpdateAppDialogFragmentNew.this.getActivity() != null) {
                    UpdateAppDialogFragmentNew.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: progress 50 sets the bar to 50, shows 50% and turns the
                            // text white, since the check is at least 50; progress 30 stays red.
                            down_progressBar.setProgress(progress);
                            tv_downLoad.setText(progress + "%");
                            if (progress >= 50) {
                                tv_downLoad.setTextColor(UpdateAppDialogFragmentNew.this.getActivity().getResources().getColor(R.color.white));
                            }
                        }
                    });
                }
            }
        });
    }

    public void installAPK() {

        // Builds the path from external storage, the fixed norretix folder and apkName instead of
        // using the filePath passed to downLoadSuccess.
        File file = new File(Environment.getExternalStorageDirectory() + "/norretix/" + apkName);
        InstallUtil.install(getActivity(), file.getPath());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread if the dialog is destroyed mid-countdown, so no later tick posts
        // to its views.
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
     * Any result other than PERMISSION_GRANTED returns false straight away; an empty array passes
     * the loop and returns true.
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
