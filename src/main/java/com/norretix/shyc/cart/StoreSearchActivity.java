/*
 * Searches one provider's products by keyword for a chosen date and lets the user change cart
 * quantities straight from the results. Each non-blank text change resets to page 1 and requests a
 * page of 10 through sendDataNew tagged "product/getProviderProduct". update() then replaces or
 * extends the list, copies each product's quantity from the shared CartInstanceNew singleton and
 * hands the list to the adapter. The adapter's plus/minus callbacks go through addToCart, whose
 * "Userv103/updateCart" response refreshes the cart singleton, the badge and every row's quantity.
 */
package com.norretix.shyc.cart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.store.StoreSearchRecyAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.base.interface_listener.ProductNumChangeListener;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.store.StoreSearchResult;
import com.norretix.shyc.mainpage.dialog_fragment.DateChangeConfirmDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索  根据关键字查询该店铺下的商品
 */

public class StoreSearchActivity extends BaseActivity implements ProductNumChangeListener {
    @BindView(R.id.search_back)
    RelativeLayout searchBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    EditText editText;
    @BindView(R.id.search_linLayout)
    LinearLayout searchLinLayout;
    @BindView(R.id.search_cannel)
    TextView searchCannel;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_cart_has_product_num)
    TextView tvCartHasProductNum;
    @BindView(R.id.rl_go_pay)
    LinearLayout rlGoPay;

    /**
     * 1-based page last requested: reset to 1 for a new keyword, raised by load-more, and lowered
     * again when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Read from the "provider_id" and "date" intent extras in initView; these two values scope
     * both the search request and every cart quantity lookup.
     */
    private String provider_id;
    private String timeChoose;
    /**
     * Most recent page response; load-more compares pageNum with its page count to decide whether
     * another page exists.
     */
    private StoreSearchResult storeSearchResult;
    private StoreSearchRecyAdapter adapter;
    /**
     * Rows shown by the adapter: page 1 replaces the list with the response's own list, later
     * pages are appended, and addToCart looks products up by adapter position here.
     */
    private List<StoreSearchResult.PageListBean> products = new ArrayList<>();
    private String searchContent;

    @Override
    protected void onResume() {
        super.onResume();
        // Badge rule: a sum of 0 hides the badge and sets its text to "0", 1–99 shows the number,
        // and larger sums show "99+" (a sum of 150 shows "99+"); the "0" text is what the go-pay
        // click checks.
        if (CartInstanceNew.getCartInstanceNew().getSum() != 0) {
            tvCartHasProductNum.setVisibility(View.VISIBLE);
            if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
            } else {
                tvCartHasProductNum.setText("99+");
            }
        } else {
            tvCartHasProductNum.setText("0");
            tvCartHasProductNum.setVisibility(View.GONE);
        }
        // Re-reads each row's quantity from the cart singleton so changes made on another screen,
        // such as the cart, show up when returning here.
        if (adapter != null && CommonUtil.isNotEmpty(products)) {
            for (StoreSearchResult.PageListBean data : products) {
                data.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(3, timeChoose, data.getId(), provider_id));
            }
            adapter.setMsgs(products);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        provider_id = getIntent().getStringExtra("provider_id");
        timeChoose = getIntent().getStringExtra("date");
        adapter = new StoreSearchRecyAdapter(this, this);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 3 pages and pageNum 2, this requests page 3; once pageNum reaches
                // 3, the else branch reports that there is no more data.
                if (pageNum < storeSearchResult.getPages()) {
                    pageNum = pageNum + 1;
                    getProductList(searchContent);
                } else {
                    // Arguments mean the list is not empty and there is no further page, so the
                    // load-more footer stops asking.
                    recyclerView.loadMoreFinish(false, false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text only hides the list; the previous products stay in
                // memory until the next search.
                if (StrUtil.isNotBlank(s.toString())) {
                    searchContent = s.toString();
                    // a new keyword starts again from the first page
                    pageNum = 1;
                    getProductList(s.toString());
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the key-up of Enter; key-down and all other keys return false and
                // keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;  //默认返回 false
            }
        });
    }

    private void getProductList(String keyWord) {
        // Page size is fixed at 10. The tag string must match the cases in update() and error(),
        // which route the response.
        sendDataNew(apiWrapper.searchInStore(timeChoose, provider_id, keyWord, String.valueOf(pageNum), "10"),
                "product/getProviderProduct", false);
    }

    @OnClick({R.id.rl_go_pay, R.id.search_back, R.id.search_cannel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_cannel:
                editText.setText("");
                break;
            case R.id.rl_go_pay:
                // The badge text stands in for the cart total here; it is "0" exactly when
                // onResume or a cart update found a sum of 0.
                if (!"0".equals(tvCartHasProductNum.getText().toString())) {
                    startActivity(new Intent(this, CartActivity.class));
                } else {
                    ToastUtil.showShort("您还未添加任何商品，赶紧去挑选吧");
                }
                break;
            default:
        }
    }

    @Override
    protected void update(Object data, String tag) {
        switch (tag) {
            case "product/getProviderProduct":
                storeSearchResult = (StoreSearchResult) data;
                // Only page 1 replaces the list; any other page assumes earlier pages are already
                // in products.
                if (pageNum == 1) {
                    products = storeSearchResult.getPage_list();
                } else {
                    products.addAll(storeSearchResult.getPage_list());
                }
                // When there are no results, the list is hidden and loadMoreFinish(true, false)
                // reports an empty result with no more pages.
                if (CommonUtil.isNotEmpty(products)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    for (StoreSearchResult.PageListBean data1 : products) {
                        data1.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(3, timeChoose, data1.getId(), provider_id));
                    }
                    adapter.setMsgs(products);
                    // Example: pages = 3 and pageNum = 3 gives hasMore false, so load-more stops;
                    // pageNum = 1 keeps it enabled.
                    if (pageNum < storeSearchResult.getPages()) {
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        recyclerView.loadMoreFinish(false, false);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    recyclerView.loadMoreFinish(true, false);
                }
                break;
            case "Userv103/updateCart":
                // Serialising the response and parsing it back turns the untyped data into a list
                // of CartBean.
                List<CartBean> recommends = JSON.parseArray(JSON.toJSONString(data), CartBean.class);
                CartInstanceNew.getCartInstanceNew().setCartsTest(recommends);
                if (CartInstanceNew.getCartInstanceNew().getSum() != 0) {
                    tvCartHasProductNum.setVisibility(View.VISIBLE);
                    if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                        tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                    } else {
                        tvCartHasProductNum.setText("99+");
                    }
                } else {
                    tvCartHasProductNum.setText("0");
                    tvCartHasProductNum.setVisibility(View.GONE);
                }
                // Refreshes every row's quantity from the updated cart so the adapter shows
                // server-confirmed numbers.
                for (StoreSearchResult.PageListBean data1 : products) {
                    data1.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(3, timeChoose, data1.getId(), provider_id));
                }
                adapter.setMsgs(products);
                break;
            default:
                break;
        }
    }

    @Override
    protected void error(String tag) {
        super.error(tag);
        switch (tag) {
            case "product/getProviderProduct":
                // A failed later page is retried on the next load-more.
                if (pageNum > 1) {
                    // Undoes the increment from onLoadMore: if page 3 fails, pageNum goes back to
                    // 2 and the next load-more asks for page 3 again. A failed page 1 changes
                    // nothing.
                    pageNum = pageNum - 1;
                    recyclerView.loadMoreFinish(false, true);
                }
                break;
            case "Userv103/updateCart":
                // Resets the rows to the quantities stored in products, which the failed request
                // did not update.
                adapter.setMsgs(products);
                break;
            default:
                break;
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
     * 加入购物车
     */
    private void addToCart(int position, String num) {
        // Nothing is sent unless checkLogin passes. If the page's date differs from the stored
        // "date_default", a confirmation dialog comes first. Confirming saves timeChoose as the
        // new default and then sends the update; cancelling sends nothing. The existence check
        // keeps a second dialog from opening while one is showing.
        if (CommonUtil.checkLogin(this)) {
            if (!timeChoose.equals(ShareUtil.getPreferStr("date_default"))) {
                if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this)) {
                    CommonUtil.initDialogFragment(DateChangeConfirmDialogFragment.newInstance(timeChoose, new DoubleClickListener() {
                                @Override
                                public void clickSure() {
                                    ShareUtil.setPreferStr("date_default", timeChoose);
                                    sendDataNew(apiWrapper.getCartRefreshV103(Constant.USER_ID, products.get(position).getId(), provider_id, num, timeChoose), "Userv103/updateCart", false);
                                }

                                @Override
                                public void clickCancel() {
                                }
                            }),
                            "DateChangeConfirmDialogFragment", this);
                }
            } else {
                // The date already matches the default, so the update is sent directly for the
                // product at this adapter position.
                sendDataNew(apiWrapper.getCartRefreshV103(Constant.USER_ID, products.get(position).getId(), provider_id, num, timeChoose), "Userv103/updateCart", false);
            }
        }
    }

}
