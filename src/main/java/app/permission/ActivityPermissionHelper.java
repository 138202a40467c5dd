/*
 * Permission helper backed by an Activity. Rationale queries, the context and intent launches all
 * go straight to that activity, so results from startIntentForResult come back to it.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ActivityPermissionHelper extends PermissionHelper {
    public android.app.Activity activity;

    public ActivityPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldShowRationale(String str) {
        // Before API 23 permissions are granted at install, so there is never a rationale to show.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        return activity.shouldShowRequestPermissionRationale(str);
    }

    @Override
    public final Context getContext() {
        return activity;
    }

    @Override
    public final void startIntent(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public final void startIntentForResult(Intent intent, int i) {
        activity.startActivityForResult(intent, i);
    }
}
