/*
 * Callbacks a product list screen implements so the presenter can show loading, results and
 * errors.
 */
package app.miaosha.mvp;

import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import java.util.List;

public interface ProductListView {
    void showProducts(List<MiaoShaProductBean> products, int page);

    void onDataLoaded();

    void showError();

    void hideLoading();

    void showLoading();
}
