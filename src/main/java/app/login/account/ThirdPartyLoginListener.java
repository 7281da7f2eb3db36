package app.login.account;

import OooO0o.OooO00o.o00Ooo.login.AuthCallback;

import android.text.TextUtils;

import com.app.lg4e.ui.fragment.login.LoginFragment;

/**
 * @description ：第三方登录回调监听
 */

public class ThirdPartyLoginListener implements AuthCallback {

    private final LoginFragment fragment;

    public ThirdPartyLoginListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows loading first, then passes the auth code to the presenter's loginByWeChat, which starts
     * the WeChat lookup.
     */
    @Override
    public void onComplete(String code) {
        //登入到相应服务器
        //验证authcode,获取id等信息
        fragment.showLoading();
        fragment.presenter.loginByWeChat(code);
    }

    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            fragment.showResult(msg);
        }
    }

    @Override
    public void onCancel() {

    }
}
