/*
 * Maps Conversion objects to rows of the ten-column CONVERSION table and back. createTable creates
 * the schema, and the two bindValues overloads fill statement parameters from an entity for
 * inserts and updates. The readEntity pair rebuilds an entity from a cursor row starting at a
 * given column offset. The _id column is the key: a null id lets SQLite assign one, and
 * updateKeyAfterInsert stores it back in the object.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.model.entity.Conversion;

/**
 * Chat list entries, table CONVERSION.
 */
public class ConversionDao extends AbstractDao<Conversion, Long> {

    public static final String TABLENAME = "CONVERSION";

    /**
     * Ordinal n is cursor column offset+n and bind parameter n+1. createTable, bindValues and
     * readEntity all rely on this same order.
     */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag set, mapping field id to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property Ico = new Property(3, String.class, "ico", false, "ICO");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * A primitive int, so its column is NOT NULL and it is bound without a null check.
         */
        public final static Property Unread_count = new Property(6, int.class, "unread_count", false, "UNREAD_COUNT");
        /**
         * A Long wrapper, so unlike unread_count its column is nullable and a missing time
         * round-trips as null.
         */
        public final static Property Update_time = new Property(7, Long.class, "update_time", false, "UPDATE_TIME");
        /**
         * A boolean stored as INTEGER 1 or 0.
         */
        public final static Property Top = new Property(8, boolean.class, "top", false, "TOP");
        public final static Property ChatType = new Property(9, int.class, "chatType", false, "CHAT_TYPE");
    }

    public ConversionDao(DaoConfig config) {
        super(config);
    }

    public ConversionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true skips creation when CONVERSION exists. False makes an existing table an
     * error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"OWNER\" TEXT ," +
                "\"ACCOUNT\" TEXT ," +
                "\"ICO\" TEXT ," +
                "\"NAME\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," +
                "\"UPDATE_TIME\" INTEGER ," +
                "\"TOP\" INTEGER NOT NULL ," +
                "\"CHAT_TYPE\" INTEGER NOT NULL);");
    }

    /**
     * Binds parameters 1 to 10 in column order. It must stay identical to the SQLiteStatement
     * overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Conversion entity) {
        // Statements are reused, and null fields are skipped rather than bound. Clearing makes
        // those slots NULL instead of leftovers from the previous entity.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT _id column picks the row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(2, ownerValue);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(3, accountValue);
        }
        String icoValue = entity.ico;
        if (icoValue != null) {
            stmt.bindString(4, icoValue);
        }
        String nameValue = entity.name;
        if (nameValue != null) {
            stmt.bindString(5, nameValue);
        }
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(6, contentValue);
        }
        // Bound directly as a number; five unread messages are stored as 5.
        stmt.bindLong(7, entity.unread_count);
        Long update_timeValue = entity.update_time;
        // A null update_time leaves the column NULL, and readEntity maps NULL back to null, not 0.
        if (update_timeValue != null) {
            stmt.bindLong(8, update_timeValue);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.top ? 1L : 0L);
        stmt.bindLong(10, entity.chatType);
    }

    /**
     * Same binding for the Android statement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Conversion entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(2, ownerValue);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(3, accountValue);
        }
        String icoValue = entity.ico;
        if (icoValue != null) {
            stmt.bindString(4, icoValue);
        }
        String nameValue = entity.name;
        if (nameValue != null) {
            stmt.bindString(5, nameValue);
        }
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(6, contentValue);
        }
        stmt.bindLong(7, entity.unread_count);
        Long update_timeValue = entity.update_time;
        if (update_timeValue != null) {
            stmt.bindLong(8, update_timeValue);
        }
        stmt.bindLong(9, entity.top ? 1L : 0L);
        stmt.bindLong(10, entity.chatType);
    }

    /**
     * Reads the key from the first column of the entity's slice, giving null if that cell is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Conversion readEntity(Cursor cursor, int offset) {
        Conversion entity = new Conversion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 through offset+9 in Properties order. Nullable text and time columns
     * become null for NULL cells, while int columns are read directly.
     */
    @Override
    public void readEntity(Cursor cursor, Conversion entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.owner = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.account = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.ico = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.content = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.unread_count = cursor.getInt(offset + 6);
        entity.update_time = cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
        // Any non-zero stored value becomes true; 1 gives true and 0 gives false.
        entity.top = cursor.getShort(offset + 8) != 0;
        entity.chatType = cursor.getInt(offset + 9);
    }

    /**
     * Copies the row id from the insert into the entity, so later updates and deletes use the same
     * key.
     */
    @Override
    public final Long updateKeyAfterInsert(Conversion entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * Returns null for a null entity instead of dereferencing it.
     */
    @Override
    public Long getKey(Conversion entity) {
        return entity != null ? entity.id : null;
    }

    /**
     * True once an id is set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(Conversion entity) {
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
