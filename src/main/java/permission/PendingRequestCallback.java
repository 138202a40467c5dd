package permission;

import java.util.ArrayList;
import java.util.List;

import callback.RationaleCallback;
import callback.RequestHost;

/** Default rationale handling: goes straight on to the settings request. */
public final class PendingRequestCallback implements RationaleCallback<List<String>> {
    /**
     * Casts the host to PermissionRequest, so any other RequestHost implementation throws
     * ClassCastException here.
     */
    @Override // callback.RationaleCallback
    public final void onRationale(ArrayList arrayList, RequestHost requestHost) {
        ((PermissionRequest) requestHost).enqueueSettingsRequest();
    }
}
