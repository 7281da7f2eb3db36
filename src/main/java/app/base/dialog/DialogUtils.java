package app.base.dialog;

import android.view.View;

/**
 * Setup shared by dialog contents.
 */
public class DialogUtils {

    /**
     * Makes the panel take the touches that land on it, so a tap between its rows does not reach
     * the views under the dialog.
     */
    public static void setupView(View view) {
        view.setClickable(true);
    }
}
