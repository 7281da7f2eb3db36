/*
 * Presenter extension letting callers clear the selection and reload data.
 */
package app.mall.callbacks;

import app.ui.base.Presenter;

public interface ShopDetailView extends Presenter {
    void clearSelection();

    void reloadData();
}
