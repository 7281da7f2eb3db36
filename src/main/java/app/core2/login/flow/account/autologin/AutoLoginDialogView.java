/*
 * Declares the auto-login dialog, bound to an AutoLoginView presenter, which can hide itself.
 */
package app.core2.login.flow.account.autologin;

import app.ui.base.BaseView;

public interface AutoLoginDialogView extends BaseView<AutoLoginView> {

    void hide();
}
