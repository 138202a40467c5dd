/*
 * Serves ViewPager pages from the activity's chatList and page titles from its allAideList. Both
 * lists are read on every call rather than copied, so the pager shows whatever the activity holds
 * at that moment.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbeza.write.melonai.control.activity.AideActivity;

public final class AidePagerAdapter extends FragmentPagerAdapter {
    public final AideActivity activity;

    public AidePagerAdapter(AideActivity aideActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = aideActivity;
    }

    @Override
    public final int getCount() {
        // A null chatList yields zero pages, so the adapter can be attached before the list is
        // filled.
        return this.activity.chatList == null ? 0 : this.activity.chatList.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.activity.chatList.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Titles use the same index as pages, so allAideList must be at least as long as chatList.
        return (CharSequence) this.activity.allAideList.get(i);
    }
}
