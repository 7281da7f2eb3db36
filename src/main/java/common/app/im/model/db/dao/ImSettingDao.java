/*
 * Maps ImSetting objects onto the IM_SETTING table for greenDAO. There is one nullable owner
 * string, and all other non-key fields are primitive ints or longs kept in NOT NULL columns.
 * bindValues writes parameters 1 to 13 in the order of the Properties ordinals, and readEntity
 * reads offset to offset+12 in the same order. An insert with a null id gets a key from
 * AUTOINCREMENT, which updateKeyAfterInsert then puts on the object.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImSetting;

/**
 * Chat settings per owner, table IM_SETTING.
 */
public class ImSettingDao extends AbstractDao<ImSetting, Long> {

    public static final String TABLENAME = "IM_SETTING";

    /**
     * Ordinals fix each column's place: BeginTime and EndTime at 6 and 7 are primitive longs,
     * Owner at 12 is the only nullable field besides Id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RNotice = new Property(1, int.class, "rNotice", false, "R_NOTICE");
        public final static Property SNotice = new Property(2, int.class, "sNotice", false, "S_NOTICE");
        public final static Property VoiceAvailable = new Property(3, int.class, "voiceAvailable", false, "VOICE_AVAILABLE");
        public final static Property VibrateAvailable = new Property(4, int.class, "vibrateAvailable", false, "VIBRATE_AVAILABLE");
        public final static Property DisturbPattern = new Property(5, int.class, "disturbPattern", false, "DISTURB_PATTERN");
        public final static Property BeginTime = new Property(6, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
        public final static Property Receiver2Voice = new Property(8, int.class, "receiver2Voice", false, "RECEIVER2_VOICE");
        public final static Property Enter4SendMsg = new Property(9, int.class, "enter4SendMsg", false, "ENTER4_SEND_MSG");
        public final static Property CanTalkStrange = new Property(10, int.class, "canTalkStrange", false, "CAN_TALK_STRANGE");
        public final static Property AutoTransfer = new Property(11, int.class, "autoTransfer", false, "AUTO_TRANSFER");
        public final static Property Owner = new Property(12, String.class, "owner", false, "OWNER");
    }

    public ImSettingDao(DaoConfig config) {
        super(config);
    }

    public ImSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, SQLite fails if IM_SETTING is already there; with true, the existing
     * table is kept unchanged.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Eleven NOT NULL INTEGER columns back the primitive fields, so an insert can never leave
        // them NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_SETTING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"R_NOTICE\" INTEGER NOT NULL ," +
                "\"S_NOTICE\" INTEGER NOT NULL ," +
                "\"VOICE_AVAILABLE\" INTEGER NOT NULL ," +
                "\"VIBRATE_AVAILABLE\" INTEGER NOT NULL ," +
                "\"DISTURB_PATTERN\" INTEGER NOT NULL ," +
                "\"BEGIN_TIME\" INTEGER NOT NULL ," +
                "\"END_TIME\" INTEGER NOT NULL ," +
                "\"RECEIVER2_VOICE\" INTEGER NOT NULL ," +
                "\"ENTER4_SEND_MSG\" INTEGER NOT NULL ," +
                "\"CAN_TALK_STRANGE\" INTEGER NOT NULL ," +
                "\"AUTO_TRANSFER\" INTEGER NOT NULL ," +
                "\"OWNER\" TEXT);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImSetting entity) {
        // Clearing resets all parameters to NULL; only id and owner can actually be left unbound
        // below.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // A null id leaves _id NULL so AUTOINCREMENT chooses the key.
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without checks; ordinal n goes to parameter n+1, so rNotice
        // at ordinal 1 uses parameter 2.
        stmt.bindLong(2, entity.rNotice);
        stmt.bindLong(3, entity.sNotice);
        stmt.bindLong(4, entity.voiceAvailable);
        stmt.bindLong(5, entity.vibrateAvailable);
        stmt.bindLong(6, entity.disturbPattern);
        // beginTime and endTime are long fields, bound at parameters 7 and 8 with their full
        // 64-bit value.
        stmt.bindLong(7, entity.beginTime);
        stmt.bindLong(8, entity.endTime);
        stmt.bindLong(9, entity.receiver2Voice);
        stmt.bindLong(10, entity.enter4SendMsg);
        stmt.bindLong(11, entity.canTalkStrange);
        stmt.bindLong(12, entity.autoTransfer);
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(13, ownerValue);
        }
    }

    /**
     * Same binding against Android's SQLiteStatement; change both overloads together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ImSetting entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.rNotice);
        stmt.bindLong(3, entity.sNotice);
        stmt.bindLong(4, entity.voiceAvailable);
        stmt.bindLong(5, entity.vibrateAvailable);
        stmt.bindLong(6, entity.disturbPattern);
        stmt.bindLong(7, entity.beginTime);
        stmt.bindLong(8, entity.endTime);
        stmt.bindLong(9, entity.receiver2Voice);
        stmt.bindLong(10, entity.enter4SendMsg);
        stmt.bindLong(11, entity.canTalkStrange);
        stmt.bindLong(12, entity.autoTransfer);
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(13, ownerValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is column 0; a larger offset shifts every column by that amount.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ImSetting readEntity(Cursor cursor, int offset) {
        // Delegates to the filling overload so the field mapping is written only once.
        ImSetting entity = new ImSetting();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImSetting entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Primitive columns are NOT NULL, so they are read with getInt or getLong and no isNull
        // check; only id and owner at offset+12 are checked.
        entity.rNotice = cursor.getInt(offset + 1);
        entity.sNotice = cursor.getInt(offset + 2);
        entity.voiceAvailable = cursor.getInt(offset + 3);
        entity.vibrateAvailable = cursor.getInt(offset + 4);
        entity.disturbPattern = cursor.getInt(offset + 5);
        entity.beginTime = cursor.getLong(offset + 6);
        entity.endTime = cursor.getLong(offset + 7);
        entity.receiver2Voice = cursor.getInt(offset + 8);
        entity.enter4SendMsg = cursor.getInt(offset + 9);
        entity.canTalkStrange = cursor.getInt(offset + 10);
        entity.autoTransfer = cursor.getInt(offset + 11);
        entity.owner = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
    }

    @Override
    public final Long updateKeyAfterInsert(ImSetting entity, long rowId) {
        // Writes the assigned row id onto the object, which later updates and deletes need.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ImSetting entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ImSetting entity) {
        // Requires a non-null entity; false means it has not been stored yet.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
