package app.listener2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;
import androidx.fragment.app.u_2;

import com.elbeza.write.melonai.control.activity.AideActivity;

public final class AidePagerAdapter extends u_2 {
    public final AideActivity activity;

    public AidePagerAdapter(AideActivity aideActivity, q_2 fragmentManager) {
        super(fragmentManager);
        this.activity = aideActivity;
    }

    @Override
    public final int c() {
        // A null chatList yields 0 here instead of throwing.
        return this.activity.chatList == null ? 0 : this.activity.chatList.size();
    }

    @Override
    public final Fragment k(int i) {
        return (Fragment) this.activity.chatList.get(i);
    }

    @Override
    public final CharSequence d(int i) {
        // allAideList is indexed by the same position as chatList, so it needs at least as many
        // entries or this throws IndexOutOfBoundsException.
        return (CharSequence) this.activity.allAideList.get(i);
    }
}
