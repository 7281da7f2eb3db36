/*
 * Presenter lifecycle; BaseFragment calls destroy when its view is torn down.
 */
package app.ui.base;

public interface Presenter {

    void start();

    void destroy();
}
