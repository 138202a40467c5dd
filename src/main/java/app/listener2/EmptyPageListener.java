package app.listener2;

import androidx.viewpager.widget.ViewPager;

// 空实现类
public final class EmptyPageListener implements ViewPager.i {
    /**
     * Every callback ignores its arguments.
     */
    @Override
    public void a() {
    }

    @Override
    public void onPageSelected(int pos) {
    }

    @Override
    public void r(int position, float offset) {
    }
}
