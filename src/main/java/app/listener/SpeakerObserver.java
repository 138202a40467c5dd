/*
 * Observes two SpeakerActivity LiveData streams. Kind 0 receives the tag list, marks one tag
 * selected, shows the tags and loads speakers for that tag's category. Any other kind only closes
 * the loading indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.control.activity.SpeakerActivity;

import java.util.List;

/**
 * SpeakerActivity 的 LiveData 观察者
 */
public final class SpeakerObserver implements Observer {
    public final int kind;
    public final SpeakerActivity activity;

    public SpeakerObserver(SpeakerActivity speakerActivity, int i) {
        this.kind = i;
        this.activity = speakerActivity;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.kind != 0) {
            SpeakerActivity speakerActivity = this.activity;
            Boolean bool = (Boolean) value;
            int i = SpeakerActivity.INITIAL_VALUE;
            app.util.CommonUtils2.dismissLoading();
            return;
        }
        // 标签列表加载完成
        SpeakerActivity speakerActivity2 = this.activity;
        List list = (List) value;
        speakerActivity2.tags = list;
        int selectedPosition = speakerActivity2.selectedPosition;
        // A saved position inside the list picks that tag. Otherwise the first tag is used, and an
        // empty list makes `get(0)` throw.
        if (selectedPosition >= 0 && selectedPosition < list.size()) {
            speakerActivity2.category = speakerActivity2.tags.get(speakerActivity2.selectedPosition).getCattype();
            speakerActivity2.tags.get(speakerActivity2.selectedPosition).setSelected(true);
        } else {
            speakerActivity2.category = speakerActivity2.tags.get(0).getCattype();
            speakerActivity2.tags.get(0).setSelected(true);
        }
        // The tabs show the updated tags, and speakers load only after `category` is set.
        speakerActivity2.tabAdapter.setNewInstance(speakerActivity2.tags);
        speakerActivity2.loadSpeakers();
    }
}
