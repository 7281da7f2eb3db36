/*
 * Presenter contract that adds loading one numbered page of products.
 */
package app.mall.miaosha.presenter;

import app.ui.base.Presenter;

public interface MiaoShaListPresenter extends Presenter {
    void loadPage(int page) ;
}
