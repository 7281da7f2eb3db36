/*
 * Maps SaveVideoInfo objects to rows of the SAVE_VIDEO_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. The static createTable and dropTable build or remove the
 * table and its three unique indexes. The base class calls bindValues to turn an entity into
 * statement parameters, readEntity and readKey to rebuild objects from cursor rows, and
 * updateKeyAfterInsert to store the generated id. Column positions are shared by Properties, the
 * CREATE statement, the bind indexes (one higher) and the cursor offsets, so all four must change
 * together.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.entity.SaveVideoInfo;

public class SaveVideoInfoDao extends AbstractDao<SaveVideoInfo, Long> {

    public static final String TABLENAME = "SAVE_VIDEO_INFO";

    
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its cursor index relative to
         * offset in readEntity; Id is the primary key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoPath = new Property(1, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property CoverPath = new Property(2, String.class, "coverPath", false, "COVER_PATH");
        public final static Property DescTitle = new Property(3, String.class, "descTitle", false, "DESC_TITLE");
    }

    public SaveVideoInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SaveVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 构建表
     */
    public static void createTable(Database databaseWrapper, boolean ifNotExists) {
        // With ifNotExists true, the table and every index get IF NOT EXISTS, so calling this on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        databaseWrapper.execSQL("CREATE TABLE " + constraint + "\"SAVE_VIDEO_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_PATH\" TEXT NOT NULL ," + // 1: videoPath
                "\"COVER_PATH\" TEXT NOT NULL ," + // 2: coverPath
                "\"DESC_TITLE\" TEXT);"); // 3: descTitle
        // Each path must be unique across rows, so a plain insert that repeats an existing
        // VIDEO_PATH or COVER_PATH violates the index; DESC_TITLE may be null, and SQLite lets
        // several NULLs share a unique index.
        databaseWrapper.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SAVE_VIDEO_INFO_VIDEO_PATH ON \"SAVE_VIDEO_INFO\" (\"VIDEO_PATH\" ASC);");
        databaseWrapper.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SAVE_VIDEO_INFO_COVER_PATH ON \"SAVE_VIDEO_INFO\" (\"COVER_PATH\" ASC);");
        databaseWrapper.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SAVE_VIDEO_INFO_DESC_TITLE ON \"SAVE_VIDEO_INFO\" (\"DESC_TITLE\" ASC);");
    }
    
    /** 销毁表 */
    public static void dropTable(Database databaseWrapper, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_VIDEO_INFO\"";
        databaseWrapper.execSQL(sql);
    }
    
    @Override
    public final void bindValues(DatabaseStatement databaseStatement, SaveVideoInfo entity) {
        // The statement can be reused across entities, so old values are cleared first; any slot
        // skipped below then binds NULL.
        databaseStatement.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            databaseStatement.bindLong(1, id);
        }
        // There is no null check here, so video and cover paths must be non-null, matching their
        // NOT NULL columns, because bindString rejects null.
        databaseStatement.bindString(2, entity.getVideoPath());
        databaseStatement.bindString(3, entity.getCoverPath());
 
        String descTitle = entity.getDescTitle();
        if (descTitle != null) {
            databaseStatement.bindString(4, descTitle);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SaveVideoInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getVideoPath());
        stmt.bindString(3, entity.getCoverPath());
 
        String descTitle = entity.getDescTitle();
        if (descTitle != null) {
            stmt.bindString(4, descTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 0 the id is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public SaveVideoInfo readEntity(Cursor cursor, int offset) {
        SaveVideoInfo entity = new SaveVideoInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveVideoInfo object, int offset) {
        object.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because the schema forbids NULL in this column.
        object.setVideoPath(cursor.getString(offset + 1));
        object.setCoverPath(cursor.getString(offset + 2));
        object.setDescTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SaveVideoInfo object, long rowId) {
        // rowId is SQLite's id for the new row, written back so that getKey and hasKey now report
        // it.
        object.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveVideoInfo object) {
        if(object != null) {
            return object.getId();
        } else {
            return null;
        }
    }


    /** @inheritdoc */
    @Override
    public boolean hasKey(SaveVideoInfo object) {
        // Unlike getKey, this dereferences the object, so it must not be null.
        return object.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    


}
