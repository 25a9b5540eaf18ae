/*
 * Shows the order screen: seven tabs, each holding an AllOrderFragmentNew built with its own
 * status code, shown through a ViewPager and a TabLayout with a count badge on each tab. Titles,
 * badge counts and fragments are three lists kept side by side, where the entry at index i belongs
 * to tab i, so all three must stay the same length and in the same order. If the screen is shown
 * while the user is logged out, it opens the login screen.
 */
package com.norretix.shyc.new_version.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.PostFragmentAdapter;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.order.AllOrderFragmentNew;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentNew extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    // 存放各标签页的Fragment
    private final List<Fragment> mFragmentList = new ArrayList<>();
    // 存放标签名字
    private final List<String> mStringList = new ArrayList<>();
    /**
     * One count for each tab, at the same index as the tab. setNumber overwrites an entry, and the
     * adapter reads the list when it builds each tab's view.
     */
    private List<Integer> mBadgeCountList = new ArrayList<>();

    private PostFragmentAdapter postFragmentAdapter;

    @Override
    protected void initView() {
        tvCenter.setText("订单");
        initFragment();
    }

    /**
     * The cast holds only because initFragment adds nothing but AllOrderFragmentNew instances to
     * mFragmentList.
     */
    public void refreshAllData(){
        for (int i = 0; i < mFragmentList.size(); i++) {
            AllOrderFragmentNew sunTypeFragment = (AllOrderFragmentNew) mFragmentList.get(i);
            sunTypeFragment.refreshData();
        }
    }

    private void initFragment() {
        // 添加标签
        mStringList.add("待付款");
        mStringList.add("已付款");
        mStringList.add("处理中");
        mStringList.add("已发货");
        mStringList.add("售后中");
        mStringList.add("已关闭");
        mStringList.add("已取消");
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);

        // Status codes follow the same order as the titles above. For example, tab index 4 gets
        // "6", index 5 gets "10" and index 6 gets "-1".
        mFragmentList.add(AllOrderFragmentNew.getInstant("1"));
        mFragmentList.add(AllOrderFragmentNew.getInstant("2"));
        mFragmentList.add(AllOrderFragmentNew.getInstant("3"));
        mFragmentList.add(AllOrderFragmentNew.getInstant("4"));
        mFragmentList.add(AllOrderFragmentNew.getInstant("6"));
        mFragmentList.add(AllOrderFragmentNew.getInstant("10"));
        mFragmentList.add(AllOrderFragmentNew.getInstant("-1"));
        setViewPager(mStringList, mFragmentList);
    }

    private void setViewPager(List<String> titles, List<Fragment> fragments) {
        postFragmentAdapter = new PostFragmentAdapter(getChildFragmentManager(), fragments, titles, mBadgeCountList);
        mViewPager.setAdapter(postFragmentAdapter);
        // There are seven pages, so any page has at most six others. A limit of 7 therefore keeps
        // every page's fragment alive, and refreshAllData never reaches a page that has been
        // destroyed.
        mViewPager.setOffscreenPageLimit(7);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red_e62e34));
        initBadgeViews();
        setUpTabBadge();
    }

    /**
     * Replaces the count for tab number with i and keeps the list's length. For example,
     * setNumber(2, 5) turns [0,0,0,0,0,0,0] into [0,0,5,0,0,0,0]. number must be between 0 and 6,
     * otherwise remove throws. The tabs are then rebuilt so the new count shows.
     */
    public void setNumber(int number,int i){
        mBadgeCountList.remove(number);
        mBadgeCountList.add(number,i);
        setUpTabBadge();
    }

    private List<BadgeView> mBadgeViews;

    /**
     * The null check builds the badges only once, one per fragment, even if this method is called
     * again.
     */
    private void initBadgeViews() {
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<>();
            for (int i = 0; i < mFragmentList.size(); i++) {
                BadgeView badgeView = new BadgeView(getActivity());
                badgeView.setBadgeMargin(0, 6, 10, 0);
                badgeView.setTextSize(10);
                mBadgeViews.add(badgeView);
            }
        }

    }

    /**
     * Gives each tab a fresh view from the adapter. Any earlier custom view is first detached from
     * its parent, so that a view never sits in two parents.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View tabViewIndex = tab.getCustomView();
            if (tabViewIndex != null) {
                ViewParent parent = tabViewIndex.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(tabViewIndex);
                }
            }

            View view = postFragmentAdapter.getTabItemView(i);
            tab.setCustomView(view);
        }
        // The new views start out unselected, so the current tab's view is marked selected again
        // to keep its selected look.
        int selectedTabPosition = mTabLayout.getSelectedTabPosition();
        mTabLayout.getTabAt(selectedTabPosition).getCustomView().setSelected(true);
    }

    public void setTabCurrentPosition(int i) {
        mViewPager.setCurrentItem(i);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the tab is shown while logged out, the login screen opens with the
            // "orderFragment" extra.
            if (!ShareUtil.getPreferBool("login_new")) {
                Intent intent = new Intent(getActivity(), LoginActivityNew.class);
                intent.putExtra("orderFragment", "orderFlag");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void update(Object data, String operation) {
        super.update(data, operation);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    public void initPresenter() {

    }

}
