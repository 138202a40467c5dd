package checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Checks a permission with checkSelfPermission and, where the permission has an app op, with the
 * app op's mode as well.
 */
public class PermissionCheckerCompat extends PermissionChecker {

    @Override
    public boolean hasPermission(Context context, String permission) {
        if (!super.hasPermission(context, permission)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            return true;
        }
        int mode = appOpsManager.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_DEFAULT;
    }
}
