/*
 * Serves queued permission requests one at a time on a background thread. For each request it
 * registers a BridgeReceiver for the bridge broadcast, launches BridgeActivity with the request's
 * type, and then waits on its own monitor. BridgeReceiver.onReceive unregisters itself, runs the
 * permission check and calls notify, which frees the loop to take the next request. Requests
 * therefore run one after another, and a request whose broadcast never arrives holds back every
 * later one.
 */
package app.permission.bridge;

import android.content.Intent;
import android.content.IntentFilter;

import app.permission.PermissionHelper;

import com.yanzhenjie.permission.bridge.BridgeActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class RequestDispatcher extends Thread implements BridgeReceiver.RequestSource {
    /**
     * Filled by the PermissionBridge constructor; take() blocks while the queue is empty.
     */
    public final BlockingQueue<PermissionRequest> queue;
    /**
     * Receiver for the request in progress; BridgeReceiver reads it in order to unregister.
     */
    public BridgeReceiver receiver;

    /**
     * Request in progress; BridgeReceiver reads its callback after the broadcast arrives.
     */
    public PermissionRequest current;

    public RequestDispatcher(LinkedBlockingQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            // The monitor is held from take() until wait(), so onReceive cannot call notify before
            // this thread is waiting; wait() then releases the monitor.
            synchronized (this) {
                try {
                    current = queue.take();
                } catch (InterruptedException e) {
                    // An interrupt while the queue is empty only retries take().
                    continue;
                }
                // The receiver is registered before the activity starts, so the broadcast cannot
                // arrive while no receiver is listening.
                receiver = new BridgeReceiver(current.host.getContext(), this);
                IntentFilter filter = new IntentFilter("com.yanzhenjie.permission.bridge");
                // From Android 13 an app-internal receiver says it is not exported (required for
                // targetSdk 34 and up).
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    receiver.context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
                } else {
                    receiver.context.registerReceiver(receiver, filter);
                }
                startBridgeActivity();
                try {
                    wait();
                } catch (InterruptedException e) {
                    // An interrupt during the wait is logged, and the loop moves on to the next
                    // request.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps type codes 1 to 8 to the same number in the KEY_TYPE extra of a BridgeActivity intent,
     * which the host then starts.
     */
    public void startBridgeActivity() {
        PermissionRequest request = current;
        switch (request.type) {
            case 1: {
                PermissionHelper host = request.host;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 1);
                host.startIntent(intent);
                break;
            }
            case 2: {
                PermissionHelper host = request.host;
                String[] permissions = request.permissions;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 2);
                // Only type 2 also passes the permissions to request.
                intent.putExtra("KEY_PERMISSIONS", permissions);
                host.startIntent(intent);
                break;
            }
            case 3: {
                PermissionHelper host = request.host;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 3);
                host.startIntent(intent);
                break;
            }
            case 4: {
                PermissionHelper host = request.host;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 4);
                host.startIntent(intent);
                break;
            }
            case 5: {
                PermissionHelper host = request.host;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 5);
                host.startIntent(intent);
                break;
            }
            case 6: {
                PermissionHelper host = request.host;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 6);
                host.startIntent(intent);
                break;
            }
            case 7: {
                PermissionHelper host = request.host;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 7);
                host.startIntent(intent);
                break;
            }
            case 8: {
                PermissionHelper host = request.host;
                int ignored = BridgeActivity.a;
                Intent intent = new Intent(host.getContext(), BridgeActivity.class);
                intent.putExtra("KEY_TYPE", 8);
                host.startIntent(intent);
                break;
            }
            // Any other type starts no activity, so run() keeps waiting until an interrupt or a
            // broadcast arrives.
            default:
                break;
        }
    }
}
