/*
 * Stores login accounts in the local database through the DAO taken from the DBHelper singleton at
 * construction, and exposes the reads and writes either directly or as one-shot Observables. Each
 * Observable does its work when subscribed, emits one value and completes, or emits a
 * LoginException on failure (getLoginAccount only logs it). Saving replaces any row with the same
 * innerAccount and stamps the time and the current flag. The current flag is what
 * getAutoLoginAccount reads and what reSetAccount clears. CreateTime is the ordering key: the list
 * and the oldest-row reads sort it ascending, while the auto-login read sorts it descending.
 */
package common.app.lg4e.model.impl.local;

import io.reactivex.Observable;

import app.common.util.DebugLog;

import org.greenrobot.greendao.query.QueryBuilder;

import android.text.TextUtils;
import android.util.Log;

import common.app.im.exception.db.LoginException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;

import java.util.List;

//账号数据库操作
public class AccountImpl implements LgLocalContract {

    public static final String TAG = "AccountDaoImpl";

    /**
     * Fetched once in the constructor and shared by every query below.
     */
    public AccountDao mAccountDao;

    public AccountImpl() {
        mAccountDao = DBHelper.getInstance().getAccountDao();
    }

    @Override
    public Observable<Boolean> insertOrUpdateAccount(final Account account) {
        // The work runs on whatever scheduler the subscriber uses; nothing here picks a thread.
        return Observable.create(emitter -> {
            try {
                // Deleting first by innerAccount makes the insert act as an update, so the same
                // innerAccount is never stored twice; other fields may differ between the old and
                // new row.
                mAccountDao.queryBuilder()
                        .where(AccountDao.Properties.InnerAccount.eq(account.innerAccount))
                        .buildDelete()
                        .forCurrentThread()
                        .executeDeleteWithoutDetachingEntities();
                // The row is flagged current only if it carries a token. For example, accessToken
                // "abc" gives current = 1, and an empty or null token gives 0, so
                // getAutoLoginAccount will skip that row.
                account.current = !TextUtils.isEmpty(account.accessToken) ? 1:0;
                // Saving refreshes createTime, which moves this row to the newest position for
                // getAutoLoginAccount and the last position for getAccounts.
                account.createTime = System.currentTimeMillis();
                // An empty loginUser falls back to userName before the insert, so callers need not
                // set it.
                if(TextUtils.isEmpty(account.loginUser)){
                    account.loginUser = account.userName;
                }
                mAccountDao.insert(account);

                emitter.onNext(true);

                DebugLog.logError(TAG, "===============" + account.toString());
            } catch (Exception e) {
                DebugLog.logError(TAG, Log.getStackTraceString(e));
                // The message carries the failing account's toString for the log; the onComplete
                // in finally is ignored by the create emitter once onError has been sent.
                emitter.onError(new LoginException("insertOrUpdateAccount error " + e.getMessage()+ "\t" + account.toString()));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Account getCurrentAccount() {
        Account account;
        try {
            QueryBuilder<Account> qb = mAccountDao.queryBuilder();
            qb.orderAsc(AccountDao.Properties.CreateTime);
            List<Account> accounts = qb.build().forCurrentThread().list();
            if(accounts.size()>0){
                account = accounts.get(0);
            }else{
                account = new Account();
            }
            return account;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Observable<Boolean> deleteByAccount(final Account account) {
        return Observable.create(emitter -> {
            try {
                // Matches on the account field, not on innerAccount as the insert does, and
                // deletes every matching row; zero matches still emits true.
                mAccountDao.queryBuilder()
                        .where(AccountDao.Properties.Account.eq(account.account))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();

                emitter.onNext(true);
            } catch (Exception e) {
                emitter.onError(new LoginException("deleteByAccount error " + e.getMessage()));
            } finally {
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits the current account saved last (a login or a switch saves it last), or an empty
     * Account when none is current, so subscribers never receive null.
     */
    @Override
    public Observable<Account> getAutoLoginAccount() {
        return Observable.create(emitter -> {
                    List<Account> accounts;
                    try {
                        accounts = mAccountDao.queryBuilder()
                                .where(AccountDao.Properties.Current.eq("1"))
                                .orderDesc(AccountDao.Properties.CreateTime)
                                .build()
                                .forCurrentThread()
                                .list();

                        emitter.onNext(accounts.size() > 0 ? accounts.get(0) : new Account());
                    } catch (Exception e) {
                        emitter.onError(new LoginException("getAutoLoginAccount error " + e.getMessage()));
                    } finally {
                        emitter.onComplete();
                    }
                }
        );
    }

    @Override
    public Observable<List<Account>> getAccounts() {
        // Emits every row oldest first, or an empty list when there are none; a failure becomes a
        // LoginException.
        return Observable.create(emitter -> {
            List<Account> accounts;
            try {
                accounts = mAccountDao.queryBuilder()
                        .orderAsc(AccountDao.Properties.CreateTime)
                        .build()
                        .forCurrentThread()
                        .list();

                emitter.onNext(accounts);
            } catch (Exception e) {
                emitter.onError(new LoginException("getAccounts error " + e.getMessage()));
            } finally {
                emitter.onComplete();
            }
        });
    }

    /**
     * The oldest saved account by CreateTime, or an empty Account; a failure is only logged:
     * subscribers get onComplete with no value and no error.
     */
    @Override
    public Observable<Account> getLoginAccount() {
        return Observable.create(emitter ->  {
                    List<Account> accounts;
                    try {
                       accounts = mAccountDao.queryBuilder()
                                .orderAsc(AccountDao.Properties.CreateTime)
                                .build()
                                .forCurrentThread()
                                .list();

                        emitter.onNext(accounts.size() > 0 ? accounts.get(0) : new Account());
                    } catch (Exception e) {
                        DebugLog.logError(TAG, Log.getStackTraceString(e));
                    } finally {
                        emitter.onComplete();
                    }
                }
        );
    }

    @Override
    public Observable<Boolean> reSetAccount() {
        // Signs out every current account in the database, not one account. For example, two rows
        // with Current 1 both become Current 0 with an empty token. After that,
        // getAutoLoginAccount emits an empty Account.
        return Observable.create(emitter -> {
            try {
                List<Account> accounts = mAccountDao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build().forCurrentThread().list();
                if(accounts != null&&accounts.size()>0){
                    for(int i = 0;i<accounts.size();i++){
                        accounts.get(i).setCurrent(0);
                        accounts.get(i).setAccessToken("");
                    }
                    // updateInTx writes all changed rows in one transaction, so the flags are
                    // cleared together or not at all.
                    mAccountDao.updateInTx(accounts);
                }
                // True is emitted even when no row was current.
                emitter.onNext(true);
            } catch (Exception e) {
                emitter.onError(new LoginException("reSetAccount error " + e.getMessage()));
            } finally {
                emitter.onComplete();
            }
        });
    }
}
