/*
 * Hosts four transcription and recognition fragments in a ViewPager with a sliding tab strip on
 * top. `createBinding` fetches the tab layout and the pager, and `initData` creates the fragments,
 * gives the pager its adapter and links the tabs to it. The fragments list and the four-entry
 * tabTitles array are public and shared with the adapter, which receives this activity.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.listener.EmptyPageListener;
import app.listener.TextExtractPagerAdapter;
import app.ui.AudioToTextFragment;
import app.ui.FileTranscribeFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.TextRecognitionFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;

import databinding.TextExtractBinding;

import app.util.ToastUtils;

public class TextExtractActivity extends BaseActivity {
    public TextRecognitionFragment txtFragment;
    public FileTranscribeFragment localAudioFragment;
    public VideoTranscribeFragment localVideoFragment;
    public AudioToTextFragment shortVideoFragment;
    public ArrayList<Object> fragments = new ArrayList<>();
    /**
     * Four titles, matching the four fragments added to the list in initData.
     */
    public String[] tabTitles = new String[]{"短视频链接", "本地视频", "本地音频", "TXT"};

    @Override
    public final ViewBinding createBinding() {
        // Both lookups must succeed; otherwise the id of the first missing view is reported in the
        // thrown exception.
        View view = getLayoutInflater().inflate(2131427399, null, false);
        // Each required view is looked up in turn; id holds the one that is missing
        int id = 2131231445;
        SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
        if (tabLayout != null) {
            id = 2131231765;
            ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
            if (viewPager != null) {
                return new TextExtractBinding((LinearLayout) view, tabLayout, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(2131755440));

        // A fresh list replaces the field's initial one, so running initData again does not append
        // duplicate fragments.
        fragments = new ArrayList<>();

        // Each fragment gets an empty Bundle as its arguments before it is added to the list.
        shortVideoFragment = new AudioToTextFragment();
        Bundle bundle1 = new Bundle();
        shortVideoFragment.setArguments(bundle1);

        localVideoFragment = new VideoTranscribeFragment();
        Bundle bundle2 = new Bundle();
        localVideoFragment.setArguments(bundle2);

        localAudioFragment = new FileTranscribeFragment();
        Bundle bundle3 = new Bundle();
        localAudioFragment.setArguments(bundle3);

        txtFragment = new TextRecognitionFragment();
        Bundle bundle4 = new Bundle();
        txtFragment.setArguments(bundle4);

        // The order of these adds fixes each fragment's index in the list: the AudioToTextFragment
        // sits at 0 and the TextRecognitionFragment at 3.
        fragments.add(shortVideoFragment);
        fragments.add(localVideoFragment);
        fragments.add(localAudioFragment);
        fragments.add(txtFragment);


        ((TextExtractBinding) binding).viewPager.setAdapter(new TextExtractPagerAdapter(this, getSupportFragmentManager()));
        ((TextExtractBinding) binding).viewPager.addOnPageChangeListener(new EmptyPageListener());
        ((TextExtractBinding) binding).tabLayout.setViewPager(((TextExtractBinding) binding).viewPager);
    }

    /**
     * Nothing to set up; the pager and tabs are wired in initData.
     */
    @Override
    public final void initViews() {

    }

    /**
     * No listeners of its own; page changes go to the EmptyPageListener added in initData.
     */
    @Override
    public final void initListeners() {

    }

}
