/*
 * Maps Friends objects to rows of the sixteen-column FRIENDS table and back. createTable defines
 * the schema. The two bindValues overloads copy each field into its statement parameter for
 * inserts and updates, and the readEntity pair copies a cursor row back into an object. The _id
 * column is the key: a null id lets SQLite assign it on insert, updateKeyAfterInsert writes it
 * into the object, and getKey and hasKey read it.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.Friends;

/**
 * Contacts, table FRIENDS.
 */
public class FriendsDao extends AbstractDao<Friends, Long> {

    /**
     * Must equal the quoted name in createTable.
     */
    public static final String TABLENAME = "FRIENDS";

    /**
     * Property ordinal n corresponds to cursor column offset+n in readEntity and to bind parameter
     * n+1 in bindValues. Inserting a new property in the middle shifts every later index, so
     * createTable, both bindValues overloads and readEntity must change together.
     */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag set, mapping field id to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property RemarkName = new Property(4, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        /**
         * Relation, Status, IsShield, IsBother and Hidden are primitive ints. Their columns are
         * NOT NULL, and they are bound and read with no null check.
         */
        public final static Property Relation = new Property(6, int.class, "relation", false, "RELATION");
        public final static Property Pinyin = new Property(7, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPinyin = new Property(8, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        /**
         * TalkSetting is the only Integer wrapper, so its column allows NULL and an unset value
         * round-trips as null instead of 0.
         */
        public final static Property TalkSetting = new Property(10, Integer.class, "talkSetting", false, "TALK_SETTING");
        public final static Property IsShield = new Property(11, int.class, "isShield", false, "IS_SHIELD");
        public final static Property IsBother = new Property(12, int.class, "isBother", false, "IS_BOTHER");
        public final static Property Mobile = new Property(13, String.class, "mobile", false, "MOBILE");
        public final static Property UserName = new Property(14, String.class, "userName", false, "USER_NAME");
        public final static Property Hidden = new Property(15, int.class, "hidden", false, "HIDDEN");
    }

    public FriendsDao(DaoConfig config) {
        super(config);
    }

    public FriendsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing FRIENDS table is kept. With false, creating over an
     * existing table fails.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIENDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT\" TEXT ," +
                "\"OWNER\" TEXT ," +
                "\"NICK_NAME\" TEXT ," +
                "\"REMARK_NAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"RELATION\" INTEGER NOT NULL ," +
                "\"PINYIN\" TEXT ," +
                "\"FIRST_PINYIN\" TEXT ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"TALK_SETTING\" INTEGER ," +
                "\"IS_SHIELD\" INTEGER NOT NULL ," +
                "\"IS_BOTHER\" INTEGER NOT NULL ," +
                "\"MOBILE\" TEXT ," +
                "\"USER_NAME\" TEXT ," +
                "\"HIDDEN\" INTEGER NOT NULL);");
    }

    /**
     * Binds parameters 1 to 16 in column order. It must stay identical to the SQLiteStatement
     * overload below, since greenDAO may use either statement type.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Friends entity) {
        // Null fields are skipped rather than bound, so without this clear a reused statement
        // would carry the previous entity's values into those slots.
        stmt.clearBindings();
        Long id = entity.id;
        // When id is null, parameter 1 stays NULL and the AUTOINCREMENT _id column assigns the
        // next row id on insert.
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
        // relation is bound as a long with no null branch; a value of 1 is stored as INTEGER 1.
        stmt.bindLong(7, entity.relation);
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(8, pinyinValue);
        }
        String firstPinyinValue = entity.firstPinyin;
        if (firstPinyinValue != null) {
            stmt.bindString(9, firstPinyinValue);
        }
        // status goes to parameter 10, ordinal 9 plus one.
        stmt.bindLong(10, entity.status);
        Integer talkSettingValue = entity.talkSetting;
        // Only a non-null talkSetting is bound. Null leaves parameter 11 as NULL, which readEntity
        // reads back as null.
        if (talkSettingValue != null) {
            stmt.bindLong(11, talkSettingValue);
        }
        // isShield and isBother go to parameters 12 and 13 as plain numbers.
        stmt.bindLong(12, entity.isShield);
        stmt.bindLong(13, entity.isBother);
        String mobileValue = entity.mobile;
        if (mobileValue != null) {
            stmt.bindString(14, mobileValue);
        }
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(15, userNameValue);
        }
        // hidden is the last column, parameter 16.
        stmt.bindLong(16, entity.hidden);
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android statement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Friends entity) {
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
        stmt.bindLong(7, entity.relation);
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(8, pinyinValue);
        }
        String firstPinyinValue = entity.firstPinyin;
        if (firstPinyinValue != null) {
            stmt.bindString(9, firstPinyinValue);
        }
        stmt.bindLong(10, entity.status);
        Integer talkSettingValue = entity.talkSetting;
        if (talkSettingValue != null) {
            stmt.bindLong(11, talkSettingValue);
        }
        stmt.bindLong(12, entity.isShield);
        stmt.bindLong(13, entity.isBother);
        String mobileValue = entity.mobile;
        if (mobileValue != null) {
            stmt.bindString(14, mobileValue);
        }
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(15, userNameValue);
        }
        stmt.bindLong(16, entity.hidden);
    }

    /**
     * Reads the key from the first column of the entity's slice and returns null for a NULL cell.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Friends readEntity(Cursor cursor, int offset) {
        Friends entity = new Friends();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 through offset+15 in Properties order. When other columns come first
     * in a joined query, offset skips them; with offset 4, _id is read from column 4 and HIDDEN
     * from column 19.
     */
    @Override
    public void readEntity(Cursor cursor, Friends entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.account = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.owner = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.nickName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.remarkName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.avatar = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.relation = cursor.getInt(offset + 6);
        entity.pinyin = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.firstPinyin = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.status = cursor.getInt(offset + 9);
        // A NULL cell gives null, matching the nullable column; a stored 3 gives Integer 3.
        entity.talkSetting = cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10);
        entity.isShield = cursor.getInt(offset + 11);
        entity.isBother = cursor.getInt(offset + 12);
        entity.mobile = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.userName = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        // Read with getInt like the other NOT NULL int columns.
        entity.hidden = cursor.getInt(offset + 15);
    }

    /**
     * Called with the row id from an insert. Storing it in entity.id lets later update and delete
     * calls find this row.
     */
    @Override
    public final Long updateKeyAfterInsert(Friends entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * Returns null for a null entity instead of dereferencing it.
     */
    @Override
    public Long getKey(Friends entity) {
        return entity != null ? entity.id : null;
    }

    /**
     * True once an id was set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(Friends entity) {
        return entity.id != null;
    }

    /**
     * Returning true allows existing rows to be updated from changed objects.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
