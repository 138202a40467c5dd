/*
 * Reacts to a `MediaPlayer` reaching the end of playback. Kind 0 resets the TTS work screen's play
 * icon, label and progress bar to their idle state. Any other kind marks the `VoiceMakeFragment`
 * as not playing and resets its playback UI. For non-VIP users whose entered text is longer than
 * `auditionTimes`, it also shows the audition-limit dialog and records a tracking event.
 */
package app.listener;

import android.media.MediaPlayer;
import android.os.Bundle;

import app.dialog.AuditionNumFragment;
import app.ui.VipUpgradeCallback;
import app.ui.VoiceMakeFragment;
import app.util.UserPrefs;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;
import app.databinding.MakeWorksBinding;
import databinding.TtsWorkBinding;
import app.util.ToastUtils;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * 0 expects a `TtsWorkActivity` target; any other value expects a `VoiceMakeFragment`.
     */
    public final int kind;
    public final Object target;

    public PlaybackCompletionListener(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {

        switch (kind) {
            case 0:
                final TtsWorkActivity activity = (TtsWorkActivity) target;
                int defaultResult = TtsWorkActivity.defaultResult;
                ((TtsWorkBinding) activity.binding).ivPlay.setImageResource(R.mipmap.try_listen);
                ((TtsWorkBinding) activity.binding).progressBar.setProgress(0);
                ((TtsWorkBinding) activity.binding).tvPlay.setText(R.string.try_listen);
                break;
            default:
                final VoiceMakeFragment fragment = (VoiceMakeFragment) target;
                // Playback ended on its own, so the flag is cleared and the UI is reset with 0
                // together.
                fragment.isPlaying = false;
                fragment.updatePlaybackUi(0);

                // VIP users skip the limit check completely.
                if (!UserPrefs.isVip(fragment.activity)) {
                    final String inputText = ((MakeWorksBinding) fragment.binding).etContent.getText().toString();
                    // Compares the character count with `auditionTimes`. With `auditionTimes` at
                    // 100, a 150-character text shows the dialog and a 100-character text does
                    // not.
                    if (inputText.length() > fragment.auditionTimes) {
                        final AuditionNumFragment dialog = new AuditionNumFragment();
                        // The dialog gets an empty `Bundle` as arguments. Its click goes to
                        // `VipUpgradeCallback` kind 3 on this fragment, and it is shown in the
                        // child fragment manager.
                        dialog.setArguments(new Bundle());
                        dialog.setOnAuditionNumClickListener(new VipUpgradeCallback(fragment, 3));
                        dialog.show(fragment.getChildFragmentManager(), "AuditionNumFragment");
                        ToastUtils.trackVipDialogShow("文字转语音");
                    }
                }
        }
    }
}
