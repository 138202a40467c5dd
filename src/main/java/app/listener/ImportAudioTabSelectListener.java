/*
 * Links the tab strip to the import-audio pager. Selecting a tab moves the ViewPager in the
 * activity's binding to the same index, and reselecting the current tab does nothing.
 */
package app.listener;

import com.elbeza.write.melonai.control.activity.ImportAudioActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import databinding.ImportAudioBinding;

public final class ImportAudioTabSelectListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    public final ImportAudioActivity activity;

    public ImportAudioTabSelectListener(ImportAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelect(int position) {
        BaseActivity baseActivity = this.activity;
        int defaultIndex = ImportAudioActivity.defaultIndex;
        ((ImportAudioBinding) baseActivity.binding).viewPager.setCurrentItem(position);
    }

    @Override
    public final void onTabReselect(int position) {
    }
}
