/*
 * Shows rewritten text beside its input in two tabs: the optimized page first, the original
 * ("before") page second. The screen also has back, save, copy and retry actions. initData copies
 * nine string extras from the intent, forwards all of them to the optimized-text fragment and only
 * "template" to the before-text fragment, then connects the pages to the ViewPager and tab strip.
 * A RefreshButtonEvent on the event bus enables or disables save and retry together.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbeza.write.melonai.bean.event.RefreshButtonEvent;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.listener.ClickDispatcher;
import app.listener.CounterfeitPagerAdapter;
import app.listener.CounterfeitResultClickListener;
import app.listener.NoOpPageListener;

import app.ui.BeforeTextFragment;
import app.ui.OptimizedTextFragment;

import databinding.CounterfeitResultBinding;

import app.util.ToastUtils;

import app.util.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class CounterfeitResultActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Replaced with a new list in initData. Its order must match tabTitles.
     */
    public ArrayList fragments = new ArrayList<>();
    /**
     * Titles in page order: the optimized text first, the original text second.
     */
    public String[] tabTitles = new String[]{"优化后", "优化前"};
    public BeforeTextFragment beforeFragment;
    public OptimizedTextFragment optimizedFragment;

    /**
     * These fields mirror intent extras whose keys differ from the field names, for example
     * "wkId", "wkName" and "doMainId".
     */
    public String workId;
    public String workName;
    public String title;
    public String template;
    public String aiType;
    public String domainId;
    public String strength;
    public String article;
    public String source;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflates with no parent and checks each required view in turn. missingId names the first
        // lookup that returns null in the exception.
        View view = getLayoutInflater().inflate(2131427362, null, false);
        int missingId = 2131230924;
        // Checked for presence only; this view is not passed to the binding.
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230924, view) != null) {
            missingId = 2131231169;
            LinearLayout backButton = (LinearLayout) ToastUtils.findChildViewById(2131231169, view);
            if (backButton != null) {
                missingId = 2131231432;
                View headerView = ToastUtils.findChildViewById(2131231432, view);
                if (headerView != null) {
                    missingId = 2131231445;
                    SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
                    if (tabLayout != null) {
                        missingId = 2131231523;
                        // Checked for presence only; this TextView is not kept in the binding.
                        if ((TextView) ToastUtils.findChildViewById(2131231523, view) != null) {
                            missingId = 2131231560;
                            TextView saveButton = (TextView) ToastUtils.findChildViewById(2131231560, view);
                            if (saveButton != null) {
                                missingId = 2131231583;
                                TextView copyButton = (TextView) ToastUtils.findChildViewById(2131231583, view);
                                if (copyButton != null) {
                                    missingId = 2131231667;
                                    TextView retryButton = (TextView) ToastUtils.findChildViewById(2131231667, view);
                                    if (retryButton != null) {
                                        missingId = 2131231765;
                                        ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
                                        if (viewPager != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // root must be one.
                                            return new CounterfeitResultBinding((LinearLayout) view, backButton,
                                                    headerView, tabLayout, saveButton, copyButton, retryButton,
                                                    viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * No view model or observers are set up on this screen.
     */
    @Override
    public final void initViews() {

    }

    public final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final void initData() {
        ViewUtils.setViewsHeight(((CounterfeitResultBinding) binding).headerView);

        Intent intent = getIntent();
        // An absent extra reads as null and is forwarded to the fragment as null.
        workId = intent.getStringExtra("wkId");
        workName = intent.getStringExtra("wkName");
        title = intent.getStringExtra("title");
        template = intent.getStringExtra("template");
        aiType = intent.getStringExtra("aiType");
        domainId = intent.getStringExtra("doMainId");
        strength = intent.getStringExtra("strength");
        article = intent.getStringExtra("article");
        source = intent.getStringExtra("source");

        // A fresh list is created so the pages are added in a known order, whatever the field held
        // before.
        fragments = new ArrayList<>();

        OptimizedTextFragment writeFragment = new OptimizedTextFragment();
        Bundle writeArgs = new Bundle();
        // The optimized fragment receives every extra under the same keys the activity was started
        // with.
        writeArgs.putString("wkId", workId);
        writeArgs.putString("wkName", workName);
        writeArgs.putString("title", title);
        writeArgs.putString("template", template);
        writeArgs.putString("aiType", aiType);
        writeArgs.putString("doMainId", domainId);
        writeArgs.putString("strength", strength);
        writeArgs.putString("article", article);
        writeArgs.putString("source", source);
        writeFragment.setArguments(writeArgs);
        optimizedFragment = writeFragment;

        BeforeTextFragment beforeTextFragment = new BeforeTextFragment();
        Bundle beforeArgs = new Bundle();
        // The before tab shows only the template text, passed under the key "beforeText".
        beforeArgs.putString("beforeText", template);
        beforeTextFragment.setArguments(beforeArgs);
        beforeFragment = beforeTextFragment;

        // The optimized page is at position 0 and the before page at position 1, matching
        // tabTitles.
        fragments.add(optimizedFragment);
        fragments.add(beforeFragment);

        ((CounterfeitResultBinding) binding).viewPager.setAdapter(new CounterfeitPagerAdapter(this, getSupportFragmentManager()));
        ((CounterfeitResultBinding) binding).viewPager.addOnPageChangeListener(new NoOpPageListener());
        ((CounterfeitResultBinding) binding).tabLayout.setViewPager(((CounterfeitResultBinding) binding).viewPager);
    }

    @Override
    public final void initListeners() {
        ((CounterfeitResultBinding) binding).backButton.setOnClickListener(new CounterfeitResultClickListener(this, 0));
        ((CounterfeitResultBinding) binding).saveButton.setOnClickListener(new app.dispatch.ClickDispatcher(6, this));
        ((CounterfeitResultBinding) binding).copyButton.setOnClickListener(new ClickDispatcher(4, this));
        ((CounterfeitResultBinding) binding).retryButton.setOnClickListener(new CounterfeitResultClickListener(this, 1));
    }

    ///////////事件总线/////////////////

    @Override
    public final boolean usesEventBus() {
        // onMessage below needs the activity registered on the bus.
        return true;
    }

    /**
     * Delivered on the main thread, which the handler needs because it changes views directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshButtonEvent event) {
        // Save and retry always take the same enabled state, copied from the event. Copy and back
        // are not affected.
        if (event.isEnable()) {
            ((CounterfeitResultBinding) binding).saveButton.setEnabled(true);
            ((CounterfeitResultBinding) binding).retryButton.setEnabled(true);
        } else {
            ((CounterfeitResultBinding) binding).saveButton.setEnabled(false);
            ((CounterfeitResultBinding) binding).retryButton.setEnabled(false);
        }
    }
}
