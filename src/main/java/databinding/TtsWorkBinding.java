/*
 * Binds the text-to-speech work layout. inflate builds the layout without a parent; create finds
 * each child by id and casts it; the constructor keeps the references. Twenty child views come
 * from the layout but twenty-three child fields are filled, because three fields are second names
 * for views already passed. Callers go through inflate, then getRoot to place the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.R;

/**
 * View binding for layout activity_tts_work: the root view and the child views its users touch.
 */
public final class TtsWorkBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvWorkName;
    public final TextView workNameText;
    public final ImageView ivSpeakerHead;
    public final TextView tvSpeakerName;
    public final TextView tvWordCount;
    public final TextView tvTtsText;
    public final ImageView ivPlay;
    public final ProgressBar pbLoading;
    public final TextView tvPlay;
    public final TextView statusText;
    public final TextView tvCurrentTime;
    public final SeekBar sbProgress;
    public final SeekBar progressBar;
    public final TextView durationText;
    public final LinearLayout llReedit;
    public final ImageView ivReedit;
    public final TextView tvReedit;
    public final ImageView ivSave;
    public final LinearLayout llLoop;
    public final LinearLayout llMp3;
    public final LinearLayout llMp4;
    public final LinearLayout llMp4Srt;
    public final LinearLayout llSrt;

    /**
     * Each parameter is stored as given. workNameText, statusText and progressBar are filled from
     * parameters that already have their own fields.
     */
    public TtsWorkBinding(LinearLayout rootView, TextView tvWorkName, ImageView ivSpeakerHead, TextView tvSpeakerName, TextView tvWordCount, TextView tvTtsText, ImageView ivPlay, ProgressBar pbLoading, TextView tvPlay, TextView tvCurrentTime, SeekBar sbProgress, TextView durationText, LinearLayout llReedit, ImageView ivReedit, TextView tvReedit, ImageView ivSave, LinearLayout llLoop, LinearLayout llMp3, LinearLayout llMp4, LinearLayout llMp4Srt, LinearLayout llSrt) {
        this.rootView = rootView;
        this.tvWorkName = tvWorkName;
        // workNameText is the tvWorkName view under another name.
        this.workNameText = tvWorkName;
        this.ivSpeakerHead = ivSpeakerHead;
        this.tvSpeakerName = tvSpeakerName;
        this.tvWordCount = tvWordCount;
        this.tvTtsText = tvTtsText;
        this.ivPlay = ivPlay;
        this.pbLoading = pbLoading;
        this.tvPlay = tvPlay;
        // statusText is the tvPlay view, so a status written through it replaces the play label.
        this.statusText = tvPlay;
        this.tvCurrentTime = tvCurrentTime;
        this.sbProgress = sbProgress;
        // progressBar is the SeekBar sbProgress, not the ProgressBar pbLoading; both names reach
        // one seek bar.
        this.progressBar = sbProgress;
        this.durationText = durationText;
        this.llReedit = llReedit;
        this.ivReedit = ivReedit;
        this.tvReedit = tvReedit;
        this.ivSave = ivSave;
        this.llLoop = llLoop;
        this.llMp3 = llMp3;
        this.llMp4 = llMp4;
        this.llMp4Srt = llMp4Srt;
        this.llSrt = llSrt;
    }

    /**
     * Inflates with a null parent and attachToRoot false. The root is added to no view, and its
     * layout_ attributes get no container to apply them. The caller attaches it, for example with
     * setContentView.
     */
    public static TtsWorkBinding inflate(LayoutInflater inflater) {
        return create(inflater.inflate(R.layout.activity_tts_work, null, false));
    }

    /**
     * Looks up each child by id under the inflated root and casts it to the type the constructor
     * expects. findViewById returns null for an id missing from the layout, and that null is
     * stored unchecked; a view of another type at an id throws ClassCastException here.
     */
    private static TtsWorkBinding create(View root) {
        // The root cast assumes the layout's top element is a LinearLayout. The lookups follow the
        // constructor's parameter order, so a new view needs its lookup at the matching position.
        return new TtsWorkBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tv_work_name),
                (ImageView) root.findViewById(R.id.iv_speaker_head),
                (TextView) root.findViewById(R.id.tv_speaker_name),
                (TextView) root.findViewById(R.id.tv_word_count),
                (TextView) root.findViewById(R.id.tv_tts_text),
                (ImageView) root.findViewById(R.id.iv_play),
                (ProgressBar) root.findViewById(R.id.pb_loading),
                (TextView) root.findViewById(R.id.tv_play),
                (TextView) root.findViewById(R.id.tv_current_time),
                (SeekBar) root.findViewById(R.id.sb_progress),
                (TextView) root.findViewById(R.id.tv_duration),
                (LinearLayout) root.findViewById(R.id.ll_reedit),
                (ImageView) root.findViewById(R.id.iv_reedit),
                (TextView) root.findViewById(R.id.tv_reedit),
                (ImageView) root.findViewById(R.id.iv_save),
                (LinearLayout) root.findViewById(R.id.ll_loop),
                (LinearLayout) root.findViewById(R.id.ll_mp3),
                (LinearLayout) root.findViewById(R.id.ll_mp4),
                (LinearLayout) root.findViewById(R.id.ll_mp4_srt),
                (LinearLayout) root.findViewById(R.id.ll_srt));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
