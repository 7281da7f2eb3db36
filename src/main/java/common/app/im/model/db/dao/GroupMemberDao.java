/*
 * Maps GroupMember objects, with thirteen columns covering names, pinyin forms, role, owner and
 * two group identifiers, onto the GROUP_MEMBER table for greenDAO. createTable defines the
 * columns. bindValues writes fields into an insert or update statement, and readEntity fills an
 * object from a cursor row. All three use the same order, fixed by the Properties ordinals 0 to
 * 12, so any added or reordered column must change all of them together. New rows get their key
 * from AUTOINCREMENT when id is null, and updateKeyAfterInsert writes that key back onto the
 * object.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.GroupMember;

/**
 * Group members, table GROUP_MEMBER.
 */
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Ordinal n here is statement parameter n+1 and cursor column offset+n; for example
     * Chat_group_id has ordinal 12, so it is bound at 13 and read at offset+12.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property GroupNickName = new Property(5, String.class, "groupNickName", false, "GROUP_NICK_NAME");
        public final static Property Pinyin = new Property(6, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPinyin = new Property(7, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Relation = new Property(8, int.class, "relation", false, "RELATION");
        public final static Property Role = new Property(9, String.class, "role", false, "ROLE");
        public final static Property Owner = new Property(10, String.class, "owner", false, "OWNER");
        public final static Property Gid = new Property(11, String.class, "gid", false, "GID");
        public final static Property Chat_group_id = new Property(12, String.class, "chat_group_id", false, "CHAT_GROUP_ID");
    }

    public GroupMemberDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing false makes SQLite raise an error if GROUP_MEMBER already exists; passing true skips
     * creation silently.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only RELATION is NOT NULL, matching the primitive int field; every TEXT column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT\" TEXT ," +
                "\"NICK_NAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"USER_NAME\" TEXT ," +
                "\"GROUP_NICK_NAME\" TEXT ," +
                "\"PINYIN\" TEXT ," +
                "\"FIRST_PINYIN\" TEXT ," +
                "\"RELATION\" INTEGER NOT NULL ," +
                "\"ROLE\" TEXT ," +
                "\"OWNER\" TEXT ," +
                "\"GID\" TEXT ," +
                "\"CHAT_GROUP_ID\" TEXT);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Resets all thirteen parameters to NULL so each null string skipped below is stored as
        // NULL, and no value carries over from an earlier entity on the same statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns the next key on insert.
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
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(5, userNameValue);
        }
        String groupNickNameValue = entity.groupNickName;
        if (groupNickNameValue != null) {
            stmt.bindString(6, groupNickNameValue);
        }
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(7, pinyinValue);
        }
        String firstPinyinValue = entity.firstPinyin;
        if (firstPinyinValue != null) {
            stmt.bindString(8, firstPinyinValue);
        }
        // relation is a primitive int and is always bound at parameter 9, between firstPinyin at 8
        // and role at 10.
        stmt.bindLong(9, entity.relation);
        String roleValue = entity.role;
        if (roleValue != null) {
            stmt.bindString(10, roleValue);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(11, ownerValue);
        }
        String gidValue = entity.gid;
        if (gidValue != null) {
            stmt.bindString(12, gidValue);
        }
        // chat_group_id and gid are separate columns, bound at 13 and 12.
        String chat_group_idValue = entity.chat_group_id;
        if (chat_group_idValue != null) {
            stmt.bindString(13, chat_group_idValue);
        }
    }

    /**
     * Android SQLiteStatement version of the binding above; both must list the same fields in the
     * same order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GroupMember entity) {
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
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(5, userNameValue);
        }
        String groupNickNameValue = entity.groupNickName;
        if (groupNickNameValue != null) {
            stmt.bindString(6, groupNickNameValue);
        }
        String pinyinValue = entity.pinyin;
        if (pinyinValue != null) {
            stmt.bindString(7, pinyinValue);
        }
        String firstPinyinValue = entity.firstPinyin;
        if (firstPinyinValue != null) {
            stmt.bindString(8, firstPinyinValue);
        }
        stmt.bindLong(9, entity.relation);
        String roleValue = entity.role;
        if (roleValue != null) {
            stmt.bindString(10, roleValue);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(11, ownerValue);
        }
        String gidValue = entity.gid;
        if (gidValue != null) {
            stmt.bindString(12, gidValue);
        }
        String chat_group_idValue = entity.chat_group_id;
        if (chat_group_idValue != null) {
            stmt.bindString(13, chat_group_idValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider row; with offset 0 the key
        // is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Builds an empty member and fills it through the three-argument overload, which holds the
        // only mapping from columns to fields.
        GroupMember entity = new GroupMember();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Every String and the Long id go through isNull so SQL NULL becomes Java null; relation
        // at offset+8 is read with getInt directly because its column is NOT NULL.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.account = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.nickName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.avatar = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.userName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.groupNickName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.pinyin = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.firstPinyin = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.relation = cursor.getInt(offset + 8);
        entity.role = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.owner = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.gid = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.chat_group_id = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
    }

    @Override
    public final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // The row id returned by the insert becomes the key that later updates and deletes use.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(GroupMember entity) {
        // Tolerates a null entity and returns null, as it also does for an entity without a row.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        // Dereferences entity, so the caller must pass a non-null object.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
