/*
 * Maps Invitation objects onto the INVITATION table for greenDAO. Each row holds an owner, the
 * inviting account with its name and icon string, a content string and an int agree value.
 * bindValues and readEntity use the same column order, taken from the Properties ordinals 0 to 6.
 * When id is null, an insert takes its key from AUTOINCREMENT, and updateKeyAfterInsert then
 * records that key on the object.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.Invitation;

/**
 * Group invitations, table INVITATION.
 */
public class InvitationDao extends AbstractDao<Invitation, Long> {

    public static final String TABLENAME = "INVITATION";

    /**
     * Ordinal n maps to statement parameter n+1 and cursor column offset+n; Agree, at ordinal 6,
     * is the only primitive column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property InvitatorAccount = new Property(2, String.class, "invitatorAccount", false, "INVITATOR_ACCOUNT");
        public final static Property InvitatorName = new Property(3, String.class, "invitatorName", false, "INVITATOR_NAME");
        public final static Property InvitatorIco = new Property(4, String.class, "invitatorIco", false, "INVITATOR_ICO");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Agree = new Property(6, int.class, "agree", false, "AGREE");
    }

    public InvitationDao(DaoConfig config) {
        super(config);
    }

    public InvitationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * True adds IF NOT EXISTS so an existing table is left as is; false lets SQLite fail on an
     * existing table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AGREE is NOT NULL to match its primitive int field, and the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INVITATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"OWNER\" TEXT ," +
                "\"INVITATOR_ACCOUNT\" TEXT ," +
                "\"INVITATOR_NAME\" TEXT ," +
                "\"INVITATOR_ICO\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"AGREE\" INTEGER NOT NULL);");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Invitation entity) {
        // Resets every parameter to NULL, so skipped null strings are stored as NULL and nothing
        // remains from a previous bind.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(2, ownerValue);
        }
        String invitatorAccountValue = entity.invitatorAccount;
        if (invitatorAccountValue != null) {
            stmt.bindString(3, invitatorAccountValue);
        }
        String invitatorNameValue = entity.invitatorName;
        if (invitatorNameValue != null) {
            stmt.bindString(4, invitatorNameValue);
        }
        String invitatorIcoValue = entity.invitatorIco;
        if (invitatorIcoValue != null) {
            stmt.bindString(5, invitatorIcoValue);
        }
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(6, contentValue);
        }
        // agree is a primitive and is always bound at parameter 7.
        stmt.bindLong(7, entity.agree);
    }

    /**
     * SQLiteStatement twin of the binding above, with the same parameter numbers.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Invitation entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String ownerValue = entity.owner;
        if (ownerValue != null) {
            stmt.bindString(2, ownerValue);
        }
        String invitatorAccountValue = entity.invitatorAccount;
        if (invitatorAccountValue != null) {
            stmt.bindString(3, invitatorAccountValue);
        }
        String invitatorNameValue = entity.invitatorName;
        if (invitatorNameValue != null) {
            stmt.bindString(4, invitatorNameValue);
        }
        String invitatorIcoValue = entity.invitatorIco;
        if (invitatorIcoValue != null) {
            stmt.bindString(5, invitatorIcoValue);
        }
        String contentValue = entity.content;
        if (contentValue != null) {
            stmt.bindString(6, contentValue);
        }
        stmt.bindLong(7, entity.agree);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key read from the first column of this entity, at offset; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Invitation readEntity(Cursor cursor, int offset) {
        // Creates an empty Invitation and fills it via the three-argument overload.
        Invitation entity = new Invitation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Invitation entity, int offset) {
        // String and id columns pass through isNull so SQL NULL becomes null; agree at offset+6 is
        // read directly because its column is NOT NULL.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.owner = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.invitatorAccount = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.invitatorName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.invitatorIco = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.content = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.agree = cursor.getInt(offset + 6);
    }

    @Override
    public final Long updateKeyAfterInsert(Invitation entity, long rowId) {
        // Stores the new row id so the object can later be updated or deleted by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Invitation entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Invitation entity) {
        // The entity must be non-null here, whereas getKey accepts null.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
