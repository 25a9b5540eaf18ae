/*
 * Lists the goods of one banner page by page, with per-row buttons that change cart quantities.
 * initView reads the banner passed by jumpBannerDetail and asks for page 1; every reply returns
 * through update, keyed by the tag string given to sendDataNew. getGoodsSuc merges a page into
 * channelGoodsList, and setGoodsNum then copies quantities from the shared CartInstanceNew map
 * into each sku and the cart badge. Pull to refresh and load-more share page_num, and the
 * isLoadingMore and dropLoadMore flags keep a late next-page reply from landing after a refresh.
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
import com.norretix.shyc.bean.beannew.ChannelDetailBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.mainpage.BannerBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BannerDetailActivity extends BaseActivity {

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
    @BindView(R.id.rel_share)
    RelativeLayout rel_share;
    private ChannelDetailBean channelDetailBean;
    private List<ChannelDetailBean.PageListBean> channelGoodsList;
    private ChannelGoodsAdapter channelGoodsAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private BannerBean bannerBean;
    /**
     * Page last requested; getGoodsSuc replaces the list when it is 1 and appends otherwise, so it
     * must be set before the matching request is sent.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Sku id of the latest cart update sent, read when the updateCart reply arrives to tell the
     * cart which sku changed.
     */
    private String updateSkuId = "";
    /**
     * True while a next-page request is pending; a pull to refresh in that time marks its response
     * to be dropped, since the list restarts from page 1.
     */
    private boolean isLoadingMore = false;
    /**
     * Set by onRefresh only while a next-page request is pending, and cleared when that reply
     * arrives, so it covers exactly one pending reply.
     */
    private boolean dropLoadMore = false;
    /**
     * The title and the header image are added on the first page-1 result only; later refreshes
     * reuse the existing header instead of adding another.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Quantities live in the CartInstanceNew singleton, which other screens such as the cart
        // can change while this one is hidden, so rows and badge are re-read on each resume.
        setGoodsNum();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        rel_share.setVisibility(View.VISIBLE);
        // The extra is put by jumpBannerDetail; without it the activity finishes before any
        // listener is set or request is sent.
        bannerBean = (BannerBean) getIntent().getSerializableExtra("bannerBean");
        if (bannerBean == null) {
            finish();
            return;
        }
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));
        initListener();
        // The banner id stays as the title only until the first page-1 reply sets the special
        // name.
        tv_center.setText(bannerBean.getId());
        channelGoodsList = new ArrayList<>();
        channelGoodsAdapter = new ChannelGoodsAdapter(this, channelGoodsList, new ChannelGoodsListener() {
            @Override
            public void plus(int position, String num) {
                // Plus and minus both pass the adapter's num string to addToCart, so the server
                // gets the same kind of update either way.
                addToCart(position, num);
            }

            @Override
            public void minus(int position, String num) {
                addToCart(position, num);
            }

            @Override
            public void typeChange(int position, String skuId) {
                // Exactly the skus whose id matches are checked and the rest unchecked; the
                // checked sku is the one addToCart sends, and if no id matches, that row sends
                // nothing.
                ChannelDetailBean.PageListBean pageListBean = channelGoodsList.get(position);
                List<ChannelDetailBean.PageListBean.SkuListBean> sku_list = pageListBean.getSku_list();
                for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : sku_list) {
                    if (skuListBean.getId().equals(skuId)) {
                        skuListBean.setCheck(true);
                    } else {
                        skuListBean.setCheck(false);
                    }
                }
                channelGoodsAdapter.notifyDataSetChanged();
            }
        });
        channelGoodsAdapter.setNeedMargin(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(channelGoodsAdapter);
        // The page-1 tag makes update treat this reply as a fresh list.
        sendDataNew(apiWrapper.getGoodsByBannerId(bannerBean.getId(),page_num,page_size), "banner/getBannerGoodsList", true);
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so getGoodsSuc sees page 1 and clears the list when
                // this reply arrives.
                page_num = 1;
                if (isLoadingMore) {
                    dropLoadMore = true;
                }
                sendDataNew(apiWrapper.getGoodsByBannerId(bannerBean.getId(),page_num,page_size), "banner/getBannerGoodsList", true);
                // The spinner is hidden at once, not when the reply comes back.
                swipe_layout.setRefreshing(false);
            }
        });
        recycler_view.useDefaultLoadMore();
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                // The page number is raised before the request, and the separate "/more" tag sends
                // the reply through the drop check in update. Example: with page 1 shown,
                // load-more asks for page 2; a refresh before that reply sets page_num back to 1,
                // and the page-2 reply is discarded.
                page_num++;
                sendDataNew(apiWrapper.getGoodsByBannerId(bannerBean.getId(),page_num, page_size), "banner/getBannerGoodsList/more", true);
            }
        });
    }

    /**
     * Sends the first checked sku of the row, and only when checkLogin passes; getGoodsSuc
     * pre-checks the first sku of each row, so a row with an empty sku_list has none and sends
     * nothing.
     */
    private void addToCart(int position, String num) {
        ChannelDetailBean.PageListBean pageListBean = channelGoodsList.get(position);
        List<ChannelDetailBean.PageListBean.SkuListBean> sku_list = pageListBean.getSku_list();
        ChannelDetailBean.PageListBean.SkuListBean skuListBean = null;
        for (ChannelDetailBean.PageListBean.SkuListBean x : sku_list) {
            if (x.isCheck()) {
                skuListBean = x;
                break;
            }
        }
        if (CommonUtil.checkLogin(this) && skuListBean != null) {
            updateSkuId = skuListBean.getId();
            sendDataNew(apiWrapper.getCartRefresh(Constant.USER_ID, skuListBean.getId(), num), "Userv103/updateCart", false);
        }
    }

    public static void jumpBannerDetail(Context context, BannerBean bannerBean) {
        Intent intent = new Intent(context, BannerDetailActivity.class);
        intent.putExtra("bannerBean", bannerBean);
        context.startActivity(intent);
    }

    @Override
    protected void update(Object response, String tag) {
        switch (tag) {
            case "Userv103/updateCart":
                // The reply object is serialized back to JSON and parsed again, to turn whatever
                // type it arrives as into a typed bean.
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(response), ShoppingCartBean.class);
                // The cart is stored together with the sku that changed, then setGoodsNum redraws
                // the rows and the badge from it.
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, updateSkuId);
                setGoodsNum();
                break;
            case "banner/getBannerGoodsList/more":
                // Cleared before the drop check so that a dropped reply still ends the pending
                // state.
                isLoadingMore = false;
                if (dropLoadMore) {
                    dropLoadMore = false;
                    break;
                }
                channelDetailBean = JSON.parseObject(JSON.toJSONString(response), ChannelDetailBean.class);
                getGoodsSuc();
                setGoodsNum();
                break;
            case "banner/getBannerGoodsList":
                channelDetailBean = JSON.parseObject(JSON.toJSONString(response), ChannelDetailBean.class);
                getGoodsSuc();
                setGoodsNum();
                break;
        }
    }

    public void setGoodsNum() {
        // Each sku's num comes from mapBean by sku id, with "0" when the entry is missing or
        // empty.
        for (ChannelDetailBean.PageListBean pageListBean : channelGoodsList) {
            List<ChannelDetailBean.PageListBean.SkuListBean> sku_list = pageListBean.getSku_list();
            for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : sku_list) {
                String num = CartInstanceNew.getCartInstanceNew().mapBean.get(skuListBean.getId());
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                skuListBean.setNum(num);
            }
        }
        channelGoodsAdapter.notifyDataSetChanged();
        // The badge is hidden at a sum of 0 and otherwise shows the sum capped at 99: a sum of 150
        // shows "99".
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

    public void getGoodsSuc() {
        if (channelDetailBean != null) {
            // Checking the first sku of each new row gives addToCart a sku to send before the user
            // picks a type.
            for (int i = 0; i < channelDetailBean.getPage_list().size(); i++) {
                if (channelDetailBean.getPage_list().get(i).getSku_list().size() != 0) {
                    channelDetailBean.getPage_list().get(i).getSku_list().get(0).setCheck(true);
                }
            }
            // Page 1 replaces the whole list, and any later page is appended to it.
            if (page_num == 1) {
                channelGoodsList.clear();
                if (isFirst) {
                    isFirst = false;
                    tv_center.setText(channelDetailBean.getSpecial_name());
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    int width = CommonUtil.getScreenWidth(this);
                    // The header keeps a 75:35 width-to-height ratio: on a 1080 px wide screen,
                    // 1080 * 35 / 75.0 gives 504 px.
                    int height = (int) (width * 35 / 75.0);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.setMargins(0, 0, 0, CommonUtil.dip2px(10.0F));
                    imageView.setLayoutParams(layoutParams);
                    CommonUtil.loadFromWeb125(imageView, channelDetailBean.getPic_special());
                    recycler_view.addHeaderView(imageView);
                }
            }
            channelGoodsList.addAll(channelDetailBean.getPage_list());
            channelGoodsAdapter.notifyDataSetChanged();
            if (channelGoodsList.size() == 0) {
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }
            // Load-more reports further pages only while the list holds fewer items than
            // total_num and the last page was not empty.
            if (channelGoodsList.size() >= channelDetailBean.getTotal_num() || channelDetailBean.getPage_list().isEmpty()) {
                // With total_num 23 and page_size 10, the third page brings the list to 23 items,
                // so this branch stops further load-more.
                recycler_view.loadMoreFinish(false, false);
            } else {
                recycler_view.loadMoreFinish(false, true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bargain;
    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title, R.id.rel_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                // The cart screen opens only when checkLogin passes.
                if (CommonUtil.checkLogin(this)) {
                    startActivity(new Intent(this, CartActivity.class));
                }
                break;
            case R.id.rel_share:
                if (channelDetailBean == null) {
                    return;
                }
                break;
        }
    }

}
