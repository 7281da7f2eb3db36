/*
 * Lazily created singleton that wraps instant-messaging setup, login and logout. Because isEnabled
 * is hard-wired to false, each method returns before it does any work, and init reports success.
 */
package app.core2;

import app.base.ui.CommonMarker;
import app.captcha.request.Md5Utils;
import app.common.util.DebugLog;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import common.app.lg4e.entity.Account;

public class ChatManager {
    public static ChatManager instance;

    // IM support is switched off, so every entry point returns early
    public boolean isEnabled() {
        return false;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public boolean init(Application application) {
        if (!isEnabled()) {
            // init returns true whether or not messaging is enabled, so callers never see an
            // initialisation failure.
            return true;
        }
        return true;
    }

    public void login(final Context context, Account account) {
        if (!isEnabled()) {
            return;
        }
        // When messaging is enabled, login is skipped for a missing account or for one without a
        // user name or access token.
        if (account == null || TextUtils.isEmpty(account.userName) || TextUtils.isEmpty(account.getAccessToken())) {
            return;
        }
        Md5Utils.encode("<IM_PASSWORD_SALT>" + account.innerAccount);
    }

    public void loginWithCallback(Account account, CommonMarker callback) {
        if (!isEnabled()) {
            return;
        }
        Md5Utils.encode("<IM_PASSWORD_SALT>" + account.innerAccount);
    }

    public void logout() {
        if (!isEnabled()) {
            return;
        }
        DebugLog.logDebug("ImManager", "imLogout()");
    }
}
