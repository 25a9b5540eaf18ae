/*
 * Shows the goods of one channel as a paged, pull-to-refresh list. The user can change the
 * quantity of the selected SKU of each product, and can switch to another channel from a popup
 * under the title. Every list load, whether first, refresh, load-more or channel switch, sends the
 * same "channel/getGoodsWithChannelId" request with page_num and page_size. update() routes that
 * response to getGoodsSuc, which replaces or appends rows depending on page_num. Cart changes go
 * out as "Userv103/updateCart", their response is stored in the shared CartInstanceNew, and
 * setGoodsNum copies per-SKU counts from it into the rows and the total into the badge.
 */
package com.norretix.shyc.mainpage.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.channel.ChannelGoodsAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.ChannelGoodsListener;
import com.norretix.shyc.bean.beannew.ChannelDetailBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.mainpage.ChannelBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.pop.ChannelPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelDetailActivity extends BaseActivity {
    private LinearLayoutManager mLinearLayoutManager;
    private ChannelGoodsAdapter channelGoodsAdapter;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.fl_cart)
    FrameLayout fl_cart;
    @BindView(R.id.cart_num)
    DragPointView cartNum;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.liner_title)
    LinearLayout liner_title;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.ll_no_product)
    LinearLayout ll_no_product;
    @BindView(R.id.rel_contain)
    RelativeLayout rel_contain;

    private ChannelPopView popView;
    /**
     * page_num is 1-based. Resetting it to 1 before a request is what makes getGoodsSuc clear the
     * list instead of appending, and load-more raises it before sending.
     */
    private int page_num = 1;
    private int page_size = 10;
    private View view;

    /**
     * Holds allChannelList minus the current channel and is rebuilt on each title tap. Positions
     * clicked in the popup index into this list, so it must stay unchanged while the popup is
     * open.
     */
    private List<ChannelBean> channelList = new ArrayList<>();
    private ChannelBean channelBean;
    private ChannelDetailBean channelDetailBean;
    private List<ChannelDetailBean.PageListBean> channelGoodsList;
    private List<ChannelBean> allChannelList;

    /**
     * Starts the screen with the channel to show and the full channel list for the switcher. The
     * list is cast to Serializable, so the caller must pass a serializable implementation such as
     * ArrayList or the cast fails.
     */
    public static void jumpChannelDetail(Context context, ChannelBean channelBean, List<ChannelBean> channelList) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        intent.putExtra("channelBean", channelBean);
        intent.putExtra("channelList", (Serializable) channelList);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on returning from other screens such as the cart, so counts changed there are
        // copied back into the rows and the badge.
        setGoodsNum();
    }

    @Override
    public void initView() {
        channelBean = (ChannelBean) getIntent().getSerializableExtra("channelBean");
        allChannelList = (List<ChannelBean>) getIntent().getSerializableExtra("channelList");

        // Without a channel there is nothing to request, so the screen closes before any view
        // setup and nothing below runs.
        if (channelBean == null){
            finish();
            return;
        }
        cartNum.setBackgroundColor(getResources().getColor(R.color.white));

        initListener();

        tv_center.setText(channelBean.getName());

        iv_arrow.setVisibility(View.VISIBLE);
        
        channelGoodsList = new ArrayList<>();
        // Both plus and minus forward to addToCart, which acts on whichever SKU of that row is
        // currently checked.
        channelGoodsAdapter = new ChannelGoodsAdapter(this, channelGoodsList, new ChannelGoodsListener() {
            @Override
            public void plus(int position,String skuId) {
                addToCart(position,skuId);
            }

            @Override
            public void minus(int position,String skuId) {
                addToCart(position,skuId);
            }

            @Override
            public void typeChange(int position, String skuId) {
                // Makes the tapped SKU the only checked one in its row; addToCart depends on
                // finding exactly that checked SKU.
                for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : channelGoodsList.get(position).getSku_list()) {
                    if (skuListBean.getId().equals(skuId)){
                        skuListBean.setCheck(true);
                    }else {
                        skuListBean.setCheck(false);
                    }
                }

                channelGoodsAdapter.notifyDataSetChanged();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7), 0, 0, -1));
        recycler_view.setAdapter(channelGoodsAdapter);

        // First load asks for page 1 with page_size items.
        sendDataNew(apiWrapper.getChannelDetail(channelBean.getId(), page_num, page_size), "channel/getGoodsWithChannelId",true);
    }

    public void initListener() {
        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the response replace the list. The spinner is hidden as soon as the
                // request is sent, not when the response arrives.
                page_num = 1;
                sendDataNew(apiWrapper.getChannelDetail(channelBean.getId(), page_num, page_size), "channel/getGoodsWithChannelId",true);

                swipe_layout.setRefreshing(false);
            }
        });

        recycler_view.useDefaultLoadMore();
        recycler_view.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page_num is raised before sending so the request asks for the next page, and
                // getGoodsSuc appends because page_num is no longer 1.
                page_num += 1;
                sendDataNew(apiWrapper.getChannelDetail(channelBean.getId(), page_num, page_size), "channel/getGoodsWithChannelId",true);
            }
        });
    }

    @Override
    protected void update(Object response, String action) {
        switch (action) {
            case "channel/getGoodsWithChannelId":
                // The response is round-tripped through a JSON string to map it onto
                // ChannelDetailBean. setGoodsNum follows so the new rows show their cart counts.
                channelDetailBean = JSON.parseObject(JSON.toJSONString(response), ChannelDetailBean.class);
                getGoodsSuc();
                setGoodsNum();
                break;

            case "Userv103/updateCart": {
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(response), ShoppingCartBean.class);
                // updateSkuId is the single field that addToCart set just before sending this
                // request.
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean,updateSkuId);
                setGoodsNum();
            }
            break;

        }
    }

    /**
     * Preselects the first SKU of every product that has any, so addToCart finds a checked SKU in
     * such rows. Empty SKU lists are skipped so get(0) is never called on them.
     */
    public void getGoodsSuc() {
        if (channelDetailBean != null) {
            for (int i = 0; i < channelDetailBean.getPage_list().size(); i++) {
                if (channelDetailBean.getPage_list().get(i).getSku_list().size() == 0) {
                    continue;
                }

                channelDetailBean.getPage_list().get(i).getSku_list().get(0).setCheck(true);
            }

            // Page 1 covers the first load, a refresh and a channel switch. All three discard the
            // old rows; any later page appends.
            if (page_num == 1) {
                channelGoodsList.clear();
            }

            channelGoodsList.addAll(channelDetailBean.getPage_list());
            channelGoodsAdapter.notifyDataSetChanged();

            if (channelGoodsList.size() == 0) {
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }
            // The second argument of loadMoreFinish tells the recycler whether more pages exist.
            // It turns false once the rows reach total_num or a page comes back empty. Example:
            // total_num 25 and page_size 10 give 10, 20, then 25 rows, and the third page ends
            // loading.
            if (channelGoodsList.size() >= channelDetailBean.getTotal_num() || channelDetailBean.getPage_list().isEmpty()) {
                recycler_view.loadMoreFinish(false, false);
            } else {
                recycler_view.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * SKU id of the most recent cart update, read back in update() when the cart response arrives.
     */
    private String updateSkuId = "";
    /**
     * Finds the checked SKU of the row at position. Login is checked only after that search, and
     * if no SKU is checked no request is sent. The second parameter goes unchanged to
     * getCartRefresh after the SKU id.
     */
    private void addToCart(int position,String num) {
       ChannelDetailBean.PageListBean.SkuListBean skuListBean = null;
        for (ChannelDetailBean.PageListBean.SkuListBean bean : channelGoodsList.get(position).getSku_list()) {
            if (bean.isCheck()){
                skuListBean = bean;
                break;
            }
        }

        if (!CommonUtil.checkLogin(this)) {
            return;
        }

        if (skuListBean != null){
            updateSkuId = skuListBean.getId();
            sendDataNew(apiWrapper.getCartRefresh(Constant.USER_ID, skuListBean.getId(), num), "Userv103/updateCart", false);
        }
    }

    /**
     * Copies each SKU's count from CartInstanceNew.mapBean, keyed by SKU id, into every loaded
     * row, treating a missing or empty entry as "0". It then redraws the list.
     */
    public void setGoodsNum() {
        for (ChannelDetailBean.PageListBean pageListBean : channelGoodsList){
            for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : pageListBean.getSku_list()){
                String num = CartInstanceNew.getCartInstanceNew().mapBean.get(skuListBean.getId());
                if (TextUtils.isEmpty(num)){
                    num = "0";
                }

                skuListBean.setNum(num);
            }
        }

        channelGoodsAdapter.notifyDataSetChanged();

        // The badge hides at a total of 0 and caps its text at "99"; for example, a total of 150
        // shows 99.
        if (CartInstanceNew.getCartInstanceNew().getSum() == 0){
            cartNum.setVisibility(View.GONE);
        }else {
            cartNum.setVisibility(View.VISIBLE);
            if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                cartNum.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
            } else {
                cartNum.setText("99");
            }
        }
    }

    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.fl_cart:
                if (!CommonUtil.checkLogin(this)) {
                    return;
                }

                startActivity(new Intent(this, CartActivity.class));
                break;

            case R.id.liner_title:
                if (popView == null) {
                    popView = new ChannelPopView(this);
                }
                // Rebuilds the switcher list as all channels minus the current one, compared by
                // id. Looping over allChannelList while removing from the copy avoids changing the
                // list being iterated; remove drops the first equal element.
                channelList.clear();
                channelList.addAll(allChannelList);
                for (ChannelBean bean: allChannelList){
                    if (bean.getId().equals(channelBean.getId()))
                        channelList.remove(bean);
                }

                popView.showChannelList(R.id.rel_title, channelList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The picked channel becomes current, so the next title tap excludes it,
                        // and page 1 makes the response replace the old channel's rows.
                        channelBean = channelList.get(position);

                        tv_center.setText(channelBean.getName());

                        page_num = 1;
                        sendDataNew(apiWrapper.getChannelDetail(channelBean.getId(), page_num, page_size), "channel/getGoodsWithChannelId",true);

                        popView.disMiss();
                    }
                });

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public void initPresenter() {
    }

}
