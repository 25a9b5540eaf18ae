/*
 * Shows one store's goods as a grouped list, with a horizontal strip of group tabs above it and an
 * optional vertical list of special classifications beside it, and lets the user add goods to the
 * cart. initView first requests the special classifications. That response picks the first entry
 * and requests either the whole store's goods or that classification's groups, and each goods
 * response rebuilds the flat title-position table and the grouped adapter. Tab clicks and the
 * drop-down popup use that table to scroll the list to a group's title row, and manual scrolling
 * uses it to move the tab selection back. Adding to the cart chains goods detail, attribute and
 * step-price requests into a spec dialog, then writes either a local guest record or a server cart
 * update and refreshes the badge.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.cartnew.GroupRecyclerAdapter;
import com.norretix.shyc.adapter.commodityarea_new.CommodityAreaChildAdapter;
import com.norretix.shyc.adapter.commodityarea_new.CommodityAreaMemberViewHolder;
import com.norretix.shyc.adapter.commodityarea_new.CommodityAreaTeamViewHolder;
import com.norretix.shyc.adapter.commodityarea_new.SpecialClassificationAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.bean.SpecialClassificationBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.beannew.StoreBean;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.bean.mainpage.ChannelPositionBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.mainpage.search.SearchActivity;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
import com.norretix.shyc.new_version.model.CommodityAreaBean;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityBean;
import com.norretix.shyc.new_version.model.CommodityDetailBean;
import com.norretix.shyc.new_version.model.StepPriceBean;
import com.norretix.shyc.pop.ChannelChildPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All network results arrive in update keyed by the path string passed to sendDataNew, so each
 * case label there must match the literal used by the call that issued the request.
 */
