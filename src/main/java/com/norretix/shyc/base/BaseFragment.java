package com.norretix.shyc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretix.shyc.util.http.ApiWrapper;
import com.norretix.shyc.util.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments.
 * <p>
 * onCreateView inflates getLayoutResource(), binds it with ButterKnife, then runs initPresenter(),
 * initView(), marks the fragment prepared and calls lazyLoad(); a fragment attached again (tab
 * switch) gets the same view back without these steps, and onHiddenChanged(false). Lazy loading
 * for ViewPager pages: isVisible follows setUserVisibleHint (it starts from getUserVisibleHint(), true outside a
 * pager), and lazyLoad() runs again whenever the page becomes visible; subclasses load only when
 * isPrepared and isVisible.
 * <p>
 * Requests work as in BaseActivity: sendData/sendDataNew hand the result to update(result, tag)
 * and failures to error(tag); requests still running when the fragment is destroyed are
 * cancelled. The bindings are released in onDestroy (not onDestroyView), so late callbacks of a
 * paged-out fragment still find its views.
 */
public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    protected ApiWrapper apiWrapper = new ApiWrapper();
    protected boolean isVisible;
    protected boolean isPrepared;

    private View rootView;
    private Unbinder unbinder;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private int mLoadingCount;
    private boolean mProgressShown;

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // Attached again after a detach (tab host, pager): the view and its bindings are kept
            // (released in onDestroy), and initView does not run a second time. The fragment is
            // told it is shown again, as a host that hides and shows its fragments would.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            onHiddenChanged(false);
            return rootView;
        }
        rootView = inflater.inflate(getLayoutResource(), container, false);
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, rootView);
        isVisible = getUserVisibleHint();
        initPresenter();
        initView();
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Loads the page's data; called once prepared and each time the page becomes visible.
     */
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        mSubscriptions.unsubscribe();
        if (mLoadingCount > 0 || mProgressShown) {
            stopProgressDialog();
        }
        super.onDestroy();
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
    protected void sendDataNew(Observable<?> observable, final String tag, final boolean isShowLoading) {
        if (observable == null) {
            return;
        }
        if (isShowLoading) {
            showLoading();
        }
        mSubscriptions.add(observable.subscribe(new Subscriber<Object>() {
            private boolean finished;

            private void finish() {
                if (!finished) {
                    finished = true;
                    if (isShowLoading) {
                        hideLoading();
                    }
                }
            }

            @Override
            public void onNext(Object result) {
                finish();
                try {
                    update(result, tag);
                } catch (RuntimeException e) {
                    Log.e(TAG, BaseFragment.this.getClass().getSimpleName() + ".update(" + tag + ") threw", e);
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
                error(tag);
            }
        }));
    }

    /**
     * Shows the loading dialog until stopProgressDialog() or until the fragment's last running
     * loading request ends.
     */
    protected void startProgressDialog() {
        if (getActivity() != null) {
            mProgressShown = true;
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    protected void stopProgressDialog() {
        mLoadingCount = 0;
        mProgressShown = false;
        LoadingDialog.cancelDialogForLoading();
    }

    private void showLoading() {
        mLoadingCount++;
        if (mLoadingCount == 1 && getActivity() != null && !getActivity().isFinishing()) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    private void hideLoading() {
        if (mLoadingCount > 0 && --mLoadingCount == 0) {
            mProgressShown = false;
            LoadingDialog.cancelDialogForLoading();
        }
    }
}
