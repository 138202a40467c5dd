/*
 * Builds a tab strip and pager of AideListFragment pages for one category, using a category list
 * cached as JSON in user preferences. onCreate takes oppositeId and catName from the arguments.
 * initView then finds that category's sub-entries and creates one page and one title for each.
 * AideTabPagerAdapter reads pageFragments and pageTitles straight from this fragment to serve the
 * pager.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.PermissionFragment;
import app.databinding.AideTabsBinding;
import app.util.ToastUtils;
import app.util.UserPrefs;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AideResponse;

import java.util.ArrayList;
import java.util.List;

public final class AideCategoryFragment extends PermissionFragment {
    /**
     * Shared with AideTabPagerAdapter, which indexes it together with pageTitles. The two lists
     * are filled in lockstep, so position n has both a page and a title.
     */
    public ArrayList<Fragment> pageFragments = new ArrayList<>();
    public ArrayList<String> pageTitles = new ArrayList<>();
    public String oppositeId;
    public String catName;

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {

    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The local id is reassigned before each lookup, so when a view is missing the exception
        // names the one that could not be found.
        View view = inflater.inflate(2131427502, container, false);
        int id = R.id.slide_tab;
        SlidingTabLayout slideTab = (SlidingTabLayout) ToastUtils.findChildViewById(id, view);
        if (slideTab != null) {
            id = R.id.vp_view_sub;
            ViewPager vpViewSub = (ViewPager) ToastUtils.findChildViewById(id, view);
            if (vpViewSub != null) {
                return new AideTabsBinding((LinearLayout) view, slideTab, vpViewSub);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void initView() {
        // Fresh lists on every call keep a second initView from adding duplicate pages to those
        // already held.
        this.pageFragments = new ArrayList<>();
        this.pageTitles = new ArrayList<>();
        Activity activity = this.activity;
        String str = UserPrefs.getStringPref(activity, "aide_list", null);
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            // Parses the cached JSON through AideListTypeToken into a list of AideResponse. An
            // empty or absent preference skips the whole build and leaves the pager without an
            // adapter.
            List<AideResponse> list = gson.fromJson(str, new AideListTypeToken().getType());
            if (list != null && list.size() > 0) {
                List<AideResponse> subList = new ArrayList();
                for (AideResponse aideResponse : list) {
                    // catName is dereferenced here, so it must be non-null, yet onCreate sets it
                    // only when arguments exist. The first matching category wins: with entries
                    // for A, B and B, the first B's sub-list is used.
                    if (this.catName.equals(aideResponse.getCatname())) {
                        subList = aideResponse.getList();
                        break;
                    }
                }

                // If no category matched, subList is still the empty list created above. A matched
                // entry with a null list is skipped too. Either way no pages or adapter are set.
                if (subList != null && subList.size() > 0) {
                    for (AideResponse subResponse : subList) {
                        String catsubname = subResponse.getCatsubname();
                        this.pageFragments.add(AideListFragment.newInstance(this.oppositeId, this.catName, catsubname));
                        this.pageTitles.add(subResponse.getCatsubname());
                    }
                    ((AideTabsBinding) this.binding).vpViewSub.setAdapter(new AideTabPagerAdapter(this, this.getChildFragmentManager()));
                    ((AideTabsBinding) this.binding).vpViewSub.addOnPageChangeListener(new EmptyPageChangeListener());
                    ((AideTabsBinding) this.binding).slideTab.setViewPager(((AideTabsBinding) this.binding).vpViewSub);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        if (this.getArguments() != null) {
            // Missing keys fall back to an empty string rather than null.
            this.oppositeId = this.getArguments().getString("oppositeId", "");
            this.catName = this.getArguments().getString("catName", "");
        }
    }
}
