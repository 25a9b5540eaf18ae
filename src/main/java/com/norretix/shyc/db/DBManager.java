/*
 * Wraps one greenDAO SQLite database, named by dbName, for three tables: product names, shopping
 * cart entries and visit records, each keyed for lookup by a variety id. Each public method opens
 * the database through the shared DevOpenHelper, wraps it in a fresh DaoMaster and DaoSession,
 * takes the table's DAO and runs a single operation, so no session or DAO is kept between calls.
 * The single-row insert methods first count rows with the same variety id and insert only when
 * that count is zero. getInstance hands out one shared manager, built from the Context of its
 * first call.
 */
package com.norretix.shyc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norretix.shyc.bean.mainpage.search.DaoMaster;
import com.norretix.shyc.bean.mainpage.search.DaoSession;
import com.norretix.shyc.bean.mainpage.search.ProductNameDB;
import com.norretix.shyc.bean.mainpage.search.ProductNameDBDao;
import com.norretix.shyc.new_version.db.ShopCarDB;
import com.norretix.shyc.new_version.db.ShopCarDBDao;
import com.norretix.shyc.new_version.db.VisitDB;
import com.norretix.shyc.new_version.db.VisitDBDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {
    private Context context;
    /**
     * Shared instance created lazily by getInstance; the public constructor can still build
     * separate managers that share nothing with it.
     */
    private static DBManager mInstance;
    private final static String dbName = "norretix_db";
    /**
     * Built in the constructor and reused by both database getters; the getters recreate it only
     * if it is null.
     */
    private DaoMaster.DevOpenHelper openHelper;

    public DBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building a manager.
     * Contexts passed after the first call are ignored.
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    //获取可读数据库
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    //获取可写数据库
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }


    /***********************************产品名称********************************************************************************************/
    //插入单条数据（已存在则不插入）
    public void insertUser(ProductNameDB productNameDB) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ProductNameDBDao dao = daoSession.getProductNameDBDao();
        // Duplicates are decided by variety id alone, using the count query below; a product whose
        // variety id is already stored is dropped silently.
        if (queryUserList(productNameDB.getVariety_id()) == 0) {
            dao.insert(productNameDB);
        }
    }

    //插入产品名称表中多条数据
    public void insertUserList(List<ProductNameDB> userList) {
        // A null or empty list returns before any database is opened.
        if (userList == null || userList.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ProductNameDBDao dao = daoSession.getProductNameDBDao();
        // Inserts every element in one transaction with no variety-id check, unlike insertUser, so
        // this path can store duplicates.
        dao.insertInTx(userList);
    }

    //删除单条记录
    public void deleteUser(ProductNameDB productNameDB) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ProductNameDBDao dao = daoSession.getProductNameDBDao();
        dao.delete(productNameDB);
    }

    //更新单条记录
    public void updateUser(ProductNameDB productNameDB) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ProductNameDBDao dao = daoSession.getProductNameDBDao();
        dao.update(productNameDB);
    }

    //查询产品名称表中所有数据
    public List<ProductNameDB> queryUserList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ProductNameDBDao dao = daoSession.getProductNameDBDao();
        QueryBuilder<ProductNameDB> qb = dao.queryBuilder();
        return qb.list();
    }

    //查询产品名称表中某个品种的记录数，不存在返回0
    public long queryUserList(String Variety_id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ProductNameDBDao dao = daoSession.getProductNameDBDao();
        QueryBuilder<ProductNameDB> qb = dao.queryBuilder();
        qb.where(ProductNameDBDao.Properties.Variety_id.eq(Variety_id));
        // count() runs a COUNT query rather than loading rows, so the result can exceed 1 if
        // duplicates were stored through insertUserList.
        return qb.count();
    }

    /**添加购物车记录，已存在返回-1*/
    public long insertShopCar(ShopCarDB car) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ShopCarDBDao dao = daoSession.getShopCarDBDao();
        // Only a variety id with no cart row yet is inserted; dao.insert then returns the new row
        // id. For example, adding the same variety twice yields a row id first and -1 the second
        // time.
        if (queryShopCarList(car.getVariety_id()) == 0) {
            return dao.insert(car);
        }
        return -1;
    }

    /**添加浏览记录，已存在返回-1*/
    public long insertVisit(VisitDB visit) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VisitDBDao dao = daoSession.getVisitDBDao();
        // Same guard as the cart: a second visit for a variety already recorded returns -1 and
        // leaves the existing row untouched, so callers wanting to refresh it must use
        // updateVisit.
        if (queryVisitList(visit.getVariety_id()) == 0) {
            return dao.insert(visit);
        }
        return -1;
    }
    /**查询浏览记录是否存在*/
    public long queryVisitList(String Variety_id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VisitDBDao dao = daoSession.getVisitDBDao();
        QueryBuilder<VisitDB> qb = dao.queryBuilder();
        qb.where(VisitDBDao.Properties.Variety_id.eq(Variety_id));
        return qb.count();
    }
    /**查询购物车是否存在*/
    public long queryShopCarList(String Variety_id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ShopCarDBDao dao = daoSession.getShopCarDBDao();
        QueryBuilder<ShopCarDB> qb = dao.queryBuilder();
        qb.where(ShopCarDBDao.Properties.Variety_id.eq(Variety_id));
        return qb.count();
    }
    /**查询浏览记录*/
    public List<VisitDB> queryVisitList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VisitDBDao dao = daoSession.getVisitDBDao();
        QueryBuilder<VisitDB> qb = dao.queryBuilder();
        return qb.list();
    }
    /**查询购物车所有记录*/
    public List<ShopCarDB> queryShopCarList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ShopCarDBDao dao = daoSession.getShopCarDBDao();
        QueryBuilder<ShopCarDB> qb = dao.queryBuilder();
        return qb.list();
    }
    /**更新浏览记录*/
    public void updateVisit(VisitDB visit) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VisitDBDao dao = daoSession.getVisitDBDao();
        // update matches the row by the entity's key, so the object passed in must come from, or
        // carry the key of, a stored row.
        dao.update(visit);
    }
    /**更新购物车记录*/
    public void updateShopCar(ShopCarDB car) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ShopCarDBDao dao = daoSession.getShopCarDBDao();
        dao.update(car);
    }
    /**删除浏览记录*/
    public void deleteVisit(VisitDB visit) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VisitDBDao dao = daoSession.getVisitDBDao();
        dao.delete(visit);
    }
    /**删除购物车内容*/
    public void deleteShopCar(ShopCarDB car) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ShopCarDBDao dao = daoSession.getShopCarDBDao();
        dao.delete(car);
    }
    /**删除所有浏览记录*/
    public void deleteVisitAll() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VisitDBDao dao = daoSession.getVisitDBDao();
        // Clears the whole visit table in one call, unlike deleteVisit, which removes a single
        // entity.
        dao.deleteAll();
    }
    /**删除所有购物车数据*/
    public void deleteShopCarAll() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ShopCarDBDao dao = daoSession.getShopCarDBDao();
        dao.deleteAll();
    }
}
