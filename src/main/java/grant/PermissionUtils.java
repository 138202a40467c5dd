package grant;

import android.app.Activity;

import app.permission.ActivityPermissionHelper;
import app.permission.PermissionHelper;

/**
 * Entry point of the permission requests: the host an activity's requests run on.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static PermissionHelper with(Activity activity) {
        return new ActivityPermissionHelper(activity);
    }
}
