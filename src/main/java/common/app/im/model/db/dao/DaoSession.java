/*
 * Builds one database session that owns a data-access object for each of twenty-three stored
 * entity types and hands them out through public fields and getters. The constructor takes a
 * per-DAO configuration from the supplied map and clones it. It sets up an identity scope on each
 * clone, builds each DAO on its clone with this session as owner, and registers the DAO under its
 * entity class. That registration lets the base session route entity-level calls. clear() empties
 * the identity scopes of all these configurations, dropping cached entity objects while leaving
 * stored rows as they are.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import common.app.im.model.entity.AddNewFriends;
import common.app.im.model.entity.BlackUser;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.FriendsGroup;
import common.app.im.model.entity.FriendsShip;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.GroupShip;
import common.app.im.model.entity.ImCollectList;
import common.app.im.model.entity.ImCollectMsgs;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImGroupUnDao;
import common.app.im.model.entity.ImPic;
import common.app.im.model.entity.ImSetting;
import common.app.im.model.entity.Invitation;
import common.app.im.model.entity.LocalContact;
import common.app.im.model.entity.SearchEntity;
import common.app.lg4e.entity.Account;
import common.app.mall.db.City;
import common.app.mall.db.ZenmeLixCarEntity;
import common.app.model.entity.Conversion;
import common.app.qq_file.bean.FileInfo;
import app.core.entity.SaveVideoInfo;
import app.model.info.ItemInfo;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Only the constructor below assigns the fields, and they are final, so the set of DAOs a session
 * offers is fixed for its lifetime.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Configurations belonging to this session, one per DAO. Each holds the table metadata for its
     * DAO and, after initIdentityScope, the identity scope that DAO uses to cache loaded entities
     * by key.
     */
    public final DaoConfig addNewFriendsDaoConfig;
    public final DaoConfig blackUserDaoConfig;
    public final DaoConfig friendsDaoConfig;
    public final DaoConfig friendsGroupDaoConfig;
    public final DaoConfig friendsShipDaoConfig;
    public final DaoConfig groupMemberDaoConfig;
    public final DaoConfig groupShipDaoConfig;
    public final DaoConfig imCollectListDaoConfig;
    public final DaoConfig imCollectMsgsDaoConfig;
    public final DaoConfig imGroupDaoConfig;
    public final DaoConfig imGroupUnDaoDaoConfig;
    public final DaoConfig imPicDaoConfig;
    public final DaoConfig imSettingDaoConfig;
    public final DaoConfig invitationDaoConfig;
    public final DaoConfig localContactDaoConfig;
    public final DaoConfig searchEntityDaoConfig;
    public final DaoConfig accountDaoConfig;
    public final DaoConfig cityDaoConfig;
    public final DaoConfig zenmeLixCarEntityDaoConfig;
    public final DaoConfig conversionDaoConfig;
    public final DaoConfig fileInfoDaoConfig;
    /**
     * Configuration for LiveSeachHistoryDao, the DAO that the constructor registers for ItemInfo
     * entities.
     */
    public final DaoConfig liveSeachHistoryDaoConfig;
    public final DaoConfig saveVideoInfoDaoConfig;

    /**
     * DAOs built on the configurations above. Each is created once in the constructor and never
     * replaced.
     */
    public final AddNewFriendsDao addNewFriendsDao;
    public final BlackUserDao blackUserDao;
    public final FriendsDao friendsDao;
    public final FriendsGroupDao friendsGroupDao;
    public final FriendsShipDao friendsShipDao;
    public final GroupMemberDao groupMemberDao;
    public final GroupShipDao groupShipDao;
    public final ImCollectListDao imCollectListDao;
    public final ImCollectMsgsDao imCollectMsgsDao;
    public final ImGroupDao imGroupDao;
    public final ImGroupUnDaoDao imGroupUnDaoDao;
    public final ImPicDao imPicDao;
    public final ImSettingDao imSettingDao;
    public final InvitationDao invitationDao;
    public final LocalContactDao localContactDao;
    public final SearchEntityDao searchEntityDao;
    public final AccountDao accountDao;
    public final CityDao cityDao;
    public final ZenmeLixCarEntityDao zenmeLixCarEntityDao;
    public final ConversionDao conversionDao;
    public final FileInfoDao fileInfoDao;
    public final LiveSeachHistoryDao liveSeachHistoryDao;
    public final SaveVideoInfoDao saveVideoInfoDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below. If one is missing, get
     * returns null and the following clone call throws NullPointerException, so no session is
     * built. type selects the identity-scope mode given to every DAO in this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps db for its own entity-level operations.
        super(db);

        // Cloning gives this session its own configuration object, so the identity scope
        // initialised next belongs to this session rather than to the map's entry. The same
        // clone-then-init pair repeats for every DAO below.
        addNewFriendsDaoConfig = daoConfigMap.get(AddNewFriendsDao.class).clone();
        addNewFriendsDaoConfig.initIdentityScope(type);

        blackUserDaoConfig = daoConfigMap.get(BlackUserDao.class).clone();
        blackUserDaoConfig.initIdentityScope(type);

        friendsDaoConfig = daoConfigMap.get(FriendsDao.class).clone();
        friendsDaoConfig.initIdentityScope(type);

        friendsGroupDaoConfig = daoConfigMap.get(FriendsGroupDao.class).clone();
        friendsGroupDaoConfig.initIdentityScope(type);

        friendsShipDaoConfig = daoConfigMap.get(FriendsShipDao.class).clone();
        friendsShipDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupShipDaoConfig = daoConfigMap.get(GroupShipDao.class).clone();
        groupShipDaoConfig.initIdentityScope(type);

        imCollectListDaoConfig = daoConfigMap.get(ImCollectListDao.class).clone();
        imCollectListDaoConfig.initIdentityScope(type);

        imCollectMsgsDaoConfig = daoConfigMap.get(ImCollectMsgsDao.class).clone();
        imCollectMsgsDaoConfig.initIdentityScope(type);

        imGroupDaoConfig = daoConfigMap.get(ImGroupDao.class).clone();
        imGroupDaoConfig.initIdentityScope(type);

        imGroupUnDaoDaoConfig = daoConfigMap.get(ImGroupUnDaoDao.class).clone();
        imGroupUnDaoDaoConfig.initIdentityScope(type);

        imPicDaoConfig = daoConfigMap.get(ImPicDao.class).clone();
        imPicDaoConfig.initIdentityScope(type);

        imSettingDaoConfig = daoConfigMap.get(ImSettingDao.class).clone();
        imSettingDaoConfig.initIdentityScope(type);

        invitationDaoConfig = daoConfigMap.get(InvitationDao.class).clone();
        invitationDaoConfig.initIdentityScope(type);

        localContactDaoConfig = daoConfigMap.get(LocalContactDao.class).clone();
        localContactDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        zenmeLixCarEntityDaoConfig = daoConfigMap.get(ZenmeLixCarEntityDao.class).clone();
        zenmeLixCarEntityDaoConfig.initIdentityScope(type);

        conversionDaoConfig = daoConfigMap.get(ConversionDao.class).clone();
        conversionDaoConfig.initIdentityScope(type);

        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        liveSeachHistoryDaoConfig = daoConfigMap.get(LiveSeachHistoryDao.class).clone();
        liveSeachHistoryDaoConfig.initIdentityScope(type);

        saveVideoInfoDaoConfig = daoConfigMap.get(SaveVideoInfoDao.class).clone();
        saveVideoInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every configuration has been cloned and initialised, since
        // each DAO receives its finished configuration here. Passing this makes the session the
        // owner of each DAO.
        addNewFriendsDao = new AddNewFriendsDao(addNewFriendsDaoConfig, this);
        blackUserDao = new BlackUserDao(blackUserDaoConfig, this);
        friendsDao = new FriendsDao(friendsDaoConfig, this);
        friendsGroupDao = new FriendsGroupDao(friendsGroupDaoConfig, this);
        friendsShipDao = new FriendsShipDao(friendsShipDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupShipDao = new GroupShipDao(groupShipDaoConfig, this);
        imCollectListDao = new ImCollectListDao(imCollectListDaoConfig, this);
        imCollectMsgsDao = new ImCollectMsgsDao(imCollectMsgsDaoConfig, this);
        imGroupDao = new ImGroupDao(imGroupDaoConfig, this);
        imGroupUnDaoDao = new ImGroupUnDaoDao(imGroupUnDaoDaoConfig, this);
        imPicDao = new ImPicDao(imPicDaoConfig, this);
        imSettingDao = new ImSettingDao(imSettingDaoConfig, this);
        invitationDao = new InvitationDao(invitationDaoConfig, this);
        localContactDao = new LocalContactDao(localContactDaoConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);
        accountDao = new AccountDao(accountDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        zenmeLixCarEntityDao = new ZenmeLixCarEntityDao(zenmeLixCarEntityDaoConfig, this);
        conversionDao = new ConversionDao(conversionDaoConfig, this);
        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        liveSeachHistoryDao = new LiveSeachHistoryDao(liveSeachHistoryDaoConfig, this);
        saveVideoInfoDao = new SaveVideoInfoDao(saveVideoInfoDaoConfig, this);

        // Each registration maps an entity class to its DAO. Calls on the session that take only
        // an entity or a class, such as inserting an entity or loading by class and key, use this
        // mapping. An entity class left unregistered cannot go through those calls.
        registerDao(AddNewFriends.class, addNewFriendsDao);
        registerDao(BlackUser.class, blackUserDao);
        registerDao(Friends.class, friendsDao);
        registerDao(FriendsGroup.class, friendsGroupDao);
        registerDao(FriendsShip.class, friendsShipDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(GroupShip.class, groupShipDao);
        registerDao(ImCollectList.class, imCollectListDao);
        registerDao(ImCollectMsgs.class, imCollectMsgsDao);
        registerDao(ImGroup.class, imGroupDao);
        registerDao(ImGroupUnDao.class, imGroupUnDaoDao);
        registerDao(ImPic.class, imPicDao);
        registerDao(ImSetting.class, imSettingDao);
        registerDao(Invitation.class, invitationDao);
        registerDao(LocalContact.class, localContactDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(Account.class, accountDao);
        registerDao(City.class, cityDao);
        registerDao(ZenmeLixCarEntity.class, zenmeLixCarEntityDao);
        registerDao(Conversion.class, conversionDao);
        registerDao(FileInfo.class, fileInfoDao);
        // ItemInfo objects are handled by liveSeachHistoryDao, so the entity and DAO names differ
        // here. Tracing where ItemInfo rows are stored leads to that DAO.
        registerDao(ItemInfo.class, liveSeachHistoryDao);
        registerDao(SaveVideoInfo.class, saveVideoInfoDao);
    }
    
    /**
     * After this call, loads no longer return previously cached instances and build fresh objects
     * from the database. No rows are written or deleted.
     */
    public void clear() {
        addNewFriendsDaoConfig.clearIdentityScope();
        blackUserDaoConfig.clearIdentityScope();
        friendsDaoConfig.clearIdentityScope();
        friendsGroupDaoConfig.clearIdentityScope();
        friendsShipDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupShipDaoConfig.clearIdentityScope();
        imCollectListDaoConfig.clearIdentityScope();
        imCollectMsgsDaoConfig.clearIdentityScope();
        imGroupDaoConfig.clearIdentityScope();
        imGroupUnDaoDaoConfig.clearIdentityScope();
        imPicDaoConfig.clearIdentityScope();
        imSettingDaoConfig.clearIdentityScope();
        invitationDaoConfig.clearIdentityScope();
        localContactDaoConfig.clearIdentityScope();
        searchEntityDaoConfig.clearIdentityScope();
        accountDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        zenmeLixCarEntityDaoConfig.clearIdentityScope();
        conversionDaoConfig.clearIdentityScope();
        fileInfoDaoConfig.clearIdentityScope();
        liveSeachHistoryDaoConfig.clearIdentityScope();
        saveVideoInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance as the matching public field, so code may use either.
     */
    public AddNewFriendsDao getAddNewFriendsDao() {
        return addNewFriendsDao;
    }

    public BlackUserDao getBlackUserDao() {
        return blackUserDao;
    }

    public FriendsDao getFriendsDao() {
        return friendsDao;
    }

    public FriendsGroupDao getFriendsGroupDao() {
        return friendsGroupDao;
    }

    public FriendsShipDao getFriendsShipDao() {
        return friendsShipDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupShipDao getGroupShipDao() {
        return groupShipDao;
    }

    public ImCollectListDao getImCollectListDao() {
        return imCollectListDao;
    }

    public ImCollectMsgsDao getImCollectMsgsDao() {
        return imCollectMsgsDao;
    }

    public ImGroupDao getImGroupDao() {
        return imGroupDao;
    }

    public ImGroupUnDaoDao getImGroupUnDaoDao() {
        return imGroupUnDaoDao;
    }

    public ImPicDao getImPicDao() {
        return imPicDao;
    }

    public ImSettingDao getImSettingDao() {
        return imSettingDao;
    }

    public InvitationDao getInvitationDao() {
        return invitationDao;
    }

    public LocalContactDao getLocalContactDao() {
        return localContactDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public ZenmeLixCarEntityDao getZenmeLixCarEntityDao() {
        return zenmeLixCarEntityDao;
    }

    public ConversionDao getConversionDao() {
        return conversionDao;
    }

    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    /**
     * Returns the DAO registered above for ItemInfo entities.
     */
    public LiveSeachHistoryDao getLiveSeachHistoryDao() {
        return liveSeachHistoryDao;
    }

    public SaveVideoInfoDao getSaveVideoInfoDao() {
        return saveVideoInfoDao;
    }

}
