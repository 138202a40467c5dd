/*
 * Moves the ViewPager to whichever tab is tapped. It is the counterpart of ImportPageListener, so
 * tab indexes and page indexes must match one to one.
 */
package app.listener;

import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.binding.ImportDocumentBinding;

/**
 * onTabSelect(i) passes the index straight to setCurrentItem with no range check. onTabReselect() does nothing.
 */
public final class ImportTabSelectListener implements OnTabSelectListener {
    public final ImportDocumentActivity activity;

    public ImportTabSelectListener(ImportDocumentActivity importDocumentActivity) {
        this.activity = importDocumentActivity;
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public final void onTabSelect(int i) {
        BaseActivity importDocumentActivity = this.activity;
        int i2 = ImportDocumentActivity.defaultIndex;
        ((ImportDocumentBinding) importDocumentActivity.binding).viewPager.setCurrentItem(i);
    }

    /**
     * Tapping the tab that is already selected leaves the pager where it is.
     */
    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public final void onTabReselect(int position) {
    }
}
