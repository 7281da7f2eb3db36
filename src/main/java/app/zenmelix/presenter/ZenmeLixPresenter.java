/*
 * Contract for the nearby-shop presenter: load the next page of shops, or restart the list under
 * new filter choices.
 */
package app.zenmelix.presenter;

import app.ui.base.Presenter;

public interface ZenmeLixPresenter extends Presenter {
    void loadShops();

    void applyFilter(
            String industryId,
            String filterId,
            String filterValue,
            String firstName,
            String secondName,
            String sortType);
}
