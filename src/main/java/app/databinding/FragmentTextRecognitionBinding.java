/*
 * Gathers the root and child views of one inflated layout into final fields so callers reach them
 * without repeated lookups. The constructor finds no views itself and only stores what it is
 * given, so the caller must pass views from the same tree.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_text_recognition: the root view and the child views its users touch.
 */
public final class FragmentTextRecognitionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Group groupSelectFile;
    public final LinearLayout llSelectFile;
    public final LinearLayout layoutEmpty;
    public final TextView tvFileName;
    public final TextView tvFileUploadDate;
    public final TextView tvFileUploadTips;
    public final TextView tvSelectFileInfo;

    public FragmentTextRecognitionBinding(ConstraintLayout rootView, Group groupSelectFile, LinearLayout llSelectFile, TextView tvFileName, TextView tvFileUploadDate, TextView tvFileUploadTips, TextView tvSelectFileInfo) {
        this.rootView = rootView;
        this.groupSelectFile = groupSelectFile;
        this.llSelectFile = llSelectFile;
        // There is no layoutEmpty argument: this field gets the same LinearLayout as llSelectFile,
        // so both names point at one view.
        this.layoutEmpty = llSelectFile;
        this.tvFileName = tvFileName;
        this.tvFileUploadDate = tvFileUploadDate;
        this.tvFileUploadTips = tvFileUploadTips;
        this.tvSelectFileInfo = tvSelectFileInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
