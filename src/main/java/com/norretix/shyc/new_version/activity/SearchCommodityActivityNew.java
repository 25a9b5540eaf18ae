/*
 * Shows search results for the keyword passed in the launch intent, fetched 50 at a time from the
 * sku/search endpoint, and lets the user add an item to the shopping cart from a bottom dialog.
 * initView wires the list, listeners and cart badge, then requests page 0. loadDate builds each
 * request and update receives the parsed reply, appending it to the list the adapter shares. The
 * page_num field is the state shared by pull-to-refresh, load-more and update: refresh resets it
 * to 0 so update clears the list, and load-more increments it so the new page is appended.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.new_version.adapter.CommodityAdapterNew2;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.new_version.dialog.AddCarDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.new_version.model.CommodityDetailBeanNew;
import com.norretix.shyc.new_version.model.CommodityListBeanNew;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchCommodityActivityNew extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;
    @BindView(R.id.cart_num)
    DragPointView cartNum;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.liner_title)
    LinearLayout liner_title;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    @BindView(R.id.rel_contain)
    RelativeLayout rel_contain;

    /**
     * Starts this screen; the extra key "keyWords" must match the one read in initView, which uses
     * the value both as the title and as the search keyword.
     */
    public static void jumpSearchCommodityNew(Context context, String keyWords) {
        Intent intent = new Intent(context, SearchCommodityActivityNew.class);
        intent.putExtra("keyWords", keyWords);
        context.startActivity(intent);
    }

    /**
     * Search keyword; the empty default is replaced in initView by the intent extra, which is null
     * if the activity was launched without it.
     */
    private String keyWords = "";

    /**
     * Backing list shared by reference with the adapter; update mutates it in place and then
     * notifies the adapter, so it must not be reassigned after initView.
     */
    private List<CommodityDetailBeanNew> commodityList;
    private CommodityAdapterNew2 commodityAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public void initView() {
        // Read before the title is set and before loadDate, since the first request sends this
        // value as its keyword.
        keyWords = getIntent().getStringExtra("keyWords");

        cartNum.setBackgroundColor(getResources().getColor(R.color.white));

        initListener();
        tv_center.setText(keyWords);

        commodityList = new ArrayList<>();
        commodityAdapter = new CommodityAdapterNew2(this, commodityList);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new CommodityAdapterNew2.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                Intent intent = new Intent(SearchCommodityActivityNew.this, CommodityDetailsActivityNew.class);
                intent.putExtra("skuId", position);
                startActivity(intent);
            }

            @Override
            public void itemAddShopCar(final int position) {
                // Opens a dialog anchored at the bottom, dimmed by 0.2 and dismissible by touching
                // outside, whose content view is filled from the item at the tapped position.
                CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new AddCarDialogView(getApplicationContext()).setContent(commodityList.get(position)))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view, final CommonDialog dialog) {
                                final AddCarDialogView myView = (AddCarDialogView) view;
                                myView.setDialogOnClickListener(new AddCarDialogView.DialogOnClickListener() {
                                    @Override
                                    public void cancelOnClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void confirmOnclick(int num, String skuId) {
                                        // The chosen quantity is stored as a string; on success
                                        // the dialog closes and the badge is recomputed from the
                                        // cart database.
                                        ShopCarUtils.getShopCarUtils().insertShopCarDB(skuId, num + "", new ShopCarUtils.AddCarListener() {
                                            @Override
                                            public void success() {
                                                ToastUtil.showLong("成功");
                                                dialog.dismiss();
                                                setShopCarNum();
                                            }

                                            @Override
                                            public void fail() {
                                                // On failure only a toast is shown and the dialog
                                                // stays open.
                                                ToastUtil.showLong("失败");
                                            }
                                        });
                                    }
                                });
                            }
                        })
                        .setCancelOutside(true)
                        .setDimAmount(0.2f)
                        .setGravity(Gravity.BOTTOM)
                        .show();
            }
        });
        // page_num is still 0 here, so loadDate fetches the first page and update replaces the
        // list.
        setShopCarNum();
        loadDate(page_num);
    }

    /**
     * Shows the number of rows the cart query returns, not the summed quantities: 0 hides the
     * badge, 1 to 99 show the count, and larger counts are capped, so 120 rows display as 99. A
     * null result leaves the badge as it was.
     */
    private void setShopCarNum() {
        ShopCarUtils shopCarUtils = ShopCarUtils.getShopCarUtils();
        List list = shopCarUtils.queryShopCarList();
        if (list != null) {
            if (list.size() == 0) {
                cartNum.setVisibility(View.GONE);
            } else {
                cartNum.setVisibility(View.VISIBLE);
                if (list.size() <= 99) {
                    cartNum.setText("" + list.size());
                } else {
                    cartNum.setText("99");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the badge on every return to this screen, so changes made in the cart screen
        // are reflected.
        setShopCarNum();
    }

    /**
     * Zero-based page index; update reads this field, not the argument passed to loadDate, to
     * decide whether to clear the list.
     */
    private int page_num = 0;

    /**
     * Requests one page of 50 results: offset is page_num times 50, so page 2 asks for items 100
     * to 149. The search fields go under "input", beside the appid, version, sessionid and
     * authtoken fields of the outer envelope.
     */
    private void loadDate(int page_num) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 50);
        map.put("offset", page_num * 50);
        map.put("page_num", page_num);
        map.put("keyword", keyWords);

        Map<String, Object> inputMap = new HashMap<>();
        inputMap.put("input", map);
        inputMap.put("appid", "");
        inputMap.put("version", 1);
        inputMap.put("sessionid", "");
        inputMap.put("authtoken", "");


        String jsonString = ShareUtil.gson.toJson(inputMap);
        //创建RequestBody
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        // The task name given here must match the case label in update, which is where this result
        // is handled.
        sendData(apiWrapper.sku_search(body), "sku/search");
    }

    @Override
    protected void update(Object o, String taskName) {
        switch (taskName) {
            case "sku/search":
                // The response object is serialized back to JSON and parsed again to map it onto
                // CommodityListBeanNew.
                String json = JSON.toJSONString(o);
                CommodityListBeanNew clbn = JSON.parseObject(json, CommodityListBeanNew.class);
                // Page 0 comes from the first load or a pull-to-refresh, so old results are
                // dropped; later pages are appended.
                if (page_num == 0) {
                    commodityList.clear();
                }
                commodityList.addAll(clbn.getList());
                commodityAdapter.notifyDataSetChanged();
                // The empty-state view depends on the whole accumulated list, not the latest page,
                // so an empty later page keeps earlier results visible.
                if (commodityList.size() == 0) {
                    ll_no_product.setVisibility(View.VISIBLE);
                } else {
                    ll_no_product.setVisibility(View.GONE);
                }

                // More is assumed only when the latest page came back full with 50 items; a
                // shorter page means the end has been reached and no more is reported.
                if (clbn.getList().size() < 50) {
                    recycler_view.loadMoreFinish(false, false);
                } else {
                    recycler_view.loadMoreFinish(false, true);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_commodity_new;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                startActivity(new Intent(this, CartActivityNew.class));
                break;
        }
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page so update clears the list; the refresh indicator is
                // turned off as soon as the request is issued.
                page_num = 0;
                loadDate(page_num);
                swipe_layout.setRefreshing(false);
            }
        });
        // Uses the library's built-in load-more footer; onLoadMore advances page_num before
        // requesting, so update appends rather than clears.
        recycler_view.useDefaultLoadMore();
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page_num = page_num + 1;
                loadDate(page_num);
            }
        });
    }
}
