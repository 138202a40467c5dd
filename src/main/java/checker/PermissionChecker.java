/*
 * Tells whether one or several permissions are granted. hasPermissions calls hasPermission for
 * each one, so a subclass override applies to both.
 */
package checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Checks a permission with the platform's checkSelfPermission.
 */
public class PermissionChecker {

    public boolean hasPermission(Context context, String permission) {
        // Before API 23 permissions are granted at install, so no runtime check is made and every
        // permission counts as held.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first denied permission; an empty argument list returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
