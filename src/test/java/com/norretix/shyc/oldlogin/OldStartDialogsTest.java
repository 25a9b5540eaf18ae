package com.norretix.shyc.oldlogin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.mainpage.js_webview.JsWebView;
import com.norretix.shyc.mainpage.js_webview.SHJsWebViewActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Old flow (上海) start: update check, updated terms, guest promotion. */
@RunWith(RobolectricTestRunner.class)
public class OldStartDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShopServerRule.reset();
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        installer();
    }

    /**
     * A release the installed version may no longer run: the blocking dialog asks for the storage, and once it is
     * allowed downloads the package and opens the installer.
     */
    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        publish("version=2&min_version=2");
        ShareUtil.setPreferInt("android_version", 1);

        MainActivity main = (MainActivity) AppRun.launch();
        android.app.DialogFragment dialog = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("UpdateAppDialogFragment");
        assertTrue(dialog != null && dialog.getDialog().isShowing());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.liner_cancel).getVisibility()); // no way around it
        dialog.getView().findViewById(R.id.btn_sure).performClick();
        allow(main);

        Intent install = waitForStart(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Constant.BASE_PACKAGE_NAME, "norretix.apk");
        assertTrue(apk.length() > 60 * 1024);
    }

    /** An optional release downloads quietly (no dialog); the downloaded version is recorded for the next start. */
    @Test
    public void optionalUpdateDownloadsQuietly() throws Exception {
        publish("version=3&min_version=1");
        ShareUtil.setPreferInt("android_version", 3);
        MainActivity main = (MainActivity) AppRun.launch();
        assertNull(main.getFragmentManager().findFragmentByTag("UpdateAppDialogFragment"));
        for (int i = 0; i < 200 && ShareUtil.getDownloadVersionBackground() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("3", ShareUtil.getDownloadVersionBackground().get("android_version"));
        assertTrue(new File(Constant.BASE_PACKAGE_NAME, "seashop.apk").length() > 60 * 1024);
    }

    /** Newer terms: 同意 stores the version and the guest promotion follows; its links open goods, login, an H5 page. */
    @Test
    public void termsAgreedThenGuestPromotionLinks() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        android.app.DialogFragment terms = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("HomeUserProtocolDialogFragment");
        assertTrue(terms != null && terms.getDialog().isShowing());
        terms.getView().findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals(1, ShareUtil.getPreferInt("android_version"));

        CommonDialog promo = (CommonDialog) main.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        assertTrue(promo != null && promo.getDialog().isShowing());
        JsWebView page = promo.getCustomView().findViewById(R.id.mWebView);
        assertEquals("https://h5.shop.example/guest_hint.html", shadowOf(page).getLastLoadedUrl());
        JsWebView.AndroidtoJs js = (JsWebView.AndroidtoJs) shadowOf(page).getJavascriptInterface("Android");

        js.itemDetail("101");
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra(CommodityDetailsActivity.GOODS_ID));
        assertFalse(promo.getDialog().isShowing());

        js.gotoLogin("");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("0", login.getStringExtra("index"));

        js.toReceiveCoupons(""); // the coupon centre is for logged-in users only
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.shop.example/act/spring.html");
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(SHJsWebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://h5.shop.example/act/spring.html", h5.getStringExtra("url"));
    }

    /** 不同意: the terms page opens in the browser and the app leaves. */
    @Test
    public void termsDisagreedLeaves() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        android.app.DialogFragment terms = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("HomeUserProtocolDialogFragment");
        terms.getView().findViewById(R.id.tv_disagree).performClick();
        idle();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://h5.shop.example/terms/after", browser.getDataString());
        assertTrue(main.isFinishing());
        assertEquals(0, ShareUtil.getPreferInt("android_version"));
    }

    /**
     * One external storage, as on a device (Constant keeps the folder of the first test of this JVM), and the system
     * installer, for the package the app will hand over through its FileProvider.
     */
    public static void installer() {
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.BASE_PACKAGE_NAME).getParentFile().toPath());
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "com.android.packageinstaller.InstallStart";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.parse("content://com.norretix.shyc.fileprovider/updates/norretix.apk"), "application/vnd.android.package-archive"), installer);
    }

    /** The system's prompt: the user allows what the activity asked for, and Android hands the activity the answer. */
    public static void allow(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a.getApplication()).getNextStartedActivity().getAction());
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** As the shop's admin: publish a release on the stand-in. */
    public static void publish(String query) throws Exception {
        try (InputStream in = new URL(ShopServerRule.baseUrl() + "__test/release?" + query).openStream()) {
            in.read();
        }
    }

    /** The next activity the app starts, waiting for a background download to finish. */
    public static Intent waitForStart(Activity a) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
