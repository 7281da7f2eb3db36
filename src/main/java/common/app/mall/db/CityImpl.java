/*
 * Reads and writes City rows through the greenDAO CityDao taken from the DaoSession that
 * DBHelper.getInstance() returns. Insertion is either a flat batch in one transaction or a
 * recursive walk over the child lists. Queries filter by type "city", by parent code, by a name
 * substring or by sort letter. Most queries call detachAll first, so they build entities from
 * current rows rather than reuse cached ones.
 */
package common.app.mall.db;

import org.greenrobot.greendao.query.QueryBuilder;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.CityDao;
import common.app.im.model.db.dao.DaoSession;

import java.util.List;

public class CityImpl {
    public DaoSession mDaoSession;
    public CityDao mCityDao;
    /**
     * Built once in the constructor. queryCityKey and queryCityKeyLike use it only to combine
     * conditions, and they apply the result to a fresh builder.
     */
    public QueryBuilder<City> qb;

    public CityImpl() {
        mDaoSession = DBHelper.getInstance();
        mCityDao = mDaoSession.getCityDao();
        qb = mCityDao.queryBuilder();
    }

    /**
     * 插入的是列表数据 只是第一层
     */
    public void insertCityList(List<City> list) {
        // Writes the given list in a single transaction; child lists are not followed.
        mCityDao.insertInTx(list);
    }

    public void delAll() {
        mCityDao.deleteAll();
    }

    /**
     * 插入的是列表数据 递归插入
     */
    public void insertCity(City city) {
        // Depth-first: a parent is inserted before its children. Each insert is a separate call
        // with no shared transaction, so a failure part-way leaves the earlier rows stored.
        mCityDao.insert(city);
        List<City> childs = city.getChild();
        // A null or empty child list ends the recursion for that branch.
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
        // Clears the DAO's identity scope so the returned entities are built from the current
        // rows.
        mCityDao.detachAll();
        QueryBuilder<City> qb = mCityDao.queryBuilder();
        qb.where(
                CityDao.Properties.Type.eq("city")
        );
        return qb.build().forCurrentThread().list();
    }

    /**
     * 根据pcode
     */
    public List<City> queryChild(String pcode) {
        // No detachAll here, so entities already held in the identity scope can be returned as
        // they are.
        QueryBuilder<City> qb = mCityDao.queryBuilder();
        qb.where(
                CityDao.Properties.Pcode.eq(pcode)
        );
        return qb.build().forCurrentThread().list();
    }

    /**
     * 根据名字模糊查询
     */
    public List<City> queryCityId(String name) {
        mCityDao.detachAll();
        QueryBuilder qb = mCityDao.queryBuilder();
        // The name is wrapped in % for a substring match, e.g. "jing" matches "Beijing"; any % or
        // _ inside the name also act as LIKE wildcards.
        qb.where(
                CityDao.Properties.Name.like("%" + name + "%")
        );
        return qb.build().forCurrentThread().list();
    }

    /**
     * 首字母找城市
     */
    public List<City> queryCityKey(String key) {
        mCityDao.detachAll();
        QueryBuilder<City> cityQuery = mCityDao.queryBuilder();
        // Requires an exact sort letter and type "city"; rows of other types are excluded even if
        // the letter matches.
        cityQuery.where(
                qb.and(
                        CityDao.Properties.SortLetters.eq(key),
                        CityDao.Properties.Type.eq("city")
                )
        );
        return cityQuery.build().forCurrentThread().list();
    }

    /**
     * 首字母或名字模糊找城市
     */
    public List<City> queryCityKeyLike(String key) {
        mCityDao.detachAll();
        QueryBuilder<City> cityQuery = mCityDao.queryBuilder();
        // The key is used as-is against SortLetters but as a substring against Name. For example,
        // "B" matches sort letter "B" or any name containing "b" (SQLite LIKE ignores ASCII case).
        // Both branches still require type "city".
        cityQuery.where(
                qb.and(
                        qb.or(CityDao.Properties.SortLetters.like(key), CityDao.Properties.Name.like("%" + key + "%")),
                        CityDao.Properties.Type.eq("city")
                )
        );

        return cityQuery.build().forCurrentThread().list();
    }
}
