package com.norretix.shyc.oldcart;

import android.app.Activity;
import android.os.Looper;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartScratchTest {
    @Before
    public void setUp() {
        ShopServerRule.reset();
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
    }

    @Test
    public void old() throws Exception {
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        ShareUtil.setPreferInt("android_version", 1);
        Login.old("13800000001");
        ApiWrapper api = new ApiWrapper();
        api.updateCarts(Constant.USER_ID, new String[]{"1011"}, "3").toBlocking().first();
        api.updateCarts(Constant.USER_ID, new String[]{"1041"}, "2").toBlocking().first();
        Activity main = AppRun.launch();
        System.out.println("city=" + Constant.city_id + " " + main.getClass() + " " + AppRun.visibleTexts(main));
        ((com.norretix.shyc.FragmentTabActivity) main).getTabHost().getTabWidget().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity top = AppRun.follow(main);
        System.out.println(top.getClass() + " " + AppRun.visibleTexts(top));
        AppRun.screenshot(top, "cart-old");
    }
}
