/*
 * Common contract for a permission host: it supplies a Context, a rationale check for each
 * permission name, and ways to start an intent with or without a request code.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

public abstract class PermissionHelper {
    public abstract Context getContext();

    public abstract boolean shouldShowRationale(String str);

    public abstract void startIntent(Intent intent);

    public abstract void startIntentForResult(Intent intent, int i);
}
