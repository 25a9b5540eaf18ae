/*
 * Exercises three local stores through their own helper classes under Robolectric. The two cart
 * tests first delete everything, so their row counts are absolute. The search-history test never
 * clears its store, so it only compares against a count taken before its inserts.
 */
package com.norretix.shyc.db;

import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.search.ProductNameDB;
import com.norretix.shyc.new_version.db.ShopCarDB;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.new_version.db.VisitDB;
import com.norretix.shyc.new_version.db.VisitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The guest cart (VisitDB), the local cart (ShopCarDB) and the search history (ProductNameDB) as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * Records each listener callback in call order. JUnit builds a fresh instance for each test
     * method, so the list starts empty every time.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void guestCartStoresCountsChangesAndDeletesRows() {
        VisitUtils visits = VisitUtils.getVisitUtils();
        visits.deleteVisitAll(null);
        VisitUtils.AddCarListener listener = new VisitUtils.AddCarListener() {
            @Override
            public void success() {
                answers.add("ok");
            }

            @Override
            public void fail() {
                answers.add("fail");
            }
        };
        visits.insertVisitDB("2", "101", listener);
        visits.insertVisitDB("1", "102", listener);
        // SKU 101 again: the assertions expect the existing row's count set to 5, not a third row
        // and not 2+5=7.
        visits.insertVisitDB("5", "101", listener);
        List<VisitDB> rows = visits.queryVisitList();
        assertEquals(2, rows.size());
        assertEquals("5", rows.get(0).getCount());

        visits.deleteVisit(new String[]{"101"}, "0", listener);
        assertEquals("102", visits.queryVisitList().get(0).getSkuId());
        // An empty count is the one call expected to answer fail(), which is the fifth entry of
        // the expected list below.
        visits.insertVisitDB("", "103", listener);
        visits.deleteVisitAll(listener);
        assertEquals(0, visits.queryVisitList().size());
        assertEquals("[ok, ok, ok, ok, fail, ok]", answers.toString());
    }

    @Test
    public void localCartStoresCountsChangesAndDeletesRows() {
        ShopCarUtils cart = ShopCarUtils.getShopCarUtils();
        cart.deleteShopCarAll(null);
        cart.insertShopCarDB("3", "501", null);
        cart.insertShopCarDB("1", "502", null);
        // SKU 502 again, with no listener: the cart keeps two rows, and the second now shows count
        // 4.
        cart.insertShopCarDB("4", "502", null);
        List<ShopCarDB> rows = cart.queryShopCarList();
        assertEquals(2, rows.size());
        assertEquals("4", rows.get(1).getCount());

        // SKU 999 was never stored; deleting it together with 501 still leaves exactly one row,
        // 502.
        cart.deleteShopCar(new String[]{"501", "999"}, "0", null);
        assertEquals(1, cart.queryShopCarList().size());
        cart.deleteShopCarAll(null);
        assertEquals(0, cart.queryShopCarList().size());
    }

    @Test
    public void searchHistoryKeepsOneRowPerVariety() {
        DBManager db = DBManager.getInstance(MainApplication.getAppContext());
        int before = db.queryUserList().size();
        db.insertUser(new ProductNameDB("牛肋条", "牛肋条", "牛肋条"));
        // Differs from the first insert only by a trailing space in its first field. The count
        // below expects it to add no row, so three inserts grow the history by two.
        db.insertUser(new ProductNameDB("牛肋条 ", "牛肋条", "牛肋条"));
        db.insertUser(new ProductNameDB("羊排", "羊排", "羊排"));
        assertEquals(before + 2, db.queryUserList().size());
        assertEquals(1, db.queryUserList("牛肋条"));
    }
}
