/*
 * Shows a quick-order list of goods for one delivery date and lets the user change each good's
 * cart quantity from that list. initView takes the starting date from the saved "date_default"
 * preference, finds its index in CartInstance's date list, and requests goods for that date. The
 * previous and next arrows and the date dialog move that index and request again. Responses come
 * back through update, keyed by request tag: a goods list is stored in fastOrderBean, each item's
 * num is filled from the CartInstanceNew cart, and the adapter is refreshed. Quantity changes go
 * through addToCart, whose cart response replaces the shared cart and redraws the badge and the
 * list.
 */
package com.norretix.shyc.mainpage.mainpage_new;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.mainpage_new.QuickOrderRecyAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstance;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.DateItemClickListener;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.mainpage.DateBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.FastOrderBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.mainpage.dialog_fragment.DateChangeConfirmDialogFragment;
import com.norretix.shyc.mainpage.dialog_fragment.DateChooseDialogFragmentNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class QuickOrderActivity extends BaseActivity implements SearchResultListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.cart_num)
    DragPointView cartNum;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * Currently shown date string, in the same form as the preference value and DateBean.getDate;
     * every goods and cart request is made for this date.
     */
    private String timeChoose;
    private QuickOrderRecyAdapter adapter;
    /**
     * Latest goods response; it stays null until the first goods response arrives, and setGoodsNum
     * and addToCart need it non-null.
     */
    private FastOrderBean fastOrderBean;
    /**
     * Index of timeChoose in CartInstance's date list; it drives the arrow colours, red where a
     * move is possible and grey at either end.
     */
    private int currentPosition = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is re-read each time the screen returns, since the shared cart may have
        // changed while it was paused; counts above 99 are shown as "99".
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
        // Row quantities are recomputed only when the user is logged in, a non-empty list is
        // loaded and the adapter exists, because setGoodsNum walks fastOrderBean's list.
        if (CommonUtil.checkLogin() && fastOrderBean != null && CommonUtil.isNotEmpty(fastOrderBean.getPage_list()) && adapter != null) {
            setGoodsNum();
            adapter.setMsgs(fastOrderBean.getPage_list());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_order;
    }

    @Override
    public void initView() {
        tvCenter.setText("快捷下单");
        timeChoose = ShareUtil.getPreferStr("date_default");
        // Searches the date list for the saved date. If no date matches, currentPosition stays 0
        // and the arrow colours stay as the layout sets them. Example with 3 dates where index 2
        // matches: before turns red and next grey.
        for (int i = 0; i < CartInstance.getInstance().getDates().size(); i++) {
            if (timeChoose.equals(CartInstance.getInstance().getDates().get(i).getDate())) {
                currentPosition = i;
                if (currentPosition > 0 && currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                    tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                } else if (currentPosition == 0) {
                    tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tvBefore.setTextColor(getResources().getColor(R.color.black_999999));
                } else if (currentPosition == CartInstance.getInstance().getDates().size() - 1) {
                    tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tvNext.setTextColor(getResources().getColor(R.color.black_999999));
                }
            }
        }
        tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " +
                CommonUtil.getWeek(timeChoose));
        // The adapter must exist before the request is sent, because update writes the response
        // into it.
        adapter = new QuickOrderRecyAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // The tag "userv103/getLatestGoods" routes the response to the matching case in update.
        sendDataNew(apiWrapper.getLatestGoods(Constant.USER_ID, timeChoose), "userv103/getLatestGoods", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 2, 20, -1));
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setRefreshing(false) runs right after the request is issued, so the spinner
                // hides without waiting for update.
                sendDataNew(apiWrapper.getLatestGoods(Constant.USER_ID, timeChoose), "userv103/getLatestGoods", false);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void error(String msg) {
        super.error(msg);
        switch (msg) {
            case "Userv103/updateCart":
                // After a failed cart update the rows' nums are left as they were, so resending
                // the list redraws the last synced quantities.
                adapter.setMsgs(fastOrderBean.getPage_list());
                break;
        }
    }

    @Override
    protected void update(Object data, String pos) {
        // Tags are compared exactly, including case: the goods tag begins with lowercase
        // "userv103" and the cart tag with "Userv103".
        switch (pos) {
            case "userv103/getLatestGoods":
                fastOrderBean = (FastOrderBean) data;
                // A null response shows the empty view, clears the adapter and breaks before
                // setGoodsNum. An empty list also shows the empty view but continues, so the
                // adapter receives the empty list.
                if (fastOrderBean == null || fastOrderBean.getPage_list().size() == 0) {
                    llDefault.setVisibility(View.VISIBLE);
                    if (fastOrderBean == null) {
                        adapter.setMsgs(null);
                        break;
                    }
                } else {
                    llDefault.setVisibility(View.GONE);
                }
                setGoodsNum();
                adapter.setMsgs(fastOrderBean.getPage_list());
                break;
            case "Userv103/updateCart":
                // Round-trips data through fastjson to obtain a typed List<CartBean>, whatever
                // concrete type the response object has.
                List<CartBean> listTemp1 = JSON.parseArray(JSON.toJSONString(data), CartBean.class);
                // The shared cart is replaced first because setGoodsNum and the badge count both
                // read from it.
                CartInstanceNew.getCartInstanceNew().setCartsTest(listTemp1);
                setGoodsNum();
                if (CartInstanceNew.getCartInstanceNew().getSum() == 0) {
                    cartNum.setVisibility(View.GONE);
                } else {
                    cartNum.setVisibility(View.VISIBLE);
                    cartNum.setVisibility(View.VISIBLE);
                    if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                        cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                    } else {
                        cartNum.setText("99");
                    }
                }
                adapter.setMsgs(fastOrderBean.getPage_list());
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.tv_before, R.id.tv_next, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                if (CommonUtil.checkLogin(this))
                    startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.ll_date:
                // Checking for an existing fragment with the same tag keeps repeated taps from
                // opening a second dialog.
                if (!CommonUtil.checkFragmentExist("DateChooseDialogFragmentNew", QuickOrderActivity.this))
                    CommonUtil.initDialogFragment(DateChooseDialogFragmentNew.newInstance(new DateItemClickListener() {
                        @Override
                        public void click(int position) {
                            // Picking a date only changes what is shown; the saved default date
                            // changes only in addToCart, after the user confirms.
                            DateBean dateBean = CartInstance.getInstance().getDates().get(position);
                            currentPosition = position;
                            timeChoose = dateBean.getDate();
                            tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " +
                                    CommonUtil.getWeek(timeChoose));
                            sendDataNew(apiWrapper.getLatestGoods(Constant.USER_ID, timeChoose), "userv103/getLatestGoods", true);
                            if (currentPosition > 0 && currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                                tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                                tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                            } else if (currentPosition == 0) {
                                tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                                tvBefore.setTextColor(getResources().getColor(R.color.black_999999));
                            } else if (currentPosition == CartInstance.getInstance().getDates().size() - 1) {
                                tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                                tvNext.setTextColor(getResources().getColor(R.color.black_999999));
                            }
                        }
                    }), "DateChooseDialogFragmentNew", QuickOrderActivity.this);
                break;
            case R.id.tv_before:
                // Moves one date back and reloads. Example with 3 dates at index 1: the index
                // becomes 0, before turns grey and next red. At index 0 the tap does nothing.
                if (currentPosition > 0) {
                    currentPosition--;
                    timeChoose = CartInstance.getInstance().getDates().get(currentPosition).getDate();
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " +
                            CommonUtil.getWeek(timeChoose));
                    sendDataNew(apiWrapper.getLatestGoods(Constant.USER_ID, timeChoose), "userv103/getLatestGoods", true);
                    if (currentPosition > 0) {
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                    } else {
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvBefore.setTextColor(getResources().getColor(R.color.black_999999));
                    }
                }
                break;
            case R.id.tv_next:
                // Mirrors the previous case at the other end: at the last index the tap does
                // nothing, and reaching the last index greys next.
                if (currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                    currentPosition++;
                    timeChoose = CartInstance.getInstance().getDates().get(currentPosition).getDate();
                    sendDataNew(apiWrapper.getLatestGoods(Constant.USER_ID, timeChoose), "userv103/getLatestGoods", true);
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " +
                            CommonUtil.getWeek(timeChoose));
                    if (currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    } else {
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvNext.setTextColor(getResources().getColor(R.color.black_999999));
                    }
                }
                break;
        }
    }

    @Override
    public void toStore(String id) {

    }

    /**
     * Sends quantity num for the row at position, and only for a logged-in user. If the shown date
     * differs from the saved default, a confirm dialog opens first. Confirming saves timeChoose as
     * the new default and then sends the same request; cancelling sends nothing.
     */
    private void addToCart(final int position, final String num) {
        if (CommonUtil.checkLogin(QuickOrderActivity.this)) {
            if (!timeChoose.equals(ShareUtil.getPreferStr("date_default"))) {
                if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", QuickOrderActivity.this))
                    CommonUtil.initDialogFragment(DateChangeConfirmDialogFragment.newInstance(timeChoose, new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            ShareUtil.setPreferStr("date_default", timeChoose);
                            sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, fastOrderBean.getPage_list().get(position).getId(),
                                    fastOrderBean.getPage_list().get(position).getProvider_id(), String.valueOf(num), timeChoose), "Userv103/updateCart");
                        }

                        @Override
                        public void clickCancel() {

                        }
                    }), "DateChangeConfirmDialogFragment", QuickOrderActivity.this);
            } else {
                sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, fastOrderBean.getPage_list().get(position).getId(),
                        fastOrderBean.getPage_list().get(position).getProvider_id(), String.valueOf(num), timeChoose), "Userv103/updateCart");
            }
        }
    }

    @Override
    public void plus(int position, String num) {
        addToCart(position, num);
    }

    @Override
    public void minus(int position, String num) {
        addToCart(position, num);
    }

    /**
     * Writes into each row the quantity the shared cart holds for that row's sales channel, the
     * shown date, its id and its provider. sales_channel must parse as an int, or Integer.parseInt
     * throws NumberFormatException.
     */
    public void setGoodsNum() {
        for (FastOrderBean.PageListBean pageListBean : fastOrderBean.getPage_list()) {
            int sales_channel = Integer.parseInt(pageListBean.getSales_channel());
            pageListBean.setNum(CartInstanceNew.getCartInstanceNew()
                    .getProductNum(sales_channel, timeChoose, pageListBean.getId(),
                            pageListBean.getProvider_id()));
        }
    }

}
