/*
 * Provides one shared instance of a marker type; the private constructor allows no others.
 */
package app.core2.login.common;

import app.base.ui.CommonMarker;

public final class NoOpCallback implements CommonMarker {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

}
