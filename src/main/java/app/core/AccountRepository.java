/*
 * Finds the account flagged as current in the local greenDAO store. A single shared instance is
 * created lazily, and its constructor takes the DAO from DBHelper, so the database helper must be
 * usable before the first call to getInstance.
 */
package app.core;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;
import org.greenrobot.greendao.query.QueryBuilder;

public class AccountRepository {
    public AccountDao accountDao;
    public static AccountRepository instance;

    /**
     * Synchronized so that two threads calling this for the first time at once still end up
     * sharing one instance.
     */
    public static synchronized AccountRepository getInstance() {
        if (instance != null) return instance;
        instance = new AccountRepository();
        return instance;
    }

    public AccountRepository() {
        this.accountDao = DBHelper.getInstance().getAccountDao();
    }

    public Account queryCurrentAccount() {
        Account account = null;
        try {
            QueryBuilder<Account> queryBuilder = accountDao.queryBuilder();
            queryBuilder.where(AccountDao.Properties.Current.eq("1"));
            // unique() gives null when no row matches; any exception, including greenDAO's error
            // when more than one row is flagged current, is swallowed, so callers only ever see an
            // account or null.
            account = queryBuilder.build().forCurrentThread().unique();
        } catch (Exception e) {
        }
        return account;
    }

}
