/*
 * Implements every ViewPager.OnPageChangeListener callback with an empty body, so page scrolls,
 * selections and scroll-state changes are received and ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
