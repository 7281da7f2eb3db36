/*
 * Maps FriendsGroup objects to and from rows of the FRIENDS_GROUP SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable builds the table. The two bindValues overloads
 * copy an object's fields into a statement, and readKey and readEntity copy a cursor row back. All
 * of these methods share one column order, set by the ordinals in Properties: ordinal n is
 * statement parameter n+1 and cursor column offset+n. After an insert, greenDAO passes the new row
 * id to updateKeyAfterInsert, which stores it on the object.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.FriendsGroup;

/**
 * Chat groups, table FRIENDS_GROUP.
 */
public class FriendsGroupDao extends AbstractDao<FriendsGroup, Long> {

    /**
     * Must match the quoted table name in createTable.
     */
    public static final String TABLENAME = "FRIENDS_GROUP";

    /**
     * Column descriptors for building queries: ordinal, Java type, field name, primary-key flag
     * and column name, where each ordinal must equal the column's position in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GID = new Property(1, String.class, "gID", false, "G_ID");
        public final static Property Gname = new Property(2, String.class, "gname", false, "GNAME");
        public final static Property Ico = new Property(3, String.class, "ico", false, "ICO");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property GroupDesc = new Property(6, String.class, "groupDesc", false, "GROUP_DESC");
        public final static Property GroupOwner = new Property(7, String.class, "groupOwner", false, "GROUP_OWNER");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
    }

    public FriendsGroupDao(DaoConfig config) {
        super(config);
    }

    public FriendsGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS, which leaves an existing table alone; false
        // makes SQLite fail if FRIENDS_GROUP already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A NULL _id on insert lets AUTOINCREMENT assign the key; UNREAD_COUNT is NOT NULL because
        // it holds a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIENDS_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"G_ID\" TEXT ," +
                "\"GNAME\" TEXT ," +
                "\"ICO\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," +
                "\"GROUP_DESC\" TEXT ," +
                "\"GROUP_OWNER\" TEXT ," +
                "\"CREATE_TIME\" INTEGER);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FriendsGroup entity) {
        // Resets every parameter to NULL first, so a reused statement keeps nothing from the
        // previous entity, and each null field skipped below is stored as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String gIDValue = entity.gID;
        if (gIDValue != null) {
            stmt.bindString(2, gIDValue);
        }
        String gnameValue = entity.gname;
        if (gnameValue != null) {
            stmt.bindString(3, gnameValue);
        }
        String icoValue = entity.ico;
        if (icoValue != null) {
            stmt.bindString(4, icoValue);
        }
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(5, contentValue);
        }
        // unreadCount is primitive, so it is always bound, matching its NOT NULL column.
        stmt.bindLong(6, entity.unreadCount);
        String groupDescValue = entity.groupDesc;
        if (groupDescValue != null) {
            stmt.bindString(7, groupDescValue);
        }
        String groupOwnerValue = entity.groupOwner;
        if (groupOwnerValue != null) {
            stmt.bindString(8, groupOwnerValue);
        }
        Long createTimeValue = entity.createTime;
        if (createTimeValue != null) {
            stmt.bindLong(9, createTimeValue);
        }
    }

    /**
     * Same binding on Android's SQLiteStatement; keep both overloads in step when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FriendsGroup entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String gIDValue = entity.gID;
        if (gIDValue != null) {
            stmt.bindString(2, gIDValue);
        }
        String gnameValue = entity.gname;
        if (gnameValue != null) {
            stmt.bindString(3, gnameValue);
        }
        String icoValue = entity.ico;
        if (icoValue != null) {
            stmt.bindString(4, icoValue);
        }
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(5, contentValue);
        }
        stmt.bindLong(6, entity.unreadCount);
        String groupDescValue = entity.groupDesc;
        if (groupDescValue != null) {
            stmt.bindString(7, groupDescValue);
        }
        String groupOwnerValue = entity.groupOwner;
        if (groupOwnerValue != null) {
            stmt.bindString(8, groupOwnerValue);
        }
        Long createTimeValue = entity.createTime;
        if (createTimeValue != null) {
            stmt.bindLong(9, createTimeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 9 the key is read
        // from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FriendsGroup readEntity(Cursor cursor, int offset) {
        // Delegates to the filling overload so the column-to-field mapping exists only once.
        FriendsGroup entity = new FriendsGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendsGroup entity, int offset) {
        // isNull turns SQL NULL into a Java null for each boxed field; unreadCount at offset+5 is
        // read directly because its column is NOT NULL.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.gID = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.gname = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.ico = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.content = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.unreadCount = cursor.getInt(offset + 5);
        entity.groupDesc = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.groupOwner = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.createTime = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
    }

    @Override
    public final Long updateKeyAfterInsert(FriendsGroup entity, long rowId) {
        // Receives the row id SQLite assigned, so later updates and deletes can find this row by
        // entity.id.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(FriendsGroup entity) {
        // Returns null both for a null entity and for one that has not been inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(FriendsGroup entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
