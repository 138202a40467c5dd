/*
 * Once a media scan finishes, this broadcasts a scan-file intent for the scanned uri through the
 * stored context; StorageUtils.scanMediaFile passes it in as the completion callback.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public MediaScanListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Context target = this.context;
        Intent intent;
        (intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")).setData(uri);
        // The broadcast carries only the uri; the path argument goes unused.
        target.sendBroadcast(intent);
    }
}
