/*
 * Shows a paged list of goods for the bargain passed in through the intent, and keeps each SKU's
 * cart quantity in step with the shared cart singleton. initView reads the bargain, wires the
 * adapter and list, and requests page 1. Pull-to-refresh resets to page 1, and load-more advances
 * page_num before each request. Responses come back through update, keyed by the endpoint string:
 * goods pages are merged by getGoodsSuc, and cart responses are stored in CartInstanceNew. After
 * either response, setGoodsNum copies quantities onto every SKU and refreshes the cart badge; it
 * also runs in onResume so counts changed on other screens show on return.
 */
package com.norretix.shyc.mainpage.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.norretix.shyc.adapter.channel.ChannelGoodsAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.ChannelGoodsListener;
import com.norretix.shyc.bean.beannew.BargainBean;
import com.norretix.shyc.bean.beannew.ChannelDetailBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BargainActivity extends BaseActivity {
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
    private ChannelDetailBean channelDetailBean;
    private List<ChannelDetailBean.PageListBean> channelGoodsList;
    private LinearLayoutManager mLinearLayoutManager;
    private ChannelGoodsAdapter channelGoodsAdapter;
    private View view;
    private int page_num = 1;
    private int page_size = 10;
    private BargainBean bargainBean;
    private String updateSkuId = "";

    /**
     * Starts this screen with the bargain stored as a serializable extra under "bargainBean", the
     * key initView reads back.
     */
    public static void jumpBargain(Context context, BargainBean bargainBean) {
        Intent intent = new Intent(context, BargainActivity.class);
        intent.putExtra("bargainBean", bargainBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bargain;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first page arrives the goods list is empty, so only the badge changes here.
        setGoodsNum();
    }

    @Override
    public void initView() {
        bargainBean = (BargainBean) getIntent().getSerializableExtra("bargainBean");
        // Without a bargain there is nothing to request, so the screen closes and skips the rest
        // of setup, including the adapter and listeners.
        if (bargainBean == null) {
            finish();
            return;
        }
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));
        initListener();
        tv_center.setText(bargainBean.getMain_title());
        channelGoodsList = new ArrayList<>();
        // plus and minus both send the adapter's shopcarId through addToCart. typeChange moves the
        // checked flag so that addToCart later finds the tapped SKU.
        channelGoodsAdapter = new ChannelGoodsAdapter(this, channelGoodsList, new ChannelGoodsListener() {
            @Override
            public void plus(int position, String shopcarId) {
                addToCart(position, shopcarId);
            }

            @Override
            public void minus(int position, String shopcarId) {
                addToCart(position, shopcarId);
            }

            @Override
            public void typeChange(int position, String skuId) {
                List<ChannelDetailBean.PageListBean.SkuListBean> skuListBeans = channelGoodsList.get(position).getSku_list();
                // Only the SKU whose id matches stays checked and all others are cleared; for
                // example, with SKUs A, B and C and B tapped, only B ends up true.
                for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : skuListBeans) {
                    if (skuListBean.getId().equals(skuId)) {
                        skuListBean.setCheck(true);
                    } else {
                        skuListBean.setCheck(false);
                    }
                }
                channelGoodsAdapter.notifyDataSetChanged();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R
                .color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(channelGoodsAdapter);
        // The action string passed with each request is the key update switches on to parse the
        // response, so it must match the case label exactly.
        sendDataNew(apiWrapper.getGoodsByBargain(bargainBean.getId(), page_num, page_size),
                "bargain/getGoodsWithBargainId", true);
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color
                .colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes getGoodsSuc clear the list before adding the fresh
                // page instead of appending to it.
                page_num = 1;
                sendDataNew(apiWrapper.getGoodsByBargain(bargainBean.getId(), page_num, page_size),
                        "bargain/getGoodsWithBargainId", true);
                // The spinner is stopped as soon as the request is sent, not when the response
                // arrives.
                swipe_layout.setRefreshing(false);
            }
        });
        recycler_view.useDefaultLoadMore();
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page_num advances before the request, so getGoodsSuc sees the number of the page
                // just asked for and appends rather than clears.
                page_num++;
                sendDataNew(apiWrapper.getGoodsByBargain(bargainBean.getId(), page_num, page_size),
                        "bargain/getGoodsWithBargainId", true);
            }
        });
    }

    /**
     * Sends the checked SKU of the item at position to the cart update endpoint. Nothing is sent
     * when the login check fails or no SKU is checked. updateSkuId remembers the SKU sent, so
     * update can hand it to the cart singleton together with the response.
     */
    private void addToCart(int position, String shopcarId) {
        List<ChannelDetailBean.PageListBean.SkuListBean> skuListBeans = channelGoodsList.get(position).getSku_list();
        ChannelDetailBean.PageListBean.SkuListBean skuListBean = null;
        for (ChannelDetailBean.PageListBean.SkuListBean skuListBeanChild : skuListBeans) {
            if (skuListBeanChild.isCheck()) {
                skuListBean = skuListBeanChild;
                break;
            }
        }
        if (CommonUtil.checkLogin(BargainActivity.this) && skuListBean != null) {
            updateSkuId = skuListBean.getId();
            sendDataNew(apiWrapper.getCartRefresh(Constant.USER_ID, skuListBean.getId(), shopcarId),
                    "Userv103/updateCart", false);
        }
    }

    @Override
    protected void update(Object o, String action) {
        switch (action) {
            case "bargain/getGoodsWithBargainId":
                // The response object is serialized back to JSON and parsed again to get a typed
                // bean.
                channelDetailBean = JSON.parseObject(JSON.toJSONString(o), ChannelDetailBean.class);
                getGoodsSuc();
                setGoodsNum();
                break;
            case "Userv103/updateCart":
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(o),
                        ShoppingCartBean.class);
                // The cart singleton holds shared state; storing the response there lets
                // setGoodsNum read the new counts.
                CartInstanceNew cartInstanceNew = CartInstanceNew.getCartInstanceNew();
                cartInstanceNew.setShoppingCartBean(shoppingCartBean, updateSkuId);
                setGoodsNum();
                break;
        }
    }

    /**
     * Looks up each SKU's id in the singleton's mapBean and stores the value as that SKU's num,
     * using "0" when the entry is missing or empty. It then hides the badge when the cart sum is
     * zero, and otherwise shows the sum capped at 99: a sum of 7 shows "7", and 150 shows "99".
     */
    public void setGoodsNum() {
        for (ChannelDetailBean.PageListBean pageListBean : channelGoodsList) {
            List<ChannelDetailBean.PageListBean.SkuListBean> skuListBeans = pageListBean.getSku_list();
            for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : skuListBeans) {
                // The singleton is fetched again for every SKU, so every lookup reads the same
                // shared map.
                CartInstanceNew cartInstanceNew = CartInstanceNew.getCartInstanceNew();
                String shopcarId = cartInstanceNew.mapBean.get(skuListBean.getId());
                if (TextUtils.isEmpty(shopcarId)) {
                    shopcarId = "0";
                }
                skuListBean.setNum(shopcarId);
            }
        }
        channelGoodsAdapter.notifyDataSetChanged();
        if (CartInstanceNew.getCartInstanceNew().getSum() == 0) {
            cartNum.setVisibility(View.GONE);
        } else {
            cartNum.setVisibility(View.VISIBLE);
            if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
            } else {
                cartNum.setText("99");
            }
        }
    }

    /**
     * Checks the first SKU of each new item so addToCart has a SKU to send, while items with no
     * SKUs stay unchecked. Page 1 replaces the list and later pages are appended. The empty view
     * shows only when the merged list is empty.
     */
    public void getGoodsSuc() {
        if (channelDetailBean != null) {
            for (int i = 0; i < channelDetailBean.getPage_list().size(); i++) {
                if (channelDetailBean.getPage_list().get(i).getSku_list().size() != 0) {
                    channelDetailBean.getPage_list().get(i).getSku_list().get(0).setCheck(true);
                }
            }
            if (page_num == 1) {
                channelGoodsList.clear();
            }
            channelGoodsList.addAll(channelDetailBean.getPage_list());
            channelGoodsAdapter.notifyDataSetChanged();
            if (channelGoodsList.size() == 0) {
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }
            // Loading more stops once the size reaches total_num or a page comes back empty. With a
            // total of 23 and a page size of 10, it stops after page 3.
            if (channelGoodsList.size() >= channelDetailBean.getTotal_num() || channelDetailBean.getPage_list().isEmpty()) {
                recycler_view.loadMoreFinish(false, false);
            } else {
                recycler_view.loadMoreFinish(false, true);
            }
        }
    }


    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                // The cart screen opens only when CommonUtil.checkLogin passes; otherwise the
                // click does nothing here.
                if (CommonUtil.checkLogin(this)) {
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void initPresenter() {

    }
}
