/*
 * Exposes a search EditText, a SlidingTabLayout and a ViewPager of one screen, with getRoot
 * returning the LinearLayout root. Each field holds its own argument.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for layout activity_create: the root view and the child views its users touch.
 */
public final class ActivityCreateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchEdit;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The tab layout and the pager are only stored here; nothing in this class connects them.
     */
    public ActivityCreateBinding(LinearLayout rootView, EditText searchEdit, SlidingTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
