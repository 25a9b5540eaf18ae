/*
 * Maps ShopCarDB objects to and from rows of the SHOP_CAR_DB table for greenDAO's AbstractDao,
 * which runs the queries and writes, while this class supplies the table SQL and how each column
 * is bound and read. The Properties ordinal, the bind index minus one and the cursor offset all
 * follow the order id, variety_id, skuId, count. Adding or moving a field therefore means changing
 * those, both bindValues overloads, both readEntity methods and createTable together.
 */
package com.norretix.shyc.new_version.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norretix.shyc.bean.mainpage.search.DaoSession;

// Written by hand in the form greenDAO 3.2 generates for the ShopCarDB entity (no generator runs
// in this build). Keep it in step with ShopCarDB.
/** 
 * DAO for table "SHOP_CAR_DB".
*/
public class ShopCarDBDao extends AbstractDao<ShopCarDB, Long> {

    public static final String TABLENAME = "SHOP_CAR_DB";

    /**
     * Properties of entity ShopCarDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The last argument is the SQL column name; only Id is marked as primary key, and it maps
         * to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Variety_id = new Property(1, String.class, "variety_id", false, "VARIETY_ID");
        public final static Property SkuId = new Property(2, String.class, "skuId", false, "SKU_ID");
        public final static Property Count = new Property(3, String.class, "count", false, "COUNT");
    }


    public ShopCarDBDao(DaoConfig config) {
        super(config);
    }
    
    public ShopCarDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid alias, so inserting with a null id gets a new
        // rowid; no constraint stops two rows from sharing a VARIETY_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CAR_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VARIETY_ID\" TEXT," + // 1: variety_id
                "\"SKU_ID\" TEXT," + // 2: skuId
                "\"COUNT\" TEXT);"); // 3: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CAR_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCarDB entity) {
        // Statements are reused and a null field skips its bind, so without clearing, a row with a
        // null count would get the count bound for the previous entity; cleared indices bind as
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves _id as NULL, which SQLite turns into a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String variety_id = entity.getVariety_id();
        if (variety_id != null) {
            stmt.bindString(2, variety_id);
        }
 
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(3, skuId);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(4, count);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCarDB entity) {
        // Same binding for the platform statement type; both overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String variety_id = entity.getVariety_id();
        if (variety_id != null) {
            stmt.bindString(2, variety_id);
        }
 
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(3, skuId);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(4, count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, not always zero.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShopCarDB readEntity(Cursor cursor, int offset) {
        // isNull is checked because getLong returns 0 for a NULL column, which would look like a
        // real id.
        ShopCarDB entity = new ShopCarDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // variety_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // skuId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopCarDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVariety_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkuId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShopCarDB entity, long rowId) {
        // The rowid from the insert is written back, so later updates and deletes of this object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShopCarDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopCarDB entity) {
        // Unlike getKey, this needs a non-null entity; a null id means the object has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing rows by their key.
        return true;
    }
    
}
