/*
 * Holds the import-audio screen's root, a search input, an import row, a common tab strip, a hint
 * text and a ViewPager. The search input is exposed under two names.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View binding for layout activity_import_audio: the root view and the child views its users touch.
 */
public final class ImportAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText searchInput;
    public final EditText etSearch;
    public final LinearLayout importButton;
    public final CommonTabLayout tabLayout;
    public final TextView hintText;
    public final ViewPager viewPager;

    public ImportAudioBinding(ConstraintLayout rootView, EditText searchInput, LinearLayout importButton, CommonTabLayout tabLayout, TextView hintText, ViewPager viewPager) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        // etSearch is the same EditText as searchInput, so text or listeners set through either
        // name act on one field.
        this.etSearch = searchInput;
        this.importButton = importButton;
        this.tabLayout = tabLayout;
        this.hintText = hintText;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
