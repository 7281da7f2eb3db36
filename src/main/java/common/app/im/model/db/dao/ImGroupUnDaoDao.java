/*
 * Maps the ImGroupUnDao entity to the IM_GROUP_UN_DAO SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues copies an entity's fields into a prepared statement, and
 * readEntity copies a cursor row back into an entity. The column order is fixed by the Properties
 * ordinals and must match in all three places: the CREATE statement, the 1-based bind slots
 * (ordinal plus one) and the cursor offsets (offset plus ordinal). The row id is the Long key: it
 * is written back to the entity after insert and read from the second column.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImGroupUnDao;

/**
 * The second type argument, Long, is the key type, which is the entity's id stored in the _id
 * column.
 */
public class ImGroupUnDaoDao extends AbstractDao<ImGroupUnDao, Long> {

    /**
     * This must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "IM_GROUP_UN_DAO";

    /**
     * Properties of entity ImGroupUnDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table. Announcement comes first here, so
         * the key column sits at ordinal 1, not 0.
         */
        public final static Property Announcement = new Property(0, String.class, "announcement", false, "ANNOUNCEMENT");
        /**
         * This is the only primary-key property. The Long type lets the id be null before the
         * entity is first inserted.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GType = new Property(4, String.class, "gType", false, "G_TYPE");
        public final static Property Auth = new Property(5, int.class, "auth", false, "AUTH");
        public final static Property Allowinvites = new Property(6, int.class, "allowinvites", false, "ALLOWINVITES");
        public final static Property Invite_need_confirm = new Property(7, int.class, "invite_need_confirm", false, "INVITE_NEED_CONFIRM");
        public final static Property GroupLogo = new Property(8, String.class, "groupLogo", false, "GROUP_LOGO");
        public final static Property GroupDesc = new Property(9, String.class, "groupDesc", false, "GROUP_DESC");
        public final static Property GroupOwner = new Property(10, String.class, "groupOwner", false, "GROUP_OWNER");
        public final static Property CreateTime = new Property(11, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsShield = new Property(12, int.class, "isShield", false, "IS_SHIELD");
        public final static Property IsBother = new Property(13, int.class, "isBother", false, "IS_BOTHER");
        public final static Property MMemberCount = new Property(14, int.class, "mMemberCount", false, "M_MEMBER_COUNT");
        public final static Property RowOwner = new Property(15, String.class, "rowOwner", false, "ROW_OWNER");
        public final static Property MAvatarOrigin = new Property(16, String.class, "mAvatarOrigin", false, "M_AVATAR_ORIGIN");
        public final static Property NickName = new Property(17, String.class, "nickName", false, "NICK_NAME");
        public final static Property Background = new Property(18, String.class, "background", false, "BACKGROUND");
        /**
         * This is the only Integer-typed property besides the key, so AUTH_SEE may be NULL while
         * the other numeric columns are primitive and NOT NULL.
         */
        public final static Property Auth_see = new Property(19, Integer.class, "auth_see", false, "AUTH_SEE");
    }


    /**
     * This constructor has no session, for use without a DaoSession.
     */
    public ImGroupUnDaoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed to AbstractDao so this DAO works inside a DaoSession.
     */
    public ImGroupUnDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets callers run this on every startup without failing when the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column marked NOT NULL here is bound unconditionally in bindValues and read
        // without an isNull check in readEntity. Nullable columns get both checks.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_GROUP_UN_DAO\" (" +
                "\"ANNOUNCEMENT\" TEXT," + // 0: announcement
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"GROUP_ID\" TEXT NOT NULL ," + // 2: groupId
                "\"GROUP_NAME\" TEXT NOT NULL ," + // 3: groupName
                "\"G_TYPE\" TEXT NOT NULL ," + // 4: gType
                "\"AUTH\" INTEGER NOT NULL ," + // 5: auth
                "\"ALLOWINVITES\" INTEGER NOT NULL ," + // 6: allowinvites
                "\"INVITE_NEED_CONFIRM\" INTEGER NOT NULL ," + // 7: invite_need_confirm
                "\"GROUP_LOGO\" TEXT," + // 8: groupLogo
                "\"GROUP_DESC\" TEXT," + // 9: groupDesc
                "\"GROUP_OWNER\" TEXT NOT NULL ," + // 10: groupOwner
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 11: createTime
                "\"IS_SHIELD\" INTEGER NOT NULL ," + // 12: isShield
                "\"IS_BOTHER\" INTEGER NOT NULL ," + // 13: isBother
                "\"M_MEMBER_COUNT\" INTEGER NOT NULL ," + // 14: mMemberCount
                "\"ROW_OWNER\" TEXT NOT NULL ," + // 15: rowOwner
                "\"M_AVATAR_ORIGIN\" TEXT," + // 16: mAvatarOrigin
                "\"NICK_NAME\" TEXT," + // 17: nickName
                "\"BACKGROUND\" TEXT," + // 18: background
                "\"AUTH_SEE\" INTEGER);"); // 19: auth_see
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op rather than an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_GROUP_UN_DAO\"";
        db.execSQL(sql);
    }

    // KEY METHODS

    @Override
    public final Long updateKeyAfterInsert(ImGroupUnDao entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid. The row id of the insert is
        // therefore the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(ImGroupUnDao entity) {
        // A null id marks an entity that has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to write the key back into the entity through
        // updateKeyAfterInsert.
        return true;
    }

    @Override
    public Long getKey(ImGroupUnDao entity) {
        // A null entity yields a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset plus 1 because _id is the second column. With offset 0, the key is
        // read from cursor column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImGroupUnDao entity) {
        // The statement is reused across entities. Clearing resets every slot to NULL, so a
        // skipped nullable field cannot keep the previous entity's value.
        stmt.clearBindings();

        String announcement = entity.getAnnouncement();
        if (announcement != null) {
            // Bind slots are 1-based, so the property with ordinal 0 goes to slot 1.
            stmt.bindString(1, announcement);
        }

        Long id = entity.getId();
        if (id != null) {
            // When the id is null the slot stays NULL, and SQLite assigns a new row id on insert.
            stmt.bindLong(2, id);
        }
        // bindString rejects null, so groupId, groupName, gType, groupOwner and rowOwner must be
        // non-null before insert or update, matching their NOT NULL columns.
        stmt.bindString(3, entity.getGroupId());
        stmt.bindString(4, entity.getGroupName());
        stmt.bindString(5, entity.getGType());
        stmt.bindLong(6, entity.getAuth());
        stmt.bindLong(7, entity.getAllowinvites());
        stmt.bindLong(8, entity.getInvite_need_confirm());

        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(9, groupLogo);
        }

        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(10, groupDesc);
        }
        stmt.bindString(11, entity.getGroupOwner());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getIsShield());
        stmt.bindLong(14, entity.getIsBother());
        stmt.bindLong(15, entity.getMMemberCount());
        stmt.bindString(16, entity.getRowOwner());

        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(17, mAvatarOrigin);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(19, background);
        }

        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            // auth_see has ordinal 19 and therefore goes to bind slot 20, the last column.
            stmt.bindLong(20, auth_see);
        }
    }

    @Override
    public ImGroupUnDao readEntity(Cursor cursor, int offset) {
        // The row is read into a fresh entity through the three-argument overload, so the column
        // mapping exists in one place.
        ImGroupUnDao entity = new ImGroupUnDao();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImGroupUnDao entity, int offset) {
        // offset is the cursor index of this entity's first column, which is non-zero when its
        // columns follow another table's. Column i is read at offset plus i.
        entity.setAnnouncement(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // There is no isNull check because GROUP_ID is NOT NULL in the schema.
        entity.setGroupId(cursor.getString(offset + 2));
        entity.setGroupName(cursor.getString(offset + 3));
        entity.setGType(cursor.getString(offset + 4));
        entity.setAuth(cursor.getInt(offset + 5));
        entity.setAllowinvites(cursor.getInt(offset + 6));
        entity.setInvite_need_confirm(cursor.getInt(offset + 7));
        entity.setGroupLogo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGroupOwner(cursor.getString(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setIsShield(cursor.getInt(offset + 12));
        entity.setIsBother(cursor.getInt(offset + 13));
        entity.setMMemberCount(cursor.getInt(offset + 14));
        entity.setRowOwner(cursor.getString(offset + 15));
        entity.setMAvatarOrigin(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNickName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBackground(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // A NULL here becomes a null Integer rather than 0, which keeps "unset" distinct from
        // zero.
        entity.setAuth_see(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ImGroupUnDao entity) {
        // This overload mirrors the DatabaseStatement version for a raw Android SQLiteStatement.
        // The two must bind the same slots in the same way.
        stmt.clearBindings();

        String announcement = entity.getAnnouncement();
        if (announcement != null) {
            stmt.bindString(1, announcement);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindString(3, entity.getGroupId());
        stmt.bindString(4, entity.getGroupName());
        stmt.bindString(5, entity.getGType());
        stmt.bindLong(6, entity.getAuth());
        stmt.bindLong(7, entity.getAllowinvites());
        stmt.bindLong(8, entity.getInvite_need_confirm());

        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(9, groupLogo);
        }

        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(10, groupDesc);
        }
        stmt.bindString(11, entity.getGroupOwner());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getIsShield());
        stmt.bindLong(14, entity.getIsBother());
        stmt.bindLong(15, entity.getMMemberCount());
        stmt.bindString(16, entity.getRowOwner());

        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(17, mAvatarOrigin);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(19, background);
        }

        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            stmt.bindLong(20, auth_see);
        }
    }
}
