package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o_2;
import androidx.fragment.app.u_2;

import java.util.ArrayList;

/**
 * Pager adapter over AideListFragment2's pageFragments and pageTitles, which must have the same
 * size.
 */
public final class AideTabPagerAdapter extends u_2 {
    public final AideListFragment2 owner;

    public AideTabPagerAdapter(AideListFragment2 aideListFragment2, o_2 fragmentManager) {
        super(fragmentManager);
        this.owner = aideListFragment2;
    }

    @Override
    public final int c() {
        ArrayList<Fragment> arrayList = this.owner.pageFragments;
        // Reports zero pages while the list is null.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final CharSequence d(int position) {
        return (CharSequence) this.owner.pageTitles.get(position);
    }

    @Override
    public final Fragment k(int position) {
        return (Fragment) this.owner.pageFragments.get(position);
    }
}
