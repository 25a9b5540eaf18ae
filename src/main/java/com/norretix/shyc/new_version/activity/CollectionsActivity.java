/*
 * Shows the user's frequently bought goods in a pull-to-refresh list and lets them add any item to
 * the cart through an attribute-picking dialog. Every network reply arrives in update, keyed by
 * the endpoint tag given to sendDataNew. Loading the collection refreshes the adapter and the cart
 * badge. Tapping add-to-cart instead starts a chain: fetch goods detail, then its attributes, then
 * open the dialog, whose selections request step prices or post cart updates. commodityDetailBean
 * and commodityAttr carry state between those steps, and the badge count is always read from the
 * shared CartInstanceNew.
 */
package com.norretix.shyc.new_version.activity;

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
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.new_version.adapter.CommodityAdapter;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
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

/**
 * 常购商品
 */
public class CollectionsActivity extends BaseActivity {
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
    //操作列表
    private List<CommodityBean> commodityList;
    /**
     * Holds a reference to commodityList, so update clears and refills that same list and then
     * notifies. Assigning a new list to the field would leave this adapter showing the old one.
     */
    private CommodityAdapter commodityAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    //dialog--------------------
    private CommodityDetailBean commodityDetailBean;//商品详情
    /**
     * Set by the getGoodsAttr reply; openSelectAttrDialog does nothing until both this and
     * commodityDetailBean are non-null.
     */
    private CommodityAttr commodityAttr;//属性
    /**
     * Kept so that later step-price replies can be pushed into the dialog built by
     * openSelectAttrDialog.
     */
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;

