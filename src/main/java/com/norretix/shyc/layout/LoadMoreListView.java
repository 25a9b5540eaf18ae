package com.norretix.shyc.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.shyc.layout.listener.OnLoadMoreListener;

/**
 * ListView that asks for the next page when the user scrolls to its last row. While a request is
 * out it shows a "loading" footer and does not ask again; the owner calls setLoadCompleted when
 * the page has arrived (or when there is nothing more), which allows the next request.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mLoadMoreListener;
    private boolean isLoading;
    private int mScrollState = SCROLL_STATE_IDLE;
    private TextView mFooter;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mFooter = new TextView(context);
        mFooter.setText("加载中...");
        mFooter.setTextColor(Color.parseColor("#999999"));
        mFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mFooter.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * Ends the current load: hides the footer and lets the next scroll to the end ask again.
     */
    public void setLoadCompleted() {
        isLoading = false;
        if (getFooterViewsCount() > 0) {
            removeFooterView(mFooter);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int previous = mScrollState;
        mScrollState = scrollState;
        // A drag or fling that stops on the last row.
        if (scrollState == SCROLL_STATE_IDLE && previous != SCROLL_STATE_IDLE && isAtEnd()) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only while the user scrolls: layout passes (adding or removing the footer, new data)
        // also report onScroll and must not start requests.
        if (mScrollState != SCROLL_STATE_IDLE && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    private boolean isAtEnd() {
        int count = getCount();
        return count > 0 && getLastVisiblePosition() >= count - 1;
    }

    private void loadMore() {
        if (isLoading || mLoadMoreListener == null || getAdapter() == null || getAdapter().isEmpty()) {
            return;
        }
        isLoading = true;
        // Not selectable, so a tap on it never reaches the item click listener.
        addFooterView(mFooter, null, false);
        mLoadMoreListener.onloadMore();
    }
}
