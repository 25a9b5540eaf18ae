/*
 * Shows a paged list of priced products for one delivery date and lets the user change cart
 * quantities from that list. initView reads the date saved under the "date_default" preference,
 * finds its index in the shared CartInstance date list, and requests the quote list. update
 * receives both the quote list and the cart-update responses, telling them apart by the action
 * string passed with each request. Each row's quantity is copied from the CartInstanceNew cart for
 * the chosen date, product and provider, so the rows and the cart badge follow the cart after
 * every load, cart change and resume. The previous/next arrows and the date dialog move
 * currentPosition and reload page 1, and addToCart asks for confirmation before changing the cart
 * for a date other than the saved default.
 */
package com.norretix.shyc.mainpage.mainpage_new;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norretix.shyc.adapter.mainpage.mainpage_new.PrivilegeRecyAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstance;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.DateItemClickListener;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.mainpage.DateBean;
import com.norretix.shyc.bean.mainpage.QuoteListBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.QuoteListBeanNew;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SearchResultListener, so the quantity buttons in the adapter's rows call back into
 * plus and minus below.
 */
public class PrivilegeProductActivity extends BaseActivity implements SearchResultListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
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
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recycler;
    @BindView(R.id.ll_no_product)
    LinearLayout llNoProduct;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_go_cart)
    TextView tvGoCart;
    @BindView(R.id.ll)
    LinearLayout ll;
    private PrivilegeRecyAdapter adapter;
    /**
     * Index of timeChoose within CartInstance's date list. The arrows move it by one and the date
     * dialog sets it directly. It stays 0 when the saved date is not found in the list.
     */
    private int currentPosition = 0;
    /**
     * Date string sent with every quote and cart request, and used as the key when reading row
     * quantities from the cart.
     */
    private String timeChoose;
    /**
     * Every request shown here resets this to 1 first, so update takes the branch that replaces
     * the rows rather than the one that appends.
     */
    private int pageNum = 1;
    /**
     * Page size, sent as a string: 20 rows per request.
     */
    private String pageSize = "20";

    /**
     * Both stay null unless the starting intent carries a "title" extra. In that case both are
     * read from the intent and passed with every quote request.
     */
    private String productId = null;
    private String providerId = null;

    /**
     * Last parsed quote response; only its page list is read.
     */
    private QuoteListBeanNew quoteListBeanNew;

    /**
     * Holds the rows shown in the adapter. It is created up front so onResume and update can read
     * it before any response arrives. Row positions reported by the adapter index its result list
     * in addToCart.
     */
    private QuoteListBean quoteListBean = new QuoteListBean();

    @Override
    protected void onResume() {
        super.onResume();
        // The badge caps at two digits: a sum of 150 is shown as "99+", while 99 is shown as "99".
        if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
            cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
        } else {
            cartNum.setText("99+");
        }
        // Re-reads every row's quantity from the cart singleton, so the rows reflect cart changes
        // made while this screen was not in front.
        if (CommonUtil.checkLogin()) {
            if (quoteListBean != null && CommonUtil.isNotEmpty(quoteListBean.getResult())) {
                for (QuoteListBean.ResultBean result : quoteListBean.getResult()) {
                    result.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(
                            3, timeChoose, result.getProduct_id(), result.getProvider_id()));
                }
                adapter.setMsgs(quoteListBean.getResult());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privilege_product;
    }

    @Override
    public void initView() {
        // The "title" extra decides the mode. With it, the list is filtered by the product and
        // provider ids from the intent. Without it, a fixed heading is shown and both ids stay
        // null.
        if (getIntent().hasExtra("title")) {
            tvCenter.setText(getIntent().getStringExtra("title"));
            productId = getIntent().getStringExtra("product_id");
            providerId = getIntent().getStringExtra("provider_id");
        } else {
            tvCenter.setText("本周特价");
        }
        timeChoose = ShareUtil.getPreferStr("date_default");

        // Finds the saved date's index and colours the arrows: red where a move is possible, grey
        // at an end. With five dates, index 0 greys the previous arrow, index 4 greys the next
        // arrow and index 2 leaves both red. If no date matches, currentPosition stays 0 and the
        // arrow colours are left as the layout sets them.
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
        tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
        // The first page is requested before the adapter is built. update calls adapter.setMsgs
        // when the response arrives, so the adapter must be set by then.
        sendData(apiWrapper.getProductQuoteList(productId, timeChoose, pageSize, String.valueOf(pageNum), providerId), "product_price/getPriceByDateAndProduct");


        adapter = new PrivilegeRecyAdapter(this, this);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 2, 20, -1));


        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh reloads page 1 for the current date, passing false as the third argument
        // where the date changes below pass true. The spinner is stopped right away rather than
        // when the response arrives.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                sendDataNew(apiWrapper.getProductQuoteList(productId, timeChoose, pageSize, String.valueOf(pageNum), providerId), "product_price/getPriceByDateAndProduct", false);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void update(Object data, String action) {
        // Dispatches on the action string that was given to sendData or sendDataNew when the
        // request was made.
        switch (action) {
            case "product_price/getPriceByDateAndProduct":
                // Turns the response into a JSON string and parses it again to get a typed bean.
                quoteListBeanNew = JSON.parseObject(JSON.toJSONString(data), QuoteListBeanNew.class);
                // Page 1 replaces the row list; any later page would be appended to it.
                if (pageNum == 1) {
                    quoteListBean.setResult(quoteListBeanNew.getPage_list());
                } else {
                    quoteListBean.getResult().addAll(quoteListBeanNew.getPage_list());
                }
                // On an empty result the placeholder is shown and the adapter's rows are
                // cleared.
                if (CommonUtil.isNotEmpty(quoteListBean.getResult())) {
                    llNoProduct.setVisibility(View.GONE);

                    if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                        cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                    } else {
                        cartNum.setText("99+");
                    }

                    // Each loaded row takes its quantity from the cart for the chosen date, so a
                    // product already in the cart shows its count.
                    for (QuoteListBean.ResultBean result : quoteListBean.getResult()) {
                        result.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(
                                3, timeChoose, result.getProduct_id(), result.getProvider_id()));
                    }
                    adapter.setMsgs(quoteListBean.getResult());
                } else {
                    llNoProduct.setVisibility(View.VISIBLE);
                    adapter.setMsgs(new ArrayList<QuoteListBean.ResultBean>());
                }
                break;
            case "Userv103/updateCart":
                // The response is the whole cart list. It replaces the CartInstanceNew contents
                // before the badge and the row counts are recomputed from it.
                List<CartBean> carts = JSON.parseArray(JSON.toJSONString(data), CartBean.class);
                CartInstanceNew.getCartInstanceNew().setCartsTest(carts);

                if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                    cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                } else {
                    cartNum.setText("99+");
                }

                // Cart updates are only requested from addToCart, which works on existing rows, so
                // a quote list has been loaded by the time this loop runs.
                for (QuoteListBean.ResultBean result : quoteListBean.getResult()) {

                    result.setNum(CartInstanceNew.getCartInstanceNew()
                            .getProductNum(3, timeChoose, result.getProduct_id(), result.getProvider_id()));
                }
                adapter.setMsgs(quoteListBean.getResult());
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_go_cart, R.id.tv_before, R.id.tv_next, R.id.ll_date, R.id.fl_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
            case R.id.tv_go_cart:
                // checkLogin(this) gates the cart screen; when it returns false, nothing is
                // started.
                if (CommonUtil.checkLogin(this)) {
                    startActivity(new Intent(this, CartActivity.class));
                }
                break;
            case R.id.tv_before:
                // At index 0 the click does nothing. After the move, reaching index 0 greys the
                // previous arrow. The next arrow is always set red, because a date now lies after
                // this one.
                if (currentPosition > 0) {
                    currentPosition--;
                    timeChoose = CartInstance.getInstance().getDates().get(currentPosition).getDate();
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                    pageNum = 1;
                    sendDataNew(apiWrapper.getProductQuoteList(productId, timeChoose, pageSize, String.valueOf(pageNum), providerId), "product_price/getPriceByDateAndProduct",true);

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
                // Mirrors tv_before: at the last index nothing happens, and reaching it greys the
                // next arrow. With five dates, going from 3 to 4 turns next grey and leaves
                // previous red.
                if (currentPosition < (CartInstance.getInstance().getDates().size() - 1)) {
                    currentPosition++;
                    timeChoose = CartInstance.getInstance().getDates().get(currentPosition).getDate();
                    pageNum = 1;
                    sendDataNew(apiWrapper.getProductQuoteList(productId, timeChoose, pageSize, String.valueOf(pageNum), providerId), "product_price/getPriceByDateAndProduct",true);
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                    if (currentPosition < (CartInstance.getInstance().getDates().size() - 1)) {
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    } else {
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvNext.setTextColor(getResources().getColor(R.color.black_999999));
                    }
                }
                break;
            case R.id.ll_date:
                // The tag check keeps a second picker from opening while one is already shown.
                if (!CommonUtil.checkFragmentExist("DateChooseDialogFragmentNew", this)) {
                    CommonUtil.initDialogFragment(DateChooseDialogFragmentNew.newInstance(new DateItemClickListener() {
                        @Override
                        public void click(int position) {
                            // The picked position indexes the same shared date list the arrows
                            // use. The date label, the page 1 request and the arrow colours then
                            // follow as in initView.
                            DateBean date = CartInstance.getInstance().getDates().get(position);
                            currentPosition = position;
                            timeChoose = date.getDate();
                            tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                            pageNum = 1;

                            sendDataNew(apiWrapper.getProductQuoteList(productId, timeChoose, pageSize, String.valueOf(pageNum), providerId), "product_price/getPriceByDateAndProduct",true);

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
                    }), "DateChooseDialogFragmentNew", this);
                }
                break;
        }
    }

    @Override
    public void plus(int productPosition, String productNum) {
        // Both buttons hand their arguments unchanged to addToCart, so adding and removing differ
        // only in the productNum the adapter passes.
        addToCart(productPosition, productNum);
    }

    @Override
    public void minus(int productPosition, String productNum) {
        addToCart(productPosition, productNum);
    }

    @Override
    public void toStore(String providerId) {

    }

    /**
     * Sends the new quantity for one row, reading its product and provider ids from quoteListBean
     * at productPosition. When the shown date differs from the saved default, a confirm dialog
     * opens first. Confirming saves timeChoose as the new default and then sends; cancelling
     * leaves both the cart and the default untouched. The response returns through update under
     * "Userv103/updateCart".
     */
    private void addToCart(int productPosition, String productNum) {
        if (CommonUtil.checkLogin(this)) {
            if (!timeChoose.equals(ShareUtil.getPreferStr("date_default"))) {
                if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this)) {
                    CommonUtil.initDialogFragment(DateChangeConfirmDialogFragment.newInstance(timeChoose, new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            // The default is saved before sending, so later changes on this date
                            // match the check above and skip the dialog.
                            ShareUtil.setPreferStr("date_default", timeChoose);
                            sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, quoteListBean.getResult().get(productPosition).getProduct_id(),
                                    quoteListBean.getResult().get(productPosition).getProvider_id(), productNum, timeChoose), "Userv103/updateCart");
                        }

                        @Override
                        public void clickCancel() {
                        }
                    }), "DateChangeConfirmDialogFragment", this);
                }

            } else {
                sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, quoteListBean.getResult().get(productPosition).getProduct_id(),
                        quoteListBean.getResult().get(productPosition).getProvider_id(), productNum, timeChoose), "Userv103/updateCart");
            }
        }
    }
}
