/*
 * Maps GroupShip objects, each a link between a group id string and a friend id string, onto the
 * GROUP_SHIP table for greenDAO. bindValues and readEntity both follow the column order set by the
 * Properties ordinals, and updateKeyAfterInsert stores the AUTOINCREMENT key on the object after
 * an insert.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.GroupShip;

/**
 * Group to friend links, table GROUP_SHIP.
 */
public class GroupShipDao extends AbstractDao<GroupShip, Long> {

    public static final String TABLENAME = "GROUP_SHIP";

    /**
     * Three columns, ordinals 0 to 2; only Id is flagged as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property FriendsId = new Property(2, String.class, "friendsId", false, "FRIENDS_ID");
    }

    public GroupShipDao(DaoConfig config) {
        super(config);
    }

    public GroupShipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // GROUP_ID and FRIENDS_ID have no NOT NULL or UNIQUE constraint, so a link may hold NULLs
        // and the same pair may appear in more than one row.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_SHIP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"GROUP_ID\" TEXT ," +
                "\"FRIENDS_ID\" TEXT);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupShip entity) {
        // Clearing resets parameters to NULL, so a null groupId or friendsId is stored as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String groupIdValue = entity.groupId;
        if (groupIdValue != null) {
            stmt.bindString(2, groupIdValue);
        }
        String friendsIdValue = entity.friendsId;
        if (friendsIdValue != null) {
            stmt.bindString(3, friendsIdValue);
        }
    }

    /**
     * Same three bindings on Android's SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GroupShip entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String groupIdValue = entity.groupId;
        if (groupIdValue != null) {
            stmt.bindString(2, groupIdValue);
        }
        String friendsIdValue = entity.friendsId;
        if (friendsIdValue != null) {
            stmt.bindString(3, friendsIdValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column at offset is NULL, for example for a row without a key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupShip readEntity(Cursor cursor, int offset) {
        GroupShip entity = new GroupShip();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupShip entity, int offset) {
        // Column offset maps to id, offset+1 to groupId and offset+2 to friendsId; NULL becomes
        // Java null for each.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.groupId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.friendsId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public final Long updateKeyAfterInsert(GroupShip entity, long rowId) {
        // Gives the object the row id SQLite assigned, so it can later be found by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(GroupShip entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(GroupShip entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
