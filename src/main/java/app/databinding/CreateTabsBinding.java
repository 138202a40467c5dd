package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for layout fragment_create_tabs: the root view and the child views its users touch.
 */
public final class CreateTabsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    public CreateTabsBinding(LinearLayout rootView, SlidingTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
