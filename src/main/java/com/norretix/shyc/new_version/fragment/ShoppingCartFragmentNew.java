/*
 * Shows the shopping cart held in the CartInstanceSecond singleton and keeps it in step with the
 * local cart database read through ShopCarUtils. loadData posts every stored sku/amount pair to
 * "cart/query". update() stores the reply in the singleton, redraws through setCartData and purges
 * invalid skus from the database. Quantity edits, swipe deletes, batch deletes and invalid-item
 * deletes all go through updateCart, which writes to the database. calculateSelect recomputes the
 * shared selection state (num, skuId, arrSkuIds, selCartBean, isSelected) after every data or
 * selection change, and checkout reads that state.
 */
package com.norretix.shyc.new_version.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.norretix.shyc.base.CartInstanceSecond;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.beannew.ShoppingCartCommitBean;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.cart.OrderCommitActivityNew;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivityNew;
import com.norretix.shyc.new_version.adapter.ShoppingCartAdapterNew;
import com.norretix.shyc.new_version.db.ShopCarDB;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.new_version.dialog.DeleteCartDialogFragment;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
import com.norretix.shyc.new_version.model.CartBeanSecond;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityDetailBean;
import com.norretix.shyc.new_version.model.ShoppingCartBeanNew;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart screen, usable as a MainActivity tab or inside another activity; the back button is shown
 * only in the second case.
 */
