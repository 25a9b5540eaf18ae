/*
 * Shows the wallet and daily sign-in screen: a web page in a WebView plus native views for sign-in
 * state, balance, the reminder switch and a horizontal list of allowance tiers. The native state
 * comes from the shared SignInInfoBean instance, which initSign copies into the views and into
 * infoList, the list that SignInAdapter renders. Signing in or toggling the reminder sends a
 * server request, and each reply triggers a wallet info request. The wallet info reply replaces
 * the shared bean and runs initSign again. Back, from the toolbar or the key, first steps through
 * the WebView history and closes the screen only when that history is empty.
 */
package com.norretix.shyc.mine;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mine.SignInAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.mine.SignInInfoBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_signDays)
    TextView tv_signDays;
    @BindView(R.id.liner_sign)
    LinearLayout liner_sign;//签到
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.tv_signContent)
    TextView tv_signContent;//签到规则
    @BindView(R.id.liner_signContent)
    LinearLayout liner_signContent;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_switchHint)
    TextView tv_switchHint;
    @BindView(R.id.recycler_signList)
    RecyclerView recycler_signList;//签到满减文字描述
    @BindView(R.id.rel_detail)
    RelativeLayout rel_detail;
    private SignInAdapter signInAdapter;
    /**
     * The adapter renders this list, so after initView it is only cleared and refilled and never
     * replaced.
     */
    List<SignInInfoBean.Allowance> infoList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        base_tv_toolbar_title.setText("我的钱包");
        base_tv_toolbar_right.setText("规则");
        base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.black));
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        base_iv_back.setVisibility(View.VISIBLE);
        // The list must exist before initSign fills it, and the adapter built next then starts
        // with the current tiers.
        infoList = new ArrayList<>();
        initSign();
        signInAdapter = new SignInAdapter(SignInActivity.this,infoList);
        // Lays the tier list out horizontally, not vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false );
        recycler_signList.setLayoutManager(layoutManager);
        recycler_signList.setAdapter(signInAdapter);
        initWebView();
    }

    public void initWebView() {
        // MyWebViewClient closes this loading dialog when the page finishes or when an SSL error
        // cancels the load.
        LoadingDialog.showDialogForLoading(this);
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有JavaScript，则webview必须设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSettings.setSupportZoom(true); //支持缩放，默认为true。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //其他细节操作
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4以上开启硬件加速
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //其他细节操作
        webSettings.setDomStorageEnabled(true); //设置适应HTML5的一些方法
        webSettings.setSaveFormData(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true); //启动缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, http resources inside the https page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus();

        // The current USER_ID goes in as a query parameter, so the page reflects whoever is logged
        // in when initWebView runs.
        String url = "https://shop.mall.example/mall_eshop/signPage/index/signPage.html" + "?userId=" + Constant.USER_ID;
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient());
    }

    //签到
    public void initSign() {
        // If no wallet info has been stored yet, the views keep their layout defaults and infoList
        // stays empty.
        if (SignInInfoBean.getInstance() != null) {
            // Once signed (is_sign 1), the sign-in area is made non-clickable, so a second tap
            // does not reach click.
            if (SignInInfoBean.getInstance().getIs_sign() == 1) {//已签到
                tv_signDays.setVisibility(View.VISIBLE);
                liner_sign.setBackground(getResources().getDrawable(R.mipmap.icon_sign_in));
                liner_sign.setClickable(false);
            } else {//未签到
                tv_signDays.setVisibility(View.GONE);
                liner_sign.setBackground(getResources().getDrawable(R.mipmap.icon_unsign));
                liner_sign.setClickable(true);
            }
            // The hint text shows only while the reminder is off (sign_remind not 1).
            if (SignInInfoBean.getInstance().getSign_remind() == 1) {//开启签到提醒
                iv_switch.setImageResource(R.mipmap.icon_switch_sign_on);
                tv_switchHint.setVisibility(View.GONE);
            } else {
                iv_switch.setImageResource(R.mipmap.icon_switch_sign_off);
                tv_switchHint.setVisibility(View.VISIBLE);
            }
            tv_money.setText(""+CommonUtil.getDoubleStr(SignInInfoBean.getInstance().getAllowance()));//钱包余额
            tv_signDays.setText("已签到"+SignInInfoBean.getInstance().getContinue_sign_days()+"天");//连续签到天数
            int day = SignInInfoBean.getInstance().getSign_day();//签到天数

            // A tier counts as reached when the sign-in day count is at least its type value.
            // Example: with sign_day 5, tiers of type 3 and 7 are marked true and false.
            for(int i = 0; i < SignInInfoBean.getInstance().getAllowance_list().size();i++) {
                if (day >= SignInInfoBean.getInstance().getAllowance_list().get(i).getType()){
                    SignInInfoBean.getInstance().getAllowance_list().get(i).setSign(true);
                }else{
                    SignInInfoBean.getInstance().getAllowance_list().get(i).setSign(false);
                }
            }
            // The list is refilled in place because the adapter holds this same list object.
            infoList.clear();
            infoList.addAll(SignInInfoBean.getInstance().getAllowance_list());
        }
    }

    @OnClick({R.id.base_iv_back, R.id.base_tv_toolbar_right, R.id.liner_sign, R.id.iv_switch, R.id.rel_detail})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                // The toolbar back icon behaves like the hardware back key in onKeyDown.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.base_tv_toolbar_right:
                BalanceRulesActivity.jumpToBalanceRulesActivity(this);
                break;
            case R.id.liner_sign:
                // Both server actions are sent only when checkLoginMain returns true.
                if (CommonUtil.checkLoginMain(this)) {
                    sendDataNew(apiWrapper.signIn(Constant.USER_ID), "wallet/signIn", true);
                }
                break;
            case R.id.iv_switch:
                if (CommonUtil.checkLoginMain(this)) {
                    sendDataNew(apiWrapper.allotSignRemind(Constant.USER_ID), "wallet/allotSignRemind", true);
                }
                break;
            case R.id.rel_detail:
                SignDetailActivity.jumoToSignDetailActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Links the loading dialog to the page load and cancels loads that report an SSL error.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingDialog.cancelDialogForLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时停止加载
            handler.cancel();
            // This path also closes the dialog and tells the user that loading failed.
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShort("加载失败，请检查网络");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default handling does not also act on it after
        // goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void update(Object result, String apiFlag) {
        switch (apiFlag) {
            case "wallet/signIn": //签到
                if (CommonUtil.checkLoginMain(this)) {
                    // The screen is not updated from the sign-in reply itself. It asks for wallet
                    // info, and that reply redraws the views.
                    sendDataNew(apiWrapper.getWalletInfo(Constant.USER_ID), "wallet/getWalletInfo", false);
                }
                break;
            case "wallet/allotSignRemind": //签到提醒
                if (CommonUtil.checkLoginMain(this)) {
                    // The reminder toggle takes the same refetch path as signing in.
                    sendDataNew(apiWrapper.getWalletInfo(Constant.USER_ID), "wallet/getWalletInfo", false);
                }
                break;
            case "wallet/getWalletInfo": //获取钱包信息
                // The reply replaces the shared SignInInfoBean, and then initSign refreshes the
                // views and infoList from it.
                SignInInfoBean.setInstance(JSON.parseObject(JSON.toJSONString(result), SignInInfoBean.class));
                initSign();
                // notifyDataSetChanged runs only once initView has created the adapter.
                if (signInAdapter != null){
                    signInAdapter.notifyDataSetChanged();
                }
                break;
            case "wallet/getSignRuleText": //签到规则
                try {
                    String sign = "";
                    // Each element of the reply array becomes a paragraph followed by a blank
                    // line. Example: ["A","B"] gives "A\n\nB\n\n".
                    JSONArray dataJson = new JSONArray(JSON.toJSONString(result));
                    for(int i = 0;i < dataJson.length();i++){
                        String json = dataJson.getString(i);
                        sign +=json+"\n\n";
                    }
                    liner_signContent.setVisibility(View.VISIBLE);
                    tv_signContent.setText(sign);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
