/*
 * Callbacks the password-recovery screen receives from its presenter.
 */
package module.account.login.ui.mvp.retrievepwd;

import app.ui.base.BaseView;

public interface RetrievePwdView extends BaseView<RetrievePwdPresenter> {

    void onSuccess();

    void onMobileChecked();

    void clearInput(String target);
}
