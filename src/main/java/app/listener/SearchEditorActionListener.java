/*
 * Runs the search action of two audio search boxes, selected by type. Type 0 serves
 * ImportAudioActivity and broadcasts the query as an AudioSearchEvent over EventBus. Any other
 * type serves LocalMusicFragment and filters its adapter list directly. Both branches stop
 * playback before searching and hide the keyboard afterwards, and nothing happens for actions
 * other than search.
 */
package app.listener;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elbeza.write.melonai.bean.LocalMusicBean;
import com.elbeza.write.melonai.bean.event.AudioSearchEvent;
import com.elbeza.write.melonai.control.activity.ImportAudioActivity;

import java.util.ArrayList;
import java.util.Iterator;

import databinding.ImportAudioBinding;
import app.databinding.MusicOfflineBinding;
import app.ui.ImportAudioFragment;
import app.ui.LocalMusicFragment;
import app.util.ToastUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    /**
     * Holds the activity or the fragment, matching type; if it does not match, the cast fails with
     * a ClassCastException on the first editor action.
     */
    public final Object target;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (this.type == 0) {
            ImportAudioActivity importAudioActivity = (ImportAudioActivity) this.target;
            int defaultIndex = ImportAudioActivity.defaultIndex;
            // 3 = EditorInfo.IME_ACTION_SEARCH
            if (actionId == 3) {
                // Playback is stopped on every page first, and each entry in fragments must be an
                // ImportAudioFragment for this cast to succeed.
                for (int index = 0; index < importAudioActivity.fragments.size(); index++) {
                    ((ImportAudioFragment) importAudioActivity.fragments.get(index)).stopPlayback();
                }
                // The query is the trimmed text of the view that fired the action, so leading and
                // trailing spaces never reach subscribers.
                String audioName = view.getText().toString().trim();
                org.greenrobot.eventbus.EventBus.getDefault().post(new AudioSearchEvent(audioName));
                ToastUtils.hideKeyboard(importAudioActivity.self, ((ImportAudioBinding) importAudioActivity.binding).etSearch);
            } else {
                importAudioActivity.getClass();
            }
        } else {
            LocalMusicFragment localMusicFragment = (LocalMusicFragment) this.target;
            int initialIndex = LocalMusicFragment.INITIAL_INDEX;
            if (actionId == 3) {
                localMusicFragment.stopPlayback();
                String audioName2 = ((MusicOfflineBinding) localMusicFragment.binding).etSearch.getText().toString().trim();
                // An empty query restores the full musicList. Otherwise a case-sensitive substring
                // match on each name builds a new list, so "Rain" keeps "Rain Song" but not "rain
                // song".
                if (TextUtils.isEmpty(audioName2)) {
                    localMusicFragment.musicAdapter.setNewInstance(localMusicFragment.musicList);
                } else {
                    ArrayList<LocalMusicBean> tempList = new ArrayList<>();
                    Iterator<LocalMusicBean> it = ((ArrayList<LocalMusicBean>) localMusicFragment.musicList).iterator();
                    while (it.hasNext()) {
                        LocalMusicBean musicBean = it.next();
                        if (musicBean.getMusicName().contains(audioName2)) {
                            tempList.add(musicBean);
                        }
                    }
                    localMusicFragment.musicAdapter.setNewInstance(tempList);
                }
                ToastUtils.hideKeyboard(localMusicFragment.activity, ((MusicOfflineBinding) localMusicFragment.binding).etSearch);
            } else {
                localMusicFragment.getClass();
            }
        }
        // Returning false leaves the action unconsumed, so the default handling for the action
        // still runs.
        return false;
    }

    public SearchEditorActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
