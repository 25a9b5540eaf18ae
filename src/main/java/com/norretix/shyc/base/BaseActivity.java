package com.norretix.shyc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.billy.android.loading.Gloading;
import com.norretix.shyc.R;
import com.norretix.shyc.util.AppManager;
import com.norretix.shyc.util.http.ApiWrapper;
import com.norretix.shyc.util.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens.
 * <p>
 * onCreate runs: setContentView(getLayoutId()) (skipped for 0, when a screen builds its view in
 * code), ButterKnife.bind(this), initPresenter(), initView(). The activity is registered with
 * AppManager until onDestroy.
 * <p>
 * Requests: sendData/sendDataNew subscribe to an ApiWrapper Observable (which already runs on io
 * and answers on the main thread). A result is handed to update(result, tag); a failure (network,
 * HTTP, or a server failure code) to error(tag), after a toast (see RequestFailures). Requests
 * still running when the activity is destroyed are cancelled.
 * <p>
 * Loading status: after initLoadingStatusViewIfNeed(view), a failed request shows the failure
 * view over it; tapping it calls onLoadRetry(), which by default sends the failed requests again.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    protected Context mContext;
    protected ApiWrapper apiWrapper;
    protected Gloading.Holder mHolder;

    private Unbinder unbinder;
    private Toolbar mToolbar;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private int mLoadingCount;
    private boolean mLoadFailedShown;
    private final List<PendingRequest> mFailedRequests = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        apiWrapper = new ApiWrapper();
        AppManager.getAppManager().addActivity(this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        if (mLoadingCount > 0) {
            mLoadingCount = 0;
            LoadingDialog.cancelDialogForLoading();
        }
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Called with each successful result of a request sent with this tag.
     */
    protected void update(Object data, String tag) {
    }

    /**
     * Called when the request sent with this tag failed.
     */
    protected void error(String tag) {
    }

    /**
     * sendDataNew with the loading dialog.
     */
    protected void sendData(Observable<?> observable, String tag) {
        sendDataNew(observable, tag, true);
    }

    /**
     * Sends the request; its result goes to update(result, tag), a failure to error(tag). With
     * isShowLoading the loading dialog shows until the answer arrives.
     */
    protected void sendDataNew(final Observable<?> observable, final String tag, final boolean isShowLoading) {
        if (observable == null) {
            return;
        }
        if (isShowLoading) {
            showLoadingDialog();
        }
        mSubscriptions.add(observable.subscribe(new Subscriber<Object>() {
            private boolean finished;

            private void finish() {
                if (!finished) {
                    finished = true;
                    if (isShowLoading) {
                        hideLoadingDialog();
                    }
                }
            }

            @Override
            public void onNext(Object result) {
                finish();
                if (mLoadFailedShown && mHolder != null) {
                    mLoadFailedShown = false;
                    mHolder.showLoadSuccess();
                }
                try {
                    update(result, tag);
                } catch (RuntimeException e) {
                    Log.e(TAG, BaseActivity.this.getClass().getSimpleName() + ".update(" + tag + ") threw", e);
                    throw e;
                }
            }

            @Override
            public void onCompleted() {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                finish();
                RequestFailures.report(tag, e);
                if (mHolder != null) {
                    mFailedRequests.add(new PendingRequest(observable, tag, isShowLoading));
                    mLoadFailedShown = true;
                    mHolder.showLoadFailed();
                }
                error(tag);
            }
        }));
    }

    private void showLoadingDialog() {
        mLoadingCount++;
        if (mLoadingCount == 1 && !isFinishing()) {
            LoadingDialog.showDialogForLoading(this);
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingCount > 0 && --mLoadingCount == 0) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    /**
     * Uses the Toolbar with this id from the layout (no action bar is installed); with showBack
     * its navigation icon closes the screen.
     */
    protected void initToolbar(int toolbarResId, boolean showBack) {
        mToolbar = (Toolbar) findViewById(toolbarResId);
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitle("");
        if (showBack) {
            mToolbar.setNavigationIcon(R.mipmap.black_back_left);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Puts the loading-status views (Gloading, see GlobalAdapter) over wrapTarget, once.
     */
    protected void initLoadingStatusViewIfNeed(View wrapTarget) {
        if (mHolder == null && wrapTarget != null) {
            mHolder = Gloading.getDefault().wrap(wrapTarget).withRetry(new Runnable() {
                @Override
                public void run() {
                    onLoadRetry();
                }
            });
        }
    }

    /**
     * Hides the loading-status views and shows the wrapped content.
     */
    protected void showLoadSuccess() {
        if (mHolder != null) {
            mLoadFailedShown = false;
            mHolder.showLoadSuccess();
        }
    }

    /**
     * The failure view was tapped: sends the failed requests again.
     */
    protected void onLoadRetry() {
        if (mFailedRequests.isEmpty()) {
            return;
        }
        List<PendingRequest> retry = new ArrayList<>(mFailedRequests);
        mFailedRequests.clear();
        if (mHolder != null) {
            mHolder.showLoading();
        }
        for (PendingRequest request : retry) {
            sendDataNew(request.observable, request.tag, request.showLoading);
        }
    }

    /**
     * A request that failed while loading-status views were in use, kept for onLoadRetry.
     */
    static final class PendingRequest {
        final Observable<?> observable;
        final String tag;
        final boolean showLoading;

        PendingRequest(Observable<?> observable, String tag, boolean showLoading) {
            this.observable = observable;
            this.tag = tag;
            this.showLoading = showLoading;
        }
    }
}
