/*
 * Holds activity_works's root LinearLayout with a back layout, a plain View, a SlidingTabLayout
 * and a ViewPager, each final and set once; getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for layout activity_works: the root view and the child views its users touch.
 */
public final class WorksBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout backLayout;
    public final View topSpace;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * rootView and backLayout share the type LinearLayout, so swapping those two arguments
     * compiles and only misbehaves at run time.
     */
    public WorksBinding(LinearLayout rootView, LinearLayout backLayout, View topSpace, SlidingTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.topSpace = topSpace;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
