/*
 * When playback finishes, marks the speaker at playingIndex with play status 0 and refreshes the
 * speaker list.
 */
package app.ui;

import android.media.MediaPlayer;

import com.elbeza.write.melonai.bean.SpeakerBean;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceMakeFragment owner;

    public PlaybackCompletionListener(VoiceMakeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (owner.speakerList != null && owner.speakerList.size() > 0) {
            // -1 and any index past the end are skipped, so get never goes out of range.
            if (owner.playingIndex < owner.speakerList.size() && owner.playingIndex != -1) {
                SpeakerBean bean = owner.speakerList.get(owner.playingIndex);
                bean.setPlayStatus(0);
                owner.speakerAdapter.notifyDataSetChanged();
            }
        }
    }
}
