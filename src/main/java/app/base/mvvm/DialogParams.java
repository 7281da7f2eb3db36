/*
 * Carries a dialog message with its confirm and cancel click handlers.
 */
package app.base.mvvm;

import android.view.View;

public class DialogParams {
    public String message;
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;
}
