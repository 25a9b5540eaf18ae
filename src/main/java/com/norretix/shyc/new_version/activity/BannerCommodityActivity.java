/*
 * Shows the commodities behind one banner. The banner arrives in the launching Intent and drives
 * paged list requests. Each reply comes back through update, keyed by its request path, is parsed
 * with fastjson and is added to commodityList, which the adapter renders. Pull-to-refresh resets
 * page_num to 1 and load-more increments it; getGoodsSuc reads page_num to decide whether to clear
 * or append. Adding a row to the cart is a chain: a detail request, then an attribute request,
 * then the attribute dialog, whose actions post a cart update. Each cart reply updates the shared
 * cart singleton and the badge.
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
import com.norretix.shyc.bean.mainpage.BannerBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.new_version.adapter.CommodityAdapter;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
import com.norretix.shyc.new_version.model.BannerCommodityBean;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityBean;
import com.norretix.shyc.new_version.model.CommodityDetailBean;
import com.norretix.shyc.new_version.model.StepPriceBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BannerCommodityActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;//返回icon
    @BindView(R.id.tv_center)
    TextView tv_center;//活动名称
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;//跳转购物车
    @BindView(R.id.cart_num)
    DragPointView cartNum;//购物车数量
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


    private View view;
    private CommodityAdapter commodityAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<CommodityBean> commodityList;
    private BannerCommodityBean bannerCommodityBean;
    /**
     * 1-based page index sent with each list request. getGoodsSuc reads it to tell a first-page
     * reply from a later one, so it must be changed before the request is sent.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Filled by the detail reply and then by the attribute reply; openSelectAttrDialog needs both
     * to be non-null.
     */
    private CommodityDetailBean commodityDetailBean;
    private CommodityAttr commodityAttr;
    private String updateSkuId = "";
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;
    private BannerBean bannerBean;
    /**
     * Ensures the title and header image from a page-1 reply are applied once only, so later
     * refreshes do not stack extra header views.
     */
    private boolean isFirst = true;

    //跳转到banner页商品行
    public static void jumpBannerCommodity(Context context, BannerBean bannerBean) {
        // The banner goes in as a Serializable extra under the key "bannerBean", which initView
        // reads back.
        Intent intent = new Intent(context, BannerCommodityActivity.class);
        intent.putExtra("bannerBean", bannerBean);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Re-reads the cart count each time the screen returns, so the badge follows the shared
        // cart singleton.
        super.onResume();
        setGoodsNum();
    }

    @Override
    public void initView() {
        rel_share.setVisibility(View.VISIBLE);
        bannerBean = (BannerBean) getIntent().getSerializableExtra("bannerBean");
        if (bannerBean == null) {
            finish();
            return;
        }
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));
        initListener();
        tv_center.setText(bannerBean.getId());
        commodityList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(this, commodityList);
        commodityAdapter.setNeedMargin(true);
        commodityAdapter.setOnItemClickListener(new CommodityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                CommodityDetailsActivity.jumpToCommodityDetailsActivity(BannerCommodityActivity.this, commodityList.get(position).getId());
            }

            @Override
            public void itemAddShopCar(String id) {
                //请求商品详情
                sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, id), "goods_v2/getGoodsDetail", false);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(commodityAdapter);
        sendDataNew(apiWrapper.getCommodityByBannerId(bannerBean.getId(), page_num, page_size), "banner_v2/getBannerGoodsList", true);
    }

    /**
     * 设置监听
     */
    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        //下拉刷新
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 1 so getGoodsSuc clears the list instead of appending the fresh first
                // page to the old rows.
                page_num = 1;
                sendDataNew(apiWrapper.getCommodityByBannerId(bannerBean.getId(), page_num, page_size), "banner_v2/getBannerGoodsList", true);
                // Hides the spinner as soon as the request is sent, not when the reply arrives.
                swipe_layout.setRefreshing(false);
            }
        });
        //上拉加载
        recycler_view.useDefaultLoadMore();
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before sending. For example, the reply for page 2 is appended behind
                // the ten rows of page 1.
                page_num++;
                sendDataNew(apiWrapper.getCommodityByBannerId(bannerBean.getId(), page_num, page_size), "banner_v2/getBannerGoodsList", true);
            }
        });
    }

    @Override
    protected void update(Object object, String mapKey) {
        switch (mapKey) {
            case "banner_v2/getBannerGoodsList":
                bannerCommodityBean = JSON.parseObject(JSON.toJSONString(object), BannerCommodityBean.class);
                getGoodsSuc();
                // 设置商品数量
                setGoodsNum();
                break;
            case "userv103_v2/updateCarts":
                // Only a non-null, non-blank reply replaces the cart, so an empty answer leaves
                // the cart and the badge unchanged.
                if (object != null && !TextUtils.isEmpty(object.toString())) {
                    ShoppingCartBean cart = JSON.parseObject(JSON.toJSONString(object), ShoppingCartBean.class);
                    // Stores the cart in the shared singleton that setGoodsNum reads. This branch
                    // passes an empty string as the second argument, while the other cart branch
                    // passes updateSkuId.
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(cart, "");
                    // 设置商品数量
                    setGoodsNum();
                }
                break;
            case "Userv103/updateCart":
                ShoppingCartBean cart = JSON.parseObject(JSON.toJSONString(object), ShoppingCartBean.class);
                //添加到购物车里
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(cart, updateSkuId);
                // 设置商品数量
                setGoodsNum();
                break;
            case "goods_v2/getGoodsAttr":
                commodityAttr = JSON.parseObject(JSON.toJSONString(object), CommodityAttr.class);
                // 打开弹窗
                openSelectAttrDialog();
                break;
            case "goods_v2/getGoodsDetail":
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(object), CommodityDetailBean.class);
                //请求商品属性
                sendDataNew(apiWrapper.getGoodsAttr(commodityDetailBean.getGoodsDetail().getId()), "goods_v2/getGoodsAttr", false);
                break;
            case "goods_v2/getStepPrice":
                StepPriceBean step = JSON.parseObject(JSON.toJSONString(object), StepPriceBean.class);
                // Step prices are forwarded only once a dialog instance exists; a reply that
                // arrives before any dialog is dropped.
                if (selectCommodityAttrDialogFragment != null)
                    selectCommodityAttrDialogFragment.setStepPriceBeans(step);
                break;
        }
    }

    /**
     * 设置购物车的数量
     */
    public void setGoodsNum() {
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
     * Merges the last parsed list reply into commodityList: page 1 replaces the contents and later
     * pages append. The first page-1 reply also sets the title and adds a full-width header image.
     * Returns without change when no reply has been parsed.
     */
    public void getGoodsSuc() {
        if (bannerCommodityBean == null) return;
        if (page_num == 1) {
            commodityList.clear();
            if (isFirst) {
                isFirst = false;
                tv_center.setText(bannerCommodityBean.getSpecial_name());
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int width = CommonUtil.getScreenWidth(this);
                // The height keeps a 35:75 ratio to the screen width; for example, a width of 1080
                // px gives 1080 * 35 / 75.0 = 504 px.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) (width * 35 / 75.0d));
                // Leaves a 10 dp gap between the header image and the first row.
                layoutParams.setMargins(0, 0, 0, CommonUtil.dip2px(10.0F));
                imageView.setLayoutParams(layoutParams);
                CommonUtil.loadFromWeb125(imageView, bannerCommodityBean.getPic_special());
                recycler_view.addHeaderView(imageView);
            }
        }
        // Because the list was cleared first for page 1, a refresh reply shows only the new rows.
        commodityList.addAll(bannerCommodityBean.getPage_list());
        commodityAdapter.notifyDataSetChanged();
        // The placeholder depends on the whole list, so an empty later page does not show it once
        // rows exist.
        if (commodityList.size() == 0) {
            ll_no_product.setVisibility(View.VISIBLE);
        } else {
            ll_no_product.setVisibility(View.GONE);
        }
        // Once the loaded count reaches total_num, or a page comes back empty, the second
        // argument is false and load-more stops. Otherwise it stays enabled.
        if (commodityList.size() >= bannerCommodityBean.getTotal_num() || bannerCommodityBean.getPage_list().isEmpty())
            recycler_view.loadMoreFinish(false, false);
        else
            recycler_view.loadMoreFinish(false, true);
    }


    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title, R.id.rel_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                if (CommonUtil.checkLogin(this))
                    startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.rel_share:
                if (bannerCommodityBean == null) return;
                break;
        }
    }

    /**
     * 打开选择商品属性弹框
     */
    private void openSelectAttrDialog() {
        if (commodityDetailBean == null || commodityAttr == null) return;
        if (commodityDetailBean == null || commodityAttr == null) return;
        if (CommonUtil.isEmpty(commodityAttr.getVarAttr())) {//没有属性
            return;
        }
        if (CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment",this))
            return;

        //只有一个规格时默认选中，否则清空选中状态
        for (CommodityAttr.VarAttr varAttr : commodityAttr.getVarAttr()) {
            // A group with one option counts as already chosen, so the user only has to pick in
            // groups that offer two or more options.
            if (varAttr.getVarietiesAttr().size() == 1) {
                //默认选中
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
        //选择属性弹框
        selectCommodityAttrDialogFragment = SelectCommodityAttrDialogFragment.newInstance(commodityDetailBean, commodityAttr, false, new SelectCommodityAttrDialogFragment.CommodityListener() {
            @Override
            public void selectAttr(String commodity_id) {
                //获取商品阶梯价格
                sendDataNew(apiWrapper.getStepPrice(commodity_id), "goods_v2/getStepPrice", false);
            }

            @Override
            public void addCart(String commodity_id, String amount) {
                String[] goods_ids = {commodity_id};
                // The single sku is sent as a one-element id array, and its reply is handled under
                // "userv103_v2/updateCarts".
                sendDataNew(apiWrapper.updateCarts(Constant.USER_ID, goods_ids, amount), "userv103_v2/updateCarts", false);
            }

            @Override
            public void buyNow(String commodity_id, String amount) {
                // Buy now does the same as add to cart here: it posts the cart update, and no
                // other step follows in this class.
                addCart(commodity_id, amount);
            }
        });
        CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, "SelectCommodityAttrDialogFragment", this);
    }

    @Override
    public int getLayoutId() {
        // Reuses the bargain layout, which must hold every id the binding class looks up.
        return R.layout.activity_bargain;
    }

    @Override
    public void initPresenter() {

    }
}
