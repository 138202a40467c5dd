/*
 * Serves the pager of CreateTabsFragment from that fragment's fragments and titles lists, read
 * afresh on each call.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ChatTabPagerAdapter extends FragmentPagerAdapter {
    public final CreateTabsFragment owner;

    public ChatTabPagerAdapter(CreateTabsFragment createTabsFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = createTabsFragment;
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.owner.fragments;
        // A null fragments list counts as zero pages. titles has no such guard, so it must hold at
        // least as many entries as fragments.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.owner.titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.owner.fragments.get(position);
    }
}
