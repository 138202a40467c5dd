/*
 * Keeps the FrameLayout root of fragment_wheel_picker and three of its children as final
 * references, fixed once in the constructor; getRoot returns that root for any ViewBinding user.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.wx.wheelview.widget.WheelView;

/**
 * View binding for layout fragment_wheel_picker: the root view and the child views its users touch.
 */
public final class WheelPickerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivClose;
    public final TextView tvConfirm;
    public final WheelView wheelView;

    /**
     * Arguments are stored as given, with no null check, so a null view fails only when its field
     * is used.
     */
    public WheelPickerBinding(FrameLayout rootView, ImageView ivClose, TextView tvConfirm, WheelView wheelView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.wheelView = wheelView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
