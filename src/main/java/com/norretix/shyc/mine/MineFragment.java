package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.KfStartHelperUtils;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.bean.eventbus.LoginOutEvent;
import com.norretix.shyc.bean.eventbus.TabJumpEvent;
import com.norretix.shyc.bean.mine.UserInfoBean;
import com.norretix.shyc.bean.mine.UserLoginBean;
import com.norretix.shyc.mainpage.HelpCenterActivity;
import com.norretix.shyc.new_version.activity.BillPeriodActivity;
import com.norretix.shyc.new_version.activity.CollectionsActivity;
import com.norretix.shyc.new_version.activity.MyRedPacketActivity;
import com.norretix.shyc.new_version.activity.MyCouponActivityNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * "Mine" tab of the old (cookie session) flow. The header shows the saved phone and, from
 * "user/get", the balance, the bill-period credit and the unpaid bill-period amount; the rows open
 * the wallet, bill period, coupons, 常购 list, addresses, after-sale records, password change and
 * help, and the button logs out. MainActivity only shows this tab to a logged-in user.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.user_header)
    ImageView userHeader;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.img_level_right)
    ImageView imgLevelRight;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_changgou)
    RelativeLayout rlChanggou;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_apply_record)
    RelativeLayout rlApplyRecord;
    @BindView(R.id.rl_redPacket)
    RelativeLayout rl_redPacket;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;
    @BindView(R.id.user_id_content)
    TextView userIdContent;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_servicePhone)
    TextView tv_servicePhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.icon_zhangqikehu)
    ImageView icon_zhangqikehu;
    @BindView(R.id.rl_bill)
    RelativeLayout rl_bill;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Fills the header from what the login saved; the money figures follow from "user/get",
     * which onResume asks for each time the tab is shown.
     */
    @Override
    protected void initView() {
        UserLoginBean loginBean = ShareUtil.getUserLoginBean();
        String phone = ShareUtil.getUserPhone();
        if (StrUtil.isBlank(phone) && loginBean != null) {
            phone = loginBean.getMobile();
        }
        userId.setText(phone);
        userIdContent.setText("ID：" + Constant.USER_ID);
        tv_version.setText("V " + CommonUtil.getVersionName(getActivity()));
        // The hotline comes from user/getSysConfig (MainActivity); the login's service number is
        // the fallback.
        String servicePhone = ShareUtil.getPreferStr("service_tel");
        if (StrUtil.isBlank(servicePhone) && loginBean != null) {
            servicePhone = loginBean.getService_mobile();
        }
        tv_servicePhone.setText(servicePhone);
        tv_servicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.callPhone(getActivity(), tv_servicePhone.getText().toString());
            }
        });
        tv_unread.setVisibility(View.GONE);
        showUserInfo(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtil.checkLogin()) {
            loadUserInfo();
        }
    }

    /**
     * POST user/get with an empty JSON object, as the wallet screens do.
     */
    private void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ShareUtil.gson.toJson(map));
        sendDataNew(apiWrapper.getUserInfo(body), "user/get", false);
    }

    /**
     * Balance, bill-period credit and unpaid amount; a user with credit is a bill-period
     * customer ("账期客户"), who also gets the bill row. null shows zeros.
     */
    private void showUserInfo(UserInfoBean info) {
        double balance = info == null ? 0 : info.getBalance();
        double credit = info == null ? 0 : info.getCredit();
        String notPay = info == null || StrUtil.isBlank(info.getUserPeriodNotPay()) ? "0.00" : info.getUserPeriodNotPay();
        tvMoney.setText("￥" + CommonUtil.getDoubleStr(balance));
        tv_money1.setText("￥" + CommonUtil.getDoubleStr(credit));
        tvMoney3.setText("￥" + notPay);
        boolean billCustomer = credit > 0;
        userLevel.setText(billCustomer ? "账期客户" : "普通客户");
        icon_zhangqikehu.setVisibility(billCustomer ? View.VISIBLE : View.GONE);
        rl_bill.setVisibility(billCustomer ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rl_change_password, R.id.rl_address, R.id.rl_changgou, R.id.rl_help, R.id.rl_apply_record,
            R.id.rl_redPacket, R.id.btn_log_out, R.id.iv_kefu, R.id.rl_bill, R.id.rl_youhuiquan})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_change_password:  //修改密码
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.rl_address:  //收货地址
                Intent addressIntent = new Intent(getActivity(), ReceiveAddressActivity.class);
                addressIntent.putExtra("flag", false);
                startActivity(addressIntent);
                break;
            case R.id.rl_changgou:  //常购清单
                CollectionsActivity.jumpCollections(getActivity());
                break;
            case R.id.rl_help:  //帮助中心
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.rl_apply_record:  //售后记录
                EventBus.getDefault().post(new TabJumpEvent(2, 5));
                break;
            case R.id.rl_redPacket:  //余额
                startActivity(new Intent(getActivity(), MyRedPacketActivity.class));
                break;
            case R.id.rl_bill:  //账期
                startActivity(new Intent(getActivity(), BillPeriodActivity.class));
                break;
            case R.id.rl_youhuiquan:  //优惠券
                startActivity(new Intent(getActivity(), MyCouponActivityNew.class).putExtra("old", true));
                break;
            case R.id.iv_kefu:  //在线客服
                KfStartHelperUtils.getInstance(getActivity()).initSdkChat(Constant.imAccessId, userId.getText().toString(), Constant.USER_ID, "");
                break;
            case R.id.btn_log_out:  //退出登录
                sendDataNew(apiWrapper.userLogout(), "user/AjaxExpressLogout", true);
                break;
        }
    }

    @Override
    protected void update(Object data, String tag) {
        switch (tag) {
            case "user/get":
                if (data != null) {
                    showUserInfo(JSON.parseObject(JSON.toJSONString(data), UserInfoBean.class));
                }
                break;
            case "user/AjaxExpressLogout":
                logout();
                break;
        }
    }

    /**
     * A failed logout request still ends the session on this device.
     */
    @Override
    protected void error(String tag) {
        super.error(tag);
        if ("user/AjaxExpressLogout".equals(tag)) {
            logout();
        }
    }

    /**
     * Clears the session the way MainActivity's "999" handler does, returns the main screen to
     * home and opens the login, which brings the user back to this tab.
     */
    private void logout() {
        Constant.COOKIE = "";
        Constant.COOKIE1 = "";
        ShareUtil.setPreferStr("cookie", "");
        ShareUtil.setPreferStr("cookie1", "");
        ShareUtil.setPreferStr("register_phone", "");
        ShareUtil.setPreferStr("user", "");
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        CartInstanceNew.getCartInstanceNew().setCartsTest(null);
        EventBus.getDefault().post(new LoginOutEvent());
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setTabCurrentPosition(0);
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("main", "main");
        intent.putExtra("index", "3");
        activity.startActivity(intent);
    }
}
