/*
 * Marks the buyer presenter type; it adds nothing to Presenter.
 */
package app.buyer.base;

import app.ui.base.Presenter;

public interface BuyerItem extends Presenter {

}
