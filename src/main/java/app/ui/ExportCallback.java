/*
 * Carries the owning RecordListFragment and one record's text and title as the listener for a
 * more-options dialog.
 */
package app.ui;

import app.dialog.MoreDialogFragment;

public final class ExportCallback implements MoreDialogFragment.OnMoreClickListener {
    public final RecordListFragment owner;
    public final String text;
    public final String title;

    public ExportCallback(RecordListFragment fragment, String text, String title) {
        this.owner = fragment;
        this.text = text;
        this.title = title;
    }
}
