/*
 * When the dubbing list fragment is not yet set, selecting page 0 or 1 does nothing. Scroll and
 * scroll-state callbacks are empty.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import app.ui.DubListFragment;
import com.elbeza.write.melonai.control.activity.WorksActivity;

/**
 * Stops the dubbing list's playback when page 0 or 1 is selected. Other pages do nothing.
 */
public final class WorksPageListener implements ViewPager.OnPageChangeListener {
    public final WorksActivity activity;

    public WorksPageListener(WorksActivity worksActivity) {
        this.activity = worksActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0 || position == 1) {
            DubListFragment dubListFragment = this.activity.dubListFragment;
            // The activity's fragment reference may still be null when the pager first reports a
            // selection.
            if (dubListFragment != null) {
                dubListFragment.stopPlayback();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float f, int positionOffsetPixels) {
    }
}
