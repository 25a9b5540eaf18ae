/*
 * Shows a page in a JsWebView under a back button and a title bar, and turns page events into app
 * navigation. jumpJsWebViewActivity opens it with the page address in the "url" extra;
 * initPresenter installs the listener and then loads that address. Links the view intercepts open
 * another instance of this same screen, and page script can send the user to login, item details,
 * coupons, home or back.
 */
package com.norretix.shyc.mainpage.js_webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.new_version.activity.SendCouponActivity;

/**
 * 描述：外部链接页面
 */
public class SHJsWebViewActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.js_webView)
    JsWebView webView;
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shjs_web_view;
    }

    @Override
    public void initView() {
        fl_cart.setVisibility(View.GONE);
    }
    /**
     * Starts a new instance each call, so every intercepted link adds a screen to the back stack.
     */
    public static void jumpJsWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, SHJsWebViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Installed before setUrl below so callbacks from the first load reach it.
        webView.setWebViewListener(new JsWebView.WebViewListener() {
            @Override
            public void gotoLogin(WebView webView) {
                Intent intent = new Intent(SHJsWebViewActivity.this, LoginActivity.class);
                // Passes "main" and index "0" as string extras to the login screen.
                intent.putExtra("main", "main");
                intent.putExtra("index", "0");
                startActivity(intent);
            }

            @Override
            public void jumpToActivity(WebView webView1, String url) {
                jumpJsWebViewActivity(SHJsWebViewActivity.this, url);
            }

            @Override
            public void jumpToGoodsDetail(WebView webView1, String message) {
                // Bridge callbacks arrive off the UI thread, so starting the details screen is
                // moved onto it; the same is done for coupons below.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommodityDetailsActivity.jumpToCommodityDetailsActivity(SHJsWebViewActivity.this, message);
                    }
                });
            }

            @Override
            public void jumpToHome(WebView webView1, String message) {

                Intent intent = new Intent(SHJsWebViewActivity.this, MainActivity.class);
                // CLEAR_TOP brings an existing main screen forward and drops screens above it;
                // this one also finishes itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("index", "0");
                startActivity(intent);
                finish();
            }

            @Override
            public void jumpToBack(WebView webView1, String message) {
                finish();
            }

            @Override
            public void getWebViewTitle(WebView webView, String title) {
                tvCenter.setText(title);
            }

            // canJump stays false in this screen, so the view sends no height reports here.
            @Override
            public void adaptWebViewContentHeight(WebView webView, float firstContentHeight) {

            }

            @Override
            public void gotoCoupons(WebView webView) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SHJsWebViewActivity.this, SendCouponActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        String url = getIntent().getStringExtra("url");
        webView.setUrl(url);
        // Turns the vertical scrollbar back on after initWebView disabled it.
        webView.setVerticalScrollBarEnabled(true);//显示垂直滚动条
    }
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
