/*
 * Permission helper for a plain Context, which has no activity to start for a result and no direct
 * rationale call. startIntent adds a flag before starting, and startIntentForResult always throws.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public final class ContextPermissionHelper extends PermissionHelper {
    public Context context;

    @Override
    public final void startIntent(Intent intent) {
        // The flag is added to the caller's own intent object, so the caller still sees it
        // afterwards.
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    @Override
    public final boolean shouldShowRationale(String str) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        // Looks up shouldShowRequestPermissionRationale on the runtime PackageManager class by
        // reflection. Any exception during the lookup or the call, including a missing method or a
        // null result, yields false.
        PackageManager packageManager = context.getPackageManager();
        Class<?> cls = packageManager.getClass();
        try {
            Method declaredMethod = cls.getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class});
            if (!declaredMethod.isAccessible()) {
                declaredMethod.setAccessible(true);
            }
            return ((Boolean) declaredMethod.invoke(packageManager, new Object[]{str})).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

    public ContextPermissionHelper(Context context) {
        this.context = context;
    }

    @Override
    public final void startIntentForResult(Intent intent, int i) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
