/*
 * Runs the withdrawal screen: it shows the balance passed in the intent, checks the amount typed
 * against it, and lets the user pick one of three payout types (codes "1", "2" and "3"), each with
 * a name and account number. Saved accounts come from the list request and pre-fill the fields.
 * Submitting takes a chain of requests, each result arriving in update under its tag: add the
 * account if it is new or edited, fetch an image captcha, send that captcha to request a code,
 * then apply with the code. Two CommonDialog fields hold the open captcha and code dialogs. Two
 * static BaseResponse callbacks turn server errors into dialog updates.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.eventbus.MoneyChangeEvent;
import com.norretix.shyc.bean.mine.CardBean;
import com.norretix.shyc.new_version.dialog.OneStyleDialogView;
import com.norretix.shyc.new_version.dialog.VerificationDialogView;
import com.norretix.shyc.new_version.dialog.VerificationDialogViewNew;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.Md5Security;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class GetMoneyActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.money_edt)
    EditText moneyEdt;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.alipay_layout)
    LinearLayout alipayLayout;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.cb_card)
    CheckBox cbCard;
    @BindView(R.id.card_layout)
    LinearLayout cardLayout;
    @BindView(R.id.get_money_tv)
    TextView getMoneyTv;

    @BindView(R.id.alipay_name)
    EditText alipayNameEdt;
    @BindView(R.id.alipay_number)
    EditText alipayNumberEdt;
    @BindView(R.id.wechat_name)
    EditText wechatNameEdt;
    @BindView(R.id.wechat_number)
    EditText wechatNumberEdt;
    @BindView(R.id.card_name)
    EditText cardNameEdt;
    @BindView(R.id.card_number)
    EditText cardNumberEdt;
    @BindView(R.id.cb_alipay_layout)
    LinearLayout cbAlipayLayout;
    @BindView(R.id.cb_wechat_layout)
    LinearLayout cbWechatLayout;
    @BindView(R.id.cb_card_layout)
    LinearLayout cbCardLayout;


    /**
     * Payout type code, holder name and account number taken from the selected fields on submit;
     * they form the body of the add-account request.
     */
    private String bank_code = "", bank_name = "", bank_number = "";
    /**
     * First saved account of each type from the list response, or null if none. Submit compares
     * the fields with these to decide whether the account must be added first.
     */
    private CardBean.CardInfo cardInfo,alipayInfo,wechatInfo;
    /**
     * bankId is the account id sent with the apply. Submit copies it from the per-type id of the
     * selected method, and the add-account response overwrites it.
     */
    private String bankId,alipayBankId,wechatBankId,cardBankId;
    /**
     * True when the selected account has to be added before the captcha step. Submit resets it to
     * true before checking the selected type.
     */
    private boolean isAdd = true;
    /**
     * Balance text from the "balance" intent extra. It is parsed as a double on each edit and on
     * submit.
     */
    private String balanceStr = "";
    private String imgCode = "";
    /** This screen's error callbacks, kept so onDestroy clears only its own. */
    private BaseResponse.ErrCodeCaptcha errCodeCaptcha;
    private BaseResponse.ErrCodeGetMoney errCodeGetMoney;
    @Override
    public int getLayoutId() {
        return R.layout.activity_get_money;
    }

    /**
     * Sets the title and balance line, installs the amount filter and watcher, requests the saved
     * accounts, and registers this screen's two error callbacks.
     */
    @Override
    public void initView() {

        initToolbar(R.id.toolbar,true);
        TextView centerTitle = getToolbar().findViewById(R.id.center_title);
        centerTitle.setText("提现");
        balanceStr = getIntent().getStringExtra("balance");
        if (!TextUtils.isEmpty(balanceStr)){
            tv.setText("可提现余额 ¥" + balanceStr);
        }

        //最多输入两位小数
        moneyEdt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Typing "." into an empty field inserts "0." instead, so the text still
                        // starts with a digit.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int mlength = dest.toString().substring(index).length();
                            // The substring from the dot includes the dot, so a length of 3 means
                            // two decimals already. For dest "12.34", index is 2 and ".34" has
                            // length 3; typing at dstart 5 (after the dot) returns "" and the key
                            // is dropped, while typing at dstart 0 is still allowed.
                            if (mlength == 3 && dstart > index) {
                                return "";
                            }
                        }
                        // null keeps the typed characters unchanged.
                        return null;
                    }
                }
        });
        // Only afterTextChanged does work: it recolours the balance line and the submit button to
        // match whether the amount fits the balance. It does not disable the button, so submit
        // checks the amount again.
        moneyEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
                if (!TextUtils.isEmpty(inputStr)){
                    // A trailing dot is removed before parsing, so "5." is compared as 5.
                    if (inputStr.endsWith(".")){
                        inputStr = inputStr.substring(0,inputStr.length()-1);
                    }
                    // Over the balance: the hint turns red and the button turns grey. For example,
                    // with balance "100.00", "150" takes this branch and "99.5" takes the else
                    // branch.
                    if (Double.valueOf(inputStr) > Double.valueOf(balanceStr)){
                        tv.setText("输入金额超过当前可提现余额");
                        tv.setTextColor(getResources().getColor(R.color.red_EF0000));

                        getMoneyTv.setBackgroundResource(R.drawable.gray_button_4_shape);
                        getMoneyTv.setTextColor(getResources().getColor(R.color.black_999999));
                    }else {
                        getMoneyTv.setTextColor(getResources().getColor(R.color.white));
                        getMoneyTv.setBackgroundResource(R.drawable.red_button_4_shape);

                        tv.setText("可提现余额 ¥" + balanceStr);
                        tv.setTextColor(getResources().getColor(R.color.black_666666));
                    }
                }else {
                    // An empty field restores the normal balance text and greys the button.
                    tv.setText("可提现余额 ¥" + balanceStr);
                    tv.setTextColor(getResources().getColor(R.color.black_666666));

                    getMoneyTv.setBackgroundResource(R.drawable.gray_button_4_shape);
                    getMoneyTv.setTextColor(getResources().getColor(R.color.black_999999));

                }

            }
        });

        // Requests the saved payout accounts; the reply arrives in update under the list tag.
        loadDate();

        errCodeCaptcha = new BaseResponse.ErrCodeCaptcha() {
            @Override
            public void errCode(String key,String errMsg) {
                // Key "456" is routed to the image captcha dialog, and only while it is showing,
                // so that the dialog can react to a rejected captcha.
                if (key.equals("456")) {
                    if (commonDialogTwo != null && commonDialogTwo.getDialog().isShowing()) {
                        ((VerificationDialogViewNew) commonDialogTwo.getCustomView()).errCaptcha();
                    }
                }
            }
        };
        BaseResponse.setErrCodeCaptcha(errCodeCaptcha);

        // Failure handler for the withdrawal requests. It closes the code dialog so the user goes
        // back to the form.
        errCodeGetMoney = new BaseResponse.ErrCodeGetMoney() {
            @Override
            public void errCode(String key,String errMsg) {
                if (commonDialog != null){
                    commonDialog.dismiss();
                    commonDialog=null;
                }

                // A message dialog appears only when the server sent text and the key is not
                // "456". Key "456" is left to the captcha callback above.
                if (errMsg!=null && !TextUtils.isEmpty(errMsg)){
                    if(!key.equals("456")){
                        CommonDialog.create(getSupportFragmentManager())
                                .setMyCustomStyle(R.style.CommonDialog)
                                .setCustomView(new OneStyleDialogView(GetMoneyActivity.this).setContent(errMsg))
                                .setViewListener(new CommonDialog.ViewListener() {
                                    @Override
                                    public void bindView(View view, final CommonDialog dialog) {
                                        ((OneStyleDialogView) view).setDialogOnClickListener(new OneStyleDialogView.DialogOnClickListener() {
                                            @Override
                                            public void confirmOnclick() {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setCancelOutside(true)
                                .setDimAmount(0.2f)
                                .setGravity(Gravity.CENTER)
                                .show();
                    }
                }
            }
        };
        BaseResponse.setErrCodeGetMoney(errCodeGetMoney);

    }

    /**
     * Asks for the first page of saved accounts, at most 10 entries. update uses only the first
     * card of each type.
     */
    private void loadDate() {
        HashMap<String,String> queryMap = new HashMap<>();
        queryMap.put("pageNum","1");
        queryMap.put("pageSize","10");
        String strQM = ShareUtil.gson.toJson(queryMap);
        RequestBody queryBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strQM);

        // The tag string passed here is the key that update switches on for the reply.
        sendDataNew(apiWrapper.getWithdrawalbankList(queryBody), "withdrawal/withdrawalBank/list",true);
    }

    /**
     * The three option rows act as a radio group: each one checks its own box, unchecks the other
     * two, and shows its own input layout. The submit button starts the withdrawal chain.
     */
    @OnClick({R.id.cb_alipay_layout, R.id.cb_wechat_layout, R.id.cb_card_layout, R.id.get_money_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_alipay_layout:
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                cbCard.setChecked(false);

                alipayLayout.setVisibility(View.VISIBLE);
                wechatLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.cb_wechat_layout:
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                cbCard.setChecked(false);

                alipayLayout.setVisibility(View.GONE);
                wechatLayout.setVisibility(View.VISIBLE);
                cardLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.cb_card_layout:
                cbAli.setChecked(false);
                cbWechat.setChecked(false);
                cbCard.setChecked(true);

                alipayLayout.setVisibility(View.GONE);
                wechatLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.get_money_tv:
                String moneyStr = moneyEdt.getText().toString();
                if (TextUtils.isEmpty(moneyStr)) {
                    ToastUtil.showLong("请输入提现金额");
                    return;
                }
                // Same limit as the watcher, applied again because the grey button can still be
                // clicked.
                if (Double.valueOf(moneyStr) > Double.valueOf(balanceStr)){
                    ToastUtil.showLong("输入金额超过当前可提现余额");
                    return;
                }
                isAdd = true;
                // Exactly one type is handled per submit. Each branch sets the code and the saved
                // id, requires both fields, and copies them into the request fields.
                if (cbAli.isChecked()) {
                    bank_code = "1";
                    bankId = alipayBankId;
                    if (TextUtils.isEmpty(alipayNameEdt.getText().toString())){
                        ToastUtil.showLong("请输入支付宝姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(alipayNumberEdt.getText().toString())){
                        ToastUtil.showLong("请输入支付宝账号");
                        return;
                    }
                    bank_name = alipayNameEdt.getText().toString();
                    bank_number = alipayNumberEdt.getText().toString();

                    // A saved account skips the add request only if both name and number still
                    // match it exactly; any edit sets isAdd back to true so the edited account is
                    // added.
                    if (alipayInfo != null) {
                        isAdd = false;
                        if (!alipayInfo.getBank_name().equals(alipayNameEdt.getText().toString())
                                || !alipayInfo.getBank_number().equals(alipayNumberEdt.getText().toString())) {
                            isAdd = true;
                        }
                    }

                } else if (cbWechat.isChecked()) {
                    bank_code = "2";
                    bankId = wechatBankId;
                    if (TextUtils.isEmpty(wechatNameEdt.getText().toString())){
                        ToastUtil.showLong("请输入微信姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(wechatNumberEdt.getText().toString())){
                        ToastUtil.showLong("请输入微信账号");
                        return;
                    }
                    bank_name = wechatNameEdt.getText().toString();
                    bank_number = wechatNumberEdt.getText().toString();

                    if (wechatInfo != null) {
                        isAdd = false;
                        if (!wechatInfo.getBank_name().equals(wechatNameEdt.getText().toString())
                                || !wechatInfo.getBank_number().equals(wechatNumberEdt.getText().toString())) {
                            isAdd = true;
                        }
                    }

                } else if (cbCard.isChecked()) {
                    bank_code = "3";
                    bankId = cardBankId;
                    if (TextUtils.isEmpty(cardNameEdt.getText().toString())){
                        ToastUtil.showLong("请输入开户姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(cardNumberEdt.getText().toString())){
                        ToastUtil.showLong("请输入银行卡账号");
                        return;
                    }
                    bank_name = cardNameEdt.getText().toString();
                    bank_number = cardNumberEdt.getText().toString();

                    if (cardInfo != null) {
                        isAdd = false;
                        if (!cardInfo.getBank_name().equals(cardNameEdt.getText().toString())
                                || !cardInfo.getBank_number().equals(cardNumberEdt.getText().toString())) {
                            isAdd = true;
                        }
                    }

                }
                // A new or edited account is saved first, and its reply continues the chain in
                // update. Otherwise the saved id already in bankId is used, and the chain goes
                // straight to the image captcha request.
                if (isAdd) {
                    HashMap<String,String> queryMap = new HashMap<>();
                    queryMap.put("bank_code",bank_code);
                    queryMap.put("bank_name",bank_name);
                    queryMap.put("bank_number",bank_number);
                    String strQM = ShareUtil.gson.toJson(queryMap);
                    RequestBody queryBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strQM);

                    sendDataNew(apiWrapper.getWithdrawalbankAdd(queryBody), "withdrawal/withdrawalBank/add",true);
                } else {
                    sendData(apiWrapper.getUserLoginByFrontCaptcha((ShareUtil.getUserPhone())), "front/captcha/register");
                }
                break;
        }
    }



    /**
     * Dialog for entering the code that was sent; non-null while it is open. Its presence makes a
     * repeated send update its timer instead of opening a second one.
     */
    private CommonDialog commonDialog;
    /**
     * Image captcha dialog; non-null while it is open. A new captcha reply reloads its image in
     * place.
     */
    private CommonDialog commonDialogTwo;
    /**
     * Final step: sends the amount as typed, the account id chosen on submit (or returned by add),
     * and the code entered in the code dialog.
     */
    private void applyRequest(String captcha) {

        HashMap<String,String> queryMap = new HashMap<>();
        queryMap.put("withdraw_apply_total",moneyEdt.getText().toString());
        queryMap.put("withdraw_bank_id",bankId);
        queryMap.put("capture",captcha);
        String strQM = ShareUtil.gson.toJson(queryMap);
        RequestBody queryBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strQM);

        sendDataNew(apiWrapper.getWithdrawalApply(queryBody), "withdrawal/withdrawal/apply",true);
    }


    /**
     * Handles each successful reply by its request tag and moves the chain forward. Replies come
     * back as parsed objects, so they are turned back into JSON text before reading.
     */
    @Override
    protected void update(Object response, String type) {
        switch (type) {
            case "withdrawal/withdrawalBank/list":
                // Each CardBean is one payout type with its list of saved cards.
                List<CardBean> cardBeen = JSON.parseArray(JSON.toJSONString(response), CardBean.class);
                for (int i=0;i<cardBeen.size();i++){
                    CardBean cardBean = cardBeen.get(i);
                    // Type "1" becomes visible and selected by default. Its first saved card fills
                    // the fields and supplies the id.
                    if (cardBean.getCode().equals("1")){  //支付宝
                        cbAlipayLayout.setVisibility(View.VISIBLE);
                        alipayLayout.setVisibility(View.VISIBLE);
                        cbAli.setChecked(true);
                        // With an empty card list the fields stay blank, the info stays null, and
                        // the id stays unset, so submit will add the account.
                        if (cardBean.getCard_list().size()>0){
                            alipayInfo = cardBean.getCard_list().get(0);
                            alipayNameEdt.setText(alipayInfo.getBank_name());
                            alipayNumberEdt.setText(alipayInfo.getBank_number());
                            alipayBankId = alipayInfo.getId();
                        }

                    }else if (cardBean.getCode().equals("2")){  //微信
                        cbWechatLayout.setVisibility(View.VISIBLE);
                        cbWechat.setChecked(false);
                        if (cardBean.getCard_list().size()>0){
                            wechatInfo = cardBean.getCard_list().get(0);
                            wechatNameEdt.setText(wechatInfo.getBank_name());
                            wechatNumberEdt.setText(wechatInfo.getBank_number());
                            wechatBankId = wechatInfo.getId();
                        }

                    }else if (cardBean.getCode().equals("3")){  //银行卡
                        cbCardLayout.setVisibility(View.VISIBLE);
                        cbWechat.setChecked(false);
                        if (cardBean.getCard_list().size()>0){
                            cardInfo = cardBean.getCard_list().get(0);
                            cardNameEdt.setText(cardInfo.getBank_name());
                            cardNumberEdt.setText(cardInfo.getBank_number());
                            cardBankId = cardInfo.getId();
                        }

                    }
                }

                break;
            case "withdrawal/withdrawalBank/add":
                // The add reply, written back as JSON text, becomes the account id used by the
                // apply.
                bankId = JSON.toJSONString(response);
                //发送验证码
                sendData(apiWrapper.getUserLoginByFrontCaptcha((ShareUtil.getUserPhone())), "front/captcha/register");
                break;
            // Withdrawal accepted: close the code dialog, post MoneyChangeEvent so EventBus
            // subscribers can react, open the result screen with the amount, and close this
            // screen.
            case "withdrawal/withdrawal/apply":

                //如果验证码页面dialog存在，要先关闭验证码dialog页面
                if (commonDialog != null){
                    commonDialog.dismiss();
                    commonDialog = null;

                }
                MoneyChangeEvent moneyChangeEvent = new MoneyChangeEvent();
                EventBus.getDefault().post(moneyChangeEvent);
                startActivity(new Intent(getApplicationContext(),MoneyResultActivity.class).putExtra("type","get_money").putExtra("money",moneyEdt.getText().toString()));
                finish();
                break;

            // The code was sent. The image captcha dialog is closed, and the code dialog opens, or
            // its timer restarts if it is already open.
            case "user/v1/AjaxSendCaptcha":
                if (commonDialogTwo != null) {
                    commonDialogTwo.dismiss();
                    commonDialogTwo = null;
                }

                if (commonDialog != null){
                    ((VerificationDialogView)commonDialog.getCustomView()).updateTime();
                    return;
                }
                // The dialog shows the user's phone number. It cannot be dismissed by touching
                // outside, so only its buttons close it.
                final String userPhone2 = ShareUtil.getUserPhone();
                commonDialog = CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new VerificationDialogView(GetMoneyActivity.this).
                                setContent(userPhone2))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view, CommonDialog dialog) {
                                ((VerificationDialogView) view).setDialogOnClickListener(new VerificationDialogView.DialogOnClickListener() {
                                    @Override
                                    public void timeOnclick() {
                                        // Resend goes back to the image captcha step, and the code
                                        // dialog is closed so a fresh one opens after the next
                                        // successful send.
                                        sendData(apiWrapper.getUserLoginByFrontCaptcha((ShareUtil.getUserPhone())), "front/captcha/register");
                                        if (commonDialog != null){
                                            commonDialog.dismiss();
                                            commonDialog=null;
                                        }
                                    }

                                    @Override
                                    public void cancelOnClick() {
                                        if (commonDialog != null){
                                            commonDialog.dismiss();
                                            commonDialog=null;
                                        }
                                    }

                                    @Override
                                    public void confirmOnclick(String captcha) {
                                        // The dialog stays open while the apply request runs. It
                                        // closes in the apply success case or in the withdrawal
                                        // error callback.
                                        applyRequest(captcha);

                                    }
                                });
                            }
                        })
                        .setCancelOutside(false)
                        .setDimAmount(0.2f)
                        .setGravity(Gravity.CENTER)
                        .show();

                break;
            case "front/captcha/register":
                // The captcha reply, as JSON text, is handed to the dialog as its image content.
                String value = JSON.toJSONString(response);
                // If the dialog is already open, only its image is reloaded, for example after
                // resetOnClick.
                if (commonDialogTwo != null) {
                    ((VerificationDialogViewNew) commonDialogTwo.getCustomView()).updateImg(value);
                    return;
                }
                commonDialogTwo = CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new VerificationDialogViewNew(GetMoneyActivity.this).
                                setContent(value))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view, CommonDialog dialog) {
                                ((VerificationDialogViewNew) view).setDialogOnClickListener(new VerificationDialogViewNew.DialogOnClickListener() {

                                    @Override
                                    public void resetOnClick() {
                                        // Requests a fresh captcha; the reply reloads the image of
                                        // this same dialog.
                                        sendData(apiWrapper.getUserLoginByFrontCaptcha((ShareUtil.getUserPhone())), "front/captcha/register");
                                    }

                                    @Override
                                    public void cancelOnClick() {
                                        // Clearing the field means the next captcha reply builds a
                                        // new dialog.
                                        if (commonDialogTwo != null) {
                                            commonDialogTwo.dismiss();
                                            commonDialogTwo = null;
                                        }
                                    }

                                    @Override
                                    public void confirmOnclick(String captcha) {
                                        // The phone number, prefixed with a fixed string and
                                        // MD5-hashed, is sent as a signature along with the phone,
                                        // the literal "1" and the typed captcha. The reply is
                                        // handled by the code-sent case above.
                                        String hashMD5 = Md5Security.getMD5("YOUR_SIGN_SALT"+(ShareUtil.getUserPhone()));
                                        sendData(apiWrapper.getWithdrawalCode((ShareUtil.getUserPhone()),hashMD5,"1",captcha), "user/v1/AjaxSendCaptcha");
                                    }
                                });
                            }
                        })
                        .setCancelOutside(false)
                        .setDimAmount(0.2f)
                        .setGravity(Gravity.CENTER)
                        .show();
                break;

        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        // Only if they are still ours: a screen started after this one may have put its own.
        if (BaseResponse.errCodeCaptcha == errCodeCaptcha) {
            BaseResponse.setErrCodeCaptcha(null);
        }
        if (BaseResponse.errCodeGetMoney == errCodeGetMoney) {
            BaseResponse.setErrCodeGetMoney(null);
        }
        // The callbacks are cleared before the base class teardown runs.
        super.onDestroy();
    }
}
