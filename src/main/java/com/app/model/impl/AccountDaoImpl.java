/*
 * Puts the greenDAO account table behind the AccountDao contract. Reads and inserts are wrapped in
 * Observable.fromCallable, so the database work runs only when someone subscribes, on whichever
 * scheduler that subscriber chooses. Delete and update run immediately on the calling thread.
 */
package com.app.model.impl;

import io.reactivex.Observable;

import org.greenrobot.greendao.query.QueryBuilder;

import com.app.model.ModelContact;

import common.app.base.model.http.bean.Result;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 账号数据库操作
 */
public class AccountDaoImpl implements ModelContact.AccountDao {

    /**
     * Taken from the DBHelper singleton when this object is constructed and reused by every
     * method.
     */
    public AccountDao mDao = DBHelper.getInstance().getAccountDao();

    @Override
    public void deleteAccount(Long id) {
        mDao.deleteByKey(id);
    }

    @Override
    public Observable<List<Account>> getAccounts() {
        return Observable.fromCallable(new Callable<List<Account>>() {
            @Override
            public List<Account> call() throws Exception {
                // Returns every stored account, including those not marked current.
                return mDao.loadAll();
            }
        });
    }

    /**
     * 查询当前登录的账号，找到时状态为1，否则为0
     */
    @Override
    public Observable<Result<Account>> getLoginAccount() {
        return Observable.fromCallable(new Callable<Result<Account>>() {
            @Override
            public Result<Account> call() throws Exception {
                // The Current column is compared against the string "1", the same marker the login
                // code writes through setCurrent(1).
                QueryBuilder<Account> builder = mDao.queryBuilder();
                builder.where(AccountDao.Properties.Current.eq("1"));
                // forCurrentThread binds the query to the thread actually running the callable;
                // greenDAO's unique() returns null on no match and throws if more than one row is
                // marked current.
                Account account = builder.build().forCurrentThread().unique();
                Result<Account> result = new Result<>();
                result.setData(account);
                if (account != null) {
                    result.setStatus(1);
                } else {
                    result.setStatus(0);
                }
                return result;
            }
        });
    }

    @Override
    public Observable<Long> insertAccount(Account account) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // insertOrReplace overwrites a row with the same key instead of failing, and the
                // emitted Long is that row's id.
                return mDao.insertOrReplace(account);
            }
        });
    }

    @Override
    public void updateAccount(Account account) {
        mDao.update(account);
    }
}
