/*
 * Feeds the text-extract screen's pager from the activity's fragments list and tabTitles array,
 * which are read again on every call. A null fragments list gives zero pages.
 */
package app.listener;

import androidx.fragment.app.Fragment;

import com.elbeza.write.melonai.control.activity.TextExtractActivity;

public final class TextExtractPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final TextExtractActivity activity;

    // page count
    @Override
    public int getCount() {
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles must hold at least getCount() entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return activity.tabTitles[position];
    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }

    public TextExtractPagerAdapter(TextExtractActivity activity, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
}
