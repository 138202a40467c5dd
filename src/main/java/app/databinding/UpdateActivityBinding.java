/*
 * Keeps the root, a download Button, an image, a ProgressBar and a progress label of one inflated
 * layout in final fields; the constructor only stores the references it receives and looks nothing
 * up.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_update: the root view and the child views its users touch.
 */
public final class UpdateActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button downloadButton;
    public final ImageView updateImage;
    public final ProgressBar progressBar;
    public final TextView progressText;

    /**
     * Button is a TextView subclass, so passing the button as progressText would still compile;
     * the argument order must be kept.
     */
    public UpdateActivityBinding(LinearLayout rootView, Button downloadButton, ImageView updateImage, ProgressBar progressBar, TextView progressText) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.updateImage = updateImage;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
