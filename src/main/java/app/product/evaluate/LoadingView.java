package app.product.evaluate;

import com.shop.app.offlineshop.bean.OfflineShopCommandBean;

import java.util.List;

/**
 * View side of the evaluation screen: told to show loading, then shown the evaluations loaded so far.
 */
public interface LoadingView {
    void showLoading();

    void showEvaluations(List<OfflineShopCommandBean> evaluations);
}
