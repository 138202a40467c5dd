/*
 * Keeps the import-audio screen in step when the user moves between pages. Selecting a page moves
 * the tab layout to the same position and then stops playback in every fragment the activity
 * holds. Audio started on one page therefore does not keep playing after a switch. Scroll
 * callbacks are left empty.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import databinding.ImportAudioBinding;
import app.ui.ImportAudioFragment;
import com.elbeza.write.melonai.control.activity.ImportAudioActivity;

public final class ImportAudioPageListener implements ViewPager.OnPageChangeListener {
    public final ImportAudioActivity activity;

    public ImportAudioPageListener(ImportAudioActivity importAudioActivity) {
        this.activity = importAudioActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        int i3 = ImportAudioActivity.defaultIndex;
        ImportAudioActivity importAudioActivity = this.activity;
        ((ImportAudioBinding) importAudioActivity.binding).tabLayout.setCurrentTab(position);
        ImportAudioActivity importAudioActivity2 = this.activity;
        // The loop also stops the newly selected page. Every element of fragments must be an
        // ImportAudioFragment or the cast throws.
        for (int i = 0; i < importAudioActivity2.fragments.size(); i++) {
            ((ImportAudioFragment) importAudioActivity2.fragments.get(i)).stopPlayback();
        }
    }

    @Override
    public final void onPageScrolled(int position, float f, int positionOffsetPixels) {
    }
}
