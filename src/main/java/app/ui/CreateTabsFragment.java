/*
 * Builds a tabbed pager of CreateListFragment pages for one category type. initView reads the
 * "create_list" JSON cached in user preferences and picks the first entry whose cattype equals
 * catType. It creates one list fragment per subcategory, with catType and that subcategory's
 * catsubtype as arguments and its catsubname as the tab title. The fragments and titles lists are
 * filled before the pager adapter is created with this fragment and the child fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.CreateResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.PermissionFragment;
import app.databinding.CreateTabsBinding;
import app.util.UserPrefs;

public final class CreateTabsFragment extends PermissionFragment {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public String catType;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427507, container, false);
        int missingId = 2131231445;
        SlidingTabLayout tabLayout = (SlidingTabLayout) app.util.ToastUtils.findChildViewById(2131231445, view);
        if (tabLayout != null) {
            missingId = 2131231765;
            ViewPager viewPager = (ViewPager) app.util.ToastUtils.findChildViewById(2131231765, view);
            if (viewPager != null) {
                return new CreateTabsBinding((LinearLayout) view, tabLayout, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        Bundle bundle = getArguments();
        if (bundle != null) {
            catType = bundle.getString("catType", "");
        }
    }

    @Override
    public final void initView() {
        // Both lists are replaced at the start of every initView, so a re-created view does not
        // add a second set of tabs.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        String data = UserPrefs.getStringPref(activity, "create_list", null);
        // With no cached data, or no entry for catType, the pager gets no adapter and no tabs
        // appear.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            List<CreateResponse> results = gson.fromJson(data, new CreateListTypeToken().getType());
            if (results != null && results.size() > 0) {
                List<CreateResponse> datas = new ArrayList<>();
                for (CreateResponse result : results) {
                    if (catType.equals(result.getCattype())) {
                        datas = result.getList();
                        break;
                    }
                }
                if (datas != null && datas.size() > 0) {
                    for (CreateResponse bean : datas) {
                        String subType = bean.getCatsubtype();
                        // Each page gets its own arguments Bundle, which
                        // CreateListFragment.onCreate reads back with "" as the default.
                        Fragment fragment = new CreateListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("catType", catType);
                        bundle.putString("catSubType", subType);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        titles.add(bean.getCatsubname());
                    }
                    ((CreateTabsBinding) binding).viewPager.setAdapter(new ChatTabPagerAdapter(this, getChildFragmentManager()));
                    CreateTabsBinding tabsBinding = (CreateTabsBinding) binding;
                    // The tab layout takes its tabs from the pager, so this runs after the adapter
                    // is set.
                    tabsBinding.tabLayout.setViewPager(tabsBinding.viewPager);
                }
            }
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
    }
}
