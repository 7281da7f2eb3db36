/*
 * Cart storage through a greenDAO ZenmeLixCarEntityDao taken from the DaoSession of
 * DBHelper.getInstance(). It offers single and batch insert, update and delete; each batch call
 * runs in one transaction. Lookups are by shop and user, by bar code and user, a row count per
 * user, and a raw SQL sum of quantities per user and shop.
 */
package common.app.mall.db;

import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.ZenmeLixCarEntityDao;

import java.util.List;

/**
 * Wraps ZenmeLixCarEntityDao; every query filters by user so carts of different users never
 * mix.
 */
public class ZenmeLixCarImpl {
    public ZenmeLixCarEntityDao mDao;
    public DaoSession mDaoSession;
    /**
     * Built once in the constructor, but every query method creates its own builder.
     */
    public QueryBuilder<ZenmeLixCarEntity> qb;

    public ZenmeLixCarImpl() {
        mDaoSession = DBHelper.getInstance();
        mDao = mDaoSession.getZenmeLixCarEntityDao();
        qb = mDao.queryBuilder();
    }

    /*添加*/
    public void insertProduct(ZenmeLixCarEntity car) {
        mDao.insert(car);
    }

    public void insertList(List<ZenmeLixCarEntity> car) {
        // The whole list is inserted in one transaction.
        mDao.insertInTx(car);
    }


    /*修改*/
    public void updOne(ZenmeLixCarEntity car) {
        // greenDAO updates by primary key, so car.getId() must already be set.
        mDao.update(car);
    }

    public void updList(List<ZenmeLixCarEntity> car) {
        // Updates the whole list in one transaction, each row matched by its key.
        mDao.updateInTx(car);
    }

    /*删除*/
    public void delOne(ZenmeLixCarEntity car) {
        mDao.delete(car);
    }

    public void delList(List<ZenmeLixCarEntity> car) {
        mDao.deleteInTx(car);
    }

    /**
     * Removes the rows of every user, not just one.
     */
    public void delAll() {
        mDao.deleteAll();
    }

    /*查询*/

    /**
     * 找到某个店铺的所有商品
     */
    public List<ZenmeLixCarEntity> queryBusiness(String shopId, String userId) {
        // No detachAll here, unlike queryProductId, so cached entities can be returned.
        QueryBuilder<ZenmeLixCarEntity> qb = mDao.queryBuilder();
        qb.where(
                mDao.queryBuilder().and(
                        ZenmeLixCarEntityDao.Properties.Shop_id.eq(shopId),
                        ZenmeLixCarEntityDao.Properties.User_id.eq(userId)
                )
        );
        return qb.build().forCurrentThread().list();
    }

    /**
     * @param bar_code 商品编码
     */
    public List<ZenmeLixCarEntity> queryProductId(String bar_code, String userId) {
        // Detaches cached entities so the result reflects the stored rows.
        mDao.detachAll();
        QueryBuilder<ZenmeLixCarEntity> qb = mDao.queryBuilder();
        qb.where(
                mDao.queryBuilder().and(
                        ZenmeLixCarEntityDao.Properties.Bar_code.eq(bar_code),
                        ZenmeLixCarEntityDao.Properties.User_id.eq(userId)
                )
        );
        return qb.build().forCurrentThread().list();
    }

    /**
     * 获取用户下的商品条数
     */
    public long getNum(String userId){
        mDao.detachAll();
        QueryBuilder<ZenmeLixCarEntity> qb = mDao.queryBuilder();
        qb.where(ZenmeLixCarEntityDao.Properties.User_id.eq(userId));
        // Counts rows (cart lines), not quantities: two lines with num 3 and 5 give 2.
        return qb.count();
    }

    /**
     * 同一张购物车中，某个店铺下商品的总数
     * @param userId 用户id
     * @param shopId 商家id
     */
    public long getSum(String userId, String shopId) {
        // Sums the NUM column of the table named in the SQL; the arguments bind in order userId
        // then shopId. For example, rows with NUM 3 and 5 give 8.
        String sql = "select sum(NUM) as sumvalue from OFFLINE_SHOP_CAR_ENTITY where USER_ID = ? and SHOP_ID= ? ";
        String[] sqlArgs = new String[]{userId, shopId};
        Cursor cursor = mDaoSession.getDatabase().rawQuery(sql, sqlArgs);
        long sumvalue = 0;
        try {
            // SUM over no matching rows yields SQL NULL, so getString returns null and the result
            // stays 0.
            if (cursor.moveToNext()) {
                String sum = cursor.getString(0);
                if (sum != null)
                    sumvalue = Long.parseLong(cursor.getString(0));
            }
        } finally {
            // The cursor is closed in finally, even when parseLong throws.
            cursor.close();
        }
        return sumvalue;
    }

}
