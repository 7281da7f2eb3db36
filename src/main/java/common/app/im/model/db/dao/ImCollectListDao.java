/*
 * Maps ImCollectList entities to rows of the IM_COLLECT_LIST SQLite table through greenDAO's
 * AbstractDao. Properties gives each field an ordinal that matches its column position in
 * createTable and its cursor offset in readEntity, while statement parameters use that ordinal
 * plus one. When saving, greenDAO fills a prepared statement with bindValues, and after an insert
 * updateKeyAfterInsert writes the generated row id back onto the entity. When loading, greenDAO
 * calls readKey and readEntity with the offset where this table's columns start. createTable must
 * have run on the database before any entity is read or written.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImCollectList;

/**
 * The Long key type matches the INTEGER primary key column _id, and the key is null until the
 * entity has been inserted.
 */
public class ImCollectListDao extends AbstractDao<ImCollectList, Long > {

    /**
     * The same table name is also written out literally in createTable and dropTable, so renaming
     * it means changing all three places.
     */
    public static final String TABLENAME = "IM_COLLECT_LIST";

    /**
     * Each ordinal is a zero-based column index into the query cursor; binding adds one. For
     * example, Msg1Type has ordinal 8, so it is read at cursor offset + 8 and bound as parameter
     * 9.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property BareJid = new Property(2, String.class, "bareJid", false, "BARE_JID");
        public final static Property CollectTitle = new Property(3, String.class, "collectTitle", false, "COLLECT_TITLE");
        public final static Property ChatInfo = new Property(4, String.class, "chatInfo", false, "CHAT_INFO");
        public final static Property CollectTag = new Property(5, String.class, "collectTag", false, "COLLECT_TAG");
        public final static Property CollcetTime = new Property(6, long.class, "collcetTime", false, "COLLCET_TIME");
        public final static Property Msg1Sender = new Property(7, String.class, "msg1Sender", false, "MSG1_SENDER");
        public final static Property Msg1Type = new Property(8, int.class, "msg1Type", false, "MSG1_TYPE");
        public final static Property Msg1Content = new Property(9, String.class, "msg1Content", false, "MSG1_CONTENT");
        public final static Property Msg1Img = new Property(10, String.class, "msg1Img", false, "MSG1_IMG");
        public final static Property Msg1ImgLocal = new Property(11, String.class, "msg1ImgLocal", false, "MSG1_IMG_LOCAL");
        /**
         * For the second message, type comes before sender, unlike the first message; this order
         * must match the CREATE TABLE column order and the indexes used in bindValues and
         * readEntity.
         */
        public final static Property Msg2Type = new Property(12, int.class, "msg2Type", false, "MSG2_TYPE");
        public final static Property Msg2Sender = new Property(13, String.class, "msg2Sender", false, "MSG2_SENDER");
        public final static Property Msg2Content = new Property(14, String.class, "msg2Content", false, "MSG2_CONTENT");
        public final static Property Msg2Img = new Property(15, String.class, "msg2Img", false, "MSG2_IMG");
        public final static Property Msg2ImgLocal = new Property(16, String.class, "msg2ImgLocal", false, "MSG2_IMG_LOCAL");
        public final static Property MsgIds = new Property(17, String.class, "msgIds", false, "MSG_IDS");
    }

    public ImCollectListDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to the base class, which greenDAO uses when the DAO is created inside a
     * DaoSession.
     */
    public ImCollectListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS the statement can run on a database that already has the table
        // without raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // OWNER, BARE_JID, COLLCET_TIME, MSG1_TYPE, MSG2_TYPE and MSG_IDS are NOT NULL.
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_COLLECT_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"OWNER\" TEXT NOT NULL ," +
                "\"BARE_JID\" TEXT NOT NULL ," +
                "\"COLLECT_TITLE\" TEXT," +
                "\"CHAT_INFO\" TEXT," +
                "\"COLLECT_TAG\" TEXT," +
                "\"COLLCET_TIME\" INTEGER NOT NULL ," +
                "\"MSG1_SENDER\" TEXT," +
                "\"MSG1_TYPE\" INTEGER NOT NULL ," +
                "\"MSG1_CONTENT\" TEXT," +
                "\"MSG1_IMG\" TEXT," +
                "\"MSG1_IMG_LOCAL\" TEXT," +
                "\"MSG2_TYPE\" INTEGER NOT NULL ," +
                "\"MSG2_SENDER\" TEXT," +
                "\"MSG2_CONTENT\" TEXT," +
                "\"MSG2_IMG\" TEXT," +
                "\"MSG2_IMG_LOCAL\" TEXT," +
                "\"MSG_IDS\" TEXT NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_COLLECT_LIST\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImCollectList entity) {
        // The statement is reused between entities. Clearing first makes a skipped null field bind
        // as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next autoincrement id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Owner, bareJid and msgIds are bound without a null check because their columns are NOT
        // NULL, so the entity must supply non-null values for them.
        stmt.bindString(2, entity.getOwner());
        stmt.bindString(3, entity.getBareJid());
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(4, collectTitle);
        }
        String chatInfo = entity.getChatInfo();
        if (chatInfo != null) {
            stmt.bindString(5, chatInfo);
        }
        String collectTag = entity.getCollectTag();
        if (collectTag != null) {
            stmt.bindString(6, collectTag);
        }
        // Primitive fields such as the time and the two message types are always bound; a default
        // of 0 is stored, never NULL.
        stmt.bindLong(7, entity.getCollcetTime());
        String msg1Sender = entity.getMsg1Sender();
        if (msg1Sender != null) {
            stmt.bindString(8, msg1Sender);
        }
        // The int type is widened to long because the statement only binds integers as long.
        stmt.bindLong(9, entity.getMsg1Type());
        String msg1Content = entity.getMsg1Content();
        if (msg1Content != null) {
            stmt.bindString(10, msg1Content);
        }
        String msg1Img = entity.getMsg1Img();
        if (msg1Img != null) {
            stmt.bindString(11, msg1Img);
        }
        String msg1ImgLocal = entity.getMsg1ImgLocal();
        if (msg1ImgLocal != null) {
            stmt.bindString(12, msg1ImgLocal);
        }
        stmt.bindLong(13, entity.getMsg2Type());
        String msg2Sender = entity.getMsg2Sender();
        if (msg2Sender != null) {
            stmt.bindString(14, msg2Sender);
        }
        String msg2Content = entity.getMsg2Content();
        if (msg2Content != null) {
            stmt.bindString(15, msg2Content);
        }
        String msg2Img = entity.getMsg2Img();
        if (msg2Img != null) {
            stmt.bindString(16, msg2Img);
        }
        String msg2ImgLocal = entity.getMsg2ImgLocal();
        if (msg2ImgLocal != null) {
            stmt.bindString(17, msg2ImgLocal);
        }
        stmt.bindString(18, entity.getMsgIds());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ImCollectList readEntity(Cursor cursor, int offset) {
        ImCollectList entity = new ImCollectList();
        // Delegates to the overload below so that building a new object and refreshing an existing
        // one use the same column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImCollectList entity, int offset) {
        // The offset lets this run on a cursor whose columns for this table start partway through
        // a row. With offset 0, _id is column 0 and MSG_IDS is column 17.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull check, while each nullable column is checked
        // so that it comes back as null instead of a converted default.
        entity.setOwner(cursor.getString(offset + 1));
        entity.setBareJid(cursor.getString(offset + 2));
        entity.setCollectTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChatInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCollectTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Primitive columns are read directly, because the schema never lets them hold NULL.
        entity.setCollcetTime(cursor.getLong(offset + 6));
        entity.setMsg1Sender(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsg1Type(cursor.getInt(offset + 8));
        entity.setMsg1Content(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsg1Img(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsg1ImgLocal(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsg2Type(cursor.getInt(offset + 12));
        entity.setMsg2Sender(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMsg2Content(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsg2Img(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMsg2ImgLocal(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMsgIds(cursor.getString(offset + 17));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ImCollectList entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getOwner());
        stmt.bindString(3, entity.getBareJid());
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(4, collectTitle);
        }
        String chatInfo = entity.getChatInfo();
        if (chatInfo != null) {
            stmt.bindString(5, chatInfo);
        }
        String collectTag = entity.getCollectTag();
        if (collectTag != null) {
            stmt.bindString(6, collectTag);
        }
        stmt.bindLong(7, entity.getCollcetTime());
        String msg1Sender = entity.getMsg1Sender();
        if (msg1Sender != null) {
            stmt.bindString(8, msg1Sender);
        }
        stmt.bindLong(9, entity.getMsg1Type());
        String msg1Content = entity.getMsg1Content();
        if (msg1Content != null) {
            stmt.bindString(10, msg1Content);
        }
        String msg1Img = entity.getMsg1Img();
        if (msg1Img != null) {
            stmt.bindString(11, msg1Img);
        }
        String msg1ImgLocal = entity.getMsg1ImgLocal();
        if (msg1ImgLocal != null) {
            stmt.bindString(12, msg1ImgLocal);
        }
        stmt.bindLong(13, entity.getMsg2Type());
        String msg2Sender = entity.getMsg2Sender();
        if (msg2Sender != null) {
            stmt.bindString(14, msg2Sender);
        }
        String msg2Content = entity.getMsg2Content();
        if (msg2Content != null) {
            stmt.bindString(15, msg2Content);
        }
        String msg2Img = entity.getMsg2Img();
        if (msg2Img != null) {
            stmt.bindString(16, msg2Img);
        }
        String msg2ImgLocal = entity.getMsg2ImgLocal();
        if (msg2ImgLocal != null) {
            stmt.bindString(17, msg2ImgLocal);
        }
        stmt.bindString(18, entity.getMsgIds());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column at the row's offset, so greenDAO can look up its
        // identity scope before it builds a whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(ImCollectList entity, long rowId) {
        // Stores the rowid that SQLite returned, so later updates or deletes of this entity target
        // the row that was just inserted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImCollectList entity) {
        // A null entity gives a null key here instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImCollectList entity) {
        // A set id counts as having a key, and greenDAO uses this check to decide whether the
        // entity corresponds to a stored row.
        return entity.getId() != null;
    }
}
