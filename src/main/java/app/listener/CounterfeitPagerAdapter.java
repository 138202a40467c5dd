/*
 * Feeds a ViewPager from state that the counterfeit result activity holds. The page count and each
 * page come from the activity's fragments list, and each title comes from its tabTitles array at
 * the same position. Every call reads the activity's fields rather than a copy.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;

import java.util.ArrayList;

public final class CounterfeitPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final CounterfeitResultActivity activity;

    public CounterfeitPagerAdapter(CounterfeitResultActivity counterfeitResultActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = counterfeitResultActivity;
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.activity.fragments;
        // A null list counts as zero pages, so the pager can be attached before the fragments list
        // exists.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // tabTitles needs an entry for every index of fragments.
        return this.activity.tabTitles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.activity.fragments.get(position);
    }
}
