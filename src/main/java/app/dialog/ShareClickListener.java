package app.dialog;

import android.view.View;

/**
 * The WeChat row of ShareDialogFragment: closes the sheet, then calls the listener's onShareLink,
 * which every ShareListener uses for WeChat.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ShareDialogFragment owner;
    public final int type;

    public ShareClickListener(ShareDialogFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onShareLink();
        }
    }
}
