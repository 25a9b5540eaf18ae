/*
 * Maps the search-history entity to its SQLite table. Static methods create and drop the table,
 * the bind methods copy an entity's fields into an insert or update statement, and the read
 * methods rebuild an entity from a cursor row. The column order is fixed as id, name, variety_id,
 * and Properties, the CREATE statement, the bind indices and the cursor offsets all depend on it,
 * so a new column must take the same position everywhere.
 */
package com.norretix.shyc.bean.mainpage.search;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// Written by hand in the form greenDAO 3.2 generates for the ProductNameDB entity (no generator
// runs in this build). Keep it in step with ProductNameDB.
/** 
 * DAO for table "PRODUCT_NAME_DB".
*/
public class ProductNameDBDao extends AbstractDao<ProductNameDB, String> {

    public static final String TABLENAME = "PRODUCT_NAME_DB";

    /**
     * Properties of entity ProductNameDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the row, and the true argument marks id
         * as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Variety_id = new Property(2, String.class, "variety_id", false, "VARIETY_ID");
    }


    public ProductNameDBDao(DaoConfig config) {
        super(config);
    }
    
    public ProductNameDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so it does
        // nothing when the table already exists; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_NAME_DB\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"VARIETY_ID\" TEXT);"); // 2: variety_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_NAME_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductNameDB entity) {
        // Clearing first matters because the statement is reused. A null field is simply not
        // bound, so without this step it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String variety_id = entity.getVariety_id();
        if (variety_id != null) {
            stmt.bindString(3, variety_id);
        }
    }

    /**
     * Does the same binding for the platform statement type, so the two overloads must stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductNameDB entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String variety_id = entity.getVariety_id();
        if (variety_id != null) {
            stmt.bindString(3, variety_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key column sits at
        // offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ProductNameDB readEntity(Cursor cursor, int offset) {
        ProductNameDB entity = new ProductNameDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // variety_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductNameDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVariety_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The key is the String id the entity already holds; rowId is ignored because the table's key
     * is text, not SQLite's row number.
     */
    @Override
    protected final String updateKeyAfterInsert(ProductNameDB entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(ProductNameDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductNameDB entity) {
        // A null id counts as no key, and because ID is declared NOT NULL, inserting such an
        // entity fails in SQLite.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
