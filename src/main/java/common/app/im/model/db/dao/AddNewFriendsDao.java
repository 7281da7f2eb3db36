/*
 * Maps AddNewFriends objects to and from rows of the ADD_NEW_FRIENDS SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. Writes go through bindValues, which fills
 * statement parameters 1 to 14, and reads go through readEntity, which pulls cursor columns
 * offset+0 to offset+13. Properties, the CREATE TABLE column list, the binding indexes and the
 * cursor offsets all share one column order, so adding, removing or moving a column means changing
 * all four together. After an insert, the generated row id is written back into the entity.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.AddNewFriends;

/**
 * Friend requests, table ADD_NEW_FRIENDS.
 */
public class AddNewFriendsDao extends AbstractDao<AddNewFriends, Long> {

    public static final String TABLENAME = "ADD_NEW_FRIENDS";

    /**
     * Each Property's ordinal equals its cursor offset and is one less than its binding index, so
     * Mobile is ordinal 9, cursor column offset+9 and bind parameter 10.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property RemarkName = new Property(4, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Relation = new Property(6, Integer.class, "relation", false, "RELATION");
        public final static Property Pinyin = new Property(7, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPinyin = new Property(8, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        public final static Property UserName = new Property(10, String.class, "userName", false, "USER_NAME");
        public final static Property TalkSetting = new Property(11, Integer.class, "talkSetting", false, "TALK_SETTING");
        /**
         * Timestamp is the only primitive type here, which is why its column is declared NOT NULL
         * while every other column accepts NULL.
         */
        public final static Property Timestamp = new Property(12, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsRead = new Property(13, String.class, "isRead", false, "IS_READ");
    }

    public AddNewFriendsDao(DaoConfig config) {
        super(config);
    }

    public AddNewFriendsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement gains IF NOT EXISTS, so calling it on a database that
     * already holds the table does nothing; with false, SQLite rejects the statement when the
     * table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_NEW_FRIENDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT\" TEXT ," +
                "\"OWNER\" TEXT ," +
                "\"NICK_NAME\" TEXT ," +
                "\"REMARK_NAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"RELATION\" INTEGER ," +
                "\"PINYIN\" TEXT ," +
                "\"FIRST_PINYIN\" TEXT ," +
                "\"MOBILE\" TEXT ," +
                "\"USER_NAME\" TEXT ," +
                "\"TALK_SETTING\" INTEGER ," +
                "\"TIMESTAMP\" INTEGER NOT NULL ," +
                "\"IS_READ\" TEXT);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AddNewFriends entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without this clear a previous entity's value would stay bound in that slot; after
        // clearing, every skipped parameter is NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT row id
            // on insert.
            stmt.bindLong(1, id);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(2, accountValue);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(3, ownerValue);
        }
        String nickNameValue = entity.nickName;
        if (nickNameValue != null) {
            stmt.bindString(4, nickNameValue);
        }
        String remarkNameValue = entity.remarkName;
        if (remarkNameValue != null) {
            stmt.bindString(5, remarkNameValue);
        }
        String avatarValue = entity.avatar;
        if (avatarValue != null) {
            stmt.bindString(6, avatarValue);
        }
        Integer relationValue = entity.relation;
        if (relationValue != null) {
            // The Integer is unboxed and widened to long, because SQLite binds all integer values
            // as 64-bit.
            stmt.bindLong(7, relationValue);
        }
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(8, pinyinValue);
        }
        String firstPinyinValue = entity.firstPinyin;
        if (firstPinyinValue != null) {
            stmt.bindString(9, firstPinyinValue);
        }
        String mobileValue = entity.mobile;
        if (mobileValue != null) {
            stmt.bindString(10, mobileValue);
        }
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(11, userNameValue);
        }
        Integer talkSettingValue = entity.talkSetting;
        if (talkSettingValue != null) {
            stmt.bindLong(12, talkSettingValue);
        }
        // Bound without a null check since the field is a primitive long; an unset timestamp is
        // stored as 0.
        stmt.bindLong(13, entity.timestamp);
        String isReadValue = entity.isRead;
        if (isReadValue != null) {
            stmt.bindString(14, isReadValue);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AddNewFriends entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement, and
        // the two must stay identical or rows would differ depending on which path greenDAO takes.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(2, accountValue);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(3, ownerValue);
        }
        String nickNameValue = entity.nickName;
        if (nickNameValue != null) {
            stmt.bindString(4, nickNameValue);
        }
        String remarkNameValue = entity.remarkName;
        if (remarkNameValue != null) {
            stmt.bindString(5, remarkNameValue);
        }
        String avatarValue = entity.avatar;
        if (avatarValue != null) {
            stmt.bindString(6, avatarValue);
        }
        Integer relationValue = entity.relation;
        if (relationValue != null) {
            stmt.bindLong(7, relationValue);
        }
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(8, pinyinValue);
        }
        String firstPinyinValue = entity.firstPinyin;
        if (firstPinyinValue != null) {
            stmt.bindString(9, firstPinyinValue);
        }
        String mobileValue = entity.mobile;
        if (mobileValue != null) {
            stmt.bindString(10, mobileValue);
        }
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(11, userNameValue);
        }
        Integer talkSettingValue = entity.talkSetting;
        if (talkSettingValue != null) {
            stmt.bindLong(12, talkSettingValue);
        }
        stmt.bindLong(13, entity.timestamp);
        String isReadValue = entity.isRead;
        if (isReadValue != null) {
            stmt.bindString(14, isReadValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset+0 is read, so the key can be obtained without building the whole
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AddNewFriends readEntity(Cursor cursor, int offset) {
        AddNewFriends entity = new AddNewFriends();
        // Fills a fresh entity through the three-argument overload, so the column mapping lives in
        // one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddNewFriends entity, int offset) {
        // The offset lets this entity's columns start partway into a wider row, for example with
        // offset 3 the id comes from column 3 and isRead from column 16.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.account = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.owner = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.nickName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.remarkName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.avatar = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        // Nullable integer columns are read with getInt only after the isNull check, so a NULL
        // stays null in the Integer field instead of turning into 0.
        entity.relation = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.pinyin = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.firstPinyin = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.mobile = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.userName = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.talkSetting = cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11);
        // Read without an isNull check because the column is NOT NULL.
        entity.timestamp = cursor.getLong(offset + 12);
        entity.isRead = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }

    @Override
    public final Long updateKeyAfterInsert(AddNewFriends entity, long rowId) {
        // Stores the SQLite row id in the entity, for example 42 after the insert, so later
        // updates and deletes by key find the same row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(AddNewFriends entity) {
        // Returns null for a null entity as well as for an entity that has not been inserted yet.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(AddNewFriends entity) {
        // A non-null id marks the entity as already having a row, which is the test greenDAO uses
        // to tell an existing row from a new one.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write changed fields back with update and reload them
        // with refresh.
        return true;
    }
}
