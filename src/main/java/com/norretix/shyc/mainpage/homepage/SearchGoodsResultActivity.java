/*
 * Shows the goods that match a search keyword as a paged list, lets the user pick one SKU per
 * product and change its cart count, and mirrors the shared cart's counts onto that list. initView
 * reads the keyword, builds the adapter over channelGoodsList and asks for page 1. Pull-to-refresh
 * resets page_num to 1 and load-more raises it, and both requests come back through update under
 * "product/searchGoods". getGoodsSuc merges each page into channelGoodsList, then setGoodsNum
 * copies the per-SKU counts from CartInstanceNew onto it. Cart edits go out as
 * "Userv103/updateCart", and their reply is stored in CartInstanceNew before the counts are
 * recomputed.
 */
package com.norretix.shyc.mainpage.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsResultActivity extends BaseActivity {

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

    private String keyWords = "";
    /**
     * getGoodsSuc reads this when a response arrives to choose between replacing and appending, so
     * it must be changed before the matching request is sent.
     */
    private int page_num = 1;  //页码，从1开始
    private int page_size = 10;  //每页显示的条数
    private View view;
    /**
     * Last parsed search response; getGoodsSuc reads its page_list and total_num.
     */
    private ChannelDetailBean channelDetailBean;
    /**
     * The adapter is built over this same list instance, so it is cleared and filled in place
     * rather than reassigned.
     */
    private List<ChannelDetailBean.PageListBean> channelGoodsList;
    private ChannelGoodsAdapter channelGoodsAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * SKU id of the most recent cart update sent, handed to CartInstanceNew together with that
     * update's reply.
     */
    private String updateSkuId = "";

    /**
     * Puts the keyword under "keyWords", the key initView reads back.
     */
    public static void jumpSearchGoodsResult(Context context, String keyWords) {
        Intent i = new Intent(context, SearchGoodsResultActivity.class);
        i.putExtra("keyWords", keyWords);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_goods;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes SKU counts and the badge from the shared cart each time the screen returns to
        // the front, so cart edits made on other screens show here.
        setGoodsNum();
    }

    @Override
    public void initView() {
        keyWords = getIntent().getStringExtra("keyWords");
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));
        initListener();
        tv_center.setText(keyWords);
        channelGoodsList = new ArrayList<>();
        // Both plus and minus pass the count num straight to addToCart, so one update request
        // serves both directions.
        channelGoodsAdapter = new ChannelGoodsAdapter(this, channelGoodsList, new ChannelGoodsListener() {
            @Override
            public void plus(int pos, String num) {
                addToCart(pos, num);
            }

            @Override
            public void minus(int pos, String num) {
                addToCart(pos, num);
            }

            @Override
            public void typeChange(int pos, String skuId) {
                //选中对应的sku，其余取消选中
                for (ChannelDetailBean.PageListBean.SkuListBean bean : channelGoodsList.get(pos).getSku_list()) {
                    // Leaves exactly the SKU whose id matches checked; if none matches, every SKU
                    // ends up unchecked and addToCart then sends nothing for this product.
                    if (bean.getId().equals(skuId)) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                }
                channelGoodsAdapter.notifyDataSetChanged();
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7),
                0, 0, -1));
        recycler_view.setAdapter(channelGoodsAdapter);
        channelGoodsAdapter.setOnItemClickListener(new ChannelGoodsAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                //商品详情
                CommodityDetailsActivity.jumpToCommodityDetailsActivity(
                        SearchGoodsResultActivity.this, channelGoodsList.get(position).getId());
            }
        });
        // First request for page 1 with the current city and keyword; the reply arrives in update
        // under the same action string.
        sendDataNew(apiWrapper.getSearchGoodsList(Constant.city_id, keyWords, page_num, page_size), "product/searchGoods", true);
    }

    public void initListener() {
        //设置颜色变化的圆圈
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        // 设置下拉刷新监听器
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so getGoodsSuc clears the list instead of appending to it.
                page_num = 1;
                sendDataNew(apiWrapper.getSearchGoodsList(Constant.city_id, keyWords, page_num, page_size), "product/searchGoods", true);
                // The spinner is hidden at once, without waiting for the response.
                swipe_layout.setRefreshing(false);
            }
        });

        //加载更多
        recycler_view.useDefaultLoadMore();
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so getGoodsSuc appends the reply to
                // what is already loaded.
                page_num = page_num + 1;
                sendDataNew(apiWrapper.getSearchGoodsList(Constant.city_id, keyWords, page_num, page_size), "product/searchGoods", true);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                // The cart screen opens only when checkLogin passes.
                if (CommonUtil.checkLogin(this)) {
                    startActivity(new Intent(SearchGoodsResultActivity.this, CartActivity.class));
                }
                break;
            case R.id.liner_title:
                break;
        }
    }

    /**
     * Uses the first checked SKU of the product at pos; nothing is sent unless the user is logged
     * in and some SKU is checked.
     */
    private void addToCart(int pos, String num) {
        //需要加入购物车的sku
        ChannelDetailBean.PageListBean.SkuListBean skuListBean = null;
        for (ChannelDetailBean.PageListBean.SkuListBean bean : channelGoodsList.get(pos).getSku_list()) {
            if (bean.isCheck()) {
                skuListBean = bean;
                break;
            }
        }
        if (CommonUtil.checkLogin(this)) {
            if (skuListBean != null) {
                updateSkuId = skuListBean.getId();
                sendDataNew(apiWrapper.getCartRefresh(Constant.USER_ID,
                        skuListBean.getId(), num), "Userv103/updateCart", false);
            }
        }
    }

    @Override
    protected void update(Object data, String action) {
        switch (action) {
            case "product/searchGoods":
                Log.i("-DD-->", "0:" + data.toString());
                Log.i("-DD-->", "channelDetailBean:" + channelDetailBean);
                // Serializes data back to JSON and parses it into ChannelDetailBean, converting
                // whatever object the request layer delivered.
                channelDetailBean = JSON.parseObject(JSON.toJSONString(data), ChannelDetailBean.class);
                if (null != channelDetailBean) {
                    // The page is merged before counts are applied, so the new rows also get their
                    // cart numbers.
                    getGoodsSuc();
                    setGoodsNum();
                }
                break;
            case "Userv103/updateCart":
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(data), ShoppingCartBean.class);
                // Stores the server's cart in the shared instance, keyed by the SKU this update
                // was for, before the list reads counts from it.
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, updateSkuId);
                setGoodsNum(); //根据已有商品集合，重新遍历每件商品是否有购买
                break;
        }

    }

    /**
     * 从购物车上获取商品数据显示在UI上
     */
    public void setGoodsNum() {
        // Every SKU of every loaded product gets its count from the shared cart's mapBean; an
        // absent or empty entry becomes "0".
        for (ChannelDetailBean.PageListBean bean : channelGoodsList) {
            for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : bean.getSku_list()) {
                String num = CartInstanceNew.getCartInstanceNew().mapBean.get(skuListBean.getId());
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                skuListBean.setNum(num);
            }
        }
        channelGoodsAdapter.notifyDataSetChanged();
        // The badge is hidden for an empty cart, and sums over 99 are capped, e.g. a sum of 150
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
        if (null != channelDetailBean) {
            // Preselects the first SKU of each product so addToCart has one to use; products with
            // an empty sku_list stay with none checked.
            for (int i = 0; i < channelDetailBean.getPage_list().size(); i++) {
                if (channelDetailBean.getPage_list().get(i).getSku_list().size() != 0) {
                    channelDetailBean.getPage_list().get(i).getSku_list().get(0).setCheck(true);
                }
            }
            // Page 1 replaces the list; later pages are appended.
            if (page_num == 1) {
                channelGoodsList.clear();
            }
            channelGoodsList.addAll(channelDetailBean.getPage_list());
            channelGoodsAdapter.notifyDataSetChanged();
            if (channelGoodsList.size() == 0) {
                // 显示无商品的布局
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }
            // Paging ends once the loaded count reaches total_num or a page comes back short. E.g. with total_num 23 and
            // page_size 10, the third page brings the list to 23 and load-more stops.
            if (channelGoodsList.size() >= channelDetailBean.getTotal_num()
                    || channelDetailBean.getPage_list().size() < page_size) {
                // In SwipeMenuRecyclerView's loadMoreFinish(dataEmpty, hasMore), hasMore false
                // stops further load-more calls.
                recycler_view.loadMoreFinish(false, false);
            } else {
                // hasMore true lets the next scroll to the end fire onLoadMore again.
                recycler_view.loadMoreFinish(false, true);
            }
        }
    }
}
