/*
 * Feeds the pager the pages and titles held by AideCategoryFragment, reading its public lists on
 * every call so it follows whatever they hold at the time.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over AideCategoryFragment's pageFragments and pageTitles, which must have the same
 * size.
 */
public final class AideTabPagerAdapter extends FragmentPagerAdapter {
    public final AideCategoryFragment owner;

    public AideTabPagerAdapter(AideCategoryFragment aideListFragment2, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = aideListFragment2;
    }

    @Override
    public final int getCount() {
        ArrayList<Fragment> arrayList = this.owner.pageFragments;
        // A null list counts as zero pages. getPageTitle and getItem have no such guard and rely
        // on the pager asking only for positions below this count.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.owner.pageTitles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.owner.pageFragments.get(position);
    }
}
