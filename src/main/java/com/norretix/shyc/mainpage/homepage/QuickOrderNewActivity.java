/*
 * Shows a pull-to-refresh list of goods from "userv103/getLatestGoods" and lets the user change
 * per-SKU cart quantities, with a badge showing the cart total. initView builds the adapter over
 * channelGoodsList and sends the first request. update handles responses tagged with the two
 * method strings passed to sendDataNew, and parses each with fastjson. A goods response refills
 * the list; a cart response is stored in CartInstanceNew. setGoodsNum copies quantities from
 * CartInstanceNew.mapBean into every SKU and redraws the badge, and runs on resume and after each
 * response.
 */
package com.norretix.shyc.mainpage.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.norretix.shyc.adapter.channel.ChannelGoodsAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.interface_listener.ChannelGoodsListener;
import com.norretix.shyc.bean.beannew.ChannelDetailBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class QuickOrderNewActivity extends BaseActivity {

    /**
     * Written by addToCart just before a cart request and read in update; it holds only the latest
     * SKU id sent.
     */
    private String updateSkuId = "";
    private View view;

    /**
     * Opens this screen with no extras; everything shown is loaded by initView.
     */
    public static void jumpQuickOrderNew(Context mContext){
        Intent intent = new Intent(mContext, QuickOrderNewActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.tv_center) TextView tv_center;
    @BindView(R.id.cart_num) DragPointView cartNum;
    @BindView(R.id.fl_cart) FrameLayout fl_cart;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view) SwipeMenuRecyclerView recycler_view;
    @BindView(R.id.liner_title) LinearLayout liner_title;
    @BindView(R.id.rel_title) RelativeLayout rel_title;
    @BindView(R.id.ll_no_product) LinearLayout ll_no_product;
    @BindView(R.id.rel_contain) RelativeLayout rel_contain;

    private LinearLayoutManager mLinearLayoutManager;

    private ChannelGoodsAdapter channelGoodsAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<ChannelDetailBean.PageListBean> channelGoodsList;//商品集合
    private ChannelDetailBean channelDetailBean;//商品数据


    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_order_new;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, because the shared cart in CartInstanceNew can change while
        // this screen is hidden.
        setGoodsNum();

    }

    @Override
    public void initView() {

        cartNum.setBackgroundColor(getResources().getColor(R.color.white));

        initListener();


        tv_center.setText("快速下单");

        channelGoodsList = new ArrayList<>();
        // plus and minus both forward the adapter-supplied num unchanged, so the request is
        // identical in either direction.
        channelGoodsAdapter = new ChannelGoodsAdapter(this, channelGoodsList, new ChannelGoodsListener() {
            @Override
            public void plus(int position, String num) {
                addToCart(position,num );
            }

            @Override
            public void minus(int position, String num) {
                addToCart(position,num );
            }

            @Override
            public void typeChange(int position, String skuId) {
                // Checks only the SKU whose id equals skuId and unchecks the rest; if no id
                // matches, none stays checked and addToCart then sends nothing.
                for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : channelGoodsList.get(position).getSku_list()) {
                    if(skuListBean.getId().equals(skuId)){
                        skuListBean.setCheck(true);
                    }else
                    {
                        skuListBean.setCheck(false);
                    }
                }
                channelGoodsAdapter.notifyDataSetChanged();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.Gray_f7f7f7),0,0,-1));
        recycler_view.setAdapter(channelGoodsAdapter);
        sendDataNew(apiWrapper.getLatestGoods(Constant.USER_ID,Constant.city_id),"userv103/getLatestGoods",true);

    }

    public void initListener() {

        swipe_layout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),getResources().getColor(R.color.colorPrimary));
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setRefreshing(false) runs right after sendDataNew returns, not from update, so
                // hiding the spinner does not wait for the response.
                sendDataNew(apiWrapper.getLatestGoods(Constant.USER_ID,Constant.city_id),"userv103/getLatestGoods",true);
                swipe_layout.setRefreshing(false);
            }
        });

    }

    /**
     * 加入购物车接口
     * @param position
     * @param num
     */
    private void addToCart(int position, String num) {
        // Uses the first checked SKU of the product; getGoodsSuc checks the first SKU of every
        // product that has one, so a product with an empty SKU list never sends.
        ChannelDetailBean.PageListBean.SkuListBean skuListBean = null;
        for (ChannelDetailBean.PageListBean.SkuListBean skuListBean1 :channelGoodsList.get(position).getSku_list()) {
            if(skuListBean1.isCheck()){
                skuListBean = skuListBean1;
                break;
            }
        }
        // No request is made unless CommonUtil.checkLogin returns true and a checked SKU exists.
        if (CommonUtil.checkLogin(this) && skuListBean != null) {
            // Recorded before sending so that update can pass the SKU id along with the returned
            // cart.
            updateSkuId = skuListBean.getId();
            sendDataNew(apiWrapper.getCartRefresh(Constant.USER_ID, skuListBean.getId(), num), "Userv103/updateCart", false);
        }
    }


    /**
     * 解析数据
     *
     */
    @Override
    protected void update(Object obj,String method) {
        // The case labels must match the sent strings exactly, including the capital U in
        // "Userv103/updateCart".
        switch (method){
            case "Userv103/updateCart":{
                // Serializing and reparsing turns whatever object type arrived into the bean
                // class.
                ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(obj),ShoppingCartBean.class);
                CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean,updateSkuId);
                setGoodsNum();
            }
            break;
            case "userv103/getLatestGoods":{
                channelDetailBean = JSON.parseObject(JSON.toJSONString(obj), ChannelDetailBean.class);
                getGoodsSuc();
                // Runs after getGoodsSuc so that each newly parsed SKU's num is overwritten with
                // the cart's value.
                setGoodsNum();
            }
            break;

            default:break;
        }
    }



    public void setGoodsNum(){
        // A SKU missing from mapBean or mapped to an empty string gets "0".
        for (ChannelDetailBean.PageListBean pageListBean : channelGoodsList) {
            for (ChannelDetailBean.PageListBean.SkuListBean skuListBean : pageListBean.getSku_list()) {
                String num = CartInstanceNew.getCartInstanceNew().mapBean.get(skuListBean.getId());
                skuListBean.setNum(TextUtils.isEmpty(num)?"0":num);
            }
        }
        channelGoodsAdapter.notifyDataSetChanged();

        // Badge rule: a sum of 0 hides it, 1 to 99 shows the sum, and anything larger is capped,
        // e.g. 150 shows "99".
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
    }


    public void getGoodsSuc() {
        // A null bean leaves the list and the empty-state view untouched.
        if (channelDetailBean != null) {
            for(int i =0;i<channelDetailBean.getPage_list().size();i++){
                // Preselects the first SKU of each product so that addToCart has a checked SKU to
                // send.
                if(channelDetailBean.getPage_list().get(i).getSku_list().size() != 0)
                    channelDetailBean.getPage_list().get(i).getSku_list().get(0).setCheck(true);
            }
            channelGoodsList.clear();
            channelGoodsList.addAll(channelDetailBean.getPage_list());
            channelGoodsAdapter.notifyDataSetChanged();
            // The empty-state layout shows only when the response held no products.
            if (channelGoodsList.size() == 0) {
                ll_no_product.setVisibility(View.VISIBLE);
            } else {
                ll_no_product.setVisibility(View.GONE);
            }
        }
    }

    /**
     * liner_title is registered but has no case, so clicking it does nothing; the cart opens only
     * when checkLogin passes.
     */
    @OnClick({R.id.img_back, R.id.fl_cart, R.id.liner_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_cart:
                if (CommonUtil.checkLogin(this)) {
                    startActivity(new Intent(this,CartActivity.class));
                }
                break;
        }
    }

    @Override
    public void initPresenter() {

    }


}
