/*
 * A picker screen that returns one audio file to its caller. initData builds one
 * ImportAudioFragment per tab title, each given its title under "tab" and this activity as its
 * fileListener. These are shown in a CommonTabLayout over a ViewPager. Files chosen through a
 * system picker arrive in onActivityResult under request code 100. There they are copied locally
 * and checked for type and duration. An accepted file is sent back as a Gson-serialized
 * AudioFileBean with result code 401, and the activity finishes.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.bean.TabEntity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import databinding.ImportAudioBinding;

import app.ui.ImportAudioFragment;

import java.io.File;
import java.util.ArrayList;

import app.listener.ImportAudioPageListener;
import app.listener.ImportAudioPagerAdapter;
import app.listener.ImportAudioTabSelectListener;
import app.listener.SearchEditorActionListener;
import app.listener.ViewClickDispatcher;

import app.util.AppUtils;
import app.util.MediaUtils;

public class ImportAudioActivity extends BaseActivity implements ImportAudioFragment.FileListener {
    public static final int defaultIndex = 0;

    /**
     * The title, icon and selected-icon arrays are read together by index, so all three must keep
     * the same length. The selected icons equal the normal ones, so a tab's icon does not change
     * when selected.
     */
    public String[] tabTitles = new String[]{"全部", "微信", "QQ"};
    public int[] tabIcons = new int[]{2131558561, 2131558577, 2131558572};
    public int[] tabSelectedIcons = new int[]{2131558561, 2131558577, 2131558572};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(2131755258));
        // 设置提示文字
        SpannableString spannableString = new SpannableString(getResources().getString(2131755429));
        // The grey spans cover characters 10 to 38 and 41 to the end of the hint string. That
        // string must therefore be at least 41 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#333333")),
                10, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#333333")),
                41, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        ((ImportAudioBinding) binding).hintText.setText(spannableString);
        // 设置viewpager
        fragments = new ArrayList<>();
        // Each pass adds one tab entry and one fragment at the same index, which keeps tab i
        // paired with page i.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabSelectedIcons[i], tabIcons[i]));
            String tab = tabTitles[i];

            ImportAudioFragment fragment = new ImportAudioFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab", tab);
            fragment.setArguments(bundle);
            // Setting the listener lets the fragment report a picked file back to this activity.
            fragment.fileListener = this;
            fragments.add(fragment);
        }
        ((ImportAudioBinding) binding).tabLayout.setTabData(tabEntities);
        ((ImportAudioBinding) binding).viewPager.setAdapter(new ImportAudioPagerAdapter(this, getSupportFragmentManager()));

        ((ImportAudioBinding) binding).tabLayout.setOnTabSelectListener(new ImportAudioTabSelectListener(this));
        ((ImportAudioBinding) binding).viewPager.addOnPageChangeListener(new ImportAudioPageListener(this));
        ((ImportAudioBinding) binding).viewPager.setCurrentItem(0);
        ((ImportAudioBinding) binding).viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public final void initListeners() {
        ((ImportAudioBinding) binding).searchInput.setOnEditorActionListener(new SearchEditorActionListener(0, ImportAudioActivity.this));
        ((ImportAudioBinding) binding).importButton.setOnClickListener(new ViewClickDispatcher(5, ImportAudioActivity.this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 100:
                if (intent != null) {
                    // A file whose copy fails or that is not MP3, WAV, AAC or Opus is dropped
                    // silently, with no toast and no result set.
                    String copyUriToFile = MediaUtils.copyUriToFile(ImportAudioActivity.this, intent.getData());
                    if (TextUtils.isEmpty(copyUriToFile)
                            || (!AppUtils.isMp3File(copyUriToFile) && !AppUtils.isWavFile(copyUriToFile)
                            && !AppUtils.isAacFile(copyUriToFile) && !AppUtils.isOpusFile(copyUriToFile))) {
                        return;
                    }
                    File file = new File(copyUriToFile);
                    // The duration is divided by 1000 into whole seconds. For example, 900 gives 0
                    // and is rejected as too short.
                    int duration = AppUtils.getAudioDuration(file.getPath()) / 1000;
                    if (duration <= 0) {
                        ToastUtils.showToast(this, "音频时长过短，不能识别");
                        return;
                    }

                    // The limit is 7200 seconds. Exactly 7200 is accepted, and 7201 is rejected.
                    if (duration > 2 * 60 * 60) {
                        ToastUtils.showToast(this, "导入音频时长不能超过2小时");
                        return;
                    }
                    // The bean carries the name, path, duration in seconds, size in bytes and
                    // last-modified time. It is passed as JSON because an Intent extra cannot hold
                    // the object itself.
                    AudioFileBean fileBean = new AudioFileBean(file.getName(), file.getPath(),
                            duration, file.length(), file.lastModified());
                    Gson gson = new Gson();
                    String fileBeanStr = gson.toJson(fileBean);
                    Intent intent2 = new Intent();
                    intent2.putExtra("audioFileBeanStr", fileBeanStr);
                    // The caller reads code 401 and the "audioFileBeanStr" extra.
                    setResult(401, intent2);
                    finish();
                }
                break;
        }
    }

    // Inflates the layout and binds its required child views
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427370, null, false);
        // Only some of the views checked here are passed to ImportAudioBinding. The others just
        // need to exist, or the method throws with the missing id's name.
        int id = 2131230912;
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230912, view) != null) {
            id = 2131231010;
            EditText searchInput = (EditText) ToastUtils.findChildViewById(2131231010, view);
            if (searchInput != null) {
                id = 2131231138;
                if ((ImageView) ToastUtils.findChildViewById(2131231138, view) != null) {
                    id = 2131231202;
                    LinearLayout importButton = (LinearLayout) ToastUtils.findChildViewById(2131231202, view);
                    if (importButton != null) {
                        id = 2131231445;
                        CommonTabLayout tabLayout = (CommonTabLayout) ToastUtils.findChildViewById(2131231445, view);
                        if (tabLayout != null) {
                            id = 2131231491;
                            if (ToastUtils.findChildViewById(2131231491, view) != null) {
                                id = 2131231696;
                                TextView hintText = (TextView) ToastUtils.findChildViewById(2131231696, view);
                                if (hintText != null) {
                                    id = 2131231765;
                                    ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
                                    if (viewPager != null) {
                                        return new ImportAudioBinding((ConstraintLayout) view, searchInput, importButton,
                                                tabLayout, hintText, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
