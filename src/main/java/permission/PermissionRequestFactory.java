/*
 * Factory that gives each PermissionHelper a new PermissionRequest, the request type that can
 * queue a settings request.
 */
package permission;

import app.permission.PermissionHelper;

public final class PermissionRequestFactory implements RequestProvider.RequestFactory {
    @Override // permission.RequestProvider.RequestFactory
    public final Request create(PermissionHelper source) {
        return new PermissionRequest(source);
    }
}
