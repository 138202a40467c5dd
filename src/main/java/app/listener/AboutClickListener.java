/*
 * Handles clicks on the about screen; the kind chosen at construction picks the action. Kind 0
 * opens an in-app web page whose title and address both come from string resources. Any other kind
 * shows a confirmation dialog, and AboutDialogCallback handles its buttons.
 */
package app.listener;

import android.view.View;

import app.dialog.ConfirmDialog;

import com.elbeza.write.melonai.control.activity.AboutActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;

/**
 * Because kind is final, each instance always takes the same branch of onClick, and any value
 * other than 0 falls into the default branch.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AboutActivity activity = this.activity;
                int defaultCode = AboutActivity.DEFAULT_CODE;
                String title = activity.getResources().getString(2131755358);
                String url = activity.getResources().getString(2131755356);
                // The activity's self reference, not this listener, is the context used to start
                // the web page.
                WebViewActivity.start2(activity.self, title, url);
                break;
            }
            default: {
                AboutActivity activity = this.activity;
                int defaultCode = AboutActivity.DEFAULT_CODE;
                activity.getClass();
                ConfirmDialog dialog = new ConfirmDialog(activity.self);
                dialog.messageText = "复制备案信息并打开浏览器查询？";
                dialog.cancelText = activity.getResources().getString(2131755119);
                dialog.confirmText = "复制并打开";
                // Only the confirm button does any work, since AboutDialogCallback leaves onCancel
                // empty.
                dialog.setOnClickBottomListener(new AboutDialogCallback(activity));
                dialog.show();
                break;
            }
        }
    }

    public AboutClickListener(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
