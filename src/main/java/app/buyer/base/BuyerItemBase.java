/*
 * A presenter that registers itself with its host as soon as it is built; its lifecycle hooks do
 * nothing.
 */
package app.buyer.base;

public class BuyerItemBase implements BuyerItem {

    public BuyerItemHost host;

    public BuyerItemBase(BuyerItemHost host) {
        this.host = host;
        host.accept(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

}
