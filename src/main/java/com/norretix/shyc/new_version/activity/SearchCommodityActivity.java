/*
 * Searches products by the keyword passed in the launching intent and shows the results as a paged
 * list with pull-to-refresh and load-more. page_num is shared state: refresh resets it to 1 and
 * load-more increments it, and getGoodsSuc uses it to decide between replacing and appending.
 * Adding to the cart runs as a chain of responses: goods detail, then attributes, then the
 * attribute dialog. In the dialog, choosing a spec requests step prices, and confirming stores the
 * item locally for guests or sends updateCarts for signed-in users. The cart badge is redrawn from
 * the shared cart instance or from the local store, and is capped at 99.
 */
package com.norretix.shyc.new_version.activity;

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
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.new_version.adapter.CommodityAdapter;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityBean;
import com.norretix.shyc.new_version.model.CommodityDetailBean;
import com.norretix.shyc.new_version.model.CommodityListBean;
import com.norretix.shyc.new_version.model.StepPriceBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索商品
 */

public class SearchCommodityActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.liner_title)
    LinearLayout liner_title;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;
    @BindView(R.id.cart_num)
    DragPointView cartNum;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.rel_contain)
    RelativeLayout rel_contain;
    // 搜索返回字段
    private CommodityListBean commodityListBean;
    // 搜索关键字
    private String keyWords = "";
    // 当前页码
    private int page_num = 1;
    // 每页条目数
    private int page_size = 10;

    /**
     * The list is created once in initView and handed to the adapter; getGoodsSuc clears and
     * refills it in place and then notifies the adapter.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private CommodityAdapter commodityAdapter;
    private List<CommodityBean> commodityList;

    /**
     * Set from the "goods_v2/getGoodsDetail" response; openSelectAttrDialog needs it together with
     * commodityAttr.
     */
    private CommodityDetailBean commodityDetailBean;
    private CommodityAttr commodityAttr;
    private View view;
    /**
     * Kept so later step-price responses can be forwarded to the open dialog; it stays null until
     * the dialog is first built.
     */
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;

    private String updateSkuId = "";//加入购物车时的商品skuId

    /**
     * Static launcher; the "keyWords" extra it sets is the one initView reads.
     */
    public static void jumpSearchCommodity(Context context, String keyWords) {
        Intent intent = new Intent(context, SearchCommodityActivity.class);
        intent.putExtra("keyWords", keyWords);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_commodity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the badge each time the screen returns, for example after leaving the cart.
        setGoodsNum();
    }

    @Override
    public void initView() {
        keyWords = getIntent().getStringExtra("keyWords");
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));

        initListener();

        tv_center.setText(keyWords);

        commodityList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(SearchCommodityActivity.this, commodityList);
        mLinearLayoutManager = new LinearLayoutManager(SearchCommodityActivity.this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(commodityAdapter);

        // The click listener indexes commodityList by the adapter position, so rows and list
        // entries must stay in the same order.
        commodityAdapter.setOnItemClickListener(new CommodityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                //商品详情
                CommodityDetailsActivity.jumpToCommodityDetailsActivity(SearchCommodityActivity.this, commodityList.get(pos).getId());
            }

            // Starts the add-to-cart chain; the detail response then requests attributes, and the
            // attribute response opens the dialog.
            @Override
            public void itemAddShopCar(String goodsId) {
                //加入购物车
                sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, goodsId), "goods_v2/getGoodsDetail", false);
            }
        });
        // The first page is requested with page_num 1, so its response replaces the list contents.
        sendDataNew(apiWrapper.searchCommodity(Constant.city_id, keyWords, page_num, page_size), "product_v2/searchGoods", true);
    }

    @Override
    public void initPresenter() {

    }

    public void initListener() {
        
        //下拉刷新
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getGoodsSuc clear the list instead of appending to it.
                page_num = 1;
                sendDataNew(apiWrapper.searchCommodity(Constant.city_id, keyWords, page_num, page_size), "product_v2/searchGoods", true);
                // The spinner is hidden as soon as the request is issued, not when the response
                // arrives.
                swipe_layout.setRefreshing(false);
            }
        });

        //上拉加载更多
        recycler_view.useDefaultLoadMore();
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so page_num already holds the
                // page being fetched when getGoodsSuc handles the response.
                page_num = page_num + 1;
                sendDataNew(apiWrapper.searchCommodity(Constant.city_id, keyWords, page_num, page_size), "product_v2/searchGoods", true);
            }
        });
    }

    @Override
    protected void update(Object obj, String flag) {
        switch (flag) {
            case "product_v2/searchGoods":
                // A null parse result skips both the list update and the badge refresh.
                commodityListBean = JSON.parseObject(JSON.toJSONString(obj), CommodityListBean.class);
                if (commodityListBean != null) {
                    getGoodsSuc();
                    setGoodsNum();
                }
                break;
            case "goods_v2/getGoodsAttr"://选择商品规格
                commodityAttr = JSON.parseObject(JSON.toJSONString(obj), CommodityAttr.class);
                openSelectAttrDialog();
                break;
            case "goods_v2/getGoodsDetail":
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(obj), CommodityDetailBean.class);
                // The attribute request is keyed by the id inside the detail response, so
                // attributes are only fetched after the detail has arrived.
                sendDataNew(apiWrapper.getGoodsAttr(commodityDetailBean.getGoodsDetail().getId()), "goods_v2/getGoodsAttr", false);
                break;
            case "userv103_v2/updateCarts":
                // Guests read the count from the local store and signed-in users read it from the
                // cart instance; a null or empty response leaves the badge unchanged.
                if (obj!=null&&!TextUtils.isEmpty(obj.toString())){
                    ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(obj), ShoppingCartBean.class);
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, "");
                    if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                        setVisitGoodsNum();
                    } else {
                        setGoodsNum();
                    }
                }
                break;
            case "Userv103/updateCart":
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(obj), ShoppingCartBean.class);
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, updateSkuId);
                setGoodsNum();
                break;
            case "goods_v2/getStepPrice"://获取阶梯价格
                StepPriceBean stepPriceBean = JSON.parseObject(JSON.toJSONString(obj), StepPriceBean.class);
                // The step price is dropped if the dialog has never been created.
                if (selectCommodityAttrDialogFragment != null) {
                    selectCommodityAttrDialogFragment.setStepPriceBeans(stepPriceBean);
                }
                break;
        }
    }

    //设置购物车商品数量
    public void setGoodsNum() {
        // Also refreshes the product rows each time the badge is redrawn.
        commodityAdapter.notifyDataSetChanged();

        // A sum of 0 hides the badge; a sum of 150 shows "99".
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
     * Page 1 replaces the list and later pages append to it. Load-more stops once the list size
     * reaches total_num or a page comes back empty. For example, with total_num 23 and page size
     * 10, three loads give 23 items and the third load ends paging.
     */
    public void getGoodsSuc() {
        if (commodityListBean != null) {
            if (page_num == 1) {
                commodityList.clear();
            }
            commodityList.addAll(commodityListBean.getPage_list());
            commodityAdapter.notifyDataSetChanged();
            // The empty-state view follows the accumulated list, not just the latest page.
            if (commodityList.size() == 0) {
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }

            if (commodityList.size() >= commodityListBean.getTotal_num() || commodityListBean.getPage_list().isEmpty()) {
                recycler_view.loadMoreFinish(false, false);
            } else {
                recycler_view.loadMoreFinish(false, true);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.rel_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart://购物车
                // The cart screen opens only when checkLogin returns true.
                if (CommonUtil.checkLogin(SearchCommodityActivity.this)) {
                    startActivity(new Intent(this, CartActivity.class));
                }
                break;
        }
    }

    private void openSelectAttrDialog() {
        // Both the detail and the attributes must be loaded; otherwise nothing is shown.
        if (commodityDetailBean == null || commodityAttr == null) {
            return;
        }

        //判断加入购物车
        if (commodityAttr != null && !CommonUtil.isEmpty(commodityAttr.getVarAttr()) && !CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", this)) {

            for (CommodityAttr.VarAttr varAttr : commodityAttr.getVarAttr()) {
                // An attribute with a single option has that option preselected and marked chosen.
                // One with, say, three options has all three cleared but left selectable.
                if (varAttr.getVarietiesAttr().size() == 1) {
                    varAttr.getVarietiesAttr().get(0).setSelect(true);
                    varAttr.getVarietiesAttr().get(0).setCanSelect(true);
                    varAttr.setHasSelect(true);
                } else {
                    for (CommodityAttr.VarAttr.VarietiesAttr varietiesAttr : varAttr.getVarietiesAttr()) {
                        varietiesAttr.setSelect(false);
                        varAttr.setHasSelect(false);
                        varietiesAttr.setCanSelect(true);
                    }
                }
            }

            selectCommodityAttrDialogFragment = SelectCommodityAttrDialogFragment.newInstance(commodityDetailBean, commodityAttr, false, new SelectCommodityAttrDialogFragment.CommodityListener() {
                @Override
                public void selectAttr(String productId) {
                    //选择商品规格
                    sendDataNew(apiWrapper.getStepPrice(productId), "goods_v2/getStepPrice", false);
                }

                @Override
                public void addCart(String skuIds, String shopSkuId) {
                    // Without a user id or user info, the item goes into the local store and the
                    // badge is redrawn from it, so no cart request is sent.
                    if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                        VisitUtils.getVisitUtils().insertVisitDB(shopSkuId, skuIds, new VisitUtils.AddCarListener() {
                            @Override
                            public void success() {
                                setVisitGoodsNum();
                            }

                            @Override
                            public void fail() {

                            }
                        });
                        return;
                    }
                    //规格选择成功,加入购物车
                    String[] skuList = {skuIds};
                    // The single chosen sku is wrapped in a one-element array for the updateCarts
                    // call.
                    sendDataNew(apiWrapper.updateCarts(Constant.USER_ID, skuList, shopSkuId), "userv103_v2/updateCarts", false);
                }

                @Override
                public void buyNow(String skuId, String productSkuId) {
                    // Buy-now does exactly what addCart does.
                    addCart(skuId, productSkuId);
                }
            });
            // The tag used here is the one checkFragmentExist looks for above.
            CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, "SelectCommodityAttrDialogFragment", SearchCommodityActivity.this);
        }
    }
    /**
     * 获取离线添加的购物车商品数量
     */
    public void setVisitGoodsNum() {
        // A null result leaves the badge untouched.
        List shoppingCartBeans = VisitUtils.getVisitUtils().queryVisitList();
        if (shoppingCartBeans == null) {
            return;
        }
        if (shoppingCartBeans.size() == 0) {
            cartNum.setVisibility(View.GONE);
        } else {
            cartNum.setVisibility(View.VISIBLE);
            if (shoppingCartBeans.size() <= 99) {
                cartNum.setText(shoppingCartBeans.size() + "");
            } else {
                cartNum.setText("99");
            }
            // The posted count is parsed back from the badge text, so it is capped too; 120 stored
            // entries post 99.
            EventBus.getDefault().post(new CartNum(Integer.valueOf(cartNum.getText().toString())));
        }
    }
}
