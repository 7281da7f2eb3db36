package common.app.mall.db;

import OooOOOO.OooO0O0.OooO0O0.OooOOO.OooOOO0_2;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.CityDao;
import common.app.im.model.db.dao.DaoSession;

import java.util.List;

/**
 * Wraps CityDao queries; the qb field is only used to combine conditions in queryCityKey and
 * queryCityKeyLike.
 */
public class CityImpl {
    public DaoSession mDaoSession;
    public CityDao mCityDao;
    public OooOOO0_2<City> qb;

    public CityImpl() {
        mDaoSession = DBHelper.getInstance();
        mCityDao = mDaoSession.getCityDao();
        qb = mCityDao.queryBuilder();
    }

    /**
     * 插入的是列表数据 只是第一层
     */
    public void insertCityList(List<City> list) {
        mCityDao.insertInTx(list);
    }

    public void delAll() {
        mCityDao.deleteAll();
    }

    /**
     * 插入的是列表数据 递归插入
     */
    public void insertCity(City city) {
        mCityDao.insert(city);
        List<City> childs = city.getChild();
        if (childs != null && childs.size() > 0) {
            for (int i = 0; i < childs.size(); i++) {
                insertCity(childs.get(i));
            }
        }
    }

    /**
     * 查询所有城市
     */
    public List<City> queryCity() {
        // Detaching clears the session's cached entities so the rows returned are freshly loaded
        // from the table.
        mCityDao.detachAll();
        OooOOO0_2<City> qb = mCityDao.queryBuilder();
        qb.OooOOo0(
                CityDao.Properties.Type.OooO00o("city")
        );
        return qb.OooO0Oo().OooO0Oo().OooO0o();
    }

    /**
     * 根据pcode
     */
    public List<City> queryChild(String pcode) {
        OooOOO0_2<City> qb = mCityDao.queryBuilder();
        qb.OooOOo0(
                CityDao.Properties.Pcode.OooO00o(pcode)
        );
        return qb.OooO0Oo().OooO0Oo().OooO0o();
    }

    /**
     * 根据名字模糊查询
     */
    public List<City> queryCityId(String name) {
        mCityDao.detachAll();
        OooOOO0_2 qb = mCityDao.queryBuilder();
        qb.OooOOo0(
                CityDao.Properties.Name.OooO0O0("%" + name + "%")
        );
        return qb.OooO0Oo().OooO0Oo().OooO0o();
    }

    /**
     * 首字母找城市
     */
    public List<City> queryCityKey(String key) {
        mCityDao.detachAll();
        OooOOO0_2<City> qb1 = mCityDao.queryBuilder();
        qb1.OooOOo0(
                qb.OooO00o(
                        CityDao.Properties.SortLetters.OooO00o(key),
                        CityDao.Properties.Type.OooO00o("city")
                )
        );
        return qb1.OooO0Oo().OooO0Oo().OooO0o();
    }

    /**
     * 首字母或名字模糊找城市
     */
    public List<City> queryCityKeyLike(String key) {
        mCityDao.detachAll();
        OooOOO0_2<City> qb1 = mCityDao.queryBuilder();
        qb1.OooOOo0(
                qb.OooO00o(
                        qb.OooOOO(CityDao.Properties.SortLetters.OooO0O0(key), CityDao.Properties.Name.OooO0O0("%" + key + "%")),
                        CityDao.Properties.Type.OooO00o("city")
                )
        );

        return qb1.OooO0Oo().OooO0Oo().OooO0o();
    }
}
