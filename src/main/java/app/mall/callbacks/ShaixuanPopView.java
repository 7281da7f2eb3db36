package app.mall.callbacks;

import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/**
 * Callbacks for the filter popup: filter options, product results and loading state.
 */
public interface ShaixuanPopView {

    public void showFilter(ShaixuanPopBean filterList);
    public void showProducts(List<ProductEntity> productList);
    public  void showLoading();
    public  void hideLoading();
    /** Called after hideLoading when a request fails; hideLoading already ends the pending pull. */
    public default void showError() {
    }
}
