/*
 * Maps City objects to rows of the CITY table, a six-column table with no primary key. createTable
 * builds the schema, the bindValues overloads write fields into statement parameters, and
 * readEntity fills an object from a cursor row. Because the key type is Void, readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false, so no City object carries a row key.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.mall.db.City;

/**
 * Regions (provinces, cities, counties), table CITY.
 */
public class CityDao extends AbstractDao<City, Void> {

    public static final String TABLENAME = "CITY";

    /**
     * Ordinal n is cursor column offset+n and bind parameter n+1. No property sets the primary-key
     * flag, so the table has no _id column.
     */
    public static class Properties {
        /**
         * A boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsNoSelect = new Property(0, boolean.class, "isNoSelect", false, "IS_NO_SELECT");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property SortLetters = new Property(3, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Pcode = new Property(5, int.class, "pcode", false, "PCODE");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true adds IF NOT EXISTS, so an existing CITY table is left alone. False makes
     * the statement fail if the table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"IS_NO_SELECT\" INTEGER NOT NULL ," +
                "\"CODE\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT ," +
                "\"SORT_LETTERS\" TEXT ," +
                "\"TYPE\" TEXT ," +
                "\"PCODE\" INTEGER NOT NULL);");
    }

    /**
     * Binds parameters 1 to 6 in column order. It must match the SQLiteStatement overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, City entity) {
        // Clears old values so that skipped null strings are stored as NULL rather than as the
        // previous row's text.
        stmt.clearBindings();
        // true binds 1 and false binds 0. readEntity turns any non-zero value back into true.
        stmt.bindLong(1, entity.isNoSelect ? 1L : 0L);
        stmt.bindLong(2, entity.code);
        String nameValue = entity.name;
        if (nameValue != null) {
            stmt.bindString(3, nameValue);
        }
        String sortLettersValue = entity.sortLetters;
        if (sortLettersValue != null) {
            stmt.bindString(4, sortLettersValue);
        }
        String typeValue = entity.type;
        if (typeValue != null) {
            stmt.bindString(5, typeValue);
        }
        // pcode is a primitive int, so, like code, it is bound unconditionally, matching its NOT
        // NULL column.
        stmt.bindLong(6, entity.pcode);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, City entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.isNoSelect ? 1L : 0L);
        stmt.bindLong(2, entity.code);
        String nameValue = entity.name;
        if (nameValue != null) {
            stmt.bindString(3, nameValue);
        }
        String sortLettersValue = entity.sortLetters;
        if (sortLettersValue != null) {
            stmt.bindString(4, sortLettersValue);
        }
        String typeValue = entity.type;
        if (typeValue != null) {
            stmt.bindString(5, typeValue);
        }
        stmt.bindLong(6, entity.pcode);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // The first column is read as a short and compared with 0, so 1 gives true and 0 gives
        // false.
        entity.isNoSelect = cursor.getShort(offset + 0) != 0;
        entity.code = cursor.getInt(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.sortLetters = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.type = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.pcode = cursor.getInt(offset + 5);
    }

    @Override
    public final Void updateKeyAfterInsert(City entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(City entity) {
        return null;
    }

    @Override
    public boolean hasKey(City entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
