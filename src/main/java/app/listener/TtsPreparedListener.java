/*
 * Sends a MediaPlayer ready signal to one of two screens: the mode picks the branch and the type
 * the target is cast to, so mode 0 needs a TtsWorkActivity and any other mode a VoiceMakeFragment.
 */
package app.listener;

import android.media.MediaPlayer;

import com.elbeza.write.melonai.R;
import app.ui.VoiceMakeFragment;
import app.util.AppUtils;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;
import databinding.TtsWorkBinding;

/**
 * Prepared callback: mode 0 updates the TTS work screen with the clip duration,
 * any other mode starts playback in the voice fragment.
 */
public final class TtsPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    /**
     * Stored as Object and cast only in onPrepared, so a mismatched target fails with
     * ClassCastException when playback becomes ready.
     */
    public final Object target;

    public TtsPreparedListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (this.mode) {
            case 0:
                // Duration comes from activity.player, not the mp argument; with no player, the
                // bar maximum and label both fall back to 0 milliseconds.
                TtsWorkActivity activity = (TtsWorkActivity) this.target;
                int unused = TtsWorkActivity.defaultResult;
                ((TtsWorkBinding) activity.binding).statusText.setText(R.string.isplaying);
                ((TtsWorkBinding) activity.binding).progressBar.setMax(activity.player == null ? 0 : activity.player.getDuration());
                ((TtsWorkBinding) activity.binding).durationText.setText(AppUtils.formatDuration(activity.player == null ? 0 : activity.player.getDuration()));
                return;
            default:
                ((VoiceMakeFragment) this.target).voicePlayer.start();
                return;
        }
    }
}
