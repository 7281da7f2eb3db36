/*
 * Callbacks a product list screen receives: an error, or products to show.
 */
package app.mall.callbacks;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/**
 * 商品列表视图回调
 */
public interface ProductListView {
    void showError();

    void showProducts(List<ProductEntity> products);
}
