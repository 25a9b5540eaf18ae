/*
 * Shows the user's shopping cart and keeps it in step with the server, which owns the cart
 * contents. Cart-list requests are sent on resume, on unhide, on pull-to-refresh and on the
 * network-error retry. update() routes each response by its tag: a list or quantity-update
 * response is parsed into a ShoppingCartBean and stored in the holder returned by
 * CartInstanceNew.getCartInstanceNew(), and then initAdapter redraws from that holder. Any change
 * in selection runs calculateSelect, which rebuilds the unit count, the selected SKU ids and each
 * group's promotion text, and then asks the server for the amount shown in the footer. The
 * CartNumChangeListenerNew callbacks work on a separate flat row list, procudtListBeanList, where
 * date headers, channel headers and product rows are told apart by which of their fields are null.
 */
package com.norretix.shyc.cart;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.cart_new.CartNewRecyAdapter;
import com.norretix.shyc.adapter.cartnew.GroupRecyclerAdapter;
import com.norretix.shyc.adapter.cartnew.MemberViewHolder;
import com.norretix.shyc.adapter.cartnew.TeamViewHolder;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.beannew.PriceBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.beannew.ShoppingCartCommitBean;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.cart_new.CartBeanNew;
import com.norretix.shyc.bean.order.CartCommitItemBean;
import com.norretix.shyc.bean.order.CartCommitRequestBody;
import com.norretix.shyc.cart.listener.CartNumChangeListenerNew;
import com.norretix.shyc.pop.CartHintPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.util.http.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Passed as the CartNumChangeListenerNew to CartNewRecyAdapter in initView, so that adapter's row
 * events reach the flat-list methods below.
 */
