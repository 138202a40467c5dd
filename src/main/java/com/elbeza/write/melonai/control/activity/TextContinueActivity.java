/*
 * Text-continuation screen: one input whose live character count is checked against half of the
 * current limit, plus an answer banner filled from a JSON cache in preferences. initData reads the
 * source extra, member type, company type and limit. If the cached answers list is non-empty,
 * initData makes its first entry current, takes that entry's maxword and company type, and writes
 * the type back to preferences. initListeners wires the counting watcher and five clickable views.
 * initViews observes the view model's sensitive-check, error and loading LiveData. The activity is
 * its own touch listener, so the input can scroll inside the outer ScrollView.
 */
package com.elbeza.write.melonai.control.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.AiWriteViewModel;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.TextContinueClickListener;
import app.listener.TextContinueSubmitListener;
import app.listener.ViewClickDispatcher;

import app.binding.ContinueBinding;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.util.ToastUtils;

public class TextContinueActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Count shown in the counter before anything is typed.
     */
    public static final int DEFAULT_COUNT = 0;
    public AiWriteViewModel viewModel;
    /**
     * Starts as "1"; initData replaces it with the company_type preference, and then with the
     * current answer's type when cached answers exist.
     */
    public String companyType = "1";
    /**
     * String returned by UserPrefs.isSensitiveCheck, read in initData.
     */
    public String memberType;
    /**
     * Length of the input after AppUtils.removeWhitespace, refreshed by the watcher on every edit
     * and kept on the instance.
     */
    public int wordCount;
    /**
     * Limit from write_max_words, overridden by the current answer's maxword; the counter displays
     * and checks half of it.
     */
    public int maxWords;
    /**
     * The intent's "source" extra; null when the launching intent did not set it.
     */
    public String source;
    public String unusedText;
    /**
     * Raw JSON from the answers preference; an empty string when nothing is cached.
     */
    public String answersJson;
    /**
     * Starts empty; initData replaces it with the parsed cache, which Gson may return as null.
     */
    public List<AnswerResponse> answers = new ArrayList<>();
    /**
     * Set to the first cached answer by initData; stays null when no answers are cached.
     */
    public AnswerResponse currentAnswer; // 当前使用哪个

    @Override
    public final ViewBinding createBinding() {
        // Same fail-fast pattern: id tracks the current lookup, so the final exception names the
        // missing view.
        View view = getLayoutInflater().inflate(2131427396, null, false);
        int id = 2131230890;
        ConstraintLayout answersLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230890, view);
        if (answersLayout != null) {
            id = 2131230891;
            ConstraintLayout descLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230891, view);
            if (descLayout != null) {
                id = 2131231000;
                EditText inputText = (EditText) ToastUtils.findChildViewById(2131231000, view);
                if (inputText != null) {
                    id = 2131231082;
                    ImageView iconView = (ImageView) ToastUtils.findChildViewById(2131231082, view);
                    if (iconView != null) {
                        id = 2131231094;
                        ImageView copyButton = (ImageView) ToastUtils.findChildViewById(2131231094, view);
                        if (copyButton != null) {
                            id = 2131231101;
                            // This ImageView, the ScrollView and the two untyped views further
                            // down are presence checks only and are not stored in the binding.
                            if ((ImageView) ToastUtils.findChildViewById(2131231101, view) != null) {
                                id = R.id.scrollView;
                                if ((ScrollView) ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                                    id = 2131231527;
                                    TextView companyName = (TextView) ToastUtils.findChildViewById(2131231527, view);
                                    if (companyName != null) {
                                        id = 2131231545;
                                        TextView submitButton = (TextView) ToastUtils.findChildViewById(2131231545, view);
                                        if (submitButton != null) {
                                            id = 2131231557;
                                            TextView nextButton = (TextView) ToastUtils.findChildViewById(2131231557, view);
                                            if (nextButton != null) {
                                                id = 2131231645;
                                                TextView answerButton = (TextView) ToastUtils.findChildViewById(2131231645, view);
                                                if (answerButton != null) {
                                                    id = 2131231749;
                                                    TextView countText = (TextView) ToastUtils.findChildViewById(2131231749, view);
                                                    if (countText != null) {
                                                        id = 2131231760;
                                                        if (ToastUtils.findChildViewById(2131231760, view) != null) {
                                                            id = 2131231768;
                                                            if (ToastUtils.findChildViewById(2131231768, view) != null) {
                                                                return new ContinueBinding((LinearLayout) view, answersLayout, descLayout,
                                                                        inputText, iconView, copyButton, companyName, submitButton,
                                                                        nextButton, answerButton, countText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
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

    @Override
    public final void initData() {
        // Order matters here: companyType and maxWords first take their stored preferences, and
        // the answer cache below may overwrite both.
        setToolbarTitle("文章续写");
        source = getIntent().getStringExtra("source");
        memberType = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self,"company_type","1");
        // 读取上限字数
        maxWords = UserPrefs.getIntPref(self,5000,"write_max_words");
        // 是否显示answer描述
        boolean show = UserPrefs.getBooleanPref(self,"show_answer_desc", true);
        // Only ever makes the description visible; when the flag is false, the layout keeps the
        // visibility it was inflated with.
        if(show){
            ((ContinueBinding) binding).descLayout.setVisibility(View.VISIBLE);
        }
        // 读取answer缓存
        answersJson  = UserPrefs.getStringPref(self,"answers", "");
        // An empty string, the default when nothing is cached, hides the banner. The counter is
        // then set from whichever maxWords survives, showing 0 against maxWords / 2.
        if(!TextUtils.isEmpty(answersJson)){
            // The TypeToken subclass carries ArrayList<AnswerResponse>, which erasure would
            // otherwise lose, so Gson builds AnswerResponse objects rather than maps.
            answers = new Gson().fromJson(answersJson, new TextContinueActivity$AnswerListType().getType());
            // Covers Gson returning null, as for the JSON literal null, and an empty array; both
            // hide the banner.
            if(answers != null && answers.size() > 0){
                ((ContinueBinding) binding).answersLayout.setVisibility(View.VISIBLE);
                currentAnswer = answers.get(0);
                // The selected answer's limit replaces the preference value, so the counter
                // follows it: a maxword of 3000 shows a limit of 1500.
                maxWords = currentAnswer.getMaxword();
                ((ContinueBinding) binding).companyName.setText(currentAnswer.getCompanyname());
                companyType = currentAnswer.getCompanytype();
                // Saves the answer's type so later reads of company_type agree with the banner.
                UserPrefs.putStringPref(self, "company_type", companyType);
            } else {
                ((ContinueBinding) binding).answersLayout.setVisibility(View.GONE);
            }
        } else {
            ((ContinueBinding) binding).answersLayout.setVisibility(View.GONE);
        }
        ((ContinueBinding) binding).countText.setText(String.format(getResources().getString(2131755531), DEFAULT_COUNT, maxWords / 2));
    }

    /**
     * answersLayout and answerButton share TextContinueClickListener, and copyButton and
     * nextButton share TextContinueSubmitListener; within each pair the views differ only by 0 and
     * 1. submitButton uses ViewClickDispatcher with 12.
     */
    @Override
    public final void initListeners() {
        ((ContinueBinding) binding).inputText.setOnTouchListener(this);
        ((ContinueBinding) binding).inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                wordCount = AppUtils.removeWhitespace(editable.toString()).length();
                // Integer halving: maxWords 5000 allows 2500 characters before the colour changes,
                // and 4999 allows 2499; a count exactly at the half keeps the normal colour.
                if(wordCount > maxWords / 2){
                    ((ContinueBinding) binding).countText.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((ContinueBinding) binding).countText.setTextColor(getResources().getColor(2131034465));
                }
                ((ContinueBinding) binding).countText.setText(String.format(getResources().getString(2131755531), wordCount, maxWords / 2));
            }
        });
        ((ContinueBinding) binding).answersLayout.setOnClickListener(new TextContinueClickListener(this, 0));
        ((ContinueBinding) binding).copyButton.setOnClickListener(new TextContinueSubmitListener(this, 0));
        ((ContinueBinding) binding).submitButton.setOnClickListener(new ViewClickDispatcher(12, this));
        ((ContinueBinding) binding).answerButton.setOnClickListener(new TextContinueClickListener(this, 1));
        ((ContinueBinding) binding).nextButton.setOnClickListener(new TextContinueSubmitListener(this, 1));
    }

    @Override
    public final void initViews() {
        // The provider returns the activity's stored AiWriteViewModel when present; otherwise
        // NewInstanceFactory constructs one.
        ViewModelProvider.NewInstanceFactory registry = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewStore = this.getViewModelStore();
        viewModel = new ViewModelProvider(viewStore, registry).get(AiWriteViewModel.class);
        // Observers follow this activity's lifecycle; the sensitive-check result, errors and
        // loading state each reach a separate observer object.
        this.viewModel.sensitiveChecks.observe(this, new ActivityLiveDataObserver(20, this));
        this.viewModel.errorData.observe(this, new ActivityLiveDataObserver2(18, this));
        this.viewModel.loadingData.observe(this, new ActivityObserver(20, this));
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the input is handled; touches on any other view pass straight through.
        if (v.getId() == 2131231000) {
            EditText input = ((ContinueBinding) binding).inputText;
            int scrollY = input.getScrollY();
            // Scroll range of the input: text layout height minus the height inside the compound
            // paddings, e.g. 800 - (500 - 20 - 30) = 350.
            int maxScrollY = input.getLayout().getHeight()
                - (input.getHeight() - input.getCompoundPaddingTop() - input.getCompoundPaddingBottom());
            // let the input scroll itself while it still has room to scroll
            if (maxScrollY != 0 && (scrollY > 0 || scrollY < maxScrollY - 1)) {
                // While the input can still scroll, the parent ScrollView is told not to
                // intercept, so a drag moves the text instead of the page; a range of 350 at
                // scrollY 0 qualifies because 0 < 349.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releases the parent once the finger lifts, so the page scrolls normally
                    // again.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the EditText, so cursor placement, selection and its
        // own scrolling still work.
        return false;
    }

}
