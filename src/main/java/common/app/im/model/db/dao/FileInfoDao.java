/*
 * Maps FileInfo objects to rows of the FILE_INFO table and back, using fileName as a text primary
 * key. createTable and dropTable manage the schema. bindValues writes an entity's fields into a
 * prepared statement by column position, and the readEntity overloads build a new entity or refill
 * an existing one from a cursor row. The column order in the CREATE statement, the Properties
 * ordinals, the bind indexes and the cursor offsets therefore have to agree. The key methods let
 * the base DAO find, cache and track entities by fileName.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.qq_file.bean.FileInfo;

/**
 * DAO for table "FILE_INFO".
*/
public class FileInfoDao extends AbstractDao<FileInfo, String> {

    public static final String TABLENAME = "FILE_INFO";

    /**
     * Properties of entity FileInfo.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Ordinals
         * match the column positions created below, and only FileName is flagged as the key.
         */
        public final static Property FileName = new Property(0, String.class, "fileName", true, "FILE_NAME");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileSize = new Property(2, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property IsDirectory = new Property(3, boolean.class, "isDirectory", false, "IS_DIRECTORY");
        public final static Property Suffix = new Property(4, String.class, "suffix", false, "SUFFIX");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property IsCheck = new Property(6, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property IsPhoto = new Property(7, boolean.class, "isPhoto", false, "IS_PHOTO");
        };


    public FileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FILE_INFO"
        // (...). With false it fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The long and boolean columns are NOT NULL because their Java fields are primitives. The
        // text columns other than the key may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_INFO\" (" + //
                "\"FILE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: fileName
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 2: fileSize
                "\"IS_DIRECTORY\" INTEGER NOT NULL ," + // 3: isDirectory
                "\"SUFFIX\" TEXT," + // 4: suffix
                "\"TIME\" TEXT," + // 5: time
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 6: isCheck
                "\"IS_PHOTO\" INTEGER NOT NULL );"); // 7: isPhoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FileInfo entity) {
        // Statements can be reused. Because null strings are skipped below, clearing first makes a
        // skipped parameter bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            // Statement parameters are 1-based, so each index is the property ordinal plus one.
            // fileName at ordinal 0 binds to parameter 1. If fileName is null it stays NULL and
            // the NOT NULL key constraint rejects the row.
            stmt.bindString(1, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
        stmt.bindLong(3, entity.getFileSize());
        // Booleans are stored as 1 or 0 in INTEGER columns.
        stmt.bindLong(4, entity.getIsDirectory() ? 1L: 0L);
 
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(5, suffix);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
        stmt.bindLong(7, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsPhoto() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, FileInfo entity) {
        // Same bindings as the overload above, for the SQLiteStatement type. A column change must
        // be made in both.
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(1, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
        stmt.bindLong(3, entity.getFileSize());
        stmt.bindLong(4, entity.getIsDirectory() ? 1L: 0L);
 
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(5, suffix);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
        stmt.bindLong(7, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsPhoto() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor row. That is 0 for a
        // plain query and larger when other columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. With offset 3, fileSize comes from
        // column 5 and isPhoto from column 10. Any nonzero stored integer reads back as true.
        FileInfo entity = new FileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fileName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.getLong(offset + 2), // fileSize
            cursor.getShort(offset + 3) != 0, // isDirectory
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // suffix
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time
            cursor.getShort(offset + 6) != 0, // isCheck
            cursor.getShort(offset + 7) != 0 // isPhoto
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileInfo entity, int offset) {
        // Refills an existing object in place, column by column like the constructor call above,
        // so callers holding that reference see the stored values.
        entity.setFileName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileSize(cursor.getLong(offset + 2));
        entity.setIsDirectory(cursor.getShort(offset + 3) != 0);
        entity.setSuffix(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsCheck(cursor.getShort(offset + 6) != 0);
        entity.setIsPhoto(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(FileInfo entity, long rowId) {
        // rowId is not used, because the key is the text fileName rather than the database row id.
        return entity.getFileName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FileInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getFileName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FileInfo entity) {
        // An entity counts as having a key only when fileName is non-null.
        return entity.getFileName() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows the base DAO to update stored FileInfo rows and to refresh
        // entities in place from the database.
        return true;
    }
    
}
