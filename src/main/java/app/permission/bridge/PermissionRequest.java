/*
 * Holds one permission request: the host used to start the activity, a type code that chooses the
 * bridge screen, a callback, and the permissions that type 2 sends.
 */
package app.permission.bridge;

import app.permission.PermissionHelper;

/**
 * 权限请求实体
 */
public final class PermissionRequest {

    public PermissionRequest(PermissionHelper host) {
        this.host = host;
    }

    public interface Callback {
    }

    public final PermissionHelper host;
    public int type;
    public PermissionRequest.Callback callback;
    public String[] permissions;
}
