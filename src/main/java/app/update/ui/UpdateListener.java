/*
 * Presenter contract extended by a single onReady callback.
 */
package app.update.ui;

import app.ui.base.Presenter;

public interface UpdateListener extends Presenter {
    public void onReady();
}
