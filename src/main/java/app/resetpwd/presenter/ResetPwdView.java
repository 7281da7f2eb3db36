/*
 * Screen contract told once the reset and its automatic sign-in have both succeeded.
 */
package app.resetpwd.presenter;

import app.ui.base.BaseView;

public interface ResetPwdView extends BaseView<ResetPwdPresenter> {
    void onResetSuccess();
}
