/*
 * Holds the views of one layout built around a single PrinterEditText, with two bars of TextView
 * actions, an info label and a word count, and returns the LinearLayout root from getRoot.
 * Fourteen constructor arguments fill twenty-three fields, because nine fields are extra names for
 * views passed once.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.view.widget.PrinterEditText;

/**
 * View binding for layout activity_create_result: the root view and the child views its users touch.
 */
public final class ActivityCreateResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout layoutResult;
    public final ConstraintLayout btnCharge;
    public final PrinterEditText etContent;
    public final PrinterEditText resultText;
    public final PrinterEditText contentView;
    public final LinearLayout llCreateBar;
    public final LinearLayout layoutTools;
    public final LinearLayout llExtractBar;
    public final TextView tvCreateAction;
    public final TextView tvResultAction;
    public final TextView tvBarAction;
    public final TextView btnCopy;
    public final TextView tvExtractAction;
    public final TextView tvBarOption;
    public final TextView btnSave;
    public final TextView tvBarButton;
    public final TextView btnRegenerate;
    public final TextView infoText;
    public final TextView layoutCharge;
    public final TextView tvWordCount;
    public final TextView tvResultOption;

    /**
     * The aliases are set here. layoutResult and btnCharge are contentLayout, and resultText and
     * contentView are etContent. layoutTools is llCreateBar. btnCopy is tvBarAction, btnSave is
     * tvBarOption, btnRegenerate is tvBarButton and layoutCharge is infoText. Hiding btnCharge
     * therefore hides contentLayout and every child it holds, and a listener set on btnCopy
     * replaces one set on tvBarAction.
     */
    public ActivityCreateResultBinding(LinearLayout rootView, ConstraintLayout contentLayout, PrinterEditText etContent, LinearLayout llCreateBar, LinearLayout llExtractBar, TextView tvCreateAction, TextView tvResultAction, TextView tvBarAction, TextView tvExtractAction, TextView tvBarOption, TextView tvBarButton, TextView infoText, TextView tvWordCount, TextView tvResultOption) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.layoutResult = contentLayout;
        this.btnCharge = contentLayout;
        this.etContent = etContent;
        this.resultText = etContent;
        this.contentView = etContent;
        this.llCreateBar = llCreateBar;
        this.layoutTools = llCreateBar;
        this.llExtractBar = llExtractBar;
        this.tvCreateAction = tvCreateAction;
        this.tvResultAction = tvResultAction;
        this.tvBarAction = tvBarAction;
        this.btnCopy = tvBarAction;
        this.tvExtractAction = tvExtractAction;
        this.tvBarOption = tvBarOption;
        this.btnSave = tvBarOption;
        this.tvBarButton = tvBarButton;
        this.btnRegenerate = tvBarButton;
        this.infoText = infoText;
        this.layoutCharge = infoText;
        this.tvWordCount = tvWordCount;
        this.tvResultOption = tvResultOption;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
