/*
 * Records which page the user selects in the activity's pager by writing its position into the
 * activity's pageIndex field. Scroll callbacks do nothing.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.elbeza.write.melonai.control.activity.AideActivity;

public final class AidePageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose pageIndex this listener writes. It is held for the listener's lifetime.
     */
    public final AideActivity activity;

    public AidePageChangeListener(AideActivity aideActivity) {
        this.activity = aideActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }

    /**
     * Only selection is tracked, so pageIndex always holds the last selected position.
     */
    @Override
    public final void onPageSelected(int i) {
        this.activity.pageIndex = i;
    }
}
