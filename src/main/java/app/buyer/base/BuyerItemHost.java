/*
 * A view contract whose presenter type is BuyerItem; it adds nothing else.
 */
package app.buyer.base;

import app.ui.base.BaseView;

public interface BuyerItemHost extends BaseView<BuyerItem> {

}
