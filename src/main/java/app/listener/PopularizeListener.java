/*
 * Wraps the popularize activity as the share dialog's listener; it keeps only that reference and
 * declares no methods of its own.
 */
package app.listener;

import com.elbeza.write.melonai.control.activity.PopularizeActivity;

import app.dialog.SharePopularizeDialog;

public final class PopularizeListener implements SharePopularizeDialog.PopularizeListener {
    public final PopularizeActivity activity;

    public PopularizeListener(PopularizeActivity activity) {
        this.activity = activity;
    }
}
