/*
 * Decides whether the logged-in user has a payment password and reports the answer through
 * PayPasswordCallback. checkPayPassword first looks in the static mUserInfoCache, keyed by the
 * account's user name. Only a cached non-empty password answers locally; anything else falls
 * through to a network user-info request shown behind a loading dialog. When that request says no
 * password is set, it can open a dialog that routes to the reset page. The callback may therefore
 * run at once, later from the request's Consumer, or not at all.
 */
package app.pay.password;

import io.reactivex.functions.Consumer;

import app.core.AppState;
import app.core.StringIds;
import app.dialog.MessageDialog;
import app.pay.password2.LoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import common.app.ActivityRouter;
import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.model.CommonDataRepository;

import java.util.Map;

/**
 * 支付密码检测器
 */
public class PayPasswordChecker {

    public interface PayPasswordCallback {
        /**
         * @param hasPassword 是否已设置支付密码
         */
        void onResult(boolean hasPassword);
    }


    public LoadingDialog loadingDialog;
    public Context context;

    /**
     * 当前登陆的用户信息缓存
     */
    public static Map<String, UserInfo> mUserInfoCache;

    public PayPasswordChecker(Context context) {
        this.context = context;

        // The dialog is built once per checker with the hold_on text, so each fetch reuses the
        // same dialog instance.
        loadingDialog = new LoadingDialog(context, context.getResources().getString(StringIds.hold_on));
    }


    /**
     * 检查本地支付密码
     *
     * @return true:已检查本地支付密码; false: 还未检查本地支付密码
     */
    public final boolean checkLocalPayPassword(PayPasswordCallback callback) {
        // A missing cache, account or entry, and a cached user with an empty password, all return
        // false without calling the callback. That leaves the decision to the caller.
        UserInfo info = findCurrentUserInfo();
        if (info == null) {
            return false;
        }
        if (info != null && !TextUtils.isEmpty(info.getPay_password())) {
            callback.onResult(true);
            return true;
        }
        return false;
    }


    /**
     * 检查支付密码
     *
     * @param callback        回调
     * @param autoShowSetPage 没有支付密码时，是否自动显示设置支付密码的页面
     */
    public void checkPayPassword(PayPasswordCallback callback, boolean autoShowSetPage) {
        // 先从本地缓存获取，如果获取不到，再从网络获取
        if (checkLocalPayPassword(callback)) {
            return;
        }

        // This runs only when the cache could not confirm a password, so a cached user with an
        // empty password still gets a fresh network check.
        fetchPayPasswordState(callback, autoShowSetPage);

    }

    /**
     * 找到当前登陆用户
     */
    public final UserInfo findCurrentUserInfo() {
        if (mUserInfoCache == null) {
            return null;
        }

        Account account = AppState.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.getUserName())) {
            String userName = account.getUserName();
            return mUserInfoCache.get(userName);
        }

        return null;
    }

    /**
     * 从网络获取支付密码状态
     */
    public final void fetchPayPasswordState(PayPasswordCallback callback, boolean autoShowSetPage) {

        final Consumer<Result> subscriber = result -> {
            // If the Activity is finishing or destroyed, the result is dropped: the dialog is not
            // dismissed and the callback is never called.
            if (!isContextAlive(context)) {
                return;
            }

            loadingDialog.dismissDialog();

            if (result != null && result.isSuccess()) {
                UserInfo myInfo = (UserInfo) result.getData();

                if (TextUtils.isEmpty(myInfo.getPay_password())) {
                    callback.onResult(false);
                    // 没有设置密码时，是否弹框设置
                    if (autoShowSetPage) {
                        showSetPayPasswordDialog();
                    }
                } else {
                    callback.onResult(true);
                }
            } else {
                // On failure the callback is not invoked at all, so callers waiting for onResult
                // get no answer. Only a non-empty server message is shown as a toast.
                if (result != null && !TextUtils.isEmpty(result.getInfo())) {
                    Toast.makeText(context, result.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        loadingDialog.showDialog();

        CommonDataRepository.getInstance().getUserInfo(null, null, subscriber);

    }


    public final void showSetPayPasswordDialog() {
        MessageDialog dialog = new MessageDialog(context, context.getString(StringIds.no_pay_pwd_alert));
        dialog.setYesText(context.getString(StringIds.set_pay_pwd));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {

                ActivityRouter.startActivity(context, "com.app.my.reset_paw.ResetPayPwdActivity");

                dialog.dismiss();
            }

            @Override

            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) return false;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            return !(activity.isDestroyed() || activity.isFinishing());
        }

        return true;
    }
}
