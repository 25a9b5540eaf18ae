/*
 * Shows one product's detail screen for the goods id passed in the launching intent. initView
 * reads the id and requests the detail and attribute data. Each response returns through update(),
 * keyed by its request path string, which stores the parsed bean and redraws the banner, texts,
 * favourite state and sale status. Clicks and the attribute and address dialogs send further
 * requests (favourite toggle, cart update, buy now, step price, address check), and their results
 * also land in update(). The cart badge comes from the local visit list for guests and from the
 * shared cart singleton for logged-in users. The EventBus registration made in initPresenter is
 * paired with the unregister in onDestroy.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.KfStartHelperUtils;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.bean.address.AddressPickBean;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.bean.eventbus.LoginSuccessEvent;
import com.norretix.shyc.bean.mine.ReceiveAddressBean;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.mainpage.js_webview.JsWebView;
import com.norretix.shyc.mainpage.js_webview.SHJsWebViewActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.new_version.dialog.SelectAddressDialogFragment;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityDetailBean;
import com.norretix.shyc.new_version.model.StepPriceBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页
 */

public class CommodityDetailsActivity extends BaseActivity {
    /**
     * ButterKnife injects the views below from the layout returned by getLayoutId, and the
     * response and click handlers further down read and change them directly.
     */
    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.rel_titleContain)
    RelativeLayout rel_titleContain;
    @BindView(R.id.rel_bannerContain)
    RelativeLayout rel_bannerContain;
    @BindView(R.id.rel_addressContain)
    RelativeLayout rel_addressContain;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_goodName)
    TextView tv_goodName;
    @BindView(R.id.tv_priceSection)
    TextView tv_priceSection;
    @BindView(R.id.tv_commodityAttr)
    TextView tv_commodityAttr;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.liner_selectAttr)
    LinearLayout liner_selectAttr;
    @BindView(R.id.liner_cart)
    LinearLayout liner_cart;
    @BindView(R.id.liner_collection)
    LinearLayout liner_collection;
    @BindView(R.id.liner_contact)
    LinearLayout liner_contact;
    @BindView(R.id.tv_buyNow)
    TextView tv_buyNow;
    @BindView(R.id.tv_addCart)
    TextView tv_addCart;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    /**
     * Shows the product description page; initView gives it a provisional height and
     * adaptWebViewContentHeight later resizes it to the page's reported content height.
     */
    @BindView(R.id.iv_publicDetail)
    JsWebView iv_publicDetail;
    @BindView(R.id.iv_bannerBg)
    ImageView iv_bannerBg;
    /**
     * Cart badge; the guest path fills it from the local visit list, the logged-in path from
     * CartInstanceNew.
     */
    @BindView(R.id.cart_num)
    DragPointView cart_num;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_bottomHint)
    TextView tv_bottomHint;
    @BindView(R.id.tv_currentNum)
    TextView tv_currentNum;
    @BindView(R.id.recycler_discount)
    RecyclerView recycler_discount;

    /**
     * Null until the goods_v2/getGoodsDetail response is parsed in update, which is why setBanner,
     * the favourite click and openSelectAttrDialog check it first.
     */
    private CommodityDetailBean commodityDetailBean;
    /**
     * Filled by the goods_v2/getGoodsAttr response; openSelectAttrDialog rewrites its selection
     * flags in place each time before handing it to the dialog.
     */
    private CommodityAttr commodityAttr;

    /**
     * Kept so that a step-price response arriving in update can be forwarded to the dialog; each
     * call of openSelectAttrDialog replaces it with a new instance.
     */
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;
    /**
     * Set from the intent extra in initView and sent with every goods-specific request.
     * getStringExtra returns null when the extra is absent, and in that case this field becomes
     * null.
     */
    private String goodId = "";

    public static final String GOODS_ID = "goodsId";

    /**
     * Starts a new detail screen for the given id; the web view's jumpToGoodsDetail callback also
     * uses it to open another product.
     */
    public static void jumpToCommodityDetailsActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    /**
     * Seeded from the detail's display address in setCommodityUi, replaced when an address is
     * picked, and sent with purchaseNow. areaId is only set by the address picker and feeds the
     * address check request.
     */
    private String addressId = "";
    private String areaId = "";

    @Override
    public void initPresenter() {
        // Handles navigation requests raised by the description page; gotoLogin, gotoCoupons and
        // getWebViewTitle are left as no-ops.
        iv_publicDetail.setWebViewListener(new JsWebView.WebViewListener() {
            @Override
            public void gotoLogin(WebView view) {

            }

            @Override
            public void jumpToActivity(WebView view, String url) {
                SHJsWebViewActivity.jumpJsWebViewActivity(CommodityDetailsActivity.this, url);
            }

            @Override
            public void jumpToGoodsDetail(WebView view, String url) {
                // The url argument is used as the goods id of the next screen, and runOnUiThread
                // makes the activity start on the main thread whatever thread the callback arrives
                // on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jumpToCommodityDetailsActivity(CommodityDetailsActivity.this, url);
                    }
                });
            }

            @Override
            public void jumpToHome(WebView view, String param) {
                // CLEAR_TOP brings an existing MainActivity to the top with tab index "0", and
                // finish removes this screen from the stack.
                startActivity(new Intent(CommodityDetailsActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("index", "0"));
                finish();
            }

            @Override
            public void jumpToBack(WebView view, String param) {
                finish();
            }

            /**
             * @param view
             * @param height 内容高度
             */
            @Override
            public void adaptWebViewContentHeight(WebView view, final float height) {

                // Waits 1000 ms, then sets the web view to full screen width and to the reported
                // height converted with dip2px. The float is truncated first: for example, 812.7
                // becomes 812 before dip2px is applied.
                Handler handle = new Handler();
                //调用Handler的postDelayed方法
                //第一个参数为Runnable接口，系统会自动调用其中的run方法
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int width = CommonUtil.getScreenWidth(CommodityDetailsActivity.this);
                                int contentHeight = (int) height;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, CommonUtil.dip2px(contentHeight));
                                layoutParams.setMargins(0, CommonUtil.dip2px(0), 0, CommonUtil.dip2px(0));
                                iv_publicDetail.setLayoutParams(layoutParams);
                            }
                        });
                    }
                }, 1000);
            }

            @Override
            public void gotoCoupons(WebView view) {

            }

            @Override
            public void getWebViewTitle(WebView view, String title) {

            }
        });
        iv_publicDetail.canJump = true;

        // Guests (blank user id or info) see a badge counting the locally stored items. INVISIBLE
        // keeps the badge's space in the layout. Logged-in users instead fetch their shipping
        // addresses and the city's area tree for the address picker.
        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
            List visitGoodDBS = VisitUtils.getVisitUtils().queryVisitList();
            if (visitGoodDBS != null && visitGoodDBS.size() > 0) {
                cart_num.setVisibility(View.VISIBLE);
                cart_num.setText("" + visitGoodDBS.size());
            } else {
                cart_num.setVisibility(View.INVISIBLE);
            }

        } else {
            // These two responses fill addressBeanList and addressPickBean for the address dialog;
            // until they arrive both fields stay null.
            sendDataNew(apiWrapper.queryPeopleAddres(Constant.USER_ID, Constant.city_id), "shipping_address_v2/getShippingAddress", false);
            sendDataNew(apiWrapper.getProvinceList(Constant.city_id), "shipping_address/getArea", false);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After login, requests the detail again with the now-set Constant.USER_ID, along with the
     * attributes and the area and address data that the guest path skipped in initPresenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        if (event != null) {
            sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, goodId), "goods_v2/getGoodsDetail", false);
            sendDataNew(apiWrapper.getGoodsAttr(goodId), "goods_v2/getGoodsAttr", false);
            sendDataNew(apiWrapper.getProvinceList(Constant.city_id), "shipping_address/getArea", false);
            sendDataNew(apiWrapper.queryPeopleAddres(Constant.USER_ID, Constant.city_id), "shipping_address_v2/getShippingAddress", false);
        }
    }


    /**
     * 同步购物车商品数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNum cartNum) {
        setGoodsNum();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23 (M), hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {

        goodId = getIntent().getStringExtra(GOODS_ID);
        int width = CommonUtil.getScreenWidth(CommodityDetailsActivity.this);
        //设置banner宽高
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        rel_bannerContain.setLayoutParams(layoutParams);
        //设置webView高度
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(width, (int) (1.3546667F * width));
        iv_publicDetail.setLayoutParams(webViewParams);
        //监听scrollView滑动
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //计算滚动距离和控件高度比例
                int titleHeight = rel_titleContain.getHeight();
                float scrollHint = Float.valueOf(scrollY) / Float.valueOf(titleHeight * 2);
                if (scrollHint > 1) {
                    scrollHint = 1;
                }
                rel_titleContain.setAlpha(scrollHint);
                rel_back.setAlpha(1 - scrollHint);
            }
        });

        // Both results come back through update and drive setBanner, setCommodityUi and
        // setCommodityAttrUi.
        sendDataNew(apiWrapper.getGoodsDetail(Constant.USER_ID, Constant.city_id, goodId), "goods_v2/getGoodsDetail", false);
        sendDataNew(apiWrapper.getGoodsAttr(goodId), "goods_v2/getGoodsAttr", false);
    }


    /**
     * Returns early when there is no detail or no banner urls, so the placeholder background and
     * counter keep their layout state.
     */
    public void setBanner() {
        if (commodityDetailBean == null) {
            return;
        }
        if (commodityDetailBean.getGoodsDetail() == null || commodityDetailBean.getGoodsDetail().getPic_banner_urls() == null || commodityDetailBean.getGoodsDetail().getPic_banner_urls().length == 0) {
            return;
        }
        iv_bannerBg.setVisibility(View.GONE);
        tv_currentNum.setVisibility(View.VISIBLE);
        final List<String> images = Arrays.asList(commodityDetailBean.getGoodsDetail().getPic_banner_urls());
        // Slides advance every 5000 ms.
        banner.setDelayTime(5000);
        //设置图片加载器
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();

        if (!CommonUtil.isEmpty(images)) {
            // The counter starts at "1/n" for n images.
            tv_currentNum.setText("1/" + images.size());
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Positions above the image count are reduced modulo the count, others are shown
                // unchanged. With 3 images, position 5 shows "2/3" and position 3 shows "3/3".
                int currentPosition = 0;
                if (position > images.size()) {
                    currentPosition = position % images.size();
                } else {
                    currentPosition = position;
                }
                tv_currentNum.setText(currentPosition + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds each image address by appending the banner entry to a fixed base address and loads it
     * through CommonUtil.loadImg, passing the banner background mipmap as well.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            CommonUtil.loadImg(CommodityDetailsActivity.this, imageView, "https://shop.example/imgs/" + path, R.mipmap.icon_goods_banner_bg);
        }
    }

    /**
     * Refreshes the badge on every return to this screen, for example after the cart page. The
     * guest branch shows the raw count and uses INVISIBLE, unlike setVisitGoodsNum, which caps the
     * count at 99 and uses GONE.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
            List visitGoodDBS = VisitUtils.getVisitUtils().queryVisitList();
            if (visitGoodDBS != null && visitGoodDBS.size() > 0) {
                cart_num.setVisibility(View.VISIBLE);
                cart_num.setText("" + visitGoodDBS.size());
            } else {
                cart_num.setVisibility(View.INVISIBLE);
            }
        } else {
            setGoodsNum();
        }
    }

    /**
     * Called after a guest's local cart insert succeeds. A null list leaves the badge untouched
     * and an empty one hides it; counts above 99 show "99", so 150 items display as "99".
     */
    public void setVisitGoodsNum() {
        List visitGoodDBS = VisitUtils.getVisitUtils().queryVisitList();
        if (visitGoodDBS != null) {
            if (visitGoodDBS.size() == 0) {
                cart_num.setVisibility(View.GONE);
            } else {
                cart_num.setVisibility(View.VISIBLE);
                if (visitGoodDBS.size() <= 99) {
                    cart_num.setText("" + visitGoodDBS.size());
                } else {
                    cart_num.setText("99");
                }
            }
        }
    }

    /**
     * Same display rule as setVisitGoodsNum, but counts the logged-in cart held by
     * CartInstanceNew: a sum of 0 hides the badge and 120 shows "99".
     */
    public void setGoodsNum() {

        if (CartInstanceNew.getCartInstanceNew().getSum() == 0) {
            cart_num.setVisibility(View.GONE);
        } else {
            cart_num.setVisibility(View.VISIBLE);
            if (CartInstanceNew.getCartInstanceNew().getSum() <= 99) {
                cart_num.setText(String.valueOf(CartInstanceNew.getCartInstanceNew().getSum()));
            } else {
                cart_num.setText("99");
            }
        }
    }

    /**
     * Buy-now and the attribute row both open the attribute dialog with false, while add-to-cart
     * passes true.
     */
    @OnClick({R.id.rel_back, R.id.liner_selectAttr, R.id.liner_cart, R.id.liner_collection, R.id.liner_contact, R.id.tv_buyNow, R.id.tv_addCart, R.id.rel_addressContain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.liner_selectAttr:
                openSelectAttrDialog(false);
                break;
            case R.id.liner_cart:
                startActivity(new Intent(CommodityDetailsActivity.this, CartActivity.class));
                break;
            case R.id.liner_collection:
                // Guests are sent to login. Otherwise the current flag picks the remove or add
                // request, and the icon only changes when the response reaches update.
                if (!CommonUtil.checkLogin()) {
                    startActivity(new Intent(CommodityDetailsActivity.this, LoginActivity.class));
                    return;
                }
                if (commodityDetailBean == null) {
                    return;
                }
                if (commodityDetailBean.isCollectionGoods()) {
                    sendDataNew(apiWrapper.deleteCollectionGoods(Constant.USER_ID, Constant.city_id, goodId), "collection_v2/deleteCollectionGoods", false);
                } else {
                    sendDataNew(apiWrapper.addCollectionGoods(Constant.USER_ID, Constant.city_id, goodId), "collection_v2/addCollectionGoods", false);
                }
                break;
            case R.id.liner_contact:
                // Opens the support chat using Constant.imAccessId and the current user id.
                KfStartHelperUtils.getInstance(CommodityDetailsActivity.this).initSdkChat(Constant.imAccessId, "", Constant.USER_ID, "");
                break;
            case R.id.tv_buyNow:
                openSelectAttrDialog(false);
                break;
            case R.id.tv_addCart:
                openSelectAttrDialog(true);
                break;
            case R.id.rel_addressContain:
                // Only logged-in users get the address picker, fed with whatever address lists
                // have arrived so far. Both dialogs are checked and shown under the attribute
                // dialog's class-name tag, so neither opens while one with that tag exists.
                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    return;
                }
                if (!CommonUtil.checkFragmentExist(SelectCommodityAttrDialogFragment.class.getSimpleName(), CommodityDetailsActivity.this)) {
                    CommonUtil.initDialogFragment(SelectAddressDialogFragment.newInstance(addressBeanList, addressPickBean, addressId, new SelectAddressDialogFragment.SelectAddressListener() {
                        @Override
                        public void addressSelected(ReceiveAddressBean receiveAddressBean) {
                            // A saved address sets both ids, updates the label on the main thread,
                            // and asks the server whether the goods sell there; the boolean reply
                            // re-runs setGoodsStatusUi in update.
                            addressId = receiveAddressBean.getId();
                            areaId = receiveAddressBean.getArea_id() + "";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_address.setText(receiveAddressBean.getWhole_address());
                                }
                            });
                            sendDataNew(apiWrapper.addressCheck(goodId, areaId), "shipping_address_v2/addressCheck", true);
                        }

                        @Override
                        public void areaSelected(String area_id, String area_name) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_address.setText(area_name);
                                }
                            });
                            areaId = area_id;
                            sendDataNew(apiWrapper.addressCheck(goodId, area_id), "shipping_address_v2/addressCheck", true);


                        }
                    }), SelectCommodityAttrDialogFragment.class.getSimpleName(), CommodityDetailsActivity.this);
                }
                break;
        }

    }

    /**
     * Dispatches each response by the path string passed to sendDataNew. Most cases turn the
     * generic result into a typed bean by writing it to JSON text and parsing it back.
     */
    @Override
    protected void update(Object result, String id) {
        switch (id) {
            case "goods_v2/getGoodsDetail":
                commodityDetailBean = JSON.parseObject(JSON.toJSONString(result), CommodityDetailBean.class);
                setBanner();
                setCommodityUi();
                break;
            case "goods_v2/getGoodsAttr"://商品规格
                commodityAttr = JSON.parseObject(JSON.toJSONString(result), CommodityAttr.class);
                setCommodityAttrUi();
                break;
            case "goods_v2/getStepPrice"://阶梯价
                StepPriceBean priceBean = JSON.parseObject(JSON.toJSONString(result), StepPriceBean.class);
                if (selectCommodityAttrDialogFragment != null) {
                    selectCommodityAttrDialogFragment.setStepPriceBeans(priceBean);
                }
                break;
            // Both favourite cases flip the local flag to match the server action, redraw the icon
            // and label, and show a short toast.
            case "collection_v2/deleteCollectionGoods":
                commodityDetailBean.setCollectionGoods(false);
                setCollectionStatus();
                ToastUtil.showShort("已取消常购");
                break;
            case "collection_v2/addCollectionGoods":
                commodityDetailBean.setCollectionGoods(true);
                setCollectionStatus();
                ToastUtil.showShort("已设为常购");
                break;
            // An empty result is skipped; otherwise the returned cart replaces the singleton's
            // contents and the badge is redrawn.
            case "userv103_v2/updateCarts":
                if (result != null && !TextUtils.isEmpty(result.toString())) {
                    ShoppingCartBean shoppingCartBean = JSON.parseObject(JSON.toJSONString(result), ShoppingCartBean.class);
                    CartInstanceNew.getCartInstanceNew().setShoppingCartBean(shoppingCartBean, "");
                    setGoodsNum();
                }
                break;
            // Takes order_id from the response and opens the order confirmation page with it as
            // the "id" extra.
            case "order_v2/purchaseNow":
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(result), JSONObject.class);
                String orderId = jsonObject.getString("order_id");

                Intent intent = new Intent(CommodityDetailsActivity.this, OrderCommitActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
            case "shipping_address_v2/getShippingAddress":
                addressBeanList = JSON.parseArray(JSON.toJSONString(result), ReceiveAddressBean.class);
                break;
            case "shipping_address/getArea":
                addressPickBean = JSON.parseObject(JSON.toJSONString(result), AddressPickBean.class);
                break;
            // The result must be a Boolean: a null would throw on unboxing. A reply that arrives
            // before the detail bean exists is dropped.
            case "shipping_address_v2/addressCheck":
                boolean addressCheck = (boolean) result;
                if (commodityDetailBean == null) {
                    break;
                }
                commodityDetailBean.setArea(addressCheck);
                setGoodsStatusUi();
                break;
        }
    }

    //收藏状态
    public void setCollectionStatus() {
        if (commodityDetailBean.isCollectionGoods()) {
            iv_collection.setImageResource(R.mipmap.icon_collection_light);
            tv_collection.setText("常购商品");
            tv_collection.setTextColor(getResources().getColor(R.color.red_e72e36));
        } else {
            iv_collection.setImageResource(R.mipmap.icon_collection);
            tv_collection.setText("设为常购");
            tv_collection.setTextColor(getResources().getColor(R.color.black_4d4b4b));
        }
    }

    /**
     * Starts by resetting the buttons to enabled and the hints to hidden, then applies each
     * restriction in turn. Later checks overwrite the hint and price texts, so the last matching
     * condition wins: an off-shelf item that is also out of stock shows the shortage hint. The
     * price shows a single value when floor equals top, otherwise a floor-top range.
     */
    public void setGoodsStatusUi() {
        if (commodityDetailBean.getGoodsDetail() != null) {
            //设置价格区间
            if (commodityDetailBean.getGoodsDetail().getFloor_price() == commodityDetailBean.getGoodsDetail().getTop_price()) {
                tv_priceSection.setText("¥ " + CommonUtil.getDoubleStr(commodityDetailBean.getGoodsDetail().getFloor_price()));
            } else {
                tv_priceSection.setText("¥ " + CommonUtil.getDoubleStr(commodityDetailBean.getGoodsDetail().getFloor_price()) + "-" + CommonUtil.getDoubleStr(commodityDetailBean.getGoodsDetail().getTop_price()));
            }
            tv_addCart.setBackground(getResources().getDrawable(R.drawable.add_cart_btn));
            tv_addCart.setClickable(true);
            liner_selectAttr.setClickable(true);
            tv_hint.setVisibility(View.GONE);
            tv_bottomHint.setVisibility(View.GONE);

            //判断地区
            if (!StrUtil.isBlank(Constant.USER_ID) && !StrUtil.isBlank(Constant.USER_INFO)) {
                if (!commodityDetailBean.isArea()) {
                    tv_addCart.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
                    tv_addCart.setClickable(false);
                    liner_selectAttr.setClickable(false);
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_bottomHint.setText("非常抱歉，此商品不支持在该地区销售");
                    tv_bottomHint.setVisibility(View.VISIBLE);
                }
            }
            //判断上下架
            if (!commodityDetailBean.isTime()) {
                tv_addCart.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
                tv_addCart.setClickable(false);
                liner_selectAttr.setClickable(false);
                tv_bottomHint.setText("此商品已下架");
                tv_bottomHint.setVisibility(View.VISIBLE);
            }


            //判断是否在可售时间
            if (commodityDetailBean.isSale_time_lock() == true) {
                tv_addCart.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
                tv_addCart.setClickable(false);
                liner_selectAttr.setClickable(false);
                tv_bottomHint.setText("非常抱歉，此商品价格将在" + commodityDetailBean.getGoodsDetail().getEnd_time() + "更新");
                tv_priceSection.setText("暂无报价");
                tv_bottomHint.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                tvSaleTime.setText("售卖时间:" + commodityDetailBean.getGoodsDetail().getEnd_time() + "-" + commodityDetailBean.getGoodsDetail().getStart_time());
            } else {
                timeLayout.setVisibility(View.GONE);
            }
            //判断是否是缺货商品
            if (commodityDetailBean.getGoodsDetail().isShortage_status()) {
                tv_addCart.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
                tv_addCart.setClickable(false);
                liner_selectAttr.setClickable(false);
                tv_bottomHint.setText("非常抱歉，此商品暂时缺货");
                tv_priceSection.setText("暂时缺货");
                tv_bottomHint.setVisibility(View.VISIBLE);
            }
            // Logged-out users see a login prompt in place of any price text set above.
            if (!CommonUtil.checkLogin()) {
                tv_priceSection.setText("价格登录可见");
            }
        }
    }

    /**
     * 设置商品详情UI
     */
    public void setCommodityUi() {
        if (commodityDetailBean != null) {
            tv_titleName.setText(commodityDetailBean.getGoodsDetail().getName());
            tv_goodName.setText(commodityDetailBean.getGoodsDetail().getName());
            tv_des.setText(commodityDetailBean.getGoodsDetail().getDescribe());

            //设置地址
            if (commodityDetailBean.getDisplayAddress() != null) {
                addressId = commodityDetailBean.getDisplayAddress().getId();
                tv_address.setText(commodityDetailBean.getDisplayAddress().getWhole_address());
            } else {
                tv_address.setText("请选择地址");
            }

            //收藏状态
            setCollectionStatus();
            setGoodsStatusUi();
            iv_publicDetail.setUrl(commodityDetailBean.getGoodsDetail().getDescUrl());
        }
    }

    /**
     * 设置商品属性UI
     */
    public void setCommodityAttrUi() {
        if (commodityAttr != null) {
            String attrStr = "";
            for (CommodityAttr.VarAttr temp : commodityAttr.getVarAttr()) {
                attrStr += " " + temp.getName();
            }
            tv_commodityAttr.setText("可选 " + attrStr);
        }
    }

    /**
     * 打开商品属性选择框
     *
     * @param isShowParty isShowParty 是否展示加入购物车
     */
    public void openSelectAttrDialog(boolean isShowParty) {
        if (commodityDetailBean == null) {
            return;
        }
        if (commodityAttr == null) {
            return;
        }
        if (commodityAttr == null || CommonUtil.isEmpty(commodityAttr.getVarAttr()) || CommonUtil.checkFragmentExist(SelectCommodityAttrDialogFragment.class.getSimpleName(), CommodityDetailsActivity.this)) {
            return;
        }

        //处理可选属性，只有一个属性不需要用户选择，设置select与canSelect都为true
        for (CommodityAttr.VarAttr varAttr : commodityAttr.getVarAttr()) {
            if (varAttr.getVarietiesAttr().size() == 1) {
                varAttr.getVarietiesAttr().get(0).setSelect(true);
                varAttr.getVarietiesAttr().get(0).setCanSelect(true);
                varAttr.setHasSelect(true);
            } else {
                for (CommodityAttr.VarAttr.VarietiesAttr varietiesAttr : varAttr.getVarietiesAttr()) {
                    varietiesAttr.setSelect(false);
                    varAttr.setHasSelect(false);
                    varietiesAttr.setCanSelect(true);
                }
            }
        }
        // selectAttr fetches the step price, which update forwards to this dialog. addCart stores
        // the item locally for guests and refreshes the badge on success; for logged-in users it
        // sends a one-element id array. buyNow sends the current addressId, and update opens the
        // order page with the result.
        selectCommodityAttrDialogFragment = SelectCommodityAttrDialogFragment.newInstance(commodityDetailBean, commodityAttr, isShowParty, new SelectCommodityAttrDialogFragment.CommodityListener() {
            @Override
            public void selectAttr(String goodsId) {
                sendDataNew(apiWrapper.getStepPrice(goodsId), "goods_v2/getStepPrice", false);
            }

            @Override
            public void addCart(String goodsId, String goodsNum) {
                String[] goodsIds = new String[1];
                goodsIds[0] = goodsId;
                if (StrUtil.isBlank(Constant.USER_ID) || StrUtil.isBlank(Constant.USER_INFO)) {
                    VisitUtils.getVisitUtils().insertVisitDB(goodsNum, goodsId, new VisitUtils.AddCarListener() {
                        @Override
                        public void success() {
                            setVisitGoodsNum();
                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else {
                    sendDataNew(apiWrapper.updateCarts(Constant.USER_ID, goodsIds, goodsNum), "userv103_v2/updateCarts", false);
                }
            }

            @Override
            public void buyNow(String goodsId, String goodsNum) {

                sendDataNew(apiWrapper.purchaseNow(Constant.USER_ID, Constant.city_id, goodsId, goodsNum, addressId), "order_v2/purchaseNow", true);

            }
        });
        CommonUtil.initDialogFragment(selectCommodityAttrDialogFragment, SelectCommodityAttrDialogFragment.class.getSimpleName(), CommodityDetailsActivity.this);
    }

    /**
     * Filled by the address and area responses in update for logged-in users, and passed to the
     * address dialog as they are, null until then.
     */
    private List<ReceiveAddressBean> addressBeanList;
    private AddressPickBean addressPickBean;
}
