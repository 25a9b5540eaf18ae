/*
 * Shows the goods of one shopping channel as a vertical list grouped by area, with a horizontal
 * tab strip of areas kept in step with the scroll position. Server calls go out through
 * sendDataNew with a tag string, and each response comes back to update, which switches on that
 * tag. Each area takes one title row plus one row per good, and positionBeanList records where
 * each title sits in the list so tabs and scrolling can be matched. The cart badge is counted from
 * the local visit database for guests and from CartInstanceNew for logged-in users. Adding a good
 * chains detail, then attributes, then the selection dialog, then a cart write.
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
import android.widget.AdapterView;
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
import com.norretix.shyc.adapter.channel_new.ChannelChildAdapter;
import com.norretix.shyc.adapter.channel_new.ChannelMemberViewHolder;
import com.norretix.shyc.adapter.channel_new.ChannelTeamViewHolder;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.bean.mainpage.ChannelBean;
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
import com.norretix.shyc.pop.ChannelPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelDetailNewActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.cart_num)
    DragPointView cartNum;
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.liner_title)
    LinearLayout liner_title;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.rel_arrowDown)
    RelativeLayout rel_arrowDown;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_channelChild)
    RecyclerView recycler_channelChild;
    @BindView(R.id.liner_channelTitle)
    LinearLayout liner_channelTitle;
    @BindView(R.id.tv_channelName)
    TextView tv_channelName;
    @BindView(R.id.rel_contain)
    RelativeLayout rel_contain;
    @BindView(R.id.liner_channelName)
    LinearLayout mSuspensionBar;

    private View view;
    private ChannelChildPopView channelChildPopView;
    private ChannelChildAdapter channelChildAdapter;
    private ChannelPopView popView;
    private List<ChannelBean> allChannelList;
    private ChannelBean channelBean;
    /**
     * Areas from the latest channel response, in server order; the tab adapter gets this same
     * list, so a tab index is also an index here.
     */
    private List<CommodityAreaBean> channelDetailBeanList;
    /**
     * One entry per area, in the same order as channelDetailBeanList, holding the list position of
     * that area's title row; rebuilt by setChanelPosition.
     */
    private List<ChannelPositionBean> positionBeanList = new ArrayList<>();
    /**
     * Scratch list for the channel popup: every channel except the one now shown. Popup positions
     * index into it.
     */
    private List<ChannelBean> channelList = new ArrayList<>();
    private CommodityAttr commodityAttr;
    private CommodityDetailBean commodityDetailBean;
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;
    private String updateSkuId = "";
    /**
     * First visible position last seen to be a group title while scrolling down.
     */
    private int mCurrentPosition = 0;


    /**
     * Recomputes the badge every time the screen comes back to the front. A blank USER_ID or
     * USER_INFO is treated as a guest, so the visit database is counted instead of the cart
     * singleton.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
            setVisitGoodsNum();
        } else {
            setGoodsNum();
        }
    }

    /**
     * The list is cast to Serializable, so a list type that does not implement it fails here with
     * ClassCastException before the intent is sent.
     */
    public static void jumpChannelDetailNew(Context context, ChannelBean channelBean, List<ChannelBean> allChannelList) {
        Intent intent = new Intent(context, ChannelDetailNewActivity.class);
        intent.putExtra("channelBean", channelBean);
        intent.putExtra("channelList", (Serializable) allChannelList);
        context.startActivity(intent);
    }

    /**
     * Layout manager for the tab strip. Returning boxStart - viewStart makes a smooth scroll line
     * the target's start up with the strip's start, instead of scrolling the least distance
     * needed. At 0.3 ms per pixel, a 500 px scroll takes about 150 ms.
     */
    LinearLayoutManager horizontalManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return boxStart - viewStart;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 0.3f;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    };

    /**
     * Vertical manager for the goods list, with the same start alignment so a group title lands at
     * the top. At 0.01 ms per pixel, even 2000 px takes about 20 ms, so the move is close to
     * instant.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return boxStart - viewStart;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 0.01f;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_detail_new;
    }


    /**
     * Reads the channel and the channel list from the intent, sets up both lists, and requests the
     * goods. initAdapter(true) runs once before the request so that the adapter already exists and
     * later responses only update it.
     */
    @Override
    public void initView() {
        channelBean = (ChannelBean) getIntent().getSerializableExtra("channelBean");
        allChannelList = (List<ChannelBean>) getIntent().getSerializableExtra("channelList");
        // Everything below dereferences channelBean, so without the return a missing extra would
        // crash after finish.
        if (channelBean == null) {
            finish();
            return;
        }
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));
        initListener();
        tv_center.setText(channelBean.getName());
        rel_search.setVisibility(View.VISIBLE);
        iv_arrow.setVisibility(View.VISIBLE);
        channelDetailBeanList = new ArrayList<>();

        recycler_view.setLayoutManager(linearLayoutManager);
        channelChildAdapter = new ChannelChildAdapter(this, new ChannelChildAdapter.OnItemClickListener() {

            // A tab tap finds the title row of the tapped area and scrolls the goods list there.
            // If no id matches, movePosition stays 0 and the list goes to the top.
            @Override
            public void itemClick(final int index) {
                channelChildAdapter.setIndex(index);
                int movePosition = 0;
                for (ChannelPositionBean bean : positionBeanList) {
                    if (channelDetailBeanList.get(index).getId().equals(bean.getId())) {
                        movePosition = bean.getPosition();
                        break;
                    }
                }
                Log.i("--movePosition-->", "movePosition:" + movePosition + "p:" + movePosition);
                // The instant jump lays the target out first. The smooth scroll 10 ms later then
                // uses the start-aligning scroller to pin the title row to the top edge.
                linearLayoutManager.scrollToPosition(movePosition);
                final int p = movePosition;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        recycler_view.smoothScrollToPosition(p);
                    }
                }, 10);
                recycler_channelChild.smoothScrollToPosition(index);
            }
        });
        recycler_channelChild.setLayoutManager(horizontalManager);
        recycler_channelChild.setAdapter(channelChildAdapter);
        initAdapter(true);
        addScroll();
        sendDataNew(apiWrapper.getChannelDetailNewV2(channelBean.getId()), "channel_v2/getGoodsWithChannelIdNew", true);
    }

    /**
     * Moves the floating area bar and keeps the selected tab in step while the goods list scrolls.
     * The layout manager is read when the listener is created, after initView has set
     * linearLayoutManager.
     */
    public void addScroll() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            int mSuspensionHeight;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mSuspensionHeight = mSuspensionBar.getHeight();
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                // Code below reads item pos + 1, so it stops when the first visible item is the
                // last one or later; this also covers an empty list.
                if (pos >= adapter.getItemCount() - 1) {
                    return;
                }
                final GroupRecyclerAdapter.ItemType type = adapter.getItemType(pos);
                final GroupRecyclerAdapter.ItemType itemType = adapter.getItemType(pos + 1);
                final View firstView = linearLayoutManager.findViewByPosition(pos + 1);
                Log.i("--DY-->", "dy:" + dy);
                // Scrolling down. When the next row is a title whose top has come within the bar's
                // height, the bar is pushed up by the overlap. For example, a 40 px bar with the
                // next title's top at 25 gives setY(-15). Otherwise it rests at 0.
                if (dy > 0) {
                    if (itemType == GroupRecyclerAdapter.ItemType.GROUP_TITLE) {
                        if (firstView.getTop() <= mSuspensionHeight) {
                            mSuspensionBar.setY(-(mSuspensionHeight - firstView.getTop()));
                        } else {
                            mSuspensionBar.setY(0);
                        }
                    }

                    updateSuspensionBar();
                    // When the first visible row becomes a new title, that position is remembered
                    // and the bar snaps back to Y 0.
                    if (mCurrentPosition != pos && type == GroupRecyclerAdapter.ItemType.GROUP_TITLE) {
                        mCurrentPosition = pos;
                        updateSuspensionBar();
                        mSuspensionBar.setY(0);
                    }
                } else {
                    Log.i("--DY-->", "nextItem:" + itemType + "GroupRecyclerAdapter.ItemType.GROUP_TITLE:" + GroupRecyclerAdapter.ItemType.GROUP_TITLE);

                    if (itemType == GroupRecyclerAdapter.ItemType.GROUP_TITLE) {
                        updateSuspensionBar();
                        if (firstView.getTop() <= mSuspensionHeight) {
                            mSuspensionBar.setY(-(mSuspensionHeight - firstView.getTop()));
                        } else {
                            mSuspensionBar.setY(0);
                        }
                    }

                }

            }
        });


    }

    /**
     * Hold the most recently created holders; each new holder creation replaces them.
     */
    private ChannelTeamViewHolder teamViewHolder = null;
    private ChannelMemberViewHolder memberViewHolder = null;

    /**
     * Picks the area whose title is at or above the first visible row and selects its tab.
     */
    public void updateSuspensionBar() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();

        int firstVisPos = layoutManager.findFirstVisibleItemPosition();
        Log.i("indexPosition", "firstVisPos:" + firstVisPos);
        int indexPosition = 0;
        // Walks positionBeanList from the end, so the first entry at or before firstVisPos is the
        // nearest area above. For example, titles at 0, 4 and 9 with the first visible row at 6
        // give i = 1. An area with id "-1" leaves indexPosition at 0, and an empty list also gives
        // 0.
        for (int i = positionBeanList.size() - 1; i >= 0; i--) {
            if (firstVisPos < positionBeanList.get(i).getPosition()) {
                continue;
            } else {
                //控制置顶显示
                if ("-1".equals(positionBeanList.get(i).getId())) {
                    mSuspensionBar.setVisibility(View.GONE);
                } else {
                    tv_channelName.setText(positionBeanList.get(i).getName());
                    mSuspensionBar.setVisibility(View.GONE);
                    indexPosition = i;
                }
                break;
            }

        }
        Log.i("indexPosition", "indexPosition:" + indexPosition);
        recycler_channelChild.smoothScrollToPosition(indexPosition);
        channelChildAdapter.setIndex(indexPosition);

    }

    /**
     * Null until the first initAdapter call creates it; after that it is only updated.
     */
    GroupRecyclerAdapter<CommodityAreaBean, ChannelTeamViewHolder, ChannelMemberViewHolder> adapter;

    @Override
    public void initPresenter() {

    }

    /**
     * Pull to refresh asks again for the current channelBean, which may have been switched through
     * the channel popup. The spinner is stopped at once rather than when the response arrives.
     */
    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendDataNew(apiWrapper.getChannelDetailNewV2(channelBean.getId()), "channel_v2/getGoodsWithChannelIdNew", true);
                swipe_layout.setRefreshing(false);
            }
        });

    }

    /**
     * Handles every server response, chosen by the tag that was passed to sendDataNew. Responses
     * are turned into beans by serialising the object to JSON and parsing it back.
     */
    @Override
    protected void update(Object o, String msg) {
        switch (msg) {
            // Goods for a channel: shows the empty view, refreshes the badge, rebuilds positions
            // and the adapter with a jump to the top, and hides the title strip when there are no
            // areas or the only area has id "-1".
            case "channel_v2/getGoodsWithChannelIdNew":
                channelDetailBeanList = JSON.parseArray(JSON.toJSONString(o), CommodityAreaBean.class);
                getGoodsSuc();
                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    setVisitGoodsNum();
                } else {
                    setGoodsNum();
                }
                initAdapter(true);
                rel_arrowDown.setVisibility(View.GONE);
                if (channelDetailBeanList.size() != 0) {
                    if (channelDetailBeanList.size() == 1 && "-1".equals(channelDetailBeanList.get(0).getId())) {
                        liner_channelTitle.setVisibility(View.GONE);
                    } else {
                        liner_channelTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    liner_channelTitle.setVisibility(View.GONE);
                }
                channelChildAdapter.setBeanList(channelDetailBeanList);
                // After 200 ms, when the strip has been laid out, the expand arrow is shown only
                // if the tab strip is at least as wide as the screen, that is, when the tabs may
                // not all fit.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (recycler_channelChild.getWidth() >= CommonUtil.getScreenWidth(ChannelDetailNewActivity.this)) {
                            rel_arrowDown.setVisibility(View.VISIBLE);
                        } else {
                            rel_arrowDown.setVisibility(View.GONE);
                        }
                    }
                }, 200);

                break;
            // First step of adding to the cart: keep the detail, then ask for its attributes. The
            // detail must be stored before the attribute response arrives, because
            // openSelectAttrDialog does nothing while either one is null.
            case "goods_v2/getGoodsDetail":
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(o), CommodityDetailBean.class);
                sendDataNew(apiWrapper.getGoodsAttr(commodityDetailBean.getGoodsDetail().getId()), "goods_v2/getGoodsAttr", false);
                break;
            case "goods_v2/getGoodsAttr":
                commodityAttr = JSON.parseObject(JSON.toJSONString(o), CommodityAttr.class);
                openSelectAttrDialog();
                break;
            // Response to the logged-in add from the dialog. An empty body leaves the cart and
            // badge as they were.
            case "userv103_v2/updateCarts":
                if (o != null && !TextUtils.isEmpty(o.toString())) {
                    ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(o), ShoppingCartBean.class);
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, "");
                    if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                        setVisitGoodsNum();
                    } else {
                        setGoodsNum();
                    }
                }
                break;
            // Stores the new cart under updateSkuId and rebinds the rows without jumping back to
            // the top.
            case "Userv103/updateCart":
                Log.i("-logo-->", "JSON.toJSONString(o):" + JSON.toJSONString(o));
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(o), ShoppingCartBean.class);
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, updateSkuId);
                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    setVisitGoodsNum();
                } else {
                    setGoodsNum();
                }
                initAdapter(false);
                break;
            // Step prices for the SKU picked in the dialog. They are dropped if no dialog has been
            // created.
            case "goods_v2/getStepPrice":
                StepPriceBean stepPriceBean = JSON.parseObject(JSON.toJSONString(o), StepPriceBean.class);
                if (selectCommodityAttrDialogFragment != null) {
                    selectCommodityAttrDialogFragment.setStepPriceBeans(stepPriceBean);
                }
                break;
        }
    }

    /**
     * Opens the attribute dialog only when both the detail and the attributes are loaded, the good
     * has variable attributes, and no fragment with that tag is showing yet.
     */
    private void openSelectAttrDialog() {
        if (commodityDetailBean == null || commodityAttr == null) {
            return;
        }
        if (commodityAttr != null && !CommonUtil.isEmpty(commodityAttr.getVarAttr())) {
            if (!CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", this)) {
                // An attribute with a single value is preselected and marked chosen. Attributes
                // with several values are reset to unselected, with every value selectable.
                for (CommodityAttr.VarAttr varAttr : commodityAttr.getVarAttr()) {
                    if (varAttr.getVarietiesAttr().size() == 1) {
                        varAttr.getVarietiesAttr().get(0).setSelect(true);
                        varAttr.getVarietiesAttr().get(0).setCanSelect(true);
                        varAttr.setHasSelect(true);
                    } else {
                        for (CommodityAttr.VarAttr.VarietiesAttr attr : varAttr.getVarietiesAttr()) {
                            attr.setSelect(false);
                            varAttr.setHasSelect(false);
                            attr.setCanSelect(true);
                        }
                    }
                }
                selectCommodityAttrDialogFragment = SelectCommodityAttrDialogFragment.newInstance(commodityDetailBean, commodityAttr, false, new SelectCommodityAttrDialogFragment.CommodityListener() {
                    @Override
                    public void selectAttr(String skuId) {
                        sendDataNew(apiWrapper.getStepPrice(skuId), "goods_v2/getStepPrice", false);
                    }

                    // Guests write the SKU to the local visit database and refresh the badge only
                    // on success. Logged-in users send updateCarts, whose response also refreshes
                    // the badge.
                    @Override
                    public void addCart(String id, String skuid) {
                        String[] ids = {id};
                        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                            VisitUtils.getVisitUtils().insertVisitDB(skuid, id, new VisitUtils.AddCarListener() {
                                @Override
                                public void success() {
                                    setVisitGoodsNum();
                                }

                                @Override
                                public void fail() {

                                }
                            });

                        } else
                            sendDataNew(apiWrapper.updateCarts(Constant.USER_ID, ids, skuid), "userv103_v2/updateCarts", false);

                    }

                    @Override
                    public void buyNow(String id, String skuid) {
                        addCart(id, skuid);
                    }
                });
                CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, "SelectCommodityAttrDialogFragment", ChannelDetailNewActivity.this);
            }
        }
    }

    /**
     * Toggles the empty view by list size; a null list leaves it as it was.
     */
    public void getGoodsSuc() {
        if (channelDetailBeanList != null) {
            if (channelDetailBeanList.size() == 0) {
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Guest badge: the count is the number of rows in the visit database, shown up to "99". The
     * CartNum event carries the shown text, so 120 rows post 99. Zero rows hide the badge and post
     * nothing, and a null result changes nothing.
     */
    public void setVisitGoodsNum() {
        List visitDBList = VisitUtils.getVisitUtils().queryVisitList();
        if (visitDBList != null) {
            if (visitDBList.size() == 0) {
                cartNum.setVisibility(View.GONE);

            } else {
                cartNum.setVisibility(View.VISIBLE);
                if (visitDBList.size() <= 99) {
                    cartNum.setText(visitDBList.size() + "");
                } else {
                    cartNum.setText("99");
                }
                EventBus.getDefault().post(new CartNum(Integer.valueOf(cartNum.getText().toString())));
            }
        }
    }

    /**
     * Logged-in badge from the cart singleton's sum, with the same 99 cap. A sum of zero hides the
     * badge without posting a CartNum event.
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
            EventBus.getDefault().post(new CartNum(Integer.valueOf(cartNum.getText().toString())));
        }
    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title, R.id.rel_search, R.id.rel_arrowDown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rel_search:
                Intent intent = new Intent(ChannelDetailNewActivity.this, SearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            // Offers every channel except the current one, removing the first entry with the same
            // id. Choosing one switches channelBean, retitles the screen and reloads its goods;
            // the position indexes channelList because that is the list handed to the popup.
            case R.id.liner_title:
                if (popView == null) {
                    popView = new ChannelPopView(ChannelDetailNewActivity.this);
                }
                channelList.clear();
                channelList.addAll(allChannelList);
                for (ChannelBean channelBean1 : allChannelList) {
                    if (channelBean1.getId().equals(channelBean.getId())) {
                        channelList.remove(channelBean1);
                        break;
                    }
                }
                popView.showChannelList(R.id.rel_title, channelList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        channelBean = channelList.get(position);
                        tv_center.setText(channelBean.getName());
                        sendDataNew(apiWrapper.getChannelDetailNewV2(channelBean.getId()), "channel_v2/getGoodsWithChannelIdNew", true);
                        popView.disMiss();
                    }
                });


                break;
            case R.id.fl_cart:
                Intent intent1 = new Intent(ChannelDetailNewActivity.this, CartActivity.class);
                startActivity(intent1);
                break;
            // The arrow turns 180 degrees while the area popup is open and back to 0 when it is
            // dismissed.
            case R.id.rel_arrowDown:
                rel_arrowDown.setRotation(180);
                if (channelChildPopView == null) {
                    channelChildPopView = new ChannelChildPopView(ChannelDetailNewActivity.this);
                }
                // The popup is told the selected area by id, read through positionBeanList, which
                // has the same order as the tab list; "-1" is sent when no tab is selected.
                String index = "-1";
                int i = channelChildAdapter.getIndex();
                if (i != -1) {
                    index = positionBeanList.get(i).getId();
                }
                channelChildPopView.showChannelList(R.id.recycler_channelChild, channelDetailBeanList, index, false, new ChannelChildPopView.ClickListener() {
                    @Override
                    public void click(String id) {


                        // Same two-step scroll as a tab tap. An id that is not found falls back to
                        // position 0 for both the list and the tab.
                        int movePosition = 0;
                        int position = 0;
                        for (int i = 0; i < positionBeanList.size(); i++) {
                            ChannelPositionBean bean = positionBeanList.get(i);
                            if (bean.getId().equals(id)) {
                                movePosition = bean.getPosition();
                                position = i;
                                break;
                            }
                        }
                        linearLayoutManager.scrollToPosition(movePosition);
                        final int p = movePosition;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                recycler_view.smoothScrollToPosition(p);

                            }
                        }, 10);
                        channelChildAdapter.setIndex(position);
                        recycler_channelChild.smoothScrollToPosition(position);
                    }
                });
                channelChildPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rel_arrowDown.setRotation(0);

                    }
                });


                break;
        }
    }

    /**
     * Gives each area the list position of its title. Each area takes its title row plus one row
     * per good. For example, area A with 3 goods and area B with 2 give A at 0 and B at 4, with
     * the next area at 7. Every area must have a non-null goods list.
     */
    public void setChanelPosition() {
        positionBeanList.clear();
        int index = 0;
        for (CommodityAreaBean channelDetailBean : channelDetailBeanList) {
            List<CommodityBean> goods_list = channelDetailBean.getGoods_list();
            ChannelPositionBean bean = new ChannelPositionBean(channelDetailBean.getId(), channelDetailBean.getName(), index);
            positionBeanList.add(bean);
            index++;
            index += goods_list.size();
        }

    }

    /**
     * The first call creates and attaches the adapter for the current list. Later calls hand it
     * the new list and, when needBackTop is set, return to the top after 200 ms and reset the tab.
     */
    public void initAdapter(final boolean needBackTop) {
        setChanelPosition();
        if (adapter != null) {
            adapter.update(channelDetailBeanList);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (channelDetailBeanList.size() != 0 && needBackTop) {
                        linearLayoutManager.scrollToPosition(0);
                        recycler_view.smoothScrollToPosition(0);
                        // If the first area has id "-1", holds no goods and other areas follow,
                        // tab 1 is selected instead of tab 0, skipping the empty leading area.
                        if (channelDetailBeanList.get(0).getId().equals("-1") && channelDetailBeanList.get(0).getGoods_list().size() == 0 && channelDetailBeanList.size() > 1) {
                            channelChildAdapter.setIndex(1);
                            recycler_channelChild.smoothScrollToPosition(1);
                        } else {
                            channelChildAdapter.setIndex(0);
                            recycler_channelChild.smoothScrollToPosition(0);
                        }


                    }

                }
            }, 200);

        } else {
            final LayoutInflater layoutInflater = LayoutInflater.from(this);
            // Each area binds to one title row and each of its goods to one member row.
            // getChildCount gives the same row count that setChanelPosition assumes.
            adapter = new GroupRecyclerAdapter<CommodityAreaBean, ChannelTeamViewHolder, ChannelMemberViewHolder>(channelDetailBeanList) {
                @Override
                protected ChannelTeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                    teamViewHolder = new ChannelTeamViewHolder(layoutInflater.inflate(R.layout.item_channel_title, parent, false));
                    return teamViewHolder;
                }

                @Override
                protected ChannelMemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                    // Tapping a good opens its detail screen. The add button starts the
                    // getGoodsDetail, getGoodsAttr and dialog chain handled in update.
                    memberViewHolder = new ChannelMemberViewHolder(layoutInflater.inflate(R.layout.item_channel_member, parent, false), ChannelDetailNewActivity.this, new ChannelMemberViewHolder.OnItemClickListener() {
                        @Override
                        public void itemClick(String commodityId) {
                            CommodityDetailsActivity.jumpToCommodityDetailsActivity(ChannelDetailNewActivity.this, commodityId);
                        }

                        @Override
                        public void itemAddShopCar(String commodityId) {
                            sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, commodityId), "goods_v2/getGoodsDetail", false);

                        }
                    });
                    return memberViewHolder;
                }

                @Override
                protected void onBindGroupViewHolder(ChannelTeamViewHolder holder, int groupPosition) {
                    holder.update(getGroup(groupPosition));
                }

                @Override
                protected void onBindChildViewHolder(ChannelMemberViewHolder holder, int groupPosition, int childPosition) {
                    // The holder gets the whole goods list of the area as well as the good being
                    // bound and both indexes.
                    holder.update(getGroup(groupPosition).getGoods_list(), getGroup(groupPosition).getGoods_list().get(childPosition), groupPosition, childPosition);

                }

                @Override
                protected int getChildCount(CommodityAreaBean group) {
                    return group.getGoods_list().size();
                }

            };
            recycler_view.setAdapter(adapter);
        }
    }

}
