/*
 * Builds typed references to every control of a speaker settings dialog: inflate creates the
 * dialog_speaker_settings tree, create looks up thirty-three children by id and casts them, and
 * the constructor stores each in a final field. The controls cover speed, pitch, volume and
 * background volume seek bars, three switches, three minus/value/plus rows with title and unit
 * texts, and reset, cancel and confirm texts. Fifteen fields take no argument of their own; they
 * give the three row groups a second set of names pointing at the same views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.R;

/**
 * View binding for layout dialog_speaker_settings: the root view and the child views its users touch.
 */
public final class DialogSpeakerSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSpeed;
    public final SeekBar sbSpeed;
    /**
     * The only ConstraintLayout looked up; tvPitch and sbPitch are held as separate fields beside
     * it.
     */
    public final ConstraintLayout clPitch;
    public final TextView tvPitch;
    public final SeekBar sbPitch;
    public final TextView tvVolume;
    public final SeekBar sbVolume;
    public final TextView tvBgVolumeTitle;
    public final TextView tvBgVolume;
    public final SeekBar sbBgVolume;
    public final TextView tvLoopTitle;
    /**
     * android.widget.Switch, so the elements with ids switch_loop, switch_diminution and
     * switch_add_blank must be a Switch or the cast in create throws.
     */
    public final Switch switchLoop;
    public final TextView tvDiminutionTitle;
    public final Switch switchDiminution;
    public final Switch switchAddBlank;
    public final TextView tvLoopTimeTitle;
    /**
     * The loop-prefixed fields are the tvLoopTime group under second names: loopTitleView,
     * loopMinusButton, loopValueView, loopPlusButton and loopUnitView each take the same argument
     * as the tv or iv field declared just before them.
     */
    public final TextView loopTitleView;
    public final ImageView ivLoopTimeMinus;
    public final ImageView loopMinusButton;
    public final TextView tvLoopTime;
    public final TextView loopValueView;
    public final ImageView ivLoopTimePlus;
    public final ImageView loopPlusButton;
    public final TextView tvLoopTimeUnit;
    public final TextView loopUnitView;
    public final TextView tvSpeakerDelayTitle;
    /**
     * The repeat-prefixed fields hold the speaker-delay views, not views of their own; for example
     * repeatValueView and tvSpeakerDelay both get the tv_speaker_delay TextView.
     */
    public final TextView repeatTitleView;
    public final ImageView ivSpeakerDelayMinus;
    public final ImageView repeatMinusButton;
    public final TextView tvSpeakerDelay;
    public final TextView repeatValueView;
    public final ImageView ivSpeakerDelayPlus;
    public final ImageView repeatPlusButton;
    public final TextView tvSpeakerDelayUnit;
    public final TextView repeatUnitView;
    public final TextView tvBgDelayTitle;
    /**
     * The interval-prefixed fields hold the background-delay views; intervalPlusButton, for
     * instance, is the same ImageView as ivBgDelayPlus.
     */
    public final TextView intervalTitleView;
    public final ImageView ivBgDelayMinus;
    public final ImageView intervalMinusButton;
    public final TextView tvBgDelay;
    public final TextView intervalValueView;
    public final ImageView ivBgDelayPlus;
    public final ImageView intervalPlusButton;
    public final TextView tvBgDelayUnit;
    public final TextView intervalUnitView;
    /**
     * Reset, cancel and confirm are plain TextViews; nothing here attaches listeners to them.
     */
    public final TextView tvReset;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * Takes 34 views and sets 49 fields: 34 directly plus 15 aliases across the three row groups.
     * Argument order must match the lookup order in create exactly, since many neighbours share a
     * type.
     */
    public DialogSpeakerSettingsBinding(LinearLayout rootView, TextView tvSpeed, SeekBar sbSpeed, ConstraintLayout clPitch, TextView tvPitch, SeekBar sbPitch, TextView tvVolume, SeekBar sbVolume, TextView tvBgVolumeTitle, TextView tvBgVolume, SeekBar sbBgVolume, TextView tvLoopTitle, Switch switchLoop, TextView tvDiminutionTitle, Switch switchDiminution, Switch switchAddBlank, TextView tvLoopTimeTitle, ImageView ivLoopTimeMinus, TextView tvLoopTime, ImageView ivLoopTimePlus, TextView tvLoopTimeUnit, TextView tvSpeakerDelayTitle, ImageView ivSpeakerDelayMinus, TextView tvSpeakerDelay, ImageView ivSpeakerDelayPlus, TextView tvSpeakerDelayUnit, TextView tvBgDelayTitle, ImageView ivBgDelayMinus, TextView tvBgDelay, ImageView ivBgDelayPlus, TextView tvBgDelayUnit, TextView tvReset, TextView tvCancel, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvSpeed = tvSpeed;
        this.sbSpeed = sbSpeed;
        this.clPitch = clPitch;
        this.tvPitch = tvPitch;
        this.sbPitch = sbPitch;
        this.tvVolume = tvVolume;
        this.sbVolume = sbVolume;
        this.tvBgVolumeTitle = tvBgVolumeTitle;
        this.tvBgVolume = tvBgVolume;
        this.sbBgVolume = sbBgVolume;
        this.tvLoopTitle = tvLoopTitle;
        this.switchLoop = switchLoop;
        this.tvDiminutionTitle = tvDiminutionTitle;
        this.switchDiminution = switchDiminution;
        this.switchAddBlank = switchAddBlank;
        this.tvLoopTimeTitle = tvLoopTimeTitle;
        // Alias assignments: each second name takes the argument just stored, so both fields
        // always name one view.
        this.loopTitleView = tvLoopTimeTitle;
        this.ivLoopTimeMinus = ivLoopTimeMinus;
        this.loopMinusButton = ivLoopTimeMinus;
        this.tvLoopTime = tvLoopTime;
        this.loopValueView = tvLoopTime;
        this.ivLoopTimePlus = ivLoopTimePlus;
        this.loopPlusButton = ivLoopTimePlus;
        this.tvLoopTimeUnit = tvLoopTimeUnit;
        this.loopUnitView = tvLoopTimeUnit;
        this.tvSpeakerDelayTitle = tvSpeakerDelayTitle;
        this.repeatTitleView = tvSpeakerDelayTitle;
        this.ivSpeakerDelayMinus = ivSpeakerDelayMinus;
        this.repeatMinusButton = ivSpeakerDelayMinus;
        this.tvSpeakerDelay = tvSpeakerDelay;
        this.repeatValueView = tvSpeakerDelay;
        this.ivSpeakerDelayPlus = ivSpeakerDelayPlus;
        this.repeatPlusButton = ivSpeakerDelayPlus;
        this.tvSpeakerDelayUnit = tvSpeakerDelayUnit;
        this.repeatUnitView = tvSpeakerDelayUnit;
        this.tvBgDelayTitle = tvBgDelayTitle;
        this.intervalTitleView = tvBgDelayTitle;
        this.ivBgDelayMinus = ivBgDelayMinus;
        this.intervalMinusButton = ivBgDelayMinus;
        this.tvBgDelay = tvBgDelay;
        this.intervalValueView = tvBgDelay;
        this.ivBgDelayPlus = ivBgDelayPlus;
        this.intervalPlusButton = ivBgDelayPlus;
        this.tvBgDelayUnit = tvBgDelayUnit;
        this.intervalUnitView = tvBgDelayUnit;
        this.tvReset = tvReset;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    public static DialogSpeakerSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attaching, because inflate with attach true returns
        // the parent rather than the layout's own root, and create needs that root as a
        // LinearLayout. Passing parent still lets the root's layout_ attributes be read against
        // it.
        View root = inflater.inflate(R.layout.dialog_speaker_settings, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds root as parent's last child.
            parent.addView(root);
        }
        return create(root);
    }

    /**
     * Each lookup returns null for an id not in the tree, and the cast passes that null into its
     * field; a view of another class throws ClassCastException.
     */
    private static DialogSpeakerSettingsBinding create(View root) {
        // The root cast assumes the layout's top element is a LinearLayout.
        return new DialogSpeakerSettingsBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tv_speed),
                (SeekBar) root.findViewById(R.id.sb_speed),
                (ConstraintLayout) root.findViewById(R.id.cl_pitch),
                (TextView) root.findViewById(R.id.tv_pitch),
                (SeekBar) root.findViewById(R.id.sb_pitch),
                (TextView) root.findViewById(R.id.tv_volume),
                (SeekBar) root.findViewById(R.id.sb_volume),
                (TextView) root.findViewById(R.id.tv_bg_volume_title),
                (TextView) root.findViewById(R.id.tv_bg_volume),
                (SeekBar) root.findViewById(R.id.sb_bg_volume),
                (TextView) root.findViewById(R.id.tv_loop_title),
                (Switch) root.findViewById(R.id.switch_loop),
                (TextView) root.findViewById(R.id.tv_diminution_title),
                (Switch) root.findViewById(R.id.switch_diminution),
                (Switch) root.findViewById(R.id.switch_add_blank),
                (TextView) root.findViewById(R.id.tv_loop_time_title),
                (ImageView) root.findViewById(R.id.iv_loop_time_minus),
                (TextView) root.findViewById(R.id.tv_loop_time),
                (ImageView) root.findViewById(R.id.iv_loop_time_plus),
                (TextView) root.findViewById(R.id.tv_loop_time_unit),
                (TextView) root.findViewById(R.id.tv_speaker_delay_title),
                (ImageView) root.findViewById(R.id.iv_speaker_delay_minus),
                (TextView) root.findViewById(R.id.tv_speaker_delay),
                (ImageView) root.findViewById(R.id.iv_speaker_delay_plus),
                (TextView) root.findViewById(R.id.tv_speaker_delay_unit),
                (TextView) root.findViewById(R.id.tv_bg_delay_title),
                (ImageView) root.findViewById(R.id.iv_bg_delay_minus),
                (TextView) root.findViewById(R.id.tv_bg_delay),
                (ImageView) root.findViewById(R.id.iv_bg_delay_plus),
                (TextView) root.findViewById(R.id.tv_bg_delay_unit),
                (TextView) root.findViewById(R.id.tv_reset),
                (TextView) root.findViewById(R.id.tv_cancel),
                (TextView) root.findViewById(R.id.tv_confirm));
    }

    /**
     * Typed as LinearLayout, matching the cast in create.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
