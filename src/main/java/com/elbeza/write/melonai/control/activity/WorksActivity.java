/*
 * Hosts three tabbed fragments in a ViewPager, with a SlidingTabLayout showing the titles.
 * initData builds the fragments in the same order as titles, sets the pager adapter and page
 * listener, links the tab strip, and then opens the tab given by the "index" intent extra. The
 * back area is wired in initListeners, and initViews does nothing.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbeza.write.melonai.control.base.BaseActivity;

import databinding.WorksBinding;

import app.dispatch.ClickDispatcher;

import app.ui.DubListFragment;
import app.ui.RecordChatFragment;
import app.ui.RecordListFragment;

import app.util.ToastUtils;

import java.util.ArrayList;

import app.listener.WorksPageListener;
import app.listener.WorksPagerAdapter;

import app.util.ViewUtils;

public class WorksActivity extends BaseActivity  {
    public static final int DEFAULT_TAB = 0;

    /**
     * Holds the three tab fragments in title order; the pager adapter and page listener are given
     * this activity.
     */
    public ArrayList fragments = new ArrayList<>();

    public RecordListFragment recordListFragment;

    public RecordChatFragment recordChatFragment;
    public DubListFragment dubListFragment;

    /**
     * Tab titles, one per fragment in the list, in the same order.
     */
    public String[] titles = {"写作", "问答", "配音"};

    /**
     * Starting tab, read from the "index" extra in initData with 0 as the default, which selects
     * the first tab.
     */
    public int currentIndex = 0;

    @Override
    public final ViewBinding createBinding() {
        // Five children are checked in a fixed order, and id is advanced before each lookup, so
        // the exception names the first one that is missing.
        View view = getLayoutInflater().inflate(2131427411, null, false);
        int id = 2131230924;
        // This child is only checked for presence; it is not kept in the binding.
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230924, view) != null) {
            id = 2131231169;
            LinearLayout backLayout = (LinearLayout) ToastUtils.findChildViewById(2131231169, view);
            if (backLayout != null) {
                id = 2131231432;
                View topSpace = ToastUtils.findChildViewById(2131231432, view);
                if (topSpace != null) {
                    id = 2131231445;
                    SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
                    if (tabLayout != null) {
                        id = 2131231765;
                        ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
                        if (viewPager != null) {
                            return new WorksBinding((LinearLayout) view, backLayout, topSpace, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        this.currentIndex = getIntent().getIntExtra("index", 0);
        // Sets the height of the top spacer view through ViewUtils before the pages are set up.
        ViewUtils.setViewsHeight(((WorksBinding) this.binding).topSpace);
        this.fragments = new ArrayList();
        this.recordListFragment = new RecordListFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets an empty argument bundle before it is added to the list.
        this.recordListFragment.setArguments(bundle);

        this.recordChatFragment = new RecordChatFragment();
        Bundle bundle2 = new Bundle();
        this.recordChatFragment.setArguments(bundle2);

        this.dubListFragment = new DubListFragment();
        Bundle bundle3 = new Bundle();
        this.dubListFragment.setArguments(bundle3);
        // The add order must match titles, or the tabs show the wrong names.
        this.fragments.add(this.recordListFragment);
        this.fragments.add(this.recordChatFragment);
        this.fragments.add(this.dubListFragment);

        ((WorksBinding) this.binding).viewPager.setAdapter(new WorksPagerAdapter(this, getSupportFragmentManager()));
        ((WorksBinding) this.binding).viewPager.addOnPageChangeListener(new WorksPageListener(this));

        ((WorksBinding) this.binding).tabLayout.setViewPager(((WorksBinding) this.binding).viewPager);
        ((WorksBinding) this.binding).viewPager.setCurrentItem(this.currentIndex);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initListeners() {
        ((WorksBinding) this.binding).backLayout.setOnClickListener(new ClickDispatcher(15, this));
    }
}
