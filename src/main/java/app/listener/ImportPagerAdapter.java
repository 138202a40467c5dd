/*
 * Feeds the import screen's ViewPager from data held on ImportDocumentActivity: each page comes
 * from its fragments list, and each tab label comes from its tabTitles array at the same index.
 * The adapter keeps no copy, so every call reads the activity's current contents.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;

import java.util.ArrayList;

public final class ImportPagerAdapter extends FragmentPagerAdapter {
    public final ImportDocumentActivity activity;

    public ImportPagerAdapter(ImportDocumentActivity importDocumentActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = importDocumentActivity;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i) {
        return (Fragment) this.activity.fragments.get(i);
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.activity.fragments;
        // A null list reports zero pages instead of failing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // tabTitles needs at least getCount() entries, or this index goes out of range.
        return this.activity.tabTitles[i];
    }
}
