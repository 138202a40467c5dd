/*
 * Screen where the user enters text to translate. createBinding inflates the layout and checks
 * that its required views are present. initViews gets two view models and observes their result,
 * error and completion streams. initData reads preferences and stored answers to choose the word
 * limit, company and answer row, and initListeners wires the input and the buttons. The input's
 * character count is checked against half of maxWords on every edit. onTouch lets the input scroll
 * inside the page's scroll view, while requests and replies go through listener and observer
 * objects that receive this activity.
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
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.databinding.TextTranslateBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.listener.TextTranslateActionListener;
import app.listener.TextTranslateClickListener;
import app.listener.TextTranslateLanguageListener;
import app.listener.TextTranslateObserver;
import app.listener.TranslateCompleteObserver;
import app.listener.TranslateErrorObserver;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.viewmodel.AppViewModel;
import app.viewmodel.AiWriteViewModel;

import app.util.ToastUtils;

/**
 * 智能翻译
 */
public class TextTranslateActivity extends BaseActivity implements View.OnTouchListener {

    public static final int TYPE_DEFAULT = 0;
    public static final int DEFAULT_FLAG = 0, DEFAULT_COUNT = 0;

    public AppViewModel viewModel;
    public AiWriteViewModel viewModel2;//敏感处理
    /**
     * These fields are public so the listener and observer objects handed this activity can read
     * and change them. companyType starts as "1" and is overwritten in initData from preferences
     * and then from the first stored answer. targetLanguage is the value initData shows in
     * targetLanguageText.
     */
    public String sourceText, companyType = "1", targetLanguage = "英语", userId, answersJson, pendingText, commonParam;
    public AnswerResponse answer;
    /**
     * Starts empty, but initData replaces it with the list parsed from the stored answers JSON, so
     * the null check there guards the parsed result.
     */
    public List<AnswerResponse> answers = new ArrayList<>();
    /**
     * wordCount is recomputed on each edit. maxWords comes from preferences (default 5000) or the
     * first answer, and the screen allows half of it, e.g. 5000 gives a limit of 2500.
     */
    public int wordCount, maxWords;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427403, null, false);
        // 依次查找布局中的必需控件，缺失时抛出异常
        int id;
        // Each lookup sets id before searching, so a break out of this labeled block leaves id
        // naming the first view not found, and the exception below can report it. Some views are
        // only checked for presence and are not passed to the binding.
        missingId:
        {
            id = 2131230890;
            ConstraintLayout answerLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (answerLayout == null) {
                break missingId;
            }
            id = 2131230891;
            ConstraintLayout answerDescLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (answerDescLayout == null) {
                break missingId;
            }
            id = 2131231000;
            EditText inputEdit = (EditText) ToastUtils.findChildViewById(id, view);
            if (inputEdit == null) {
                break missingId;
            }
            id = 2131231082;
            ImageView imageView = (ImageView) ToastUtils.findChildViewById(id, view);
            if (imageView == null) {
                break missingId;
            }
            id = 2131231094;
            ImageView languageImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (languageImage == null) {
                break missingId;
            }
            id = 2131231101;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231135;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231199;
            LinearLayout actionLayout = (LinearLayout) ToastUtils.findChildViewById(id, view);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.scrollView;
            if ((ScrollView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231527;
            TextView companyNameText = (TextView) ToastUtils.findChildViewById(id, view);
            if (companyNameText == null) {
                break missingId;
            }
            id = 2131231545;
            TextView startTranslateText = (TextView) ToastUtils.findChildViewById(id, view);
            if (startTranslateText == null) {
                break missingId;
            }
            id = 2131231607;
            TextView targetLanguageText = (TextView) ToastUtils.findChildViewById(id, view);
            if (targetLanguageText == null) {
                break missingId;
            }
            id = 2131231645;
            TextView callText = (TextView) ToastUtils.findChildViewById(id, view);
            if (callText == null) {
                break missingId;
            }
            id = 2131231722;
            TextView reviseText = (TextView) ToastUtils.findChildViewById(id, view);
            if (reviseText == null) {
                break missingId;
            }
            id = 2131231749;
            TextView wordCountText = (TextView) ToastUtils.findChildViewById(id, view);
            if (wordCountText == null) {
                break missingId;
            }
            id = 2131231760;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231768;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root is cast to LinearLayout, so the
            // inflated layout's root has to be one.
            return new TextTranslateBinding((LinearLayout) view, answerLayout, answerDescLayout, inputEdit,
                    imageView, languageImage, actionLayout, companyNameText, startTranslateText,
                    targetLanguageText, callText, reviseText, wordCountText);
        }
        // Turns the failing id into its resource name for the message; the thrown
        // NullPointerException aborts binding creation.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // 获取 ViewModel 实例
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        viewModel2 = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);

        // Observers on the first view model get 0 and those on the second get 1, so the same
        // observer classes serve both; all are tied to this activity's lifecycle.
        viewModel.noticesResponse.observe(this, new TextTranslateObserver(this, 0));
        viewModel.onError.observe(this, new TranslateErrorObserver(this, 0));
        viewModel.onComplete.observe(this, new TranslateCompleteObserver(this, 0));
        //敏感词
        viewModel2.result.observe(this, new TextTranslateObserver(this, 1));
        viewModel2.onError.observe(this, new TranslateErrorObserver(this, 1));
        viewModel2.onComplete.observe(this, new TranslateCompleteObserver(this, 1));
    }

    @Override
    public final void initData() {
        setToolbarTitle("智能翻译");
        // Text passed in the "source" extra; null when the launching intent carries none.
        sourceText = getIntent().getStringExtra("source");

        userId = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self,"company_type", "1");
        maxWords = UserPrefs.getIntPref(self,5000, "write_max_words");

        // The description row is only made visible here, never hidden, so the layout's own
        // visibility applies when the preference is false.
        boolean showAnswerDesc = UserPrefs.getBooleanPref(self, "show_answer_desc", true);
        if (showAnswerDesc) {
            ((TextTranslateBinding) binding).answerDescLayout.setVisibility(View.VISIBLE);
        }
        // Stored answers are parsed through AnswerListTypeToken; an empty string skips parsing and
        // hides the answer row.
        answersJson = UserPrefs.getStringPref(self, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            Type type = new AnswerListTypeToken().getType();
            answers = new Gson().fromJson(answersJson, type);
            if(answers != null && answers.size() > 0 ) {
                ((TextTranslateBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                // The first answer overrides maxWords, the shown company name and companyType.
                // companyType is written back so later reads of "company_type" match it.
                answer = answers.get(0);//默认第一个
                // Assigned before the counter text is set below, so the first display already
                // shows half of this value.
                maxWords = answer.getMaxword();
                ((TextTranslateBinding) binding).companyNameText.setText(answer.getCompanyname());
                companyType = answer.getCompanytype();
                UserPrefs.putStringPref(self, "company_type", companyType);
            }else {
                ((TextTranslateBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        }else {
            ((TextTranslateBinding) binding).answerLayout.setVisibility(View.GONE);
        }

        // 初始化字数统计文本
        ((TextTranslateBinding) binding).wordCountText.setText(String.format(getResources().getString(2131755531), 0, maxWords/2));

        commonParam = UserPrefs.getStringPref(self,"common_param_3", "");
        ((TextTranslateBinding) binding).targetLanguageText.setText(targetLanguage);

        // 本地没有公共参数时重新加载
        if (TextUtils.isEmpty(commonParam)) {
            // Runs only when no common parameters are stored; the reply arrives through the
            // noticesResponse observer registered in initViews.
            viewModel.loadNotices(this);
        }
    }

    /**
     * Each click listener class is shared by two views and told apart by 0 or 1. The touch
     * listener on the input drives the nested scrolling handled in onTouch.
     */
    @Override
    public final void initListeners() {
        // 添加文本变化监听器
        ((TextTranslateBinding) binding).inputEdit.setOnTouchListener(this);
        ((TextTranslateBinding) binding).inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本改变前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本改变时调用
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Takes the length of the string AppUtils.removeWhitespace returns for the whole
                // text, recomputed on every edit rather than from the changed range.
                wordCount = AppUtils.removeWhitespace(s.toString()).length();
                // Above half of maxWords the counter takes the first color, otherwise the second;
                // e.g. with maxWords 5000, 2501 characters switch it and 2500 do not.
                if (wordCount > maxWords/2) {
                    ((TextTranslateBinding) binding).wordCountText.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((TextTranslateBinding) binding).wordCountText.setTextColor(getResources().getColor(2131034465));
                }
                ((TextTranslateBinding) binding).wordCountText.setText(String.format(getResources().getString(2131755531), wordCount, maxWords/2));
            }
        });
        ((TextTranslateBinding) binding).answerLayout.setOnClickListener(new TextTranslateClickListener(this, 0));
        ((TextTranslateBinding) binding).languageImage.setOnClickListener(new TextTranslateLanguageListener(this, 0));
        ((TextTranslateBinding) binding).startTranslateText.setOnClickListener(new TextTranslateActionListener(this, 0));
        ((TextTranslateBinding) binding).callText.setOnClickListener(new TextTranslateClickListener(this, 1));
        ((TextTranslateBinding) binding).actionLayout.setOnClickListener(new TextTranslateLanguageListener(this, 1));
        ((TextTranslateBinding) binding).reviseText.setOnClickListener(new TextTranslateActionListener(this, 1));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the input view is handled; touches on any other view fall through to return false.
        if (view.getId() == 2131231000) {
            // The scroll range is the text layout height minus the visible area inside the
            // compound padding; e.g. layout 800, view 400, padding 20 and 20 gives 800 - 360 =
            // 440. A range of 0 turns the handling off, and so does a negative range with scrollY
            // 0, since neither scrollY > 0 nor scrollY < range - 1 then holds.
            EditText editText = ((TextTranslateBinding) binding).inputEdit;

            // 获取滑动的距离
            int scrollY = editText.getScrollY();
            // 获取逻辑最大滑动高度
            int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

            // 判断是否可以在输入框内上下滑动
            boolean isScrollable = scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1);

            if (isScrollable) {
                // Stops the parent from intercepting the gesture, so drags scroll the text instead
                // of the page; ACTION_UP hands interception back for later gestures.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the EditText's own handling, so cursor placement and
        // text scrolling still work.
        return false;
    }
}
