/*
 * Background recheck that PermissionRequest runs once its first check finds nothing denied. Each
 * permission is tested against two checkers, and the result is delivered on the main thread to the
 * request's granted or denied callback. The task reads the request's permissions and callbacks
 * when it runs, so they should be set before it executes.
 */
package permission;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import callback.GrantCallback;
import app.permission.PermissionHelper;
import verify.CheckerPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionCheckTask extends AsyncTask<Void, Void, List<String>> {
    public final PermissionRequest request;

    public PermissionCheckTask(PermissionRequest request_) {
        this.request = request_;
    }

    @Override // android.os.AsyncTask
    public final List<String> doInBackground(Void[] voidArr) {
        PermissionRequest request_ = this.request;
        PermissionHelper source_ = request_.source;
        String[] permissions_ = request_.permissions;
        ArrayList arrayList = new ArrayList(1);
        for (String permission : permissions_) {
            Context context = source_.getContext();
            // Each permission is checked alone, so one missing permission does not mark the rest
            // as denied.
            String[] single = {permission};
            // Both checkers have to report the permission as granted
            if (!(CheckerPair.primary.hasPermissions(context, single)
                    && CheckerPair.secondary.hasPermissions(context, single))) {
                arrayList.add(permission);
            }
        }
        return arrayList;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(List<String> list) {
        List<String> deniedPermissions = list;
        if (deniedPermissions.isEmpty()) {
            PermissionRequest request_ = this.request;
            if (request_.grantedCallback != null) {
                // All requested permissions are reported on success, as a list over the request's
                // array.
                List<String> permissionList = Arrays.asList(request_.permissions);
                try {
                    request_.grantedCallback.onResult(permissionList);
                    return;
                } catch (Exception e) {
                    // A granted callback that throws is logged, and the denied callback then gets
                    // the full requested list.
                    Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e);
                    GrantCallback<List<String>> grantCallback = request_.deniedCallback;
                    if (grantCallback != null) {
                        grantCallback.onResult(permissionList);
                        return;
                    }
                    return;
                }
            } else {
                return;
            }
        } else {
            // Without a denied callback, a denied result is dropped.
            GrantCallback<List<String>> deniedCallback_ = this.request.deniedCallback;
            if (deniedCallback_ != null) {
                deniedCallback_.onResult(deniedPermissions);
                return;
            }
            return;
        }
    }
}
