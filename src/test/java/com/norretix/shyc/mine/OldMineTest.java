/*
 * Drives the old flow's mine tab for seed user 1001: the address book, the password change, the 常购
 * list into the cart, the header and its rows, logout, and the coupon pages. Each test starts from
 * MineUi.oldMineTab, which resets the test shop server and logs in again, so seed counts hold in
 * every test. Screens are driven by taps on real views. Results are checked on screen and, where
 * possible, on the server through direct ApiWrapper calls such as addresses().
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.mainpage.HelpCenterActivity;
import com.norretix.shyc.new_version.activity.MyCouponActivityNew;
import com.norretix.shyc.new_version.fragment.CouponExpiredFragment;
import com.norretix.shyc.new_version.fragment.CouponNotUseFragment;
import com.norretix.shyc.new_version.fragment.CouponUsedFragment;
import com.norretix.shyc.new_version.fragment.CouponUsingFragment;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.norretix.shyc.mine.MineUi.click;
import static com.norretix.shyc.mine.MineUi.commonDialog;
import static com.norretix.shyc.mine.MineUi.open;
import static com.norretix.shyc.mine.MineUi.pickArea;
import static com.norretix.shyc.mine.MineUi.row;
import static com.norretix.shyc.mine.MineUi.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old flow's (上海) mine tab of seed user 1001 (shop-data.json): header, addresses, password, 常购 list,
 * the plain rows and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMineTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = MineUi.oldMineTab();
    }

    private static JSONArray addresses() {
        // Reads user 1001's address list straight from the server, round-tripped through JSON text
        // so entries are read by field name.
        return JSON.parseArray(MineUi.json(new ApiWrapper().queryPeopleAddres("1001", "1")));
    }

    /** Add an address (it waits for the shop's check), then edit, make default and delete. */
    @Test
    public void manageAddresses() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_address));
        assertTrue(list instanceof ReceiveAddressActivity);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // row() throws an AssertionError listing the visible texts when no row shows this address,
        // so the call alone checks that the first seed is listed.
        row(rv, "上海市黄浦区南京东路100号");

        Activity add = open(list, R.id.btn_newAddres);
        setText(add, R.id.consigneeName, "赵六");
        setText(add, R.id.consigneePhone, "13900000009");
        click(add.findViewById(R.id.addresArea));
        pickArea(add, 1);
        // Entry 1 of the wheel is expected to fill the area field with 上海市徐汇区.
        assertEquals("上海市徐汇区", MineUi.text(add, R.id.addresArea));
        setText(add, R.id.detailRoad, "漕溪北路");
        setText(add, R.id.detailAddres, "漕溪北路8号");
        click(add.findViewById(R.id.btn_newAddres));
        // The save asks for confirmation in a CommonDialog; the add screen is expected to finish
        // after the confirm tap.
        click(commonDialog(add).findViewById(R.id.confirm_tv));
        assertTrue(add.isFinishing());
        // The new address follows the two seeds, so it sits at index 2.
        JSONObject added = addresses().getJSONObject(2);
        // whole_address joins the area text with the detail address, without the detail road. The
        // expected area_id 310104 comes with the picked 徐汇区, and audit_status 0 goes with the
        // visible audit label checked next.
        assertEquals("上海市徐汇区漕溪北路8号|310104|0", added.getString("whole_address") + "|" + added.getString("area_id") + "|" + added.getIntValue("audit_status"));
        View addedRow = row(rv, "上海市徐汇区漕溪北路8号");
        assertEquals(View.VISIBLE, addedRow.findViewById(R.id.audit_status_tv).getVisibility());

        // the second seed address becomes the default, then its detail address changes: back to the shop's check;
        // its area goes along (the list hands area_id over as the int the editor reads)
        click(row(rv, "上海市浦东新区张杨路500号").findViewById(R.id.radioBtn));
        // The default moves from the first seed (is_default 0) to the second (1).
        assertEquals("0|1", addresses().getJSONObject(0).getString("is_default") + "|" + addresses().getJSONObject(1).getString("is_default"));
        Activity edit = open(list, row(rv, "上海市浦东新区张杨路500号").findViewById(R.id.edit_addresName));
        setText(edit, R.id.detailAddres, "张杨路501号");
        // The editor saves from the toolbar's right button, again through a confirm dialog.
        click(edit.findViewById(R.id.base_tv_toolbar_right));
        click(commonDialog(edit).findViewById(R.id.confirm_tv));
        assertTrue(edit.isFinishing());
        JSONObject edited = addresses().getJSONObject(1);
        // Only the detail address changed: area_id stays 310115, audit_status is back to 0, and
        // the address stays the default.
        assertEquals("上海市浦东新区张杨路501号|310115|0|1", edited.getString("whole_address") + "|" + edited.getString("area_id") + "|"
                + edited.getIntValue("audit_status") + "|" + edited.getString("is_default"));

        click(row(rv, "上海市徐汇区漕溪北路8号").findViewById(R.id.btn_delete));
        MineUi.sure(list);
        // Deleting the added address leaves the two seeds, both on the server and as rows in the
        // list.
        assertEquals(2, addresses().size());
        assertEquals(2, MineUi.rows(rv).size());
    }

    /** Deleting the second address leaves the first, in the list and on the stand-in. */
    @Test
    public void deleteAddressLeavesTheOthers() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_address));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        click(row(rv, "上海市浦东新区张杨路500号").findViewById(R.id.btn_delete));
        MineUi.sure(list);
        JSONArray left = addresses();
        assertEquals("1|上海市黄浦区南京东路100号", left.size() + "|" + left.getJSONObject(0).getString("whole_address"));
        assertEquals(1, MineUi.rows(rv).size());
        row(rv, "上海市黄浦区南京东路100号");
    }

    /** A double tap on 删除 opens one confirm dialog. */
    @Test
    public void doubleTapOnDeleteOpensOneDialog() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_address));
        View delete = row((RecyclerView) list.findViewById(R.id.recyclerView), "上海市浦东新区张杨路500号").findViewById(R.id.btn_delete);
        click(delete);
        click(delete);
        // Only the dialog count is checked; the dialog is left open when the test ends.
        assertEquals(1, MineUi.confirmDialogs(list));
    }

    /** The form's own checks and the stand-in refusing a phone number that is no mobile. */
    @Test
    public void addressRefusals() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_address));
        Activity add = open(list, R.id.btn_newAddres);
        // An empty form is refused at the consignee name first.
        click(add.findViewById(R.id.btn_newAddres));
        assertEquals("收货人姓名不能为空!", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.consigneeName, "赵六");
        // A number starting with 2 passes the form's own checks and reaches the confirm dialog;
        // the server is what refuses it.
        setText(add, R.id.consigneePhone, "23900000009");
        click(add.findViewById(R.id.addresArea));
        pickArea(add, 0);
        setText(add, R.id.detailRoad, "南京东路");
        setText(add, R.id.detailAddres, "南京东路1号");
        click(add.findViewById(R.id.btn_newAddres));
        click(commonDialog(add).findViewById(R.id.confirm_tv));
        assertEquals("收货人手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        // The refused save leaves the screen open and the server still at two addresses.
        assertEquals(2, addresses().size());
    }

    /** Change password: SMS code (User/ajaxExpress) → ConfirmPasswordActivity → user/changePassword; the new password logs in. */
    @Test
    public void changePassword() throws Exception {
        Activity change = open(main, main.findViewById(R.id.rl_change_password));
        assertEquals(MineUi.PHONE, MineUi.text(change, R.id.et_phone_number));
        click(change.findViewById(R.id.btn_next_step));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(change.findViewById(R.id.get_password));
        // Requesting a code starts the resend countdown on the gray label at 60 seconds.
        assertEquals("重发(60s)", MineUi.text(change, R.id.re_get_password_gray));
        setText(change, R.id.et_code, "000000");
        click(change.findViewById(R.id.btn_next_step));
        // A well-formed but wrong code is refused with the SMS error toast.
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());

        // The right code is read from ShopServerRule, which keeps the last code it sent for each
        // phone.
        setText(change, R.id.et_code, com.norretix.shyc.ShopServerRule.lastSmsCode(MineUi.PHONE));
        Activity confirm = open(change, R.id.btn_next_step);
        assertTrue(confirm instanceof ConfirmPasswordActivity);
        setText(confirm, R.id.et_password, "abc");
        setText(confirm, R.id.et_password_again, "abd");
        click(confirm.findViewById(R.id.btn_commit));
        // The two fields are compared before the length rule: "abc" twice passes the match check
        // but fails the 6–20 character rule.
        assertEquals("两次设置密码需相同", ShadowToast.getTextOfLatestToast());
        setText(confirm, R.id.et_password_again, "abc");
        click(confirm.findViewById(R.id.btn_commit));
        assertEquals("密码需为6-20位", ShadowToast.getTextOfLatestToast());
        setText(confirm, R.id.et_password, "shrimp88");
        setText(confirm, R.id.et_password_again, "shrimp88");
        click(confirm.findViewById(R.id.btn_commit));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Success finishes both the confirm screen and the code screen behind it.
        assertTrue(confirm.isFinishing() && change.isFinishing());

        // Logging in straight on the server with the new password answers code "0".
        assertEquals("0", MineUi.post("user/login/pwd", "{\"input\":{\"mobile\":\"13800000001\",\"password\":\"shrimp88\"}}").getString("code"));
        // the SMS check is spent
        assertEquals("请先验证手机号", MineUi.refusal(new ApiWrapper().userChangePassword(MineUi.PHONE, "another88")));
    }

    /** The 常购 list; a goods of it goes to the cart through the SKU picker's 立即购买, and the cart tab lists it. */
    @Test
    public void collectionsToCart() throws Exception {
        Activity list = open(main, main.findViewById(R.id.rl_changgou));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(1, MineUi.rows(rv).size());
        click(row(rv, "冰鲜三文鱼").findViewById(R.id.img_add_shop_car));
        // The add button opens the SKU picker as a framework DialogFragment, found by its tag.
        View picker = ((android.app.DialogFragment) list.getFragmentManager().findFragmentByTag("SelectCommodityAttrDialogFragment")).getView();
        ((android.widget.EditText) picker.findViewById(R.id.edit_goods_num)).setText("2");
        // Confirming with quantity 2 is expected to put SKU 1031 with count 2 into user 1001's
        // cart on the server.
        click(picker.findViewById(R.id.tv_sure));
        JSONObject cart = JSON.parseObject(MineUi.json(new ApiWrapper().getCartDataV103("1001", "1")));
        JSONObject line = cart.getJSONArray("common_goods_list").getJSONObject(0);
        assertEquals("1031|2", line.getString("sku_id") + "|" + line.getString("count"));
        // After the add, the list screen's cart badge is visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.cart_num).getVisibility());
        list.finish();
        // Finishing the list puts the main activity back on top. Tab 1 is the cart tab, and its
        // visible texts must include the goods.
        click(main.getTabHost().getTabWidget().getChildAt(1));
        assertTrue(AppRun.visibleTexts(main).contains("冰鲜三文鱼"));
    }

    /** The header from user/get and the login, the plain row (help), and logout. */
    @Test
    public void headerRowsAndLogout() throws Exception {
        // One joined string checks seven header fields at once, from the phone and ID through the
        // money fields to the service phone.
        assertEquals("13800000001|ID：1001|账期客户|￥500.00|￥2000.00|￥0.00|400-820-8820",
                MineUi.text(main, R.id.user_id) + "|" + MineUi.text(main, R.id.user_id_content) + "|" + MineUi.text(main, R.id.user_level)
                        + "|" + MineUi.text(main, R.id.tv_money) + "|" + MineUi.text(main, R.id.tv_money1) + "|" + MineUi.text(main, R.id.tv_money3)
                        + "|" + MineUi.text(main, R.id.tv_servicePhone));
        // Only the version label's prefix is checked.
        assertTrue(MineUi.text(main, R.id.tv_version).startsWith("V "));
        assertTrue(open(main, main.findViewById(R.id.rl_help)) instanceof HelpCenterActivity);

        // the service phone dials (a dialer is installed), the chat runs up to its stand-in
        Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:400-820-8820"));
        // Robolectric's package manager resolves no dialer by default, so one is registered for
        // this exact ACTION_DIAL intent before the tap.
        android.content.pm.ResolveInfo dialer = new android.content.pm.ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        dialer.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        dialer.activityInfo.applicationInfo.packageName = "com.android.dialer";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        click(main.findViewById(R.id.tv_servicePhone));
        // The started intent carries the same tel: URI as the registered one.
        assertEquals(dial.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        click(main.findViewById(R.id.iv_kefu));
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.btn_log_out));
        // Logout starts LoginActivity with index "3", clears USER_ID and switches the main
        // activity back to tab 0.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName() + "|3", login.getComponent().getClassName() + "|" + login.getStringExtra("index"));
        assertEquals("", Constant.USER_ID);
        assertEquals(0, main.getTabHost().getCurrentTab());
        // After logout, the server refuses the address query with its expired-login message.
        assertEquals("登录已过期，请重新登录", MineUi.refusal(new ApiWrapper().queryPeopleAddres("1001", "1")));
    }

    /** 售后记录 opens the orders tab at its 售后中 page. */
    @Test
    public void afterSaleRecordOpensTheOrdersTab() throws Exception {
        click(main.findViewById(R.id.rl_apply_record));
        // The after-sale row switches the main activity to tab 2, the orders tab.
        assertEquals(2, main.getTabHost().getCurrentTab());
        android.support.design.widget.TabLayout tabs = main.getOrderFragment().getView().findViewById(R.id.tab_layout);
        // The selected tab's custom view, searched by visible text, must show 售后中.
        assertTrue(MineUi.byText(tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView(), "售后中") != null);
    }

    /** Coupons: 优惠券 opens the old pages on activity/userActivity, each with the seed coupons of its state. */
    @Test
    public void myCoupons() throws Exception {
        Activity coupons = open(main, main.findViewById(R.id.rl_youhuiquan));
        assertTrue(coupons instanceof MyCouponActivityNew);
        android.support.design.widget.TabLayout tabs = coupons.findViewById(R.id.tab_layout);
        // The old coupon page has at least four tabs; the fourth is 已过期.
        assertEquals("已过期", tabs.getTabAt(3).getText().toString());
        // Each state page is read separately, and each string lists its coupons' first lines in
        // row order.
        assertEquals("满200元减20元|满100元免运费|满2000元减100元|", couponTexts(coupons, CouponUsingFragment.class));
        assertEquals("满500元享9折|", couponTexts(coupons, CouponNotUseFragment.class));
        assertEquals("满300元减30元|", couponTexts(coupons, CouponUsedFragment.class));
        assertEquals("满50元减5元|", couponTexts(coupons, CouponExpiredFragment.class));
    }

    /** The first line of each coupon a page of MyCouponActivityNew shows. */
    private static String couponTexts(Activity a, Class<?> page) {
        StringBuilder sb = new StringBuilder();
        // Pages are matched by class among all support fragments, so a page not yet attached adds
        // nothing to the string.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (!page.isInstance(f)) continue;
            // MineUi.rows lays the list out on a tall screen so every row is bound.
            for (View r : MineUi.rows((RecyclerView) f.getView().findViewById(R.id.recycler_view))) {
                sb.append(((android.widget.TextView) r.findViewById(R.id.tv_right_1)).getText()).append('|');
            }
        }
        return sb.toString();
    }
}
