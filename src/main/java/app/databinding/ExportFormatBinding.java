/*
 * Holds an export format dialog's FrameLayout root, its close ImageView and four LinearLayout rows
 * named first through fourth, each stored once by the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_export_format: the root view and the child views its users touch.
 */
public final class ExportFormatBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView closeImage;
    public final LinearLayout firstFormatLayout;
    public final LinearLayout secondFormatLayout;
    public final LinearLayout thirdFormatLayout;
    public final LinearLayout fourthFormatLayout;

    /**
     * The four row layouts share a type, so only argument position decides which becomes first,
     * second, third or fourth; a swap compiles without error.
     */
    public ExportFormatBinding(FrameLayout rootView, ImageView closeImage, LinearLayout firstFormatLayout, LinearLayout secondFormatLayout, LinearLayout thirdFormatLayout, LinearLayout fourthFormatLayout) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.firstFormatLayout = firstFormatLayout;
        this.secondFormatLayout = secondFormatLayout;
        this.thirdFormatLayout = thirdFormatLayout;
        this.fourthFormatLayout = fourthFormatLayout;
    }

    /**
     * Narrowed to FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
