/*
 * Shows one product's detail page: a square image banner, name, price, sale window, grouped sku
 * choices and a description built from html, image and web-page parts. initView sizes the banner,
 * wires the fading title bar and the group list, then posts a sku/detail request, and update fills
 * every view from each response and rebuilds the description. Picking another entry in the group
 * list stores its sku in skuId and posts the same request, so the page is redrawn in place and the
 * selected flags follow skuId. The buy button opens a bottom dialog that writes to the local cart
 * store, and setGoodsNum keeps the cart badge in step after that and on every resume.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.address.AddressPickBean;
import com.norretix.shyc.bean.mine.ReceiveAddressBean;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.mainpage.js_webview.JsWebViewNew;
import com.norretix.shyc.new_version.adapter.CommodityAttrAdapter;
import com.norretix.shyc.new_version.adapter.GroupInfoAdapter;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.new_version.dialog.AddCarDialogView;
import com.norretix.shyc.new_version.dialog.SelectCommodityAttrDialogFragment;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityDetailBeanNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommodityDetailsActivityNew extends BaseActivity {
    public static final String GOODS_ID = "goodsId";

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_addCart)
    TextView tv_addCart;
    @BindView(R.id.tv_buyNow)
    TextView tv_buyNow;
    @BindView(R.id.iv_bannerBg)
    ImageView iv_bannerBg;
    @BindView(R.id.tv_currentNum)
    TextView tv_currentNum;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rel_bannerContain)
    RelativeLayout rel_bannerContain;
    @BindView(R.id.tv_priceSection)
    TextView tv_priceSection;
    @BindView(R.id.tv_bottomHint)
    TextView tv_bottomHint;
    /**
     * Badge over the cart entry; its text is the size of the local cart list, set by setGoodsNum.
     */
    @BindView(R.id.cart_num)
    DragPointView cart_num;
    @BindView(R.id.list_attr)
    RecyclerView list_attr;
    @BindView(R.id.tv_goodName)
    TextView tv_goodName;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;

    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.rel_titleContain)
    RelativeLayout rel_titleContain;
    @BindView(R.id.sel_layout)
    LinearLayout sel_layout;

    @BindView(R.id.detail_desc_layout)
    LinearLayout detail_desc_layout;

    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    private GroupInfoAdapter groupInfoAdapter;
    /**
     * Backing list handed to groupInfoAdapter by reference; update clears and refills this same
     * instance, so reassigning the field would leave the adapter showing the old list.
     */
    private ArrayList<CommodityDetailBeanNew.GroupInfo> beanListNew = new ArrayList<>();
    private List<ReceiveAddressBean> addressBeanList;
    private String addressId = "";
    private String areaId = "";
    /**
     * Sku currently shown: read from the launch intent, replaced when a group entry is clicked,
     * and compared against each group entry in update to set its selected flag. Stays 0 if the
     * intent has no skuId extra.
     */
    private int skuId = 0;
    private CommodityAttrAdapter attrAdapter;
    private SelectCommodityAttrDialogFragment selectCommodityAttrDialogFragment;
    private CommodityAttr commodityAttr;
    private AddressPickBean addressPickBean;
    /**
     * Last parsed sku/detail response; null until the first one arrives, which is why the buy
     * handler checks it before opening the dialog.
     */
    private CommodityDetailBeanNew commodityDetailBeanNew;
    private CommonDialog commonDialog;

    @BindView(R.id.liner_collection)
    LinearLayout liner_collection;
    @BindView(R.id.liner_contact)
    LinearLayout liner_contact;

    @BindView(R.id.liner_cart)
    LinearLayout liner_cart;


    /**
     * Starts the page for one sku; the extra key "skuId" is the one initView reads back.
     */
    public static void jumpToCommodityDetailsActivityNew(Context context, int skuId) {
        Intent i = new Intent(context, CommodityDetailsActivityNew.class);
        i.putExtra("skuId", skuId);
        context.startActivity(i);
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the annotation on the whole
     * method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        skuId = getIntent().getIntExtra("skuId", 0);

        //轮播图等高
        int screenWidth = CommonUtil.getScreenWidth(this);
        // Width and height both equal the screen width, so the banner area is a square; a 1080 px
        // wide screen gives a 1080 x 1080 box.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        rel_bannerContain.setLayoutParams(lps);

        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int height = rel_titleContain.getHeight();
                // The fade spans twice the title bar height: with a 100 px bar, scrolling to 50 px
                // gives alpha 0.25 for the title and 0.75 for the back button; from 200 px on, the
                // title is fully opaque and the back button fully transparent.
                float alpha = Float.valueOf(scrollY) / Float.valueOf(height * 2);
                if (alpha > 1) {
                    alpha = 1;
                }
                rel_titleContain.setAlpha(alpha);
                rel_back.setAlpha(1 - alpha);
            }
        });
        //初始化列表
        groupInfoAdapter = new GroupInfoAdapter(this, beanListNew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The list sits inside the NestedScrollView, so its own nested scrolling is off and it
        // moves with the outer page instead.
        list_attr.setNestedScrollingEnabled(false);
        list_attr.setLayoutManager(linearLayoutManager);
        list_attr.setAdapter(groupInfoAdapter);

        groupInfoAdapter.setOnItemClickListener(new GroupInfoAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int skuId) {
                // The clicked sku must be stored before the request, because update marks the
                // selected entries by comparing them against this field.
                CommodityDetailsActivityNew.this.skuId = skuId;
                HashMap<String, Object> input = new HashMap<>();
                input.put("id", CommodityDetailsActivityNew.this.skuId);
                HashMap<String, Object> param = new HashMap<>();
                param.put("input", input);
                param.put("appid", "");
                param.put("version", 1);
                param.put("sessionid", "");
                param.put("authtoken", "");
                // Same request envelope as the initial load below: the sku goes under input.id and
                // the other keys carry fixed values.
                String s = ShareUtil.gson.toJson(param);
                final MediaType TEXT = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(TEXT, s);
                // The "sku/detail" tag matches the case label update switches on; changing one
                // without the other means the response fills nothing.
                sendDataNew(apiWrapper.sku_detail(body), "sku/detail", false);
            }
        });

        HashMap<String, Object> input = new HashMap<>();
        input.put("id", skuId);
        HashMap<String, Object> param = new HashMap<>();
        param.put("input", input);
        param.put("appid", "");
        param.put("version", 1);
        param.put("sessionid", "");
        param.put("authtoken", "");
        String s = ShareUtil.gson.toJson(param);
        final MediaType TEXT = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(TEXT, s);
        sendDataNew(apiWrapper.sku_detail(body), "sku/detail", false);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details_new;
    }

    @Override
    protected void update(Object o, String api) {
        switch (api) {
            case "sku/detail":
                // Round-trips the untyped response through fastjson text to bind it onto
                // CommodityDetailBeanNew.
                commodityDetailBeanNew = JSON.parseObject(JSON.toJSONString(o), CommodityDetailBeanNew.class);

                tv_goodName.setText(commodityDetailBeanNew.getFullname());
                tv_des.setText(commodityDetailBeanNew.getFullnamesub());

                if (commodityDetailBeanNew.getBuyable_expire() != null) {
                    timeLayout.setVisibility(View.VISIBLE);
                    // The expiry text is shown as received; dateToStamp turns the same text into
                    // epoch milliseconds for the comparison with the current time.
                    tvSaleTime.setText("售卖时间至  " + commodityDetailBeanNew.getBuyable_expire());
                    long expireStamp = CommonUtil.dateToStamp(commodityDetailBeanNew.getBuyable_expire());
                    // When the sale time has not passed yet, "buy now" is shown and "add to cart"
                    // is hidden.
                    if (expireStamp < System.currentTimeMillis()) {
                        tv_buyNow.setVisibility(View.GONE);
                        tv_addCart.setVisibility(View.VISIBLE);
                    } else {
                        tv_buyNow.setVisibility(View.VISIBLE);
                        tv_addCart.setVisibility(View.GONE);
                    }
                } else {
                    timeLayout.setVisibility(View.GONE);
                    tv_buyNow.setVisibility(View.VISIBLE);
                    tv_addCart.setVisibility(View.GONE);
                }

                // Runs after the expiry branch, so a lack of stock overrides it: only add-to-cart
                // stays visible even while the sale window is still open.
                if (!commodityDetailBeanNew.isStock()) {
                    tv_buyNow.setVisibility(View.GONE);
                    tv_addCart.setVisibility(View.VISIBLE);
                }

                // 按分  转成元
                tv_priceSection.setText("￥" + CommonUtil.fenToYuan(commodityDetailBeanNew.getUnit_price() + "") + "/" + commodityDetailBeanNew.getUnit());

                // Replaces the price text set just above with a login hint when the stored login
                // flag is false, so only logged-in users see the price.
                if (!ShareUtil.getPreferBool("login_new"))
                    tv_priceSection.setText("价格登录可见");

                // Cleared before the null check, so a response without group info also empties the
                // list.
                beanListNew.clear();
                if (commodityDetailBeanNew.getGroup_info() != null) {
                    for (int i = 0; i < commodityDetailBeanNew.getGroup_info().size(); i++) {
                        for (int j = 0; j < commodityDetailBeanNew.getGroup_info().get(i).getInfo().size(); j++) {
                            CommodityDetailBeanNew.GroupInfo.Info info_new = commodityDetailBeanNew.getGroup_info().get(i).getInfo().get(j);
                            // Only entries whose sku equals skuId are flagged selected, across
                            // every group; with skuId 12, only the entries with sku 12 show as
                            // chosen and all others are reset.
                            if (skuId == info_new.getSku()) {
                                info_new.setSelect(true);
                            } else {
                                info_new.setSelect(false);
                            }
                        }
                    }
                }
                // The selector section shows only when at least one group exists; the adapter is
                // notified after addAll because it reads beanListNew directly.
                if (commodityDetailBeanNew.getGroup_info() != null && commodityDetailBeanNew.getGroup_info().size() > 0) {
                    sel_layout.setVisibility(View.VISIBLE);
                    beanListNew.addAll(commodityDetailBeanNew.getGroup_info());
                    groupInfoAdapter.notifyDataSetChanged();
                } else {
                    sel_layout.setVisibility(View.GONE);
                }


                // With pictures, the placeholder background is hidden and the page counter shown;
                // without any, the reverse.
                if (commodityDetailBeanNew.getPics() != null && commodityDetailBeanNew.getPics().size() > 0) {
                    iv_bannerBg.setVisibility(View.GONE);
                    tv_currentNum.setVisibility(View.VISIBLE);
                    ArrayList<String> images = commodityDetailBeanNew.getPics();
                    if (!CommonUtil.isEmpty(images)) {
                        tv_currentNum.setText("1/" + images.size());
                    }
                    //返回的轮播图集合
                    this.banner.setDelayTime(5000);
                    // The autoplay interval is set to 5000 ms just above, so pages advance every
                    // five seconds; start begins playback with each image drawn through
                    // GlideImageLoader.
                    this.banner.setImages(images)
                            .setImageLoader(new GlideImageLoader())
                            .start();

                    //添加图片轮播监听
                    this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Positions above the image count are wrapped before the counter is
                            // built as position/total; with 3 images a position of 5 becomes 2 and
                            // reads 2/3, while positions up to 3 are shown unchanged.
                            if (position > images.size()) {
                                position = position % images.size();
                            }
                            tv_currentNum.setText(position + "/" + images.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }


                    });
                } else {
                    iv_bannerBg.setVisibility(View.VISIBLE);
                    tv_currentNum.setVisibility(View.GONE);
                }

                // Rebuilt from scratch on every response, destroying an earlier web view. Without
                // this, choosing another sku would append a second set of description views.
                for (int i = detail_desc_layout.getChildCount() - 1; i >= 0; i--) {
                    View child = detail_desc_layout.getChildAt(i);
                    detail_desc_layout.removeViewAt(i);
                    // Web views are destroyed after removal, so each rebuild releases the previous
                    // page's web content.
                    if (child instanceof WebView) {
                        ((WebView) child).destroy();
                    }
                }
                ArrayList<CommodityDetailBeanNew.DetailDesc> detail_desc = commodityDetailBeanNew.getDetail_desc();
                if (detail_desc != null && detail_desc.size() > 0) {
                    for (int i = 0; i < detail_desc.size(); i++) {
                        CommodityDetailBeanNew.DetailDesc detailDesc = detail_desc.get(i);
                        // Each part is matched by its type string, and list order is on-screen
                        // order; a part whose type is none of html, image or page adds no view.
                        if (detailDesc.getType().equals("html")) {
                            TextView textView = new TextView(this);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            // Html.fromHtml renders the content as styled text inside a plain
                            // TextView rather than a web view.
                            textView.setText(Html.fromHtml(detailDesc.getContent()));
                            detail_desc_layout.addView(textView);
                        }
                        if (detailDesc.getType().equals("image")) {
                            ImageView imageView = new ImageView(this);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // For image parts the content is handed to the loader as the image
                            // source; the view fills the width and crops to fill its bounds.
                            CommonUtil.loadImgNew(this, imageView, detailDesc.getContent());
                            detail_desc_layout.addView(imageView);
                        }
                        if (detailDesc.getType().equals("page")) {
                            // For page parts the content is loaded as a URL in an embedded web
                            // view whose height is set later from the page's reported content
                            // height.
                            JsWebViewNew jsWebView = new JsWebViewNew(this);
                            jsWebView.setWebViewListener(new JsWebViewNew.WebViewListener() {
                                @Override
                                public void gotoLogin(WebView view) {

                                }

                                @Override
                                public void gotoCoupons(WebView view) {

                                }

                                @Override
                                public void jumpToGoodsDetail(WebView view, int skuId) {

                                }

                                @Override
                                public void jumpToActivity(WebView view, String url) {

                                }

                                @Override
                                public void jumpToBack(WebView view, String url) {
                                    // Of all the web view callbacks, only the page's back request
                                    // acts here: it closes this screen.
                                    CommodityDetailsActivityNew.this.finish();
                                }

                                @Override
                                public void getWebViewTitle(WebView view, String title) {

                                }

                                @Override
                                public void jumpToHome(WebView view, String title) {

                                }

                                @Override
                                public void adaptWebViewContentHeight(WebView view, float height) {
                                    //根据html内容高度设置webView高度
                                    int width = CommonUtil.getScreenWidth(CommodityDetailsActivityNew.this);
                                    // The reported height is cut to an int before dip2px scales
                                    // it, so 120.7 becomes 120 before conversion; the width is
                                    // always the full screen width.
                                    int dp2px = CommonUtil.dip2px((int)height);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, dp2px);
                                    layoutParams.gravity = Gravity.CENTER;
                                    jsWebView.setLayoutParams(layoutParams);
                                }

                                @Override
                                public void tagList(WebView view, String title) {

                                }
                            });
                            // The view is attached and canJump set before setUrl starts loading
                            // the page.
                            detail_desc_layout.addView(jsWebView);
                            jsWebView.canJump = true;
                            jsWebView.setUrl(detailDesc.getContent());

                        }
                    }
                }


                break;
        }
    }

    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Every banner image goes through the rounded loader, with the banner background as
            // its placeholder.
            CommonUtil.loadImgByRoundNew(CommodityDetailsActivityNew.this, imageView, path, R.mipmap.icon_goods_banner_bg);
        }
    }

    @OnClick({R.id.rel_back, R.id.tv_addCart, R.id.tv_buyNow, R.id.liner_contact, R.id.liner_cart, R.id.liner_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.liner_cart:
                startActivity(new Intent(this, CartActivityNew.class));
                break;
            case R.id.tv_addCart:
                // update only makes add-to-cart visible when the sku is out of stock or its sale
                // time has passed, so any tap with stock present is reported as expired.
                if (!commodityDetailBeanNew.isStock()) {
                    ToastUtil.showLong("此商品无货");
                } else {
                    ToastUtil.showLong("商品已过期");
                }
                break;
            case R.id.tv_buyNow:

                // The dialog needs the parsed detail, so taps before the first response do
                // nothing.
                if (commodityDetailBeanNew == null) {
                    break;
                }
                commonDialog = CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new AddCarDialogView(this).setContent(commodityDetailBeanNew))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view, final CommonDialog dialog) {
                                ((AddCarDialogView) view).setDialogOnClickListener(new AddCarDialogView.DialogOnClickListener() {
                                    @Override
                                    public void cancelOnClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void confirmOnclick(int count, String sku) {
                                        // The count is stored as a string beside the sku text
                                        // chosen in the dialog; the dialog closes only on success,
                                        // so a failure leaves it open with a toast.
                                        ShopCarUtils.getShopCarUtils().insertShopCarDB(sku, "" + count, new ShopCarUtils.AddCarListener() {
                                            @Override
                                            public void success() {
                                                ToastUtil.showLong("成功");
                                                dialog.dismiss();
                                                // Refreshes the badge from the store right after the
                                                // insert succeeds.
                                                setGoodsNum();
                                            }

                                            @Override
                                            public void fail() {
                                                ToastUtil.showLong("失败");
                                            }
                                        });
                                    }
                                });

                            }
                        })
                        .setCancelOutside(true)
                        .setDimAmount(0.2f)
                        .setGravity(Gravity.BOTTOM) //可选位置 Gravity.TOP Gravity.BOTTOM
                        .show();

                break;
        }
    }

    public void setGoodsNum() {
        // The badge shows the size of the stored list; a null or empty list hides it.
        List shopCarDBList = ShopCarUtils.getShopCarUtils().queryShopCarList();
        if (shopCarDBList != null && shopCarDBList.size() > 0) {
            cart_num.setVisibility(View.VISIBLE);
            cart_num.setText(shopCarDBList.size() + "");
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the cart entry's layout does
            // not shift.
            cart_num.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume, so the badge reflects changes made in the cart screen before
        // returning here.
        setGoodsNum();
    }
}
