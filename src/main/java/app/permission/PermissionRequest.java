/*
 * addPermission calls can be chained to collect permission names. request then builds a Request
 * from RequestProvider.FACTORY around the activity and starts it. The granted and denied listeners
 * forward to the caller's PermissionCallback. Add every permission before calling request, since
 * the list is copied into an array at that moment.
 */
package app.permission;

import android.app.Activity;

import callback.GrantCallback;
import permission.Request;
import permission.RequestProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks an activity's user for a set of permissions and tells a {@link PermissionCallback} the
 * outcome; runs through the runtime request of the platform (RequestProvider).
 */
public final class PermissionRequest {
    public final Activity activity;
    /**
     * Names stay in insertion order, and duplicates are not filtered.
     */
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(final PermissionCallback callback) {
        Request request = RequestProvider.FACTORY.create(new ActivityPermissionHelper(activity));
        request.setPermissions(permissions.toArray(new String[0]))
                .setGrantedListener(new GrantCallback<List<String>>() {
                    @Override
                    public void onResult(List<String> granted) {
                        // Passes true only when the granted list is as long as the requested list;
                        // for example, 2 granted of 3 asked gives false.
                        callback.onGranted(granted.size() == permissions.size());
                    }
                })
                .setDeniedListener(new GrantCallback<List<String>>() {
                    @Override
                    public void onResult(List<String> denied) {
                        callback.onDenied();
                    }
                })
                .start();
    }
}
