/*
 * Builds the order screen: a scrollable tab strip over a ViewPager of seven AllOrderFragment
 * pages, each created with a status string from "0" to "6". initFragment fills the tab labels,
 * pages and zeroed badge counts, then wires adapter, pager and tabs, and only then builds the tab
 * custom views. Badge counts live in mBadgeCountList, which the adapter also receives; setNumber
 * edits one count and rebuilds every tab view. toOrderRows flattens a server page of orders into
 * typed list rows for child pages. A BaseResponse error code 316 refreshes all pages for a
 * logged-in user, and showing the fragment again while logged out opens the login screen.
 */
package com.norretix.shyc.order;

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
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.util.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    /**
     * These three lists are filled in parallel, index i of each describing tab i, so each holds
     * seven entries after initFragment.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mStringList = new ArrayList<>();
    private List<Integer> mBadgeCountList = new ArrayList<>();
    private PostFragmentAdapter postFragmentAdapter;
    private List<BadgeView> mBadgeViews;

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        tvCenter.setText("订单");
        initFragment();

        // 服务端返回 316 时，已登录则刷新所有订单页
        BaseResponse.setOrderListListener(new BaseResponse.ErrCodeListener() {
            @Override
            public void errCode(String errCode, String message) {
                // Comparing from the literal side keeps a null errCode from throwing.
                if ("316".equals(errCode)) {
                    if (CommonUtil.checkLogin()) {
                        refreshAllData();
                    }
                }
            }
        });


    }

    /**
     * 刷新全部的是数据
     */
    public void refreshAllData() {
        // Every entry is created by AllOrderFragment.getInstant in initFragment, so the cast holds
        // for all seven pages.
        for (int i = 0; i < mFragmentList.size(); i++) {
            AllOrderFragment allOrderFragment = (AllOrderFragment) mFragmentList.get(i);
            allOrderFragment.refreshData();
        }
    }

    @Override
    protected void update(Object bean, String key) {
        super.update(bean, key);

    }

    private void initFragment() {
        mStringList.add("全部");
        mStringList.add("待付款");
        mStringList.add("待发货");
        mStringList.add("待收货");
        mStringList.add("已收货");
        mStringList.add("售后中");
        mStringList.add("已关闭");

        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        // 全部，待付款,待发货,待收货,已收货,售后中,已关闭 0 1 2 3 4 5 6
        mFragmentList.add(AllOrderFragment.getInstant("0"));
        mFragmentList.add(AllOrderFragment.getInstant("1"));
        mFragmentList.add(AllOrderFragment.getInstant("2"));
        mFragmentList.add(AllOrderFragment.getInstant("3"));
        mFragmentList.add(AllOrderFragment.getInstant("4"));
        mFragmentList.add(AllOrderFragment.getInstant("5"));
        mFragmentList.add(AllOrderFragment.getInstant("6"));


        // Must run after the three lists are filled, since the adapter and the tab loops read
        // their sizes.
        setViewPager(mStringList, mFragmentList);
    }

    private void setViewPager(List<String> mStrings, List<Fragment> mFragments) {
        postFragmentAdapter = new PostFragmentAdapter(getChildFragmentManager(), mFragments, mStrings, mBadgeCountList);
        mViewPager.setAdapter(postFragmentAdapter);
        // With seven pages, a limit of 7 keeps every page's fragment alive while the user switches
        // tabs, rather than recreating distant ones.
        mViewPager.setOffscreenPageLimit(7);
        // setupWithViewPager creates one tab per adapter page, and the badge steps below call
        // getTabAt, so they need those tabs to exist.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red_e62e34));
        initBadgeViews();
        setUpTabBadge();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }


    /**
     * Replaces the count at pos without changing the list size: setNumber(2, 5) turns
     * [0,0,0,0,0,0,0] into [0,0,5,0,0,0,0]. A pos outside 0 to 6 throws IndexOutOfBoundsException.
     * Every tab view is then rebuilt so the new count shows.
     */
    public void setNumber(int pos, int number) {
        mBadgeCountList.remove(pos);
        mBadgeCountList.add(pos, number);
        setUpTabBadge();
    }

    private void initBadgeViews() {
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<>();
            for (int i = 0; i < mFragmentList.size(); i++) {
                BadgeView badge = new BadgeView(getActivity());
                badge.setBadgeMargin(0, 6, 10, 0);
                badge.setTextSize(10);
                mBadgeViews.add(badge);
            }
        }
    }

    private void setUpTabBadge() {
        // Rebuilds each tab's custom view from the adapter, after detaching the previous custom
        // view from its parent.
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(postFragmentAdapter.getTabItemView(i));
        }

        // A freshly built view is not selected, so the current tab's view is marked selected again
        // after each rebuild to keep its selected look.
        TabLayout.Tab defaultTab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        View view = defaultTab.getCustomView();
        view.setSelected(true);
    }


    /**
     * 设置初次加载哪一页
     *
     * @param index
     */
    public void setTabCurrentPosition(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible after being hidden. A blank user id or blank
        // user info each counts as logged out.
        if (!hidden) {
            //检验是否登陆
            if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                Intent it = new Intent(getActivity(), LoginActivity.class);
                it.putExtra("orderFragment","orderFlag");
                startActivity(it);
            }
        }
    }

    /**
     * Per order, emits a type 1 header, then for each detail group a type 2 provider row followed
     * by its items as type 3, then a type 4 footer with the summed item count and the order's
     * amounts. For example, one order with groups of counts ["2","1"] and ["3"] yields types
     * 1,2,3,3,2,3,4 with total_count 6. Returns null when CommonUtil.isNotEmpty rejects pageList.
     */
    public List<NewOrderBean.PageListBean.OrderDetailBean> toOrderRows(List<NewOrderBean.PageListBean> pageList) {
        if (CommonUtil.isNotEmpty(pageList)) {
            List<NewOrderBean.PageListBean.OrderDetailBean> newPageList = new ArrayList<>();
            for (NewOrderBean.PageListBean page_list : pageList) {
                NewOrderBean.PageListBean.OrderDetailBean pageListOneBean = new NewOrderBean.PageListBean.OrderDetailBean();
                pageListOneBean.setType(1);
                pageListOneBean.setOrder_no(page_list.getOrder().getOrder_no());
                pageListOneBean.setStatus(page_list.getOrder().getStatus());
                pageListOneBean.setOrder_id(page_list.getOrder().getId());
                newPageList.add(pageListOneBean);
                int countSumPerOrder=0;
                // Each group's first element supplies provider name, order id and status, so every
                // group must hold at least one item.
                for (List<NewOrderBean.PageListBean.OrderDetailBean> order_detail : page_list.getOrder_detail()) {
                    NewOrderBean.PageListBean.OrderDetailBean pageListTwoBean = new NewOrderBean.PageListBean.OrderDetailBean();
                    pageListTwoBean.setProvider_name(order_detail.get(0).getProvider_name());
                    pageListTwoBean.setType(2);
                    pageListTwoBean.setOrder_id(order_detail.get(0).getOrder_id());
                    pageListTwoBean.setStatus(order_detail.get(0).getStatus());
                    newPageList.add(pageListTwoBean);
                    // Item rows are the input beans themselves, retyped and given the order's
                    // status, so the caller's data changes in place.
                    for (NewOrderBean.PageListBean.OrderDetailBean orderDetailBean : order_detail) {
                        orderDetailBean.setType(3);
                        // A count that is not a decimal integer string makes parseInt throw
                        // NumberFormatException, which aborts the whole conversion.
                        countSumPerOrder+=Integer.parseInt(orderDetailBean.getCount());
                        orderDetailBean.setStatus(page_list.getOrder().getStatus());
                        newPageList.add(orderDetailBean);
                    }
                }
                NewOrderBean.PageListBean.OrderDetailBean bottomBean = new NewOrderBean.PageListBean.OrderDetailBean();
                bottomBean.setType(4);
                bottomBean.setTotal_count(countSumPerOrder);
                bottomBean.setRefund_amount(page_list.getOrder().getRefund_amount());
                bottomBean.setStatus(page_list.getOrder().getStatus());
                bottomBean.setReal_payment(page_list.getOrder().getReal_payment());
                bottomBean.setOrder_id(page_list.getOrder().getId());
                bottomBean.setIs_comment(page_list.getOrder().getIs_comment());
                bottomBean.setOrder_no(page_list.getOrder().getOrder_no());
                newPageList.add(bottomBean);
            }
            return newPageList;
        }
        return null;

    }
}
