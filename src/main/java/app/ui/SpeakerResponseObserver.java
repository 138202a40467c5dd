/*
 * Handles the two androidx Observer updates of the voice-making screen, chosen by kind. Kind 0
 * searches a speaker-type page for the speaker whose code equals the fragment's speakerCode and
 * selects it. Any other kind dismisses the loading indicator.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;

import com.elbeza.write.melonai.bean.SpeakerBean;
import com.elbeza.write.melonai.bean.SpeakerResponse;
import com.elbeza.write.melonai.bean.SpeakerTypeResponse;

import java.util.Iterator;
import java.util.List;

public final class SpeakerResponseObserver implements Observer {
    public final int kind;
    public final VoiceMakeFragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                VoiceMakeFragment fragment = this.owner;
                SpeakerTypeResponse response = (SpeakerTypeResponse) value;
                SpeakerResponse page = response.getPage();
                if (page != null) {
                    List<SpeakerBean> speakers = page.getList();
                    // Nothing is selected when the page has no speakers or when speakerId is
                    // empty, even though the match below compares speakerCode.
                    if (speakers != null && speakers.size() > 0 && !TextUtils.isEmpty(fragment.speakerId)) {
                        Iterator<SpeakerBean> iterator = speakers.iterator();
                        SpeakerBean bean;
                        // select the first speaker whose code matches the current one
                        do {
                            // Reaching the end without a match returns without selecting any
                            // speaker.
                            if (!iterator.hasNext()) {
                                return;
                            }

                            bean = iterator.next();
                        } while (!fragment.speakerCode.equals(bean.getSpeakercode()));

                        // Only the first matching speaker is selected, passing true as the second
                        // argument.
                        fragment.selectSpeaker(bean, true);
                    }
                }
                break;
            default:
                VoiceMakeFragment target = this.owner;
                Boolean loaded = (Boolean) value;
                // The Boolean value is ignored; only its arrival matters.
                CommonUtils2.dismissLoading();
        }
    }

    public SpeakerResponseObserver(VoiceMakeFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
