/*
 * Declares the contract a mall screen uses to request a refresh.
 */
package app.mall.presenter;

import app.ui.base.Presenter;

public interface MallPresenter extends Presenter {
    void refresh();
}
