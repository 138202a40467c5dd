package app.listener2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.u_2;

import com.elbeza.write.melonai.control.activity.BgMusicActivity;

import java.util.ArrayList;

/**
 * Pager adapter whose pages and titles come from the music activity's fragments list and tabTitles
 * array, read by the same index.
 */
public final class BgMusicPagerAdapter extends u_2 {
    public final BgMusicActivity activity;

    public BgMusicPagerAdapter(BgMusicActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int c() {
        ArrayList fragments = activity.fragments;
        // A null fragments list yields zero pages rather than failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final CharSequence d(int position) {
        // tabTitles must hold at least as many entries as fragments.
        return activity.tabTitles[position];
    }

    @Override
    public final Fragment k(int position) {
        return (Fragment) activity.fragments.get(position);
    }
}
