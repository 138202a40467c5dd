package viewbinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_splash: the root view and the child views its users touch.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public SplashBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
