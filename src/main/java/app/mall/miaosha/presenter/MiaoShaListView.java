/*
 * Callbacks that the product-list presenter drives: the loading indicator, product delivery with a
 * page number, errors and completion.
 */
package app.mall.miaosha.presenter;

import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import java.util.List;

public interface MiaoShaListView {
    void showProducts(List<MiaoShaProductBean> products, int page);
    void showLoading();
    void hideLoading();
    void showError();
    void onRequestComplete();
}
