/*
 * Runs a text-input screen whose length limit comes from the cached answer list. initData reads
 * limits and the "answers" JSON from UserPrefs and fills the binding. initViews attaches observers
 * to three LiveData fields of AiWriteViewModel, and initListeners wires the input field and
 * buttons. A text watcher keeps a live character count against half of maxWords and recolours the
 * counter once that half is passed. createBinding looks up every required child view or throws,
 * and onTouch keeps drag gestures inside the input field while its text can scroll; because
 * initData writes into binding, the binding must exist before initData runs.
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

import app.databinding.TextAbbrBinding;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.TextAbbrClickListener;
import app.listener.TextAbbrSubmitListener;
import app.listener.ViewClickDispatcher;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.viewmodel.AiWriteViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTouchListener itself so initListeners can register this activity as the input
 * field's touch listener.
 */
public class TextAbbrActivity extends BaseActivity implements View.OnTouchListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * maxWords is the upper limit from prefs or the selected answer, and the counter shows
     * maxWords / 2 as the allowed count; wordCount is the input length after whitespace removal.
     */
    public int maxWords, wordCount;
    public String companyName, companyType = "1";
    public String source, userId;

    /**
     * Filled from the "answers" pref in initData; selectedAnswer is its first entry when the list
     * is non-empty.
     */
    public List<AnswerResponse> answerList = new ArrayList<>();
    public AnswerResponse selectedAnswer;
    public String answersJson;

    public AiWriteViewModel viewModel;

    @Override
    public final void initData() {
        setToolbarTitle("智能缩写");

        source = getIntent().getStringExtra("source");
        userId = UserPrefs.isSensitiveCheck(self);
        // Fallbacks when no answer list is cached: company type "1" and a limit of 5000, which the
        // counter shows as 2500.
        companyType = UserPrefs.getStringPref(self, "company_type", "1");
        maxWords = UserPrefs.getIntPref(self, 5000, "write_max_words");

        boolean showAnswerDesc = UserPrefs.getBooleanPref(self, "show_answer_desc", true);
        if (showAnswerDesc) {
            ((TextAbbrBinding) binding).descLayout.setVisibility(View.VISIBLE);
        }
        answersJson = UserPrefs.getStringPref(self, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            Type type = new AbbrAnswerListToken().getType();
            // The TypeToken subclass supplies the generic list type; malformed JSON makes Gson
            // throw here.
            answerList = new Gson().fromJson(answersJson, type);
            // Gson returns null for a JSON null, so both null and an empty list fall through to
            // hiding the answer layout.
            if (answerList != null && answerList.size() > 0) {
                ((TextAbbrBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                selectedAnswer = answerList.get(DEFAULT_INDEX);
                // The first answer overrides the pref limit and the company type, and its company
                // type is saved back so later company_type reads see it.
                maxWords = selectedAnswer.getMaxword();
                ((TextAbbrBinding) binding).companyNameText.setText(selectedAnswer.getCompanyname());
                companyType = selectedAnswer.getCompanytype();
                UserPrefs.putStringPref(self, "company_type", companyType);
            } else {
                ((TextAbbrBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        } else {
            ((TextAbbrBinding) binding).answerLayout.setVisibility(View.GONE);
        }
        // Integer division: maxWords 3001 shows a limit of 1500; the count starts at 0 until the
        // watcher first runs.
        String countStr = String.format(getResources().getString(2131755531), 0, maxWords / 2);
        ((TextAbbrBinding) binding).countText.setText(countStr);
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory creates AiWriteViewModel with its no-argument constructor; each
        // observer takes this activity plus an integer code (17, 15 and 17).
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        viewModel.sensitiveWordsList.observe(this, new ActivityLiveDataObserver(17, this));
        viewModel.checkAnswerResult.observe(this, new ActivityLiveDataObserver2(15, this));
        viewModel.checkAnswerStatus.observe(this, new ActivityObserver(17, this));
    }

    /**
     * answerLayout and backButton share TextAbbrClickListener with codes 0 and 1, and submitIcon
     * and refreshButton share TextAbbrSubmitListener with codes 0 and 1.
     */
    @Override
    public final void initListeners() {
        ((TextAbbrBinding) binding).inputText.setOnTouchListener(this);
        ((TextAbbrBinding) binding).inputText.addTextChangedListener(new TextWatcher() {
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
                // wordCount is the character length left after AppUtils.removeWhitespace, not a
                // count of words.
                wordCount = text.length();
                // Only a count strictly above half switches colour: with maxWords 5000, 2500
                // characters keep the normal colour and 2501 switch it.
                if (wordCount > maxWords / 2) {
                    ((TextAbbrBinding) binding).countText.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((TextAbbrBinding) binding).countText.setTextColor(getResources().getColor(2131034465));
                }
                ((TextAbbrBinding) binding).countText.setText(String.format(getResources().getString(2131755531), wordCount, maxWords / 2));
            }
        });
        ((TextAbbrBinding) binding).answerLayout.setOnClickListener(new TextAbbrClickListener(this, DEFAULT_INDEX));
        ((TextAbbrBinding) binding).submitIcon.setOnClickListener(new TextAbbrSubmitListener(this, DEFAULT_INDEX));
        ((TextAbbrBinding) binding).nextButton.setOnClickListener(new ViewClickDispatcher(10, this));
        ((TextAbbrBinding) binding).backButton.setOnClickListener(new TextAbbrClickListener(this, 1));
        ((TextAbbrBinding) binding).refreshButton.setOnClickListener(new TextAbbrSubmitListener(this, 1));
    }


    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to LinearLayout once all lookups succeed.
        View root = getLayoutInflater().inflate(2131427393, null, false);
        // id of the first view that could not be found
        int missingId = 2131230890;
        // Each step stores its id in missingId before looking the view up, so when a view is
        // absent the nested ifs fall through with that id and the exception names the first
        // missing view; later views are then never looked up.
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
                            // This view, the ScrollView and the last two lookups are checked for
                            // presence only and are not passed to the binding.
                            if ((ImageView) app.util.ToastUtils.findChildViewById(2131231101, root) != null) {
                                missingId = R.id.scrollView;
                                if ((ScrollView) app.util.ToastUtils.findChildViewById(R.id.scrollView, root) != null) {
                                    missingId = 2131231517;
                                    TextView refreshButton = (TextView) app.util.ToastUtils.findChildViewById(2131231517, root);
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
                                                                // Reached only when every lookup found its view.
                                                                return new TextAbbrBinding((LinearLayout) root, answerLayout,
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
        // getResourceName itself throws Resources.NotFoundException if the id is unknown to the
        // resources.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only touches on the input field are handled; the id compared is the one looked up for
        // inputText in createBinding.
        if (v.getId() == 2131231000) {
            EditText editText = ((TextAbbrBinding) binding).inputText;
            int scrollY = editText.getScrollY();
            // range is how much taller the text layout is than the visible content area. Example:
            // layout height 900, view height 400 and compound paddings 20 and 20 give 900 - 360 =
            // 540; a range of 0 means an exact fit, and the parent stays free to intercept.
            int range = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
            if (range != 0 && (scrollY > 0 || scrollY < range - 1)) {
                // While the content can scroll, the parent is asked not to intercept so drags move
                // the text; on ACTION_UP the request is cleared again.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still process the event itself, so cursor placement
        // and its own scrolling keep working.
        return false;
    }

    /**
     * Subclassing TypeToken keeps the generic type ArrayList<AnswerResponse> at run time for Gson,
     * which a plain Class object cannot carry because of erasure.
     */
    static class AbbrAnswerListToken extends com.google.gson.reflect.TypeToken<ArrayList<AnswerResponse>> {
    }

}
