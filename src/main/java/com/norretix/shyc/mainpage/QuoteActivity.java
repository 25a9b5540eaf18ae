/*
 * Lists price quotes for one product on one date, page by page, and lets a logged-in user change
 * how many of each quote are in the cart. Product id, name and date come from the launching
 * intent. List and cart requests go out through sendData or sendDataNew and come back in update or
 * error, keyed by endpoint name. quoteListBean gathers the rows across pages. Each row's count is
 * re-read from the shared cart singleton after every list load, cart update and resume, so the
 * rows and the cart badge follow the cart's state.
 */
package com.norretix.shyc.mainpage;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.QuoteRecyAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.cart.CartAllBean;
import com.norretix.shyc.bean.cart.CartRefreshBean;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.mainpage.QuoteListBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.QuoteListBeanNew;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.cart.StoreActivity;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.mainpage.dialog_fragment.DateChangeConfirmDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class QuoteActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_cart_has_product_num)
    TextView tvCartHasProductNum;
    @BindView(R.id.rl_go_pay)
    RelativeLayout rlGoPay;
    @BindView(R.id.tv_buy_another_goods)
    TextView tvBuyAnotherGoods;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private String name;
    /**
     * Date string from the intent. It keys the cart counts and is compared with the stored default
     * date before any cart change.
     */
    private String date;
    private String id;
    private QuoteRecyAdapter adapter;
    private CartAllBean allBean;
    private CartRefreshBean refreshBean;
    /**
     * Created up front so onResume's check can run before the first response arrives. Its result
     * list grows as pages come in.
     */
    private QuoteListBean quoteListBean = new QuoteListBean();
    /**
     * Latest page response. Its page count decides whether load-more asks for another page.
     */
    private QuoteListBeanNew quoteListBeanNew;
    private String pageSize = "20";
    /**
     * One-based index of the most recently requested page. The list branch of update treats 1 as
     * replace and anything higher as append.
     */
    private int pageNum = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // The badge shows the cart total up to 99 and caps anything larger: 99 shows as 99, 100 as
        // 99+.
        if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
            tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
        } else {
            tvCartHasProductNum.setText("99+");
        }
        // The cart may have changed while another screen was open, so each row's count is re-read
        // from the cart before redrawing.
        if (CommonUtil.checkLogin() && quoteListBean != null && CommonUtil.isNotEmpty(quoteListBean.getResult())) {
            for (QuoteListBean.ResultBean resultBean :
                    quoteListBean.getResult()) {
                resultBean.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(3, date, resultBean.getProduct_id(), resultBean.getProvider_id()));
            }
            adapter.setMsgs(quoteListBean.getResult());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote;
    }

    @Override
    public void initView() {
        // Name, date and id are read only when a name extra is present. Otherwise they stay null
        // and are sent that way.
        if (getIntent().hasExtra("name")) {
            name = getIntent().getStringExtra("name");
            tvCenter.setText(name);
            date = getIntent().getStringExtra("date");
            id = getIntent().getStringExtra("id");
        }
        // The first page is requested here, and its rows arrive in update under this key.
        sendData(apiWrapper.getProductQuoteList(id, date, pageSize, String.valueOf(pageNum), null), "product_price/getPriceByDateAndProduct");
        adapter = new QuoteRecyAdapter(QuoteActivity.this, new SearchResultListener() {
            @Override
            public void plus(int position, String num) {
                // Increase and decrease both go through addToCart with the count the adapter
                // passes, and that count is sent as the quantity.
                addToCart(position, num);
            }

            @Override
            public void minus(int position, String num) {
                addToCart(position, num);
            }

            @Override
            public void toStore(String id) {
                Intent intent = new Intent(QuoteActivity.this, StoreActivity.class);
                intent.putExtra("provider_id", id);
                startActivity(intent);
            }
        });
        recycler.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        recycler.useDefaultLoadMore();
        recycler.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pages run from 1 to the last response's page count. With 3 pages, a load-more at
                // page 2 requests page 3, and one at page 3 just ends loading with nothing more.
                if (pageNum < quoteListBeanNew.getPages()) {
                    ++pageNum;
                    sendDataNew(apiWrapper.getProductQuoteList(id, date, pageSize, String.valueOf(pageNum), null), "product_price/getPriceByDateAndProduct", true);
                } else {
                    recycler.loadMoreFinish(false, false);
                }
            }
        });
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, so the next response replaces the rows instead of appending to
                // them.
                pageNum = 1;
                sendDataNew(apiWrapper.getProductQuoteList(id, date, pageSize, String.valueOf(pageNum), null), "product_price/getPriceByDateAndProduct", false);
                // The refresh spinner is hidden right away, without waiting for the response.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Acts only when logged in. position indexes quoteListBean's current result list, and num is
     * sent as the quantity for that product and provider on this date.
     */
    private void addToCart(final int position, final String num) {
        if (CommonUtil.checkLogin(QuoteActivity.this)) {
            // A quote for another day first asks to switch the cart's default date.
            if (!date.equals(ShareUtil.getPreferStr("date_default"))) {
                // The dialog tag is checked so that repeated taps do not stack a second
                // confirmation.
                if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment",QuoteActivity.this)) {
                    CommonUtil.initDialogFragment(DateChangeConfirmDialogFragment.newInstance(date, new DoubleClickListener() {
                        @Override
                        public void clickSure() {
                            // Confirming makes this quote's date the default before the cart
                            // update is sent. Cancelling changes nothing.
                            ShareUtil.setPreferStr("date_default", date);
                            sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, quoteListBean.getResult().get(position).getProduct_id(), quoteListBean.getResult().get(position).getProvider_id(), num, date), "Userv103/updateCart");
                        }

                        @Override
                        public void clickCancel() {

                        }
                    }), "DateChangeConfirmDialogFragment", QuoteActivity.this);
                }
            }else {
                sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, quoteListBean.getResult().get(position).getProduct_id(), quoteListBean.getResult().get(position).getProvider_id(), num, date), "Userv103/updateCart");
            }
        }
    }

    @Override
    protected void update(Object o, String s) {
        switch (s) {
            case "product_price/getPriceByDateAndProduct":
                quoteListBeanNew = JSON.parseObject(JSON.toJSONString(o), QuoteListBeanNew.class);
                // Page 1 replaces the gathered rows, and later pages append to them.
                if (pageNum == 1) {
                    quoteListBean.setResult(quoteListBeanNew.getPage_list());
                }else {
                    quoteListBean.getResult().addAll(quoteListBeanNew.getPage_list());
                }
                if (CommonUtil.isNotEmpty(quoteListBean.getResult())) {
                    if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                        tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                    } else {
                        tvCartHasProductNum.setText("99+");
                    }
                    for (QuoteListBean.ResultBean resultBean :
                            quoteListBean.getResult()) {
                        resultBean.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(3, date, resultBean.getProduct_id(), resultBean.getProvider_id()));
                    }
                    adapter.setMsgs(quoteListBean.getResult());
                    // The two flags are data-empty and has-more, so while pages remain, load-more
                    // stays active.
                    if (pageNum < quoteListBeanNew.getPages()) {
                        recycler.loadMoreFinish(false, true);
                    } else {
                        recycler.loadMoreFinish(false, false);
                    }
                }else {
                    // An empty result list clears the rows and is reported as empty data with
                    // nothing more to load.
                    adapter.setMsgs(null);
                    recycler.loadMoreFinish(true, false);
                }
                break;
            case "Userv103/updateCart":
                // The server's cart list replaces the shared cart's contents, and the badge and
                // row counts are recomputed from it.
                List<CartBean> beans = JSON.parseArray(JSON.toJSONString(o), CartBean.class);
                CartInstanceNew.getCartInstanceNew().setCartsTest(beans);
                if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                    tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                } else {
                    tvCartHasProductNum.setText("99+");
                }
                for (QuoteListBean.ResultBean resultBean :
                        quoteListBean.getResult()) {
                    resultBean.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(3, date, resultBean.getProduct_id(), resultBean.getProvider_id()));
                }
                adapter.setMsgs(quoteListBean.getResult());
                break;
        }
    }

    @Override
    protected void error(String s) {
        super.error(s);
        switch (s) {
            case "Userv103/updateCart":
                // A failed cart change redraws the rows from the stored list, whose counts were
                // last read from the cart.
                adapter.setMsgs(quoteListBean.getResult());
                break;
            case "product_price/getPriceByDateAndProduct":
                // A failed later page is retried on the next load-more.
                if (pageNum > 1) {
                    // Example: a request for page 3 fails, pageNum drops back to 2 and has-more
                    // stays true, so the next load-more asks for page 3 again.
                    pageNum--;
                    recycler.loadMoreFinish(false, true);
                }
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.rl_go_pay, R.id.tv_buy_another_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_go_pay:
                // The test uses the badge text, so 99+ counts as a non-empty cart and only 0 shows
                // the hint.
                if (!"0".equals(tvCartHasProductNum.getText().toString())) {
                    startActivity(new Intent(this, CartActivity.class));
                } else {
                    ToastUtil.showShort("您还未添加任何商品，赶紧去挑选吧");
                }
                break;
            case R.id.tv_buy_another_goods:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP returns to an existing main screen by closing the activities above it.
                // The index extra of 0 is passed along, and this screen also finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("index", "0");
                startActivity(intent);
                finish();
                break;
        }
    }
}
