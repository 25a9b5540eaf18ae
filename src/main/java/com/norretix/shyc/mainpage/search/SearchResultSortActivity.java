/*
 * Shows the products that match one product name on a chosen date, and lets the user sort them,
 * filter them by specification, page through them and change cart quantities. Each request goes
 * out through sendData with a url key. Its reply comes back to update, or to error, under that
 * same string. So the click handlers only change shared state (sort, pageNum, timeChoose,
 * product_standard) and then call getProductList. pageNum must be set back to 1 before any new
 * query, because update replaces the list on page 1 and appends to it otherwise. Dates come from
 * the CartInstance singleton and cart counts from CartInstanceNew.
 */
package com.norretix.shyc.mainpage.search;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.SearchResultSortRecyAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstance;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.DateItemClickListener;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.cart.CartAllBean;
import com.norretix.shyc.bean.cart.CartRefreshBean;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.mainpage.DateBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.SearchResultListBean;
import com.norretix.shyc.bean.mainpage.search.SearchProductStandardBean;
import com.norretix.shyc.bean.mainpage.search.SearchResultBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.cart.StoreActivity;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.mainpage.dialog_fragment.DateChangeConfirmDialogFragment;
import com.norretix.shyc.mainpage.dialog_fragment.DateChooseDialogFragmentNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * Implements SearchResultListener so that the row buttons built by SearchResultSortRecyAdapter
 * call plus, minus and toStore on this activity.
 */
