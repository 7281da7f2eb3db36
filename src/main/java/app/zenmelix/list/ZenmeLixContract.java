/*
 * Actions the shop-list screen asks of its presenter: switch city, load shops.
 */
package app.zenmelix.list;

import app.ui.base.Presenter;

public interface ZenmeLixContract extends Presenter {
    void changeCity(String changeCity);

    void loadShops();
}
