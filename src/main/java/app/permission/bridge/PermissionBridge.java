/*
 * Creates the request queue and starts one RequestDispatcher thread per instance, which serves the
 * queued requests in order.
 */
package app.permission.bridge;

import java.util.concurrent.LinkedBlockingQueue;

public final class PermissionBridge {

    public final LinkedBlockingQueue queue;

    public static PermissionBridge instance;

    public PermissionBridge() {
        queue = new LinkedBlockingQueue<PermissionRequest>();
        new RequestDispatcher(queue).start();
    }
}
