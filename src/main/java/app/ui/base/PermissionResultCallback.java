package app.ui.base;

import java.util.List;

/**
 * Reports a permission request's outcome: the denied permissions, or that all were granted.
 */
public interface PermissionResultCallback {
    void onDenied(List<String> deniedPermissions);

    void onAllGranted();
}
