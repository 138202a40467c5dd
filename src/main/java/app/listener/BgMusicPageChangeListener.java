/*
 * Reacts to page changes in the background-music pager by calling into the two fragments the
 * activity holds. Landing on page 0 stops the local fragment's playback, landing on page 1 calls
 * notifyFragments on the share fragment, and any other position does nothing.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.elbeza.write.melonai.control.activity.BgMusicActivity;

import app.ui.LocalMusicFragment;
import app.ui.MusicListFragment;

public final class BgMusicPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BgMusicActivity activity;

    public BgMusicPageChangeListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Each fragment field is read when the page is selected and may still be null, in which
        // case its call is skipped.
        if (position == 0) {
            LocalMusicFragment localMusicFragment = this.activity.localFragment;
            if (localMusicFragment != null) {
                localMusicFragment.stopPlayback();
                return;
            }
            return;
        }
        if (position == 1) {
            MusicListFragment musicListFragment = this.activity.shareFragment;
            if (musicListFragment != null) {
                musicListFragment.notifyFragments();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
