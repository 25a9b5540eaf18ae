package com.norretix.shyc.new_version.db;

import android.text.TextUtils;
import android.util.Log;

import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.db.DBManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The guest cart of the old flow, kept in the local VISIT_DB table while nobody is logged in
 * (MainActivity sends it to the server after login and then clears it). One row per SKU:
 * variety_id and skuId both hold the SKU id, count the number of pieces.
 * <p>
 * Every call works on the database at once, on the calling thread, and then calls the listener
 * (which may be null): success() when the rows were written, fail() when the input was blank or
 * the database refused the change.
 */
public class VisitUtils {

    private static final String TAG = "VisitUtils";

    private static volatile VisitUtils visitUtils;

    private VisitUtils() {
    }

    public static VisitUtils getVisitUtils() {
        if (visitUtils == null) {
            synchronized (VisitUtils.class) {
                if (visitUtils == null) {
                    visitUtils = new VisitUtils();
                }
            }
        }
        return visitUtils;
    }

    private DBManager getDBManager() {
        return DBManager.getInstance(MainApplication.getAppContext());
    }

    /**
     * All rows of the guest cart. Never null; empty when the cart is empty.
     */
    public List<VisitDB> queryVisitList() {
        List<VisitDB> list = getDBManager().queryVisitList();
        return list != null ? list : new ArrayList<VisitDB>();
    }

    /**
     * Puts a SKU into the guest cart with the given count. A SKU that is already there keeps its
     * row and gets the new count (the callers pass the absolute count, not an increment).
     */
    public void insertVisitDB(String count, String skuId, AddCarListener listener) {
        if (TextUtils.isEmpty(count) || TextUtils.isEmpty(skuId)) {
            fail(listener);
            return;
        }
        try {
            DBManager dbManager = getDBManager();
            // insertVisit returns -1 when a row with this variety_id (= skuId) exists already.
            if (dbManager.insertVisit(new VisitDB(null, skuId, skuId, count)) == -1) {
                VisitDB old = findBySku(dbManager.queryVisitList(), skuId);
                if (old == null) {
                    fail(listener);
                    return;
                }
                old.setCount(count);
                dbManager.updateVisit(old);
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
    public void deleteVisit(String[] skuIds, String count, AddCarListener listener) {
        if (skuIds == null) {
            fail(listener);
            return;
        }
        try {
            DBManager dbManager = getDBManager();
            List<String> ids = Arrays.asList(skuIds);
            for (VisitDB visit : dbManager.queryVisitList()) {
                if (ids.contains(visit.getVariety_id())) {
                    dbManager.deleteVisit(visit);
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
     * Empties the guest cart.
     */
    public void deleteVisitAll(AddCarListener listener) {
        try {
            getDBManager().deleteVisitAll();
        } catch (RuntimeException e) {
            Log.e(TAG, "local cart not changed", e);
            fail(listener);
            return;
        }
        success(listener);
    }

    private static VisitDB findBySku(List<VisitDB> list, String skuId) {
        if (list == null) {
            return null;
        }
        for (VisitDB visit : list) {
            if (skuId.equals(visit.getVariety_id())) {
                return visit;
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
