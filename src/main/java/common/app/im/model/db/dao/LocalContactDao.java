/*
 * Maps LocalContact objects to and from rows of the LOCAL_CONTACT SQLite table for the greenDAO
 * base class. One column order, from id at 0 to avater at 10, is shared by Properties, the column
 * list in createTable, the 1-based bind indices in both bindValues overloads and the 0-based
 * cursor offsets in readEntity. A column added or moved must therefore change in all four places.
 * Writes go entity to bindValues to statement, reads go cursor to readEntity, and after an insert
 * updateKeyAfterInsert puts the new row id on the entity.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.LocalContact;

/**
 * DAO for table "LOCAL_CONTACT".
*/
public class LocalContactDao extends AbstractDao<LocalContact, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat as literals.
     */
    public static final String TABLENAME = "LOCAL_CONTACT";

    /**
     * Properties of entity LocalContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which readEntity also uses as its
         * cursor offset; only Id is flagged as primary key, and it is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        /**
         * IsRegister, IsFocus and IsFans are primitive ints, so they can never be null and are
         * stored as INTEGER NOT NULL.
         */
        public final static Property IsRegister = new Property(4, int.class, "isRegister", false, "IS_REGISTER");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPinyin = new Property(6, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property IsFocus = new Property(8, int.class, "isFocus", false, "IS_FOCUS");
        public final static Property IsFans = new Property(9, int.class, "isFans", false, "IS_FANS");
        public final static Property Avater = new Property(10, String.class, "avater", false, "AVATER");
    }


    public LocalContactDao(DaoConfig config) {
        super(config);
    }
    
    public LocalContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that is already there does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PHONE is UNIQUE, so inserting a second row with a phone already stored fails with a
        // constraint error; NAME, PINYIN, FIRST_PINYIN and the three flag columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CONTACT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"IS_REGISTER\" INTEGER NOT NULL ," + // 4: isRegister
                "\"PINYIN\" TEXT NOT NULL ," + // 5: pinyin
                "\"FIRST_PINYIN\" TEXT NOT NULL ," + // 6: firstPinyin
                "\"PHONE\" TEXT NOT NULL UNIQUE ," + // 7: phone
                "\"IS_FOCUS\" INTEGER NOT NULL ," + // 8: isFocus
                "\"IS_FANS\" INTEGER NOT NULL ," + // 9: isFans
                "\"AVATER\" TEXT);"); // 10: avater
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored contact; ifExists avoids an error when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CONTACT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, LocalContact entity) {
        // The statement is reused across entities, so clearing it first makes a skipped null field
        // go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        // Name, pinyin, firstPinyin and phone are bound without null checks because their columns
        // are NOT NULL, so callers must set them before saving.
        stmt.bindString(3, entity.getName());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getIsRegister());
        stmt.bindString(6, entity.getPinyin());
        stmt.bindString(7, entity.getFirstPinyin());
        // Bind index is the column ordinal plus one: phone has ordinal 7 and binds at index 8.
        stmt.bindString(8, entity.getPhone());
        stmt.bindLong(9, entity.getIsFocus());
        stmt.bindLong(10, entity.getIsFans());
 
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(11, avater);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, LocalContact entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android statement;
        // the two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        stmt.bindString(3, entity.getName());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getIsRegister());
        stmt.bindString(6, entity.getPinyin());
        stmt.bindString(7, entity.getFirstPinyin());
        stmt.bindString(8, entity.getPhone());
        stmt.bindLong(9, entity.getIsFocus());
        stmt.bindLong(10, entity.getIsFans());
 
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(11, avater);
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
    public LocalContact readEntity(Cursor cursor, int offset) {
        LocalContact entity = new LocalContact();
        // Fills the new entity through the three-argument overload, so both read paths share one
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalContact entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // NOT NULL columns are read without isNull checks, while avater at offset+10 comes back as
        // null when unset.
        entity.setName(cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRegister(cursor.getInt(offset + 4));
        entity.setPinyin(cursor.getString(offset + 5));
        entity.setFirstPinyin(cursor.getString(offset + 6));
        entity.setPhone(cursor.getString(offset + 7));
        entity.setIsFocus(cursor.getInt(offset + 8));
        entity.setIsFans(cursor.getInt(offset + 9));
        entity.setAvater(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LocalContact entity, long rowId) {
        // rowId is the SQLite row id of the insert, which equals _id because _id is an INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalContact entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalContact entity) {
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
