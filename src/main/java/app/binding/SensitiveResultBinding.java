/*
 * Binds one EditText under three names, editText, contentEdit and contentView, next to three
 * TextViews and the LinearLayout root that getRoot returns.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_sensitive_result: the root view and the child views its users touch.
 */
public final class SensitiveResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText editText;
    public final EditText contentEdit;
    public final EditText contentView;
    public final TextView actionButton;
    public final TextView copyButton;
    public final TextView countText;

    /**
     * Only one EditText is passed in, so all three EditText fields hold the same object, and
     * clearing its text through one of them shows through the others. actionButton, copyButton and
     * countText share a type, so their argument order must match this signature.
     */
    public SensitiveResultBinding(LinearLayout rootView, EditText editText, TextView actionButton, TextView copyButton, TextView countText) {
        this.rootView = rootView;
        this.editText = editText;
        this.contentEdit = editText;
        this.contentView = editText;
        this.actionButton = actionButton;
        this.copyButton = copyButton;
        this.countText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
