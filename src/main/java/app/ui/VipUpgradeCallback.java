/*
 * Serves VoiceMakeFragment both as an FFmpeg completion callback and as a listener for the
 * audition dialogs, with type choosing the behavior. apply moves the finished session onto the UI
 * thread inside an AudioTaskRunnable. openVipPage opens the VIP purchase screen with an analytics
 * source and records an event.
 */
package app.ui;

import android.os.Bundle;

import app.base.PermissionFragment;
import app.dialog.AuditionNumFragment;
import app.dialog.AuditionTimesZeroFragment;
import app.util.ToastUtils;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;

public final class VipUpgradeCallback implements FFmpegSessionCompleteCallback, AuditionTimesZeroFragment.OnAuditionZeroClickListener, AuditionNumFragment.OnAuditionNumClickListener {
    public final int type;
    public final VoiceMakeFragment owner;

    public VipUpgradeCallback(VoiceMakeFragment voiceMakeFragment, int i2) {
        this.type = i2;
        this.owner = voiceMakeFragment;
    }

    public final void openVipPage() {
        switch (this.type) {
            // Both branches do the same thing: every type opens OpenVipActivity with
            // analytics_source set to the text-to-speech label and tracks the go-to-open event.
            case 2:
                PermissionFragment voiceMakeFragment = this.owner;
                voiceMakeFragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("analytics_source", "文字转语音");
                voiceMakeFragment.startActivityWithExtras(OpenVipActivity.class, bundle);
                ToastUtils.trackEvent("去开通");
                return;
            default:
                PermissionFragment voiceMakeFragment2 = this.owner;
                voiceMakeFragment2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("analytics_source", "文字转语音");
                voiceMakeFragment2.startActivityWithExtras(OpenVipActivity.class, bundle2);
                ToastUtils.trackEvent("去开通");
                return;
        }
    }

    @Override
    public final void apply(FFmpegSession task) {
        // The mode passed on is inverted from type: type 0 gives AudioTaskRunnable mode 1, and any
        // other type gives mode 0.
        switch (this.type) {
            case 0:
                VoiceMakeFragment mixAudioFragment = this.owner;
                mixAudioFragment.activity.runOnUiThread(new AudioTaskRunnable(mixAudioFragment, task, 1));
                return;
            default:
                VoiceMakeFragment mixAudioFragment2 = this.owner;
                mixAudioFragment2.activity.runOnUiThread(new AudioTaskRunnable(mixAudioFragment2, task, 0));
        }
    }

}
