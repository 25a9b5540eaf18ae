/*
 * Drives the home tab: it fetches the city list, settles on a city id kept in Constant.city_id,
 * then requests banners, a notice, channels, bargains, stores and a promotion block for that city.
 * Each request goes out through sendData or sendDataNew with an API name. Each answer comes back
 * to update, which switches on that name, parses the payload into a list and refreshes the
 * matching adapter or view. Login and logout events, pull-to-refresh and a city picked in
 * CityListActivity each re-run part of this load. The type and id arguments open a store or banner
 * screen when the matching list first arrives.
 */
package com.norretix.shyc.mainpage.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.mainpage_new.BargainsListAdapter;
import com.norretix.shyc.adapter.mainpage.mainpage_new.StoresListAdapter;
import com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify.ChannelListAdapter;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.bean.beannew.BargainBean;
import com.norretix.shyc.bean.beannew.PromotionBean;
import com.norretix.shyc.bean.beannew.StoreBean;
import com.norretix.shyc.bean.eventbus.LoginOutEvent;
import com.norretix.shyc.bean.eventbus.LoginSuccessEvent;
import com.norretix.shyc.bean.mainpage.BannerBean;
import com.norretix.shyc.bean.mainpage.ChannelBean;
import com.norretix.shyc.bean.mainpage.CityBean;
import com.norretix.shyc.layout.OnScrollListener;
import com.norretix.shyc.layout.SlideScrollView;
import com.norretix.shyc.mainpage.HelpCenterActivity;
import com.norretix.shyc.mainpage.js_webview.JsWebView;
import com.norretix.shyc.mainpage.js_webview.SHJsWebViewActivity;
import com.norretix.shyc.mainpage.search.SearchActivity;
import com.norretix.shyc.mine.CommonWebViewActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.activity.BannerCommodityActivity;
import com.norretix.shyc.new_version.activity.ChannelDetailNewActivity;
import com.norretix.shyc.new_version.activity.CommodityAreaActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.new_version.activity.SendCouponActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment {

  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.recy_classify)
  SwipeMenuRecyclerView recyChannel;
  @BindView(R.id.recycler_bargains)
  RecyclerView recycler_bargains;
  @BindView(R.id.recycler_store)
  RecyclerView recycler_store;
  @BindView(R.id.ll_search)
  LinearLayout ll_search;
  @BindView(R.id.liner_location)
  LinearLayout liner_location;
  @BindView(R.id.tv_locationName)
  TextView tv_locationName;
  @BindView(R.id.scrollView)
  SlideScrollView scrollView;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.rel_help)
  RelativeLayout rel_help;
  @BindView(R.id.iv_bannerBg)
  ImageView iv_bannerBg;
  @BindView(R.id.tv_marquee)
  TextView tv_marquee;
  @BindView(R.id.home_top_bg)
  RelativeLayout homeTopBg;
  @BindView(R.id.web_layout)
  LinearLayout web_layout;

  private ChannelListAdapter channelAdapter;
  private BargainsListAdapter bargainsListAdapter;
  private StoresListAdapter storesListAdapter;
  private MainActivity mainActivity;
  private String cityName;
  private String type, id;//1、店铺  4、banner
  private String defaultCityName = "上海";
  private List<CityBean> cityBeanList = new ArrayList<>();
  private List<BannerBean> bannerList = new ArrayList<>();
  private List<ChannelBean> channelList = new ArrayList<>();
  private List<BargainBean> bargainList = new ArrayList<>();
  private List<StoreBean> storeList = new ArrayList<>();
  private List<PromotionBean> promotionList;
  private boolean isFirst = true;//第一次进入页面时按type跳转

  /**
   * The arguments travel in the fragment's Bundle, so they survive the fragment being recreated,
   * and initView reads them back. Type "1" names a store id and type "4" a banner id; any other
   * type causes no jump.
   */
  public static HomePageFragment newInstance(String type, String id) {
    HomePageFragment fragment = new HomePageFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    args.putString("id", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initPresenter() {
    scrollView.setOnScrollListener(new OnScrollListener() {
      @Override
      public void onScroll(int scrollY) {
        // The top background shows only while the scroll view sits exactly at the top (scrollY 0).
        // Any scroll hides it, and coming back to the top shows it again and resets its image.
        if (scrollY == 0) {
          homeTopBg.setVisibility(View.VISIBLE);
          homeTopBg.setBackgroundResource(R.mipmap.icon_banner_bg);
        } else {
          homeTopBg.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  protected void initView() {
    // The host is cast to MainActivity, whose locationSuc and runOnUiThread are used later by
    // getCityId and the promotion web view.
    mainActivity = (MainActivity) getActivity();
    if (this.getArguments() != null) {
      type = this.getArguments().getString("type");
      id = this.getArguments().getString("id");
    }
    initLoc();
    initAdapter();
    initListener();
    // Registered here and unregistered in onDestroy, so the two Subscribe methods below receive
    // login and logout events only while the fragment lives.
    EventBus.getDefault().register(this);
    // The city list resolves the city (getCityListSuc), which then loads the home data for it.
    sendData(apiWrapper.getCityList(), "area/getAreaCities");
  }

  /**
   * 登入接收event
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(LoginSuccessEvent event) {
    //刷新店铺列表
    if (!TextUtils.isEmpty(Constant.city_id)) {
      // Skipped while Constant.city_id is empty, for example before the city list has resolved, so
      // no store request goes out without a city.
      sendData(apiWrapper.getStores(Constant.city_id), "stores/getStores");
    }
  }

  /**
   * 登出接收event
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(LoginOutEvent event) {
    //刷新店铺列表
    if (!TextUtils.isEmpty(Constant.city_id)) {
      // Same store reload as on login, under the same empty-id guard.
      sendData(apiWrapper.getStores(Constant.city_id), "stores/getStores");
    }
  }

  public void initListener() {
    banner.setOnBannerClickListener(new OnBannerClickListener() {
      @Override
      public void OnBannerClick(int position) {
        // Positions are treated as 1-based: position 1 reads bannerList index 0. A position past
        // the list size returns without doing anything.
        if (position > bannerList.size())  return;
        BannerBean bean = bannerList.get(position - 1);
        int type = -1;
        // Server type strings map to local cases: "0" opens a web page, "1" a store, "2" a bargain
        // and "4" the banner goods screen. Any other string leaves -1, so the click does nothing.
        switch (bean.getType()) {
          case "0":
            type = 0;
            break;
          case "1":
            type = 1;
            break;
          case "2":
            type = 2;
            break;
          case "4":
            type = 3;
            break;
        }
        switch (type) {
          case 0:
            CommonWebViewActivity.actionStart(getActivity(), "", bean.getType_value());
            break;
          case 1:
            // Store and bargain banners open only if the referenced id is in the store or bargain
            // list loaded at that moment, so a click before those lists arrive finds no match.
            for (StoreBean storeBean : storeList) {
              if (storeBean.getId().equals(bean.getType_value())) {
                CommodityAreaActivity.jumpCommodityArea(getActivity(), storeBean, 0);
              }
            }
            break;
          case 2:
            for (BargainBean bargainBean : bargainList) {
              if (bargainBean.getId().equals(bean.getType_value())) {
                BargainActivity.jumpBargain(getActivity(), bargainBean);
              }
            }
            break;
          case 3:
            BannerCommodityActivity.jumpBannerCommodity(getActivity(), bean);
            break;
        }
      }
    });
    //用来下拉刷新和横向滑动的冲突
    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {

      }

      @Override
      public void onPageScrollStateChanged(int i) {
        // 1 and 2 are ViewPager's dragging and settling states. Refresh is turned off while a
        // finger drags the banner sideways and turned back on once it settles, so a horizontal
        // swipe is not read as a pull-down.
        if (i == 1) {//按住
          if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(false);
        } else if (i == 2) {//释放
          if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(true);
        }
      }
    });
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        //停止滚动，重新查询
        banner.stopAutoPlay();
        getHomeData();
        // The spinner is stopped right after the requests are sent, not when their answers arrive.
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }

  /**
   * Sends six separate requests for the current Constant.city_id, and each answer is handled by
   * its own case in update.
   */
  public void getHomeData() {
    sendData(apiWrapper.getBanner(Constant.city_id), "banner/getBanners");
    sendData(apiWrapper.getNotice(Constant.city_id), "notice/getNotice");
    sendData(apiWrapper.getChannel(Constant.city_id), "channel/getChannels");
    sendData(apiWrapper.getBargains(Constant.city_id), "bargain/getBargains");
    sendData(apiWrapper.getStores(Constant.city_id), "stores/getStores");
    getSalesPromotion();
  }

  private void getSalesPromotion() {
    // The promotion query posts the JSON body {"index":""}, and its answer comes back under
    // "appBlock/appSearch".
    HashMap<String, String> map = new HashMap<>();
    map.put("index", "");
    String json = ShareUtil.gson.toJson(map);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    sendDataNew(apiWrapper.getSalesPromotion(body), "appBlock/appSearch", false);
  }

  @Override
  protected void update(Object response, String apiName) {
    // apiName is the string passed when the request was sent, so each case label must match it
    // exactly. The notice and getGoodsWithStoreId answers are received but ignored.
    switch (apiName) {
      case "area/getAreaCities":
        // Each payload is turned back into JSON text and parsed again to get typed beans. The
        // field gets a new list instead of being filled in place, which is why each adapter is
        // handed the new list.
        cityBeanList = JSON.parseArray(JSON.toJSONString(response), CityBean.class);
        getCityListSuc();
        break;
      case "notice/getNotice":
        break;
      case "banner/getBanners":
        bannerList = JSON.parseArray(JSON.toJSONString(response), BannerBean.class);
        initBanner();
        break;
      case "channel/getChannels":
        channelList = JSON.parseArray(JSON.toJSONString(response), ChannelBean.class);
        channelAdapter.setBeanList(channelList);
        break;
      case "bargain/getBargains":
        bargainList = JSON.parseArray(JSON.toJSONString(response), BargainBean.class);
        bargainsListAdapter.setBeanList(bargainList);
        break;
      case "stores/getStores":
        storeList = JSON.parseArray(JSON.toJSONString(response), StoreBean.class);
        storesListAdapter.setBeanList(storeList);
        if (isFirst) {//第一次跳转过程中其他的更新跳转也会执行造成重复跳转
          // The store jump runs only for type "1", and isFirst is cleared before the loop, so
          // later store reloads from login, logout or refresh don't jump again.
          if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            isFirst = false;
            for (StoreBean bean : storeList) {
              if (bean.getId().equals(id)) {
                CommodityAreaActivity.jumpCommodityArea(getActivity(), bean, 0);
              }
            }
          }
        }
        break;
      case "stores/getGoodsWithStoreId":
        break;
      case "appBlock/appSearch":
        promotionList = JSON.parseArray(JSON.toJSONString(response), PromotionBean.class);
        PromotionBean promotionBean = null;
        // The first block whose index is "sales_promotion" is used; if none has it, the web layout
        // keeps whatever it already holds.
        for (PromotionBean bean : promotionList) {
          if (bean.getIndex().equals("sales_promotion")) {
            promotionBean = bean;
            break;
          }
        }
        if (promotionBean != null) {
          // Removing and destroying the earlier one first means a repeated response replaces the
          // web view instead of stacking another one.
          for (int i = web_layout.getChildCount() - 1; i >= 0; i--) {
            View child = web_layout.getChildAt(i);
            web_layout.removeViewAt(i);
            if (child instanceof WebView) {
              ((WebView) child).destroy();
            }
          }
          // A new JsWebView is built for each answer, with canJump set to true. Its callbacks
          // below send links, goods ids and coupon requests to activities.
          final JsWebView imgFastOrder = new JsWebView(getContext());
          imgFastOrder.canJump = true;
          PromotionBean finalPromotionBean = promotionBean;
          imgFastOrder.setWebViewListener(new JsWebView.WebViewListener() {
            @Override
            public void jumpToActivity(WebView view, String url) {
              SHJsWebViewActivity.jumpJsWebViewActivity(getActivity(), url);
            }

            @Override
            public void getWebViewTitle(WebView view, String title) {

            }

            @Override
            public void jumpToHome(WebView view, String information) {

            }

            @Override
            public void jumpToBack(WebView view, String information) {

            }

            @Override
            public void gotoLogin(WebView view) {

            }

            @Override
            public void jumpToGoodsDetail(WebView view, String goodsId) {
              // runOnUiThread makes sure the activity is started from the UI thread, whatever
              // thread the callback arrives on.
              getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  CommodityDetailsActivity.jumpToCommodityDetailsActivity(getActivity(), goodsId);
                }
              });
            }

            @Override
            public void adaptWebViewContentHeight(WebView view, final float contentHeight) {
              mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // Used only when the block has no fixed ratio. The page's reported content
                  // height is converted as dp; for example, if dip2px(1) returns 3, a
                  // contentHeight of 150 gives 450 px. The width is the screen width minus
                  // dip2px(20).
                  if (finalPromotionBean.getHight() == null || TextUtils.isEmpty(finalPromotionBean.getHight())) {
                    // 获取到对应HTML的高，设置给WebView
                    int screenWidthPx = CommonUtil.getScreenWidth(getActivity());
                    int heightFor = (int) contentHeight;
                    final LinearLayout.LayoutParams contentSubParams = new LinearLayout.LayoutParams(
                            screenWidthPx - CommonUtil.dip2px(20),
                            CommonUtil.dip2px(heightFor));
                    contentSubParams.gravity = Gravity.CENTER;
                    imgFastOrder.setLayoutParams(contentSubParams);
                  }
                }
              });
            }

            @Override
            public void gotoCoupons(WebView view) {
              getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // Coupons need a logged-in user; otherwise LoginActivity opens with the extras
                  // main and index "0".
                  if (CommonUtil.checkLogin()) {//校验是否登录
                    Intent intent = new Intent(getActivity(), SendCouponActivity.class);
                    startActivity(intent);
                  } else {
                    //用来登录后要跳转的界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("main", "main");
                    intent.putExtra("index", "0");
                    startActivity(intent);
                  }
                }
              });
            }
          });
          // A fixed hight is a height-to-width ratio. With a 1080 px screen and dip2px(20)
          // returning 60, the width is 1020, and a hight of "0.5" gives 510 px.
          if (promotionBean.getHight() != null && !TextUtils.isEmpty(promotionBean.getHight())) {
            int screenWidthPx = CommonUtil.getScreenWidth(getActivity());
            int heightFor = (int) (((double) (screenWidthPx - CommonUtil.dip2px(20))) * Double.valueOf(promotionBean.getHight()));
            final LinearLayout.LayoutParams contentSubParams = new LinearLayout.LayoutParams(screenWidthPx - CommonUtil.dip2px(20), heightFor);
            contentSubParams.gravity = Gravity.CENTER;
            imgFastOrder.setLayoutParams(contentSubParams);
          }
          // The view is attached first and then its url is loaded. Without a fixed ratio it keeps
          // the layout's default params until adaptWebViewContentHeight sizes it.
          web_layout.addView(imgFastOrder);
          imgFastOrder.setUrl(promotionBean.getUrl());
        }

        break;
    }
  }

  public void initBanner() {
    // The placeholder image shows only when the banner list is empty; otherwise the images rotate
    // every 5000 ms and load through GlideImageLoader.
    iv_bannerBg.setVisibility(View.GONE);
    if (bannerList.size() == 0) {
      iv_bannerBg.setVisibility(View.VISIBLE);
    }
    if (CommonUtil.isNotEmpty(bannerList)) {
      List<String> list = new ArrayList<>();
      for (BannerBean bean : bannerList) {
        list.add(bean.getPic_url());
      }
      banner.setDelayTime(5000);
      banner.setImages(list).setImageLoader(new GlideImageLoader()).start();
    }
    if (isFirst) {//第一次跳转
      // The banner jump runs only for type "4", and isFirst is cleared so a refreshed banner list
      // won't open the detail screen again.
      if (!TextUtils.isEmpty(type) && "4".equals(type)) {
        isFirst = false;
        for (BannerBean bean : bannerList) {
          if (bean.getId().equals(id)) {
            BannerDetailActivity.jumpBannerDetail(getActivity(), bean);
          }
        }
      }
    }
  }

  private void initLoc() {
    // Starts the progress animation while the city list loads.
    startProgressDialog();//动画
  }

  public void initAdapter() {
    //分类
    channelAdapter = new ChannelListAdapter(getContext(), new ChannelListAdapter.OnItemClickListener() {
      @Override
      public void itemClick(int position) {
        // Clicks index into channelList, the list last handed to the adapter, and the whole list
        // is passed on to the detail screen.
        ChannelDetailNewActivity.jumpChannelDetailNew(getActivity(), channelList.get(position), channelList);
      }
    });
    // Five channels per row. Nested scrolling is turned off on all three lists, so they move with
    // the outer SlideScrollView instead of scrolling on their own.
    recyChannel.setLayoutManager(new GridLayoutManager(getContext(), 5));
    // This swipe listener does nothing; channel clicks are handled by the adapter callback above.
    recyChannel.setSwipeItemClickListener(new SwipeItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position) {
      }
    });
    recyChannel.setAdapter(channelAdapter);
    recyChannel.setNestedScrollingEnabled(false);
    //砍价
    bargainsListAdapter = new BargainsListAdapter(getActivity(), new BargainsListAdapter.OnItemClickListener() {
      @Override
      public void itemClick(int position) {
        BargainActivity.jumpBargain(getActivity(), bargainList.get(position));
      }
    });
    recycler_bargains.setNestedScrollingEnabled(false);
    recycler_bargains.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler_bargains.setAdapter(bargainsListAdapter);
    //店铺
    storesListAdapter = new StoresListAdapter(getActivity(), new StoresListAdapter.OnItemClickListener() {
      @Override
      public void itemLoadMore(int position) {

      }

      @Override
      public void itemClick(int position) {
        CommodityAreaActivity.jumpCommodityArea(getActivity(), storeList.get(position), 0);
      }
    });
    recycler_store.setNestedScrollingEnabled(false);
    recycler_store.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler_store.setAdapter(storesListAdapter);
  }

  public void getCityListSuc() {
    // No location service reports a city, so the list resolves it: the city chosen before
    // (Constant.city_id), else the default city.
    for (CityBean bean : cityBeanList) {
      // The loop doesn't break, so if several beans share the id the last one wins. If none
      // matches, cityName keeps its earlier value; when that is empty, getCityId falls back to the
      // default city.
      if (bean.getId().equals(Constant.city_id)) {
        cityName = bean.getName();
      }
    }
    getCityId();
  }

  /**
   * Meant for a location result: it does nothing until the city list has loaded, then resolves the
   * city from the current cityName.
   */
  public void getLocationSuc() {
    if (cityBeanList == null || cityBeanList.size() == 0)
      return;
    getCityId();
  }

  public void getCityId() {
    if (TextUtils.isEmpty(cityName))
      cityName = defaultCityName;
    for (int i = 0; i < cityBeanList.size(); i++) {
      // Matching is by substring, so a short name matches a longer name that contains it, and the
      // first open city (is_open 1) wins. Its id and full name then replace Constant.city_id and
      // cityName.
      if (cityBeanList.get(i).getName().contains(cityName) && cityBeanList.get(i).getIs_open() == 1) {
        Constant.city_id = cityBeanList.get(i).getId();
        cityName = cityBeanList.get(i).getName();
        break;
      }
    }
    // If no open city matched and the id is still empty, the lookup runs again with the default
    // city. If the default also fails, cityName already equals it, so no further retry happens and
    // the home data loads with an empty id. An id left from before stays in place even when
    // nothing matched.
    if (TextUtils.isEmpty(Constant.city_id)) {//定位城市未开放
      if (!cityName.equals(defaultCityName)) {//改为默认城市
        cityName = defaultCityName;
        getCityId();
        return;
      }
    }
    // The label and the home data always follow the resolved city, and then the host is told the
    // city has resolved.
    tv_locationName.setText(cityName);
    getHomeData();
    if (mainActivity != null) {//地址成功，刷新
      mainActivity.locationSuc();
    }
  }

  @OnClick({R.id.liner_location, R.id.ll_search, R.id.rel_help})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.liner_location:// 定位
        // Opens the city picker; a picked city comes back through onActivityResult, which accepts
        // request code 1001 only.
        CityListActivity.jumpCityList(this);
        break;
      case R.id.ll_search://搜索
        startActivity(new Intent(getContext(), SearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        break;
      case R.id.rel_help: // 帮助中心
        startActivity(new Intent(getContext(), HelpCenterActivity.class));
        break;
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_home_page;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
      // The picked CityBean comes from the "cityBean" extra. Home data reloads with its id
      // directly, without getCityId's check that the city is open.
      CityBean bean = (CityBean) data.getSerializableExtra("cityBean");
      cityName = bean.getName();
      Constant.city_id = bean.getId();
      tv_locationName.setText(cityName);
      getHomeData();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the register call in initView, so events stop reaching a destroyed fragment.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Loads each banner pic_url into its ImageView through CommonUtil.loadImgByRound, passing
   * R.mipmap.default_150.
   */
  private class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
      CommonUtil.loadImgByRound(getActivity(), imageView, path, R.mipmap.default_150);
    }
  }
}
