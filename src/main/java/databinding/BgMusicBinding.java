/*
 * Holds the background-music screen's root and its parts: a back icon, a local row, a header view,
 * and a sliding tab strip with a ViewPager. All are final fields set once.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for layout activity_bg_music: the root view and the child views its users touch.
 */
public final class BgMusicBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final LinearLayout localButton;
    public final View headerView;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Only stores the references; nothing here connects the tab strip to the pager or checks the
     * views for null.
     */
    public BgMusicBinding(ConstraintLayout rootView, ImageView backButton, LinearLayout localButton, View headerView, SlidingTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.localButton = localButton;
        this.headerView = headerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
