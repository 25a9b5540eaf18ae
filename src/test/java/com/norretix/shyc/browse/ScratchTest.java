package com.norretix.shyc.browse;

import android.app.Activity;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    @Test
    public void home() throws Exception {
        ShopServerRule.reset();
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        Activity main = AppRun.launch();
        System.out.println(main.getClass() + " " + AppRun.visibleTexts(main));
        AppRun.screenshot(main, "scratch-home");
    }
}
