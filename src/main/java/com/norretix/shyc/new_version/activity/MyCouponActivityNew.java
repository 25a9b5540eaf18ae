package com.norretix.shyc.new_version.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.PostFragmentAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.new_version.fragment.CouponExpiredFragment;
import com.norretix.shyc.new_version.fragment.CouponExpiredFragmentNew;
import com.norretix.shyc.new_version.fragment.CouponNotUseFragment;
import com.norretix.shyc.new_version.fragment.CouponUsedFragment;
import com.norretix.shyc.new_version.fragment.CouponUsedFragmentNew;
import com.norretix.shyc.new_version.fragment.CouponUsingFragment;
import com.norretix.shyc.new_version.fragment.CouponUsingFragmentNew;

import java.util.Arrays;
import java.util.List;

/**
 * The new flow's "my coupons": three pages (available, used, expired), each a fragment that loads
 * its own list from user/info/coupon. Started with extra "old" true (the old mine tab), it hosts the old flow's
 * four pages on activity/userActivity instead (usable now, not yet valid, used, expired).
 */
public class MyCouponActivityNew extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvCenter.setText("我的优惠券");
        boolean old = getIntent().getBooleanExtra("old", false);
        List<Fragment> fragments = old ? Arrays.asList(new CouponUsingFragment(), new CouponNotUseFragment(), new CouponUsedFragment(), new CouponExpiredFragment())
                : Arrays.asList(new CouponUsingFragmentNew(), new CouponUsedFragmentNew(), new CouponExpiredFragmentNew());
        List<String> titles = old ? Arrays.asList("可使用", "未生效", "已使用", "已过期") : Arrays.asList("未使用", "已使用", "已过期");
        List<Integer> badges = old ? Arrays.asList(0, 0, 0, 0) : Arrays.asList(0, 0, 0);
        PostFragmentAdapter adapter = new PostFragmentAdapter(getSupportFragmentManager(), fragments, titles, badges);
        mViewPager.setAdapter(adapter);
        // All three pages stay alive, so switching tabs does not reload them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red_e62e34));
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
