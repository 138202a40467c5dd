package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_bind_pid: the root view and the child views its users touch.
 */
public final class BindPidBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EditText inputEdit;
    public final ImageView ivClose;
    public final TextView txtBind;

    public BindPidBinding(FrameLayout rootView, EditText etPid, ImageView ivClose, TextView txtBind) {
        this.rootView = rootView;
        this.inputEdit = etPid;
        this.ivClose = ivClose;
        this.txtBind = txtBind;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
