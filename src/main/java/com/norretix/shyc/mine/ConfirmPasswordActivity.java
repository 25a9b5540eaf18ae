package com.norretix.shyc.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.util.AppManager;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

/**
 * Second step of the old password change (and "forgot password"): ChangePasswordActivity has
 * checked the SMS code for the phone in the extra "phone"; here the new password is typed twice
 * and posted to user/changePassword. On success both steps close.
 */
public class ConfirmPasswordActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_password;
    }

    @Override
    public void initPresenter() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {
        tvCenter.setText("设置新密码");
    }

    @OnClick({R.id.img_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_commit:
                String password = etPassword.getText().toString().trim();
                String again = etPasswordAgain.getText().toString().trim();
                if (StrUtil.isBlank(password)) {
                    ToastUtil.showShort("密码不能为空");
                    return;
                }
                if (!password.equals(again)) {
                    ToastUtil.showShort("两次设置密码需相同");
                    return;
                }
                if (StrUtil.isBlank(phone)) {
                    ToastUtil.showShort("手机号码不能为空");
                    return;
                }
                // ApiWrapper.userChangePassword posts its arguments as the form fields mobile and
                // password, in that order.
                sendData(apiWrapper.userChangePassword(phone, password), "user/changePassword");
                break;
        }
    }

    @Override
    protected void update(Object data, String tag) {
        switch (tag) {
            case "user/changePassword":
                ToastUtil.showShort("密码修改成功");
                AppManager.getAppManager().finishActivity(ChangePasswordActivity.class);
                finish();
                break;
        }
    }
}
