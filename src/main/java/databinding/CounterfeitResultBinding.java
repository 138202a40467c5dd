/*
 * Holds the result screen's root and its parts: a back row, a header view, tabs over a ViewPager,
 * and three action texts named save, copy and retry. All are final fields filled once by the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for layout activity_counterfeit_result: the root view and the child views its users touch.
 */
public final class CounterfeitResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout backButton;
    public final View headerView;
    public final SlidingTabLayout tabLayout;
    public final TextView saveButton;
    public final TextView copyButton;
    public final TextView retryButton;
    public final ViewPager viewPager;

    /**
     * Stores the eight references exactly as given. The caller must keep the declared order, since
     * three parameters share the TextView type and a swap among them would still compile.
     */
    public CounterfeitResultBinding(LinearLayout rootView, LinearLayout backButton, View headerView, SlidingTabLayout tabLayout, TextView saveButton, TextView copyButton, TextView retryButton, ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerView = headerView;
        this.tabLayout = tabLayout;
        this.saveButton = saveButton;
        this.copyButton = copyButton;
        this.retryButton = retryButton;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
