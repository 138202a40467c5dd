/*
 * Supplies the import-audio ViewPager with pages and titles from the activity's fragments list and
 * tabTitles array, read at the same position, so the array needs an entry for every fragment.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbeza.write.melonai.control.activity.ImportAudioActivity;

import java.util.ArrayList;

public final class ImportAudioPagerAdapter extends FragmentPagerAdapter {
    public final ImportAudioActivity activity;

    public ImportAudioPagerAdapter(ImportAudioActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.activity.fragments;
        // Until the activity builds its fragment list, the pager sees zero pages.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.activity.tabTitles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.activity.fragments.get(position);
    }
}
