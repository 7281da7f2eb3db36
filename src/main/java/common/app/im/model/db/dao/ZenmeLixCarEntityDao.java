/*
 * Maps ZenmeLixCarEntity objects to and from rows of the OFFLINE_SHOP_CAR_ENTITY SQLite table for
 * the greenDAO base class; the table name differs from the class name. One column order, from id
 * at 0 to product_score at 13, is shared by Properties, the column list in createTable, the
 * 1-based bind indices in bindValues and the 0-based cursor offsets in readEntity. A change to one
 * of these needs the same change in all of them. Writes pass through bindValues and reads through
 * readEntity, and updateKeyAfterInsert copies the new row id into the entity after an insert.
 * Apart from the _id key, only NUM is NOT NULL.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.mall.db.ZenmeLixCarEntity;

/**
 * DAO for table "OFFLINE_SHOP_CAR_ENTITY".
*/
public class ZenmeLixCarEntityDao extends AbstractDao<ZenmeLixCarEntity, Long> {

    /**
     * Queries must use this table name, not the entity class name; createTable and dropTable
     * repeat it as literals.
     */
    public static final String TABLENAME = "OFFLINE_SHOP_CAR_ENTITY";

    /**
     * Properties of entity ZenmeLixCarEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which readEntity also uses as its
         * cursor offset; only Id is flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bar_code = new Property(1, String.class, "bar_code", false, "BAR_CODE");
        public final static Property Shop_id = new Property(2, String.class, "shop_id", false, "SHOP_ID");
        public final static Property Shop_name = new Property(3, String.class, "shop_name", false, "SHOP_NAME");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        public final static Property Product_id = new Property(5, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Ext_id = new Property(6, String.class, "ext_id", false, "EXT_ID");
        public final static Property Ext_name = new Property(7, String.class, "ext_name", false, "EXT_NAME");
        /**
         * Num is the only primitive field, so it cannot be null and its column is INTEGER NOT
         * NULL.
         */
        public final static Property Num = new Property(8, int.class, "num", false, "NUM");
        public final static Property Product_name = new Property(9, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Product_logo = new Property(10, String.class, "product_logo", false, "PRODUCT_LOGO");
        /**
         * Prices and score are kept as String and stored as TEXT, so an ORDER BY on these columns
         * compares text, and "9" sorts after "10".
         */
        public final static Property Product_sellprice = new Property(11, String.class, "product_sellprice", false, "PRODUCT_SELLPRICE");
        public final static Property Product_oldprice = new Property(12, String.class, "product_oldprice", false, "PRODUCT_OLDPRICE");
        public final static Property Product_score = new Property(13, String.class, "product_score", false, "PRODUCT_SCORE");
    }


    public ZenmeLixCarEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZenmeLixCarEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is UNIQUE and every column other than _id and NUM accepts NULL, so the same
        // product and shop may appear in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_SHOP_CAR_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BAR_CODE\" TEXT," + // 1: bar_code
                "\"SHOP_ID\" TEXT," + // 2: shop_id
                "\"SHOP_NAME\" TEXT," + // 3: shop_name
                "\"USER_ID\" TEXT," + // 4: user_id
                "\"PRODUCT_ID\" TEXT," + // 5: product_id
                "\"EXT_ID\" TEXT," + // 6: ext_id
                "\"EXT_NAME\" TEXT," + // 7: ext_name
                "\"NUM\" INTEGER NOT NULL ," + // 8: num
                "\"PRODUCT_NAME\" TEXT," + // 9: product_name
                "\"PRODUCT_LOGO\" TEXT," + // 10: product_logo
                "\"PRODUCT_SELLPRICE\" TEXT," + // 11: product_sellprice
                "\"PRODUCT_OLDPRICE\" TEXT," + // 12: product_oldprice
                "\"PRODUCT_SCORE\" TEXT);"); // 13: product_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row; ifExists avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_SHOP_CAR_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ZenmeLixCarEntity entity) {
        // The statement is reused across entities, so clearing it first makes each skipped null
        // field go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bar_code = entity.getBar_code();
        // Each optional text field is bound only when non-null, and a skipped index stays NULL
        // after the clear; for example, a null ext_name leaves index 8 as NULL.
        if (bar_code != null) {
            stmt.bindString(2, bar_code);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(3, shop_id);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(4, shop_name);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(6, product_id);
        }
 
        String ext_id = entity.getExt_id();
        if (ext_id != null) {
            stmt.bindString(7, ext_id);
        }
 
        String ext_name = entity.getExt_name();
        if (ext_name != null) {
            stmt.bindString(8, ext_name);
        }
        // num is bound unconditionally as a long at index 9 (ordinal 8 plus one), matching its NOT
        // NULL column.
        stmt.bindLong(9, entity.getNum());
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(10, product_name);
        }
 
        String product_logo = entity.getProduct_logo();
        if (product_logo != null) {
            stmt.bindString(11, product_logo);
        }
 
        String product_sellprice = entity.getProduct_sellprice();
        if (product_sellprice != null) {
            stmt.bindString(12, product_sellprice);
        }
 
        String product_oldprice = entity.getProduct_oldprice();
        if (product_oldprice != null) {
            stmt.bindString(13, product_oldprice);
        }
 
        String product_score = entity.getProduct_score();
        if (product_score != null) {
            // product_score has ordinal 13 and is the last bind, at index 14.
            stmt.bindString(14, product_score);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ZenmeLixCarEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android statement;
        // the two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bar_code = entity.getBar_code();
        if (bar_code != null) {
            stmt.bindString(2, bar_code);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(3, shop_id);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(4, shop_name);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(6, product_id);
        }
 
        String ext_id = entity.getExt_id();
        if (ext_id != null) {
            stmt.bindString(7, ext_id);
        }
 
        String ext_name = entity.getExt_name();
        if (ext_name != null) {
            stmt.bindString(8, ext_name);
        }
        stmt.bindLong(9, entity.getNum());
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(10, product_name);
        }
 
        String product_logo = entity.getProduct_logo();
        if (product_logo != null) {
            stmt.bindString(11, product_logo);
        }
 
        String product_sellprice = entity.getProduct_sellprice();
        if (product_sellprice != null) {
            stmt.bindString(12, product_sellprice);
        }
 
        String product_oldprice = entity.getProduct_oldprice();
        if (product_oldprice != null) {
            stmt.bindString(13, product_oldprice);
        }
 
        String product_score = entity.getProduct_score();
        if (product_score != null) {
            stmt.bindString(14, product_score);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query of this
        // table; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZenmeLixCarEntity readEntity(Cursor cursor, int offset) {
        ZenmeLixCarEntity entity = new ZenmeLixCarEntity();
        // Fills the new entity through the three-argument overload, so both read paths share one
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZenmeLixCarEntity entity, int offset) {
        // For _id the isNull check matters, because getLong on a NULL column yields 0 rather than
        // null, and 0 would look like a real key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBar_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShop_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShop_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProduct_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExt_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExt_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Num is read without a null check because its column is NOT NULL.
        entity.setNum(cursor.getInt(offset + 8));
        entity.setProduct_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProduct_logo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProduct_sellprice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProduct_oldprice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Offsets run from offset+0 to offset+13, so the cursor must hold all 14 columns in this
        // order starting at offset.
        entity.setProduct_score(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ZenmeLixCarEntity entity, long rowId) {
        // rowId is the SQLite row id of the insert, which equals _id because _id is an INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ZenmeLixCarEntity entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ZenmeLixCarEntity entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells the base class that entity objects may be written to, as updateKeyAfterInsert does
        // with the new id.
        return true;
    }
    
}
