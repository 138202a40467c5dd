package app.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback is empty, so page changes trigger nothing here.
 */
public final class EmptyPageChangeListener implements ViewPager.i {
    @Override
    public final void a() {

    }

    @Override
    public final void onPageSelected(int position) {

    }

    @Override
    public final void r(int position, float positionOffset) {

    }
}