public class ShoppingCartFragmentNew extends BaseFragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.btn_hang_out)
    TextView btnHangOut;
    @BindView(R.id.btn_settle)
    Button btnSettle;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.rel_cartNormal)
    RelativeLayout rel_cartNormal;
    @BindView(R.id.rel_cartInvalid)
    RelativeLayout rel_cartInvalid;
    @BindView(R.id.tv_deleteInvalid)
    TextView tv_deleteInvalid;
    @BindView(R.id.tv_reduceMoney)
    TextView tv_reduceMoney;
    private BaseActivity activity;

    /**
     * Built on the singleton's normal-cart list itself, so code that mutates that list's beans
     * only needs notifyDataSetChanged to redraw.
     */
    private ShoppingCartAdapterNew shoppingCartAdapterNew;
    /**
     * Latest parsed "cart/query" response; its invalid sku list drives the cleanup in update().
     */
    private ShoppingCartBeanNew shoppingCartBeanNew;
    /**
     * Created lazily on the first error code 301 and then reused for every later hint.
     */
    private CartHintPopView cartHintPopView;
    /**
     * openSelectAttr needs both this and commodityDetailBean, which arrive in separate responses.
     */
    private CommodityAttr commodityAttr;
    private CommodityDetailBean commodityDetailBean;
    /**
     * Kept so that a later "goods_v2/getStepPrice" response can be handed to the open dialog.
     */
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;

    @Override
    public void initPresenter() {

    }

    /**
     * Sum of the amounts of the selected normal items, not the number of lines; checkout refuses
     * to start while it is 0.
     */
    private int num;
    /**
     * Scratch id list shared by calculateSelect, deleteSelectedSku and deleteInvalid; each one
     * clears it before refilling, and delete callbacks read it when the dialog is confirmed.
     */
    private ArrayList<String> skuId = new ArrayList<>();
    /**
     * Mirrors the select-all state; checkSelected derives it from the list and selectAllClick
     * flips it.
     */
    private boolean isSelected = false;
    /**
     * JSON copy of skuId, rebuilt at the end of every calculateSelect.
     */
    private JSONArray arrSkuIds = new JSONArray();

    /**
     * Show/hide fragment transactions do not call onResume, so the cart is reloaded here when the
     * tab becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    /**
     * Runs at the end of initView and after every cart query, so login changes made elsewhere are
     * picked up on the next load.
     */
    public void setText() {
        if (ShareUtil.getPreferBool("login_new")) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects any change made to the local database
        // while another screen was in front.
        loadData();
    }

    public void getCartList() {
        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) return;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cart_new;
    }

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void initView() {
        // Assumes the host is a BaseActivity; any other host throws ClassCastException here.
        activity = (BaseActivity) getActivity();
        if (getActivity() instanceof MainActivity) {
            imgBack.setVisibility(View.GONE);
        } else {
            imgBack.setVisibility(View.VISIBLE);
        }

        // With no connection, every content area is hidden behind the error view, and tapping
        // ll_net_error retries the load.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            llDefault.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.GONE);
            llNetError.setVisibility(View.VISIBLE);
        }
        tvCenter.setText("购物车");
        tv_right.setText("删除");
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // One full-height delete button on the right of each row; its width comes from the
                // x200 dimension.
                int width = getResources().getDimensionPixelOffset(R.dimen.x200);
                SwipeMenuItem rightItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.red_e32525)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(rightItem);// 在Item右侧添加一个菜单。
            }
        };
        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int fromPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // The adapter position indexes the singleton's normal list directly, the same list
                // the adapter was built on.
                final CartBeanSecond bean = CartInstanceSecond.getCartInstanceSecond().getNormalCartList().get(fromPosition);
                // Skips opening a second confirmation dialog while one with this tag is already
                // showing.
                if(!CommonUtil.checkFragmentExist("DeleteCartDialogFragment", getActivity())) {
                    DeleteCartDialogFragment df= DeleteCartDialogFragment.newInstance("是否要删除已选中商品", new DeleteCartDialogFragment.OnClickListener() {
                        @Override
                        public void click() {
                            String str[] = {bean.getId() + ""};
                            // An amount of "0" makes updateCart delete the entry and reload the
                            // cart once the delete succeeds.
                            updateCart(str, "0");
                        }
                    });
                    CommonUtil.initDialogFragment(df, "DeleteCartDialogFragment", getActivity());
                }
            }
        };
        // 侧滑删除可用。
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // 设置菜单创建器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turned off so that the recycler view scrolls smoothly inside the SwipeRefreshLayout.
        recyclerView.setNestedScrollingEnabled(false);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner is stopped as soon as loadData returns, not when the response
                // arrives.
                swipeLayout.setRefreshing(false);
            }
        });

        shoppingCartAdapterNew = new ShoppingCartAdapterNew(getActivity(), CartInstanceSecond.getCartInstanceSecond().getNormalCartList(), false);
        recyclerView.setAdapter(shoppingCartAdapterNew);

        SwipeMenuCreator mSwipeMenuCreator2 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelOffset(R.dimen.x200);
                SwipeMenuItem rightItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.red_72E36)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(rightItem);// 在Item右侧添加一个菜单。
            }
        };
        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener2 = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
            }
        };

        shoppingCartAdapterNew.setNumChangeListener(new ShoppingCartAdapterNew.CartNumChangeListener() {
            @Override
            public void plus(int position, int id, String addTo, boolean insertDb) {
                // Here the id parameter, not position, is the index into the normal list.
                final CartBeanSecond bean = CartInstanceSecond.getCartInstanceSecond().getNormalCartList().get(id);
                String str[] = {bean.getId() + ""};
                // For a non-zero amount updateCart only writes the database and does not reload,
                // so the bean is updated in memory and setCartData redraws the list and recomputes
                // the totals. Integer.valueOf throws if addTo is not numeric.
                updateCart(str, addTo);
                bean.setAmount(Integer.valueOf(addTo));
                setCartData();
            }

            @Override
            public void minus(int position, int id, String addTo) {
                final CartBeanSecond bean = CartInstanceSecond.getCartInstanceSecond().getNormalCartList().get(id);
                String str[] = {bean.getId() + ""};
                // If addTo is "0", updateCart deletes the entry and reloads the cart, so the
                // in-memory amount set next is soon replaced by the reloaded data.
                updateCart(str, addTo);
                bean.setAmount(Integer.valueOf(addTo));
                setCartData();
            }

            @Override
            public void onChildItemSelected(int positon, boolean isSelected) {
                // Only the flag changes here; calculateSelect then rebuilds the totals and the
                // select-all box.
                CartInstanceSecond.getCartInstanceSecond().getNormalCartList().get(positon).setSelected(isSelected);
                shoppingCartAdapterNew.notifyDataSetChanged();
                calculateSelect();
            }

            @Override
            public void itemClick(int positon) {
                CommodityDetailsActivityNew.jumpToCommodityDetailsActivityNew(getActivity(), positon);
            }

            @Override
            public void onDeleteItemClick(int positon) {
                String str[] = {CartInstanceSecond.getCartInstanceSecond().getNormalCartList().get(positon).getId() + ""};
                updateCart(str, "0");
            }
        });
        // Uses a single listener slot that onDestroy clears. Only error code 301 is handled: any
        // open hint is dismissed before the new message is shown on the recycler view, so at most
        // one hint is visible.
        BaseResponse.setListener(new BaseResponse.ErrCodeListener() {
            @Override
            public void errCode(String errCode, String msg) {
                if ("301".equals(errCode)) {
                    if (cartHintPopView == null) {
                        cartHintPopView = new CartHintPopView(getActivity());
                    }
                    cartHintPopView.disMiss();
                    cartHintPopView.showCartHint(R.id.recycler_view, msg);
                }
            }
        });
        setText();
    }

    /**
     * Builds {"input":{"cart":[...]},"appid":"","version":1,"sessionid":"","authtoken":""}, where
     * each database row adds one {"sku","amount"} entry whose amount is the row's count string.
     * For example, rows A×2 and B×1 give cart [{sku:A,amount:"2"},{sku:B,amount:"1"}]. An empty
     * database still sends an empty cart array. The reply is handled by update() under
     * "cart/query".
     */
    private void loadData(){
        List<ShopCarDB> list = ShopCarUtils.getShopCarUtils().queryShopCarList();
        List list1=new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            HashMap maps = new HashMap();
            String str = list.get(i).getCount();
            maps.put("sku", list.get(i).getSkuId());
            maps.put("amount", str);
            list1.add(maps);
        }
        HashMap maps1 = new HashMap();
        maps1.put("cart", list1);
        HashMap q = new HashMap();
        q.put("input", maps1);
        q.put("appid", "");
        q.put("version", 1);
        q.put("sessionid", "");
        q.put("authtoken", "");
        String json = ShareUtil.gson.toJson(q);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        sendData(apiWrapper.cart_query(body), "cart/query");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error-code listener so that responses arriving after destruction no longer
        // call into this fragment.
        BaseResponse.setListener(null);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_net_error, R.id.btn_settle, R.id.btn_hang_out, R.id.img_back, R.id.cb_all, R.id.tv_deleteInvalid,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_settle:
                // All three values are rebuilt by calculateSelect, so any one of them being empty
                // means nothing is selected.
                if (num == 0 || arrSkuIds.size() == 0 || selCartBean.size()==0) {
                    ToastUtil.showShort("当前未选中任何商品哦");
                    return;
                }
                if (ShareUtil.getPreferBool("login_new")) {
                        Intent intent2 = new Intent(getContext(), OrderCommitActivityNew.class);
                        // Passes the selected beans gathered by the last calculateSelect to the
                        // order screen.
                        intent2.putExtra("selCartBeanList", selCartBean);
                        startActivity(intent2);
                } else {
                    // Logged-out users log in first and come back to the cart tab (index "1").
                    Intent in = new Intent(getContext(), LoginActivityNew.class);
                    in.putExtra("main", "main");
                    in.putExtra("index", "1");
                    startActivity(in);
                }
                break;
            case R.id.ll_net_error:
                if (NetWorkUtils.isNetConnected(getContext())) {
                    // Shows the empty-cart view while the request is pending; setCartData later
                    // picks the real view from the response.
                    llDefault.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    llNetError.setVisibility(View.GONE);
                    loadData();
                } else {
                    ToastUtil.showShort("网络不可用,请检查你的网络");
                }
                break;
            case R.id.btn_hang_out:
                // Inside MainActivity this switches to the first tab; otherwise MainActivity is
                // reopened with CLEAR_TOP and index "0".
                if(getActivity() instanceof MainActivity){
                    MainActivity mainActivity=(MainActivity)getActivity();
                    mainActivity.setCurrentTabId(0);
                    mainActivity.setTabCurrentPosition(0);
                }else {
                    Intent in = new Intent(getContext(), MainActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.putExtra("index", "0");
                    startActivity(in);
                }
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.cb_all:
                selectAllClick();
                break;
            case R.id.tv_deleteInvalid:
                deleteInvalid();
                break;
            case R.id.tv_right:
                deleteSelectedSku();
                break;
            default:
                break;
        }
    }
    /**
     * Collects the ids of the selected normal items and asks for confirmation before deleting them
     * all in one updateCart call with amount "0".
     */
    public void deleteSelectedSku(){
        skuId.clear();
        for (CartBeanSecond cartBean : CartInstanceSecond.getCartInstanceSecond().getNormalCartList()) {
            if(cartBean.isSelected()){
                skuId.add(cartBean.getId() + "");
            }else{
                continue;
            }
        }
        // Stops with a toast when nothing is selected, so the dialog never opens for an empty
        // selection.
        if(CommonUtil.isEmpty(skuId)){
            ToastUtil.showShort("请选择需要删除的商品");
            return;
        }
        if(!CommonUtil.checkFragmentExist("DeleteCartDialogFragment", getActivity())) {
            DeleteCartDialogFragment df= DeleteCartDialogFragment.newInstance("是否要删除已选中商品", new DeleteCartDialogFragment.OnClickListener() {
                @Override
                public void click() {
                    String cartNo[] = new String[skuId.size()];
                    // skuId is read when the dialog is confirmed, not when it opened.
                    skuId.toArray(cartNo);
                    updateCart(cartNo, "0");
                }
            });
            CommonUtil.initDialogFragment(df, "DeleteCartDialogFragment", getActivity());
        }
    }
    /**
     * Unlike deleteSelectedSku, the invalid ids are gathered only after confirmation, from the
     * singleton's invalid list at that moment.
     */
    public void deleteInvalid() {
        if(!CommonUtil.checkFragmentExist("DeleteCartDialogFragment", getActivity())) {
            DeleteCartDialogFragment df= DeleteCartDialogFragment.newInstance("是否要删除失效商品", new DeleteCartDialogFragment.OnClickListener() {
                @Override
                public void click() {
                    skuId.clear();
                    for(CartBeanSecond cartBeanSecond : CartInstanceSecond.getCartInstanceSecond().getInvalidCartList()){
                        skuId.add(cartBeanSecond.getId()+"");
                    }
                    String cartNo[] = new String[skuId.size()];
                    skuId.toArray(cartNo);
                    updateCart(cartNo, "0");
                }
            });
            CommonUtil.initDialogFragment(df, "DeleteCartDialogFragment", getActivity());
        }
    }

    @Override
    protected void update(Object vals, String act) {
        switch (act) {
            case "cart/query":
                // Round-trips the untyped response through a JSON string so that fastjson can map
                // it onto the bean class.
                shoppingCartBeanNew = JSON.parseObject(JSON.toJSONString(vals), ShoppingCartBeanNew.class);
                CartInstanceSecond.getCartInstanceSecond().setShoppingCartBean(shoppingCartBeanNew, "");
                // Redraws and recomputes totals before the invalid cleanup below starts.
                setCartData();
                setText();
                ArrayList<String> invalid = shoppingCartBeanNew.getInvalid();
                // Each invalid sku is deleted from the local database separately, and each
                // successful delete triggers its own loadData. The reloads stop once a response
                // lists no invalid skus.
                if(invalid != null && invalid.size() > 0){
                    for(int i = 0; i < invalid.size(); i++){
                        String cartNo[] = {invalid.get(i) + ""};
                        ShopCarUtils.getShopCarUtils().deleteShopCar(cartNo,"0",new ShopCarUtils.AddCarListener() {
                            @Override
                            public void success() {
                                loadData();
                            }
                            @Override
                            public void fail() {}
                        });
                    }
                }
                break;
            case "order_v2/placeOrder":
                // Opens the order screen with the order id returned by the server.
                ShoppingCartCommitBean shoppingCartCommitBean = JSON.parseObject(JSON.toJSONString(vals), ShoppingCartCommitBean.class);
                Intent intent = new Intent(getContext(), OrderCommitActivity.class);
                intent.putExtra("id", shoppingCartCommitBean.getOrder_id());
                startActivity(intent);
                break;
            case "order_v2/computeShopingCartAmount":
                break;
            case "goods_v2/getGoodsDetail":
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(vals), CommodityDetailBean.class);
                // This and the attribute case both call openSelectAttr, which does nothing until
                // both responses have arrived, so the two responses may come back in either order.
                openSelectAttr();
                break;
            case "goods_v2/getGoodsAttr":
                commodityAttr = JSON.parseObject(JSON.toJSONString(vals), CommodityAttr.class);
                openSelectAttr();
                break;
            case "goods_v2/getStepPrice":
                StepPriceBean stepPriceBean = JSON.parseObject(JSON.toJSONString(vals), StepPriceBean.class);
                // Step prices are dropped if no attribute dialog has been created yet.
                if (selectCommodityAttrDialogFragment != null) {
                    selectCommodityAttrDialogFragment.setStepPriceBeans(stepPriceBean);
                }
                break;
            case "userv103_v2/updateGoodSku":
                break;
            case "userv103_v2/updateCarts":
                break;
            case "userv103_v2/cartSkuList":
                break;
            case "userv103_v2/getCartListAndLose":
                break;
            case "order/calcOrder":
                break;
            case "Userv103/updateCart":
                break;
            case "Userv103/deleteCart":
                break;
        }
    }

    /**
     * Sku whose attribute values openSelectAttr marks as preselected.
     */
    private String needChangeSkuId = "";

    /**
     * Resets every variety to unselected and selectable. For the VarAttrChoose entry whose sku_id
     * equals needChangeSkuId, it then selects each variety whose id matches one of that entry's
     * attr_val_id values and flags its group with hasSelect. For example, variety "12" is selected
     * if that sku lists attr_val_id "12". hasSelect is only ever set here, never cleared. The
     * dialog is built only when none with this tag is showing.
     */
    public void openSelectAttr() {
        if (commodityDetailBean == null || commodityAttr == null) return;

        if (!CommonUtil.checkFragmentExist("SelectCommodityAttrDialogFragment", getActivity())) {
            for (CommodityAttr.VarAttr varAttr : commodityAttr.getVarAttr()) {
                for (CommodityAttr.VarAttr.VarietiesAttr varietiesAttr : varAttr.getVarietiesAttr()) {
                    varietiesAttr.setSelect(false);
                    varietiesAttr.setCanSelect(true);
                    for (CommodityAttr.VarAttrChoose skuAttrChoose : commodityAttr.getVarAttrChoose()) {
                        if (skuAttrChoose.getSku_id().equals(needChangeSkuId)) {
                            for (CommodityAttr.VarAttrChoose.SkuAttrResp skuAttrResp : skuAttrChoose.getSkuAttrResps()) {
                                if (varietiesAttr.getId().equals(skuAttrResp.getAttr_val_id())) {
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
            public void addCart(String skuId, String num) {

            }

            @Override
            public void buyNow(String skuId, String num) {

            }

            @Override
            public void selectAttr(String skuId) {

            }
        });
        CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, "SelectCommodityAttrDialogFragment", getActivity());
        }
    }

    /**
     * Three layouts: both lists empty shows the default view; otherwise the list and bottom bar
     * are shown and each section header is hidden when its own list is empty. It always ends with
     * calculateSelect so the totals match the data.
     */
    public void setCartData() {
        shoppingCartAdapterNew.notifyDataSetChanged();
        if(CartInstanceSecond.getCartInstanceSecond().getNormalCartList().size() == 0 && CartInstanceSecond.getCartInstanceSecond().getInvalidCartList().size() == 0){
            llDefault.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }else{
            llDefault.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if(CartInstanceSecond.getCartInstanceSecond().getInvalidCartList().size() == 0){
                rel_cartInvalid.setVisibility(View.GONE);
            }else{
                rel_cartInvalid.setVisibility(View.VISIBLE);
            }
            if(CartInstanceSecond.getCartInstanceSecond().getNormalCartList().size() == 0){
                rel_cartNormal.setVisibility(View.GONE);
            }else{
                rel_cartNormal.setVisibility(View.VISIBLE);
            }
        }
        calculateSelect();
    }

    /**
     * Entries are bean ids. The amount "0" deletes them all in one call and reloads on success.
     * Any other amount writes each id with that amount through insertShopCarDB with no reload,
     * which is why the plus and minus callers update the bean themselves.
     */
    public void updateCart(String[] cartNo,String amount) {
        if(amount.equals("0")){
            ShopCarUtils.getShopCarUtils().deleteShopCar(cartNo,amount,new ShopCarUtils.AddCarListener() {
                @Override
                public void success() {
                    loadData();
                }
                @Override
                public void fail() {}
            });
        }else{
            for(int i = 0; i < cartNo.length; i++){
                String sku = cartNo[i];
                ShopCarUtils.getShopCarUtils().insertShopCarDB(amount,sku, new ShopCarUtils.AddCarListener() {
                    @Override
                    public void fail() {}
                    @Override
                    public void success() {}
                });
            }
        }

    }

    @Override
    protected void error(String act) {
        // The base class handles the error first; no request needs extra handling here.
        super.error(act);
        switch (act) {
            case "Userv103/updateCart":
                break;
        }
    }
    public void calculateSelect(){
        // Syncs the select-all box first, then rebuilds num, skuId and selCartBean from scratch on
        // every call.
        checkSelected();
        num = 0;
        skuId.clear();
        selCartBean.clear();
        double totalPrice = 0;
        for (CartBeanSecond cartBean :  CartInstanceSecond.getCartInstanceSecond().getNormalCartList()) {
            if (cartBean.isSelected()) {
                skuId.add("" + cartBean.getId());
                // For example, two selected lines with amounts 2 and 3 give num 5, and that count
                // is shown on the settle button.
                num += Integer.valueOf(cartBean.getAmount());
                selCartBean.add(cartBean);
                if(cartBean.getCount_unit() == null || TextUtils.isEmpty(cartBean.getCount_unit())){
                    // Unit prices are stored in fen and converted with fenToYuan. Without a count
                    // unit, the line total is amount × price: amount 3 at a converted price of 2.5
                    // gives 7.5. With a count unit it is also multiplied by unit_ratio, so a ratio
                    // of 10 gives 75.
                    totalPrice += cartBean.getAmount() * Double.valueOf(CommonUtil.fenToYuan(cartBean.getUnit_price()+""));
                }else{
                    totalPrice += cartBean.getAmount() * Double.valueOf(CommonUtil.fenToYuan(cartBean.getUnit_price()+"")) * cartBean.getUnit_ratio();
                }
            } else {
                continue;
            }
        }
        btnSettle.setText(String.format(MainApplication.getAppResources().getString(R.string.cart_settle), String.valueOf(num)));
        arrSkuIds.clear();
        for (String s : skuId) {
            arrSkuIds.add(s);
        }
        if (ShareUtil.getPreferBool("login_new")) {
            tvTotalMoney.setText("合计：¥"+CommonUtil.getDoubleStr(totalPrice));
        } else {
            // Logged-out users always see a zero total, whatever is selected.
            tvTotalMoney.setText("合计：¥0.00");
        }
    }
    /**
     * 全选或全不选
     */
    public void selectAllClick() {
        // The click has already toggled the checkbox, but the new state comes from isSelected as
        // last set by checkSelected. A fully selected list is therefore cleared, and any other
        // list is fully selected. calculateSelect then resets the box to match.
        isSelected = !isSelected;
        for (CartBeanSecond cartBean : CartInstanceSecond.getCartInstanceSecond().getNormalCartList()) {
            cartBean.setSelected(isSelected);
        }
        shoppingCartAdapterNew.notifyDataSetChanged();
        calculateSelect();
    }

    /**
     * True only when every normal item is selected. An empty list also counts as fully selected,
     * so the box shows checked when there are no items.
     */
    public void checkSelected() {
        isSelected=true;
        for(CartBeanSecond cartBean : CartInstanceSecond.getCartInstanceSecond().getNormalCartList()){
            if(!cartBean.isSelected()){
                isSelected=false;
                break;
            }
        }
        cbAll.setChecked(isSelected);
    }
    /**
     * Beans selected at the last calculateSelect; checkout passes this list to the order screen.
     */
    private ArrayList<CartBeanSecond> selCartBean = new ArrayList<CartBeanSecond>();


}
