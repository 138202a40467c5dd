// Stand-in for AndPermission (com.yanzhenjie.permission.bridge.BridgeActivity), which is not served. The app
// carries its own copy of AndPermission's request queue (app/permission/bridge): it starts this activity with
// KEY_TYPE (and KEY_PERMISSIONS for type 2) and waits for the "com.yanzhenjie.permission.bridge" broadcast.
// Must be declared in the manifest.
package com.yanzhenjie.permission.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Invisible activity that runs one permission step for the app's request queue, then broadcasts
 * "com.yanzhenjie.permission.bridge" to the app's own package and finishes.
 * KEY_TYPE 2 requests KEY_PERMISSIONS at runtime; 1 opens the app's details settings; the other types
 * (install, overlay, alert window, notifications, notification listener, write settings) open their
 * settings screen.
 */
public final class BridgeActivity extends Activity {

    /** Read by the app's queue before it starts this activity (forces the class to load). */
    public static int a;

    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_PERMISSIONS = "KEY_PERMISSIONS";
    private static final String ACTION = "com.yanzhenjie.permission.bridge";
    private static final int BRIDGE_REQUEST_CODE = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        int type = intent.getIntExtra(KEY_TYPE, -1);
        if (type == 2) {
            String[] permissions = intent.getStringArrayExtra(KEY_PERMISSIONS);
            if (permissions != null && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(permissions, BRIDGE_REQUEST_CODE);
                return;
            }
            sendResult();
            return;
        }
        String action = settingsAction(type);
        if (action == null) {
            sendResult();
            return;
        }
        Intent settings = new Intent(action);
        if (type != 6 && type != 7) {
            settings.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (type == 6) {
            settings.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        }
        try {
            startActivityForResult(settings, BRIDGE_REQUEST_CODE);
        } catch (Exception e) {
            sendResult();
        }
    }

    private static String settingsAction(int type) {
        switch (type) {
            case 1:
                return Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            case 3:
                return "android.settings.MANAGE_UNKNOWN_APP_SOURCES";
            case 4:
            case 5:
                return "android.settings.action.MANAGE_OVERLAY_PERMISSION";
            case 6:
                return "android.settings.APP_NOTIFICATION_SETTINGS";
            case 7:
                return "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
            case 8:
                return "android.settings.action.MANAGE_WRITE_SETTINGS";
            default:
                return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sendResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        sendResult();
    }

    private void sendResult() {
        Intent broadcast = new Intent(ACTION);
        broadcast.setPackage(getPackageName());
        sendBroadcast(broadcast);
        finish();
    }
}
