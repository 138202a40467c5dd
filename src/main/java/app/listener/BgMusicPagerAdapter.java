/*
 * Supplies the background-music ViewPager with fragments and tab titles from the activity's
 * fragments list and tabTitles array, both indexed by the same position, so they must be filled in
 * matching order before the pager asks for pages.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbeza.write.melonai.control.activity.BgMusicActivity;

import java.util.ArrayList;

public final class BgMusicPagerAdapter extends FragmentPagerAdapter {
    public final BgMusicActivity activity;

    public BgMusicPagerAdapter(BgMusicActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        ArrayList fragments = activity.fragments;
        // A null list reports zero pages, so the pager shows nothing instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }
}
