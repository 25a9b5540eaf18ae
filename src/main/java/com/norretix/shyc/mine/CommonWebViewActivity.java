/*
 * Shows one web page under a title bar. actionStart packs title and url into the Intent that
 * initView reads. initView then configures the WebView, hooks title updates and loads the url. The
 * title field is the state shared between initView and the WebChromeClient callback. onDestroy
 * stops and destroys the WebView before the activity's own teardown.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.util.StrUtil;

/**
 * Plain web page with a title bar: the user agreement and privacy policy, help-centre articles and
 * banner links. An empty title is replaced by the page's own title once it loads.
 */
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The title extra, or null when it was absent; onReceivedTitle reads it again later.
     */
    private String title;

    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, because there is no caller task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        tvCenter.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its viewport width, then zooms out
        // so that whole width fits on screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // tvCenter is checked because this callback can arrive after unbind has nulled the
                // bound views.
                if (StrUtil.isBlank(title) && tvCenter != null) {
                    tvCenter.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // A null or blank url leaves the WebView empty, so neither a page nor a title callback
        // follows.
        if (StrUtil.isNotBlank(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Back walks the page history first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // webView is null once bindings are cleared. stopLoading comes before destroy, so no load
        // is still running when the view is torn down, and both run before super.onDestroy.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
