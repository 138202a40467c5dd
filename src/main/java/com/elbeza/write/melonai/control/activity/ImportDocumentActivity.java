/*
 * A picker screen that returns one text document to its caller. The same three-tab layout of
 * fragments, tab strip and ViewPager is built in initData, with ImportTxtFragment pages that each
 * get their tab title and this activity as listener. A file chosen through a system picker under
 * request code 100 is copied locally. It is then sent back as a Gson-serialized TxtFileBean in the
 * "txtFileBeanStr" extra with result code 501, and the activity finishes.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.TabEntity;
import com.elbeza.write.melonai.bean.TxtFileBean;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import app.binding.ImportDocumentBinding;

import app.ui.ImportTxtFragment;

import java.io.File;
import java.util.ArrayList;

import app.listener.ClickDispatcher;
import app.listener.ImportDocumentEditorListener;
import app.listener.ImportPageListener;
import app.listener.ImportPagerAdapter;
import app.listener.ImportTabSelectListener;

import app.util.MediaUtils;

public class ImportDocumentActivity extends BaseActivity implements ImportTxtFragment.FileSelectListener {
    public static final int defaultIndex = 0;

    /**
     * The three arrays are read by the same index in initData, so their lengths must match. The
     * selected icons are identical to the normal ones.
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
        setToolbarTitle("TXT");
        // 设置viewpager
        fragments = new ArrayList<>();
        // Tab entry i and fragment i are created together, keeping tab and page positions aligned.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabSelectedIcons[i], tabIcons[i]));
            String tab = tabTitles[i];

            ImportTxtFragment fragment = new ImportTxtFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab", tab);
            fragment.setArguments(bundle);
            // The fragment calls back through this listener when the user picks a file.
            fragment.listener = this;
            fragments.add(fragment);
        }
        ((ImportDocumentBinding) binding).tabLayout.setTabData(tabEntities);
        ((ImportDocumentBinding) binding).viewPager.setAdapter(new ImportPagerAdapter(this, getSupportFragmentManager()));

        ((ImportDocumentBinding) binding).tabLayout.setOnTabSelectListener(new ImportTabSelectListener(this));
        ((ImportDocumentBinding) binding).viewPager.addOnPageChangeListener(new ImportPageListener(this));
        ((ImportDocumentBinding) binding).viewPager.setCurrentItem(0);
        ((ImportDocumentBinding) binding).viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public final void initListeners() {
        ((ImportDocumentBinding) binding).searchInput.setOnEditorActionListener(new ImportDocumentEditorListener(ImportDocumentActivity.this));
        ((ImportDocumentBinding) binding).importButton.setOnClickListener(new ClickDispatcher(6, ImportDocumentActivity.this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 100:
                if (intent != null) {
                    // Unlike the audio import, there is no file-type or size check here. Any
                    // copied file is accepted, and only a failed copy is dropped silently.
                    String copyUriToFile = MediaUtils.copyUriToFile(ImportDocumentActivity.this, intent.getData());
                    if (TextUtils.isEmpty(copyUriToFile)) {
                        return;
                    }
                    File file = new File(copyUriToFile);
                    // The bean records name, path, size in bytes and last-modified time, and is
                    // sent as JSON because an Intent extra cannot carry the object itself.
                    TxtFileBean fileBean = new TxtFileBean(file.getName(), file.getPath(),
                            file.length(), file.lastModified());
                    Gson gson = new Gson();
                    String fileBeanStr = gson.toJson(fileBean);
                    Intent intent2 = new Intent();
                    intent2.putExtra("txtFileBeanStr", fileBeanStr);
                    // The caller reads code 501 and the "txtFileBeanStr" extra.
                    setResult(501, intent2);
                    finish();
                }
                break;
        }
    }

    // Inflates the layout and binds its required child views
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427371, null, false);
        // Each id is checked in turn, and only the search input, import button, tab layout and
        // pager are kept in the binding. Any missing id is named in the thrown exception.
        int id = 2131230912;
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230912, view) != null) {
            id = 2131231010;
            EditText searchInput = (EditText) ToastUtils.findChildViewById(2131231010, view);
            if (searchInput != null) {
                id = 2131231202;
                LinearLayout importButton = (LinearLayout) ToastUtils.findChildViewById(2131231202, view);
                if (importButton != null) {
                    id = 2131231445;
                    CommonTabLayout tabLayout = (CommonTabLayout) ToastUtils.findChildViewById(2131231445, view);
                    if (tabLayout != null) {
                        id = 2131231491;
                        if (ToastUtils.findChildViewById(2131231491, view) != null) {
                            id = 2131231765;
                            ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
                            if (viewPager != null) {
                                return new ImportDocumentBinding((ConstraintLayout) view, searchInput, importButton,
                                        tabLayout, viewPager);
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
