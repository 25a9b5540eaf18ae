/*
 * Sends requests through BaseActivity's helpers to the local shop server. A bare Screen subclass
 * records which tags reach update() and error(). A city-list request should land in update(), and
 * a user/get without a session should land in error() and pass code 999 to the logout listener
 * once. setUp points the app at the server, resets its seed data and switches to immediate
 * schedulers, so the assertions right after sendData see the outcome. tearDown clears the static
 * logout hook so it does not leak into later tests.
 */
package com.norretix.shyc.base;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.bean.mainpage.CityBean;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A screen's request through ApiWrapper and RetrofitUtil to the shop stand-in, and back to update() or error(). */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    public static class Screen extends BaseActivity {
        final List<String> updated = new ArrayList<>();
        final List<String> failed = new ArrayList<>();
        Object result;

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initPresenter() {
        }

        @Override
        public void initView() {
        }

        /**
         * Records the tag and keeps the payload, so the test can check both which request
         * succeeded and what it returned.
         */
        @Override
        protected void update(Object data, String tag) {
            updated.add(tag);
            result = data;
        }

        /**
         * Collects only tags; a request must show up here or in updated, never in both.
         */
        @Override
        protected void error(String tag) {
            failed.add(tag);
        }
    }

    /**
     * Filled by the static BaseResponse logout hook that setUp registers; that hook outlives the
     * test, so tearDown must unset it.
     */
    private final List<String> logoutCodes = new ArrayList<>();

    @Before
    public void setUp() {
        ShopServerRule.baseUrl();
        ShopServerRule.reset();
        AppRun.immediateSchedulers();
        BaseResponse.setErrCodeLogout(logoutCodes::add);
    }

    @After
    public void tearDown() {
        BaseResponse.setErrCodeLogout(null);
    }

    @Test
    public void anAnswerReachesUpdateAndAFailedCodeReachesErrorAndTheListenersOnce() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        screen.sendData(screen.apiWrapper.getCityList(), "area/getAreaCities");
        assertEquals("[area/getAreaCities]", screen.updated.toString());
        // Re-serialising and parsing as CityBean reads the city names without depending on the
        // concrete type that update() received.
        List<CityBean> cities = JSON.parseArray(JSON.toJSONString(screen.result), CityBean.class);
        assertTrue(cities.stream().anyMatch(c -> "上海".equals(c.getName())));
        assertTrue(screen.failed.isEmpty());

        // user/get needs a logged-in session: the stand-in answers 999.
        screen.sendDataNew(screen.apiWrapper.getUserInfo(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{}")), "user/get", false);
        assertEquals("[user/get]", screen.failed.toString());
        assertEquals("[999]", logoutCodes.toString());
        // Still 1: the refused user/get must not also reach update().
        assertEquals(1, screen.updated.size());
    }

    /** A stored session cookie that can't be read back (e.g. saved by another version) is left out of the request. */
    @Test
    public void aStoredCookieThatCannotBeReadIsLeftOut() {
        // A cookie value that cannot be read back; the city request must still succeed, so the
        // unreadable value is skipped rather than failing the call.
        ShareUtil.setPreferStr("cookie1", "ACED0005");
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.sendData(screen.apiWrapper.getCityList(), "area/getAreaCities");
        assertEquals("[area/getAreaCities]", screen.updated.toString());
        assertTrue(screen.failed.isEmpty());
    }
}
