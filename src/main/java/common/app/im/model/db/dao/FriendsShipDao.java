/*
 * Maps FriendsShip objects, which pair two user strings with an int relation, onto the
 * FRIENDS_SHIP table for greenDAO. Fields are written by bindValues and read back by readEntity,
 * both in the column order set by the Properties ordinals. An insert with a null id gets its key
 * from AUTOINCREMENT, and updateKeyAfterInsert then stores that key on the object.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.FriendsShip;

/**
 * Relations between two users, table FRIENDS_SHIP.
 */
public class FriendsShipDao extends AbstractDao<FriendsShip, Long> {

    public static final String TABLENAME = "FRIENDS_SHIP";

    /**
     * Ordinals 0 to 3 give each column's position; query conditions are built from these
     * descriptors.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserLeft = new Property(1, String.class, "userLeft", false, "USER_LEFT");
        public final static Property UserRight = new Property(2, String.class, "userRight", false, "USER_RIGHT");
        public final static Property Relation = new Property(3, int.class, "relation", false, "RELATION");
    }

    public FriendsShipDao(DaoConfig config) {
        super(config);
    }

    public FriendsShipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RELATION is NOT NULL because the relation field is a primitive int, while USER_LEFT and
        // USER_RIGHT may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIENDS_SHIP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_LEFT\" TEXT ," +
                "\"USER_RIGHT\" TEXT ," +
                "\"RELATION\" INTEGER NOT NULL);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FriendsShip entity) {
        // Clearing first means a null userLeft or userRight is stored as NULL rather than as a
        // value left over from an earlier bind.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userLeftValue = entity.userLeft;
        if (userLeftValue != null) {
            stmt.bindString(2, userLeftValue);
        }
        String userRightValue = entity.userRight;
        if (userRightValue != null) {
            stmt.bindString(3, userRightValue);
        }
        // relation has ordinal 3, so it goes to parameter 4 and needs no null check.
        stmt.bindLong(4, entity.relation);
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FriendsShip entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userLeftValue = entity.userLeft;
        if (userLeftValue != null) {
            stmt.bindString(2, userLeftValue);
        }
        String userRightValue = entity.userRight;
        if (userRightValue != null) {
            stmt.bindString(3, userRightValue);
        }
        stmt.bindLong(4, entity.relation);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FriendsShip readEntity(Cursor cursor, int offset) {
        FriendsShip entity = new FriendsShip();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendsShip entity, int offset) {
        // Reads columns offset to offset+3; with offset 4, for example, relation comes from column
        // 7.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.userLeft = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.userRight = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.relation = cursor.getInt(offset + 3);
    }

    @Override
    public final Long updateKeyAfterInsert(FriendsShip entity, long rowId) {
        // Stores the row id from the insert so the object can later be updated or deleted by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(FriendsShip entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(FriendsShip entity) {
        // Requires a non-null entity; false means the object has no row yet.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
