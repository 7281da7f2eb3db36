package common.app.lg4e.model.impl.local;

import io.reactivex.Observable;

import common.app.lg4e.entity.Account;

import java.util.List;

/**
 * 账号数据操作
 */
public interface LgLocalContract  {
    //新增数据
    Observable<Boolean> insertOrUpdateAccount(Account eduAccount);
    //制定受查询数据
    Account getCurrentAccount();
    //删除数据
    Observable<Boolean> deleteByAccount(Account eduAccount);
    //查询现有登陆用户
    Observable<Account> getAutoLoginAccount();
    //获取所有用户信息
    Observable<List<Account>> getAccounts();
    //获取当前登陆用户信息
    Observable<Account> getLoginAccount();
    //重置用户数据属性
    Observable<Boolean> reSetAccount();

}
