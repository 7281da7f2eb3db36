/*
 * Presenter contract that adds paged loading to the base Presenter.
 */
package app.miaosha.mvp;

import app.ui.base.Presenter;

public interface ProductListPresenter extends Presenter {
    void loadPage(int page);
}
