/*
 * Receives the bridge broadcast that ends the current permission request, runs the permission
 * check for it and hands control back to the waiting RequestDispatcher.
 */
package app.permission.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import permission.PermissionCheckTask;

public final class BridgeReceiver extends BroadcastReceiver {
    public interface RequestSource {

    }

    public static final int NO_TYPE = 0;
    public final Context context;
    public final RequestSource request;

    public BridgeReceiver(Context context, RequestSource request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The request source must be a RequestDispatcher. Its monitor is free here because the
        // dispatcher thread is inside wait().
        RequestDispatcher dispatcher = (RequestDispatcher) request;
        synchronized (dispatcher) {
            BridgeReceiver receiver = dispatcher.receiver;
            // The receiver unregisters itself first, so it handles only one broadcast; the next
            // request registers a new receiver.
            receiver.context.unregisterReceiver(receiver);
            permission.PermissionRequest callback = (permission.PermissionRequest) dispatcher.current.callback;
            new PermissionCheckTask(callback).execute(new Void[0]);
            // wakes the dispatcher thread waiting for this request to finish
            dispatcher.notify();
        }
    }
}
