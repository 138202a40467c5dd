/*
 * Supplies the works ViewPager with the fragments and titles stored on the activity, pairing each
 * page's fragment with the title at the same index.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbeza.write.melonai.control.activity.WorksActivity;

import java.util.ArrayList;

public final class WorksPagerAdapter extends FragmentPagerAdapter {
    public final WorksActivity activity;

    public WorksPagerAdapter(WorksActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        ArrayList fragments = activity.fragments;
        // A null fragment list gives zero pages, so no title is read before the list exists.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return activity.titles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }
}
