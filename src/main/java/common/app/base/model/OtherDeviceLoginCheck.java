/*
 * Checks whether a server message asks the user to log in again. On a match, it posts an
 * AccountError with code 10002 to RxBus and returns true.
 */
package common.app.base.model;

import app.core.AppState;
import app.core.RxBus;
import app.core.StringIds;
import app.base.model.AccountError;

import android.text.TextUtils;

public class OtherDeviceLoginCheck {

    public static boolean check(String data) {
        // A match is the resource string exactly, any text containing the first literal, or the
        // second literal exactly. Null or empty input returns false and posts nothing.
        if (!TextUtils.isEmpty(data)    &&
                (
                          data.equals(AppState.getContext().getString(StringIds.common_3_7_string_20))
                        || data.contains("请登录")
                        || "请重新登录".equals(data)
                )){
            RxBus.getInstance().post(new AccountError(
                    AppState.getInstance().getString(StringIds.error_login),
                    AppState.getInstance().getString(StringIds.err_user_login_another_device),
                    10002
            ));
            return true;
        }
        return false;
    }

}
