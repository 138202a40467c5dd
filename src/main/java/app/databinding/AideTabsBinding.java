package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for layout fragment_aide_tabs: the root view and the child views its users touch.
 */
public final class AideTabsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SlidingTabLayout slideTab;
    public final ViewPager vpViewSub;

    public AideTabsBinding(LinearLayout rootView, SlidingTabLayout slideTab, ViewPager vpViewSub) {
        this.rootView = rootView;
        this.slideTab = slideTab;
        this.vpViewSub = vpViewSub;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
