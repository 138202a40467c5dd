/*
 * Pager adapter that reads its pages and titles straight from the host MusicListFragment's lists,
 * so it follows whatever the host has put there.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class MusicPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final MusicListFragment host;

    @Override
    public final int getCount() {
        ArrayList fragments = host.fragments;
        // A null list, as before the host's initView has run, counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) host.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) host.titles.get(position);
    }

    public MusicPagerAdapter(MusicListFragment host, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        this.host = host;
    }
}
