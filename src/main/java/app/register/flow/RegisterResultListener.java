/*
 * Presenter contract that takes the registration form parameters, account and password to submit.
 */
package app.register.flow;

import app.ui.base.Presenter;

import java.util.Map;

/**
 *  subject: 发送注册结果
 */
public interface RegisterResultListener extends Presenter {
    void registerUser(Map params, String account, String password);
}
