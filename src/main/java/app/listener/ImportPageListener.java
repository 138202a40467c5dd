/*
 * Keeps the tab strip in step with the ViewPager. When a swipe settles on a page, the tab layout
 * in the activity's binding moves to the same index. With ImportTabSelectListener, each side only
 * sets the other's position.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.binding.ImportDocumentBinding;

/**
 * Selecting page i calls setCurrentTab(i), the reverse direction of ImportTabSelectListener. The
 * other two callbacks are empty.
 */
public final class ImportPageListener implements ViewPager.OnPageChangeListener {
    public final ImportDocumentActivity activity;

    public ImportPageListener(ImportDocumentActivity importDocumentActivity) {
        this.activity = importDocumentActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        // The activity is held through its BaseActivity type to reach the binding field, which is
        // then cast to ImportDocumentBinding.
        BaseActivity importDocumentActivity = this.activity;
        int i2 = ImportDocumentActivity.defaultIndex;
        ((ImportDocumentBinding) importDocumentActivity.binding).tabLayout.setCurrentTab(i);
    }

    /**
     * Scroll progress is ignored, so the tab changes only once a page is selected, not while it is
     * being dragged.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }
}
