/*
 * Implements every ViewPager.OnPageChangeListener callback as a no-op, so registering it leaves
 * page scrolls, selections and scroll-state changes without effect.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

// 空实现类
public final class EmptyPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Every callback ignores its arguments.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int pos) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
    }
}
