package com.norretix.shyc.oldcart;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.R;
import com.norretix.shyc.new_version.fragment.ShoppingCartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job #24: the old flow's cart tab (ShoppingCartFragment) of a logged-in user and of a guest; CartActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldCartTest {

    @Before
    public void setUp() throws Exception {
        Ui.reset();
    }

    private static View row(View cart, int list, int position) {
        RecyclerView rv = cart.findViewById(list);
        Ui.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loggedInCartQuantitiesSkuTotalsAndDeletes() throws Exception {
        Ui.loginWithCart("1011", "3", "1041", "2", "1051", "2");
        Ui.get("__test/stock?sku_id=1051&stock=0"); // 西兰花 sells out: its line becomes invalid
        Activity main = Ui.cartTab();
        View cart = Ui.fragment(main, ShoppingCartFragment.class).getView();
        List<String> texts = AppRun.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("活基围虾") && texts.contains("扇贝") && texts.contains("西兰花"));
        // 3 × 58 + 2 × 120 = 414, less the 满300减10 full-reduction; the badge counts the valid lines
        assertEquals("合计：¥404.00", Ui.text(main, R.id.tv_total_money));
        assertEquals("已减 ¥10.00", Ui.text(main, R.id.tv_reduceMoney));
        assertEquals("结算(5)", Ui.text(main, R.id.btn_settle));
        assertEquals("2", Ui.text(main, R.id.cart_num_tv));
        assertTrue(((CheckBox) main.findViewById(R.id.cb_all)).isChecked());

        row(cart, R.id.recycler_view, 0).findViewById(R.id.img_plus).performClick();
        assertEquals("4", Ui.cartCount("1011"));
        assertEquals("合计：¥462.00", Ui.text(main, R.id.tv_total_money));

        row(cart, R.id.recycler_view, 1).findViewById(R.id.cb_store).performClick(); // 扇贝 unticked
        assertEquals("合计：¥232.00", Ui.text(main, R.id.tv_total_money));
        assertEquals("已减 ¥0.00", Ui.text(main, R.id.tv_reduceMoney));
        assertEquals("结算(4)", Ui.text(main, R.id.btn_settle));

        // change the shrimp line's SKU in the picker: 大号, keeping its count
        row(cart, R.id.recycler_view, 0).findViewById(R.id.tv_standard).performClick();
        View picker = Ui.dialog(main, "SelectCommodityAttrDialogFragment");
        System.out.println("DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " frags=" + ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments());
        Ui.click(picker, "大号 30-40只/斤");
        picker.findViewById(R.id.tv_sure).performClick();
        Ui.settle();
        assertEquals("", Ui.cartCount("1011"));
        assertEquals("4", Ui.cartCount("1012"));
        assertTrue(AppRun.visibleTexts(main).contains("大号 30-40只/斤"));

        main.findViewById(R.id.tv_deleteInvalid).performClick();
        Ui.dialog(main, "DeleteCartDialogFragment").findViewById(R.id.tv_sure).performClick();
        Ui.settle();
        assertEquals("", Ui.cartCount("1051"));
        assertEquals(View.GONE, main.findViewById(R.id.rel_cartInvalid).getVisibility());

        row(cart, R.id.recycler_view, 0).findViewById(R.id.cb_store).performClick(); // tick 大号 again
        main.findViewById(R.id.tv_right).performClick(); // 删除 the ticked lines
        Ui.dialog(main, "DeleteCartDialogFragment").findViewById(R.id.tv_sure).performClick();
        Ui.settle();
        assertEquals("", Ui.cartCount("1012"));
        assertEquals("2", Ui.cartCount("1041"));
        assertEquals("1", Ui.text(main, R.id.cart_num_tv));
    }
}