public class CartFragmentNew extends BaseFragment implements CartNumChangeListenerNew {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_hang_out)
    TextView btnHangOut;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    /**
     * Built by getTotalMoney from the checked flat-list rows and sent under the "order/calcOrder"
     * tag.
     */
    private RequestBody requestBody;
    /**
     * Shopping date of the most recent flat-list selection. checkChoose unchecks every row with a
     * different date, so checked rows always share this one date.
     */
    private String dateChoose;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_settle)
    Button btnSettle;
    private CartNewRecyAdapter adapter;
    private List<CartBeanNew> carts;
    private boolean addNum = false;

    private int positionDay = -1;
    /**
     * Flat cart rows. A row with a non-null date is a date header. A row with a non-null channel
     * index or title name is a channel header. A row with neither is a product that belongs to the
     * headers above it.
     */
    private List<CartBean.AllBean.ProcudtListBean> procudtListBeanList;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private BaseActivity activity;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.tv_reduceMoney)
    TextView tv_reduceMoney;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again, only when checkLoginMain passes,
        // and only when a city id is known.
        if (!hidden) {
            if (CommonUtil.checkLoginMain(getContext())) {
                if (!TextUtils.isEmpty(Constant.city_id)) {
                    sendData(apiWrapper.getCartDataV103(Constant.USER_ID, Constant.city_id), "userv103_v2/getCartListAndLose");
                }
            }
        }
    }

    /**
     * Total units selected. It is written by calculateSelect (and by getTotalMoney), and the
     * settle button refuses to proceed while it is 0.
     */
    private int num;
    private double price;
    private String numR;
    private int positionR;
    private int groupPositionR;
    private int childPositionR;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when both a user id and a city id are set. Otherwise the empty-state layout
        // replaces the list and the footer.
        if (StrUtil.isNotBlank(Constant.USER_ID) && !TextUtils.isEmpty(Constant.city_id)) {
            llDefault.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID, Constant.city_id), "userv103_v2/getCartListAndLose", true);
        } else {
            llDefault.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Public hook so other code can force the same reload that onResume performs.
     */
    public void getCartList() {
        sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID, Constant.city_id), "userv103_v2/getCartListAndLose", true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cart_fragment_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        activity = (BaseActivity) getActivity();
        // Inside MainActivity the cart is a tab, so it has no back arrow. Hosted by any other
        // activity, img_back finishes that activity.
        if (getActivity() instanceof MainActivity) {
            imgBack.setVisibility(View.GONE);
        } else {
            imgBack.setVisibility(View.VISIBLE);
        }
        // With no connection at start-up, only the network-error panel is shown. Tapping it runs
        // the retry branch of onViewClicked.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            llDefault.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.GONE);
            llNetError.setVisibility(View.VISIBLE);
        }
        tvCenter.setText("购物车");
        adapter = new CartNewRecyAdapter(getContext(), this);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (StrUtil.isNotBlank(Constant.USER_ID)) {
                    if (!TextUtils.isEmpty(Constant.city_id)) {
                        sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID, Constant.city_id), "userv103_v2/getCartListAndLose", false);
                    }
                }
                // The spinner is stopped right after the request is sent, without waiting for the
                // response.
                swipeLayout.setRefreshing(false);
            }
        });
        // Registers a static error-code listener on BaseResponse, and onDestroy clears it again.
        // For code "301" a single CartHintPopView is created lazily and reused. It is dismissed
        // before each show, so only one hint is visible at a time.
        BaseResponse.setListener(new BaseResponse.ErrCodeListener() {
            @Override
            public void errCode(String code, String mesage) {
                if ("301".equals(code)) {
                    if (cartHintPopView == null) {
                        cartHintPopView = new CartHintPopView(getActivity());
                    }
                    cartHintPopView.disMiss();
                    cartHintPopView.showCartHint(R.id.recycler_view, mesage);
                }
            }
        });

    }

    private CartHintPopView cartHintPopView;


    @OnClick({R.id.btn_settle, R.id.tv_center, R.id.btn_hang_out, R.id.cb_all, R.id.img_back, R.id.ll_net_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //继续逛逛
            case R.id.btn_hang_out:
                // Inside MainActivity this switches to tab 0. Otherwise it starts MainActivity
                // with CLEAR_TOP and extra "index" = "0".
                if (getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.setCurrentTabId(0);
                    mainActivity.setTabCurrentPosition(0);
                } else {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                }
                break;
            //结算
            case R.id.btn_settle:
                // num and arrSkuIds are both refreshed by calculateSelect. Settling needs at least
                // one selected SKU with a non-zero total count.
                if (num == 0 || arrSkuIds.size() == 0) {
                    ToastUtil.showShort("当前未选中任何商品哦");
                    return;
                }
                // The selected ids go out as the JSON-array text of arrSkuIds, for example
                // ["12","15"]. The reply is handled under "order_v2/placeOrder".
                sendData(apiWrapper.getCartCommitInfo(Constant.USER_ID, Constant.city_id, arrSkuIds.toString()), "order_v2/placeOrder");
                break;
            case R.id.tv_center:
                break;
            case R.id.ll_net_error:
                // Retries only when a connection exists. The panel is hidden whether the cart or
                // the logged-out view is shown next.
                if (NetWorkUtils.isNetConnected(getContext())) {
                    if (StrUtil.isNotBlank(Constant.USER_ID) && !TextUtils.isEmpty(Constant.city_id)) {
                        llDefault.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        sendDataNew(apiWrapper.getCartDataV103(Constant.USER_ID, Constant.city_id), "userv103_v2/getCartListAndLose", true);
                    } else {
                        llDefault.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);
                    }
                    llNetError.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShort("网络不可用,请检查你的网络");
                }
                break;
            case R.id.cb_all:
                selectAllClick();
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
        }

    }

    @Override
    protected void update(Object responseData, String tag) {
        // Each request tag sent in this class has a case here. "order/calcOrder" is accepted but
        // changes nothing.
        switch (tag) {
            case "userv103_v2/getCartListAndLose":
                if (responseData != null) {
                    // A null or empty-text response leaves the held cart and the list untouched.
                    if (!TextUtils.isEmpty(responseData.toString())) {
                        // The response object is converted by a serialise-then-parse round trip,
                        // because it arrives untyped.
                        ShoppingCartBean mShoppingCartBean = JSON.parseObject(JSON.toJSONString(responseData), ShoppingCartBean.class);
                        CartInstanceNew.getCartInstanceNew().setShoppingCartBean(mShoppingCartBean, "");
                        initAdapter();
                    }
                }
                break;
            case "order_v2/placeOrder":
                ShoppingCartCommitBean mShoppingCartCommitBean = JSON.parseObject(JSON.toJSONString(responseData), ShoppingCartCommitBean.class);
                // The new order id is passed to OrderCommitActivity under the extra "id".
                isOrderClean = true;
                Intent intent = new Intent(getContext(), OrderCommitActivity.class);
                intent.putExtra("id", mShoppingCartCommitBean.getOrder_id());
                startActivity(intent);
                break;
            case "Userv103/deleteCart":
                // A delete reply carries no cart, so the full list is fetched again.
                sendData(apiWrapper.getCartDataV103(Constant.USER_ID, Constant.city_id), "userv103_v2/getCartListAndLose");
                break;
            case "Userv103/updateCart":
                // The update reply holds the whole cart. It replaces the held data, and
                // updateSkuId tells the holder which SKU addToCart last changed.
                ShoppingCartBean mShoppingCartBean = JSON.parseObject(JSON.toJSONString(responseData), ShoppingCartBean.class);
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(mShoppingCartBean, updateSkuId);
                initAdapter();
                break;
            case "order/calcOrder":
                break;
            case "order_v2/computeShopingCartAmount":
                PriceBean mPriceBean = JSON.parseObject(JSON.toJSONString(responseData), PriceBean.class);
                // Both amounts come from the server and are formatted with getDoubleStr. They are
                // not summed on the device.
                tvTotalMoney.setText("合计：¥" + CommonUtil.getDoubleStr(mPriceBean.getTotal_amount()));
                tv_reduceMoney.setText("已减 ¥" + CommonUtil.getDoubleStr(mPriceBean.getDeduction_amount()));
                break;
        }
    }

    @Override
    protected void error(String tag) {
        super.error(tag);
        // A failed quantity update redraws the cart from the held data, dropping the count the
        // user had typed.
        if ("Userv103/updateCart".equals(tag)) {
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 选中日期分组时
     */
    @Override
    public void onClassSelected(int position, boolean isSelect) {
        // The header's own state is set first. checkChoose then clears rows of other dates, and
        // this header's date matches its own date, so the header keeps its state.
        procudtListBeanList.get(position).setChecked(isSelect);
        checkChoose(procudtListBeanList.get(position).getDate());
        // Copies the state down to every row until the next date header, including channel
        // headers. For example, rows [D1, C, P, P, D2] with D1 at 0 set rows 1 to 3.
        for (int i = position + 1; i < procudtListBeanList.size(); i++) {
            if (procudtListBeanList.get(i).getDate() == null) {
                procudtListBeanList.get(i).setChecked(isSelect);
            } else {
                break;
            }
        }
        adapter.setMsgs(procudtListBeanList);
        getTotalMoney(null, true);
    }

    /**
     * 选中渠道分组时
     */
    @Override
    public void onParentItemSelected(int position, boolean isSelect) {
        procudtListBeanList.get(position).setChecked(isSelect);
        // checkChoose runs on the channel header's shopping date, so selecting a channel on
        // another date clears the earlier date's rows.
        checkChoose(procudtListBeanList.get(position).getShopping_date());
        for (int i = position + 1; i < procudtListBeanList.size(); i++) {
            // Propagation stops at the next header of either kind, so only this channel's products
            // change.
            if (procudtListBeanList.get(i).getDate() == null && procudtListBeanList.get(i).getChanel_index() == null) {
                procudtListBeanList.get(i).setChecked(isSelect);
            } else {
                break;
            }
        }
        // Mode 1 recomputes the enclosing date header after the channel's products change.
        judgeStatus(position, 1);
        adapter.setMsgs(procudtListBeanList);
        getTotalMoney(null, true);
    }

    /**
     * 选中单个商品时
     */
    @Override
    public void onChildItemSelected(int position, boolean b) {
        // checkChoose runs before the row is set, so clearing rows of other dates never undoes
        // this row's new state.
        checkChoose(procudtListBeanList.get(position).getShopping_date());
        procudtListBeanList.get(position).setChecked(b);
        // Mode 0 rolls the product's state up to its channel header and date header.
        judgeStatus(position, 0);
        adapter.setMsgs(procudtListBeanList);
        getTotalMoney(null, true);
    }

    @Override
    public void plus(int position, String num, boolean addNum) {
        // Sends the new quantity, together with product, provider and shopping date. The response
        // replaces the held cart under "Userv103/updateCart".
        sendDataNew(apiWrapper.getCartRefreshV103(Constant.USER_ID, procudtListBeanList.get(position).getProduct_id(), procudtListBeanList.get(position).getProvider_id(), String.valueOf(num), procudtListBeanList.get(position).getShopping_date()), "Userv103/updateCart", addNum);
    }

    @Override
    public void minus(int position, String num) {
        // A count of "0" means removal. Any other value is sent as the new quantity.
        if (!"0".equals(num)) {
            sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, procudtListBeanList.get(position).getProduct_id(), procudtListBeanList.get(position).getProvider_id(), String.valueOf(num), procudtListBeanList.get(position).getShopping_date()), "Userv103/updateCart");
        } else {
            CartBean.AllBean.ProcudtListBean temp = procudtListBeanList.get(position);
            // The row is removed locally before the request. The deleteCart reply then reloads the
            // list from the server. The request sends the row's stored count, not the "0".
            procudtListBeanList.remove(position);
            sendData(apiWrapper.removeCartDataV103(Constant.USER_ID, temp.getProduct_id(), temp.getProvider_id(), temp.getCount(), temp.getShopping_date()), "Userv103/deleteCart");
        }
    }

    @Override
    public void onDeleteItemClick(int position) {
        // Removes the row locally, then asks the server to delete it. The deleteCart handler in
        // update() reloads the list.
        CartBean.AllBean.ProcudtListBean temp = procudtListBeanList.get(position);
        procudtListBeanList.remove(position);
        sendData(apiWrapper.removeCartDataV103(Constant.USER_ID, temp.getProduct_id(), temp.getProvider_id(), temp.getCount(), temp.getShopping_date()), "Userv103/deleteCart");
    }

    private boolean isOrderClean = false;
    /**
     * getTotalMoney resets this to true and clears it when any checked row has count "0".
     */
    private boolean hasZeroProduct = true;


    /**
     * shopping_date must be non-null, because equals is called on it.
     */
    private void checkChoose(String shopping_date) {
        // Shows the toast only when an earlier date existed and differs. The first selection is
        // silent.
        if (dateChoose != null && !shopping_date.equals(dateChoose)) {
            ToastUtil.showShort("您已重新选中结算日期");
        }
        dateChoose = shopping_date;
        for (CartBean.AllBean.ProcudtListBean temp : procudtListBeanList) {
            //初始化日期是否符合的状态
            if (!dateChoose.equals(temp.getShopping_date())) {
                temp.setChecked(false);
            }
        }
    }

    /**
     * With an empty or null row list, this returns at once and leaves num and the settle button
     * text unchanged.
     */
    private void getTotalMoney(String totalMoney, boolean needRefresh) {
        hasZeroProduct = true;
        if (CommonUtil.isEmpty(procudtListBeanList)) {
            return;
        }
        List<CartCommitItemBean> currentPurchaseList = new ArrayList<>();
        num = 0;
        for (CartBean.AllBean.ProcudtListBean temp : procudtListBeanList) {
            // Only checked rows with both count and price set are counted, which leaves headers
            // out when those fields are null. For example, counts "2" and "3" give num = 5.
            if (temp.isChecked() && temp.getCount() != null && temp.getPrice() != null) {
                CartCommitItemBean tempCommitProduct = new CartCommitItemBean();
                tempCommitProduct.setProvider_id(temp.getProvider_id());
                tempCommitProduct.setProduct_id(temp.getProduct_id());
                tempCommitProduct.setCount(temp.getCount());
                currentPurchaseList.add(tempCommitProduct);
                // parseInt throws when a checked row's count is not an integer string.
                num += Integer.parseInt(temp.getCount());
                if ("0".equals(temp.getCount())) {
                    hasZeroProduct = false;
                }
            }
        }
        btnSettle.setText(String.format(MainApplication.getAppResources().getString(R.string.cart_settle), String.valueOf(num)));
        CartCommitRequestBody tempBody = new CartCommitRequestBody();
        tempBody.setOrder_detail(currentPurchaseList);
        tempBody.setOrder_date(dateChoose);
        tempBody.setShipping_address_id("0");
        tempBody.setStatus("0");
        // The value is passed through as given. The callers in this class pass null.
        tempBody.setTotal_amount(totalMoney);
        tempBody.setSys_version("2.0");
        tempBody.setTotal_count(String.valueOf(num));
        String toJson = ShareUtil.gson.toJson(tempBody);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        // The estimate request goes out only when asked for and once a date has been chosen.
        if (needRefresh && StrUtil.isNotBlank(dateChoose)) {
            sendDataNew(apiWrapper.beforeCartCommit(requestBody), "order/calcOrder", false);
        }
    }

    /**
     * Recomputes header check states for the date of the changed row. Each channel header becomes
     * checked only when all its products are checked. The date header becomes checked only when
     * all its channel headers are checked.
     */
    private void judgeStatus(int position, int from) {
        String choose;
        if (from == 1) {
            choose = procudtListBeanList.get(position).getShopping_date();
            String title_name = procudtListBeanList.get(position).getTitle_name();
        } else {
            choose = procudtListBeanList.get(position).getShopping_date();
            String title_name = procudtListBeanList.get(position).getProvider_name();
        }

        int firstChoisePosition = 0;
        List<Integer> itemChoisePostion = new ArrayList<>();
        // Finds the last date header matching the date (0 if none) and every channel header on
        // that date. Channel headers are recognised here by a non-null title name.
        for (int i = 0; i < procudtListBeanList.size(); i++) {
            if (procudtListBeanList.get(i).getDate() != null) {
                if (choose.equals(procudtListBeanList.get(i).getDate()))
                    firstChoisePosition = i;
            }
            if (procudtListBeanList.get(i).getTitle_name() != null) {
                if (choose.equals(procudtListBeanList.get(i).getShopping_date()))
                    itemChoisePostion.add(i);
            }
        }
        for (Integer temp : itemChoisePostion) {
            boolean hasChose = true;
            // Scans the channel's products. The header is set either when the next header is
            // reached or on the last list row. For example, products at rows 4 (checked) and 5
            // (unchecked) leave the channel header at row 3 unchecked.
            for (int i = temp + 1; i < procudtListBeanList.size(); i++) {
                if (procudtListBeanList.get(i).getTitle_name() == null && procudtListBeanList.get(i).getDate() == null) {
                    if (!procudtListBeanList.get(i).isChecked()) {
                        hasChose = false;
                    }

                    if (i == procudtListBeanList.size() - 1) {
                        procudtListBeanList.get(temp).setChecked(hasChose);
                    }
                } else {
                    procudtListBeanList.get(temp).setChecked(hasChose);
                    break;
                }
            }
        }

        boolean hasChose = true;
        // For the date header, only unchecked rows with a title name count, so products affect it
        // only through their channel headers. The result is written at the next date header or at
        // the list end.
        for (int i = firstChoisePosition + 1; i < procudtListBeanList.size(); i++) {
            if (procudtListBeanList.get(i).getDate() == null) {
                if (!procudtListBeanList.get(i).isChecked()) {
                    if (procudtListBeanList.get(i).getTitle_name() != null) {
                        hasChose = false;
                    }
                }
                if (i == procudtListBeanList.size() - 1) {
                    procudtListBeanList.get(firstChoisePosition).setChecked(hasChose);
                }
            } else {
                procudtListBeanList.get(firstChoisePosition).setChecked(hasChose);
                break;
            }
        }
    }


    //以后台数据为主,修改adapter
    private List<CartBean.AllBean.ProcudtListBean> changeCheckedStatus(List<CartBean.AllBean.ProcudtListBean> procudtListBeanList) {
        if (CommonUtil.isEmpty(this.procudtListBeanList)) {
            return procudtListBeanList;
        }
        for (CartBean.AllBean.ProcudtListBean temp1 : procudtListBeanList) {
            for (CartBean.AllBean.ProcudtListBean temp2 : this.procudtListBeanList) {
                if (temp1.getDate() != null) {
                    if (temp2.getDate() != null && temp1.getDate().equals(temp2.getDate())) {
                        temp1.setChecked(temp2.isChecked());
                        break;
                    }
                } else if (temp1.getChanel_index() != null) {
                    if (temp2.getChanel_index() != null && temp1.getChanel_index().equals(temp2.getChanel_index()) && temp1.getShopping_date().equals(temp2.getShopping_date())) {
                        temp1.setChecked(temp2.isChecked());
                        break;
                    }
                } else {
                    if (temp2.getProduct_id() != null && temp1.getProduct_id().equals(temp2.getProduct_id()) && temp1.getSales_channel().equals(temp2.getSales_channel()) && temp1.getShopping_date().equals(temp2.getShopping_date())) {
                        temp1.setChecked(temp2.isChecked());
                        break;
                    }
                }
            }
        }
        return procudtListBeanList;
    }

    private TeamViewHolder teamViewHolder = null;
    private MemberViewHolder memberViewHolder = null;
    /**
     * Built once by initAdapter and reused afterwards. error() and calculateSelect redraw through
     * it only once it exists.
     */
    GroupRecyclerAdapter<ShoppingCartBean.salesGoodsList, TeamViewHolder, MemberViewHolder> recyclerAdapter;


    public void initAdapter() {
        // Syncs the select-all box, then recomputes the count, the ids and the promotion text, and
        // asks for the amount. On the first load recyclerAdapter is still null, so its redraw is
        // skipped.
        checkSelected();
        calculateSelect();
        // An empty SKU-group list shows the empty-state layout instead of the list and footer.
        if (CartInstanceNew.getCartInstanceNew().getSales_goods_list().size() != 0) {
            llDefault.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

        // Later loads hand the new group list to the existing adapter. Only the first load creates
        // an adapter and attaches it.
        if (recyclerAdapter != null) {
            recyclerAdapter.update(CartInstanceNew.getCartInstanceNew().getSales_goods_list());
            return;
        }

        final LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Groups are the salesGoodsList entries and children are their SKUs. Binding reads through
        // getGroup, so it always uses the list the adapter currently holds.
        recyclerAdapter = new GroupRecyclerAdapter<ShoppingCartBean.salesGoodsList, TeamViewHolder, MemberViewHolder>(
                CartInstanceNew.getCartInstanceNew().getSales_goods_list()) {
            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                teamViewHolder = new
                        TeamViewHolder(inflater.inflate(R.layout.item_team_title, parent, false));
                return teamViewHolder;
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                memberViewHolder = new MemberViewHolder(inflater.inflate
                        (R.layout.item_team_member, parent, false), getActivity(), new MemberViewHolder.CartNumChangeListener() {
                    @Override
                    public void plus(int groupPosition, int childPosition, String num, boolean addNum) {
                        addToCart(groupPosition, childPosition, num);
                    }

                    @Override
                    public void minus(int groupPosition, int childPosition, String num) {
                        addToCart(groupPosition, childPosition, num);
                    }

                    @Override
                    public void onDeleteItemClick(int groupPosition, int childPosition) {
                        addToCart(groupPosition, childPosition, "0");
                    }

                    @Override
                    public void onChildItemSelected(int groupPosition, int childPosition, boolean isSelect) {
                        // Selection is stored on the held SKU itself, so later recalculations and
                        // reloads read it from there.
                        CartInstanceNew.getCartInstanceNew().getSales_goods_list().get(groupPosition).getSku_list().get(childPosition).setSelected(isSelect);
                        notifyDataSetChanged();
                        // Totals are recomputed before checkSelected syncs the select-all box.
                        calculateSelect();
                        checkSelected();
                    }
                });
                return memberViewHolder;
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getSku_list().get(childPosition), groupPosition, childPosition);
            }

            @Override
            protected int getChildCount(ShoppingCartBean.salesGoodsList team) {
                return team.getSku_list().size();
            }


        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void addToCart(int groupPosition, int childPosition, String num) {
        // Looks up the SKU by group and child position in the held cart, so the positions must
        // match what the adapter is showing.
        CartBeanNew cartBeanNew = CartInstanceNew.getCartInstanceNew().getSales_goods_list().get(groupPosition).getSku_list().get(childPosition);
        if (CommonUtil.checkLogin(getActivity())) {
            if (cartBeanNew != null) {
                // Stored before sending so that update() can pass the changed SKU id along with
                // the reply.
                updateSkuId = cartBeanNew.getSku_id();
                sendDataNew(apiWrapper.getCartRefresh(Constant.USER_ID, cartBeanNew.getSku_id(), num), "Userv103/updateCart", false);
            }
        }
    }


    private String updateSkuId = "";

    /**
     * JSON array of the selected SKU ids. calculateSelect rebuilds it, and its text is sent both
     * for the amount request and for placeOrder.
     */
    private JSONArray arrSkuIds = new JSONArray();

    /**
     * Recounts the selected units and ids across all groups and writes promotion text to each
     * group whose sales id is not "-1". It redraws the list, updates the settle button and
     * requests the server amount.
     */
    public void calculateSelect() {
        num = 0;
        skuId.clear();
        for (ShoppingCartBean.salesGoodsList team : CartInstanceNew.getCartInstanceNew().getSales_goods_list()) {
            double sum = 0;
            for (CartBeanNew cartBeanNew : team.getSku_list()) {
                if (cartBeanNew.isSelected()) {
                    // charge_sku multiplies only when the charge unit differs from the measurement
                    // unit. For example, count 2 × unit price 3.5 gives 7.0, and with charge_sku
                    // 0.5 it gives 3.5.
                    double charge_sku = 1;
                    if (!cartBeanNew.getCharge_unit().equals(cartBeanNew.getMeasurement_unit())) {
                        charge_sku = cartBeanNew.getCharge_sku();
                    }
                    skuId.add(cartBeanNew.getSku_id().trim());
                    // Integer.valueOf throws when a selected SKU's count is not an integer string.
                    num += Integer.valueOf(cartBeanNew.getCount());
                    sum += Integer.valueOf(cartBeanNew.getCount()) * Double.valueOf(cartBeanNew.getUnit_price()) * charge_sku;
                }
            }

            if (!"-1".equals(team.getSales_id())) {
                // Default text, kept when nothing in the group is selected, names the last tier of
                // spec_list.
                String content = "满" + team.getSpec_list().get(team.getSpec_list().size() - 1).getFulfil_amount() + "元，可减" + team.getSpec_list().get(team.getSpec_list().size() - 1).getDeduction_amount() + "元";
                if (sum > 0) {
                    int positiono = -1;
                    // Picks the first tier whose threshold the sum reaches, so index 0 is treated
                    // as the highest tier. With tiers [100→20, 50→8] and sum 60, index 1 is
                    // chosen, and the text reports 8 deducted with 40 more needed for the 20 tier.
                    for (int i = 0; i < team.getSpec_list().size(); i++) {
                        if (sum < team.getSpec_list().get(i).getFulfil_amount()) {
                            continue;
                        } else {
                            positiono = i;
                            break;
                        }
                    }
                    // No tier reached: the shortfall to the last tier is shown, for example 50 −
                    // 30 = 20 with the tiers above. Reaching tier 0 reports the top deduction
                    // alone.
                    if (positiono == -1) {
                        content = "满" + team.getSpec_list().get(team.getSpec_list().size() - 1).getFulfil_amount() + "元，可减" + team.getSpec_list().get(team.getSpec_list().size() - 1).getDeduction_amount() + "元，还差" + CommonUtil.getDoubleStr(team.getSpec_list().get(team.getSpec_list().size() - 1).getFulfil_amount() - sum) + "元";
                    } else if (positiono == 0) {
                        content = "已满" + team.getSpec_list().get(positiono).getFulfil_amount() + "元，已减" + team.getSpec_list().get(positiono).getDeduction_amount() + "元";
                    } else {
                        content = "已减" + team.getSpec_list().get(positiono).getDeduction_amount() + "元，再买" + CommonUtil.getDoubleStr(team.getSpec_list().get(positiono - 1).getFulfil_amount() - sum) + "元减" + team.getSpec_list().get(positiono - 1).getDeduction_amount() + "元";
                    }
                }
                team.setContent(content);
            }
        }
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        btnSettle.setText(String.format(MainApplication.getAppResources().getString(R.string.cart_settle), String.valueOf(num)));
        // The ids are copied into the JSON array so its text can be sent as the request parameter.
        arrSkuIds.clear();
        for (String skuid : skuId) {
            arrSkuIds.add(skuid);
        }

        // The reply fills the total and deduction labels in update().
        sendDataNew(apiWrapper.calculateShoppingCart(Constant.USER_ID, arrSkuIds.toString()), "order_v2/computeShopingCartAmount", false);
    }

    /**
     * Flips isSelected, which checkSelected keeps equal to "every SKU is selected". Clicking with
     * all selected therefore clears all. The list is redrawn only once initAdapter has built
     * recyclerAdapter.
     */
    public void selectAllClick() {
        isSelected = !isSelected;
        for (ShoppingCartBean.salesGoodsList team : CartInstanceNew.getCartInstanceNew().getSales_goods_list()) {
            for (CartBeanNew cartBeanNew : team.getSku_list()) {
                cartBeanNew.setSelected(isSelected);
            }
        }
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        calculateSelect();
    }

    /**
     * Working list of trimmed ids, cleared and refilled by each calculateSelect.
     */
    private List<String> skuId = new ArrayList<>();

    /**
     * Select-all state. checkSelected sets it from the SKUs, and selectAllClick flips it.
     */
    private boolean isSelected = false;

    public void checkSelected() {
        // True only if every SKU is selected, so an empty cart leaves the box checked. The break
        // leaves only the inner loop, but once false the value stays false.
        isSelected = true;
        for (ShoppingCartBean.salesGoodsList team : CartInstanceNew.getCartInstanceNew().getSales_goods_list()) {
            for (CartBeanNew cartBeanNew : team.getSku_list()) {
                if (!cartBeanNew.isSelected()) {
                    isSelected = false;
                    break;
                }
            }
        }
        cbAll.setChecked(isSelected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listener, whose anonymous class holds this fragment, so BaseResponse
        // no longer calls into it.
        BaseResponse.setListener(null);
    }
}
