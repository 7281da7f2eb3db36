// Stand-in for the Aliyun phone-number auth SDK's AbstractPnsViewDelegate: set-up of a custom login-page view.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** The login page is never shown here, so there is no view to find. */
    public View findViewById(int id) {
        return null;
    }
}
