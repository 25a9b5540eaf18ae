/*
 * Hosts a web page with an authtoken cookie, gives page script an "Android" object for navigation
 * requests, and relays those requests, page titles and height changes to one WebViewListener.
 * initWebView, run by both constructors, sets the web settings, a title-forwarding chrome client,
 * and a page client that clears the loading dialog, cancels on certificate errors and routes most
 * link clicks to the listener. The listener field is shared by every callback and checked for null
 * each time, so callbacks fired before setWebViewListener are skipped. Height reports come from
 * onDraw and onGetWebContentHeight and pass only while canJump is true.
 */
package com.norretix.shyc.mainpage.js_webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norretix.shyc.util.AppLog;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.widget.LoadingDialog;

import java.util.ArrayList;

public class JsWebViewNew extends WebView {

    /**
     * Must be set true by the caller for adaptWebViewContentHeight to fire; initWebView leaves it
     * false.
     */
    public boolean canJump;
    public String url;

    public WebViewListener webViewListener;

    /**
     * Height seen at the previous onDraw that changed it by more than one unit.
     */
    private int lastContentHeight = 0;

    public JsWebViewNew(Context context) {
        super(context);
        initWebView();
    }

    public JsWebViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    /**
     * Reads the "authtoken" value through ShareUtil and writes it as a cookie for url before
     * calling loadUrl, so the first request sends it.
     */
    public void setUrl(String url) {
        this.url = url;
        ArrayList<String> cookies = new ArrayList<>();
        cookies.add("authtoken=" + ShareUtil.getPreferStr("authtoken"));
        syncCookie(url, cookies);
        loadUrl(url);
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, with 0 stored a content height of 500 is stored and reported, 501 is
        // skipped and leaves 500 stored, and 502 is stored and reported. Storing happens even
        // without a listener or with canJump false, so a later switch of canJump reports only the
        // next change of more than 1.
        if (Math.abs(this.getContentHeight() - lastContentHeight) > 1) {
            lastContentHeight = this.getContentHeight();

            if (webViewListener != null && canJump) {
                webViewListener.adaptWebViewContentHeight(JsWebViewNew.this, lastContentHeight);
            }
        }
    }

    public void initWebView() {
        canJump = false;
        WebSettings settings = this.getSettings();//获取WebSettings对象;

        /*
         * 设置WebSettings属性
         */
        //设置是否支持Javascript和是否支持打开多窗口
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        //设置页面加载的图像质量,提高页面渲染的速度-图片显示问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
            settings.setLoadsImagesAutomatically(true);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            settings.setLoadsImagesAutomatically(false);
        }

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        //设置是否保存表单数据
        settings.setSaveFormData(true);
        //设置是否支持多窗口
        settings.setSupportMultipleWindows(true);
        //设置是否支持应用缓存
        settings.setAppCacheEnabled(true);
        //设置WebView文本的缩放百分比
        settings.setTextZoom(100);

        // Replaces the hardware or software layer chosen by the version check above with no layer;
        // the image-loading setting from that check remains.
        this.setLayerType(View.LAYER_TYPE_NONE, null);

        //禁止https页面加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //设置滚动条
        setHorizontalScrollbarOverlay(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        setOverScrollMode(OVER_SCROLL_NEVER);

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //设置是否可以获得用户焦点
        requestFocus();

        //获取页面title
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webViewListener != null) {
                    webViewListener.getWebViewTitle(view, title);
                }
            }
        });

        // Page script reaches the methods of AndroidtoJs under the global name Android, e.g.
        // Android.tagList("x").
        addJavascriptInterface(new AndroidtoJs(), "Android");

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading dialog when any page load finishes, including pages reached by
                // links.
                LoadingDialog.cancelDialogForLoading();
            }

            //证书错误时停止加载并提示
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, hides the dialog and shows a short
                // failure toast.
                handler.cancel();
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort("加载失败，请检查网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                AppLog.logd("这里就是拦截下来的url----->" + url);

                // Returning true after jumpToActivity means this view never loads the link; that
                // happens when a listener is set and "main" is absent from the URL. A substring
                // test is used, so a URL like one containing "domain" loads here.
                if (webViewListener != null && !url.contains("main")) {
                    webViewListener.jumpToActivity(view, url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    /**
     * Appends "; Path=/" to each cookie, e.g. "authtoken=abc" becomes "authtoken=abc; Path=/", and
     * sets it for url. With a null or empty list nothing is set, yet the store is still persisted
     * by flush on Lollipop or later, or by CookieSyncManager.sync on older versions after
     * createInstance.
     */
    public void syncCookie(String url, ArrayList<String> cookies) {
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie + "; Path=/");
            }
        }
        cookieManager.getCookie(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * JS SDK
     */
    public class AndroidtoJs {

        /**
         * Runs on the bridge thread when page script calls it, so view work is posted to the UI
         * thread. measure(0, 0) uses unspecified specs, so getMeasuredHeight returns the content's
         * desired height, not the on-screen height.
         */
        @JavascriptInterface
        public void onGetWebContentHeight() {
            post(() -> {
                JsWebViewNew.this.measure(0, 0);
                int measuredHeight = JsWebViewNew.this.getMeasuredHeight();
                if (webViewListener != null) {
                    if (canJump) {
                        webViewListener.adaptWebViewContentHeight(JsWebViewNew.this, measuredHeight);
                    }
                }
                AppLog.logd("zzz", "measuredHeight=" + measuredHeight);
            });
        }

        /**
         * Page script must pass a number here; the value reaches the listener as an int on the
         * bridge thread.
         */
        @JavascriptInterface
        public void itemDetail(int message) {
            if (webViewListener != null) {
                webViewListener.jumpToGoodsDetail(JsWebViewNew.this, message);
            }
        }

        /**
         * Like the remaining bridge methods, forwards on the bridge thread; listeners updating
         * views must post to the UI thread.
         */
        @JavascriptInterface
        public void tagList(String message) {
            if (webViewListener != null) {
                webViewListener.tagList(JsWebViewNew.this, message);
            }
        }

        /**
         * The message is ignored here and in toReceiveCoupons; only the view is passed on.
         */
        @JavascriptInterface
        public void gotoLogin(String message) {
            if (webViewListener != null) {
                webViewListener.gotoLogin(JsWebViewNew.this);
            }
        }

        @JavascriptInterface
        public void toReceiveCoupons(String message) {
            if (webViewListener != null) {
                webViewListener.gotoCoupons(JsWebViewNew.this);
            }

        }

        @JavascriptInterface
        public void goHome(String message) {
            if (webViewListener != null) {
                webViewListener.jumpToHome(JsWebViewNew.this, message);
            }
        }

        @JavascriptInterface
        public void goBack(String message) {
            if (webViewListener != null) {
                webViewListener.jumpToBack(JsWebViewNew.this, message);
            }
        }
    }

    public interface WebViewListener {
        void tagList(WebView webView, String message);

        void jumpToActivity(WebView webView, String url);

        void jumpToGoodsDetail(WebView webView, int message);

        void gotoLogin(WebView webView);

        void gotoCoupons(WebView webView);

        void jumpToHome(WebView webView, String message);

        void jumpToBack(WebView webView, String message);

        /**
         * Receives int heights widened to float, from onDraw's content height or from the measured
         * height.
         */
        void adaptWebViewContentHeight(WebView webView, float firstContentHeight);

        void getWebViewTitle(WebView webView, String title);
    }
}
