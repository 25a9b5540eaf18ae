/*
 * Shows a store page for one provider: a header filled from a store-info request, a two-tab pager
 * with a product fragment and an info fragment, and a date selector over the date list held by
 * CartInstance. initView picks the starting date from the "date_default" preference, reads
 * provider_id from the intent, builds the fragments, then sends the request whose response comes
 * back in update under the same api string. currentPosition and timeChoose are shared state: the
 * before and next buttons and the date dialog all move them, redraw the date label and push the
 * new date into the product fragment. The arrow colors show whether a step is possible: red where
 * one is, gray at the edge of the list.
 */
package com.norretix.shyc.cart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.order.PostFragmentAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstance;
import com.norretix.shyc.base.interface_listener.DateItemClickListener;
import com.norretix.shyc.bean.mainpage.DateBean;
import com.norretix.shyc.bean.store.ProviderInfo;
import com.norretix.shyc.cart.store_fragment.StoreAllProductFragment;
import com.norretix.shyc.cart.store_fragment.StoreInfoFragment;
import com.norretix.shyc.mainpage.dialog_fragment.DateChooseDialogFragmentNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * @description 店铺Activity
 */
public class StoreActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_sale_num)
    TextView tvStoreSaleNum;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_store_score)
    TextView tvStoreScore;
    @BindView(R.id.tv_store_month_sale)
    TextView tvStoreMonthSale;
    /**
     * Index of timeChoose in CartInstance's date list; it stays 0 when the stored default date
     * matches no entry.
     */
    private int currentPosition = 0;
    /**
     * Fragments and tab titles are appended in pairs by initFragment, so index i of each list
     * belongs to the same tab.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mStringList = new ArrayList<>();
    private StoreAllProductFragment storeAllProductFragment;
    private StoreInfoFragment storeInfoFragment;
    /**
     * Used only when the launching intent carries no "provider_id" extra.
     */
    private String provider_id = "1";//商店id
    /**
     * Starts as the "date_default" preference and is then replaced by the date at currentPosition
     * whenever the user navigates.
     */
    private String timeChoose;//日期的选择

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    public void initView() {
        timeChoose = ShareUtil.getPreferStr("date_default");
        // Finds the stored date in the list and colors the arrows for its position; with 5 dates
        // and a match at index 4, before turns red and next gray. With no match, neither color is
        // set here and the layout defaults stay.
        for (int i = 0; i < CartInstance.getInstance().getDates().size(); i++) {
            if (timeChoose.equals(CartInstance.getInstance().getDates().get(i).getDate())) {
                currentPosition = i;
                if (currentPosition > 0 && currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                    tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                } else if (currentPosition == 0) {
                    tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tvBefore.setTextColor(getResources().getColor(R.color.black_999999));
                } else if (currentPosition == CartInstance.getInstance().getDates().size() - 1) {
                    tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tvNext.setTextColor(getResources().getColor(R.color.black_999999));
                }
            }
        }
        // The label is the date converted by changeDateToYD, two spaces, then its weekday; every
        // navigation path rebuilds it the same way.
        tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));

        // provider_id must be settled before initFragment and the request below, since both read
        // it.
        if (getIntent().hasExtra("provider_id")) {
            provider_id = getIntent().getStringExtra("provider_id");
        }
        // timeChoose is already set at this point, so the product fragment gets the starting date
        // in its arguments.
        initFragment();
        // The response arrives in update with this api string, which must match the case label
        // there.
        sendDataNew(apiWrapper.getStoreInfo(provider_id), "Provider/getLoginProvider", false);
    }

    @Override
    public void initPresenter() {

    }

    //初始化Fragment数据
    private void initFragment() {
        // The product tab gets the date, the provider and an empty varieties_id; the info tab
        // below gets only the provider.
        mStringList.add("全部商品");
        storeAllProductFragment = new StoreAllProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", timeChoose);
        bundle.putString("provider_id", provider_id);
        bundle.putString("varieties_id", "");
        storeAllProductFragment.setArguments(bundle);
        mFragmentList.add(storeAllProductFragment);
        mStringList.add("商家信息");
        storeInfoFragment = new StoreInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("provider_id", provider_id);
        storeInfoFragment.setArguments(bundle2);
        mFragmentList.add(storeInfoFragment);
        setViewPager(mStringList, mFragmentList);

    }

    //初始化ViewPager
    private void setViewPager(final List<String> topName, final List<Fragment> fragment) {
        PostFragmentAdapter mAdapter = new PostFragmentAdapter(getSupportFragmentManager(), fragment, topName, null);
        viewPager.setAdapter(mAdapter);
        // With a limit of 2 and only two pages, both fragments stay created while the user
        // switches tabs, so storeAllProductFragment can still take setPrice_date while the info
        // tab is showing.
        viewPager.setOffscreenPageLimit(2);
        // The tab titles come from the adapter, which was given mStringList.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red_e62e34));

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void update(Object bean, String api) {
        switch (api) {
            case "Provider/getLoginProvider":
                // bean is serialized back to JSON and reparsed as a ProviderInfo list; only the
                // first element fills the header, and an empty list leaves the header as laid out.
                List<ProviderInfo> providerInfos = JSON.parseArray(JSON.toJSONString(bean), ProviderInfo.class);
                if (CommonUtil.isNotEmpty(providerInfos)) {
                    ProviderInfo providerInfo = providerInfos.get(0);
                    tvStoreName.setText(providerInfo.getName());
                    tvStoreSaleNum.setText(providerInfo.getDes());
                    // A null score or monthly sales value shows the "暂无" text instead of the word
                    // "null".
                    if (providerInfo.getProduct_quality() != null) {
                        tvStoreScore.setText("综合评分：" + providerInfo.getProduct_quality());
                    } else {
                        tvStoreScore.setText("综合评分：暂无");
                    }
                    if (providerInfo.getMonthly_sales() != null) {
                        tvStoreMonthSale.setText("月售：" + providerInfo.getMonthly_sales());
                    } else {
                        tvStoreMonthSale.setText("月售：暂无");
                    }
                    CommonUtil.loadFromWebWithRoundAndRes(imgStore, providerInfo.getAvatar(), 5, R.mipmap.store_default);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.img_search, R.id.tv_before, R.id.tv_next, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // The search screen gets the current provider and the currently selected date, not
                // the starting one.
                Intent intent = new Intent(this, StoreSearchActivity.class);
                intent.putExtra("provider_id", provider_id);
                intent.putExtra("date", timeChoose);
                startActivity(intent);
                break;
            case R.id.tv_before://向前
                // At index 0 the tap does nothing. After the step next is always red, since a
                // later date now exists; before turns gray only when the new index is 0, e.g.
                // stepping from 1 to 0.
                if (currentPosition > 0) {
                    currentPosition--;
                    final DateBean dateBean = CartInstance.getInstance().getDates().get(currentPosition);
                    timeChoose = dateBean.getDate();
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                    if (storeAllProductFragment != null) {
                        storeAllProductFragment.setPrice_date(timeChoose);
                    }
                    if (currentPosition > 0) {
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                    } else {
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvBefore.setTextColor(getResources().getColor(R.color.black_999999));
                    }
                }
                break;
            case R.id.tv_next://向后
                // At the last index the tap does nothing. After the step before is always red;
                // next turns gray only when the new index is the last, e.g. stepping from 3 to 4
                // in a list of 5.
                if (currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                    currentPosition++;
                    final DateBean dateBean = CartInstance.getInstance().getDates().get(currentPosition);
                    timeChoose = dateBean.getDate();
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                    // Only the product fragment follows date changes; the info fragment keeps its
                    // provider-only arguments.
                    if (storeAllProductFragment != null) {
                        storeAllProductFragment.setPrice_date(timeChoose);
                    }
                    if (currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    } else {
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvNext.setTextColor(getResources().getColor(R.color.black_999999));
                    }
                }
                break;
            case R.id.ll_date:
                // The tag check stops a second dialog from opening while one is shown;
                // initDialogFragment is given the same tag so this check can find it.
                if (!CommonUtil.checkFragmentExist("DateChooseDialogFragment", StoreActivity.this)) {
                    DateChooseDialogFragmentNew dateChooseDialogFragment = DateChooseDialogFragmentNew.newInstance(new DateItemClickListener() {
                        @Override
                        public void click(int position) {
                            // The dialog reports a list index, which becomes currentPosition
                            // directly; both arrow colors are recomputed from it, e.g. position 0
                            // of 3 gives gray before and red next.
                            final DateBean dateBean = CartInstance.getInstance().getDates().get(position);
                            currentPosition = position;
                            timeChoose = dateBean.getDate();
                            tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                            if (storeAllProductFragment != null) {
                                storeAllProductFragment.setPrice_date(timeChoose);
                            }
                            tvBefore.setTextColor(getResources().getColor(currentPosition > 0 ? R.color.red_e62e34 : R.color.black_999999));
                            tvNext.setTextColor(getResources().getColor(currentPosition < CartInstance.getInstance().getDates().size() - 1 ? R.color.red_e62e34 : R.color.black_999999));
                        }
                    }, 173.0F);

                    CommonUtil.initDialogFragment(dateChooseDialogFragment, "DateChooseDialogFragment", StoreActivity.this);
                }
                break;
            default:
                break;
        }
    }

}
