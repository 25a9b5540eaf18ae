/*
 * Shows a web page in a JsWebView with a close image, and forwards the page's navigation requests
 * to a DialogOnClickListener. setContext loads the URL and returns the view for use as dialog
 * content. jumpToActivity and jumpToGoodsDetail pass the WebView and JSON string through, while
 * gotoLogin and gotoCoupons drop the WebView. The title, content height, back and home callbacks
 * are ignored, and every forward is skipped while no listener is set.
 */
package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norretix.shyc.R;
import com.norretix.shyc.mainpage.js_webview.JsWebView;

public class AdsDialogView extends LinearLayout implements View.OnClickListener{
    /**
     * Read when each web callback fires, so it may be set after the page has started loading.
     */
    private DialogOnClickListener mListener;
    private JsWebView mWebView;

    public AdsDialogView(Context context) {
        this(context, null);
    }

    public AdsDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_ads_dialog_new, this);
        ImageView cancle_tv= (ImageView) view.findViewById(R.id.cancle_tv);
        cancle_tv.setOnClickListener(this);
        mWebView= (JsWebView) view.findViewById(R.id.mWebView);
        mWebView.setWebViewListener(new JsWebView.WebViewListener() {
            @Override
            public void jumpToActivity(WebView view, String jsonStr) {
                if (mListener != null){
                    // The JSON string from the page arrives in the listener's url parameter.
                    mListener.jumpToActivity(view,jsonStr);
                }
            }

            @Override
            public void jumpToGoodsDetail(WebView view, String jsonStr) {
                if (mListener != null){
                    mListener.jumpToGoodsDetail(view,jsonStr);
                }
            }

            @Override
            public void gotoLogin(WebView view) {
                if (mListener != null){
                    mListener.gotoLogin();
                }
            }

            @Override
            public void gotoCoupons(WebView view) {
                if (mListener != null){
                    mListener.gotoCoupons();
                }
            }

            // Title, content height, back and home events from the page have no effect here.
            @Override
            public void getWebViewTitle(WebView webView, String title) {
            }

            @Override
            public void adaptWebViewContentHeight(WebView view, float contentHeight) {

            }

            @Override
            public void jumpToBack(WebView view, String jsonStr) {
            }

            @Override
            public void jumpToHome(WebView view, String jsonStr) {
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The close image is the only view registered with this click handler.
            case R.id.cancle_tv:
                if (mListener != null){
                    mListener.cancelOnClick();
                }
                break;
        }
    }

    public  View setContext(String url) {
        // Loads the given URL into the web view, then returns this view for use as dialog content.
        mWebView.setUrl(url);
        return this;
    }

    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    public interface DialogOnClickListener {
        void cancelOnClick();
        void jumpToActivity(WebView webview, String url);
        void jumpToGoodsDetail(WebView webview,String url);
        void gotoLogin();
        void gotoCoupons();

    }
}
