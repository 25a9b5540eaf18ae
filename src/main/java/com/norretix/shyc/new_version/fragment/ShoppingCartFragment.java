/*
 * Shows a shopping cart as two swipe-to-delete lists, normal items and invalid items, whose
 * adapters read the lists held by the CartInstanceNew singleton. Logged-in users load the cart
 * from the server by user id and city. Guests post their locally stored VisitDB rows to the server
 * to get priced items back. Every response comes back through update(), keyed by interface name,
 * and is stored into CartInstanceNew; setCartData then redraws both lists and calls
 * calculateSelect, which recomputes the selected quantity, the sku id array and the totals. Edits
 * go through updateCart, where a count of "0" means delete. Changing an item's sku needs both the
 * goods detail and the attribute responses before the selection dialog can open.
 */
package com.norretix.shyc.new_version.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.beannew.PriceBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.beannew.ShoppingCartCommitBean;
import com.norretix.shyc.bean.cart_new.CartBeanNew;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.new_version.adapter.ShoppingCartAdapter;
import com.norretix.shyc.new_version.db.VisitDB;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.new_version.dialog.DeleteCartDialogFragment;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityDetailBean;
import com.norretix.shyc.new_version.model.StepPriceBean;
import com.norretix.shyc.pop.CartHintPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.util.http.NetWorkUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartFragment extends BaseFragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.recycler_invalid)
    SwipeMenuRecyclerView recycler_invalid;
    @BindView(R.id.btn_hang_out)
    TextView btnHangOut;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_settle)
    Button btnSettle;
    @BindView(R.id.tv_reduceMoney)
    TextView tv_reduceMoney;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.rel_cartNormal)
    RelativeLayout rel_cartNormal;
    @BindView(R.id.rel_cartInvalid)
    RelativeLayout rel_cartInvalid;
    @BindView(R.id.tv_deleteInvalid)
    TextView tv_deleteInvalid;

    /**
     * Scratch list of sku ids that the delete paths and calculateSelect share, and each of them
     * clears it first. The confirm callback in deleteSelectedSku reads it when the dialog is
     * clicked, not when the dialog is shown.
     */
    private List<String> skuId = new ArrayList<>();
    private BaseActivity activity;

    /**
     * Mirrors the select-all state: checkSelected recomputes it from the items, and selectAllClick
     * inverts it.
     */
    private boolean isSelected = false;
    /**
     * Total quantity of the selected normal items, summed in calculateSelect; settling requires it
     * to be non-zero.
     */
    private int num;
    /**
     * Selected sku ids as a JSON array; its toString form is sent to placeOrder and
     * computeShopingCartAmount.
     */
    private JSONArray arrSkuIds = new JSONArray();

    /**
     * Passed as the second argument of setShoppingCartBean for the guest empty cart and for
     * updateCarts responses; no shown code assigns it after initialisation.
     */
    private String updateSkuId = "";
    /**
     * Sku being replaced in the change-sku flow. It preselects attribute values in openSelectAttr
     * and is the old sku sent to updateGoodSku.
     */
    private String needChangeSkuId = "";
    /**
     * Both this and commodityAttr are reset to null in changeSku, and openSelectAttr waits until
     * both are non-null again.
     */
    private CommodityDetailBean commodityDetailBean;
    private CommodityAttr commodityAttr;
    private LinearLayoutManager mLinearLayoutManager;
    private ShoppingCartAdapter shoppingCartAdapter,invalidCartAdapter;
    /**
     * Only the guest cartSkuList response assigns this field, and calculateSelect reads it for
     * guest totals; the other response cases use local variables of the same name.
     */
    private ShoppingCartBean shoppingCartBean;
    private CartHintPopView cartHintPopView;
    /**
     * Kept so that step price responses can be forwarded to the open attribute dialog.
     */
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;


    /**
     * When the fragment is shown again, the cart reloads: guests read the local database, and
     * logged-in users fetch from the server only if a city id is set.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                getVisitDate();
            } else {
                if (!TextUtils.isEmpty(Constant.city_id)) {
                    sendData(apiWrapper.getCartDataV103(Constant.USER_ID,Constant.city_id), "userv103_v2/getCartListAndLose");
                }
            }
        }
    }

    /**
     * The layout panel is shown whenever either USER_ID or USER_INFO is blank, which is the same
     * guest test updateCart and calculateSelect use.
     */
    public void setText() {
        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the body {"cartSkuList":[{"count":c,"skuId":s},...]} from the local rows, one map per
     * row; with two stored rows the list has two maps. The server response comes back under
     * "userv103_v2/cartSkuList".
     */
    private void getVisitDate() {
        List<VisitDB> visitDBList = VisitUtils.getVisitUtils().queryVisitList();
        Map<String,Object> map = null;
        if (visitDBList != null && visitDBList.size() > 0 ) {
            List<Map<String,Object>> hashmaps = new ArrayList<>();
            for (int i = 0; i < visitDBList.size(); i++) {
                map =     new HashMap<>();
                String count = visitDBList.get(i).getCount();
                String sku_id =  visitDBList.get(i).getSkuId();
                map.put("count", count);
                map.put("skuId", sku_id);
                hashmaps.add(map);
            }
            Map<String,Object> param = new HashMap<>();
            param.put("cartSkuList", hashmaps);

            String mapParams = ShareUtil.gson.toJson(param);

            RequestBody body = RequestBody.create (MediaType.parse ("application/json; charset=utf-8"), mapParams);

            sendData(apiWrapper.getCartDataV103Visit(body), "userv103_v2/cartSkuList");
        } else {
            // With no local rows there is no request: an empty cart bean with all three lists
            // empty is stored and rendered directly, so the empty-cart view appears. This local
            // variable hides the field.
            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setCommon_goods_list(new ArrayList<CartBeanNew>());
            shoppingCartBean.setLose_goods_list(new ArrayList<CartBeanNew>());
            shoppingCartBean.setSales_goods_list(new ArrayList<CartBeanNew>());

            CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, updateSkuId);
            setCartData();
        }
    }

    /**
     * This test checks only USER_ID and city_id, whereas getCartList and updateCart also require
     * USER_INFO.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (StrUtil.isNotBlank(Constant.USER_ID) && !TextUtils.isEmpty(Constant.city_id)) {
            llDefault.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);

            sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID,Constant.city_id), "userv103_v2/getCartListAndLose", true);
        } else {
            // The guest branch shows the default view first; if the local rows produce items,
            // setCartData switches the list and bottom bar back on.
            llDefault.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);

              getVisitDate();
        }
    }

    /**
     * Public reload entry; unlike onResume it does not check city_id before the server request.
     */
    public void getCartList() {
        if (!StrUtil.isBlank(Constant.USER_ID) && !StrUtil.isBlank(Constant.USER_INFO) ) {
            sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID,Constant.city_id), "userv103_v2/getCartListAndLose", true);
        } else {
            getVisitDate();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cart_fragment_new;
    }

    @Override
    protected void initView() {
        // initView assumes the host is a BaseActivity; the cast fails otherwise.
        activity = (BaseActivity) getActivity();

        // Inside MainActivity the cart is a tab, so there is nothing to go back to and the back
        // arrow is hidden.
        if (getActivity() instanceof MainActivity){
            imgBack.setVisibility(View.GONE);
        }else {
            imgBack.setVisibility(View.VISIBLE);
        }

        // When offline, the error panel replaces every other area until the user taps it (see the
        // ll_net_error case).
        if (!NetWorkUtils.isNetConnected(getContext())) {
            llDefault.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.GONE);
            llNetError.setVisibility(View.VISIBLE);
        }

        tvCenter.setText("购物车");
        tv_right.setText("删除");

        // 创建滑动删除菜单。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets one right-side delete item whose width comes from the x200
                // dimension and whose height fills the row.
                int width = getResources().getDimensionPixelOffset(R.dimen.x200);
                // 添加右侧删除菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.red_e32525)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 在右侧添加一个菜单。

            }
        };
        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 先关闭菜单。
                menuBridge.closeMenu();
                // 左侧还是右侧菜单。
                int direction = menuBridge.getDirection();
                final int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();

                skuId.clear();
                // The bean is captured now, so confirming later deletes this sku even if the list
                // was refreshed in the meantime.
                final CartBeanNew cartBean = CartInstanceNew.getCartInstanceNew().getNormalCartList().get(adapterPosition);
                skuId.add(cartBean.getSku_id());

                if (CommonUtil.isEmpty(skuId)) {
                    ToastUtil.showShort("请选择需要删除的商品");
                } else {
                    // The tag check prevents a second delete dialog from stacking on one that is
                    // already showing.
                    if (!CommonUtil.checkFragmentExist("DeleteCartDialogFragment", getActivity())) {
                        CommonUtil.initDialogFragment(DeleteCartDialogFragment.newInstance("是否要删除已选中商品", new DeleteCartDialogFragment.OnClickListener() {
                            @Override
                            public void click() {
                                String[] skuids = new String[]{cartBean.getSku_id()};
                                // A count of "0" makes updateCart delete the sku.
                                updateCart(skuids, "0");
                            }
                        }), "DeleteCartDialogFragment", getActivity());
                    }
                }
            }
        };
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        recycler_invalid.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_invalid.setNestedScrollingEnabled(false);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        // Only logged-in users with a city refetch. The spinner is stopped at once instead of
        // waiting for the response.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {

                if (StrUtil.isNotBlank(Constant.USER_ID) && !TextUtils.isEmpty(Constant.city_id)) {
                    sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID,Constant.city_id), "userv103_v2/getCartListAndLose", false);
                }

                swipeLayout.setRefreshing(false);
            }
        });

        // The adapter gets the list from getNormalCartList once; later refreshes only call
        // notifyDataSetChanged on it and never set a new adapter.
        shoppingCartAdapter = new ShoppingCartAdapter(getActivity(), CartInstanceNew.getCartInstanceNew().getNormalCartList(),false);
        recyclerView.setAdapter(shoppingCartAdapter);


        // 创建滑动删除菜单。
        SwipeMenuCreator mSwipeMenuCreator_invalid = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelOffset(R.dimen.x200);
                // 添加右侧删除菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.red_72E36)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 在右侧添加一个菜单。

            }
        };
        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener_invalid = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 先关闭菜单。
                menuBridge.closeMenu();
                // 左侧还是右侧菜单。
                int direction = menuBridge.getDirection();
                final int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();

                if (!CommonUtil.checkFragmentExist("DeleteCartDialogFragment", getActivity())) {
                    CommonUtil.initDialogFragment(DeleteCartDialogFragment.newInstance("是否要删除失效商品", new DeleteCartDialogFragment.OnClickListener() {
                        @Override
                        public void click() {
                            skuId.clear();
                            // Unlike the normal list, the invalid item is looked up by position at
                            // confirm time, so a refresh between swipe and confirm changes which
                            // item is removed.
                            CartBeanNew cartBean = CartInstanceNew.getCartInstanceNew().getInvalidCartList().get(adapterPosition);
                            skuId.add(cartBean.getSku_id());

                            String[] skuids = new String[skuId.size()];
                            skuId.toArray(skuids);
                            updateCart(skuids, "0");
                        }
                    }), "DeleteCartDialogFragment", getActivity());
                }
            }
        };
        recycler_invalid.setSwipeMenuItemClickListener(mMenuItemClickListener_invalid);
        recycler_invalid.setSwipeMenuCreator(mSwipeMenuCreator_invalid);


        invalidCartAdapter = new ShoppingCartAdapter(getActivity(), CartInstanceNew.getCartInstanceNew().getInvalidCartList(),true);
        recycler_invalid.setAdapter(invalidCartAdapter);


        // Each callback maps the adapter position to the item at the same index of the normal
        // list.
        shoppingCartAdapter.setNumChangeListener(new ShoppingCartAdapter.CartNumChangeListener() {
            @Override
            public void plus(int position, String count, boolean type) {
                String[] skuids = new String[]{CartInstanceNew.getCartInstanceNew().getNormalCartList().get(position).getSku_id()};
                updateCart(skuids, count);
            }

            @Override
            public void minus(int position, String count) {
                String[] skuids = new String[]{CartInstanceNew.getCartInstanceNew().getNormalCartList().get(position).getSku_id()};
                updateCart(skuids, count);
            }

            @Override
            public void onDeleteItemClick(int position) {
                String[] skuids = new String[]{CartInstanceNew.getCartInstanceNew().getNormalCartList().get(position).getSku_id()};
                updateCart(skuids, "0");
            }

            @Override
            public void onChildItemSelected(int position, boolean isChecked) {
                CartInstanceNew.getCartInstanceNew().getNormalCartList().get(position).setSelected(isChecked);
                shoppingCartAdapter.notifyDataSetChanged();
                calculateSelect();
            }

            @Override
            public void itemClick(int position) {
                CommodityDetailsActivity.jumpToCommodityDetailsActivity(getActivity(), CartInstanceNew.getCartInstanceNew().getNormalCartList().get(position).getGoods_id());
            }

            @Override
            public void changeSku(int position) {
                // Remembered so the dialog can preselect the current attributes and updateGoodSku
                // knows which sku to replace.
                needChangeSkuId = CartInstanceNew.getCartInstanceNew().getNormalCartList().get(position).getSku_id();
                String goods_id = CartInstanceNew.getCartInstanceNew().getNormalCartList().get(position).getGoods_id();

                // Clearing both first means that stale data from an earlier sku cannot satisfy
                // openSelectAttr before the new responses arrive.
                commodityDetailBean = null;
                commodityAttr = null;

                // The two requests may finish in either order. Each response handler calls
                // openSelectAttr, and the dialog opens only once both results are present.
                sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, goods_id), "goods_v2/getGoodsDetail",true);

                sendDataNew(apiWrapper.getGoodsAttr(goods_id), "goods_v2/getGoodsAttr",true);
            }
        });

        // Invalid items only support deletion, so every other callback is a no-op.
        invalidCartAdapter.setNumChangeListener(new ShoppingCartAdapter.CartNumChangeListener() {
            @Override
            public void plus(int position, String count, boolean type) {


            }

            @Override
            public void minus(int position, String count) {

            }

            @Override
            public void onDeleteItemClick(int position) {
                String[] skuids = new String[]{CartInstanceNew.getCartInstanceNew().getInvalidCartList().get(position).getSku_id()};
                updateCart(skuids, "0");
            }

            @Override
            public void onChildItemSelected(int position, boolean isChecked) {


            }

            @Override
            public void itemClick(int position) {


            }

            @Override
            public void changeSku(int position) {

            }
        });

        // Error code "301" shows a popup with the server's description, anchored at the normal
        // list. The popup view is created once and dismissed before it is shown again, so only one
        // is visible. onDestroy clears this listener.
        BaseResponse.setListener(new BaseResponse.ErrCodeListener(){
            @Override
            public void errCode(String errCode, String desc) {
                if("301".equals(errCode)){
                    if (cartHintPopView == null) {
                        cartHintPopView = new CartHintPopView(getActivity());
                    }

                    cartHintPopView.disMiss();
                    cartHintPopView.showCartHint(R.id.recycler_view,desc);
                }
            }
        });


        setText();
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the response listener so that it no longer refers to this fragment after it is
        // destroyed.
        BaseResponse.setListener(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * tv_center is bound here but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.img_back, R.id.tv_center, R.id.tv_right, R.id.btn_hang_out, R.id.cb_all, R.id.btn_settle, R.id.tv_deleteInvalid, R.id.ll_net_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.btn_hang_out:
                // Inside MainActivity the fragment switches to tab 0. Elsewhere it starts
                // MainActivity with CLEAR_TOP and the "index" extra set to "0".
                if (getActivity() instanceof  MainActivity){
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.setCurrentTabId(0);
                    mainActivity.setTabCurrentPosition(0);
                }else {
                    Intent intentnew = new Intent(getContext(),MainActivity.class);
                    intentnew.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentnew.putExtra("index","0");
                    startActivity(intentnew);
                }

                break;
            case R.id.cb_all:
                selectAllClick();
                break;
            case R.id.btn_settle:
                // Settling needs at least one selected unit and sku. If checkLogin fails, it opens
                // LoginActivity with the "main" and "index" extras instead of ordering, and the
                // placeOrder response opens OrderCommitActivity.
                if (num != 0 && arrSkuIds.size() != 0) {
                    if (!CommonUtil.checkLogin()) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("main","main");
                        intent.putExtra("index","1");
                        startActivity(intent);
                        return;
                    }
                    sendData(apiWrapper.getCartCommitInfo(Constant.USER_ID,Constant.city_id, arrSkuIds.toString()), "order_v2/placeOrder");
                } else {
                    ToastUtil.showShort("当前未选中任何商品哦");
                }
                break;
            case R.id.ll_net_error:
                // A retry only hides the error panel once the network is available again; it then
                // reloads through the same server or guest branch as onResume.
                if (NetWorkUtils.isNetConnected(getContext())) {

                    if (StrUtil.isNotBlank(Constant.USER_ID) && !TextUtils.isEmpty(Constant.city_id)) {
                        llDefault.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);

                        sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID,Constant.city_id), "userv103_v2/getCartListAndLose", true);
                    } else {
                        llDefault.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);

                        getVisitDate();
                    }

                    llNetError.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShort("网络不可用,请检查你的网络");
                }

                break;
            case R.id.tv_right:
                deleteSelectedSku();
                break;
            case R.id.tv_deleteInvalid:
                deleteInvalid();
                break;
        }
    }

    /**
     * Collects every selected normal sku before asking for confirmation; with none selected, a
     * toast is shown and no dialog opens.
     */
    public void deleteSelectedSku() {

        skuId.clear();
        for (CartBeanNew cartBeanNew : CartInstanceNew.getCartInstanceNew().getNormalCartList()) {
			if(cartBeanNew.isSelected()){
                skuId.add(cartBeanNew.getSku_id());
            }
        }

        if (CommonUtil.isEmpty (skuId)) {
            ToastUtil.showShort("请选择需要删除的商品");
        }else{
            if (!CommonUtil.checkFragmentExist("DeleteCartDialogFragment", getActivity())) {
                 CommonUtil.initDialogFragment(DeleteCartDialogFragment.newInstance("是否要删除已选中商品", new DeleteCartDialogFragment.OnClickListener() {
                     @Override
                     public void click() {
                         String[] skuids = new String[skuId.size()];
                         skuId.toArray(skuids);
                         updateCart(skuids, "0");
                     }
                 }), "DeleteCartDialogFragment", getActivity());
            }


        }
    }

    /**
     * Invalid skus are gathered when the dialog is confirmed. If the invalid list is empty, the
     * dialog still opens and updateCart receives an empty array.
     */
    public void deleteInvalid() {


        if (!CommonUtil.checkFragmentExist("DeleteCartDialogFragment", getActivity())) {
            CommonUtil.initDialogFragment(DeleteCartDialogFragment.newInstance("是否要删除失效商品", new DeleteCartDialogFragment.OnClickListener() {
                @Override
                public void click() {
                    skuId.clear();

                    for (CartBeanNew cartBeanNew : CartInstanceNew.getCartInstanceNew().getInvalidCartList()) {
                           skuId.add(cartBeanNew.getSku_id());
                    }


                    String[] skuids = new String[skuId.size()];
                    skuId.toArray(skuids);
                    updateCart(skuids, "0");
                }
            }), "DeleteCartDialogFragment", getActivity());
        }
    }

    /**
     * Responses are routed by the interface name string given to sendData or sendDataNew, so a
     * name must match exactly on both sides or the response is ignored.
     */
    @Override
    protected void update(Object o, String interfaceName) {
        switch (interfaceName) {
            case "userv103_v2/cartSkuList":
                Log.i("---AA->", "o:" + o);
                // A null or empty response leaves the previously stored cart and the screen
                // unchanged.
                if (o != null && !TextUtils.isEmpty(o.toString())) {
                    shoppingCartBean = JSON.parseObject(JSON.toJSONString(o), ShoppingCartBean.class);
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, "");
                    setCartData();

                    setText();

                }

                break;
            case "userv103_v2/getCartListAndLose":
                Log.i("---AA->", "o:" + o);
                if (o != null && !TextUtils.isEmpty(o.toString())) {
                    // This local variable hides the field, so logged-in loads never update the
                    // bean that the guest totals in calculateSelect use.
                    ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(o), ShoppingCartBean.class);
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, "");
                    setCartData();

                    setText();

                }

                break;
            case "Userv103/deleteCart":
                // After a delete, the whole cart is refetched rather than patched locally.
                sendData(apiWrapper.getCartDataV103(Constant.USER_ID,Constant.city_id), "userv103_v2/getCartListAndLose");

                break;
            case "order/calcOrder":
                break;
            case "order_v2/placeOrder":
                // The returned order id is the only data passed to the order confirmation screen.
                ShoppingCartCommitBean shoppingCartCommitBean = JSON.parseObject(JSON.toJSONString(o), ShoppingCartCommitBean.class);
                Intent intent = new Intent(getContext(), OrderCommitActivity.class);
                intent.putExtra("id", shoppingCartCommitBean.getOrder_id());
                startActivity(intent);
                break;

            case "order_v2/computeShopingCartAmount":
                PriceBean priceBean = JSON.parseObject(JSON.toJSONString(o), PriceBean.class);
                // Server-computed amounts for the current selection; they are overwritten with
                // zeros when checkLogin reports no login.
                tvTotalMoney.setText("合计：¥" + CommonUtil.getDoubleStr(priceBean.getTotal_amount()));
                tv_reduceMoney.setText("已减 ¥" + CommonUtil.getDoubleStr(priceBean.getDeduction_amount()));

                if (!CommonUtil.checkLogin()){
                    tvTotalMoney.setText("合计：¥0.00");
                    tv_reduceMoney.setText("已减 ¥0.00");
                }
                break;
            case "Userv103/updateCart":
                break;
            case "userv103_v2/updateCarts":

                // The updateCarts response carries the full cart, so it is stored directly without
                // a refetch. Unlike the list cases, this case has no null check.
                ShoppingCartBean shoppingCartBeann = JSON.parseObject(JSON.toJSONString(o), ShoppingCartBean.class);
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBeann,updateSkuId);

                setCartData();

                break;
            case "goods_v2/getGoodsDetail":
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(o), CommodityDetailBean.class);
                openSelectAttr();
                break;
            case "goods_v2/getGoodsAttr":
                commodityAttr = JSON.parseObject(JSON.toJSONString(o), CommodityAttr.class);
                openSelectAttr();
                break;

            // Step prices are passed on only if the attribute dialog has been created.
            case "goods_v2/getStepPrice":

                StepPriceBean stepPriceBean = JSON.parseObject(JSON.toJSONString(o), StepPriceBean.class);
                if (selectCommodityAttrDialogFragment != null) {
                    selectCommodityAttrDialogFragment.setStepPriceBeans(stepPriceBean);
                }

                break;
            case "userv103_v2/updateGoodSku":

                // Swapping a sku returns the whole cart, which replaces the stored one.
                if (o != null && !TextUtils.isEmpty(o.toString())) {
                    ShoppingCartBean  shoppingCartBean = JSON.parseObject(JSON.toJSONString(o), ShoppingCartBean.class);
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, "");
                    setCartData();
                }

                break;

        }
    }

    /**
     * Runs twice per change-sku request, once for each response, and does nothing until both beans
     * are set. The tag check keeps a dialog that is already showing from being opened again.
     */
    public void openSelectAttr() {
        if (commodityDetailBean != null && commodityAttr != null) {
            if (!CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", getActivity())) {

                // Every value starts unselected and selectable. A value is then selected, and its
                // group flagged, when its id equals an attr_val_id of the choice whose sku_id is
                // needChangeSkuId. For example, a sku made of values red and L preselects exactly
                // those two values.
                for (CommodityAttr.VarAttr varAttr : commodityAttr.getVarAttr()) {
                    for ( CommodityAttr.VarAttr.VarietiesAttr varietiesAttr : varAttr.getVarietiesAttr()) {

                        varietiesAttr.setSelect(false);
                        varietiesAttr.setCanSelect(true);

                        for(CommodityAttr.VarAttrChoose varAttrChoose : commodityAttr.getVarAttrChoose()){
                            //计算默认选中
                            if(varAttrChoose.getSku_id().equals(needChangeSkuId)){
                                for (CommodityAttr.VarAttrChoose.SkuAttrResp skuAttrResp : varAttrChoose.getSkuAttrResps()) {
                                    if(varietiesAttr.getId().equals(skuAttrResp.getAttr_val_id())){
                                        varietiesAttr.setSelect(true);
                                        varAttr.setHasSelect(true);
                                    }
                                }
                            }
                        }
                    }
                }

            selectCommodityAttrDialogFragment = SelectCommodityAttrDialogFragment.newInstance(commodityDetailBean, commodityAttr, true, new SelectCommodityAttrDialogFragment.CommodityListener() {
                @Override
                public void selectAttr(String skuIds) {
                    // Each attribute change asks for step prices, and the "goods_v2/getStepPrice"
                    // case forwards the answer to this dialog.
                    sendDataNew(apiWrapper.getStepPrice(skuIds),"goods_v2/getStepPrice",false);
                }

                @Override
                public void addCart(String skuId, String count) {
                    // Replaces the old sku with the chosen sku and count in a single request;
                    // buyNow does nothing in the cart.
                    sendDataNew(apiWrapper.updateGoodSku(Constant.USER_ID,Constant.city_id, needChangeSkuId,skuId,count), "userv103_v2/updateGoodSku",false);
                }

                @Override
                public void buyNow(String skuIds, String count) {

                }

            });
            CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, "SelectCommodityAttrDialogFragment", getActivity());
            }
        }
    }


    /**
     * If both lists are empty, only the default view is shown. Otherwise each section is shown
     * only when its own list has items. Every call ends with calculateSelect, so totals follow
     * each data change.
     */
    public void setCartData(){
        shoppingCartAdapter.notifyDataSetChanged();
        invalidCartAdapter.notifyDataSetChanged();
        if (CartInstanceNew.getCartInstanceNew().getNormalCartList().size() == 0 && CartInstanceNew.getCartInstanceNew().getInvalidCartList().size() == 0) {
            llDefault.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            llDefault.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);

            if (CartInstanceNew.getCartInstanceNew().getInvalidCartList().size() == 0) {
                rel_cartInvalid.setVisibility(View.GONE);
            }else{
                rel_cartInvalid.setVisibility(View.VISIBLE);
            }


            if (CartInstanceNew.getCartInstanceNew().getNormalCartList().size() == 0) {
                rel_cartNormal.setVisibility(View.GONE);
            }else{
                rel_cartNormal.setVisibility(View.VISIBLE);
            }
        }

        calculateSelect();
    }

    /**
     * Guests edit only the local database, and a count of "0" deletes all the given skus at once.
     * Any other count inserts each sku with that count, and each success reloads, so n skus cause
     * n reloads. Logged-in users send one updateCarts request with all the skus and the count.
     */
    public void updateCart( String[] skuids, String count) {
        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
            // 未登录时只修改本地购物车
            if (count.equals("0")) {
                VisitUtils.getVisitUtils().deleteVisit(skuids, count, new VisitUtils.AddCarListener() {
                    @Override
                    public void success() {
                        getVisitDate();
                    }

                    @Override
                    public void fail() {

                    }
                });
            } else {
                for (int i = 0; i < skuids.length; i++) {
                    String skuid = skuids[i];
                    VisitUtils.getVisitUtils().insertVisitDB(count, skuid, new VisitUtils.AddCarListener() {
                        @Override
                        public void success() {
                            getVisitDate();
                        }

                        @Override
                        public void fail() {

                        }
                    });
                }

            }
        } else {
            sendDataNew(apiWrapper.updateCarts(Constant.USER_ID,skuids,count), "userv103_v2/updateCarts",false);
        }
    }

    @Override
    protected void error(String message) {
        super.error(message);
        switch (message) {
            case "Userv103/updateCart":
                break;

        }
    }

    /**
     * With selected counts "2" and "3" for skus a and b, num becomes 5 and arrSkuIds becomes
     * ["a","b"]. Each count must parse as a decimal integer, or Integer.valueOf throws.
     */
    public void calculateSelect() {
        checkSelected();
        num = 0;
        skuId.clear();

        for (CartBeanNew cartBeanNew : CartInstanceNew.getCartInstanceNew().getNormalCartList()) {
            if (cartBeanNew.isSelected()) {
                skuId.add(cartBeanNew.getSku_id());
                num = num + Integer.valueOf(cartBeanNew.getCount());
            }
        }

        // The cart_settle string receives the selected quantity as its format argument.
        btnSettle.setText(String.format(MainApplication.getAppResources().getString(R.string.cart_settle), String.valueOf(num)));

        arrSkuIds.clear();
        for (String sku : skuId) {
            arrSkuIds.add(sku);
        }

        // Logged-in totals come from the server. For guests, amounts from the guest bean are shown
        // only while select-all is checked; any partial selection shows zero.
        if (!StrUtil.isBlank(Constant.USER_ID) && !StrUtil.isBlank(Constant.USER_INFO)) {
            sendDataNew(apiWrapper.calculateShoppingCart(Constant.USER_ID, arrSkuIds.toString()), "order_v2/computeShopingCartAmount",false);
        } else {

            if (cbAll.isChecked()) {

                if (shoppingCartBean != null) {


                    tvTotalMoney.setText("合计：¥" + CommonUtil.getDoubleStr(shoppingCartBean.getTotal_amount()));
                    tv_reduceMoney.setText("已减 ¥" + CommonUtil.getDoubleStr(shoppingCartBean.getDeduction_amount()));

                    if (!CommonUtil.checkLogin()){
                        tvTotalMoney.setText("合计：¥0.00");
                        tv_reduceMoney.setText("已减 ¥0.00");
                    }
                }
            } else {
                tvTotalMoney.setText("合计：¥0.00");
                tv_reduceMoney.setText("已减 ¥0.00");
            }
        }
    }

    /**
     * The flip is relative to the last value checkSelected computed. With 3 items and 2 selected,
     * that value is false, so a tap selects all 3; with every item selected, a tap clears them
     * all.
     */
    public void selectAllClick() {
        isSelected = !isSelected;
        for (CartBeanNew cartBeanNew : CartInstanceNew.getCartInstanceNew().getNormalCartList()) {
            cartBeanNew.setSelected(isSelected);
        }

        shoppingCartAdapter.notifyDataSetChanged();
        calculateSelect();
    }

    /**
     * An empty normal list leaves isSelected true, so the select-all box shows checked. The box is
     * always overwritten here, regardless of the checked state its own click produced.
     */
    public void checkSelected() {
        isSelected = true;
        for (CartBeanNew cartBeanNew : CartInstanceNew.getCartInstanceNew().getNormalCartList()) {
            if (!cartBeanNew.isSelected()) {
                isSelected = false;
                break;
            }
        }
        cbAll.setChecked(isSelected);
    }
}
