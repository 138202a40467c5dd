/*
 * Runnable that carries three untyped references and a kind, so one class can run either of two
 * deferred jobs; only the casts in run check the field types. Kind 0 reports the outcome of an
 * FFmpegKit session to VoiceMakeFragment, with payload holding the output path. Any other kind
 * hands a Throwable to a Retrofit callback's onFailure.
 */
package app.ui;

import java.io.Serializable;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import app.util.CommonUtils2;
import app.util.StorageUtils;
import retrofit2.Call;

public final class DispatchRunnable implements Runnable {

    public final Object owner;
    public final Object task;
    public final Serializable payload;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VoiceMakeFragment fragment = (VoiceMakeFragment) owner;
                FFmpegSession audioTask = (FFmpegSession) task;
                String path = (String) payload;
                CommonUtils2.dismissLoading();
                // The branches follow FFmpegKit's ReturnCode. On success the output file at path
                // must also exist before it is registered with the media scanner and passed to
                // synthesizeSingle. A cancel shows a cancelled toast, and any other outcome shows
                // the failure stack trace.
                ReturnCode state = audioTask.getReturnCode();
                if (ReturnCode.isSuccess(state)) {
                    if (StorageUtils.fileExists(path)) {
                        StorageUtils.scanMediaFile(fragment.activity, path);
                        fragment.synthesizeSingle(path);
                    } else {
                        fragment.showToast("音频制作失败");
                    }
                } else if (ReturnCode.isCancel(state)) {
                    fragment.showToast("已取消");
                } else {
                    fragment.showToast("制作中 失败：" + audioTask.getFailStackTrace());
                }
                break;

            default:
                Call call = (Call) owner;
                retrofit2.Callback callback = (retrofit2.Callback) task;
                Throwable error = (Throwable) payload;
                callback.onFailure(call, error);
        }
    }

    public DispatchRunnable(Object owner, Object task, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.payload = payload;
    }
}
