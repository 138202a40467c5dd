/*
 * Carries five views of one screen in final fields: a search EditText, an import LinearLayout, a
 * CommonTabLayout and a ViewPager, with getRoot returning the ConstraintLayout root. Each field
 * keeps exactly its own argument, and no two fields share a view.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View binding for layout activity_import_document: the root view and the child views its users touch.
 */
public final class ImportDocumentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText searchInput;
    public final LinearLayout importButton;
    public final CommonTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Nothing here checks for null, so the caller must pass views that it has already found in the
     * inflated layout.
     */
    public ImportDocumentBinding(ConstraintLayout rootView, EditText searchInput, LinearLayout importButton, CommonTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.importButton = importButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
