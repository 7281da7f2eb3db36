/*
 * Maps ImGroup objects to rows of the SQLite table IM_GROUP through greenDAO's AbstractDao, keyed
 * by a Long row id. createTable and dropTable manage the schema. The bindValues methods copy
 * entity fields into insert or update statements, and readEntity copies cursor columns back into
 * an entity. updateKeyAfterInsert stores the row id that SQLite assigns. One column order ties
 * these together: each Property ordinal N is bind parameter N+1 and cursor column offset+N, so
 * adding or moving a column means changing Properties, createTable, both bindValues methods and
 * readEntity in step.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImGroup;

/** DAO for table "IM_GROUP". */
public class ImGroupDao extends AbstractDao<ImGroup, Long> {

    /**
     * The literal "IM_GROUP" is written out again in createTable and dropTable, so a rename must
     * touch all three places.
     */
    public static final String TABLENAME = "IM_GROUP";

    /**
     * Properties of entity ImGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Id is the only property flagged as the primary
         * key, and it maps to the "_id" column rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GType = new Property(3, String.class, "gType", false, "G_TYPE");
        /**
         * Properties typed int.class back NOT NULL columns and are bound unconditionally. String
         * and Integer properties whose columns allow NULL are bound only when non-null.
         */
        public final static Property Auth = new Property(4, int.class, "auth", false, "AUTH");
        public final static Property Allowinvites = new Property(5, int.class, "allowinvites", false, "ALLOWINVITES");
        public final static Property Invite_need_confirm = new Property(6, int.class, "invite_need_confirm", false, "INVITE_NEED_CONFIRM");
        public final static Property Is_show_member_info = new Property(7, int.class, "is_show_member_info", false, "IS_SHOW_MEMBER_INFO");
        public final static Property Visitor_auth = new Property(8, int.class, "visitor_auth", false, "VISITOR_AUTH");
        public final static Property Managers = new Property(9, String.class, "managers", false, "MANAGERS");
        public final static Property Can_friend = new Property(10, int.class, "can_friend", false, "CAN_FRIEND");
        public final static Property GroupLogo = new Property(11, String.class, "groupLogo", false, "GROUP_LOGO");
        public final static Property GroupDesc = new Property(12, String.class, "groupDesc", false, "GROUP_DESC");
        public final static Property GroupOwner = new Property(13, String.class, "groupOwner", false, "GROUP_OWNER");
        public final static Property CreateTime = new Property(14, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsShield = new Property(15, int.class, "isShield", false, "IS_SHIELD");
        public final static Property IsBother = new Property(16, int.class, "isBother", false, "IS_BOTHER");
        public final static Property MMemberCount = new Property(17, int.class, "mMemberCount", false, "M_MEMBER_COUNT");
        public final static Property RowOwner = new Property(18, String.class, "rowOwner", false, "ROW_OWNER");
        public final static Property MAvatarOrigin = new Property(19, String.class, "mAvatarOrigin", false, "M_AVATAR_ORIGIN");
        public final static Property NickName = new Property(20, String.class, "nickName", false, "NICK_NAME");
        public final static Property Background = new Property(21, String.class, "background", false, "BACKGROUND");
        /**
         * Auth_see is the only numeric column besides the key that uses a wrapper type, so it can
         * round-trip a missing value as null instead of 0.
         */
        public final static Property Auth_see = new Property(22, Integer.class, "auth_see", false, "AUTH_SEE");
    }


