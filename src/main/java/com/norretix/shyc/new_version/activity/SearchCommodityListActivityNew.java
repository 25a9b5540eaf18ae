/*
 * Shows a paged, pull-to-refresh list of commodities for the tag passed in the launching intent,
 * and lets the user open an item or add it to the shopping cart. initView sets up the list and
 * listeners, then loads page 0. loadDate posts a JSON request under the key "sku/query", and
 * update() takes the response under that key and either replaces the list (page 0) or appends to
 * it. page_num is shared by the refresh listener, the load-more listener and update(), so it must
 * be set before loadDate runs. The cart badge is re-read from the shopping car database at start,
 * on every resume and after each successful add.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.norretix.shyc.new_version.adapter.CommodityAdapterNew;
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

public class SearchCommodityListActivityNew extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_center)
    TextView  tv_center;
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;
    @BindView(R.id.cart_num)
    DragPointView cartNum;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.liner_title)
    LinearLayout        liner_title;
    @BindView(R.id.rel_title)
    RelativeLayout      rel_title;
    @BindView(R.id.ll_no_product)
    LinearLayout  ll_no_product;
    @BindView(R.id.rel_contain)
    RelativeLayout rel_contain;

    /**
     * Search tag read from the "tag" intent extra in initView; it is sent with every page request.
     */
    private String tag = "";
    /**
     * Zero-based page index; when a response arrives, 0 means it replaces the list and any larger
     * value means it is appended.
     */
    private int page_num = 0;
    private CommodityAdapterNew commodityAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * update() mutates this list in place and then notifies the adapter, and itemAddShopCar reads
     * entries from it by adapter position, so both must stay in the same order.
     */
    private List<CommodityDetailBeanNew> commodityList;
    /**
     * Starts this screen; tagValue becomes the tag sent with every page request.
     */
    public static void  jumpSearchCommodityListNew(Context context, String tagValue){
        Intent intent = new Intent(context,SearchCommodityListActivityNew.class);
        intent.putExtra("tag",tagValue);
        context.startActivity(intent);
    }
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Read before loadDate runs at the end of initView, because the request body includes the
        // tag.
        tag = getIntent().getStringExtra("tag");
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));
        initListener();
        commodityList = new ArrayList<>();
        commodityAdapter = new CommodityAdapterNew(this, commodityList);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, ViewGroup.LayoutParams.MATCH_PARENT));
        recycler_view.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new CommodityAdapterNew.OnItemClickListener() {
            @Override
            public void itemClick(int skuId) {
                Intent intent = new Intent(SearchCommodityListActivityNew.this, CommodityDetailsActivityNew.class);
                intent.putExtra("skuId", skuId);
                startActivity(intent);
            }

            // Opens a bottom dialog filled from the tapped item, dims the background by 0.2 and
            // can be dismissed by touching outside it.
            @Override
            public void itemAddShopCar(int position) {
                CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new AddCarDialogView(getApplicationContext()).setContent(commodityList.get(position)))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view, final CommonDialog dialog) {
                                ((AddCarDialogView)view).setDialogOnClickListener(new AddCarDialogView.DialogOnClickListener() {
                                    @Override
                                    public void cancelOnClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void confirmOnclick(int num,String sku) {
                                        // The chosen quantity is passed as a string. On success
                                        // the dialog closes and the badge is recounted. On failure
                                        // only a toast appears and the dialog stays open, so the
                                        // user can retry.
                                        ShopCarUtils.getShopCarUtils().insertShopCarDB(sku, num + "", new ShopCarUtils.AddCarListener() {
                                            @Override
                                            public void success() {
                                                ToastUtil.showLong("成功");
                                                dialog.dismiss();
                                                setShopCarNum();
                                            }

                                            @Override
                                            public void fail() {
                                                ToastUtil.showLong("失败");
                                            }
                                        });
                                    }
                                });
                            }
                        }).setCancelOutside(true)
                        .setDimAmount(0.2f).setGravity(Gravity.BOTTOM).show();
            }
        });
        // Shows the badge, then requests page 0, which is the initial value of page_num.
        setShopCarNum();
        loadDate(page_num);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recounts the badge on each return to this screen, so changes made elsewhere, such as in
        // the cart screen, appear here.
        setShopCarNum();
    }
    /**
     * Counts the rows in the shopping car database. Zero hides the badge, and a count over 99 is
     * shown as "99", so 120 rows display "99". A null result leaves the badge unchanged.
     */
    private void setShopCarNum(){
        List dbArr = ShopCarUtils.getShopCarUtils().queryShopCarList();
        if(dbArr!=null){
            if(dbArr.size()==0){
                cartNum.setVisibility(View.GONE);
            }else {
                cartNum.setVisibility(View.VISIBLE);
                if(dbArr.size()<=99){
                    cartNum.setText(dbArr.size()+"");
                }else{
                    cartNum.setText("99");
                }
            }
        }
    }
    /**
     * Builds a request for 50 items starting at page * 50; for example, page 2 asks for offset 100
     * and limit 50. The input map is wrapped in an envelope with version 1.
     */
    private void loadDate(int page) {
        Map<String, Object> json = new HashMap<>();
        json.put("limit", 50);
        json.put("offset", page * 50);
        json.put("page_num", page);
        json.put("tag", tag);
        Map<String, Object> jsonSend = new HashMap<>();
        jsonSend.put("input", json);
        jsonSend.put("appid", "");
        jsonSend.put("version", 1);
        jsonSend.put("sessionid", "");
        jsonSend.put("authtoken", "");
        String json_send = ShareUtil.gson.toJson(jsonSend);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_send);
        // The second argument is the key that update() switches on when the response returns.
        sendData(apiWrapper.sku_query(body), "sku/query");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_commodity_new;
    }

    @Override
    protected void update(Object o, String methodName) {
        switch (methodName) {
            case "sku/query":
                // Serialises the untyped response and parses it again to convert it into the list
                // bean.
                CommodityListBeanNew clbn = JSON.parseObject(JSON.toJSONString(o), CommodityListBeanNew.class);
                tv_center.setText(clbn.getTitle());
                // A refresh sets page_num to 0 before requesting, so the old rows are dropped
                // here. Later pages skip this and are appended.
                if(page_num ==0){
                    commodityList.clear();
                }
                commodityList.addAll(clbn.getList());
                commodityAdapter.notifyDataSetChanged();
                // The empty-state view depends on the whole list, not on the size of this one
                // page.
                if(commodityList.size()==0){
                    ll_no_product.setVisibility(View.VISIBLE);
                }else{
                    ll_no_product.setVisibility(View.GONE);
                }
                // The second argument tells the list whether more pages can load. It is false when
                // the page that came back holds fewer than 50 items.
                if (clbn.getList().size() < 50) {
                    recycler_view.loadMoreFinish(false, false);
                } else {
                    recycler_view.loadMoreFinish(false, true);
                }
                break;
        }
    }


    @OnClick({R.id.fl_cart, R.id.img_back,R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cart:
                startActivity(new Intent(this, CartActivityNew.class));
                break;
            case R.id.img_back:
                finish();
                break;

            case R.id.liner_title:
                break;
        }
    }

    /**
     * 初始化滑动监听
     */
    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 0 so update() replaces the list. The spinner is hidden as soon
                // as the request is sent, not when the response arrives.
                page_num = 0;
                loadDate(page_num);
                swipe_layout.setRefreshing(false);
            }
        });
        recycler_view.useDefaultLoadMore(); // 使用默认的加载更多的View。
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before requesting it, so update() appends the result; for
                // example, the second load-more asks for offset 100.
                page_num++;
                loadDate(page_num);
            }
        });
    }

}
