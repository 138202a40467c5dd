/*
 * Runs the text-expansion screen: it builds a view binding from a layout, sets a word limit and a
 * selected answer from stored preferences, and shows a live character count against half that
 * limit as the user edits. `createBinding` must succeed first, because `initData` and
 * `initListeners` both cast and use the shared `binding`. Results, messages and status come from
 * an `AiWriteViewModel` whose LiveData is observed by helper observers. The click listeners and
 * observers receive this activity and can reach its public fields. A touch handler lets the
 * multi-line input scroll inside its scrollable parent.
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
import app.listener.TextExpandClickListener;
import app.listener.TextExpandSubmitListener;
import app.util.AppUtils;
import app.util.UserPrefs;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import app.binding.TextExpandBinding;

import app.util.ToastUtils;

/**
 * Also acts as the touch listener for the content EditText, registered in initListeners.
 */
public class TextExpandActivity extends BaseActivity implements View.OnTouchListener {

    public static final int INITIAL_INDEX = 0;
    /**
     * Starts as "1" and is replaced first by the stored "company_type" preference, then by the
     * first parsed answer if one exists.
     */
    public String companyType = "1";
    /**
     * Upper bound from which the shown limit is derived; the counter always displays maxWords / 2,
     * so the default 5000 yields a limit of 2500.
     */
    public int maxWords;
    /**
     * Always the element at INITIAL_INDEX of answerList when the list is non-empty; it stays null
     * when no answers were stored.
     */
    public AnswerResponse selectedAnswer;
    /**
     * Replaced by the Gson result in initData, so after that call it may be null if the stored
     * JSON decodes to null.
     */
    public List<AnswerResponse> answerList = new ArrayList<>();
    public String source;
    public String answersJson;
    public AiWriteViewModel viewModel;
    /**
     * Character count of the current input as returned by AppUtils.removeWhitespace, rewritten on
     * every edit by the TextWatcher.
     */
    public int wordCount;
    public String unusedText;
    public String sourceText;


    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated without a parent; the root is cast to LinearLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(2131427398, null, false);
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
                            // This view and the ScrollView and the last two lookups only have to
                            // exist; they are checked but not passed into the binding.
                            if ((ImageView) ToastUtils.findChildViewById(2131231101, view) != null) {
                                id = R.id.scrollView;
                                if ((ScrollView) ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                                    id = 2131231527;
                                    TextView companyNameText = (TextView) ToastUtils.findChildViewById(2131231527, view);
                                    if (companyNameText != null) {
                                        id = 2131231545;
                                        TextView optionText = (TextView) ToastUtils.findChildViewById(2131231545, view);
                                        if (optionText != null) {
                                            id = 2131231582;
                                            TextView submitText = (TextView) ToastUtils.findChildViewById(2131231582, view);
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
                                                                // Reached only when every lookup above found its
                                                                // view, so all the fields passed in are non-null.
                                                                return new TextExpandBinding((LinearLayout) view, answerLayout,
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
        // The id still holds the first lookup that failed, so the message names exactly that
        // view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The title is a literal string rather than a resource, unlike the sibling keyword screen.
        setToolbarTitle("智能扩写");

        source = getIntent().getStringExtra("source");
        // Kept in sourceText alongside the intent's "source" extra; both are public for the
        // objects that receive this activity.
        sourceText = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self, "company_type", "1");
        // Note the argument order of getIntPref here: the default 5000 comes before the key.
        maxWords = UserPrefs.getIntPref(self, 5000, "write_max_words");

        boolean showAnswerDesc = UserPrefs.getBooleanPref(self, "show_answer_desc", true);
        // Only ever made visible here; if the flag is false the view keeps whatever visibility the
        // layout gives it.
        if (showAnswerDesc) {
            ((TextExpandBinding) binding).answerDescLayout.setVisibility(View.VISIBLE);
        }

        answersJson = UserPrefs.getStringPref(self, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            // Gson needs the TypeToken subclass to keep the element type AnswerResponse; fromJson
            // can return null for a JSON null, so the next line checks for null as well as for an
            // empty list.
            answerList = new Gson().fromJson(answersJson, new ExpandAnswerListType().getType());
            // With a non-empty list the first answer drives maxWords, the shown company name and
            // companyType; otherwise the answer row is hidden, maxWords keeps the preference
            // value, and the counter below starts at 0 of maxWords / 2.
            if (answerList != null && answerList.size() > 0) {
                ((TextExpandBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                selectedAnswer = answerList.get(INITIAL_INDEX);
                maxWords = selectedAnswer.getMaxword();
                ((TextExpandBinding) binding).companyNameText.setText(selectedAnswer.getCompanyname());
                companyType = selectedAnswer.getCompanytype();
                // The chosen company type is written back, so the next screen to read
                // "company_type" sees the first answer's value.
                UserPrefs.putStringPref(self, "company_type", companyType);
            } else {
                ((TextExpandBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        } else {
            ((TextExpandBinding) binding).answerLayout.setVisibility(View.GONE);
        }

        ((TextExpandBinding) binding).wordCountText.setText(String.format(getResources().getString(2131755531), 0, maxWords / 2));
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory builds AiWriteViewModel through its no-argument constructor, and the
        // activity's ViewModelStore keeps the same instance across configuration changes.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        AiWriteViewModel viewModel1 = new ViewModelProvider(getViewModelStore(), factory).get(AiWriteViewModel.class);
        this.viewModel = viewModel1;
        // Each observer is tied to this activity's lifecycle and gets a numeric code plus the
        // activity; the keyword screen pairs these LiveData fields with different observer classes
        // and codes.
        viewModel1.resultData.observe(this, new ActivityObserver(22, this));
        this.viewModel.messageData.observe(this, new ActivityLiveDataObserver(22, this));
        this.viewModel.statusData.observe(this, new ActivityLiveDataObserver2(20, this));
    }

    @Override
    public final void initListeners() {
        ((TextExpandBinding) binding).contentEdit.setOnTouchListener(this);
        ((TextExpandBinding) binding).contentEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, so the count and its colour always match the current text.
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                String counts = AppUtils.removeWhitespace(string);
                wordCount = counts.length();
                // The colour switches once the count passes half of maxWords; for example, with
                // maxWords 5000, 2500 characters keeps the normal colour and 2501 takes the other
                // one.
                if (wordCount > maxWords / 2) {
                    ((TextExpandBinding) binding).wordCountText.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((TextExpandBinding) binding).wordCountText.setTextColor(getResources().getColor(2131034465));
                }
                ((TextExpandBinding) binding).wordCountText.setText(String.format(getResources().getString(2131755531), wordCount, maxWords / 2));
            }
        });
        ((TextExpandBinding) binding).answerLayout.setOnClickListener(new TextExpandClickListener(this, 0));
        ((TextExpandBinding) binding).actionIcon.setOnClickListener(new TextExpandSubmitListener(this, 0));
        ((TextExpandBinding) binding).optionText.setOnClickListener(new ClickDispatcher(12, this));
        ((TextExpandBinding) binding).actionText.setOnClickListener(new TextExpandClickListener(this, 1));
        ((TextExpandBinding) binding).submitText.setOnClickListener(new TextExpandSubmitListener(this, 1));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the content EditText is handled; touches on any other view fall straight through to
        // return false.
        if (v.getId() == 2131231000) {
            EditText editText = ((TextExpandBinding) binding).contentEdit;
            int scrollY = editText.getScrollY();
            // height is the distance the text can scroll: the layout height minus the visible area
            // inside the compound padding. For example, a layout of 1200, a view height of 500 and
            // paddings of 20 and 30 give 1200 − 450 = 750.
            int height = editText.getLayout().getHeight() - ((editText.getHeight() - editText.getCompoundPaddingTop()) - editText.getCompoundPaddingBottom());
            // A range of zero means the text exactly fits, so the flag is zeroed and the parent
            // keeps handling the gesture.
            if (height == 0) {
                scrollY = height;
            } else {
                scrollY = scrollY > 0 || scrollY < height - 1 ? 1 : 0; // 判断 Up or Down
            }

            // While the flag is set, the parent is told not to steal the gesture, so a drag
            // scrolls the text rather than the outer ScrollView.
            if (scrollY != 0) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // When the finger lifts, interception is allowed again, so later gestures can
                // scroll the parent.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText process the event itself, for cursor placement and its
        // own scrolling.
        return false;
    }

}
