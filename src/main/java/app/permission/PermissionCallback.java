package app.permission;

/**
 * Outcome of a {@link PermissionRequest}: every permission granted, or at least one denied.
 */
public interface PermissionCallback {
    void onGranted(boolean z);

    void onDenied();
}
