/*
 * Permission request that checks synchronously on the calling thread, then branches. With nothing
 * denied, it starts PermissionCheckTask for a second check and callback delivery. With something
 * denied, it either hands the permissions that need a rationale to the rationale callback or
 * queues a settings request on the shared PermissionBridge. The default rationale callback,
 * PendingRequestCallback, goes straight to enqueueSettingsRequest, so by default both denied
 * branches end in the same queue.
 */
package permission;

import app.permission.bridge.PermissionBridge;
import callback.GrantCallback;
import callback.RationaleCallback;
import callback.RequestHost;
import checker.PermissionCheckerCompat;
import app.permission.PermissionHelper;
import verify.CheckerPair;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest implements Request, RequestHost, app.permission.bridge.PermissionRequest.Callback {
    public static final PermissionCheckerCompat permissionChecker;
    /**
     * Filled by start with every permission the first check reports missing.
     * enqueueSettingsRequest sends this array, so start must run before it.
     */
    public String[] deniedPermissions;
    public GrantCallback<List<String>> grantedCallback;
    public GrantCallback<List<String>> deniedCallback;
    public RationaleCallback<List<String>> rationaleCallback;
    public PermissionHelper source;
    public String[] permissions;

    static {
        permissionChecker = new PermissionCheckerCompat();
        new CheckerPair();
    }

    public PermissionRequest(PermissionHelper permissionHelper) {
        this.rationaleCallback = new PendingRequestCallback();
        this.source = permissionHelper;
    }

    public void enqueueSettingsRequest() {
        // The queued request carries all denied permissions, not only those that needed a
        // rationale, and it carries this object as its callback.
        app.permission.bridge.PermissionRequest permissionSetting = new app.permission.bridge.PermissionRequest(this.source);
        permissionSetting.type = 2;
        permissionSetting.permissions = this.deniedPermissions;
        permissionSetting.callback = this;
        PermissionBridge bridge = PermissionBridge.instance;
        // The shared bridge is created on first use; the null test is repeated inside the class
        // lock before creating it.
        if (bridge == null) {
            synchronized (PermissionBridge.class) {
                if (PermissionBridge.instance == null) {
                    PermissionBridge.instance = new PermissionBridge();
                }
            }
            bridge = PermissionBridge.instance;
        }
        bridge.queue.add(permissionSetting);
    }

    @Override // permission.Request
    public void start() {
        PermissionHelper sourceCompat = this.source;
        String[] permissions = this.permissions;
        PermissionCheckerCompat checkerCompat = permissionChecker;
        ArrayList deniedListAll = new ArrayList(1);
        for (String permission : permissions) {
            if (!checkerCompat.hasPermission(sourceCompat.getContext(), permission)) {
                deniedListAll.add(permission);
            }
        }
        String[] deniedArray = (String[]) deniedListAll.toArray(new String[deniedListAll.size()]);
        this.deniedPermissions = deniedArray;
        // For example, with A and B requested and only B missing, deniedPermissions is [B]. B then
        // goes to the rationale callback if shouldShowRationale is true for it, otherwise straight
        // to the settings queue.
        if (deniedArray.length > 0) {
            // Denied permissions that need a rationale go to the rationale callback first
            ArrayList trueDeniedPermissions = new ArrayList(1);
            for (String deniedPermission : deniedArray) {
                if (this.source.shouldShowRationale(deniedPermission)) {
                    trueDeniedPermissions.add(deniedPermission);
                }
            }
            if (trueDeniedPermissions.size() > 0) {
                RationaleCallback<List<String>> rationaleCallback_ = this.rationaleCallback;
                this.source.getContext();
                rationaleCallback_.onRationale(trueDeniedPermissions, this);
            } else {
                enqueueSettingsRequest();
            }
        } else {
            // Nothing is denied, so the callbacks are not called here but from PermissionCheckTask
            // after its second check.
            new PermissionCheckTask(this).execute(new Void[0]);
        }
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
        this.rationaleCallback = rationaleCallback_;
        return this;
    }

    @Override // permission.Request
    public Request setPermissions(String... permissions_) {
        this.permissions = permissions_;
        return this;
    }
}
