/*
 * Runs the keyword-writing screen, structured in the same way as the text-expansion screen with
 * its own layout, binding type and title. `createBinding` builds the binding that `initData` and
 * `initListeners` cast and use, so it must succeed first. `initData` derives the word limit and
 * the selected answer from preferences, and a TextWatcher keeps a character counter against half
 * that limit. Results come back through `AiWriteViewModel` LiveData, and the click listeners and
 * observers receive this activity.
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

import app.viewmodel.AiWriteViewModel;

import app.dispatch.ClickDispatcher;
import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.TextKeywordClickListener;
import app.listener.TextKeywordSubmitListener;
import app.util.AppUtils;
import app.util.UserPrefs;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import app.databinding.TextKeywordBinding;

import app.util.ToastUtils;

public class TextKeywordActivity extends BaseActivity implements View.OnTouchListener {

    public static final int INITIAL_INDEX = 0;
    /**
     * Default "1", overwritten by the "company_type" preference and then by the first stored
     * answer, if any.
     */
    public String companyType = "1";
    /**
     * The counter shows maxWords / 2; for an answer whose maxword is 3000 the displayed limit
     * becomes 1500.
     */
    public int maxWords;
    public AnswerResponse selectedAnswer;
    /**
     * Reassigned from Gson in initData, so it may be null after that call when the stored JSON
     * decodes to null.
     */
    public List<AnswerResponse> answerList = new ArrayList<>();
    public String source;
    public String answersJson;
    public AiWriteViewModel viewModel;

    /**
     * Length of the input after AppUtils.removeWhitespace, refreshed by the TextWatcher on every
     * edit.
     */
    public int wordCount;
    public String unusedText;
    public String sourceText;

    @Override
    public final ViewBinding createBinding() {
        // This screen inflates its own layout, and its submit view is looked up under a different
        // id from the expansion screen's.
        View view = getLayoutInflater().inflate(2131427400, null, false);
        // Each required view is looked up in turn; id holds the one that is missing
        int id = 2131230890;
        ConstraintLayout answerLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230890, view);
        if (answerLayout != null) {
            id = 2131230891;
            ConstraintLayout answerDescLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230891, view);
            if (answerDescLayout != null) {
                id = 2131231000;
                EditText contentEdit = (EditText) ToastUtils.findChildViewById(2131231000, view);
                if (contentEdit != null) {
                    id = 2131231082;
                    ImageView iconImage = (ImageView) ToastUtils.findChildViewById(2131231082, view);
                    if (iconImage != null) {
                        id = 2131231094;
                        ImageView actionIcon = (ImageView) ToastUtils.findChildViewById(2131231094, view);
                        if (actionIcon != null) {
                            id = 2131231101;
                            // This view and the ScrollView and the final two lookups are checked
                            // for presence only; the binding does not keep them.
                            if ((ImageView) ToastUtils.findChildViewById(2131231101, view) != null) {
                                id = R.id.scrollView;
                                if ((ScrollView) ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                                    id = 2131231527;
                                    TextView companyNameText = (TextView) ToastUtils.findChildViewById(2131231527, view);
                                    if (companyNameText != null) {
                                        id = 2131231545;
                                        TextView optionText = (TextView) ToastUtils.findChildViewById(2131231545, view);
                                        if (optionText != null) {
                                            id = 2131231586;
                                            TextView submitText = (TextView) ToastUtils.findChildViewById(2131231586, view);
                                            if (submitText != null) {
                                                id = 2131231645;
                                                TextView actionText = (TextView) ToastUtils.findChildViewById(2131231645, view);
                                                if (actionText != null) {
                                                    id = 2131231749;
                                                    TextView wordCountText = (TextView) ToastUtils.findChildViewById(2131231749, view);
                                                    if (wordCountText != null) {
                                                        id = 2131231760;
                                                        if (ToastUtils.findChildViewById(2131231760, view) != null) {
                                                            id = 2131231768;
                                                            if (ToastUtils.findChildViewById(2131231768, view) != null) {
                                                                // Only reached when all fourteen lookups found their
                                                                // views.
                                                                return new TextKeywordBinding((LinearLayout) view, answerLayout,
                                                                        answerDescLayout, contentEdit, iconImage, actionIcon,
                                                                        companyNameText, optionText, submitText, actionText,
                                                                        wordCountText);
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
        // The id names the first view that was not found, giving a precise failure message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initData() {
        // The title comes from a string resource rather than a literal.
        setToolbarTitle(getResources().getString(2131755441));

        source = getIntent().getStringExtra("source");
        sourceText = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self, "company_type", "1");
        // The key and the default are passed in reverse order compared with getStringPref; 5000 is
        // the fallback.
        maxWords = UserPrefs.getIntPref(self, 5000, "write_max_words");

        boolean showAnswerDesc = UserPrefs.getBooleanPref(self, "show_answer_desc", true);
        // A false flag leaves the view in its layout default; it is never hidden here.
        if (showAnswerDesc) {
            ((TextKeywordBinding) binding).answerDescLayout.setVisibility(View.VISIBLE);
        }

        answersJson = UserPrefs.getStringPref(self, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            // KeywordAnswerListType supplies the full generic type so Gson builds AnswerResponse
            // elements; the next line guards against both null and an empty result.
            answerList = new Gson().fromJson(answersJson, new KeywordAnswerListType().getType());
            if (answerList != null && answerList.size() > 0) {
                ((TextKeywordBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                // The first answer fixes maxWords, the displayed company name and companyType,
                // which is saved back to preferences; with no answers the answer row is hidden and
                // the preference values stand.
                selectedAnswer = answerList.get(INITIAL_INDEX);
                maxWords = selectedAnswer.getMaxword();
                ((TextKeywordBinding) binding).companyNameText.setText(selectedAnswer.getCompanyname());
                companyType = selectedAnswer.getCompanytype();
                UserPrefs.putStringPref(self, "company_type", companyType);
            } else {
                ((TextKeywordBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        } else {
            ((TextKeywordBinding) binding).answerLayout.setVisibility(View.GONE);
        }

        ((TextKeywordBinding) binding).wordCountText.setText(String.format(getResources().getString(2131755531), 0, maxWords / 2));
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        // Fetched from this activity's ViewModelStore, so it survives configuration changes.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(AiWriteViewModel.class);
        // The observer classes and codes are paired with the LiveData fields differently here than
        // on the expansion screen: resultData goes to ActivityLiveDataObserver2 with code 21.
        viewModel.resultData.observe(this, new ActivityLiveDataObserver2(21, this));
        viewModel.messageData.observe(this, new ActivityObserver(23, this));
        viewModel.statusData.observe(this, new ActivityLiveDataObserver(23, this));
    }

    @Override
    public final void initListeners() {
        ((TextKeywordBinding) binding).contentEdit.setOnTouchListener(this);
        ((TextKeywordBinding) binding).contentEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Recomputes the count and the colour after each change, so the counter never lags
            // behind the text.
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                String counts = AppUtils.removeWhitespace(string);
                wordCount = counts.length();
                // Strictly greater than half the limit switches the colour; with maxWords 5000,
                // 2500 characters keeps the normal colour and 2501 changes it.
                if (wordCount > maxWords / 2) {
                    ((TextKeywordBinding) binding).wordCountText.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((TextKeywordBinding) binding).wordCountText.setTextColor(getResources().getColor(2131034465));
                }
                ((TextKeywordBinding) binding).wordCountText.setText(String.format(getResources().getString(2131755531), wordCount, maxWords / 2));
            }
        });

        ((TextKeywordBinding) binding).answerLayout.setOnClickListener(new TextKeywordClickListener(this, 0));
        ((TextKeywordBinding) binding).actionIcon.setOnClickListener(new TextKeywordSubmitListener(this, 0));
        ((TextKeywordBinding) binding).optionText.setOnClickListener(new ClickDispatcher(13, this));
        ((TextKeywordBinding) binding).actionText.setOnClickListener(new TextKeywordClickListener(this, 1));
        ((TextKeywordBinding) binding).submitText.setOnClickListener(new TextKeywordSubmitListener(this, 1));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only touches on the content EditText are handled.
        if (v.getId() == 2131231000) {
            EditText editText = ((TextKeywordBinding) binding).contentEdit;
            int scrollY = editText.getScrollY();
            // height is the text's scrollable range, meaning the layout height minus the padded
            // visible area; if the layout is 900 tall, the view 400 and the paddings 10 and 10,
            // the range is 900 − 380 = 520.
            int height = editText.getLayout().getHeight() - ((editText.getHeight() - editText.getCompoundPaddingTop()) - editText.getCompoundPaddingBottom());
            // A zero range clears the flag, so the parent keeps control of the gesture.
            if (height == 0) {
                scrollY = height;
            } else {
                scrollY = scrollY > 0 || scrollY < height - 1 ? 1 : 0; // 判断 Up or Down
            }

            // While the flag is set the parent may not intercept, so the drag scrolls inside the
            // input; on ACTION_UP interception is allowed again.
            if (scrollY != 0) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event for the EditText's own handling.
        return false;
    }
}
