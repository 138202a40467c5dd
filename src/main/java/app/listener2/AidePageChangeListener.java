package app.listener2;

import androidx.viewpager.widget.ViewPager;

import com.elbeza.write.melonai.control.activity.AideActivity;

public final class AidePageChangeListener implements ViewPager.i {
    public final AideActivity activity;

    public AidePageChangeListener(AideActivity aideActivity) {
        this.activity = aideActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void r(int i, float f) {
    }

    /**
     * Only selection is tracked, so pageIndex always holds the last selected position.
     */
    @Override
    public final void onPageSelected(int i) {
        this.activity.pageIndex = i;
    }
}
