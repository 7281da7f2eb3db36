/*
 * Maps SearchEntity objects to rows of the SEARCH_ENTITY table through greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the table. The base class uses
 * bindValues to fill statements from an entity, readEntity and readKey to rebuild objects from
 * cursor rows, and updateKeyAfterInsert to record the generated id. Only TYPE is NOT NULL among
 * the data columns, so it is the one bound and read without a null check, while the text fields
 * carry null through as SQL NULL. Column order is shared by Properties, the CREATE statement, the
 * bind indexes (ordinal plus one) and the cursor offsets.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.SearchEntity;

public class SearchEntityDao extends AbstractDao<SearchEntity, Long> {

    public static final String TABLENAME = "SEARCH_ENTITY";

    
    public static class Properties {
        /**
         * Ordinal n is both the table's nth column and cursor index offset + n in readEntity; the
         * last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Ico = new Property(2, String.class, "ico", false, "ICO");
        /**
         * type is a primitive int, so it can never be null and fits the NOT NULL INTEGER column.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property PinyinFirst = new Property(5, String.class, "pinyinFirst", false, "PINYIN_FIRST");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property RowOwner = new Property(7, String.class, "rowOwner", false, "ROW_OWNER");
    }

    public SearchEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SearchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 构建表
     */
    public static void createTable(Database databaseWrapper, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No index or unique constraint is created, so rows that repeat the same account or name
        // are all kept.
        databaseWrapper.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"ICO\" TEXT," + // 2: ico
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"PINYIN_FIRST\" TEXT," + // 5: pinyinFirst
                "\"NAME\" TEXT," + // 6: name
                "\"ROW_OWNER\" TEXT);"); // 7: rowOwner
    }
    
    /** 销毁表 */
    public static void dropTable(Database databaseWrapper, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ENTITY\"";
        databaseWrapper.execSQL(sql);
    }
    
    @Override
    public final void bindValues(DatabaseStatement databaseStatement, SearchEntity entity) {
        // Clearing first means every nullable field skipped below binds NULL rather than a value
        // left from the previous entity; for example, an entity with account "a" followed by one
        // with a null account stores NULL for the second.
        databaseStatement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            databaseStatement.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            databaseStatement.bindString(2, account);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            databaseStatement.bindString(3, ico);
        }
        // Always bound: the int from getType is widened to long for the INTEGER column.
        databaseStatement.bindLong(4, entity.getType());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            databaseStatement.bindString(5, pinyin);
        }
 
        String pinyinFirst = entity.getPinyinFirst();
        if (pinyinFirst != null) {
            databaseStatement.bindString(6, pinyinFirst);
        }
 
        String name = entity.getName();
        if (name != null) {
            databaseStatement.bindString(7, name);
        }
 
        String rowOwner = entity.getRowOwner();
        if (rowOwner != null) {
            databaseStatement.bindString(8, rowOwner);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SearchEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(3, ico);
        }
        stmt.bindLong(4, entity.getType());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
 
        String pinyinFirst = entity.getPinyinFirst();
        if (pinyinFirst != null) {
            stmt.bindString(6, pinyinFirst);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String rowOwner = entity.getRowOwner();
        if (rowOwner != null) {
            stmt.bindString(8, rowOwner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of this entity's columns; with offset 5, as when five other
        // columns come first in the cursor, the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public SearchEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so both reading
        // paths share one column mapping.
        SearchEntity entity = new SearchEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchEntity object, int offset) {
        object.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        object.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        object.setIco(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt is used without an isNull check because TYPE is NOT NULL; it reads column offset
        // + 3.
        object.setType(cursor.getInt(offset + 3));
        object.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        object.setPinyinFirst(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        object.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        object.setRowOwner(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SearchEntity object, long rowId) {
        // Stores the new row id on the entity and returns it boxed, so later calls that look rows
        // up by key find this row.
        object.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchEntity object) {
        // A null object yields a null key instead of an exception.
        if(object != null) {
            return object.getId();
        } else {
            return null;
        }
    }


    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchEntity object) {
        // Requires a non-null object, unlike getKey.
        return object.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities have setters, so generated keys and
        // read values can be written back into existing instances.
        return true;
    }
    


}
