package com.norretix.shyc.new_version.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.HomeUserProtocol;
import com.norretix.shyc.util.CommonUtil;

/**
 * The user agreement and privacy terms the user must accept: the page at the protocol's
 * agreement_content (a URL; any other text is shown as HTML) with "不同意" and "同意" buttons. It
 * cannot be cancelled by back or by touching outside; each button dismisses it and then tells the
 * listener.
 */
public class HomeUserProtocolDialogFragment extends DialogFragment {
    public static final String TAG = "HomeUserProtocolDialogFragment";

    private UserProtocolSelectListener selectListener;
    private WebView webView;

    public void setSelectListener(UserProtocolSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The protocol goes into the arguments; the listener is kept only in a field.
     */
    public static HomeUserProtocolDialogFragment newInstance(HomeUserProtocol homeUserProtocol, UserProtocolSelectListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("protocol", homeUserProtocol);
        HomeUserProtocolDialogFragment fragment = new HomeUserProtocolDialogFragment();
        fragment.setSelectListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A WebView needs the activity, not the application, as its context.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_user_protocol_dialog_fragment, container, false);
        webView = (WebView) view.findViewById(R.id.web_view);
        TextView tvAgree = (TextView) view.findViewById(R.id.tv_agree);
        TextView tvDisagree = (TextView) view.findViewById(R.id.tv_disagree);

        // Links inside the terms open in the same view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(false);
        HomeUserProtocol protocol = getArguments() == null ? null
                : (HomeUserProtocol) getArguments().getSerializable("protocol");
        String content = protocol == null ? null : protocol.getAgreement_content();
        if (!TextUtils.isEmpty(content)) {
            String trimmed = content.trim();
            if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
                webView.loadUrl(trimmed);
            } else {
                webView.loadDataWithBaseURL(null, trimmed, "text/html", "utf-8", null);
            }
        }

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (selectListener != null) {
                    selectListener.agree();
                }
            }
        });
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (selectListener != null) {
                    selectListener.disagree();
                }
            }
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The user has to choose: neither back nor an outside touch closes it.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // For example, a 1080 x 1920 px screen gives a 918 x 1248 px dialog.
        wl.width = (int) (CommonUtil.getScreenWidth(getActivity()) * 0.85);
        wl.height = (int) (CommonUtil.getScreenHeight(getActivity()) * 0.65);
        window.setAttributes(wl);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            // Detached first: a WebView is not destroyed while still in a window.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    public interface UserProtocolSelectListener {
        void agree();

        void disagree();
    }
}
