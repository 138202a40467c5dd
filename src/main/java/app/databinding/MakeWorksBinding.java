/*
 * Holds the root and sixteen child views of one inflated layout: two constraint sections, a text
 * editor, a speaker list, a volume SeekBar and several row containers and labels. The constructor
 * only stores the references it receives and looks nothing up, so every view must come from the
 * same inflated tree, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_voice_make: the root view and the child views its users touch.
 */
public final class MakeWorksBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final EditText etContent;
    public final ImageView ivClear;
    public final LinearLayout llBgMusic;
    public final LinearLayout llSpeaker;
    public final LinearLayout llMoreSetting;
    public final RecyclerView rvSpeaker;
    public final SeekBar sbVolume;
    /**
     * Typed as a plain View, so callers can size or show it but get no subclass methods without a
     * cast.
     */
    public final View statusBar;
    public final TextView tvAudition;
    public final TextView tvBgMusicName;
    public final TextView tvExport;
    public final TextView tvVolume;
    public final TextView tvMake;
    public final TextView tvWordCount;

    /**
     * Arguments are stored in the order given; with three LinearLayouts and five TextViews among
     * them, swapping two of the same type still compiles and silently binds the wrong view.
     */
    public MakeWorksBinding(LinearLayout rootView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, EditText etContent, ImageView ivClear, LinearLayout llBgMusic, LinearLayout llSpeaker, LinearLayout llMoreSetting, RecyclerView rvSpeaker, SeekBar sbVolume, View statusBar, TextView tvAudition, TextView tvBgMusicName, TextView tvExport, TextView tvVolume, TextView tvMake, TextView tvWordCount) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.etContent = etContent;
        this.ivClear = ivClear;
        this.llBgMusic = llBgMusic;
        this.llSpeaker = llSpeaker;
        this.llMoreSetting = llMoreSetting;
        this.rvSpeaker = rvSpeaker;
        this.sbVolume = sbVolume;
        this.statusBar = statusBar;
        this.tvAudition = tvAudition;
        this.tvBgMusicName = tvBgMusicName;
        this.tvExport = tvExport;
        this.tvVolume = tvVolume;
        this.tvMake = tvMake;
        this.tvWordCount = tvWordCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
