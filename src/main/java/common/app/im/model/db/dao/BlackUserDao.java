/*
 * Maps BlackUser objects to rows of the BLACK_USER table and back, for the greenDAO AbstractDao
 * base class. createTable builds the eight-column schema. The two bindValues overloads copy fields
 * into statement parameters for inserts and updates, and the readEntity pair copies a cursor row
 * into an object. The _id column is the key: readKey, getKey and hasKey expose it, and
 * updateKeyAfterInsert stores the row id SQLite assigns.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.BlackUser;

/**
 * Blocked users, table BLACK_USER.
 */
public class BlackUserDao extends AbstractDao<BlackUser, Long> {

    /**
     * Must match the quoted table name used in createTable.
     */
    public static final String TABLENAME = "BLACK_USER";

    /**
     * A property's ordinal n is its cursor column offset+n in readEntity and its parameter n+1 in
     * bindValues. Reordering a property therefore means changing createTable, both bindValues
     * overloads and readEntity together.
     */
    public static class Properties {
        /**
         * Only Id passes true as the primary-key flag, which maps field id to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        /**
         * Relation is the only primitive field here, which is why its column is NOT NULL and it is
         * bound and read with no null check.
         */
        public final static Property Relation = new Property(4, int.class, "relation", false, "RELATION");
        public final static Property Owner = new Property(5, String.class, "owner", false, "OWNER");
        public final static Property Pinyin = new Property(6, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPinYin = new Property(7, String.class, "firstPinYin", false, "FIRST_PIN_YIN");
    }

    public BlackUserDao(DaoConfig config) {
        super(config);
    }

    public BlackUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when BLACK_USER already exists. With false
     * it fails in that case.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT\" TEXT ," +
                "\"NICK_NAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"RELATION\" INTEGER NOT NULL ," +
                "\"OWNER\" TEXT ," +
                "\"PINYIN\" TEXT ," +
                "\"FIRST_PIN_YIN\" TEXT);");
    }

    /**
     * Fills parameters 1 to 8 in column order on the statement prepared for an insert or update.
     * It mirrors the SQLiteStatement overload below, and the two must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BlackUser entity) {
        // Clearing first is needed because a null field is skipped, not bound. Without the clear,
        // a reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves parameter 1 as NULL. On insert, the AUTOINCREMENT _id column then takes
        // the next row id, which updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(2, accountValue);
        }
        String nickNameValue = entity.nickName;
        if (nickNameValue != null) {
            stmt.bindString(3, nickNameValue);
        }
        String avatarValue = entity.avatar;
        if (avatarValue != null) {
            stmt.bindString(4, avatarValue);
        }
        // relation is an int widened to long, so 2 is stored as INTEGER 2.
        stmt.bindLong(5, entity.relation);
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(6, ownerValue);
        }
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(7, pinyinValue);
        }
        String firstPinYinValue = entity.firstPinYin;
        if (firstPinYinValue != null) {
            stmt.bindString(8, firstPinYinValue);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android statement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BlackUser entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(2, accountValue);
        }
        String nickNameValue = entity.nickName;
        if (nickNameValue != null) {
            stmt.bindString(3, nickNameValue);
        }
        String avatarValue = entity.avatar;
        if (avatarValue != null) {
            stmt.bindString(4, avatarValue);
        }
        stmt.bindLong(5, entity.relation);
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(6, ownerValue);
        }
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(7, pinyinValue);
        }
        String firstPinYinValue = entity.firstPinYin;
        if (firstPinYinValue != null) {
            stmt.bindString(8, firstPinYinValue);
        }
    }

    /**
     * The key is the first column of the entity's slice, so with offset 3 the key is read from
     * cursor column 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BlackUser readEntity(Cursor cursor, int offset) {
        BlackUser entity = new BlackUser();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 through offset+7 in Properties order. Each nullable column becomes
     * null when its cell is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BlackUser entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.account = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.nickName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.avatar = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.relation = cursor.getInt(offset + 4);
        entity.owner = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.pinyin = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.firstPinYin = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    public final Long updateKeyAfterInsert(BlackUser entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(BlackUser entity) {
        // Returns null for a null entity instead of dereferencing it.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(BlackUser entity) {
        // True once an id was set, either by the caller or by updateKeyAfterInsert.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
