package permission;

import android.os.Build;

import app.permission.PermissionHelper;

/**
 * Picks the request kind for the running platform: runtime requests (rationale, settings) from
 * API 23, a plain background check before that.
 */
public interface RequestProvider {

    RequestFactory FACTORY = Build.VERSION.SDK_INT >= 23
            ? new PermissionRequestFactory()
            : new AsyncPermissionRequestFactory();

    /** Creates a request for a host. */
    interface RequestFactory {
        Request create(PermissionHelper source);
    }
}
