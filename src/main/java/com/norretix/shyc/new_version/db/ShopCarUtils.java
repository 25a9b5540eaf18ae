package com.norretix.shyc.new_version.db;

import android.text.TextUtils;
import android.util.Log;

import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.db.DBManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cart of the new flow, kept in the local SHOP_CAR_DB table (ShoppingCartFragmentNew sends
 * the rows to cart/query for prices; logging out clears it). One row per SKU: variety_id and
 * skuId both hold the SKU id, count the amount in the SKU's count unit.
 * <p>
 * Every call works on the database at once, on the calling thread, and then calls the listener
 * (which may be null): success() when the rows were written, fail() when the input was blank or
 * the database refused the change.
 */
public class ShopCarUtils {

    private static final String TAG = "ShopCarUtils";

    private static volatile ShopCarUtils shopCarUtils;

    private ShopCarUtils() {
    }

    public static ShopCarUtils getShopCarUtils() {
        if (shopCarUtils == null) {
            synchronized (ShopCarUtils.class) {
                if (shopCarUtils == null) {
                    shopCarUtils = new ShopCarUtils();
                }
            }
        }
        return shopCarUtils;
    }

    private DBManager getDBManager() {
        return DBManager.getInstance(MainApplication.getAppContext());
    }

    /**
     * All rows of the cart. Never null; empty when the cart is empty.
     */
    public List<ShopCarDB> queryShopCarList() {
        List<ShopCarDB> list = getDBManager().queryShopCarList();
        return list != null ? list : new ArrayList<ShopCarDB>();
    }

    /**
     * Puts a SKU into the cart with the given count. A SKU that is already there keeps its
     * row and gets the new count (the callers pass the absolute count, not an increment).
     */
    public void insertShopCarDB(String count, String skuId, AddCarListener listener) {
        if (TextUtils.isEmpty(count) || TextUtils.isEmpty(skuId)) {
            fail(listener);
            return;
        }
        try {
            DBManager dbManager = getDBManager();
            // insertShopCar returns -1 when a row with this variety_id (= skuId) exists already.
            if (dbManager.insertShopCar(new ShopCarDB(null, skuId, skuId, count)) == -1) {
                ShopCarDB old = findBySku(dbManager.queryShopCarList(), skuId);
                if (old == null) {
                    fail(listener);
                    return;
                }
                old.setCount(count);
                dbManager.updateShopCar(old);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "local cart not changed", e);
            fail(listener);
            return;
        }
        success(listener);
    }

    /**
     * Removes the rows of the given SKUs. count is the amount the caller settled on (always
     * "0" for a removal) and is not stored. SKUs that are not in the cart are skipped.
     */
    public void deleteShopCar(String[] skuIds, String count, AddCarListener listener) {
        if (skuIds == null) {
            fail(listener);
            return;
        }
        try {
            DBManager dbManager = getDBManager();
            List<String> ids = Arrays.asList(skuIds);
            for (ShopCarDB car : dbManager.queryShopCarList()) {
                if (ids.contains(car.getVariety_id())) {
                    dbManager.deleteShopCar(car);
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "local cart not changed", e);
            fail(listener);
            return;
        }
        success(listener);
    }

    /**
     * Empties the cart.
     */
    public void deleteShopCarAll(AddCarListener listener) {
        try {
            getDBManager().deleteShopCarAll();
        } catch (RuntimeException e) {
            Log.e(TAG, "local cart not changed", e);
            fail(listener);
            return;
        }
        success(listener);
    }

    private static ShopCarDB findBySku(List<ShopCarDB> list, String skuId) {
        if (list == null) {
            return null;
        }
        for (ShopCarDB car : list) {
            if (skuId.equals(car.getVariety_id())) {
                return car;
            }
        }
        return null;
    }

    private static void success(AddCarListener listener) {
        if (listener != null) {
            listener.success();
        }
    }

    private static void fail(AddCarListener listener) {
        if (listener != null) {
            listener.fail();
        }
    }

    public interface AddCarListener {
        void success();

        void fail();
    }
}
