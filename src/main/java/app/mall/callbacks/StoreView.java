/*
 * Presenter contract with store info, favorite and unfavorite requests, each taking a parameter
 * map.
 */
package app.mall.callbacks;

import app.ui.base.Presenter;

import java.util.Map;

public interface StoreView extends Presenter {
    void requestStoreInfo(Map<String, Object> params);

    public void requestFavorite(Map<String, Object> params);

    public void requestUnfavorite(Map<String, Object> params);
}
