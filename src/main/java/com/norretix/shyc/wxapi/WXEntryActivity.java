package com.norretix.shyc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norretix.shyc.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback for login (SendAuth). WeChat starts this screen by its fixed name
 * (package + ".wxapi.WXEntryActivity"); it shows nothing. An accepted login is passed to
 * LoginActivity as the app-internal broadcast "com.norretix.shyc.WX_LOGIN" with the auth code in
 * the extra "code"; LoginActivity then posts it to user/wxAuthLogin. The screen always finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String ACTION_WX_LOGIN = "com.norretix.shyc.WX_LOGIN";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handling a callback needs no app id: the intent carries WeChat's answer.
        api = WXAPIFactory.createWXAPI(this, null, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent that is not WeChat's answer closes the screen at once.
     */
    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = api.handleIntent(intent, this);
        } catch (RuntimeException e) {
            handled = false;
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                Intent intent = new Intent(ACTION_WX_LOGIN);
                intent.putExtra("code", ((SendAuth.Resp) resp).code);
                // LoginActivity registers its receiver as not exported: keep the broadcast inside
                // the app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showShort("已取消微信登录");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                ToastUtil.showShort("微信授权被拒绝");
            } else {
                ToastUtil.showShort("微信登录失败");
            }
        }
        finish();
    }
}
