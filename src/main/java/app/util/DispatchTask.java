/*
 * A Runnable whose three Object fields are interpreted according to kind. Kind 0 runs an
 * AssetCopier and posts its outcome to the copier's main-thread handler; any other kind delivers a
 * Retrofit Call's Response to its Callback.
 */
package app.util;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object second;
    public final Object first;
    public final int kind;

    public DispatchTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        case 0: {
            AssetCopier copier = (AssetCopier)this.target;
            copier.copyAssets(copier.context, (String) this.first, (String) this.second);
            if (copier.success) {
                // A message with what 1 signals success; what 0 carries the error text as obj.
                copier.handler.obtainMessage(1).sendToTarget();
            } else {
                copier.handler.obtainMessage(0, copier.errorMessage).sendToTarget();
            }

            return;
        }
        default: {
            Call call = (Call)this.target;
            Callback callback = (Callback)this.first;
            Response response = (Response)this.second;
            // Cancellation is checked when the task runs. A call cancelled after its response
            // arrived is still reported to onFailure with IOException "Canceled".
            if (call.isCanceled()) {
                callback.onFailure(call, new IOException("Canceled"));
            } else {
                callback.onResponse(call, response);
            }

        }
        }
    }
}
