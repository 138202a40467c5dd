/*
 * Shows a two-tab pager whose pages are a FirstLevelListFragment and a LevelListFragment. initData
 * sets the toolbar title and creates both fragments with empty argument bundles. It adds them to
 * the fragments list in tab order, then gives the pager an InvitePagerAdapter built from this
 * activity before linking the tab strip to the pager.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import databinding.InviteBinding;

import app.ui.LevelListFragment;
import app.ui.FirstLevelListFragment;

import app.listener.InvitePagerAdapter;

import java.util.ArrayList;

import app.util.ToastUtils;

/**
 * Pager screen with two tabs backed by FirstLevelListFragment and LevelListFragment.
 */
public class InviteActivity extends BaseActivity {
    /**
     * The pages are kept in tab order. The list is null until initData fills it.
     */
    public ArrayList fragments;
    public FirstLevelListFragment firstFragment;
    public LevelListFragment secondFragment;
    /**
     * There is one title per page, in the same order as the fragments list.
     */
    public String[] tabTitles = {"下级", "下下级"};

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // The tab layout is looked up first, then the pager. id records whichever lookup failed so
        // that the exception names it.
        View view = getLayoutInflater().inflate(2131427374, null, false);
        int id = 2131231445;
        SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
        if (tabLayout != null) {
            id = 2131231765;
            ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
            if (viewPager != null) {
                return new InviteBinding((LinearLayout) view, tabLayout, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(R.string.invite_list_title));
        fragments = new ArrayList<>();
        FirstLevelListFragment levelListFragment2 = new FirstLevelListFragment();
        levelListFragment2.setArguments(new Bundle());
        firstFragment = levelListFragment2;
        LevelListFragment levelListFragment = new LevelListFragment();
        levelListFragment.setArguments(new Bundle());
        secondFragment = levelListFragment;
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        ((InviteBinding) binding).viewPager.setAdapter(new InvitePagerAdapter(this, getSupportFragmentManager()));
        InviteBinding inviteBinding = (InviteBinding) binding;
        // The tab strip is bound only after the pager has its adapter, because the tabs are built
        // from that adapter.
        inviteBinding.tabLayout.setViewPager(inviteBinding.viewPager);
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
    }
}
