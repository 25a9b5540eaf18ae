/*
 * Opens one unit of work on the search-history, cart and visit tables. The constructor copies each
 * table's configuration from the map that DaoMaster builds, gives every copy its own identity
 * scope of the requested type, builds one Dao per copy and registers it under its entity class.
 * Entities loaded through this session stay cached in those scopes.
 */
package com.norretix.shyc.bean.mainpage.search;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.norretix.shyc.new_version.db.ShopCarDB;
import com.norretix.shyc.new_version.db.ShopCarDBDao;
import com.norretix.shyc.new_version.db.VisitDB;
import com.norretix.shyc.new_version.db.VisitDBDao;

// Written by hand in the form greenDAO 3.2 generates (no generator runs in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig productNameDBDaoConfig;
    private final DaoConfig shopCarDBDaoConfig;
    private final DaoConfig visitDBDaoConfig;

    private final ProductNameDBDao productNameDBDao;
    private final ShopCarDBDao shopCarDBDao;
    private final VisitDBDao visitDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config, so two sessions do
        // not share cached entities. The map must hold an entry for each Dao class; otherwise get
        // returns null and this line throws a NullPointerException.
        productNameDBDaoConfig = daoConfigMap.get(ProductNameDBDao.class).clone();
        productNameDBDaoConfig.initIdentityScope(type);

        shopCarDBDaoConfig = daoConfigMap.get(ShopCarDBDao.class).clone();
        shopCarDBDaoConfig.initIdentityScope(type);

        visitDBDaoConfig = daoConfigMap.get(VisitDBDao.class).clone();
        visitDBDaoConfig.initIdentityScope(type);

        productNameDBDao = new ProductNameDBDao(productNameDBDaoConfig, this);
        shopCarDBDao = new ShopCarDBDao(shopCarDBDaoConfig, this);
        visitDBDao = new VisitDBDao(visitDBDaoConfig, this);

        // Registering each Dao under its entity class lets the session's generic insert, update
        // and load calls find the matching Dao for an object.
        registerDao(ProductNameDB.class, productNameDBDao);
        registerDao(ShopCarDB.class, shopCarDBDao);
        registerDao(VisitDB.class, visitDBDao);
    }
    
    /**
     * Only empties the caches: the rows in the database stay, and the next load reads them again.
     */
    public void clear() {
        productNameDBDaoConfig.clearIdentityScope();
        shopCarDBDaoConfig.clearIdentityScope();
        visitDBDaoConfig.clearIdentityScope();
    }

    public ProductNameDBDao getProductNameDBDao() {
        return productNameDBDao;
    }

    public ShopCarDBDao getShopCarDBDao() {
        return shopCarDBDao;
    }

    public VisitDBDao getVisitDBDao() {
        return visitDBDao;
    }

}
