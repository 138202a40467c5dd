/*
 * Holds the views of one layout and returns the ConstraintLayout root from getRoot. The views
 * include paired create and rewrite labels, each with its own indicator View and options
 * ConstraintLayout, plus tone and word-count sections, five tab labels, a template RecyclerView, a
 * status-bar View and one input. The constructor takes thirty-one views and fills thirty-seven
 * fields; the six extra fields are second names for views passed once.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_write: the root view and the child views its users touch.
 */
public final class TtsSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout answerLayout;
    public final ConstraintLayout answerDescLayout;
    public final ConstraintLayout numWordsLayout;
    public final ConstraintLayout createOptionsLayout;
    public final ConstraintLayout rewriteOptionsLayout;
    public final ConstraintLayout tonesLayout;
    public final EditText inputEdit;
    public final EditText etContent;
    public final ImageView iconImage;
    public final ImageView ivCompanyIcon;
    public final LinearLayout rewriteButtonsLayout;
    public final RecyclerView templateRecycler;
    public final View statusBarView;
    public final TextView answerNameTv;
    public final TextView tvCompanyName;
    public final TextView clearTv;
    public final TextView startCreateTv;
    public final TextView tabFiveTv;
    public final TextView tabFourTv;
    public final TextView rewriteTv;
    public final TextView moreTemplatesTv;
    public final TextView numWordsTv;
    public final TextView tvNumWords;
    public final TextView tabOneTv;
    public final TextView pasteTv;
    public final TextView polishTv;
    public final TextView rewriteModeTv;
    public final TextView createModeTv;
    public final TextView toneTv;
    public final TextView txtTone;
    public final TextView tabThreeTv;
    public final TextView tabTwoTv;
    public final TextView wordCountTv;
    public final TextView tvWordCount;
    public final View createModeIndicator;
    public final View rewriteModeIndicator;

    /**
     * The aliases are set here. etContent is inputEdit, ivCompanyIcon is iconImage and
     * tvCompanyName is answerNameTv. tvNumWords is numWordsTv, txtTone is toneTv and tvWordCount
     * is wordCountTv. Twenty parameters are TextView or plain View, and a TextView is also
     * accepted where View is expected, so a misordered call compiles. The tab labels are
     * scattered: five and four come early, one comes later, and three and two come near the end. A
     * label and its alias share state, so setting a tone through txtTone also changes toneTv.
     */
    public TtsSettingBinding(ConstraintLayout rootView, ConstraintLayout answerLayout, ConstraintLayout answerDescLayout, ConstraintLayout numWordsLayout, ConstraintLayout createOptionsLayout, ConstraintLayout rewriteOptionsLayout, ConstraintLayout tonesLayout, EditText inputEdit, ImageView iconImage, LinearLayout rewriteButtonsLayout, RecyclerView templateRecycler, View statusBarView, TextView answerNameTv, TextView clearTv, TextView startCreateTv, TextView tabFiveTv, TextView tabFourTv, TextView rewriteTv, TextView moreTemplatesTv, TextView numWordsTv, TextView tabOneTv, TextView pasteTv, TextView polishTv, TextView rewriteModeTv, TextView createModeTv, TextView toneTv, TextView tabThreeTv, TextView tabTwoTv, TextView wordCountTv, View createModeIndicator, View rewriteModeIndicator) {
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.answerDescLayout = answerDescLayout;
        this.numWordsLayout = numWordsLayout;
        this.createOptionsLayout = createOptionsLayout;
        this.rewriteOptionsLayout = rewriteOptionsLayout;
        this.tonesLayout = tonesLayout;
        this.inputEdit = inputEdit;
        this.etContent = inputEdit;
        this.iconImage = iconImage;
        this.ivCompanyIcon = iconImage;
        this.rewriteButtonsLayout = rewriteButtonsLayout;
        this.templateRecycler = templateRecycler;
        this.statusBarView = statusBarView;
        this.answerNameTv = answerNameTv;
        this.tvCompanyName = answerNameTv;
        this.clearTv = clearTv;
        this.startCreateTv = startCreateTv;
        this.tabFiveTv = tabFiveTv;
        this.tabFourTv = tabFourTv;
        this.rewriteTv = rewriteTv;
        this.moreTemplatesTv = moreTemplatesTv;
        this.numWordsTv = numWordsTv;
        this.tvNumWords = numWordsTv;
        this.tabOneTv = tabOneTv;
        this.pasteTv = pasteTv;
        this.polishTv = polishTv;
        this.rewriteModeTv = rewriteModeTv;
        this.createModeTv = createModeTv;
        this.toneTv = toneTv;
        this.txtTone = toneTv;
        this.tabThreeTv = tabThreeTv;
        this.tabTwoTv = tabTwoTv;
        this.wordCountTv = wordCountTv;
        this.tvWordCount = wordCountTv;
        this.createModeIndicator = createModeIndicator;
        this.rewriteModeIndicator = rewriteModeIndicator;
    }

    /**
     * ViewBinding declares getRoot as returning View, and Java lets this override narrow that to
     * ConstraintLayout, so callers get the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
