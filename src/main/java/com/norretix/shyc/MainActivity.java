/*
 * Hosts the app's four main tabs (home, cart, orders, mine) and picks one of two fragment sets,
 * login checks and update flows from the "type_address" intent extra, where "nanjin" selects the
 * newer set and any other value the older one. initView builds the tabs, registers with EventBus
 * and with BaseResponse's logout callback, and sends a version or config request whose answer
 * comes back through update(), keyed by the request string given to sendData or sendDataNew.
 * EventBus events switch tabs, refresh the cart badge and, after login, merge the guest cart into
 * the user's cart. onDestroy unregisters from EventBus, pairing with the registration that both
 * initView branches make.
 */
package com.norretix.shyc;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.CartInstanceSecond;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.UpdateBean;
import com.norretix.shyc.bean.UpdateBeanNew;
import com.norretix.shyc.bean.beannew.PromotionBean;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.bean.eventbus.LoginOutEvent;
import com.norretix.shyc.bean.eventbus.LoginSuccessEvent;
import com.norretix.shyc.bean.eventbus.TabJumpEvent;
import com.norretix.shyc.layout.DragPointView;
import com.norretix.shyc.mainpage.dialog_fragment.UpdateAppDialogFragment;
import com.norretix.shyc.mainpage.dialog_fragment.UpdateAppDialogFragmentNew;
import com.norretix.shyc.mainpage.homepage.HomePageFragment;
import com.norretix.shyc.mainpage.js_webview.SHJsWebViewActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.mine.MineFragment;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.new_version.activity.SendCouponActivity;
import com.norretix.shyc.new_version.db.VisitDB;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.new_version.dialog.AdsDialogView;
import com.norretix.shyc.new_version.dialog.HomeUserProtocolDialogFragment;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.new_version.fragment.HomePageFragmentNew;
import com.norretix.shyc.new_version.fragment.MineFragmentNew;
import com.norretix.shyc.new_version.fragment.OrderFragmentNew;
import com.norretix.shyc.new_version.fragment.ShoppingCartFragment;
import com.norretix.shyc.new_version.fragment.ShoppingCartFragmentNew;
import com.norretix.shyc.new_version.model.HomeUserProtocol;
import com.norretix.shyc.order.OrderFragment;
import com.norretix.shyc.util.AppManager;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.DoubleClickExitHelper;
import com.norretix.shyc.util.InstallUtil;
import com.norretix.shyc.util.PhoneUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.util.http.DownLoadCallBack;
import com.norretix.shyc.util.http.OkHttpUtils;
import com.norretix.shyc.util.http.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentTabActivity {

    /**
     * Created in both initView branches; onKeyDown hands it only the first back-key event of a
     * press.
     */
    private DoubleClickExitHelper clickExitHelper;

    /**
     * Badge on the cart tab (tab widget child 1): shown with a count, or made INVISIBLE when the
     * count is zero or there is no guest data.
     */
    private DragPointView cart_num_tv;
    private boolean isFirst = true;
    /**
     * Taken from the "id" extra and passed, in the older flow only, into the home fragment's
     * arguments.
     */
    private String id = "";
    /**
     * True while a background APK download reports progress below 100; downloadNewVersion returns
     * early while it is set, so a second download of the same file is not started.
     */
    private boolean flag = false;
    /**
     * The default is overwritten in initView by the intent extra; every later branch compares it
     * with "nanjin".
     */
    private String type_address = "shanghai";

    /**
     * Both flows register their orders fragment under this same tag, so this cast fits only the
     * older flow; callers choose between the two getters by type_address.
     */
    public OrderFragment getOrderFragment() {
        return (OrderFragment) getFragment("订单");
    }

    /**
     * Counterpart of getOrderFragment for the "nanjin" flow, where the orders tab holds
     * OrderFragmentNew.
     */
    public OrderFragmentNew getOrderFragmentNew() {
        return (OrderFragmentNew) getFragment("订单");
    }

    /**
     * Must run before anything reads cart_num_tv or the tab children, because it adds the tabs in
     * the fixed order home, cart, orders, mine, and the child indexes 1, 2 and 3 used below depend
     * on that order.
     */
    @Override
    public void initView() {
        super.initView();
        type_address = getIntent().getStringExtra("type_address");
        id = getIntent().getStringExtra("id");
        // A stored region code selects the newer API host and is then replaced by that host
        // string, e.g. "sz" sets the sz host; on a later launch the stored value no longer equals
        // "nj", "sz" or "wh", so this block leaves API_HOST_NEW unchanged.
        String urlNet=ShareUtil.getPreferStr("type_address_net");
        if (!TextUtils.isEmpty(urlNet)){
            if (urlNet.equals("nj")) {
                RetrofitUtil.API_HOST_NEW = "https://nj-api.shop.example/";
                ShareUtil.setPreferStr("type_address_net","https://nj-api.shop.example/");
            } else if (urlNet.equals("sz")) {
                RetrofitUtil.API_HOST_NEW = "https://sz-api.shop.example/";
                ShareUtil.setPreferStr("type_address_net","https://sz-api.shop.example/");
            } else if (urlNet.equals("wh")) {
                RetrofitUtil.API_HOST_NEW = "https://wh-api.shop.example/";
                ShareUtil.setPreferStr("type_address_net","https://wh-api.shop.example/");
            }
        }
        // "nanjin" selects the newer fragments, the "login_new" preference as the login state and
        // the "appversion" update check; the else branch uses the older fragments,
        // CommonUtil.checkLogin and "user/getSysConfig".
        if (type_address.equals("nanjin")) {
            addTab("首页",
                    R.layout.tab_first,
                    HomePageFragmentNew.class,
                    null);
            addTab("购物车",
                    R.layout.tab_second,
                    ShoppingCartFragmentNew.class,
                    null);
            addTab("订单",
                    R.layout.tab_third,
                    OrderFragmentNew.class,
                    null);
            addTab("我的",
                    R.layout.tab_office,
                    MineFragmentNew.class,
                    null);
            clickExitHelper = new DoubleClickExitHelper(this);
            EventBus.getDefault().register(this);
            // Child 1 is the cart tab only because it was the second addTab call above.
            cart_num_tv = (DragPointView) getTabHost().getTabWidget().getChildAt(1).findViewById(R.id.cart_num_tv);
            // 注册是否登录的回调
            BaseResponse.setErrCodeLogout(new BaseResponse.ErrCodeLogout() {
                @Override
                public void errCode(String errcode) {
                    // In this flow only error code "401" logs the user out: it clears the stored
                    // token, the login flag and phone, empties the second cart instance, finishes
                    // every activity and then runs checkLoginNew with the application context,
                    // since this activity is among those being finished.
                    if ("401".equals(errcode)) {
                        ShareUtil.setPreferStr("authtoken", "");
                        ShareUtil.setPreferBoolfalse("login_new");
                        ShareUtil.setPreferStr("new_phone", "");
                        CartInstanceSecond.getCartInstanceSecond().setCartsTest(null);
                        AppManager.getAppManager().finishAllActivity();
                        CommonUtil.checkLoginNew(MainApplication.getAppContext());
                    }
                }
            });
            //版本更新
            Map<String, String> map = new HashMap<>();
            // Version request body: an empty "input" map plus appid, a fixed version of 1 and
            // empty sessionid and authtoken, serialized with gson; the reply reaches update()
            // under "appversion".
            Map<String, Object> mapProArr = new HashMap<>();
            mapProArr.put("input", map);
            mapProArr.put("appid", "");
            mapProArr.put("version", 1);
            mapProArr.put("sessionid", "");
            mapProArr.put("authtoken", "");
            String jsonStr = ShareUtil.gson.toJson(mapProArr);
            RequestBody content = RequestBody.create(MediaType
                    .parse("application/json; charset=utf-8"), jsonStr);
            sendDataNew(apiWrapper.appversion(content), "appversion", false);
        } else {
            // Only the arguments bundle of the fragment built by newInstance is passed, carrying
            // the "type" extra and the id field.
            addTab("首页",
                    R.layout.tab_first,
                    HomePageFragment.class,
                    HomePageFragment.newInstance(getIntent().getStringExtra("type"), id).getArguments());
            addTab("购物车",
                    R.layout.tab_second,
                    ShoppingCartFragment.class,
                    null);
            addTab("订单",
                    R.layout.tab_third,
                    OrderFragment.class,
                    null);
            addTab("我的",
                    R.layout.tab_office,
                    MineFragment.class,
                    null);
            clickExitHelper = new DoubleClickExitHelper(this);

            EventBus.getDefault().register(this);
            KfStartHelperUtils.getInstance(this);
            // The reply is handled in update() under "user/getSysConfig" and drives the update,
            // protocol and promotion dialogs.
            sendDataNew(apiWrapper.userGetSysConfig(CommonUtil.getVersionCode(this)), "user/getSysConfig", false);
            // Tab 1 is the cart tab.
            cart_num_tv = (DragPointView) getTabHost().getTabWidget().getChildAt(1).findViewById(R.id.cart_num_tv);
            // Guests have no server cart, so the badge counts locally stored visit rows, e.g. 3
            // rows show "3"; a logged-in user's badge is set later through CartNum events.
            if (!CommonUtil.checkLogin()) {
                List<VisitDB> visitList = VisitUtils.getVisitUtils().queryVisitList();
                if (visitList != null && visitList.size() > 0) {
                    cart_num_tv.setVisibility(View.VISIBLE);
                    cart_num_tv.setText("" + visitList.size());
                } else {
                    cart_num_tv.setVisibility(View.INVISIBLE);
                }
            }
            // 注册是否登录的回调
            BaseResponse.setErrCodeLogout(new BaseResponse.ErrCodeLogout() {
                @Override
                public void errCode(String errcode) {
                    // In the older flow code "999" logs out: cookies, phone, user id and info are
                    // cleared in memory and in preferences, the cart cache is emptied, every
                    // activity is finished, the login check is run on the application context and
                    // LoginOutEvent is posted.
                    if ("999".equals(errcode)) {
                        Constant.COOKIE = "";
                        Constant.COOKIE1 = "";
                        ShareUtil.setPreferStr("cookie", "");
                        ShareUtil.setPreferStr("cookie1", "");
                        ShareUtil.setPreferStr("register_phone", "");
                        Constant.USER_ID = "";
                        Constant.USER_ID = "";
                        Constant.USER_INFO = "";
                        ShareUtil.setPreferStr("register_phone", "");
                        ShareUtil.setPreferStr("user", "");
                        CartInstanceNew.getCartInstanceNew().setCartsTest(null);
                        AppManager.getAppManager().finishAllActivity();
                        CommonUtil.checkLogin(MainApplication.getAppContext());
                        EventBus.getDefault().post(new LoginOutEvent());
                    }
                }
            });
        }
        //我的
        LinearLayout tab_my_layout = (LinearLayout) getTabHost().getTabWidget().getChildAt(3).findViewById(R.id.tab_office);
        //订单
        LinearLayout tab_order_layout = (LinearLayout) getTabHost().getTabWidget().getChildAt(2).findViewById(R.id.tab_third);
        // The mine (child 3) and orders (child 2) tabs intercept clicks: a user who is not logged
        // in under the active flow is sent to that flow's login screen with "main" and the index
        // the tab would have used, and the tab itself is not switched.
        tab_my_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type_address.equals("nanjin")) {
                    boolean login_new = ShareUtil.getPreferBool("login_new");
                    if (!login_new) {
                        Intent intent = new Intent(MainActivity.this, LoginActivityNew.class);
                        intent.putExtra("main", "main");
                        intent.putExtra("index", "3");
                        startActivity(intent);
                    } else {
                        setTabCurrentPosition(3);
                    }
                } else {
                    boolean login = CommonUtil.checkLogin();
                    if (!login) {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("main", "main");
                        intent.putExtra("index", "3");
                        startActivity(intent);
                    } else {
                        setTabCurrentPosition(3);
                    }
                }

            }
        });
        tab_order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type_address.equals("nanjin")) {
                    boolean login_new = ShareUtil.getPreferBool("login_new");
                    if (!login_new) {
                        Intent intent = new Intent(MainActivity.this, LoginActivityNew.class);
                        intent.putExtra("main", "main");
                        intent.putExtra("index", "2");
                        startActivity(intent);
                    } else {
                        setTabCurrentPosition(2);
                    }
                } else {
                    boolean login = CommonUtil.checkLogin();
                    if (!login) {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("main", "main");
                        intent.putExtra("index", "2");
                        startActivity(intent);
                    } else {
                        setTabCurrentPosition(2);
                    }
                }

            }
        });
    }

    /**
     * On every start, a logged-in user is moved to the tab named by the "index" string extra, e.g.
     * "2" selects the orders tab, while a user who is not logged in is always sent to tab 0; the
     * index check is the same in both flows apart from the login test.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (type_address.equals("nanjin")) {
            if (ShareUtil.getPreferBool("login_new")) {
                if (getIntent() != null && getIntent().hasExtra("index")) {
                    setCurrentTabId(Integer.parseInt(getIntent().getStringExtra("index")));
                }
            } else {
                setCurrentTabId(0);
            }
            // Removing the extra stops a later onStart on the same intent from switching tabs
            // again.
            getIntent().removeExtra("index");
        } else {
            if (CommonUtil.checkLogin()) {
                if (getIntent() != null && getIntent().hasExtra("index")) {
                    setCurrentTabId(Integer.parseInt(getIntent().getStringExtra("index")));
                }
            } else {
                setCurrentTabId(0);

            }
            getIntent().removeExtra("index");
        }
    }

    /**
     * setIntent must come first: jump and later onStart calls read getIntent(), which then returns
     * this new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        jump(intent);
    }

    /**
     * Because onNewIntent stored the same intent, getIntent() and the parameter are one object
     * here. When logged in, index "0" or "1" is applied directly; any other index passes a second
     * login check with the same result and is also applied, e.g. "3" opens mine. No index, or no
     * login, selects tab 0.
     */
    private void jump(Intent intent) {
        if (type_address.equals("nanjin")) {
            if (ShareUtil.getPreferBool("login_new")) {
                if (getIntent() != null && getIntent().hasExtra("index")) {
                    String index = getIntent().getStringExtra("index");
                    if (index.equals("0") || index.equals("1")) {
                        setCurrentTabId(Integer.parseInt(intent.getStringExtra("index")));
                    } else {
                        if (ShareUtil.getPreferBool("login_new")) {
                            setCurrentTabId(Integer.parseInt(intent.getStringExtra("index")));
                        } else {
                            setCurrentTabId(0);
                        }
                    }
                } else {
                    setCurrentTabId(0);
                }
            } else {
                setCurrentTabId(0);
            }
            // Clears the index so that onStart, which reads the same intent, does not apply it
            // again.
            intent.removeExtra("index");
        } else {
            if (CommonUtil.checkLogin()) {
                if (getIntent() != null && getIntent().hasExtra("index")) {
                    String index = getIntent().getStringExtra("index");
                    if (index.equals("0") || index.equals("1")) {
                        setCurrentTabId(Integer.parseInt(intent.getStringExtra("index")));
                    } else {
                        if (CommonUtil.checkLogin()) {
                            setCurrentTabId(Integer.parseInt(intent.getStringExtra("index")));
                        } else {
                            setCurrentTabId(0);
                        }
                    }
                } else {
                    setCurrentTabId(0);
                }
            } else {
                setCurrentTabId(0);
            }
            intent.removeExtra("index");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dispatches each reply by the key string passed when the request was sent; each case casts or
     * reparses obj for that key, so a new request needs a matching case here.
     */
    @Override
    protected void update(Object obj, String requestUrl) {
        switch (requestUrl) {
            case "user/getSysConfig":
                UpdateBean updateBean = (UpdateBean) obj;
                // Keeps the service phone number from the config for use outside this activity.
                ShareUtil.setPreferStr("service_tel", updateBean.get_$400tel());
                CommonUtil.getVersionCode(this);
                // Example paths: is_update 1 with force_update 1 shows the update dialog once (the
                // tag check blocks duplicates); is_update 1 without force starts the background
                // download; otherwise a server protocol version above the stored one, e.g. 3 over
                // 2, shows the protocol dialog, and if it is not above, guests get the promotion
                // request.
                if (updateBean.getIs_update() == 1) {
                    if (updateBean.getForce_update() == 1) {
                        if (!CommonUtil.checkFragmentExist("UpdateAppDialogFragment", this)) {
                            CommonUtil.initDialogFragment(UpdateAppDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.update_new_version), updateBean), "UpdateAppDialogFragment", this);
                        }
                    } else {
                        downloadNewVersion(updateBean);
                    }
                } else {
                    int preferInt = ShareUtil.getPreferInt("android_version");
                    if (updateBean.getAndroid_version() > preferInt) {
                        showReadDialog(updateBean.getAndroid_version());
                    } else {
                        boolean b = CommonUtil.checkLogin();
                        if (!b) {
                            Map<String, String> map = new HashMap<>();
                            map.put("index", "");
                            String jsonStr = ShareUtil.gson.toJson(map);
                            RequestBody content = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                            sendDataNew(apiWrapper.getSalesPromotion(content), "appBlock/appSearch", false);
                        }
                    }
                }
                break;
            // A non-empty reply means the guest cart was merged on the server, so all local visit
            // rows are deleted and the next LoginSuccessEvent finds none to send again; the
            // listener callbacks do nothing.
            case "userv103_v2/batchCartInsertSku":
                if (obj != null && !TextUtils.isEmpty(obj.toString()))
                    VisitUtils.getVisitUtils().deleteVisitAll(new VisitUtils.AddCarListener() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                break;
            case "appBlock/appSearch":
                // obj is serialized back to JSON and parsed as a PromotionBean list; the first
                // bean whose index is "guest_hint" supplies the page URL for the ad dialog, and
                // with no match no dialog is shown.
                List<PromotionBean> promotionBeans = JSON.parseArray(JSON.toJSONString(obj), PromotionBean.class);
                PromotionBean promotionBean = null;
                for (PromotionBean bean : promotionBeans) {
                    if (bean.getIndex().equals("guest_hint")) {
                        promotionBean = bean;
                        break;
                    }
                }
                if (promotionBean != null) {
                    CommonDialog.create(getSupportFragmentManager())
                            .setMyCustomStyle(R.style.CommonDialog)
                            .setCustomView(new AdsDialogView(MainActivity.this)
                                    .setContext(promotionBean.getUrl()))
                            .setViewListener(new CommonDialog.ViewListener() {
                                @Override
                                public void bindView(View view, final CommonDialog commonDialog) {
                                    ((AdsDialogView) view).setDialogOnClickListener(new AdsDialogView.DialogOnClickListener() {
                                        @Override
                                        public void gotoCoupons() {//赠券
                                            commonDialog.dismiss();
                                            // The coupon screen opens only for a logged-in user;
                                            // for a guest the tap just closes the dialog.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (CommonUtil.checkLogin()) {
                                                        Intent intent = new Intent(MainActivity.this, SendCouponActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void cancelOnClick() {
                                            commonDialog.dismiss();
                                        }

                                        @Override
                                        public void gotoLogin() {//登录注册
                                            commonDialog.dismiss();
                                            boolean b = CommonUtil.checkLogin();
                                            if (!b) {
                                                // Index "0" asks the login flow to return to the
                                                // home tab.
                                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                                intent.putExtra("main", "main");
                                                intent.putExtra("index", "0");
                                                startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void jumpToActivity(WebView webView, String url) {
                                            commonDialog.dismiss();
                                            SHJsWebViewActivity.jumpJsWebViewActivity(MainActivity.this, url);
                                        }

                                        @Override
                                        public void jumpToGoodsDetail(WebView webView, String linkUrl) {
                                            commonDialog.dismiss();
                                            CommodityDetailsActivity.jumpToCommodityDetailsActivity(
                                                    MainActivity.this,
                                                    linkUrl
                                            );
                                        }
                                    });
                                }
                            })
                            .setCancelOutside(true)
                            .setDimAmount(0.2f)
                            .setGravity(Gravity.CENTER)
                            .show();
                }
                break;
            // The login history reply carries nothing to act on.
            case "login_history/insert":

                break;
            case "appversion":
                // The server version string is parsed as a Double and compared with the integer
                // version code, e.g. "12" gives 12.0, above 11, so the dialog is shown; a missing
                // android block skips the check.
                UpdateBeanNew update_bean_new = JSON.parseObject(JSON.toJSONString(obj), UpdateBeanNew.class);
                Integer c_version = CommonUtil.getVersionCode(this);
                if (update_bean_new.getAndroid() != null && Double.valueOf(update_bean_new.getAndroid().getVersion()) > c_version) {
                    // This tag is also one of the two looked up in onRequestPermissionsResult, so
                    // the dialog must keep it to receive permission results.
                    if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this)) {
                        CommonUtil.initDialogFragment(
                                UpdateAppDialogFragmentNew.newInstance(MainApplication.getAppResources().getString(R.string.update_new_version), update_bean_new)
                                , "DateChangeConfirmDialogFragment", this
                        );
                    }
                }
                break;
        }

    }

    /**
     * Shows the protocol dialog once, guarded by its tag. Agreeing stores the server's version so
     * the same version no longer triggers it in update(), then sends guests the same promotion
     * request as the no-dialog path. Disagreeing opens a terms page through ACTION_VIEW and
     * finishes every activity in this task's affinity.
     */
    private void showReadDialog(final Integer android_version) {
        final HomeUserProtocol userProtocol = new HomeUserProtocol();
        userProtocol.setFlag(true);
        userProtocol.setAgreement_content("https://h5.shop.example/terms/update");
        if (!CommonUtil.checkFragmentExist("HomeUserProtocolDialogFragment", this)) {
            CommonUtil.initDialogFragment(
                    HomeUserProtocolDialogFragment.newInstance(userProtocol, new HomeUserProtocolDialogFragment.UserProtocolSelectListener() {
                        @Override
                        public void agree() {
                            ShareUtil.setPreferInt("android_version", android_version);
                            boolean b = CommonUtil.checkLogin();
                            if (!b) {
                                Map<String, String> map = new HashMap<>();
                                map.put("index", "");
                                String jsonStr = ShareUtil.gson.toJson(map);
                                RequestBody content = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                                sendDataNew(apiWrapper.getSalesPromotion(content), "appBlock/appSearch", false);
                            }
                        }

                        @Override
                        public void disagree() {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("https://h5.shop.example/terms/after");
                            intent.setData(content_url);
                            startActivity(intent);
                            ActivityCompat.finishAffinity(MainActivity.this);
                        }
                    })
                    , "HomeUserProtocolDialogFragment", this);
        }
    }

    /**
     * Asks the cart tab to reload its list after a location result; the fragment is null until
     * that tab has been created, and the cast is to the older flow's cart fragment.
     */
    public void locationSuc() {
        ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) getFragment("购物车");
        if (shoppingCartFragment != null) {
            shoppingCartFragment.getCartList();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Public entry used by the tab click listeners, TabJumpEvent and outside callers.
     */
    public void setTabCurrentPosition(int position) {
        setCurrentTabId(position);
    }


    //接收到分发的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabJumpEvent event) {
        // The main tab is switched first; an orderTab of -1 means no orders sub-tab is requested.
        setTabCurrentPosition(event.getNum());
        if (event.getOrderTab() != -1) {
            // Runs the tab host's pending add, so the orders tab exists on a first jump.
            getSupportFragmentManager().executePendingTransactions();
            // The orders fragment type depends on the flow, so the matching getter is chosen.
            if (type_address.equals("nanjin")) {
                getOrderFragmentNew().setTabCurrentPosition(event.getOrderTab());
            } else {
                getOrderFragment().setTabCurrentPosition(event.getOrderTab());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made in both initView branches.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNum event) {
        // Any non-zero count is shown as text; zero hides the badge with INVISIBLE, which keeps
        // its layout space.
        if (event.getNum() != 0) {
            cart_num_tv.setVisibility(View.VISIBLE);
            cart_num_tv.setText("" + event.getNum());
        } else {
            cart_num_tv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onTabChanged(String tabId) {
        super.onTabChanged(tabId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CommonUtil.checkPermission asks through this activity; the update dialog that asked (under
        // either flow's tag) waits for the answer.
        for (String tag : new String[]{"UpdateAppDialogFragment", "DateChangeConfirmDialogFragment"}) {
            // Looked up through the framework fragment manager, not the support one; a tag with no
            // dialog present is skipped.
            android.app.Fragment dialog = getFragmentManager().findFragmentByTag(tag);
            if (dialog != null) {
                dialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event of a press goes to the exit helper, whose return value is
        // used; held-key repeats and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return clickExitHelper.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Queues the APK URL with the system DownloadManager, with a visible notification and no
     * roaming, into this app's external Downloads directory under "seashop_apk"; the returned id
     * is stored under "extra_download_id" so the download can be found again later.
     */
    public void downLoadLatestApk(String appName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appName));
        //设置通知栏标题
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("鲜货商城");
        request.setDescription("正在下载");
        request.setAllowedOverRoaming(false);

        //设置文件存放目录
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "seashop_apk");
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloadManager.enqueue(request);
        ShareUtil.setPreferLong("extra_download_id", id);
    }


    /**
     * 登录成功事件 将游客模式购物车商品加入到用户购物车中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // Older flow only: each guest visit row becomes a map of count, skuId, current city id and
        // user id, e.g. two rows give a "cartList" of two entries; the update() case for the batch
        // insert deletes the rows once the server answers.
        if (!type_address.equals("nanjin")) {
            if (event != null) {
                List<VisitDB> visitDBS = VisitUtils.getVisitUtils().queryVisitList();
                if (visitDBS != null && visitDBS.size() > 0) {
                    List<HashMap<String, String>> logis = new ArrayList<>();
                    HashMap<String, String> logi;
                    for (int i = 0; i < visitDBS.size(); i++) {
                        logi = new HashMap<>();
                        String skuNum = visitDBS.get(i).getCount();
                        String skuId = visitDBS.get(i).getSkuId();
                        logi.put("count", skuNum);
                        logi.put("skuId", skuId);
                        logi.put("cityId", Constant.city_id);
                        logi.put("userId", Constant.USER_ID);
                        logis.add(logi);
                    }
                    // 将集合转化为json格式
                    Map<String, List<HashMap<String, String>>> map = new HashMap<>();
                    map.put("cartList", logis);
                    String jsonStr = ShareUtil.gson.toJson(map);
                    RequestBody content = RequestBody.create(MediaType
                            .parse("application/json; charset=utf-8"), jsonStr);
                    sendData(apiWrapper.batchCartInsertSku(content), "userv103_v2/batchCartInsertSku");
                }
            }
        }
    }

    /**
     * The remark is itself a JSON string nested inside the outer JSON, so the body carries
     * deviceName and uuidStr as an escaped string; the reply is ignored in update().
     */
    private void loginHistory(String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Constant.USER_ID);
        Map<String, String> m = new HashMap<>();
        m.put("deviceName", PhoneUtil.getDeviceBrand());
        m.put("uuidStr", uuid);
        map.put("remark", ShareUtil.gson.toJson(m));
        String jsonStr = ShareUtil.gson.toJson(map);
        RequestBody content = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        sendDataNew(apiWrapper.loginHistory(content), "login_history/insert", false);
    }

    /**
     * Returns false if the archive cannot be read, has no signatures or names another package;
     * otherwise the full signature arrays of the archive and the installed app must match element
     * by element, in order. A lookup failure for the installed package also returns false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A stored record of an earlier finished download takes priority: if it names a version above
     * the installed one and the file exists with matching signatures, it is installed and nothing
     * else runs, e.g. installed 10 with record "11". Otherwise the record is removed as stale, and
     * a new download starts only when the server version differs from the installed one and none
     * is running.
     */
    private void downloadNewVersion(final UpdateBean updateBean) {
        HashMap<String, String> download_version_map = ShareUtil.getDownloadVersionBackground();
        if (download_version_map != null && download_version_map.containsKey("android_version") && CommonUtil.getVersionCode(this).intValue() < Integer.valueOf(download_version_map.get("android_version")).intValue()) {
            File file = new File(Constant.BASE_PACKAGE_NAME, "seashop.apk");
            if (file.exists() && isSignedLikeThisApp(file)) {
                InstallUtil.install(this, file.getPath());
                return;
            }

        }
        if (download_version_map != null) {
            ShareUtil.removeDownloadVersionBackground();
        }
        if (Objects.equals(CommonUtil.getVersionCode(this), updateBean.getAndroid_version())) {
            return;
        }
        if (flag) {
            return;
        }

        // The file is written to the same path the install check above reads, so the next call
        // finds it.
        OkHttpUtils.getInstance().downLoadRequest("https://shop.example/imgs/" + updateBean.getAndroid_download_url(), Constant.BASE_PACKAGE_NAME + File.separator, "seashop.apk", new DownLoadCallBack() {
            @Override
            public void downLoadSuccess(String dir) {
                // Recording the version only after success marks the file as complete; a failed or
                // partial download leaves no record, so it is never installed.
                HashMap<String, String> map = new HashMap<>();
                map.put("android_version", String.valueOf(updateBean.getAndroid_version()));
                ShareUtil.setDownloadVersionBackground(map);
            }

            @Override
            public void downLoading(int progress) {
                // Progress below 100 keeps the flag set; reaching 100 or failing clears it,
                // allowing the next call to download again.
                if (progress < 100) {
                    flag = true;
                } else {
                    flag = false;
                }
            }

            @Override
            public void downLoadFail() {
                flag = false;
            }
        });
    }
}
