/*
 * Requests homepage content and shows it in three parts: a four-column grid of channel icons, a
 * vertical list of store blocks and, when the reply includes one, an embedded web page.
 * initPresenter registers with EventBus, wires pull-to-refresh and both adapters, then sends the
 * first request; refreshes and login or logout events send it again. update, matched on the
 * request tag, refills the two lists and replaces any earlier web view with a new one that loads
 * the returned H5 address. It also routes that view's callbacks to the detail and search screens.
 * onDestroy unregisters from EventBus.
 */
package com.norretix.shyc.new_version.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.mainpage_new.StoresListAdapterNew;
import com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify.ChannelListAdapterNew;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.bean.eventbus.LoginOutEvent;
import com.norretix.shyc.bean.eventbus.LoginSuccessEvent;
import com.norretix.shyc.mainpage.js_webview.JsWebViewNew;
import com.norretix.shyc.mainpage.search.SearchActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivityNew;
import com.norretix.shyc.new_version.activity.SearchCommodityListActivityNew;
import com.norretix.shyc.new_version.model.HomeBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragmentNew extends BaseFragment {

    @BindView(R.id.web_layout)
    LinearLayout web_layout;
    @BindView(R.id.recy_classify)
    SwipeMenuRecyclerView recyChannel;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_store)
    RecyclerView recycler_store;
    @BindView(R.id.ll_net_error)
    LinearLayout ll_net_error;

    /**
     * Both lists back the adapters and are indexed by the click callbacks, so a tapped position
     * maps to an item from the latest reply; update refills them together.
     */
    private ArrayList<HomeBean.Block> storeList = new ArrayList<>();
    private ArrayList<HomeBean.Icon> channelList = new ArrayList<>();
    private StoresListAdapterNew storesListAdapter;
    private ChannelListAdapterNew channelListAdapterNew;

    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroy; the login and logout handlers below
        // depend on this registration.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getHomeData();
                // The spinner stops at once; the new data appears when update runs.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Channel icons are laid out four per row.
        recyChannel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Taps on the grid are handled through the adapter's callback below; this listener does
        // nothing.
        recyChannel.setSwipeItemClickListener(new SwipeItemClickListener() {

            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        channelListAdapterNew = new ChannelListAdapterNew(getContext(), new ChannelListAdapterNew.OnItemClickListener() {

            @Override
            public void itemClick(int position) {
                // The position indexes channelList, and the icon's tag opens the search result
                // list for that tag.
                SearchCommodityListActivityNew.jumpSearchCommodityListNew(getActivity(), channelList.get(position).getTag());
            }
        });
        recyChannel.setAdapter(channelListAdapterNew);
        recyChannel.setNestedScrollingEnabled(false);



        // Tapping a store block and asking for more of it both open the search result list for the
        // block's tag.
        storesListAdapter = new StoresListAdapterNew(getActivity(), new StoresListAdapterNew.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                SearchCommodityListActivityNew.jumpSearchCommodityListNew(getActivity(), storeList.get(position).getTag());

            }

            @Override
            public void itemLoadMore(int position) {
                SearchCommodityListActivityNew.jumpSearchCommodityListNew(getActivity(), storeList.get(position).getTag());
            }
        });
        recycler_store.setNestedScrollingEnabled(false);
        recycler_store.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_store.setAdapter(storesListAdapter);
        // First load; the same request runs again on refresh and on login or logout events.
        getHomeData();

    }

    private void getHomeData() {
        // The query input is empty; the body carries only the envelope fields and the saved
        // authtoken, which is read fresh on each call.
        HashMap<String, Object> input = new HashMap<>();
        HashMap<String, Object> body = new HashMap<>();
        body.put("input", input);
        body.put("appid", "");
        body.put("version", 1);
        body.put("sessionid", "");
        body.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        String params = ShareUtil.gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The tag routes the reply to the matching case in update.
        sendData(apiWrapper.content_homepage(requestBody), "content/homepage");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page_new;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {

        // Only ll_search is bound to this handler, so any other id is ignored.
        if (view.getId() == R.id.ll_search) {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            // Opens search without a transition animation.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    @Override
    protected void update(Object result, String tag) {
        switch (tag) {
            case "content/homepage":
                // Both lists are emptied before the reply is parsed. They are then refilled with
                // its icons and blocks, and each is handed to its adapter through setBeanList.
                channelList.clear();
                storeList.clear();
                HomeBean homeBean = JSON.parseObject(JSON.toJSONString(result), HomeBean.class);
                channelList.addAll(homeBean.getIcons());
                channelListAdapterNew.setBeanList(channelList);
                storeList.addAll(homeBean.getBlocks());
                storesListAdapter.setBeanList(storeList);
                // Removes and destroys the web view from any earlier response so repeated
                // refreshes do not stack them.
                for (int i = web_layout.getChildCount() - 1; i >= 0; i--) {
                    View child = web_layout.getChildAt(i);
                    web_layout.removeViewAt(i);
                    if (child instanceof WebView) {
                        ((WebView) child).destroy();
                    }
                }
                // A web view is added only when the reply carries a non-empty H5 address;
                // otherwise web_layout stays empty after the loop above.
                if (homeBean.getH5() != null && !TextUtils.isEmpty(homeBean.getH5())) {
                    JsWebViewNew webViewFastOrder;
                    webViewFastOrder = new JsWebViewNew(getContext());
                    webViewFastOrder.canJump = true;
                    // Only the sizing, goods detail and tag list callbacks act; the others are
                    // left empty.
                    webViewFastOrder.setWebViewListener(new JsWebViewNew.WebViewListener() {
                        @Override
                        public void jumpToActivity(WebView webView, String url) {

                        }

                        @Override
                        public void adaptWebViewContentHeight(WebView webView, float height) {
                            // Sizes the web view to the full screen width and to the page's
                            // reported height in dp. The cast drops the fraction first, so 480.9
                            // becomes 480 before dip2px converts it to pixels.
                            int width = CommonUtil.getScreenWidth(getActivity());
                            int heightPx = CommonUtil.dip2px((int) height);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, heightPx);
                            params.gravity = Gravity.CENTER;
                            webViewFastOrder.setLayoutParams(params);
                        }

                        @Override
                        public void jumpToBack(WebView webView, String type) {

                        }

                        @Override
                        public void jumpToHome(WebView webView, String type) {

                        }

                        @Override
                        public void getWebViewTitle(WebView webView, String title) {

                        }

                        @Override
                        public void jumpToGoodsDetail(WebView webView, int id) {
                            // Opens the detail screen for the goods id the page passed.
                            CommodityDetailsActivityNew.jumpToCommodityDetailsActivityNew(getContext(), id);
                        }

                        @Override
                        public void tagList(WebView webView, String tag) {
                            // Opens the search result list for the tag the page passed.
                            SearchCommodityListActivityNew.jumpSearchCommodityListNew(getActivity(), tag);
                        }

                        @Override
                        public void gotoCoupons(WebView webView) {

                        }

                        @Override
                        public void gotoLogin(WebView webView) {

                        }
                    });
                    web_layout.addView(webViewFastOrder);//添加到界面中
                    // The view is attached before loading starts, and later height reports replace
                    // its layout params.
                    webViewFastOrder.setUrl(homeBean.getH5());
                }


                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent event) {
        // Reloads the homepage so that the request goes out with whatever authtoken is saved at
        // that point.
        getHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // Runs the same reload after a login succeeds.
        getHomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPresenter, so a destroyed fragment no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
}