public class CommodityAreaActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    /**
     * Grouped adapter over commodityAreaBeanList: each group is one title row followed by one row
     * per goods item. It is built once in initAdapter and only updated after that.
     */
    GroupRecyclerAdapter<CommodityAreaBean, CommodityAreaTeamViewHolder, CommodityAreaMemberViewHolder> adapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.rel_share)
    RelativeLayout rel_share;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.cart_num)
    DragPointView cartNum;
    /**
     * Store whose goods are shown, read from the launching intent; initView finishes the activity
     * when it is missing, so later code reads it without a null check.
     */
    private StoreBean storeBean;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.liner_title)
    LinearLayout liner_title;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;

    /**
     * Reset to 1 on pull-to-refresh and incremented on load-more.
     */
    private int page_num = 1;
    /**
     * Recomputed in initView to the next multiple of 10 above skuPosition.
     */
    private int page_size = 10;
    @BindView(R.id.second_class)
    RecyclerView second_class;
    private View view;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;

    private boolean isFirst = true;
    private int skuPosition = 0;
    private String updateSkuId = "";
    /**
     * Flat position of the last group title seen at the top while scrolling down, so the tab
     * update runs again each time a new title reaches the top.
     */
    private int mCurrentPosition = 0;

    private CommodityAreaChildAdapter channelChildAdapter;
    private ChannelChildPopView channelChildPopView;
    /**
     * Groups currently shown. The store-product response clears it and adds one synthetic group
     * with id -1, while the second-level response replaces the list object entirely.
     */
    private List<CommodityAreaBean> commodityAreaBeanList = new ArrayList<>();
    /**
     * Parallel to commodityAreaBeanList: entry j holds group j's id and the flat adapter position
     * of its title row. setChanelPosition rebuilds it on every adapter refresh.
     */
    private List<ChannelPositionBean> positionBeanList = new ArrayList<>();

    /***************************特殊专区相关********************************************/
    @BindView(R.id.special_class)
    RecyclerView special_class;
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;
    @BindView(R.id.rel_arrowDown)
    RelativeLayout rel_arrowDown;
    @BindView(R.id.rel_contain)
    RelativeLayout rel_contain;
    /**
     * Classifications shown in special_class, optionally led by a synthetic entry with id -1 whose
     * selection loads the whole store's goods.
     */
    private List<SpecialClassificationBean.ClassBean> classBeanList;
    private SpecialClassificationAdapter specialClassificationAdapter;
    @BindView(R.id.liner_channelTitle)
    LinearLayout liner_channelTitle;


    /**
     * Starts this activity with the store and a position; initView reads the store back with
     * getSerializableExtra and uses the position only to size page_size.
     */
    public static void jumpCommodityArea(Context context, StoreBean storeBean, int skuPosition) {
        Intent intent = new Intent(context, CommodityAreaActivity.class);
        intent.putExtra("storeBean", storeBean);
        intent.putExtra("skuPosition", skuPosition);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_area;
    }

    @Override
    public void initPresenter() {

    }


    @Override

    protected void onResume() {
        super.onResume();

        // Guests (blank user id or user info) are counted from the local visit database and
        // signed-in users from the shared cart instance, so the badge is recounted every time this
        // screen comes to the front.
        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
            setVisitGoodsNum();
        } else {
            setGoodsNum();
        }
    }

    /**
     * Vertical manager for the goods list whose smooth scroll puts the target row at the top edge
     * instead of the nearest edge.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {

        @Override

        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

            LinearSmoothScroller linearSmoothScroller =

                    new LinearSmoothScroller(recyclerView.getContext()) {

                        //返回：滑过1px时经历的时间(ms)。

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                            // Milliseconds per pixel: 0.01 means about 1000 pixels in 10 ms, so
                            // jumps to a group finish almost at once.
                            return 0.01f;

                        }

                        // Ignores snapPreference and returns the shift that aligns the row's start
                        // with the box's start; e.g. a row starting at 400 px in a box starting at
                        // 0 yields -400, moving it up to the top.
                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {

                            return (boxStart - viewStart); // 表示开始位置到view最顶部的距离  即代表将recyclerview 移动至最顶部

                        }

                    };

            linearSmoothScroller.setTargetPosition(position);

            startSmoothScroll(linearSmoothScroller);

        }

    };
    /**
     * Horizontal manager for the tab strip with the same start-aligned smooth scroll, so the
     * selected tab is brought to the left edge.
     */
    LinearLayoutManager horizontalManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {

        @Override

        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

            LinearSmoothScroller linearSmoothScroller =

                    new LinearSmoothScroller(recyclerView.getContext()) {

                        //返回：滑过1px时经历的时间(ms)。

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                            // 0.3 ms per pixel, so 1000 pixels take about 300 ms and the tab strip
                            // moves visibly slower than the goods list.
                            return 0.3f;

                        }

                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {

                            return (boxStart - viewStart); // 表示开始位置到view最顶部的距离  即代表将recyclerview 移动至最顶部

                        }

                    };

            linearSmoothScroller.setTargetPosition(position);

            startSmoothScroll(linearSmoothScroller);

        }

    };

    @Override
    public void initView() {


        rel_search.setVisibility(View.VISIBLE);

        storeBean = (StoreBean) getIntent().getSerializableExtra("storeBean");
        skuPosition = getIntent().getIntExtra("skuPosition", 0);
        // Uses the initial page_size of 10 as divisor and rounds up past skuPosition; e.g.
        // skuPosition 23 gives (23 / 10 + 1) * 10 = 30, and 0 gives 10.
        page_size = (skuPosition / page_size + 1) * 10;

        // Without a store there is nothing to request, so the activity closes before any views are
        // set up or requests sent.
        if (storeBean == null) {
            finish();
            return;
        }

        cartNum.setBackgroundColor(getResources().getColor(R.color.white));

        initListener();

        tv_center.setText(storeBean.getTitle());

        recycler_view.setLayoutManager(linearLayoutManager);

        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));


        /******************************特殊专区相关初始化*************************************/
        special_class.setLayoutManager(new LinearLayoutManager(this));
        classBeanList = new ArrayList<>();
        // Selecting a classification highlights it and reloads the list: the synthetic -1 entry
        // requests the whole store's goods, and any other entry requests that classification's
        // groups.
        specialClassificationAdapter = new SpecialClassificationAdapter(this, new SpecialClassificationAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                specialClassificationAdapter.setIndex(position);
                if ("-1".equals(classBeanList.get(position).getId())) {
                    sendDataNew(apiWrapper.getStoreProductNew(storeBean.getId()), "stores_v2/getStoreProduct", true);
                } else {
                    sendDataNew(apiWrapper.getSecondLevelTypesAndGoodsNew(classBeanList.get(position).getId()), "stores_v2/getSecondLevelTypesAndGoods", true);
                }
            }
        });
        special_class.setAdapter(specialClassificationAdapter);

        second_class.setLayoutManager(horizontalManager);


        channelChildAdapter = new CommodityAreaChildAdapter(this, new CommodityAreaChildAdapter.OnItemClickListener() {
            @Override
            public void itemClick(final int index) {

                channelChildAdapter.setIndex(index);

                // Looks up the tapped group's title position by id; if no entry matches, the list
                // goes to position 0.
                int movePosition = 0;
                for (ChannelPositionBean bean : positionBeanList) {
                    if (commodityAreaBeanList.get(index).getId().equals(bean.getId())) {
                        movePosition = bean.getPosition();
                        break;
                    }
                }

                Log.i("--movePosition-->", "movePosition:" + movePosition + "p:" + movePosition);

                // Jumps instantly so the target row gets laid out, then smooth-scrolls 10 ms later
                // so the start-aligned scroller can place the title at the top.
                linearLayoutManager.scrollToPosition(movePosition);
                final int p = movePosition;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recycler_view.smoothScrollToPosition(p);
                    }
                }, 10);

                // Also slides the tab strip so the tapped tab moves to its left edge.
                second_class.smoothScrollToPosition(index);

            }
        });


        second_class.setAdapter(channelChildAdapter);
        // addScroll reads the layout manager when its listener is created, so it has to run after
        // setLayoutManager above.
        addScroll();

        // First request; its response in update decides which goods request follows.
        sendDataNew(apiWrapper.getSpecialTypesByParentId(storeBean.getId()), "stores/getSpecialTypesByParentId", false);
    }


    /**
     * Keeps the selected tab in step with manual scrolling of the goods list.
     */
    public void addScroll() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Captured once; this is the same linearLayoutManager set in initView.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                // The checks below read the row after the first visible one, so nothing is done
                // when that row would be past the end.
                if (visiblePos >= (adapter.getItemCount() - 1)) {
                    return;
                }

                GroupRecyclerAdapter.ItemType headerType = adapter.getItemType(visiblePos);
                GroupRecyclerAdapter.ItemType nextTitleType = adapter.getItemType(visiblePos + 1);
                View nextChild = linearLayoutManager.findViewByPosition(visiblePos + 1);

                // Scrolling down refreshes the tab on every scroll event, and once more when a new
                // group title becomes the first visible row. Scrolling up refreshes only when the
                // next row is a group title, i.e. near a group boundary.
                if (dy > 0) {
                    updateSuspensionBar();
                    if (mCurrentPosition != visiblePos) {
                        if (headerType == GroupRecyclerAdapter.ItemType.GROUP_TITLE) {
                            mCurrentPosition = visiblePos;
                            updateSuspensionBar();
                        }
                    }
                } else {
                    if (nextTitleType == GroupRecyclerAdapter.ItemType.GROUP_TITLE) {
                        updateSuspensionBar();
                    }
                }

            }
        });
    }

    public void updateSuspensionBar() {

        int firstVisPos = ((LinearLayoutManager) recycler_view.getLayoutManager()).findFirstVisibleItemPosition();
        Log.i("indexPosition", "firstVisPos:" + firstVisPos);
        // Example: title positions 0 (-1), 1 (a) and 5 (b) with first visible row 6 stop at b and
        // give index 2. First visible row 0 stops at the -1 group and leaves index 0, and an empty
        // table also leaves 0.
        int indexPosition = 0;
        // last group starting at or before the first visible item; the "-1" group maps to 0
        for (int i = positionBeanList.size() - 1; i >= 0; i--) {
            if (firstVisPos >= positionBeanList.get(i).getPosition()) {
                if (!"-1".equals(positionBeanList.get(i).getId())) {
                    indexPosition = i;
                }
                break;
            }
        }
        Log.i("indexPosition", "indexPosition:" + indexPosition);

        second_class.smoothScrollToPosition(indexPosition);
        channelChildAdapter.setIndex(indexPosition);
    }

    /**
     * Pull-to-refresh resets page_num and hides the spinner immediately; load-more increments
     * page_num.
     */
    public void initListener() {

        swipe_layout.setColorSchemeColors(this.getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_num = 1;
                swipe_layout.setRefreshing(false);
            }
        });
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page_num++;
            }
        });

    }

    @Override
    protected void update(Object result, String url) {
        switch (url) {
            case "stores_v2/getStoreProduct":
                // Whole-store goods come as a flat list, so they are wrapped in one synthetic
                // group with id -1; initAdapter later hides the tab bar when that is the only
                // group.
                commodityAreaBeanList.clear();
                List<CommodityBean> commodityBeans = JSON.parseArray(JSON.toJSONString(result), CommodityBean.class);
                CommodityAreaBean commodityAreaBean = new CommodityAreaBean();
                commodityAreaBean.setGoods_list(commodityBeans);
                commodityAreaBean.setId("-1");
                commodityAreaBean.setName("test");
                commodityAreaBeanList.add(commodityAreaBean);
                // Order matters: initAdapter rebuilds positionBeanList, which tab clicks index
                // into, before the new groups are handed to the tab adapter.
                getGoodsSuc();
                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    setVisitGoodsNum();
                } else {
                    setGoodsNum();
                }
                initAdapter(true);
                channelChildAdapter.setBeanList(commodityAreaBeanList);
                break;
            case "Userv103/updateCart":
                // Stores the returned cart, refreshes the badge and rebinds the list without
                // scrolling to the top, since needBackTop is false.
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(result), ShoppingCartBean.class);
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, updateSkuId);
                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    setVisitGoodsNum();
                } else {
                    setGoodsNum();
                }
                initAdapter(false);
                break;
            case "stores/getSpecialTypesByParentId":
                SpecialClassificationBean specialClassificationBean = JSON.parseObject(JSON.toJSONString(result), SpecialClassificationBean.class);

                if (specialClassificationBean != null) {
                    // The synthetic -1 entry is prepended only when the server reports that
                    // classifications exist and sends at least one, so in that case the first side
                    // entry always loads the whole store.
                    if (specialClassificationBean.isIs_exists() && specialClassificationBean.getList().size() != 0) {
                        SpecialClassificationBean.ClassBean classBean = new SpecialClassificationBean.ClassBean();
                        classBean.setId("-1");
                        classBean.setName("推荐");
                        classBeanList.add(classBean);
                    }
                    // classBeanList is appended to, not cleared, which relies on this response
                    // arriving once; it is requested only from initView.
                    classBeanList.addAll(specialClassificationBean.getList());
                    specialClassificationAdapter.setBeanList(classBeanList);
                }
                // No classifications (including a null response) hide the side list and title bar
                // and fall back to the whole store's goods. Otherwise the first entry is selected
                // and loaded the same way a click on it would load it.
                if (classBeanList.size() != 0) {
                    specialClassificationAdapter.setIndex(0);
                    special_class.setVisibility(View.VISIBLE);
                    liner_channelTitle.setVisibility(View.VISIBLE);
                    SpecialClassificationBean.ClassBean classBean = classBeanList.get(0);
                    if ("-1".equals(classBean.getId())) {
                        sendDataNew(apiWrapper.getStoreProductNew(storeBean.getId()), "stores_v2/getStoreProduct", true);
                    } else {
                        sendDataNew(apiWrapper.getSecondLevelTypesAndGoodsNew(classBean.getId()), "stores_v2/getSecondLevelTypesAndGoods", true);
                    }
                } else {
                    special_class.setVisibility(View.GONE);
                    liner_channelTitle.setVisibility(View.GONE);
                    sendDataNew(apiWrapper.getStoreProductNew(storeBean.getId()), "stores_v2/getStoreProduct", true);
                }
                break;
            case "stores_v2/getSecondLevelTypesAndGoods":
                // Each element is already a group with its goods list, so the response replaces
                // commodityAreaBeanList directly.
                commodityAreaBeanList = JSON.parseArray(JSON.toJSONString(result), CommodityAreaBean.class);
                getGoodsSuc();
                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    setVisitGoodsNum();
                } else {
                    setGoodsNum();
                }
                initAdapter(true);
                channelChildAdapter.setBeanList(commodityAreaBeanList);
                break;
            case "goods_v2/getGoodsAttr":
                // Last step of the add-to-cart chain: these attributes and the detail fetched
                // before them feed the spec dialog.
                commodityAttr = JSON.parseObject(JSON.toJSONString(result), CommodityAttr.class);
                openSelectAttrDialog();
                break;
            case "goods_v2/getGoodsDetail":
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(result), CommodityDetailBean.class);
                // The attribute request uses the id from the detail response, so the two requests
                // always run in this order.
                sendDataNew(apiWrapper.getGoodsAttr(commodityDetailBean.getGoodsDetail().getId()), "goods_v2/getGoodsAttr", false);
                break;
            case "userv103_v2/updateCarts":
                // An empty response leaves the cart and badge unchanged.
                if (result == null || TextUtils.isEmpty(result.toString())) {
                    return;
                }
                ShoppingCartBean shoppingCartBean1 = JSON.parseObject(JSON.toJSONString(result), ShoppingCartBean.class);
                // Unlike the single-item update, the list is not rebound here; only the badge
                // changes.
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean1, "");

                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    setVisitGoodsNum();
                } else {
                    setGoodsNum();
                }
                break;
            case "goods_v2/getStepPrice":
                StepPriceBean stepPriceBean = JSON.parseObject(JSON.toJSONString(result), StepPriceBean.class);
                // Step prices arrive after a spec choice and are dropped if no dialog has been
                // created yet.
                if (selectCommodityAttrDialogFragment != null) {
                    selectCommodityAttrDialogFragment.setStepPriceBeans(stepPriceBean);
                }
                break;
        }
    }

    private CommodityDetailBean commodityDetailBean;
    private CommodityAttr commodityAttr;
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;

    //打开商品规格弹框
    private void openSelectAttrDialog() {
        // Both the goods detail and its attributes are required. The dialog is also skipped when
        // there are no variable attributes or one with the same tag is already showing, so
        // repeated taps don't stack dialogs.
        if (commodityDetailBean == null) {
            return;
        }
        if (commodityAttr == null) {
            return;
        }
        if (commodityAttr != null) {
            if (!CommonUtil.isEmpty(commodityAttr.getVarAttr())) {
                if (CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", this)) {
                    return;
                }
                // Attributes with a single option are preselected. Every other attribute is reset
                // to unselected with all of its options selectable, so the user chooses only among
                // real alternatives.
                for (CommodityAttr.VarAttr va : commodityAttr.getVarAttr()) {
                    if (va.getVarietiesAttr().size() == 1) {
                        va.getVarietiesAttr().get(0).setSelect(true);
                        va.getVarietiesAttr().get(0).setCanSelect(true);
                        va.setHasSelect(true);
                    } else {
                        for (CommodityAttr.VarAttr.VarietiesAttr va2 : va.getVarietiesAttr()) {
                            va2.setSelect(false);
                            va.setHasSelect(false);
                            va2.setCanSelect(true);
                        }
                    }
                }

                selectCommodityAttrDialogFragment = SelectCommodityAttrDialogFragment.newInstance(commodityDetailBean, commodityAttr, false, new SelectCommodityAttrDialogFragment.CommodityListener() {
                    @Override
                    public void selectAttr(String skuId) {
                        // Each spec choice fetches step prices for that sku; update pushes the
                        // result back into this dialog.
                        sendDataNew(apiWrapper.getStepPrice(skuId), "goods_v2/getStepPrice", false);
                    }

                    @Override
                    public void addCart(String num, String skuId) {

                        // Guests add to the local visit database and refresh the badge on success.
                        // Signed-in users send a one-element quantity array for the sku, and the
                        // badge updates when the userv103_v2/updateCarts response arrives.
                        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {

                            VisitUtils.getVisitUtils().insertVisitDB(skuId, num, new VisitUtils.AddCarListener() {
                                @Override
                                public void success() {
                                    setVisitGoodsNum();
                                }

                                @Override
                                public void fail() {

                                }
                            });

                        } else {
                            String[] ss = new String[1];
                            ss[0] = num;
                            sendDataNew(apiWrapper.updateCarts(Constant.USER_ID, ss, skuId), "userv103_v2/updateCarts", false);
                        }
                    }

                    @Override
                    public void buyNow(String num, String skuId) {
                        // Buy-now takes the same path as add-to-cart.
                        addCart(num, skuId);
                    }
                });
                CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, "SelectCommodityAttrDialogFragment", this);
            }
        }
    }

    //更新商品总数
    public void setVisitGoodsNum() {
        // Badge shows the number of local visit records, capped at 99. E.g. 150 records show 99
        // and post CartNum(99), because the posted count is parsed back from the badge text. An
        // empty list hides the badge and posts nothing, and a null list leaves the badge as it
        // was.
        List visitList = VisitUtils.getVisitUtils().queryVisitList();
        if (visitList != null) {
            if (visitList.size() == 0) {
                cartNum.setVisibility(View.GONE);
            } else {
                cartNum.setVisibility(View.VISIBLE);
                if (visitList.size() <= 99) {
                    cartNum.setText(visitList.size() + "");
                } else {
                    cartNum.setText("99");
                }

                EventBus.getDefault().post(new CartNum(Integer.valueOf(cartNum.getText().toString())));
            }
        }
    }

    //更新商品总数
    public void setGoodsNum() {
        // Same capping as setVisitGoodsNum but based on the shared cart instance's sum; a sum of 0
        // hides the badge without posting.
        if (CartInstanceNew.getCartInstanceNew().getSum() == 0) {
            cartNum.setVisibility(View.GONE);
        } else {
            cartNum.setVisibility(View.VISIBLE);
            if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
            } else {
                cartNum.setText("99");
            }

            EventBus.getDefault().post(new CartNum(Integer.valueOf(cartNum.getText().toString())));
        }
    }

    /**
     * Toggles the empty-state view, so it must run after commodityAreaBeanList has been replaced.
     */
    public void getGoodsSuc() {
        if (commodityAreaBeanList.size() == 0) {
            ll_no_product.setVisibility(View.VISIBLE);
        } else {
            ll_no_product.setVisibility(View.GONE);
        }
    }

    /**
     * There is no case for liner_title in the list, so taps on it do nothing here.
     */
    @OnClick({R.id.rel_arrowDown, R.id.rel_share, R.id.rel_search, R.id.img_back, R.id.fl_cart, R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_share:
                if (storeBean == null) {
                    return;
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rel_search:
                Intent intent = new Intent(this, SearchActivity.class);//跳转到搜索界面
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case R.id.rel_arrowDown:
                // The arrow stays flipped while the popup is open and is turned back in the
                // dismiss listener below.
                rel_arrowDown.setRotation(180);
                if (channelChildPopView == null) {
                    channelChildPopView = new ChannelChildPopView(this);
                }
                // The selected tab index maps straight into positionBeanList because both follow
                // commodityAreaBeanList's order; -1 means no tab is selected.
                int i = channelChildAdapter.getIndex();
                String currentId;
                if (i != -1) {
                    currentId = positionBeanList.get(i).getId();
                } else {
                    currentId = "-1";
                }
                channelChildPopView.showChannelList(R.id.second_class, commodityAreaBeanList, currentId, true, new ChannelChildPopView.ClickListener() {
                    @Override
                    public void click(String id) {
                        // Same jump-then-smooth-scroll as a tab click; an unknown id falls back to
                        // the first group and its title at position 0.
                        int position = 0;
                        int index = 0;
                        for (int j = 0; j < positionBeanList.size(); j++) {
                            ChannelPositionBean bean = positionBeanList.get(j);
                            if (bean.getId().equals(id)) {
                                position = bean.getPosition();
                                index = j;
                                break;
                            }
                        }
                        linearLayoutManager.scrollToPosition(position);
                        final int p = position;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recycler_view.smoothScrollToPosition(p);
                            }
                        }, 10);

                        channelChildAdapter.setIndex(index);
                        second_class.smoothScrollToPosition(index);
                    }
                });
                channelChildPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rel_arrowDown.setRotation(0);
                    }
                });
                break;
            case R.id.fl_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;

        }
    }

    /**
     * Each group takes one title row plus one row per item, so title positions advance by goods
     * count + 1. E.g. groups with 3, 0 and 2 goods get positions 0, 4 and 5. Tab jumps land on the
     * right rows only while this matches the adapter's getChildCount.
     */
    public void setChanelPosition() {
        positionBeanList.clear();
        int i = 0;
        for (CommodityAreaBean classBean : commodityAreaBeanList) {
            List<CommodityBean> commodityBeans = classBean.getGoods_list();
            ChannelPositionBean channelPositionBean = new ChannelPositionBean(classBean.getId(), classBean.getName(), i);
            positionBeanList.add(channelPositionBean);

            i += commodityBeans.size() + 1;
        }
    }

    /**
     * Refreshes the list, tabs and arrow for the current commodityAreaBeanList; needBackTop
     * decides whether the list and tabs return to the first group.
     */
    public void initAdapter(final boolean needBackTop) {
        rel_arrowDown.setVisibility(View.GONE);
        // After 200 ms, once the tab strip is laid out, shows the drop-down arrow only if the
        // strip is at least as wide as the space beside the side list. E.g. a 1080 px screen with
        // a 200 px side list needs a strip of 880 px or more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int screenW = CommonUtil.getScreenWidth(CommodityAreaActivity.this);
                if (second_class.getWidth() >= (screenW - special_class.getWidth())) {
                    rel_arrowDown.setVisibility(View.VISIBLE);
                } else {
                    rel_arrowDown.setVisibility(View.GONE);
                }
            }
        }, 200);
        // A lone synthetic -1 group has no tabs worth showing, so the title bar is hidden.
        if (commodityAreaBeanList.size() == 1 && "-1".equals(commodityAreaBeanList.get(0).getId())) {
            liner_channelTitle.setVisibility(View.GONE);
        } else {
            liner_channelTitle.setVisibility(View.VISIBLE);
        }

        // Positions are rebuilt before the adapter sees the new list, so scroll updates and tab
        // clicks read matching offsets.
        setChanelPosition();
        if (adapter != null) {
            adapter.update(commodityAreaBeanList);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (commodityAreaBeanList.size() != 0 && needBackTop) {
                        linearLayoutManager.scrollToPosition(0);
                        recycler_view.smoothScrollToPosition(0);

                        // An empty synthetic -1 group leaves its title directly above the next
                        // group's (positions 0 and 1), so tab 1 is selected instead of tab 0.
                        if (commodityAreaBeanList.get(0).getId().equals("-1") && commodityAreaBeanList.get(0).getGoods_list().size() == 0 && commodityAreaBeanList.size() > 1) {
                            channelChildAdapter.setIndex(1);
                            second_class.smoothScrollToPosition(1);
                        } else {
                            channelChildAdapter.setIndex(0);
                            second_class.smoothScrollToPosition(0);
                        }


                    }
                }
            }, 200);

            // An existing adapter is reused, so the code below runs only on the first load.
            return;
        }
        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        adapter = new GroupRecyclerAdapter<CommodityAreaBean, CommodityAreaTeamViewHolder, CommodityAreaMemberViewHolder>(commodityAreaBeanList) {
            @Override
            protected CommodityAreaTeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {

                teamViewHolder = new CommodityAreaTeamViewHolder(layoutInflater.inflate(R.layout.item_channel_title, parent, false));

                return teamViewHolder;
            }

            @Override
            protected CommodityAreaMemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                int layoutId = R.layout.item_commodity_area_member;
                // Member rows use a different layout when no side classification list is shown.
                if (special_class.getVisibility() == View.GONE) {
                    layoutId = R.layout.item_channel_member;
                }
                memberViewHolder = new CommodityAreaMemberViewHolder(layoutInflater.inflate(layoutId, parent, false), CommodityAreaActivity.this, new CommodityAreaMemberViewHolder.OnItemClickListener() {
                    @Override
                    public void itemClick(String goods_id) {
                        CommodityDetailsActivity.jumpToCommodityDetailsActivity(CommodityAreaActivity.this, goods_id);
                    }

                    @Override
                    public void itemAddShopCar(String goods_id) {
                        // Adding to the cart starts with the goods detail request, which update
                        // chains to the attributes and then to the spec dialog.
                        sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, goods_id), "goods_v2/getGoodsDetail", false);
                    }
                });

                return memberViewHolder;
            }

            @Override
            protected void onBindGroupViewHolder(CommodityAreaTeamViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(CommodityAreaMemberViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getGoods_list(), getGroup(groupPosition).getGoods_list().get(childPosition), groupPosition, childPosition);
            }

            @Override
            protected int getChildCount(CommodityAreaBean group) {
                // Row count per group; it must stay equal to the +1 arithmetic in
                // setChanelPosition.
                return group.getGoods_list().size();
            }
        };
        recycler_view.setAdapter(adapter);
    }

    /**
     * Hold the most recently created holders; each onCreate call overwrites them.
     */
    private CommodityAreaTeamViewHolder teamViewHolder = null;
    private CommodityAreaMemberViewHolder memberViewHolder = null;

}
