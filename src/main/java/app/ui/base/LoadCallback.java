package app.ui.base;

import java.util.List;

/**
 * Reports a permission request's outcome: the denied permissions, or that all were granted.
 */
public interface LoadCallback {
    void onDenied(List<String> deniedPermissions);

    void onAllGranted();
}
