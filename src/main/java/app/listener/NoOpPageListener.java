/*
 * Implements every page-change callback as an empty method, for pagers that need a listener but
 * react to no events.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
