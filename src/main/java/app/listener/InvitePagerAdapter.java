/*
 * Serves the invite screen's pages and tab titles straight from the activity's fields, so the
 * adapter keeps no copy and always reads the activity's current lists.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elbeza.write.melonai.control.activity.InviteActivity;

public final class InvitePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final InviteActivity activity;

    public InvitePagerAdapter(InviteActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // A null fragments list counts as zero pages.
        return this.activity.fragments == null ? 0 : this.activity.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // tabTitles needs at least getCount entries, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        return this.activity.tabTitles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.activity.fragments.get(position);
    }
}
