/*
 * Turns the keyboard's search action on the document-import screen into a search request. The
 * trimmed field text is posted as an AudioSearchEvent on the default EventBus, and then the soft
 * keyboard is hidden from the search input.
 */
package app.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import app.binding.ImportDocumentBinding;
import app.util.ToastUtils;
import com.elbeza.write.melonai.bean.event.AudioSearchEvent;
import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;

public final class ImportDocumentEditorListener implements TextView.OnEditorActionListener {
    public final ImportDocumentActivity activity;

    public ImportDocumentEditorListener(ImportDocumentActivity importDocumentActivity) {
        this.activity = importDocumentActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i3 = ImportDocumentActivity.defaultIndex;
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Any other action falls through without
        // posting anything.
        if (actionId == 3) {
            String trim = textView.getText().toString().trim();
            // Only subscribers registered on the default bus get the query. A blank field is
            // posted as an empty string.
            org.greenrobot.eventbus.EventBus.getDefault().post(new AudioSearchEvent(trim));
            ToastUtils.hideKeyboard(this.activity.self, ((ImportDocumentBinding) this.activity.binding).searchInput);
            // Both branches return false, so the event is reported as unhandled and the text view
            // may still run its default handling.
            return false;
        }
        return false;
    }
}
