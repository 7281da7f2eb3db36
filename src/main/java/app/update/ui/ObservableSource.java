/*
 * Source that takes an UpdateListener through the inherited accept call.
 */
package app.update.ui;

import app.ui.base.ValueCallback2;

public interface ObservableSource extends ValueCallback2<UpdateListener> {



}
