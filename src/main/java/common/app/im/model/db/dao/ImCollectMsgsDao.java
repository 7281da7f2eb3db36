/*
 * Maps ImCollectMsgs entities to rows of the IM_COLLECT_MSGS SQLite table for greenDAO's
 * AbstractDao. Properties fixes each column's ordinal, Java type, field name and column name.
 * createTable and dropTable manage the schema. readEntity copies a cursor row into an entity by
 * position, and both bindValues overloads write an entity into a prepared statement by 1-based
 * parameter index. That one column order has to be identical in Properties, the CREATE TABLE text,
 * readEntity (offset + ordinal) and bindValues (ordinal + 1), or values land in the wrong columns.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImCollectMsgs;

/**
 * The key type is a nullable Long, so an entity whose id is still null has not been stored yet.
 * Its id is filled in from the insert's row id.
 */
public class ImCollectMsgsDao extends AbstractDao<ImCollectMsgs, Long> {

    /**
     * Must stay equal to the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "IM_COLLECT_MSGS";

    /**
     * Properties of entity ImCollectMsgs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 and the primary-key flag make this the column readKey reads at offset + 0
         * and bindValues binds as parameter 1. Its column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property To = new Property(2, String.class, "to", false, "TO");
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
        /**
         * A Java boolean stored in an INTEGER NOT NULL column as 1 or 0. readEntity turns any
         * nonzero value back into true.
         */
        public final static Property IsOffline = new Property(4, boolean.class, "isOffline", false, "IS_OFFLINE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property ChatType = new Property(6, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Direct = new Property(8, int.class, "direct", false, "DIRECT");
        public final static Property ConversionId = new Property(9, String.class, "conversionId", false, "CONVERSION_ID");
        public final static Property MsgId = new Property(10, String.class, "msgId", false, "MSG_ID");
        public final static Property Stanza_id = new Property(11, String.class, "stanza_id", false, "STANZA_ID");
        public final static Property Thread_id = new Property(12, String.class, "thread_id", false, "THREAD_ID");
        /**
         * A primitive long, so the column is NOT NULL and readEntity reads it without an isNull
         * check.
         */
        public final static Property MsgTime = new Property(13, long.class, "msgTime", false, "MSG_TIME");
        public final static Property Ext_data = new Property(14, String.class, "ext_data", false, "EXT_DATA");
        public final static Property Body = new Property(15, String.class, "body", false, "BODY");
        public final static Property FilePath = new Property(16, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(18, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property RemoteUrl = new Property(19, String.class, "remoteUrl", false, "REMOTE_URL");
        public final static Property ThumUrl = new Property(20, String.class, "thumUrl", false, "THUM_URL");
        public final static Property LocalThumUrl = new Property(21, String.class, "localThumUrl", false, "LOCAL_THUM_URL");
        public final static Property LocalUrl = new Property(22, String.class, "localUrl", false, "LOCAL_URL");
        public final static Property Length = new Property(23, long.class, "length", false, "LENGTH");
        public final static Property VideoFileLength = new Property(24, int.class, "videoFileLength", false, "VIDEO_FILE_LENGTH");
        /**
         * Primitive doubles map to REAL NOT NULL columns. An unset coordinate is stored as 0.0,
         * never NULL.
         */
        public final static Property Latitude = new Property(25, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(26, double.class, "longitude", false, "LONGITUDE");
        public final static Property LocationAddress = new Property(27, String.class, "locationAddress", false, "LOCATION_ADDRESS");
    }


    /**
     * Builds the DAO from the column and statement setup in config alone, with no owning session.
     */
    public ImCollectMsgsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as above, but also ties the DAO to its DaoSession through the superclass.
     */
    public ImCollectMsgsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the concatenation valid. true gives CREATE
        // TABLE IF NOT EXISTS "IM_COLLECT_MSGS" (, and false gives CREATE TABLE "IM_COLLECT_MSGS"
        // (.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column name is double-quoted because TO and FROM are SQL keywords and would not
        // parse bare. NOT NULL is set on owner and on every primitive-typed field. The other TEXT
        // columns accept NULL, which is what bindValues leaves when a String field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_COLLECT_MSGS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OWNER\" TEXT NOT NULL ," + // 1: owner
                "\"TO\" TEXT," + // 2: to
                "\"FROM\" TEXT," + // 3: from
                "\"IS_OFFLINE\" INTEGER NOT NULL ," + // 4: isOffline
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 6: chatType
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"DIRECT\" INTEGER NOT NULL ," + // 8: direct
                "\"CONVERSION_ID\" TEXT," + // 9: conversionId
                "\"MSG_ID\" TEXT," + // 10: msgId
                "\"STANZA_ID\" TEXT," + // 11: stanza_id
                "\"THREAD_ID\" TEXT," + // 12: thread_id
                "\"MSG_TIME\" INTEGER NOT NULL ," + // 13: msgTime
                "\"EXT_DATA\" TEXT," + // 14: ext_data
                "\"BODY\" TEXT," + // 15: body
                "\"FILE_PATH\" TEXT," + // 16: filePath
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"FILE_SIZE\" TEXT," + // 18: fileSize
                "\"REMOTE_URL\" TEXT," + // 19: remoteUrl
                "\"THUM_URL\" TEXT," + // 20: thumUrl
                "\"LOCAL_THUM_URL\" TEXT," + // 21: localThumUrl
                "\"LOCAL_URL\" TEXT," + // 22: localUrl
                "\"LENGTH\" INTEGER NOT NULL ," + // 23: length
                "\"VIDEO_FILE_LENGTH\" INTEGER NOT NULL ," + // 24: videoFileLength
                "\"LATITUDE\" REAL NOT NULL ," + // 25: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 26: longitude
                "\"LOCATION_ADDRESS\" TEXT);"); // 27: locationAddress
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail. With true, the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_COLLECT_MSGS\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ImCollectMsgs entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ImCollectMsgs entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity. A null id means the row has not been inserted.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing rows for this entity may be updated in
        // place.
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of the entity's columns. A NULL there gives a
        // null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ImCollectMsgs readEntity(Cursor cursor, int offset) {
        // Starts from a fresh entity and fills every field through the three-argument readEntity,
        // so both read paths share one column mapping.
        ImCollectMsgs entity = new ImCollectMsgs();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ImCollectMsgs entity, int offset) {
        // offset is where this entity's columns begin in the cursor row, so each index is offset
        // plus the property ordinal. With offset 0, MSG_TIME is read from column 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // OWNER is NOT NULL in the schema, so it is read without the isNull guard the nullable
        // String columns use.
        entity.setOwner(cursor.getString(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Reads the 0/1 integer written by bindValues. Any nonzero value, such as 1, becomes true.
        entity.setIsOffline(cursor.getShort(offset + 4) != 0);
        entity.setType(cursor.getInt(offset + 5));
        entity.setChatType(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setDirect(cursor.getInt(offset + 8));
        entity.setConversionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsgId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStanza_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThread_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The primitive columns are read directly with no null check. Their NOT NULL constraints
        // mean a NULL can only come from a row written outside this DAO.
        entity.setMsgTime(cursor.getLong(offset + 13));
        entity.setExt_data(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBody(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFilePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFileSize(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRemoteUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setThumUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLocalThumUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLocalUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLength(cursor.getLong(offset + 23));
        entity.setVideoFileLength(cursor.getInt(offset + 24));
        // Latitude and longitude are read back as doubles, matching the bindDouble calls at
        // parameters 26 and 27.
        entity.setLatitude(cursor.getDouble(offset + 25));
        entity.setLongitude(cursor.getDouble(offset + 26));
        entity.setLocationAddress(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ImCollectMsgs entity, long rowId) {
        // The SQLite row id returned by the insert becomes the entity's id. Because _id is an
        // INTEGER PRIMARY KEY, the row id and _id are the same value, so the cached entity and its
        // row agree.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImCollectMsgs entity) {
        // Clearing first matters because statements are reused. Null String fields are skipped
        // rather than bound, so without the clear, an entity with a null to would reuse the
        // previous entity's value for parameter 3 instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL, and the AUTOINCREMENT primary key lets SQLite
        // pick the next id. updateKeyAfterInsert then copies that id onto the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // owner is bound with no null check, matching its NOT NULL column, so callers must set it
        // before inserting.
        stmt.bindString(2, entity.getOwner());

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
        // The boolean is stored as 1L or 0L, the form readEntity expects when it compares the
        // short against zero.
        stmt.bindLong(5, entity.getIsOffline() ? 1L : 0L);
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getChatType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getDirect());

        String conversionId = entity.getConversionId();
        if (conversionId != null) {
            stmt.bindString(10, conversionId);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(11, msgId);
        }

        String stanza_id = entity.getStanza_id();
        if (stanza_id != null) {
            stmt.bindString(12, stanza_id);
        }

        String thread_id = entity.getThread_id();
        if (thread_id != null) {
            stmt.bindString(13, thread_id);
        }
        // Parameter indices are the property ordinal plus one. MsgTime has ordinal 13 and so is
        // bound at 14.
        stmt.bindLong(14, entity.getMsgTime());

        String ext_data = entity.getExt_data();
        if (ext_data != null) {
            stmt.bindString(15, ext_data);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(16, body);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(17, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(19, fileSize);
        }

        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(20, remoteUrl);
        }

        String thumUrl = entity.getThumUrl();
        if (thumUrl != null) {
            stmt.bindString(21, thumUrl);
        }

        String localThumUrl = entity.getLocalThumUrl();
        if (localThumUrl != null) {
            stmt.bindString(22, localThumUrl);
        }

        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(23, localUrl);
        }
        stmt.bindLong(24, entity.getLength());
        stmt.bindLong(25, entity.getVideoFileLength());
        // The coordinates use bindDouble to fit the REAL columns. A primitive can't be null, so
        // there is no null branch.
        stmt.bindDouble(26, entity.getLatitude());
        stmt.bindDouble(27, entity.getLongitude());

        String locationAddress = entity.getLocationAddress();
        // locationAddress is the last column, ordinal 27, and so parameter 28. A column added
        // after it would take ordinal 28 and parameter 29.
        if (locationAddress != null) {
            stmt.bindString(28, locationAddress);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ImCollectMsgs entity) {
        // The same binding for Android's SQLiteStatement, used when greenDAO runs directly on the
        // platform statement. Any change to the column order or null handling must be made in both
        // overloads identically.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getOwner());

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
        stmt.bindLong(5, entity.getIsOffline() ? 1L : 0L);
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getChatType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getDirect());

        String conversionId = entity.getConversionId();
        if (conversionId != null) {
            stmt.bindString(10, conversionId);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(11, msgId);
        }

        String stanza_id = entity.getStanza_id();
        if (stanza_id != null) {
            stmt.bindString(12, stanza_id);
        }

        String thread_id = entity.getThread_id();
        if (thread_id != null) {
            stmt.bindString(13, thread_id);
        }
        stmt.bindLong(14, entity.getMsgTime());

        String ext_data = entity.getExt_data();
        if (ext_data != null) {
            stmt.bindString(15, ext_data);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(16, body);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(17, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(19, fileSize);
        }

        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(20, remoteUrl);
        }

        String thumUrl = entity.getThumUrl();
        if (thumUrl != null) {
            stmt.bindString(21, thumUrl);
        }

        String localThumUrl = entity.getLocalThumUrl();
        if (localThumUrl != null) {
            stmt.bindString(22, localThumUrl);
        }

        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(23, localUrl);
        }
        stmt.bindLong(24, entity.getLength());
        stmt.bindLong(25, entity.getVideoFileLength());
        stmt.bindDouble(26, entity.getLatitude());
        stmt.bindDouble(27, entity.getLongitude());

        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(28, locationAddress);
        }
    }

}
