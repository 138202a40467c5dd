package app.listener2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elbeza.write.melonai.control.activity.InviteActivity;

public final class InvitePagerAdapter extends androidx.fragment.app.u_2 {
    public final InviteActivity activity;

    public InvitePagerAdapter(InviteActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int c() {
        // A null fragment list gives zero pages.
        return this.activity.fragments == null ? 0 : this.activity.fragments.size();
    }

    @Override
    public final CharSequence d(int position) {
        // tabTitles must hold at least as many entries as there are fragments.
        return this.activity.tabTitles[position];
    }

    @Override
    public final Fragment k(int position) {
        return (Fragment) this.activity.fragments.get(position);
    }
}
