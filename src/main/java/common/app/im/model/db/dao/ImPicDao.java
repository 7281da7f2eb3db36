/*
 * Maps the ImPic entity to the IM_PIC SQLite table for greenDAO. It creates and drops the table,
 * binds entity fields to statement slots and reads cursor rows back into entities. The id property
 * is ordinal 0, so each column's bind slot is its ordinal plus one and its cursor index is offset
 * plus its ordinal. The row id assigned on insert is written back as the entity's Long key.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImPic;

public class ImPicDao extends AbstractDao<ImPic, Long> {

    /**
     * This must equal the table name in createTable and dropTable.
     */
    public static final String TABLENAME = "IM_PIC";

    /**
     * Properties of entity ImPic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key comes first here, so readKey and readEntity take it from cursor column offset
         * plus 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        /**
         * rDate is a primitive long and so never null. Its column is NOT NULL.
         */
        public final static Property RDate = new Property(3, long.class, "rDate", false, "R_DATE");
        public final static Property ChatId = new Property(4, String.class, "chatId", false, "CHAT_ID");
    }


    public ImPicDao(DaoConfig config) {
        super(config);
    }

    public ImPicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id may be NULL. The other four columns are NOT NULL, which is why readEntity reads
        // them without isNull checks.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_PIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT NOT NULL ," + // 1: url
                "\"OWNER\" TEXT NOT NULL ," + // 2: owner
                "\"R_DATE\" INTEGER NOT NULL ," + // 3: rDate
                "\"CHAT_ID\" TEXT NOT NULL );"); // 4: chatId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_PIC\"";
        db.execSQL(sql);
    }

    // KEY METHODS

    @Override
    public final Long updateKeyAfterInsert(ImPic entity, long rowId) {
        // The rowid returned by the insert equals _id, since _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(ImPic entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(ImPic entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For example, with offset 3 the key is read from cursor column 3, and a NULL there yields
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImPic entity) {
        // Clearing first leaves the id slot NULL when the entity has no id, instead of reusing the
        // previous binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When the id is left unbound, SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
        // url, owner and chatId are bound without a null check, so they must be non-null before
        // the entity is written.
        stmt.bindString(2, entity.getUrl());
        stmt.bindString(3, entity.getOwner());
        stmt.bindLong(4, entity.getRDate());
        stmt.bindString(5, entity.getChatId());
    }

    @Override
    public ImPic readEntity(Cursor cursor, int offset) {
        ImPic entity = new ImPic();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImPic entity, int offset) {
        // Columns are read in the same order as the Properties ordinals, shifted by offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.getString(offset + 1));
        entity.setOwner(cursor.getString(offset + 2));
        entity.setRDate(cursor.getLong(offset + 3));
        entity.setChatId(cursor.getString(offset + 4));
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ImPic entity) {
        // This has the same slot layout as the DatabaseStatement overload above. Changing one
        // requires changing the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUrl());
        stmt.bindString(3, entity.getOwner());
        stmt.bindLong(4, entity.getRDate());
        stmt.bindString(5, entity.getChatId());
    }
}