public class SearchResultSortActivity extends BaseActivity implements SearchResultListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_buy_another_goods)
    TextView tvBuyAnotherGoods;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.rl_go_pay)
    LinearLayout rlGoPay;
    @BindView(R.id.tv_cart_has_product_num)
    TextView tvCartHasProductNum;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    /**
     * llShit1 and llShit2 are made visible only while the specification popup is open, and the
     * popup's dismiss listener hides them again.
     */
    @BindView(R.id.ll_shit1)
    LinearLayout llShit1;
    @BindView(R.id.ll_shit2)
    LinearLayout llShit2;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private int flag = 0;
    private int flagTab = 0;//用户判断tab选项卡 1:线上销量 2:商品评价  3:商品价格 4:商品规格
    private int priceClicked = 0;//用于判断价格排序状态  0 默认 1 升序 2 降序
    /**
     * Created once, in update, when the first specification list arrives; changeState case 4
     * relies on it being non-null whenever searchProductStandardBeen is non-null.
     */
    private ProductListFilterPpw productListFilterPpw;//商品规格侧边栏

    private String product_id;//商品id
    private String variety_id;//品类id
    private String product_name;//品类名字
    private String product_standard;//规格
    private String timeChoose;//日期

    private SearchResultSortRecyAdapter recyAdapter;
    private CartAllBean allBean;
    private CartRefreshBean refreshBean;
    //品类所有商品信息
    private SearchResultListBean searchResultListBean;
    /**
     * Rows from every page loaded so far; the adapter shows this list, and addToCart indexes it by
     * the adapter position.
     */
    private List<SearchResultBean> searchResultBeen;
    //品类下规格信息
    private List<SearchProductStandardBean> searchProductStandardBeen;
    /**
     * Server sort key of the current tab, or null for no sort; refresh, load more and date changes
     * reuse it so the order stays the same while the data reloads.
     */
    private String sort = null;

    /**
     * Index into CartInstance's date list for timeChoose; the before/next arrows step it within
     * 0..size-1.
     */
    private int currentPosition = 0;
    private long timeMillions;

    //分页加载部分
    private String pageSize = "20";
    /**
     * One-based page number sent as a string; update appends when it is above 1 and replaces the
     * list when it is 1.
     */
    private int pageNum = 1;


    @OnClick({R.id.img_back, R.id.tv_buy_another_goods, R.id.ll_3, R.id.ll_4, R.id.rl_go_pay, R.id.tv1,
            R.id.tv2, R.id.tv_next, R.id.tv_before, R.id.ll_date, R.id.ll_shit1, R.id.ll_shit2})
    public void onViewClicked(View view) {
        // Every branch that reloads data first sets pageNum to 1, either here or in changeState,
        // so the reply replaces the rows instead of appending to them.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy_another_goods:
                // Returns to MainActivity with CLEAR_TOP and "index" "0", then closes this screen
                // so it is not left on the back stack.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("index", "0");
                startActivity(intent);
                finish();
                break;
            case R.id.ll_3://价格第一次点击为由低到高 第二次为由高到低 之后在两者间切换
                flagTab = 3;
                // Traced from the default: 0 becomes 1 (price_asc), then 2 (price_desc), then back
                // to 1, so after the first tap it alternates and never returns to 0.
                if (priceClicked == 2) {
                    priceClicked--;
                } else
                    priceClicked++;
                changeState();
                break;
            case R.id.ll_4:
                flagTab = 4;
                // Resets the price state so the next price tap starts again at ascending.
                priceClicked = 0;
                changeState();
                break;
            case R.id.rl_go_pay:
                if (!CommonUtil.checkLogin(this)) {
                    return;
                }
                // The badge is visible only when CartInstanceNew's sum is non-zero, so its
                // visibility serves as the test for a non-empty cart.
                if (tvCartHasProductNum.getVisibility() == View.VISIBLE)
                    startActivity(new Intent(this, CartActivity.class));
                else
                    ToastUtil.showShort("您还未添加任何商品，赶紧去挑选吧");
                break;
            case R.id.tv1:
                flagTab = 1;
                priceClicked = 0;
                changeState();
                break;
            case R.id.tv2:
                flagTab = 2;
                priceClicked = 0;
                changeState();
                break;
            case R.id.tv_before:
                // Steps back only when not already on the first date. Example with three dates:
                // going from position 1 to 0 greys the before arrow and leaves next red, since red
                // marks a direction that can still move.
                if (currentPosition > 0) {
                    currentPosition--;
                    timeChoose = CartInstance.getInstance().getDates().get(currentPosition).getDate();
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                    // The new date changes the whole result set, so loading restarts at the first
                    // page.
                    pageNum = 1;
                    getProductList(product_name, sort);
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
                // Upper bound is size-1. Example with three dates: going from 1 to 2 greys next
                // and keeps before red.
                if (currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                    currentPosition++;
                    timeChoose = CartInstance.getInstance().getDates().get(currentPosition).getDate();
                    tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                    pageNum = 1;
                    getProductList(product_name, sort);
                    if (currentPosition < CartInstance.getInstance().getDates().size() - 1) {
                        tvNext.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                    } else {
                        tvBefore.setTextColor(getResources().getColor(R.color.red_e62e34));
                        tvNext.setTextColor(getResources().getColor(R.color.black_999999));
                    }
                }
                break;
            case R.id.ll_date:
                // The fragment tag is checked so a second tap cannot stack another date picker.
                if (!CommonUtil.checkFragmentExist("DateChooseDialogFragment", this))
                    CommonUtil.initDialogFragment(DateChooseDialogFragmentNew.newInstance(new DateItemClickListener() {
                        @Override
                        public void click(int position) {
                            DateBean date = CartInstance.getInstance().getDates().get(position);
                            currentPosition = position;
                            timeChoose = date.getDate();
                            tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
                            pageNum = 1;
                            getProductList(product_name, sort);
                            // Same colouring as the arrows: red in both directions for a middle
                            // date, and the arrow that points past either end is greyed.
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
                    }), "DateChooseDialogFragment", this);
                break;
        }
    }

    /**
     * Turns the selected tab into a highlight, an arrow icon and a sort key, then reloads page 1.
     * Case 3 does nothing while priceClicked is 0. Case 4 clears the sort and opens the
     * specification popup without reloading.
     */
    private void changeState() {
        switch (flagTab) {
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.red_e62e34));
                tv2.setTextColor(getResources().getColor(R.color.black_666666));
                tv3.setTextColor(getResources().getColor(R.color.black_666666));
                img3.setImageResource(R.mipmap.default_search);
                sort = "monthly_sales_desc";
                pageNum = 1;
                // The same key is passed directly as well as stored in sort, so later refreshes
                // and pages keep this order.
                getProductList(product_name, "monthly_sales_desc");
                break;
            case 2:
                tv2.setTextColor(getResources().getColor(R.color.red_e62e34));
                tv1.setTextColor(getResources().getColor(R.color.black_666666));
                tv3.setTextColor(getResources().getColor(R.color.black_666666));
                img3.setImageResource(R.mipmap.default_search);
                sort = "favourable_comment_desc";
                pageNum = 1;
                getProductList(product_name, "favourable_comment_desc");
                break;
            case 3:
                if (priceClicked == 1) {
                    tv3.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tv1.setTextColor(getResources().getColor(R.color.black_666666));
                    tv2.setTextColor(getResources().getColor(R.color.black_666666));
                    img3.setImageResource(R.mipmap.asc_search);
                    sort = "price_asc";
                    pageNum = 1;
                    getProductList(product_name, "price_asc");
                } else if (priceClicked == 2) {
                    tv3.setTextColor(getResources().getColor(R.color.red_e62e34));
                    tv1.setTextColor(getResources().getColor(R.color.black_666666));
                    tv2.setTextColor(getResources().getColor(R.color.black_666666));
                    img3.setImageResource(R.mipmap.desc_search);
                    sort = "price_desc";
                    pageNum = 1;
                    getProductList(product_name, "price_desc");
                }
                break;
            case 4:
                tv2.setTextColor(getResources().getColor(R.color.black_666666));
                tv1.setTextColor(getResources().getColor(R.color.black_666666));
                tv3.setTextColor(getResources().getColor(R.color.black_666666));
                img3.setImageResource(R.mipmap.default_search);
                sort = null;
                // On first use the specification list is fetched instead, and update builds and
                // shows the popup when it arrives.
                if (searchProductStandardBeen == null) {
                    sendData(apiWrapper.getSearchProductStandard(product_name), "product_varieties/queryProductVarietyByName");
                    return;
                }
                if (!productListFilterPpw.isShowing()) {
                    productListFilterPpw.show();
                    // While the popup is open the overlays and the divider view show, and the
                    // other buttons stop taking taps; the dismiss listener set in update reverses
                    // every one of these changes.
                    llShit1.setVisibility(View.VISIBLE);
                    llShit2.setVisibility(View.VISIBLE);
                    tvBuyAnotherGoods.setClickable(false);
                    rlGoPay.setClickable(false);
                    ll.setEnabled(false);
                    view.setVisibility(View.VISIBLE);
                    img4.setImageResource(R.mipmap.red_search_up);
                }
                break;
        }
    }

    @Override
    public void initView() {

        // The date the cart currently uses is the starting date; it must be one of CartInstance's
        // dates for currentPosition to be found.
        timeChoose = ShareUtil.getPreferStr("date_default");

        for (DateBean date : CartInstance.getInstance().getDates()) {

        }
        // Finds the stored date's index and colours the arrows for it; if no date matches,
        // currentPosition stays 0 and the arrow colours are left as they are.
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
        Log.i("--DD->", "timeChoose:" + timeChoose);
        // Date label is the short date, two spaces, then the weekday, the same format every date
        // change writes.
        tvDate.setText(CommonUtil.changeDateToYD(timeChoose) + "  " + CommonUtil.getWeek(timeChoose));
        /**
         * 接受相关页面传递过来的参数
         */
        product_id = getIntent().getStringExtra("product_id");
        variety_id = getIntent().getStringExtra("variety_id");
        product_name = getIntent().getStringExtra("product_name");
        product_standard = getIntent().getStringExtra("product_standard");

        // Blank or missing specification shows the all-specifications label and sends no filter.
        if(StrUtil.isNotBlank(product_standard)){
            tv4.setText(product_standard);
        }else{
            tv4.setText("全部规格");
        }
        tvCenter.setText(product_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//决定元素布局
        recyAdapter = new SearchResultSortRecyAdapter(this, this);
        // The footer asks for more only when the user scrolls to the end; each request's reply
        // calls loadMoreFinish in update or error.
        recyclerView.useDefaultLoadMore();//设置为，显示默认正在加载更多
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            //加载更多监听函数
            @Override
            public void onLoadMore() {
                // The page count comes from the latest list reply. Example: with pages 3 and
                // pageNum 3, the footer is marked as having no more and no request is sent.
                if (pageNum < searchResultListBean.getPages()) {
                    pageNum++;
                    getProductList(product_name, sort);
                } else {
                    recyclerView.loadMoreFinish(false, false);
                    return;
                }
            }
        });

        recyclerView.setAdapter(recyAdapter);//给recyclerView添加Adapter
        // First load is page 1 with no sort, matching the initial state where no tab is
        // highlighted.
        getProductList(product_name, null);

        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),
                getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the reply arrives; the reply
                // then replaces the list because pageNum is 1.
                pageNum = 1;
                getProductList(product_name, sort);
                swipe_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Sends the current date, specification filter, page size and page number with the given sort;
     * the reply is handled in update under the same url string.
     */
    private void getProductList(String product_name, String sort) {
        sendData(apiWrapper.getSearchProductList(product_name, timeChoose, product_standard, sort, pageSize, pageNum + ""), "product_price/queryAllProductList");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_sort;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Redraws the badge: hidden at 0, the number up to 99, and "99+" above that, so a sum of 120
     * shows "99+". Then each row's count is read again from the cart singleton so the rows match
     * any cart changes made while this screen was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CartInstanceNew.getCartInstanceNew().getSum() != 0) {
            tvCartHasProductNum.setVisibility(View.VISIBLE);
            if (CartInstanceNew.getCartInstanceNew().getSum() <= 99)
                tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
            else
                tvCartHasProductNum.setText("99+");
        } else
            tvCartHasProductNum.setVisibility(View.GONE);

        if (recyAdapter != null && CommonUtil.isNotEmpty(searchResultBeen)) {
            for (SearchResultBean searchResultBean : searchResultBeen) {
                // getSales_channel must hold an integer string, because Integer.parseInt throws on
                // anything else; the count is looked up by channel, date, product and provider.
                searchResultBean.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(Integer.parseInt(searchResultBean.getSales_channel()), timeChoose,
                        searchResultBean.getProduct_id(), searchResultBean.getProvider_id()));
            }
            recyAdapter.setMsgs(searchResultBeen);
        }
    }

    @Override
    protected void update(Object result, String url) {
        // Each case matches the url key given to sendData for that request.
        switch (url) {
            case "product_varieties/queryProductVarietyByName":
                // The reply is serialised back to JSON and parsed as a typed list, because result
                // reaches here untyped.
                searchProductStandardBeen = JSON.parseArray(JSON.toJSONString(result), SearchProductStandardBean.class);
                // Built once. The listener reads the current field when called, with position 0
                // meaning all specifications and each other position offset by one, so position 2
                // selects get(1). Any choice goes back to page 1 and no sort.
                if (productListFilterPpw == null) {
                    View v = LayoutInflater.from(this).inflate(R.layout.search_product_standard_pop, null);
                    productListFilterPpw = new ProductListFilterPpw(this, v, llStandard, new ProductListFilterPpw.OnFilterOptionalSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            pageNum = 1;
                            if (position != 0) {
                                product_standard = searchProductStandardBeen.get(position - 1).getSpecifications();
                                tv4.setText(searchProductStandardBeen.get(position - 1).getSpecifications());
                                getProductList(product_name, null);
                            } else {
                                product_standard = null;
                                tv4.setText("全部规格");
                                getProductList(product_name, null);
                            }
                        }

                    }, searchProductStandardBeen);
                }

                // Shown here on the first fetch; later opens go through changeState case 4.
                if (!productListFilterPpw.isShowing()) {
                    productListFilterPpw.show();
                    llShit1.setVisibility(View.VISIBLE);
                    llShit2.setVisibility(View.VISIBLE);
                    tvBuyAnotherGoods.setClickable(false);
                    rlGoPay.setClickable(false);
                    ll.setEnabled(false);
                    view.setVisibility(View.VISIBLE);
                    img4.setImageResource(R.mipmap.red_search_up);
                }

                // Set on every specification reply, replacing the earlier listener, so dismissing
                // always restores the controls that case 4 and the code above disabled.
                productListFilterPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        llShit1.setVisibility(View.GONE);
                        llShit2.setVisibility(View.GONE);
                        tvBuyAnotherGoods.setClickable(true);
                        rlGoPay.setClickable(true);
                        ll.setEnabled(true);
                        view.setVisibility(View.GONE);
                        img4.setImageResource(R.mipmap.red_search_down);
                    }
                });
                break;
            // Page 1 replaces the rows and later pages append; the badge and every row count are
            // then read again from the cart singleton.
            case "product_price/queryAllProductList":
                searchResultListBean = (SearchResultListBean) result;
                if (pageNum == 1)
                    searchResultBeen = searchResultListBean.getPage_list();
                else
                    searchResultBeen.addAll(searchResultListBean.getPage_list());

                if (CartInstanceNew.getCartInstanceNew().getSum() != 0) {
                    tvCartHasProductNum.setVisibility(View.VISIBLE);
                    if (CartInstanceNew.getCartInstanceNew().getSum() <= 99)
                        tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                    else
                        tvCartHasProductNum.setText("99+");
                } else
                    tvCartHasProductNum.setVisibility(View.GONE);
                if (CommonUtil.isNotEmpty(searchResultBeen)) {
                    swipe_layout.setVisibility(View.VISIBLE);
                    ll_no_product.setVisibility(View.GONE);
                    for (SearchResultBean searchResultBean : searchResultBeen) {
                        searchResultBean.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(Integer.parseInt(searchResultBean.getSales_channel()), timeChoose,
                                searchResultBean.getProduct_id(), searchResultBean.getProvider_id()));
                    }
                    recyAdapter.setMsgs(searchResultBeen);
                    // The footer can load more only while pages remain. Example: pageNum 2 of 5
                    // keeps it active, and 5 of 5 stops it.
                    if (pageNum < searchResultListBean.getPages())
                        recyclerView.loadMoreFinish(false, true);
                    else
                        recyclerView.loadMoreFinish(false, false);
                } else {
                    // An empty result clears the adapter and swaps the list for the empty view;
                    // the swipe layout stays hidden until a non-empty reply arrives.
                    recyAdapter.setMsgs(null);
                    recyclerView.loadMoreFinish(true, false);
                    swipe_layout.setVisibility(View.GONE);
                    ll_no_product.setVisibility(View.VISIBLE);
                }
                break;
            // The reply holds the whole cart. It replaces the singleton's contents first, so the
            // per-row counts and the badge computed after it reflect the server state.
            case "Userv103/updateCart":
                List<CartBean> cart = JSON.parseArray(JSON.toJSONString(result), CartBean.class);
                CartInstanceNew.getCartInstanceNew().setCartsTest(cart);
                for (SearchResultBean searchResultBean : searchResultBeen) {
                    searchResultBean.setNum(CartInstanceNew.getCartInstanceNew().getProductNum(Integer.parseInt(searchResultBean.getSales_channel()), timeChoose,
                            searchResultBean.getProduct_id(), searchResultBean.getProvider_id()));
                }
                recyAdapter.setMsgs(searchResultBeen);
                if (CartInstanceNew.getCartInstanceNew().getSum() != 0) {
                    tvCartHasProductNum.setVisibility(View.VISIBLE);
                    if (CartInstanceNew.getCartInstanceNew().getSum()<=99)
                        tvCartHasProductNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
                    else
                        tvCartHasProductNum.setText("99+");
                } else
                    tvCartHasProductNum.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * After the base handling, a failed cart update sets the adapter's rows again so edited counts
     * go back to the stored values. A failed later page lowers pageNum so the next scroll asks for
     * the same page again; a failure on page 1 changes nothing here.
     */
    @Override
    protected void error(String url) {
        super.error(url);
        switch (url) {
            case "Userv103/updateCart":
                recyAdapter.setMsgs(searchResultBeen);
                break;
            case "product_price/queryAllProductList":
                if (pageNum > 1) {
                    pageNum--;
                    recyclerView.loadMoreFinish(false, true);
                }
                break;
        }
    }

    /**
     * plus and minus both hand the adapter's position and quantity string, unchanged, to the same
     * path.
     */
    @Override
    public void plus(int position, String num) {
        beforeAddToCart(position, num);
    }

    @Override
    public void minus(int position, String num) {
        beforeAddToCart(position, num);
    }

    @Override
    public void toStore(String providerId) {
        Intent intent = new Intent(this, StoreActivity.class);
        intent.putExtra("provider_id", providerId);
        startActivity(intent);
    }

    /**
     * Requires login. If the browsed date differs from the cart's default date, the user must
     * confirm; confirming stores timeChoose as the new default before adding, and cancelling
     * leaves both the cart and the date unchanged.
     */
    private void beforeAddToCart(final int position, final String num) {
        if (!CommonUtil.checkLogin(this)) {
            return;
        }
        if (!timeChoose.equals(ShareUtil.getPreferStr("date_default"))) {
            if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this))
                CommonUtil.initDialogFragment(DateChangeConfirmDialogFragment.newInstance(timeChoose, new DoubleClickListener() {
                    @Override
                    public void clickSure() {
                        ShareUtil.setPreferStr("date_default", timeChoose);
                        addToCart(position, num);
                    }

                    @Override
                    public void clickCancel() {

                    }
                }), "DateChangeConfirmDialogFragment", this);
        } else {
            addToCart(position, num);
        }
    }

    /**
     * Uses the product and provider of the row at position in searchResultBeen, with the date
     * being viewed; the reply is handled in update under the same key.
     */
    private void addToCart(int position, String num) {
        sendData(apiWrapper.getCartRefreshV103(Constant.USER_ID, searchResultBeen.get(position).getProduct_id(),
                searchResultBeen.get(position).getProvider_id(),
                num, timeChoose), "Userv103/updateCart");
    }
}
