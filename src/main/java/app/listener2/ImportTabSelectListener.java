package app.listener2;

import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import l3.b_2;
import app.binding.ImportDocumentBinding;

/**
 * a(i) passes the index straight to setCurrentItem with no range check. b() does nothing.
 */
public final class ImportTabSelectListener implements b_2 {
    public final ImportDocumentActivity activity;

    public ImportTabSelectListener(ImportDocumentActivity importDocumentActivity) {
        this.activity = importDocumentActivity;
    }

    @Override // l3.b_2
    public final void a(int i) {
        BaseActivity importDocumentActivity = this.activity;
        int i2 = ImportDocumentActivity.defaultIndex;
        ((ImportDocumentBinding) importDocumentActivity.binding).e.setCurrentItem(i);
    }

    @Override // l3.b_2
    public final void b() {
    }
}
