/*
 * Ties all DAO classes of the schema to one database. createAllTables issues each DAO's CREATE
 * TABLE, and the constructor registers the same 23 DAO classes so the base class builds one
 * DaoConfig for each. newSession wraps those configs in a DaoSession. OpenHelper opens a named
 * database at SCHEMA_VERSION and builds the tables when the file is first created.
 */
package common.app.im.model.db.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Creates the tables of every DAO and hands out sessions over one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to OpenHelper. The Android open helper compares it with
     * the version stored in the database file to choose between creating and upgrading.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Keeps the same order as the registration list in the constructor. A DAO registered there but
     * missing here would have no table to query.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AddNewFriendsDao.createTable(db, ifNotExists);
        BlackUserDao.createTable(db, ifNotExists);
        FriendsDao.createTable(db, ifNotExists);
        FriendsGroupDao.createTable(db, ifNotExists);
        FriendsShipDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
        GroupShipDao.createTable(db, ifNotExists);
        ImCollectListDao.createTable(db, ifNotExists);
        ImCollectMsgsDao.createTable(db, ifNotExists);
        ImGroupDao.createTable(db, ifNotExists);
        ImGroupUnDaoDao.createTable(db, ifNotExists);
        ImPicDao.createTable(db, ifNotExists);
        ImSettingDao.createTable(db, ifNotExists);
        InvitationDao.createTable(db, ifNotExists);
        LocalContactDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        AccountDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        ZenmeLixCarEntityDao.createTable(db, ifNotExists);
        ConversionDao.createTable(db, ifNotExists);
        FileInfoDao.createTable(db, ifNotExists);
        LiveSeachHistoryDao.createTable(db, ifNotExists);
        SaveVideoInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Each registerDaoClass call adds an entry to daoConfigMap, and the sessions below reuse that
     * map.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AddNewFriendsDao.class);
        registerDaoClass(BlackUserDao.class);
        registerDaoClass(FriendsDao.class);
        registerDaoClass(FriendsGroupDao.class);
        registerDaoClass(FriendsShipDao.class);
        registerDaoClass(GroupMemberDao.class);
        registerDaoClass(GroupShipDao.class);
        registerDaoClass(ImCollectListDao.class);
        registerDaoClass(ImCollectMsgsDao.class);
        registerDaoClass(ImGroupDao.class);
        registerDaoClass(ImGroupUnDaoDao.class);
        registerDaoClass(ImPicDao.class);
        registerDaoClass(ImSettingDao.class);
        registerDaoClass(InvitationDao.class);
        registerDaoClass(LocalContactDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(AccountDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(ZenmeLixCarEntityDao.class);
        registerDaoClass(ConversionDao.class);
        registerDaoClass(FileInfoDao.class);
        registerDaoClass(LiveSeachHistoryDao.class);
        registerDaoClass(SaveVideoInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per key within the session, so loading the same row twice
        // gives the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to skip the per-session
        // object cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs on a fresh database, so ifNotExists false is enough; a table already
            // present would make creation fail.
            createAllTables(db, false);
        }
    }
}
