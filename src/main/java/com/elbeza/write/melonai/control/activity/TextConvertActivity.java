/*
 * Screen for converting text between simplified and traditional script, laid out like the
 * continuation screen. It has one input counted against half the limit and an answer banner filled
 * from a JSON cache in preferences. initData loads the member type, company type and limit, then
 * lets the first cached answer override the limit and company type. convertText shows a loading
 * indicator and asks the view model for a sensitive-content check. The result returns through the
 * sensitiveChecks LiveData that initViews observes, alongside error and loading state. The
 * activity also acts as the input's touch listener, handing drags to the input while it can still
 * scroll.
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
import app.listener.TextConvertClickListener;
import app.listener.TextConvertTraditionalListener;
import app.listener.TextConvertSimplifiedListener;

import app.binding.ConvertBinding;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.util.ToastUtils;

import app.util.CommonUtils2;

public class TextConvertActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Count shown in the counter before anything is typed.
     */
    public static final int DEFAULT_COUNT = 0;
    public static final int DEFAULT_CODE = 0;
    public AiWriteViewModel viewModel;
    /**
     * Starts as "1"; initData overwrites it from the company_type preference, then from the
     * current answer when one exists.
     */
    public String companyType = "1";
    /**
     * String from UserPrefs.isSensitiveCheck; convertText compares it with "1" to choose the check
     * mode.
     */
    public String memberType;
    /**
     * Length of the input after AppUtils.removeWhitespace, updated on each edit.
     */
    public int wordCount;
    /**
     * Limit from write_max_words, replaced by the current answer's maxword; the counter uses half
     * of it.
     */
    public int maxWords;
    /**
     * The intent's "source" extra; null when absent.
     */
    public String source;
    public String unusedText;
    /**
     * Raw JSON from the answers preference; an empty string means no cache.
     */
    public String answersJson;
    /**
     * Replaced in initData by the parsed cache; Gson can return null for the JSON literal null.
     */
    public List<AnswerResponse> answers = new ArrayList<>();
    /**
     * First cached answer after initData; null when none are cached.
     */
    public AnswerResponse currentAnswer; // 当前使用哪个

    @Override
    public final ViewBinding createBinding() {
        // id follows each lookup in turn, so the exception at the end reports the first child view
        // that could not be found.
        View view = getLayoutInflater().inflate(2131427397, null, false);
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
                            // This ImageView, the ScrollView and the two untyped views below are
                            // only checked for presence and are left out of ConvertBinding.
                            if ((ImageView) ToastUtils.findChildViewById(2131231101, view) != null) {
                                id = R.id.scrollView;
                                if ((ScrollView) ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                                    id = 2131231527;
                                    TextView companyName = (TextView) ToastUtils.findChildViewById(2131231527, view);
                                    if (companyName != null) {
                                        id = 2131231545;
                                        TextView convertButton = (TextView) ToastUtils.findChildViewById(2131231545, view);
                                        if (convertButton != null) {
                                            id = 2131231558;
                                            TextView exportButton = (TextView) ToastUtils.findChildViewById(2131231558, view);
                                            if (exportButton != null) {
                                                id = 2131231559;
                                                TextView copyAllButton = (TextView) ToastUtils.findChildViewById(2131231559, view);
                                                if (copyAllButton != null) {
                                                    id = 2131231645;
                                                    TextView shareButton = (TextView) ToastUtils.findChildViewById(2131231645, view);
                                                    if (shareButton != null) {
                                                        id = 2131231749;
                                                        TextView countText = (TextView) ToastUtils.findChildViewById(2131231749, view);
                                                        if (countText != null) {
                                                            id = 2131231760;
                                                            if (ToastUtils.findChildViewById(2131231760, view) != null) {
                                                                id = 2131231768;
                                                                if (ToastUtils.findChildViewById(2131231768, view) != null) {
                                                                    // Reached only when every lookup succeeded; the root
                                                                    // is cast to LinearLayout and the eleven found views
                                                                    // are handed over in constructor order.
                                                                    return new ConvertBinding((LinearLayout) view, answersLayout,
                                                                            descLayout, inputText, iconView, copyButton, companyName,
                                                                            convertButton, exportButton, copyAllButton, shareButton,
                                                                            countText);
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
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // companyType and maxWords first take their stored preferences; the answer cache further
        // down may overwrite both, so the steps must stay in this order.
        setToolbarTitle("简繁体转换");
        source = getIntent().getStringExtra("source");
        memberType = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self,"company_type","1");
        // 读取上限字数
        maxWords = UserPrefs.getIntPref(self,5000,"write_max_words");
        // 是否显示answer描述
        boolean show = UserPrefs.getBooleanPref(self,"show_answer_desc", true);
        // Only turns the description on; a false flag leaves the inflated visibility alone.
        if(show){
            ((ConvertBinding) binding).descLayout.setVisibility(View.VISIBLE);
        }
        // 读取answer缓存
        answersJson  = UserPrefs.getStringPref(self,"answers", "");
        // With no cache, the empty default string hides the banner, and the counter shows 0
        // against the preference limit halved.
        if(!TextUtils.isEmpty(answersJson)){
            // The TypeToken keeps the generic element type through erasure, so each entry becomes
            // an AnswerResponse.
            answers = new Gson().fromJson(answersJson, new TextConvertActivity$AnswerListType().getType());
            // A null result or an empty array both hide the banner and leave currentAnswer null.
            if(answers != null && answers.size() > 0){
                ((ConvertBinding) binding).answersLayout.setVisibility(View.VISIBLE);
                currentAnswer = answers.get(0);
                // The answer's limit wins over the preference: a maxword of 3000 makes the counter
                // show 0 against 1500.
                maxWords = currentAnswer.getMaxword();
                ((ConvertBinding) binding).companyName.setText(currentAnswer.getCompanyname());
                companyType = currentAnswer.getCompanytype();
                // Writes the answer's type back so later reads of company_type agree with it.
                UserPrefs.putStringPref(self, "company_type", companyType);
            } else {
                ((ConvertBinding) binding).answersLayout.setVisibility(View.GONE);
            }
        } else {
            ((ConvertBinding) binding).answersLayout.setVisibility(View.GONE);
        }
        ((ConvertBinding) binding).countText.setText(String.format(getResources().getString(2131755531), DEFAULT_COUNT, maxWords / 2));
    }

    /**
     * The listener classes each serve two views told apart by 0 and 1: TextConvertClickListener
     * for answersLayout and shareButton, TextConvertTraditionalListener for copyButton and
     * copyAllButton, and TextConvertSimplifiedListener for convertButton and exportButton.
     */
    @Override
    public final void initListeners() {
        ((ConvertBinding) binding).inputText.setOnTouchListener(this);
        ((ConvertBinding) binding).inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                wordCount = AppUtils.removeWhitespace(editable.toString()).length();
                // Integer halving, compared strictly: with maxWords 5000, 2500 characters keep the
                // normal colour and 2501 switch it; with 4999 the threshold is 2499.
                if(wordCount > maxWords / 2){
                    ((ConvertBinding) binding).countText.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((ConvertBinding) binding).countText.setTextColor(getResources().getColor(2131034465));
                }
                ((ConvertBinding) binding).countText.setText(String.format(getResources().getString(2131755531), wordCount, maxWords / 2));
            }
        });
        ((ConvertBinding) binding).answersLayout.setOnClickListener(new TextConvertClickListener(this, 0));
        ((ConvertBinding) binding).copyButton.setOnClickListener(new TextConvertTraditionalListener(this, 0));

        ((ConvertBinding) binding).convertButton.setOnClickListener(new TextConvertSimplifiedListener(this, 0));
        ((ConvertBinding) binding).shareButton.setOnClickListener(new TextConvertClickListener(this, 1));
        ((ConvertBinding) binding).copyAllButton.setOnClickListener(new TextConvertTraditionalListener(this, 1));
        ((ConvertBinding) binding).exportButton.setOnClickListener(new TextConvertSimplifiedListener(this, 1));
    }

    @Override
    public final void initViews() {
        // The provider hands back the AiWriteViewModel already stored for this activity, or has
        // NewInstanceFactory create one.
        ViewModelProvider.NewInstanceFactory registry = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewStore = this.getViewModelStore();
        viewModel = new ViewModelProvider(viewStore, registry).get(AiWriteViewModel.class);
        // Lifecycle-bound observers; sensitiveChecks carries the outcome of the check that
        // convertText starts.
        this.viewModel.sensitiveChecks.observe(this, new ActivityLiveDataObserver2(19, this));
        this.viewModel.errorData.observe(this, new ActivityObserver(21, this));
        this.viewModel.loadingData.observe(this, new ActivityLiveDataObserver(21, this));
    }
    /**
     * Shows the loading indicator first so it is up while the check runs. viewModel is assigned
     * only in initViews, so that must have run before this is called.
     */
    public final void convertText(String content){
        CommonUtils2.showLoading(this,this.getResources().getString(2131755239));
        // "1".equals avoids a null check: memberType "1" sends mode "0", and any other value,
        // including null, sends "2".
        if("1".equals(memberType)) {
            viewModel.checkSensitive(this, content, "0");
        } else {
            viewModel.checkSensitive(this, content, "2");
        }
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the input is handled; other views fall through to return false.
        if (v.getId() == 2131231000) {
            EditText input = ((ConvertBinding) binding).inputText;
            int scrollY = input.getScrollY();
            // Scroll range: layout height minus the height inside the compound paddings, e.g. 800
            // - (500 - 20 - 30) = 350.
            int maxScrollY = input.getLayout().getHeight()
                - (input.getHeight() - input.getCompoundPaddingTop() - input.getCompoundPaddingBottom());
            // let the input scroll itself while it still has room to scroll
            if (maxScrollY != 0 && (scrollY > 0 || scrollY < maxScrollY - 1)) {
                // While the input has room to scroll, the parent is kept from intercepting, so the
                // drag scrolls the text; with range 350, scrollY 0 qualifies since 0 < 349.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Lifting the finger lets the parent intercept again.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // false keeps normal EditText handling of the touch, such as cursor placement and its own
        // scrolling.
        return false;
    }

}
