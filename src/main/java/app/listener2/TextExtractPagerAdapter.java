package app.listener2;

import androidx.fragment.app.Fragment;

import com.elbeza.write.melonai.control.activity.TextExtractActivity;

/**
 * Both callbacks read the activity's fields on every call, so changes to fragments or tabTitles
 * show up without rebuilding the adapter.
 */
public final class TextExtractPagerAdapter extends androidx.fragment.app.u_2 {
    public final TextExtractActivity activity;

    // page count
    @Override
    public int c() {
        // A null fragments list reports zero pages, so the pager shows nothing.
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    // page title
    @Override
    public CharSequence d(int position) {
        // tabTitles is indexed by page position, so it needs at least as many entries as
        // fragments.
        return activity.tabTitles[position];
    }

    // page fragment
    @Override
    public Fragment k(int position) {
        return (Fragment) activity.fragments.get(position);
    }

    public TextExtractPagerAdapter(TextExtractActivity activity, androidx.fragment.app.q_2 fm) {
        super(fm);
        this.activity = activity;
    }
}
