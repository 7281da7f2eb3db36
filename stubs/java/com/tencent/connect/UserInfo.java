// Stand-in for the QQ open SDK's UserInfo: the user-info request can't reach QQ here and reports an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> listener.onError(new UiError(-1, "QQ不可用", "未安装QQ客户端")));
    }
}