    public static void jumpCollections(final Context mContext) {
        Intent intent = new Intent(mContext, CollectionsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge reflects cart contents that may have
        // changed while another screen was in front.
        setGoodsNum();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collections;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));
        initListener();
        tv_center.setText("常购商品");
        //列表数据
        commodityList = new ArrayList<>();
        //操作列表
        commodityAdapter = new CommodityAdapter(this, commodityList);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new CommodityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position indexes commodityList directly, so this relies on adapter positions
                // matching the list order.
                CommodityDetailsActivity.jumpToCommodityDetailsActivity(CollectionsActivity.this, commodityList.get(position).getId());

            }

            // The dialog is not opened here; it opens only after the detail reply and then the
            // attribute reply have both come back through update.
            @Override
            public void itemAddShopCar(String goodsId) {
                //弹框前，更新细节
                sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, goodsId), "goods_v2/getGoodsDetail", false);

            }
        });
        // First load of the collection; its reply is handled under the same tag as
        // pull-to-refresh.
        sendDataNew(apiWrapper.getCollections(Constant.USER_ID, Constant.city_id), "collection_v2/getCollectionByUserId", true);
    }

    public void initListener() {
        //设置颜色
        swipe_layout.setColorSchemeColors(
                getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        //刷新数据
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendDataNew(apiWrapper.getCollections(Constant.USER_ID, Constant.city_id), "collection_v2/getCollectionByUserId", true);
                // The spinner is stopped as soon as the request is sent, not when the reply
                // arrives, so it does not track the load.
                swipe_layout.setRefreshing(false);
            }
        });
    }


    @Override
    protected void update(Object baseModel, String tag) {
        // Each case matches an endpoint string passed to sendDataNew; a reply whose tag has no
        // case is ignored.
        switch (tag) {
            case "collection_v2/getCollectionByUserId":
                // The untyped reply is serialized back to JSON and parsed again so that it becomes
                // typed CommodityBean objects.
                List<CommodityBean> commodityBeans = JSON.parseArray(JSON.toJSONString(baseModel), CommodityBean.class);
                commodityList.clear();
                commodityList.addAll(commodityBeans);
                getGoodsSuc();
                setGoodsNum();
                break;

            case "goods_v2/getGoodsDetail":
                //商品详情刷新
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(baseModel), CommodityDetailBean.class);
                //属性刷新
                sendDataNew(apiWrapper.getGoodsAttr(commodityDetailBean.getGoodsDetail().getId()), "goods_v2/getGoodsAttr", false);
                break;

            case "goods_v2/getGoodsAttr":
                commodityAttr = JSON.parseObject(JSON.toJSONString(baseModel), CommodityAttr.class);
                openSelectAttrDialog();
                break;

            case "userv103_v2/updateCarts":
                // A null or empty reply leaves the stored cart and the badge unchanged.
                if (baseModel != null && !TextUtils.isEmpty(baseModel.toString())) {
                    ShoppingCartBean newCartBean = JSON.parseObject(JSON.toJSONString(baseModel), ShoppingCartBean.class);
                    //添加后返回新的购物车数据
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(newCartBean, "");
                    setGoodsNum();
                }
                break;

            case "goods_v2/getStepPrice":
                StepPriceBean stepPriceBean = JSON.parseObject(JSON.toJSONString(baseModel), StepPriceBean.class);
                // A step-price reply reaches only a dialog that openSelectAttrDialog has already
                // created; before that, the reply is dropped.
                if (selectCommodityAttrDialogFragment != null) {
                    selectCommodityAttrDialogFragment.setStepPriceBeans(stepPriceBean);
                }
                break;
        }
    }

    public void setGoodsNum() {
        // Example: a cart sum of 0 hides the badge, 42 shows "42", and 150 is capped to "99".
        if (CartInstanceNew.getCartInstanceNew().getSum() == 0) {
            cartNum.setVisibility(View.GONE);
        } else {
            cartNum.setVisibility(View.VISIBLE);
            if (CartInstanceNew.getCartInstanceNew().getSum() <= 99)
                cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
            else
                cartNum.setText("99");
        }
    }

    /***
     * 商品列表成功刷新页面
     */
    public void getGoodsSuc() {
        Log.i("---AAs->", "commodityList:" + commodityList.toString());
        commodityAdapter.notifyDataSetChanged();
        // The empty-state view is shown only when the reply left no items.
        if (commodityList.size() == 0) {
            ll_no_product.setVisibility(View.VISIBLE);
        } else {
            ll_no_product.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                //跳转购物车
                if (CommonUtil.checkLogin(this)) {
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.liner_title:
                // liner_title is bound for clicks but does nothing on this screen.
                break;
        }
    }

    /**
     * 选购商品规格
     */
    private void openSelectAttrDialog() {
        // Returns silently unless both the detail reply and the attribute reply have been stored.
        if (commodityDetailBean == null || commodityAttr == null) {
            return;
        }
        // Goods with no variant attributes get no dialog, so this path adds nothing to the cart
        // for them.
        if (commodityAttr != null && !CommonUtil.isEmpty(commodityAttr.getVarAttr())) {//可能规格不存在
            //dialog展示就只展示一次-防止重复创建
            if (!CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", CollectionsActivity.this)) {
                //输入属性分情况决策-是否已经被选择，可供选择
                for (CommodityAttr.VarAttr varAttr : commodityAttr.getVarAttr()) {
                    // Example: an attribute with one option, such as a single size, is preselected
                    // and marked as chosen. With two or more options, all of them are cleared so
                    // the user must pick.
                    if (varAttr.getVarietiesAttr().size() == 1) {
                        varAttr.getVarietiesAttr().get(0).setSelect(true);
                        varAttr.getVarietiesAttr().get(0).setCanSelect(true);
                        varAttr.setHasSelect(true);
                    } else {//存在多个选择项-全部取消选择
                        for (CommodityAttr.VarAttr.VarietiesAttr varietiesAttr : varAttr.getVarietiesAttr()) {
                            varietiesAttr.setSelect(false);
                            // This flag is set again on every pass, which changes nothing. An
                            // attribute whose option list is empty also falls into this branch,
                            // but the loop does not run, so its flag keeps its previous value.
                            varAttr.setHasSelect(false);
                            varietiesAttr.setCanSelect(true);
                        }
                    }
                }
                selectCommodityAttrDialogFragment = SelectCommodityAttrDialogFragment.newInstance(commodityDetailBean, commodityAttr, false, new SelectCommodityAttrDialogFragment.CommodityListener() {
                    @Override
                    public void selectAttr(String goodsId) {
                        //发起请求寻找价格
                        sendDataNew(apiWrapper.getStepPrice(goodsId), "goods_v2/getStepPrice", false);
                    }

                    @Override
                    public void buyNow(String goodsId, String purchaseQuantity) {
                        // Buying now posts exactly the same cart update as addCart; no separate
                        // checkout starts from here.
                        addCart(goodsId, purchaseQuantity);
                    }

                    @Override
                    public void addCart(String goodsId, String purchaseQuantity) {
                        // Only the one chosen goods id is sent, together with the quantity string
                        // exactly as the dialog supplied it.
                        String[] items = new String[]{goodsId};
                        sendDataNew(apiWrapper.updateCarts(Constant.USER_ID, items, purchaseQuantity), "userv103_v2/updateCarts", false);
                    }
                });
                CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, "SelectCommodityAttrDialogFragment", CollectionsActivity.this);
            }
        }
    }
}
