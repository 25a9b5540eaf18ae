/*
 * Shows one provider's goods for a price date at two levels: a paged list of varieties, and a
 * paged list of standards for the chosen variety under a header that describes the first standard.
 * initView reads the date, provider and variety from the arguments and requests page 1 of
 * varieties. That first page selects row 0 and requests the standards of that variety, and each
 * page of standards is merged with the quantities held in the shared CartInstanceNew. Plus and
 * minus taps from the standards adapter send the new quantity to the server. Its reply replaces
 * the shared cart and redraws the counts and the cart badge. Replies and failures come back
 * through update and error, routed by the same tag strings that were passed to sendDataNew.
 */
package com.norretix.shyc.cart.store_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.MainPageProductListAdapter;
import com.norretix.shyc.adapter.mainpage.fastorder.TypeDetailRecyAdapter;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.mainpage.QuoteListBean;
import com.norretix.shyc.bean.store.StoreProduct;
import com.norretix.shyc.bean.store.StoreProductList;
import com.norretix.shyc.bean.store.StoreProductStandardList;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.cart.listener.NumChangeListener;
import com.norretix.shyc.layout.LoadMoreListView;
import com.norretix.shyc.layout.listener.OnLoadMoreListener;
import com.norretix.shyc.mainpage.dialog_fragment.DateChangeConfirmDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StoreAllProductFragment extends BaseFragment implements NumChangeListener {
    @BindView(R.id.list_view)
    LoadMoreListView listView;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.rl_no_product)
    LinearLayout rlNoProduct;
    @BindView(R.id.tv_buy_another_goods)
    TextView tvBuyAnotherGoods;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_go_pay)
    RelativeLayout rlGoPay;
    @BindView(R.id.tv_cart_has_product_num)
    TextView tvCartHasProductNum;
    /**
     * Price date sent with every request and used in every cart quantity lookup; setPrice_date
     * replaces it and reloads.
     */
    private String price_date;
    private ImageView imgProductDetail;
    private TextView tvProductName;
    private TextView tvProductAddress;
    private TextView tvProductStore;
    private TextView mTvMinNumb;

    /**
     * Varieties loaded so far; page 1 replaces the list and later pages append to it, and row
     * positions of the left list index it.
     */
    private List<StoreProduct> productList;
    /**
     * Names shown in the left list, rebuilt in full from productList after each varieties page.
     */
    private List<String> productNames = new ArrayList<>();
    private String provider_id;
    /**
     * Last requested varieties page, starting at 1; error steps it back when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Counter like pageNum, but for the standards of the selected variety.
     */
    private int pageNumDetail = 1;
    /**
     * Latest varieties reply; its page count decides whether load-more asks for another page.
     */
    private StoreProductList storeProductList;
    private MainPageProductListAdapter listAdapter;
    private TypeDetailRecyAdapter recyAdapter;
    private String varieties_id;
    /**
     * Standards loaded so far for the selected variety, each holding its cart quantity; a plus or
     * minus position minus one indexes it.
     */
    private List<QuoteListBean.ResultBean> standardList;
    private StoreProductStandardList storeProductStandardList;

    /**
     * Redraws the cart badge and the quantity on each loaded standard from the shared cart, so
     * changes made on other screens show here on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Badge rule: a sum of 0 hides the badge and sets its text to "0", which the go-pay click
        // reads as an empty cart; a sum from 1 to 99 shows the number, and 150 shows "99+".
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

        // recyAdapter is null until initView has run, so nothing is refreshed before then.
        if (recyAdapter != null) {
            if (CommonUtil.isNotEmpty(standardList)) {
                for (QuoteListBean.ResultBean mCommodity : standardList) {
                    // Every quantity lookup in this class passes 3, the price date, the standard
                    // id and the provider, in that order.
                    String num = CartInstanceNew.getCartInstanceNew().getProductNum(3, price_date, mCommodity.getId(), provider_id);
                    mCommodity.setNum(num);
                }
                recyAdapter.setMsgs(standardList);
            }
        }
    }

    /**
     * Switches to another price date: both page counters go back to 1 and page 1 of varieties is
     * requested with a loading indicator; that reply then selects row 0 and reloads its standards.
     */
    public void setPrice_date(String price_date) {
        this.price_date = price_date;
        pageNum = 1;
        pageNumDetail = 1;
        getProductList(price_date, provider_id, true);
    }

    @Override
    protected void initView() {
        // The arguments must hold date, provider_id and varieties_id; the variety is replaced when
        // the first varieties page selects row 0.
        price_date = getArguments().getString("date");
        provider_id = getArguments().getString("provider_id");
        varieties_id = getArguments().getString("varieties_id");
        listAdapter = new MainPageProductListAdapter(getContext());
        listView.setAdapter(listAdapter);
        // Tapping a variety restarts its standards at page 1, with a loading indicator.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                varieties_id = productList.get(position).getVarieties_id();
                pageNumDetail = 1;
                getStandardList(price_date, provider_id, varieties_id, true);
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // storeProductList is set by a varieties reply; at the last page load-more only
                // ends its loading state. With 3 pages, pageNum goes from 2 to 3 and the next call
                // stops.
                if (pageNum < storeProductList.getPages()) {
                    pageNum++;
                    getProductList(price_date, provider_id, false);
                } else {
                    listView.setLoadCompleted();
                }
            }
        });
        // The fragment itself is the NumChangeListener that receives the adapter's plus and minus
        // taps.
        recyAdapter = new TypeDetailRecyAdapter(getContext(), this);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (pageNumDetail < storeProductStandardList.getPages()) {
                    pageNumDetail += 1;
                    getStandardList(price_date, provider_id, varieties_id, false);
                } else {
                    recyclerView.loadMoreFinish(false, false);
                }
            }
        });
        recyclerView.setAdapter(recyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This header is the one extra row above the standards and is filled from the first
        // standard of each reply; it is the reason plus and minus subtract one.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.store_standard_header, null);
        imgProductDetail = view.findViewById(R.id.img_product_detail);
        tvProductName = view.findViewById(R.id.tv_product_name);
        tvProductAddress = view.findViewById(R.id.tv_product_address);
        tvProductStore = view.findViewById(R.id.tv_product_store);
        mTvMinNumb = view.findViewById(R.id.tv_min_numb);
        recyclerView.addHeaderView(view);
        // Starts the chain: varieties page 1, then the standards of its first row.
        getProductList(price_date, provider_id, true);
    }

    /**
     * Requests page pageNumDetail of one variety's standards, 10 per page; the reply reaches
     * update under the Product/getProduct tag.
     */
    public void getStandardList(String price_date, String id, String varieties_id, boolean isShowLoading) {
        sendDataNew(apiWrapper.getStoreProductList(price_date, id, varieties_id, String.valueOf(pageNumDetail), "10"), "Product/getProduct", isShowLoading);
    }

    /**
     * Requests page pageNum of varieties, 10 per page, with no variety filter; the reply and any
     * failure are routed by the tag string given here.
     */
    public void getProductList(String date, String provider_id, boolean isShowLoading) {
        sendDataNew(apiWrapper.getStoreProductList(date, provider_id, null, String.valueOf(pageNum), "10"), "https://shop.example/eshop/", isShowLoading);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_all_product;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * After the base handling, undoes per-tag state: a failed cart update redraws the rows from
     * standardList, and a failed later page steps its counter back.
     */
    @Override
    protected void error(String url) {
        super.error(url);
        switch (url) {
            case "Userv103/updateCart":
                recyAdapter.setMsgs(standardList);
                break;
            case "Product/getProduct":
                // A failed later page is retried on the next load-more.
                if (pageNumDetail > 1) {
                    pageNumDetail--;
                    recyclerView.loadMoreFinish(false, true);
                }
                break;
            case "https://shop.example/eshop/":
                // Same rollback for varieties: if page 3 fails, pageNum goes back to 2, so the
                // next load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    listView.setLoadCompleted();
                }
                break;
        }
    }

    @Override
    protected void update(Object model, String url) {
        switch (url) {
            case "Product/getProduct":
                // The model is written back to JSON and parsed into the typed reply.
                storeProductStandardList = JSON.parseObject(JSON.toJSONString(model), StoreProductStandardList.class);
                // Page 1 replaces the list, as after a new variety or date; later pages append to
                // it.
                if (pageNumDetail == 1) {
                    standardList = storeProductStandardList.getPage_list();
                } else {
                    standardList.addAll(storeProductStandardList.getPage_list());
                }
                if (CommonUtil.isNotEmpty(standardList)) {
                    for (QuoteListBean.ResultBean mCommodity : standardList) {
                        String num = CartInstanceNew.getCartInstanceNew().getProductNum(3, price_date, mCommodity.getId(), provider_id);
                        mCommodity.setNum(num);
                    }
                    rlNoProduct.setVisibility(View.GONE);
                    // The header text and image come from entry 0 only.
                    tvProductName.setText(standardList.get(0).getName());
                    tvProductAddress.setText("产地: " + standardList.get(0).getProducing_area());
                    tvProductStore.setText("储存条件: " + standardList.get(0).getStorage_methods());
                    mTvMinNumb.setText(standardList.get(0).getMin_purchase_amount() + standardList.get(0).getUnit());
                    CommonUtil.loadFromWeb(imgProductDetail, standardList.get(0).getPic_url());
                    recyAdapter.setMsgs(standardList);
                    // The second argument tells the recycler whether more pages remain: with 4
                    // pages, page 2 keeps load-more on and page 4 turns it off.
                    if (pageNumDetail < storeProductStandardList.getPages()) {
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        recyclerView.loadMoreFinish(false, false);
                    }

                } else {
                    // No entries: the rows and header are cleared, the recycler is told the data
                    // is empty and the empty view is shown.
                    recyAdapter.setMsgs(new ArrayList<QuoteListBean.ResultBean>());
                    tvProductName.setText("");
                    tvProductAddress.setText("");
                    tvProductStore.setText("");
                    mTvMinNumb.setText("");
                    imgProductDetail.setImageDrawable(null);
                    recyclerView.loadMoreFinish(true, false);
                    rlNoProduct.setVisibility(View.VISIBLE);
                }
                break;
            case "https://shop.example/eshop/":
                storeProductList = JSON.parseObject(JSON.toJSONString(model), StoreProductList.class);
                if (CommonUtil.isNotEmpty(storeProductList.getPage_list())) {
                    if (pageNum == 1) {
                        // A new first page of varieties scrolls the standards back to the top.
                        recyclerView.scrollToPosition(0);
                        productList = storeProductList.getPage_list();
                        listView.setLoadCompleted();
                    } else {
                        productList.addAll(storeProductList.getPage_list());
                        listView.setLoadCompleted();
                    }
                    // Names are rebuilt from the whole list, so the left list matches productList
                    // after any page.
                    productNames.clear();
                    for (StoreProduct mStoreProduct : productList) {
                        productNames.add(mStoreProduct.getName());
                    }
                    listAdapter.setTypeList(productNames);
                    // The first page of varieties selects the first row and reloads its
                    // standards.
                    if (pageNum == 1) {
                        listView.setItemChecked(0, true);
                        varieties_id = productList.get(0).getVarieties_id();
                        getStandardList(price_date, provider_id, varieties_id, true);
                    }
                } else {
                    // An empty varieties page clears the list and shows the empty view; the
                    // standards are not reloaded.
                    listAdapter.setTypeList(null);
                    rlNoProduct.setVisibility(View.VISIBLE);
                }
                break;
            case "Userv103/updateCart":
                // The reply is the whole cart. It replaces the shared CartInstanceNew contents,
                // and then each loaded standard and the badge are redrawn from it with the same
                // rules as onResume.
                List<CartBean> beans = JSON.parseArray(JSON.toJSONString(model), CartBean.class);
                CartInstanceNew instanceNew = CartInstanceNew.getCartInstanceNew();
                instanceNew.setCartsTest(beans);
                for (QuoteListBean.ResultBean mCommodity : standardList) {
                    String num = CartInstanceNew.getCartInstanceNew().getProductNum(3, price_date, mCommodity.getId(), provider_id);
                    mCommodity.setNum(num);
                }
                recyAdapter.setMsgs(standardList);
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
        }
    }

    @OnClick({R.id.tv_buy_another_goods, R.id.rl_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_another_goods:
                // Returns to MainActivity with CLEAR_TOP and index "0", then finishes the hosting
                // activity.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("index", "0");
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.rl_go_pay:
                // A badge text of "0" means an empty cart, so only a nonzero badge opens the cart;
                // otherwise a toast is shown.
                if (!"0".equals(tvCartHasProductNum.getText().toString())) {
                    startActivity(new Intent(getContext(), CartActivity.class));
                } else {
                    ToastUtil.showShort("您还未添加任何商品，赶紧去挑选吧");
                }
                break;
        }
    }

    /**
     * Plus and minus take the same path and send the new quantity in num. The position is reduced
     * by one to skip the header row, so adapter position 1 becomes standardList index 0.
     */
    @Override
    public void plus(int position, String num) {
        beforeAddToCart(position - 1, num);
    }

    @Override
    public void minus(int position, String num) {
        beforeAddToCart(position - 1, num);
    }

    /**
     * Runs only when the user is logged in. If this page's price date differs from the stored
     * default date, a confirmation dialog is shown first, and only if one with the same tag is not
     * already open. Confirming saves this date as the default and then sends the update;
     * cancelling sends nothing.
     */
    private void beforeAddToCart(final int position, final String num) {
        if (CommonUtil.checkLogin(getContext())) {
            final String priceDate = price_date;
            if (!priceDate.equals(ShareUtil.getPreferStr("date_default"))) {
                if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", getActivity())) {
                    CommonUtil.initDialogFragment(DateChangeConfirmDialogFragment.newInstance(priceDate, new DoubleClickListener() {
                        @Override
                        public void clickSure() {

                            ShareUtil.setPreferStr("date_default", price_date);
                            //加入购物车
                            addToCart(position, num);
                        }

                        @Override
                        public void clickCancel() {
                        }
                    }), "DateChangeConfirmDialogFragment", getActivity());
                }
            } else {
                addToCart(position, num);
            }
        }
    }

    /**
     * Sends the quantity for the standard at position, with the user, provider and date, without a
     * loading indicator; update or error handle the reply under the cart tag.
     */
    private void addToCart(int position, String num) {
        sendDataNew(apiWrapper.getCartRefreshV103(Constant.USER_ID, standardList.get(position).getId(), provider_id, num, price_date), "Userv103/updateCart", false);
    }
}
