/*
 * Holds the export dialog's root and three option rows named txt, word and image, each a final
 * field set once.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_export_options: the root view and the child views its users touch.
 */
public final class ExportOptionsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout llExportTxt;
    public final LinearLayout llExportWord;
    public final LinearLayout llExportImage;

    /**
     * The three option rows share one type, so the argument order alone decides which row ends up
     * under which name.
     */
    public ExportOptionsBinding(FrameLayout rootView, LinearLayout llExportTxt, LinearLayout llExportWord, LinearLayout llExportImage) {
        this.rootView = rootView;
        this.llExportTxt = llExportTxt;
        this.llExportWord = llExportWord;
        this.llExportImage = llExportImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
