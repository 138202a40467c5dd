/*
 * Lets the user pick a background music track from two tabs, shared online music and local files,
 * and returns the choice to the caller. initData reads the current selection from the intent and
 * hands the URL to the shared-list fragment and the path to the local fragment. It then wires both
 * fragments into a ViewPager with a sliding tab strip, and shows a statement dialog until the
 * "bg_statement" preference is true. initListeners registers this activity as the listener on both
 * fragments. finishWithResult sends name, path and URL back with RESULT_OK.
 */
package com.elbeza.write.melonai.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.SpeakerWorksViewModel;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.BgMusicPageChangeListener;
import app.listener.BgMusicPagerAdapter;
import app.listener.ClickDispatcher;

import app.ui.LocalMusicFragment;
import app.ui.MusicListFragment;

import app.dialog.BgStatementDialog;

import databinding.BgMusicBinding;

import app.util.ToastUtils;

import app.util.StorageUtils;
import app.util.UserPrefs;
import app.util.ViewUtils;

import java.util.ArrayList;

public class BgMusicActivity extends BaseActivity implements MusicListFragment.MusicShareClickListener, LocalMusicFragment.MusicOfflineClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Two titles in the same order as fragments: the shared tab first, the local tab second.
     */
    public String[] tabTitles = new String[]{"\u7528\u6237\u5206\u4eab", "\u672c\u5730\u97f3\u4e50"};
    public MusicListFragment shareFragment;
    public LocalMusicFragment localFragment;
    /**
     * Holds the two pages in tab order. It is filled in initData.
     */
    public ArrayList fragments;

    //背景音乐的配置相关参数
    public String musicUrl;
    public String musicPath;
    public String musicName;

    /**
     * Taken from StorageUtils.bgMusicDir when the activity object is constructed.
     */
    public String defaultMusicPath = StorageUtils.bgMusicDir;

    public String selectedName;

    public SpeakerWorksViewModel viewModel;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflates with no parent and checks each required view in turn. missingId names the first
        // lookup that returns null.
        View view = getLayoutInflater().inflate(2131427359, null, false);
        int missingId = 2131231132;
        ImageView backButton = (ImageView) ToastUtils.findChildViewById(2131231132, view);
        if (backButton != null) {
            missingId = 2131231169;
            LinearLayout localButton = (LinearLayout) ToastUtils.findChildViewById(2131231169, view);
            if (localButton != null) {
                missingId = 2131231432;
                View headerView = ToastUtils.findChildViewById(2131231432, view);
                if (headerView != null) {
                    missingId = 2131231445;
                    SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
                    if (tabLayout != null) {
                        missingId = 2131231765;
                        ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
                        if (viewPager != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // one.
                            return new BgMusicBinding((ConstraintLayout) view, backButton, localButton, headerView,
                                    tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        // Reached only when a required view was absent. The id is turned into its resource name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ViewUtils.setViewsHeight(((BgMusicBinding) binding).headerView);

        // Any of these extras may be absent and read as null. They are passed on unchanged.
        musicUrl = getIntent().getStringExtra("bg_music_url");
        musicPath = getIntent().getStringExtra("bg_music_path");
        musicName = getIntent().getStringExtra("bg_music_name");

        fragments = new ArrayList<>();

        MusicListFragment musicListFragment = new MusicListFragment();
        Bundle shareArgs = new Bundle();
        // Each fragment gets only its own key: the shared tab gets the URL, the local tab gets the
        // path. musicName is not forwarded.
        shareArgs.putString("bg_music_url", musicUrl);
        musicListFragment.setArguments(shareArgs);
        shareFragment = musicListFragment;

        LocalMusicFragment localMusicFragment = new LocalMusicFragment();
        Bundle localArgs = new Bundle();
        localArgs.putString("bg_music_path", musicPath);
        localMusicFragment.setArguments(localArgs);
        localFragment = localMusicFragment;

        // Added in the same order as tabTitles, so tab positions line up with pages.
        fragments.add(shareFragment);
        fragments.add(localFragment);

        ((BgMusicBinding) binding).viewPager.setAdapter(new BgMusicPagerAdapter(this, getSupportFragmentManager()));
        ((BgMusicBinding) binding).viewPager.addOnPageChangeListener(new BgMusicPageChangeListener(this));
        ((BgMusicBinding) binding).tabLayout.setViewPager(((BgMusicBinding) binding).viewPager);

        // 检查用户是否已经阅读背景音乐声明
        boolean hasReadStatement = UserPrefs.getBooleanPref(self,
                "bg_statement", false);
        // The default is false, so the dialog appears on the first visit and on every later one
        // until true is stored under "bg_statement".
        if (!hasReadStatement) {
            BgStatementDialog dialog = new BgStatementDialog();
            dialog.setArguments(new Bundle());
            dialog.show(getSupportFragmentManager(), "BgStatementFragment");
        }
    }

    @Override
    public final void initViews() {
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        viewModel = provider.get(SpeakerWorksViewModel.class);

        // Music, error and loading results reach the UI only through these three observers, each
        // built with this activity.
        viewModel.musicData.observe(this, new ActivityLiveDataObserver(3, this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver2(2, this));
        viewModel.loadingData.observe(this, new ActivityObserver(3, this));
    }

    @Override
    public final void initListeners() {
        ((BgMusicBinding) binding).localButton.setOnClickListener(new app.dispatch.ClickDispatcher(5, this));
        ((BgMusicBinding) binding).backButton.setOnClickListener(new ClickDispatcher(3, this));
        // Both fragments are created in initData, which must run first or these calls fail on
        // null.
        shareFragment.setOnMusicShareClickListener(this);
        localFragment.setOnMusicOfflineClickListener(this);
    }

    /**
     * The extras reuse the same keys the activity was started with, so the caller reads the result
     * the same way it passed the current selection. Any value may be null.
     */
    public final void finishWithResult(String name, String path, String url) {
        // 返回结果
        Intent resultIntent = new Intent();
        //作品名称
        resultIntent.putExtra("bg_music_name", name);
        resultIntent.putExtra("bg_music_path", path);
        resultIntent.putExtra("bg_music_url", url);

        // RESULT_OK is set before finishing, so the caller receives the intent with it.
        setResult(Activity.RESULT_OK, resultIntent);
        removeAndFinish();
    }
}
