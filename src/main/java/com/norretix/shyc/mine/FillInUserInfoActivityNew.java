/*
 * Drives a three-step registration screen: ask for an SMS code with a one-minute countdown on the
 * request button, verify the code to reveal the second section, then submit or skip to register,
 * which reveals the third section and stores the returned token. Every request wraps an input map
 * in the same envelope (appid, version, sessionid, authtoken), serializes it with Gson and hands
 * it to sendDataNew with a url string. update switches on those same url strings to apply each
 * response to the screen. Both area pickers send the same "area" request, and pickingShopArea
 * decides which label and code the chosen item fills. The countdown thread, the captcha error
 * callback and the sms response share passwordLimit, passwordLimitCanceled and sendingMsg to
 * control the code button.
 */
package com.norretix.shyc.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.address.AddressPickBeanNew;
import com.norretix.shyc.bean.mine.UserLoginBean;
import com.norretix.shyc.new_version.dialog.AddressDialogViewNew;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FillInUserInfoActivityNew extends BaseActivity {

    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;

    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.linLayout_shop)
    LinearLayout linLayout_shop;
    @BindView(R.id.tv_number_2)
    TextView tv_number_2;
    @BindView(R.id.tv_number_3)
    TextView tv_number_3;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R.id.tv_title_3)
    TextView tv_title_3;
    @BindView(R.id.get_code)
    TextView get_code;

    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;

    @BindView(R.id.tv1)
    EditText tv1;
    @BindView(R.id.tv2)
    EditText tv2;
    @BindView(R.id.tv2_1)
    EditText tv2_1;
    @BindView(R.id.tv3)
    EditText tv3;
    @BindView(R.id.tv4)
    EditText tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    EditText tv6;
    @BindView(R.id.tv8)
    EditText tv8;
    @BindView(R.id.tv11)
    EditText tv11;
    @BindView(R.id.tv12)
    EditText tv12;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv14)
    EditText tv14;

    /**
     * Set to true when a code request starts, and set back to false only by the countdown's final
     * UI step. While it is true, another tap on the code button returns early, so at most one
     * request runs per countdown.
     */
    private AtomicBoolean sendingMsg = new AtomicBoolean(false);
    /**
     * Filled by the area dialog when pickingShopArea is false and sent as shop_area. submit checks
     * the tv5 label rather than this field, and both are set together in showLocation.
     */
    private String areaId = "";

    /**
     * Holds the latest list from the "area" response, which is the one shown in the dialog.
     */
    private ArrayList<AddressPickBeanNew> list;

    /**
     * The countdown state belongs to this instance of the screen. updatePasswordText resets the
     * time to 60 and clears the canceled flag at the start of each run.
     */
    private int passwordLimitTime = 60;
    private boolean passwordLimitCanceled = false;
    private Thread countdownThread;
    /**
     * Cleared when a countdown starts and set to true by the sms success response. Until then,
     * countdown ticks leave the button text unchanged. The captcha error callback clears it again.
     */
    private boolean passwordLimit = false;
    /**
     * Stays null until the second picker confirms a choice, and is sent as shipping_area.
     */
    private String areaShopId;
    /** This screen's captcha callback, kept so onDestroy clears only its own. */
    private BaseResponse.ErrCodeCaptcha errCodeCaptcha;

    @Override
    protected void onDestroy() {
        // The interrupt makes the thread's sleep throw, so run returns without posting another UI
        // update to a destroyed screen.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        // Only if it is still ours: a screen started after this one may have put its own.
        if (BaseResponse.errCodeCaptcha == errCodeCaptcha) {
            BaseResponse.setErrCodeCaptcha(null);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_user_info_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        base_tv_toolbar_title.setText("用户注册");
        base_iv_back.setVisibility(View.VISIBLE);

        // For error codes "1" to "4", shows the message, stops the seconds label and sets the
        // cancel flag. The running loop then finishes its current sleep, posts one final tick that
        // takes the reset branch (button enabled, sendingMsg cleared) and exits. Any other code is
        // ignored here.
        errCodeCaptcha = new BaseResponse.ErrCodeCaptcha() {
            @Override
            public void errCode(String code, String msg) {
                if (code.equals("1") || code.equals("2") || code.equals("3") || code.equals("4")) {
                    ToastUtil.showShort(msg);
                    passwordLimit = false;
                    passwordLimitCanceled = true;
                }
            }
        };
        BaseResponse.setErrCodeCaptcha(errCodeCaptcha);

        // A checked box means the text is masked. Both boxes start checked and the fields start
        // masked, so the first uncheck reveals the text with HideReturnsTransformationMethod.
        checkbox1.setChecked(true);
        tv2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    tv2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    tv2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        checkbox2.setChecked(true);
        tv2_1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    tv2_1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    tv2_1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

    }

    @Override
    protected void update(Object s, String url) {
        switch (url) {
            case "area"://获取省市区
                // The response arrives as Object, so it is written back to JSON and parsed as
                // AddressPickBeanNew to reach its list.
                AddressPickBeanNew addressPickBeanNew = JSON.parseObject(JSON.toJSONString(s), AddressPickBeanNew.class);
                list = addressPickBeanNew.getList();
                showLocation(list);
                break;
            case "user/register/sms"://获取验证码
                ToastUtil.showShort("验证码获取成功");
                // From here on, countdown ticks show the remaining seconds on the code button.
                passwordLimit = true;
                break;
            case "user/register/smsVerify"://验证验证码
                // Marks step two as reached in the step indicator and swaps the first section for
                // the second.
                view1.setBackgroundResource(R.color.red_E62E2E);
                tv_number_2.setBackgroundResource(R.drawable.circle_red_new);
                tv_title_2.setTextColor(getResources().getColor(R.color.red_E62E2E));
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                break;
            case "user/register"://注册
                // Reached from both submit and the skip button. Shows only the third section and
                // colors the step-three indicator.
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                view2.setBackgroundResource(R.color.red_E62E2E);
                tv_number_3.setBackgroundResource(R.drawable.circle_red_new);
                tv_title_3.setTextColor(getResources().getColor(R.color.red_E62E2E));

                // Parses the response the same way as the area case, then stores the token, the
                // login flag and the phone text from tv1 in preferences.
                UserLoginBean loginBean = JSON.parseObject(JSON.toJSONString(s), UserLoginBean.class);
                ShareUtil.setPreferStr("authtoken", loginBean.getAuthToken());
                ShareUtil.setPreferBool("login_new");
                ShareUtil.setPreferStr("new_phone", tv1.getText().toString());
                break;

        }
    }

    @OnClick({R.id.base_iv_back, R.id.get_code, R.id.nex, R.id.btn_reg,
            R.id.btn_jump, R.id.linLayout, R.id.linLayout_shop,
            R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.get_code: {//获取验证码
                // The phone check only tests emptiness and an exact length of 11 characters. It
                // does not check that they are digits.
                if (TextUtils.isEmpty(tv1.getText().toString())) {
                    ToastUtil.showLong("请输入手机号");
                    return;
                }
                if (tv1.getText().toString().length() != 11) {
                    ToastUtil.showShort("手机号码不正确");
                    return;
                }

                //如果不可点击：直接return；反之设置为不可点击
                synchronized (sendingMsg) {
                    if (sendingMsg.get()) {
                        return;
                    }
                    sendingMsg.set(true);
                }

                // The countdown starts before the request is sent, so the button stays disabled
                // for the full 60 ticks even if the request fails, unless the captcha callback
                // cancels it.
                updatePasswordText();
                HashMap<String, Object> configMap = new HashMap<>();
                HashMap<String, Object> var = new HashMap<>();
                var.put("mobile", tv1.getText().toString());

                configMap.put("input", var);//参数
                configMap.put("appid", "");
                configMap.put("version", 1);
                configMap.put("sessionid", "");
                configMap.put("authtoken", "");
                Gson gson = ShareUtil.gson;
                String str = gson.toJson(configMap);
                okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
                okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, str);
                sendDataNew(apiWrapper.user_register_sms(body), "user/register/sms", false);
                break;
            }
            // Validates the phone, the code and both password fields, including that they match,
            // in that order. The request itself carries only mobile and sms. On success, update
            // moves to the second section.
            case R.id.nex: {//下一步
                if (TextUtils.isEmpty(tv1.getText().toString())) {
                    ToastUtil.showLong("请输入手机号");
                    return;
                }
                if (tv1.getText().toString().length() != 11) {
                    ToastUtil.showLong("手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(tv8.getText().toString())) {
                    ToastUtil.showLong("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(tv2.getText().toString())) {
                    ToastUtil.showLong("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(tv2_1.getText().toString())) {
                    ToastUtil.showLong("请确认密码");
                    return;
                }
                if (!tv2_1.getText().toString().equals(tv2.getText().toString())) {
                    ToastUtil.showLong("两次密码不同");
                    return;
                }

                HashMap<String, Object> configMap = new HashMap<>();
                HashMap<String, Object> var = new HashMap<>();
                var.put("mobile", tv1.getText().toString());
                var.put("sms", tv8.getText().toString());
                configMap.put("input", var);//参数
                configMap.put("appid", "");
                configMap.put("version", 1);
                configMap.put("sessionid", "");
                configMap.put("authtoken", "");

                Gson gson = ShareUtil.gson;
                String str = gson.toJson(configMap);
                okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
                okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, str);
                sendDataNew(apiWrapper.user_register_smsverify(body), "user/register/smsVerify", false);

                break;
            }
            case R.id.btn_reg://提交
                // Runs the full validation and registration in submit.
                submit();
                break;
            case R.id.btn_jump: {//跳过
                // Sends registration without any validation. Only mobile, sms and password come
                // from the form, and every profile and shipping field is an empty string.
                HashMap<String, Object> var = new HashMap<>();
                var.put("mobile", tv1.getText().toString());
                var.put("sms", tv8.getText().toString());
                var.put("password", tv2.getText().toString());
                var.put("name", "");
                var.put("shop_name", "");
                var.put("shop_area", "");
                var.put("shop_address", "");
                var.put("shipping_name", "");
                var.put("shipping_mobile", "");
                var.put("shipping_area", "");
                var.put("shipping_address", "");

                HashMap<String, Object> configMap = new HashMap<>();
                configMap.put("input", var);//参数
                configMap.put("appid", "");
                configMap.put("version", 1);
                configMap.put("sessionid", "");
                configMap.put("authtoken", "");
                Gson gson = ShareUtil.gson;
                String str = gson.toJson(configMap);
                okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
                okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, str);
                sendDataNew(apiWrapper.user_register_new(body), "user/register", false);

                break;
            }
            case R.id.btn_start://立即开启

                // Uses "0" when the starting intent has no "index" extra, passes the value on to
                // MainActivity along with fixed extras, and closes this screen.
                String index = "0";
                if (getIntent().hasExtra("index")) {
                    index = getIntent().getStringExtra("index");
                }
                Intent intent_next = new Intent(this, MainActivity.class);
                intent_next.putExtra("type_address", "nanjin");
                intent_next.putExtra("id", "1");
                intent_next.putExtra("index", index);
                startActivity(intent_next);
                finish();

                break;
            case R.id.linLayout://选择所在地区
                // Set before the request so that the dialog opened by the later "area" response
                // fills tv5 and areaId. The two area requests are identical, and this flag is
                // their only difference.
                pickingShopArea = false;
                HashMap<String, Object> configMap_area = new HashMap<>();
                HashMap<String, Object> var_area = new HashMap<>();
                configMap_area.put("input", var_area);//参数
                configMap_area.put("appid", "");
                configMap_area.put("version", 1);
                configMap_area.put("sessionid", "");
                configMap_area.put("authtoken", "");
                Gson gson_area = ShareUtil.gson;
                String str_area = gson_area.toJson(configMap_area);
                okhttp3.MediaType JSONare = okhttp3.MediaType.parse("application/json; charset=utf-8");
                okhttp3.RequestBody body_area = okhttp3.RequestBody.create(JSONare, str_area);
                sendDataNew(apiWrapper.area(body_area), "area", false);
                break;
            case R.id.linLayout_shop://选择收货人所在区域
                // Routes the next confirmed area choice to tv13 and areaShopId instead.
                pickingShopArea = true;
                HashMap<String, Object> configMap_shop = new HashMap<>();
                HashMap<String, Object> var_shop = new HashMap<>();
                configMap_shop.put("input", var_shop);//参数
                configMap_shop.put("appid", "");
                configMap_shop.put("version", 1);
                configMap_shop.put("sessionid", "");
                configMap_shop.put("authtoken", "");
                Gson gson_shop = ShareUtil.gson;
                String str_area_shop = gson_shop.toJson(configMap_shop);
                okhttp3.MediaType JSONshop = okhttp3.MediaType.parse("application/json; charset=utf-8");
                okhttp3.RequestBody body_shop = okhttp3.RequestBody.create(JSONshop, str_area_shop);
                sendDataNew(apiWrapper.area(body_shop), "area", false);
                break;
            case R.id.img_1:
                // Each of the four image buttons clears one input field.
                tv1.setText("");
                break;
            case R.id.img_2:
                tv8.setText("");
                break;
            case R.id.img_3:
                tv2.setText("");
                break;
            case R.id.img_4:
                tv2_1.setText("");
                break;
        }
    }

    /**
     * Read when the user confirms in the dialog, not when the request is sent. If both pickers are
     * tapped before a response arrives, the last tap decides where every confirmed choice goes.
     */
    boolean pickingShopArea = false;

    /**
     * Checks fields in a fixed order, and the first empty or mismatched one shows a toast and
     * stops. The two area labels stand in for the area codes, because showLocation sets each label
     * and its code together. Only then does it send the full registration with every form value.
     */
    public void submit() {//提交

        if (TextUtils.isEmpty(tv1.getText().toString())) {
            ToastUtil.showLong("请输入手机号");
            return;
        }
        if (tv1.getText().toString().length() != 11) {
            ToastUtil.showLong("手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(tv8.getText().toString())) {
            ToastUtil.showLong("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(tv2.getText().toString())) {
            ToastUtil.showLong("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(tv2_1.getText().toString())) {
            ToastUtil.showLong("请确认密码");
            return;
        }
        if (!tv2_1.getText().toString().equals(tv2.getText().toString())) {
            ToastUtil.showLong("两次密码不同");
            return;
        }

        if (TextUtils.isEmpty(tv3.getText().toString())) {
            ToastUtil.showLong("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(tv4.getText().toString())) {
            ToastUtil.showLong("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(tv5.getText().toString())) {
            ToastUtil.showLong("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(tv6.getText().toString())) {
            ToastUtil.showLong("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(tv11.getText().toString())) {
            ToastUtil.showLong("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(tv12.getText().toString())) {
            ToastUtil.showLong("请输入收货人手机号");
            return;
        }
        if (TextUtils.isEmpty(tv13.getText().toString())) {
            ToastUtil.showLong("请选择收货人所在区域");
            return;
        }
        if (TextUtils.isEmpty(tv14.getText().toString())) {
            ToastUtil.showLong("请输入收货人详细地址");
            return;
        }

        HashMap<String, Object> var = new HashMap<>();
        var.put("mobile", tv1.getText().toString());
        var.put("sms", tv8.getText().toString());
        var.put("password", tv2.getText().toString());
        var.put("name", tv3.getText().toString());
        var.put("shop_name", tv4.getText().toString());
        // The area codes go in as they were saved by the dialog, not as the label text.
        var.put("shop_area", areaId);
        var.put("shop_address", tv6.getText().toString());
        var.put("shipping_name", tv11.getText().toString());
        var.put("shipping_mobile", tv12.getText().toString());
        var.put("shipping_area", areaShopId);
        var.put("shipping_address", tv14.getText().toString());

        HashMap<String, Object> configMap = new HashMap<>();
        configMap.put("input", var);//参数
        configMap.put("appid", "");
        configMap.put("version", 1);
        configMap.put("sessionid", "");
        configMap.put("authtoken", "");
        Gson gson = ShareUtil.gson;
        String str = gson.toJson(configMap);
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, str);
        sendDataNew(apiWrapper.user_register_new(body), "user/register", false);
    }

    /**
     * Shows the list in a bottom-aligned dialog that dims the background by 0.2 and closes on an
     * outside tap. The confirmed position indexes straight into itemList, the same list given to
     * the dialog view.
     */
    private void showLocation(final ArrayList<AddressPickBeanNew> itemList) {
        CommonDialog.create(getSupportFragmentManager())
                .setMyCustomStyle(R.style.CommonDialog)
                .setCustomView(new AddressDialogViewNew(this).setData(itemList))
                .setViewListener(new CommonDialog.ViewListener() {
                    @Override
                    public void bindView(View view, final CommonDialog dialog) {
                        ((AddressDialogViewNew) view).setDialogOnClickListener(new AddressDialogViewNew.DialogOnClickListener() {
                            @Override
                            public void confirmOnclick(int position) {
                                // The flag's value at confirmation time decides which label and
                                // code this choice fills.
                                if (pickingShopArea) {
                                    tv13.setText(itemList.get(position).getName());
                                    tv13.setTextColor(getResources().getColor(R.color.black_333333));
                                    areaShopId = itemList.get(position).getCode();
                                } else {
                                    tv5.setText(itemList.get(position).getName());
                                    tv5.setTextColor(getResources().getColor(R.color.black_333333));
                                    areaId = itemList.get(position).getCode();
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void cancelOnClick() {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setCancelOutside(true)
                .setDimAmount(0.2f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    //改变取得验证码按钮的文字及状态
    private void updatePasswordText() {
        // The button is disabled and the seconds label held back before the thread starts. Only
        // the thread's final tick re-enables the button.
        get_code.setEnabled(false);
        passwordLimit = false;
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each run resets the shared time and flag. Worked example: the first sleep brings
                // 60 down to 59 and the label reads 59 seconds if the sms response has arrived.
                // After the sixtieth sleep the time is 0, the cancel flag is set, and that tick
                // resets the button.
                passwordLimitTime = 60;
                passwordLimitCanceled = false;
                while (!passwordLimitCanceled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt comes only from onDestroy here. The run returns at once,
                        // with no final reset posted.
                        passwordLimitCanceled = true;
                        e.printStackTrace();
                        return;
                    }
                    passwordLimitTime--;
                    if (passwordLimitTime == 0) {
                        passwordLimitCanceled = true;
                    }
                    // The posted task reads the shared fields when it runs on the UI thread, not
                    // when it is posted, so it sees any cancel set in between.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This is the only place sendingMsg becomes false again, which lets
                            // the next code request go through.
                            if (passwordLimitTime == 0 || passwordLimitCanceled) {
                                get_code.setText("获取验证码");
                                get_code.setEnabled(true);
                                synchronized (sendingMsg) {
                                    sendingMsg.set(false);
                                }
                            } else {
                                // Before the sms response arrives, or after a captcha error, the
                                // button keeps its current text.
                                if (passwordLimit) {
                                    get_code.setText(passwordLimitTime + "秒");
                                }
                            }
                        }
                    });
                }
            }
        });
        countdownThread.start();
    }

}
