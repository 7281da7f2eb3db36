/*
 * Maps ItemInfo search-history records to and from the LIVE_SEACH_HISTORY SQLite table through
 * greenDAO's AbstractDao. createTable builds a four-column table. Both bindValues overloads write
 * an entity's fields into a statement by column position, and readEntity reads them back from a
 * cursor starting at an offset. The table has no primary key, so the key type is Void and every
 * key method returns null or false.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.model.info.ItemInfo;

/**
 * Search history entries, table LIVE_SEACH_HISTORY.
 */
public class LiveSeachHistoryDao extends AbstractDao<ItemInfo, Void> {

    public static final String TABLENAME = "LIVE_SEACH_HISTORY";

    /**
     * The ordinals 0 to 3 follow the column order in createTable, the bind indexes minus one and
     * the cursor offsets in readEntity, so changing one of them means changing all of them.
     */
    public static class Properties {
        public final static Property Content = new Property(0, String.class, "content", false, "CONTENT");
        public final static Property Length = new Property(1, long.class, "length", false, "LENGTH");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }

    public LiveSeachHistoryDao(DaoConfig config) {
        super(config);
    }

    public LiveSeachHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ..."; with false
        // it fails when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_SEACH_HISTORY\" (" +
                "\"CONTENT\" TEXT ," +
                "\"LENGTH\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT ," +
                "\"URL\" TEXT);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ItemInfo entity) {
        // Clearing first matters when a statement is reused: a null field skips its bind, and
        // without the clear the previous entity's string would stay in that slot. An unbound
        // parameter goes in as SQL NULL.
        stmt.clearBindings();
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(1, contentValue);
        }
        // Bind indexes are 1-based: 1 CONTENT, 2 LENGTH, 3 TITLE, 4 URL. LENGTH is always bound
        // because length is a primitive long, which suits its NOT NULL column.
        stmt.bindLong(2, entity.length);
        String titleValue = entity.title;
        if (titleValue != null) {
            stmt.bindString(3, titleValue);
        }
        String urlValue = entity.url;
        if (urlValue != null) {
            stmt.bindString(4, urlValue);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ItemInfo entity) {
        stmt.clearBindings();
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(1, contentValue);
        }
        stmt.bindLong(2, entity.length);
        String titleValue = entity.title;
        if (titleValue != null) {
            stmt.bindString(3, titleValue);
        }
        String urlValue = entity.url;
        if (urlValue != null) {
            stmt.bindString(4, urlValue);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read.
        return null;
    }

    @Override
    public ItemInfo readEntity(Cursor cursor, int offset) {
        ItemInfo entity = new ItemInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ItemInfo entity, int offset) {
        // Columns are read relative to offset. With offset 0, CONTENT is column 0 and URL is
        // column 3. The isNull checks keep a SQL NULL as a Java null.
        entity.content = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // No null check is needed here because LENGTH is declared NOT NULL.
        entity.length = cursor.getLong(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.url = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public final Void updateKeyAfterInsert(ItemInfo entity, long rowId) {
        // The row id is not stored on the entity, so there is nothing to update after an insert.
        return null;
    }

    @Override
    public Void getKey(ItemInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(ItemInfo entity) {
        // Reports every entity as keyless, which is consistent with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