    /**
     * Builds a DAO with no session, as greenDAO does for standalone use of a config.
     */
    public ImGroupDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession, which passes itself so the base class can reach
     * the session.
     */
    public ImGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "IM_GROUP" (..., which
        // leaves an existing table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL flags here match the fields bindValues binds without null checks. "_id" is
        // AUTOINCREMENT, so an insert that leaves it NULL gets a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT NOT NULL ," + // 1: groupId
                "\"GROUP_NAME\" TEXT NOT NULL ," + // 2: groupName
                "\"G_TYPE\" TEXT NOT NULL ," + // 3: gType
                "\"AUTH\" INTEGER NOT NULL ," + // 4: auth
                "\"ALLOWINVITES\" INTEGER NOT NULL ," + // 5: allowinvites
                "\"INVITE_NEED_CONFIRM\" INTEGER NOT NULL ," + // 6: invite_need_confirm
                "\"IS_SHOW_MEMBER_INFO\" INTEGER NOT NULL ," + // 7: is_show_member_info
                "\"VISITOR_AUTH\" INTEGER NOT NULL ," + // 8: visitor_auth
                "\"MANAGERS\" TEXT," + // 9: managers
                "\"CAN_FRIEND\" INTEGER NOT NULL ," + // 10: can_friend
                "\"GROUP_LOGO\" TEXT," + // 11: groupLogo
                "\"GROUP_DESC\" TEXT," + // 12: groupDesc
                "\"GROUP_OWNER\" TEXT NOT NULL ," + // 13: groupOwner
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 14: createTime
                "\"IS_SHIELD\" INTEGER NOT NULL ," + // 15: isShield
                "\"IS_BOTHER\" INTEGER NOT NULL ," + // 16: isBother
                "\"M_MEMBER_COUNT\" INTEGER NOT NULL ," + // 17: mMemberCount
                "\"ROW_OWNER\" TEXT NOT NULL ," + // 18: rowOwner
                "\"M_AVATAR_ORIGIN\" TEXT," + // 19: mAvatarOrigin
                "\"NICK_NAME\" TEXT," + // 20: nickName
                "\"BACKGROUND\" TEXT," + // 21: background
                "\"AUTH_SEE\" INTEGER);"); // 22: auth_see
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail. Passing true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ImGroup entity) {
        // The statement may be reused for several entities, so old bindings are cleared first.
        // Otherwise a skipped null branch below would keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, i.e. NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Required strings are bound with no null check. Android's bindString rejects null, so
        // entities must carry groupId, groupName, gType, groupOwner and rowOwner before being
        // saved.
        stmt.bindString(2, entity.getGroupId());
        stmt.bindString(3, entity.getGroupName());
        stmt.bindString(4, entity.getGType());
        // Positions are ordinal plus one. For example, Auth has ordinal 4 and binds at position 5,
        // and every int flag is widened to long for bindLong.
        stmt.bindLong(5, entity.getAuth());
        stmt.bindLong(6, entity.getAllowinvites());
        stmt.bindLong(7, entity.getInvite_need_confirm());
        stmt.bindLong(8, entity.getIs_show_member_info());
        stmt.bindLong(9, entity.getVisitor_auth());
 
        // Optional text is bound only when present, and clearBindings leaves the absent ones as
        // NULL.
        String managers = entity.getManagers();
        if (managers != null) {
            stmt.bindString(10, managers);
        }
        stmt.bindLong(11, entity.getCan_friend());
 
        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(12, groupLogo);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(13, groupDesc);
        }
        stmt.bindString(14, entity.getGroupOwner());
        stmt.bindLong(15, entity.getCreateTime());
        stmt.bindLong(16, entity.getIsShield());
        stmt.bindLong(17, entity.getIsBother());
        stmt.bindLong(18, entity.getMMemberCount());
        stmt.bindString(19, entity.getRowOwner());
 
        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(20, mAvatarOrigin);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(21, nickName);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(22, background);
        }
 
        // The null check comes before bindLong because passing a null Integer would fail when it
        // is unboxed.
        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            stmt.bindLong(23, auth_see);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImGroup entity) {
        // Same binding as the SQLiteStatement overload, but written against greenDAO's Database
        // abstraction. Both overloads must keep identical positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getGroupId());
        stmt.bindString(3, entity.getGroupName());
        stmt.bindString(4, entity.getGType());
        stmt.bindLong(5, entity.getAuth());
        stmt.bindLong(6, entity.getAllowinvites());
        stmt.bindLong(7, entity.getInvite_need_confirm());
        stmt.bindLong(8, entity.getIs_show_member_info());
        stmt.bindLong(9, entity.getVisitor_auth());
 
        String managers = entity.getManagers();
        if (managers != null) {
            stmt.bindString(10, managers);
        }
        stmt.bindLong(11, entity.getCan_friend());
 
        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(12, groupLogo);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(13, groupDesc);
        }
        stmt.bindString(14, entity.getGroupOwner());
        stmt.bindLong(15, entity.getCreateTime());
        stmt.bindLong(16, entity.getIsShield());
        stmt.bindLong(17, entity.getIsBother());
        stmt.bindLong(18, entity.getMMemberCount());
        stmt.bindString(19, entity.getRowOwner());
 
        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(20, mAvatarOrigin);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(21, nickName);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(22, background);
        }
 
        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            stmt.bindLong(23, auth_see);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets the entity's columns start anywhere in a
        // wider cursor, for example a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImGroup readEntity(Cursor cursor, int offset) {
        // Allocates a new entity and delegates to the in-place overload, so column mapping lives
        // in one method.
        ImGroup entity = new ImGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImGroup entity, int offset) {
        // Each column is read at offset plus its ordinal. For example, with offset 3, NICK_NAME
        // (ordinal 20) is read from cursor column 23.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Columns declared NOT NULL are read without an isNull check, because the schema
        // guarantees a value.
        entity.setGroupId(cursor.getString(offset + 1));
        entity.setGroupName(cursor.getString(offset + 2));
        entity.setGType(cursor.getString(offset + 3));
        entity.setAuth(cursor.getInt(offset + 4));
        entity.setAllowinvites(cursor.getInt(offset + 5));
        entity.setInvite_need_confirm(cursor.getInt(offset + 6));
        entity.setIs_show_member_info(cursor.getInt(offset + 7));
        entity.setVisitor_auth(cursor.getInt(offset + 8));
        // Nullable columns are checked with isNull first so that a NULL cell becomes a null field
        // rather than a default value.
        entity.setManagers(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCan_friend(cursor.getInt(offset + 10));
        entity.setGroupLogo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGroupDesc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGroupOwner(cursor.getString(offset + 13));
        entity.setCreateTime(cursor.getLong(offset + 14));
        entity.setIsShield(cursor.getInt(offset + 15));
        entity.setIsBother(cursor.getInt(offset + 16));
        entity.setMMemberCount(cursor.getInt(offset + 17));
        entity.setRowOwner(cursor.getString(offset + 18));
        entity.setMAvatarOrigin(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNickName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBackground(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Keeps a NULL AUTH_SEE as null rather than letting getInt supply a number, which is why
        // the field is an Integer.
        entity.setAuth_see(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ImGroup entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity, so hasKey becomes true and later
        // updates or deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImGroup entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ImGroup entity) {
        // A null id marks an entity that has never been inserted, so it has no row to update or
        // delete by key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that it may write into existing entity objects, which
        // is what the in-place readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
