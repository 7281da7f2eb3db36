/*
 * Presenter contract for the login core screen, adding no methods.
 */
package module.account.login.ui.mvp.core;

import app.ui.base.Presenter;

public interface LoginCorePresenter extends Presenter {

}
