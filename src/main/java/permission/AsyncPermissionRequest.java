/*
 * Permission request that only checks and reports. start runs a background check of each requested
 * permission with a shared PermissionChecker, then on the main thread calls the granted callback
 * with the full list when nothing is missing, or the denied callback with the missing ones.
 * Setters store state and return this for chaining. setPermissions must be called before start,
 * since the background loop reads the array directly.
 */
package permission;

import android.os.AsyncTask;
import android.util.Log;

import callback.GrantCallback;
import callback.RationaleCallback;
import checker.PermissionChecker;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AsyncPermissionRequest implements Request {
    /**
     * One checker instance, created when the class loads and shared by every request.
     */
    public static final PermissionChecker permissionChecker;
    public GrantCallback<List<String>> grantedCallback;
    public GrantCallback<List<String>> deniedCallback;
    public PermissionHelper source;
    public String[] permissions;

    static {
        permissionChecker = new PermissionChecker();
    }

    public AsyncPermissionRequest(PermissionHelper permissionHelper) {
        this.source = permissionHelper;
    }

    @Override // permission.Request
    public void start() {
        new AsyncTask<Void, Void, List<String>>() {
            @Override // android.os.AsyncTask
            public final List<String> doInBackground(Void[] voids) {
                PermissionChecker checker = AsyncPermissionRequest.permissionChecker;
                AsyncPermissionRequest asyncPermissionRequest = AsyncPermissionRequest.this;
                PermissionHelper permissionHelper = asyncPermissionRequest.source;
                String[] requested = asyncPermissionRequest.permissions;
                // Collects only the permissions the checker reports as missing, in request order;
                // duplicates in the input are kept.
                ArrayList arrayList = new ArrayList(1);
                for (String permission : requested) {
                    if (!checker.hasPermission(permissionHelper.getContext(), permission)) {
                        arrayList.add(permission);
                    }
                }
                return arrayList;
            }

            @Override // android.os.AsyncTask
            public final void onPostExecute(List<String> list) {
                List<String> denied = list;
                // An empty result means every requested permission is present.
                if (denied.isEmpty()) {
                    if (AsyncPermissionRequest.this.grantedCallback != null) {
                        // The granted callback gets the original requested array wrapped as a
                        // list, not the computed result.
                        List<String> granted = Arrays.asList(AsyncPermissionRequest.this.permissions);
                        try {
                            AsyncPermissionRequest.this.grantedCallback.onResult(granted);
                            return;
                        } catch (Exception e) {
                            Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e);
                            GrantCallback<List<String>> grantCallback = AsyncPermissionRequest.this.deniedCallback;
                            if (grantCallback != null) {
                                grantCallback.onResult(granted);
                                return;
                            }
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Missing permissions go to the denied callback; with no denied callback set,
                    // the result is dropped.
                    GrantCallback<List<String>> deniedCallback_ = AsyncPermissionRequest.this.deniedCallback;
                    if (deniedCallback_ != null) {
                        deniedCallback_.onResult(denied);
                        return;
                    }
                    return;
                }
            }
        }.execute(new Void[0]);
    }

    @Override // permission.Request
    public Request setGrantedListener(GrantCallback<List<String>> grantedCallback_) {
        this.grantedCallback = grantedCallback_;
        return this;
    }

    @Override // permission.Request
    public Request setDeniedListener(GrantCallback<List<String>> deniedCallback_) {
        this.deniedCallback = deniedCallback_;
        return this;
    }

    @Override // permission.Request
    public Request setRationaleListener(RationaleCallback<List<String>> rationaleCallback_) {
        return this;
    }

    @Override // permission.Request
    public Request setPermissions(String... permissions_) {
        this.permissions = permissions_;
        return this;
    }
}
