package binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_popularize: the root view and the child views its users touch.
 */
public final class PopularizeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout layoutPopularize;
    public final LinearLayout layoutQrcode;

    public PopularizeBinding(FrameLayout rootView, LinearLayout layoutPopularize, LinearLayout layoutQrcode) {
        this.rootView = rootView;
        this.layoutPopularize = layoutPopularize;
        this.layoutQrcode = layoutQrcode;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
