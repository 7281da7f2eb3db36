/*
 * Runs the signed-in user's account actions through the shared AppApiRepository: deactivating the
 * account, logging out and fetching the user's details. After a successful deactivation or logout,
 * the callback first clears the local account rows and AppState. It then logs out of ChatManager,
 * publishes true on disableResult and empties the HTTP cookie jar. If a step throws, disableResult
 * gets false instead. Fetched user details go to userInfo.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.core.AppState;
import app.base.mvvm.BaseViewModel;
import app.captcha.request.Md5Utils;
import app.core2.ChatManager;

import android.app.Application;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AccountViewModel extends BaseViewModel {

    public AppApiRepository repository;

    /**
     * Both disableUser and logout report through this field, so one observer covers either way of
     * signing out.
     */
    public MutableLiveData<Boolean> disableResult = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    public AccountViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
    }

    public void disableUser(String password) {
        Map params = new TreeMap();
        // The password is passed through Md5Utils.encrypt before it is sent as "passwd".
        params.put("passwd", Md5Utils.encrypt(password));
        // This callback sets disableResult only from onSuccess; a failed request does not reach
        // this code.
        repository.disabledUser(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean result) {

                try {
                    // Local account state is cleared before the chat logout and before true is
                    // published, so an observer reacting to true already finds no current account.
                    clearAccountState(AccountViewModel.this);
                    ChatManager.getInstance().logout();
                    // True is published before the cookies are cleared. If clearing the cookies
                    // throws, the catch then posts false, so observers can see true followed by
                    // false.
                    disableResult.setValue(true);
                    //清除cookie
                    HttpMethods.getInstance().getCookieJar().clear();
                    HttpMethods.getInstance().getCookieJar().clearSession();
                }catch (Exception e){
                    disableResult.setValue(false);
                }
            }


        });
    }

    public void logout(){
        Map params = new TreeMap();
        // Sends an empty parameter map, then runs the same teardown as disableUser.
        repository.logout(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean result) {

                try {
                    clearAccountState(AccountViewModel.this);
                    ChatManager.getInstance().logout();
                    disableResult.setValue(true);
                    //清除cookie
                    HttpMethods.getInstance().getCookieJar().clear();
                    HttpMethods.getInstance().getCookieJar().clearSession();
                }catch (Exception e){
                    disableResult.setValue(false);
                }
            }


        });
    }

    /**
     * 获取用户信息-详情
     */
    public void loadUserInfo() {
        // Each call sends a fresh empty map and replaces userInfo only on success.
        repository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo data) {
                userInfo.setValue(data);
            }
        });
    }

    /**
     * Delegates to the instance method so the anonymous callbacks can reach it through
     * AccountViewModel.this.
     */
    public static void clearAccountState(AccountViewModel viewModel){
        viewModel.clearLocalAccounts();
    }

    /**
     * Finds the stored accounts whose Current column equals "1". It sets each one to not current,
     * blanks its access token and writes them all back. Then it clears the in-memory account held
     * by AppState.
     */
    public final void clearLocalAccounts() {
        AbstractDao accountDao = DBHelper.getInstance().getAccountDao();
        QueryBuilder builder = accountDao.queryBuilder();
        // only the accounts marked as current
        builder.where(AccountDao.Properties.Current.eq("1"));
        List<Account> executeDatas = builder.build().forCurrentThread().list();
        // A null or empty result skips the database write, but AppState is cleared either way.
        if (executeDatas != null){
            if(executeDatas.size() > 0){
                for (int i = 0;i < executeDatas.size();i++){
                    executeDatas.get(i).setCurrent(0);
                    executeDatas.get(i).setAccessToken("");
                }
                // updateInTx writes every changed row inside one database transaction rather than
                // once per row.
                accountDao.updateInTx(executeDatas);
            }
        }

        AppState.getInstance().clearAccount();
    }
}
