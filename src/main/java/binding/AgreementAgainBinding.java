package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_agreement_again: the root view and the child views its users touch.
 */
public final class AgreementAgainBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView tvContent;
    public final TextView btnUsed;

    public AgreementAgainBinding(FrameLayout rootView, TextView btnCancel, TextView tvContent, TextView btnUsed) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvContent = tvContent;
        this.btnUsed = btnUsed;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
