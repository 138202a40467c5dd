/*
 * Runs a text-input screen built like TextAbbrActivity but with its own title resource, layout,
 * refresh button id, listener classes and observer codes. initData loads the limit, company type
 * and cached "answers" list from UserPrefs into the binding. initViews observes three
 * AiWriteViewModel LiveData fields, and initListeners wires the counter watcher and buttons. The
 * watcher compares the whitespace-free input length with half of maxWords. createBinding requires
 * every child view or throws, and onTouch stops the parent from intercepting drags while the input
 * can scroll; binding must already exist when initData runs.
 */
package com.elbeza.write.melonai.control.activity;

import android.annotation.SuppressLint;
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

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.databinding.TextAbstractBinding;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.TextAbstractClickListener;
import app.listener.TextAbstractAnswerPasteListener;
import app.listener.ViewClickDispatcher;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.viewmodel.AiWriteViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own OnTouchListener so the input field can be given this activity in initListeners.
 */
public class TextAbstractActivity extends BaseActivity implements View.OnTouchListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * maxWords is the limit whose half the counter displays; wordCount is the current input length
     * with whitespace removed.
     */
    public int maxWords, wordCount;
    public String companyName, companyType = "1";
    public String source, userId;

    /**
     * Parsed from the "answers" pref; selectedAnswer becomes the first element when any exist.
     */
    public List<AnswerResponse> answerList = new ArrayList<>();
    public AnswerResponse selectedAnswer;
    public String answersJson;

    public AiWriteViewModel viewModel;

    @Override
    public final void initData() {
        // The title comes from a string resource here rather than a literal.
        setToolbarTitle(getResources().getString(2131755439));

        source = getIntent().getStringExtra("source");
        userId = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self, "company_type", "1");
        // Fallbacks without cached answers: company type "1" and a limit of 5000, displayed as
        // 2500.
        maxWords = UserPrefs.getIntPref(self, 5000, "write_max_words");

        boolean showAnswerDesc = UserPrefs.getBooleanPref(self, "show_answer_desc", true);
        if (showAnswerDesc) {
            ((TextAbstractBinding) binding).descLayout.setVisibility(View.VISIBLE);
        }
        answersJson = UserPrefs.getStringPref(self, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            Type type = new AbstractAnswerListToken().getType();
            // A non-empty pref is decoded as a JSON array through AbstractAnswerListToken; invalid
            // JSON makes Gson throw at this point.
            answerList = new Gson().fromJson(answersJson, type);
            // A JSON null yields a null list from Gson, so null and empty both hide the answer
            // layout.
            if (answerList != null && answerList.size() > 0) {
                ((TextAbstractBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                selectedAnswer = answerList.get(DEFAULT_INDEX);
                // The first answer's maxword replaces the pref limit, and its company type is
                // persisted to company_type for later reads.
                maxWords = selectedAnswer.getMaxword();
                ((TextAbstractBinding) binding).companyNameText.setText(selectedAnswer.getCompanyname());
                companyType = selectedAnswer.getCompanytype();
                UserPrefs.putStringPref(self, "company_type", companyType);
            } else {
                ((TextAbstractBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        } else {
            ((TextAbstractBinding) binding).answerLayout.setVisibility(View.GONE);
        }
        // The displayed limit uses integer division, e.g. maxword 4999 shows 2499, with an initial
        // count of 0.
        String countStr = String.format(getResources().getString(2131755531), 0, maxWords / 2);
        ((TextAbstractBinding) binding).countText.setText(countStr);
    }

    @Override
    public final void initViews() {
        // Same view model setup as the abbreviation screen, but the observers get codes 18, 16 and
        // 18.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        viewModel.sensitiveWordsList.observe(this, new ActivityLiveDataObserver(18, this));
        viewModel.checkAnswerResult.observe(this, new ActivityLiveDataObserver2(16, this));
        viewModel.checkAnswerStatus.observe(this, new ActivityObserver(18, this));
    }

    /**
     * answerLayout and backButton use TextAbstractAnswerPasteListener (codes 0 and 1), submitIcon
     * and refreshButton use TextAbstractClickListener (codes 0 and 1), and nextButton uses
     * ViewClickDispatcher code 11.
     */
    @Override
    public final void initListeners() {
        ((TextAbstractBinding) binding).inputText.setOnTouchListener(this);
        ((TextAbstractBinding) binding).inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                text = AppUtils.removeWhitespace(text);
                wordCount = text.length();
                // The switch happens only above half: at maxWords 5000, 2500 characters keep the
                // normal colour and 2501 change it.
                if (wordCount > maxWords / 2) {
                    ((TextAbstractBinding) binding).countText.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((TextAbstractBinding) binding).countText.setTextColor(getResources().getColor(2131034465));
                }
                ((TextAbstractBinding) binding).countText.setText(String.format(getResources().getString(2131755531), wordCount, maxWords / 2));
            }
        });
        ((TextAbstractBinding) binding).answerLayout.setOnClickListener(new TextAbstractAnswerPasteListener(this, DEFAULT_INDEX));
        ((TextAbstractBinding) binding).submitIcon.setOnClickListener(new TextAbstractClickListener(this, DEFAULT_INDEX));
        ((TextAbstractBinding) binding).nextButton.setOnClickListener(new ViewClickDispatcher(11, this));
        ((TextAbstractBinding) binding).backButton.setOnClickListener(new TextAbstractAnswerPasteListener(this, 1));
        ((TextAbstractBinding) binding).refreshButton.setOnClickListener(new TextAbstractClickListener(this, 1));
    }


    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Parentless inflation; the root must be a LinearLayout for the final cast to succeed.
        View root = getLayoutInflater().inflate(2131427394, null, false);
        // id of the first view that could not be found
        int missingId = 2131230890;
        // missingId is advanced before each lookup, so a null result drops out of the nesting with
        // the id of the first absent view for the exception message.
        ConstraintLayout answerLayout = (ConstraintLayout) app.util.ToastUtils.findChildViewById(2131230890, root);
        if (answerLayout != null) {
            missingId = 2131230891;
            ConstraintLayout descLayout = (ConstraintLayout) app.util.ToastUtils.findChildViewById(2131230891, root);
            if (descLayout != null) {
                missingId = 2131231000;
                EditText inputText = (EditText) app.util.ToastUtils.findChildViewById(2131231000, root);
                if (inputText != null) {
                    missingId = 2131231082;
                    ImageView iconView = (ImageView) app.util.ToastUtils.findChildViewById(2131231082, root);
                    if (iconView != null) {
                        missingId = 2131231094;
                        ImageView submitIcon = (ImageView) app.util.ToastUtils.findChildViewById(2131231094, root);
                        if (submitIcon != null) {
                            missingId = 2131231101;
                            // Checked for presence only, like the ScrollView and the last two
                            // lookups; none of these go into the binding.
                            if ((ImageView) app.util.ToastUtils.findChildViewById(2131231101, root) != null) {
                                missingId = R.id.scrollView;
                                if ((ScrollView) app.util.ToastUtils.findChildViewById(R.id.scrollView, root) != null) {
                                    // The refresh button id here differs from the one
                                    // TextAbbrActivity looks up.
                                    missingId = 2131231519;
                                    TextView refreshButton = (TextView) app.util.ToastUtils.findChildViewById(2131231519, root);
                                    if (refreshButton != null) {
                                        missingId = 2131231527;
                                        TextView companyNameText = (TextView) app.util.ToastUtils.findChildViewById(2131231527, root);
                                        if (companyNameText != null) {
                                            missingId = 2131231545;
                                            TextView nextButton = (TextView) app.util.ToastUtils.findChildViewById(2131231545, root);
                                            if (nextButton != null) {
                                                missingId = 2131231645;
                                                TextView backButton = (TextView) app.util.ToastUtils.findChildViewById(2131231645, root);
                                                if (backButton != null) {
                                                    missingId = 2131231749;
                                                    TextView countText = (TextView) app.util.ToastUtils.findChildViewById(2131231749, root);
                                                    if (countText != null) {
                                                        missingId = 2131231760;
                                                        if (app.util.ToastUtils.findChildViewById(2131231760, root) != null) {
                                                            missingId = 2131231768;
                                                            if (app.util.ToastUtils.findChildViewById(2131231768, root) != null) {
                                                                // Only reached after every lookup has returned a
                                                                // view.
                                                                return new TextAbstractBinding((LinearLayout) root, answerLayout,
                                                                        descLayout, inputText, iconView, submitIcon,
                                                                        refreshButton, companyNameText, nextButton,
                                                                        backButton, countText);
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
        // An id unknown to the resources makes getResourceName throw Resources.NotFoundException
        // instead.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Reacts only to the input field, matched by the same id createBinding used for inputText.
        if (v.getId() == 2131231000) {
            EditText editText = ((TextAbstractBinding) binding).inputText;
            int scrollY = editText.getScrollY();
            // Overflow of the text layout beyond the padded view height, e.g. 1200 - (500 - 16 -
            // 16) = 732; zero means nothing to scroll.
            int range = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
            if (range != 0 && (scrollY > 0 || scrollY < range - 1)) {
                // Keeps the parent from stealing the drag while the field can scroll, and hands
                // control back on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // false leaves the event to the EditText's own handling.
        return false;
    }

    /**
     * Captures ArrayList<AnswerResponse> as a runtime Type for Gson, which erasure would otherwise
     * lose.
     */
    static class AbstractAnswerListToken extends com.google.gson.reflect.TypeToken<ArrayList<AnswerResponse>> {
    }

}
