package com.norretix.shyc;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.norretix.shyc.base.BaseActivity;

/**
 * A screen of fragment tabs with the tab bar at the bottom (MainActivity). The view is built in
 * code: a FragmentTabHost whose tab content frame (android.R.id.tabcontent) fills the screen above
 * the TabWidget. Subclasses call super.initView() and then addTab for each tab; the tab label is
 * also the tab's tag and the tag of its fragment (see getFragment).
 */
public abstract class FragmentTabActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    private FragmentTabHost mTabHost;

    /**
     * No layout resource: initView builds the tab host.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        if (mTabHost != null) {
            return;
        }
        mTabHost = new FragmentTabHost(this);
        mTabHost.setId(android.R.id.tabhost);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);

        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.tabcontent);
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View line = new View(this);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TabWidget tabs = new TabWidget(this);
        tabs.setId(android.R.id.tabs);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setBackgroundColor(Color.WHITE);
        tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        column.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTabHost.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mTabHost);

        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.setOnTabChangedListener(this);
    }

    /**
     * Adds a tab whose indicator is the given layout; label is the tab's tag. The fragment is
     * created with args when the tab is first shown.
     */
    protected void addTab(String label, int indicatorLayoutRes, Class<?> fragmentClass, Bundle args) {
        // Inflated without a parent: the TabWidget then gives every indicator an equal share.
        View indicator = LayoutInflater.from(this).inflate(indicatorLayoutRes, null);
        mTabHost.addTab(mTabHost.newTabSpec(label).setIndicator(indicator), fragmentClass, args);
    }

    public FragmentTabHost getTabHost() {
        return mTabHost;
    }

    /**
     * The fragment of the tab with this label, or null before the tab was first shown.
     */
    public Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Switches to the tab at index (0 is the first); indexes outside the tabs are ignored.
     */
    public void setCurrentTabId(int index) {
        if (mTabHost != null && index >= 0 && index < mTabHost.getTabWidget().getTabCount()) {
            mTabHost.setCurrentTab(index);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
    }
}
