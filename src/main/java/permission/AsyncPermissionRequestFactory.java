/*
 * Factory that gives each PermissionHelper a new AsyncPermissionRequest, the check-only request
 * type.
 */
package permission;

import app.permission.PermissionHelper;

public final class AsyncPermissionRequestFactory implements RequestProvider.RequestFactory {
    @Override // permission.RequestProvider.RequestFactory
    public final Request create(PermissionHelper source) {
        return new AsyncPermissionRequest(source);
    }
}
