/*
 * Shows the "Mine" screen: the user's phone number, the app version, and rows for logout, password
 * change, receiving address and coupons. Network calls go through sendDataNew with an operation
 * tag, and their results come back to update, which picks its work by that tag. The screen shares
 * state with the rest of the app through the "authtoken", "new_phone" and "login_new" preferences.
 * Logout clears those preferences only once the server has answered.
 */
package com.norretix.shyc.new_version.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.CartInstanceSecond;
import com.norretix.shyc.bean.eventbus.LoginOutEvent;
import com.norretix.shyc.bean.mine.UserLoginBeanNew;
import com.norretix.shyc.mine.ChangePasswordActivityNew;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.mine.ReceiveAddressActivityNew;
import com.norretix.shyc.new_version.activity.MyCouponActivityNew;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MineFragmentNew extends BaseFragment {

    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initView() {

    }

    /**
     * Shows the cached phone number at once, then asks the server for the user's info. When that
     * answer arrives, update replaces the text with the mobile number the server returned. The
     * request body is a JSON envelope with an empty input map, version 1 and the stored auth
     * token.
     */
    @Override
    public void initPresenter() {
        userId.setText(ShareUtil.getPreferStr("new_phone"));
        tv_version.setText("V " + CommonUtil.getVersionName(getActivity()));
        Map<String, Object> input = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("input", input);
        map.put("appid", "");
        map.put("version", 1);
        map.put("sessionid", "");
        map.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        String strEntity = ShareUtil.gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // The tag "user/info" must match the case label in update exactly, or the reply is
        // ignored.
        sendDataNew(apiWrapper.user_info(body), "user/info", false);
    }

    @OnClick({R.id.btn_log_out, R.id.rl_change_password, R.id.rl_address, R.id.rl_youhuiquan})
    public void click(View view) {
        // Views with ids that are not listed in @OnClick never reach this method, so the switch
        // needs no default case.
        switch (view.getId()) {
            // Only the logout request is sent here. Nothing local is cleared until the
            // "user/logout" reply reaches update, so a failed request leaves the user logged in.
            case R.id.btn_log_out:  //登出
                Map<String, Object> input = new HashMap<>();
                Map<String, Object> map = new HashMap<>();
                map.put("input", input);
                map.put("appid", "");
                map.put("version", 1);
                map.put("sessionid", "");
                map.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                String strEntity = ShareUtil.gson.toJson(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                sendDataNew(apiWrapper.user_logout_new(body), "user/logout", false);
                break;
            case R.id.rl_change_password:  //修改密码
                startActivity(new Intent(getContext(), ChangePasswordActivityNew.class));
                break;
            case R.id.rl_address:  //收货地址
                Intent intent1 = new Intent(getActivity(), ReceiveAddressActivityNew.class);
                intent1.putExtra("flag", false);
                startActivity(intent1);
                break;
            case R.id.rl_youhuiquan:
                startActivity(new Intent(getContext(), MyCouponActivityNew.class));
                break;
        }
    }

    /**
     * A tag with no case is ignored. data arrives as a generic object, so it is turned into a JSON
     * string and then parsed again into a UserLoginBeanNew.
     */
    @Override
    protected void update(Object data, String operation) {
        switch (operation) {
            case "user/info":
                UserLoginBeanNew userLoginBeanNew = JSON.parseObject(JSON.toJSONString(data), UserLoginBeanNew.class);
                userId.setText(userLoginBeanNew.getMobile());
                break;
            case "user/logout":
                // The local cart, the phone number, the token and the login flag are cleared, and
                // then the in-memory cart. Only after that is LoginOutEvent posted, so subscribers
                // already see the logged-out state, and the login screen is opened with "main" set
                // to "1".
                ShopCarUtils.getShopCarUtils().deleteShopCarAll(null);
                ShareUtil.setPreferStr("new_phone", "");
                ShareUtil.setPreferStr("authtoken", "");
                ShareUtil.setPreferBoolfalse("login_new");
                CartInstanceSecond.getCartInstanceSecond().setCartsTest(null);
                EventBus.getDefault().post(new LoginOutEvent());
                Intent intent = new Intent(getContext(), LoginActivityNew.class);
                intent.putExtra("main", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // The refresh runs only when the screen becomes visible while the login flag is set. After
        // a logout, no request is sent with the emptied token.
        if (!isHidden && ShareUtil.getPreferBool("login_new")) {
            Map<String, Object> input = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("input", input);
            map.put("appid", "");
            map.put("version", 1);
            map.put("sessionid", "");
            map.put("authtoken", ShareUtil.getPreferStr("authtoken"));
            String strEntity = ShareUtil.gson.toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
            sendDataNew(apiWrapper.user_info(body), "user/info", false);
        }
    }
}
