/*
 * Drives the new flow's address book and coupon pages by tapping real views, then reads the server
 * side back through direct ApiWrapper calls. Each test starts from a reset test shop server and a
 * fresh login, so the seed counts hold at the start of every test. book() and address() send the
 * authtoken the login stored, so they see the same user the screens act for.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.new_version.activity.MyCouponActivityNew;
import com.norretix.shyc.new_version.fragment.CouponExpiredFragmentNew;
import com.norretix.shyc.new_version.fragment.CouponUsedFragmentNew;
import com.norretix.shyc.new_version.fragment.CouponUsingFragmentNew;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.norretix.shyc.mine.MineUi.click;
import static com.norretix.shyc.mine.MineUi.commonDialog;
import static com.norretix.shyc.mine.MineUi.open;
import static com.norretix.shyc.mine.MineUi.pickArea;
import static com.norretix.shyc.mine.MineUi.row;
import static com.norretix.shyc.mine.MineUi.rows;
import static com.norretix.shyc.mine.MineUi.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The new flow's mine tab of seed user 1001 (shop-data.json addresses_new 301 default, 302, 303 pending; coupons_new
 * 401-403 available, 404 expired, 405 used): the address book and my coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMineTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopServerRule.reset();
        // An empty type_address is stored before the login and launch, unlike the "shanghai" value
        // the old-flow helper stores.
        ShareUtil.setPreferStr("type_address", "");
        Login.newFlow(MineUi.PHONE, "123456");
        main = (MainActivity) AppRun.launch();
        // Child 3 of the tab widget is the mine tab; its tab_office view takes the tap.
        click(main.getTabHost().getTabWidget().getChildAt(3).findViewById(R.id.tab_office));
    }

    private static JSONObject book() {
        // The request body is {"input":{}, "authtoken":...}: an empty input plus the token the
        // login saved in preferences.
        Map<String, Object> env = new HashMap<>();
        env.put("input", new HashMap<String, Object>());
        env.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(env));
        // The Observable's result is serialized to JSON text and parsed again, so callers read
        // fields by name without knowing its Java type.
        return JSON.parseObject(MineUi.json(new ApiWrapper().user_info_address_all(body)));
    }

    private static JSONObject address(int id) {
        // A linear search over the whole book, fetched fresh on every call; it returns null when
        // no address has that id.
        for (Object o : book().getJSONArray("addresses")) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    /** Create an address (pending the shop's check), make another the default, edit it, delete the new one. */
    @Test
    public void manageAddresses() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_address));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(3, rows(rv).size());

        Activity add = open(list, R.id.btn_newAddres);
        setText(add, R.id.tv1, "赵六");
        setText(add, R.id.tv2, "13900000009");
        click(add.findViewById(R.id.linLayout));
        pickArea(add, 1);
        setText(add, R.id.tv4, "中山路1号");
        click(add.findViewById(R.id.btn_newAddres));
        // Saving asks for confirmation in a CommonDialog; the add screen is expected to be
        // finishing after the confirm tap.
        click(commonDialog(add).findViewById(R.id.confirm_tv));
        assertTrue(add.isFinishing());
        JSONArray all = book().getJSONArray("addresses");
        // The new address is appended after the three seeds, hence index 3, and the server stores
        // it with status pending.
        JSONObject added = all.getJSONObject(3);
        assertEquals("赵六|秦淮区|中山路1号|pending", added.getString("name") + "|" + added.getString("area") + "|" + added.getString("address")
                + "|" + added.getString("status"));
        // Rows show the area and the street joined by two spaces; the pending row shows its audit
        // status label.
        assertEquals(View.VISIBLE, row(rv, "秦淮区  中山路1号").findViewById(R.id.audit_status_tv).getVisibility());

        click(row(rv, "江宁区  双龙大道1号明记分店").findViewById(R.id.radioBtn));
        assertEquals(302, book().getIntValue("defaults"));

        Activity edit = open(list, row(rv, "江宁区  双龙大道1号明记分店").findViewById(R.id.edit_addresName));
        setText(edit, R.id.tv4, "双龙大道2号");
        click(edit.findViewById(R.id.base_tv_toolbar_right));
        click(commonDialog(edit).findViewById(R.id.confirm_tv));
        assertTrue(edit.isFinishing());
        // Editing the street puts the address back to pending, and the next assertion checks that
        // the default stays on 302.
        assertEquals("双龙大道2号|pending", address(302).getString("address") + "|" + address(302).getString("status"));
        assertEquals(302, book().getIntValue("defaults"));

        click(row(rv, "秦淮区  中山路1号").findViewById(R.id.btn_delete));
        MineUi.sure(list);
        // After the sure tap, the three seeds remain both on the server and as rows on screen.
        assertEquals(3, book().getJSONArray("addresses").size());
        assertEquals(3, rows(rv).size());
    }

    /** The default address deleted (a double tap on 删除 opens one confirm dialog), another one can be made the default. */
    @Test
    public void deleteTheDefaultThenChooseAnother() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_address));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        View delete = row(rv, "鼓楼区  中山北路88号明记海鲜酒家").findViewById(R.id.btn_delete);
        click(delete);
        click(delete);
        // Two taps on the same delete button must leave exactly one confirm dialog in the fragment
        // manager.
        assertEquals(1, MineUi.confirmDialogs(list));
        MineUi.sure(list);
        // With the default deleted, the defaults field reads as 0.
        assertEquals(0, book().getIntValue("defaults"));

        click(row(rv, "江宁区  双龙大道1号明记分店").findViewById(R.id.radioBtn));
        assertEquals(302, book().getIntValue("defaults"));
    }

    /** The form's own checks (no area picked, nothing edited) and the stand-in refusing a phone number that is no mobile. */
    @Test
    public void addressRefusals() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_address));
        Activity add = open(list, R.id.btn_newAddres);
        setText(add, R.id.tv1, "赵六");
        setText(add, R.id.tv2, "23900000009");
        setText(add, R.id.tv4, "中山路1号");
        // Saving before an area is picked is stopped by the form itself, with a toast.
        click(add.findViewById(R.id.btn_newAddres));
        assertEquals("所在地区未选择", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.linLayout));
        // The form is now complete; only the phone, which starts with 2, is left for the server to
        // refuse after the confirm tap.
        pickArea(add, 0);
        click(add.findViewById(R.id.btn_newAddres));
        click(commonDialog(add).findViewById(R.id.confirm_tv));
        assertEquals("收货人手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(3, book().getJSONArray("addresses").size());

        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Activity edit = open(list, row(rv, "鼓楼区  中山北路88号明记海鲜酒家").findViewById(R.id.edit_addresName));
        // Saving an edit with nothing changed is refused by the form with its own toast.
        click(edit.findViewById(R.id.base_tv_toolbar_right));
        assertEquals("请编辑地址", ShadowToast.getTextOfLatestToast());
    }

    /** My coupons, by state, as the stand-in holds them. */
    @Test
    public void myCoupons() throws Exception {
        Activity coupons = open(main, main.findViewById(R.id.rl_youhuiquan));
        assertTrue(coupons instanceof MyCouponActivityNew);
        // Names are joined with '|' in row order, so both order and count are checked: three
        // available, then one used and one expired.
        assertEquals("满100减10|免运费券|满300减50|", names(coupons, CouponUsingFragmentNew.class));
        assertEquals("满80减8|", names(coupons, CouponUsedFragmentNew.class));
        assertEquals("满50减5|", names(coupons, CouponExpiredFragmentNew.class));
    }

    /** The coupon names a page of MyCouponActivityNew shows. */
    private static String names(Activity a, Class<? extends Fragment> page) {
        StringBuilder sb = new StringBuilder();
        // Pages are matched by class among all support fragments, and every match adds its rows.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // rows() lays the list out on a 20000-pixel-tall screen so that every row is
                // bound, not only those a phone screen would show.
                for (View r : rows((RecyclerView) f.getView().findViewById(R.id.recycler_view))) {
                    sb.append(((android.widget.TextView) r.findViewById(R.id.tv_right_1)).getText()).append('|');
                }
            }
        }
        return sb.toString();
    }
}
