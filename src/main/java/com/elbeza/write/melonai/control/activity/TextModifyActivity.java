/*
 * Runs a text-rewriting screen. It inflates its layout into a TextModifyBinding, reads limits and
 * report types from UserPrefs, and shows a live character counter under the input box. initData,
 * initListeners, updateSelection and onTouch all cast the shared binding field, so they assume
 * createBinding has already produced it. initData fills maxWords, companyType and currentAnswer
 * before the text watcher reads maxWords. Ten click listeners each receive this activity and an
 * index from 0 to 3. The AiWriteViewModel from initViews has its sensitiveChecks, errorData and
 * loadingData LiveData observed for as long as this activity's lifecycle lasts.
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

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.TextModifyClickListener;
import app.listener.TextModifyClearListener;
import app.listener.TextModifyOptionClickListener;

import app.databinding.TextModifyBinding;

import app.util.AppUtils;
import app.util.UserPrefs;

import androidx.viewbinding.ViewBinding;

import app.util.ToastUtils;

/**
 * Implements OnTouchListener so the input box can take vertical drags away from its scrolling
 * parent; initListeners registers this activity on inputText, and onTouch handles the events.
 */
public class TextModifyActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * The limit comes from the "write_max_words" pref, with 5000 as the fallback, and the first
     * report type's maxword replaces it when there is one; the counter and its colour threshold
     * use half of it.
     */
    public int maxWords;
    /**
     * Length of the input after AppUtils.removeWhitespace, recomputed from the whole text in
     * afterTextChanged on every edit.
     */
    public int wordCount;
    public String lastInput;
    /**
     * Read from the launching intent's "source" extra; getStringExtra yields null when the extra
     * was not supplied.
     */
    public String source;//来源
    public String token;
    /**
     * Starts as "1", is replaced by the saved "company_type" pref, and is replaced again by the
     * first report type's value, which is then written back to that pref.
     */
    public String companyType = "1";
    /**
     * Holds "1" to "5" to match the five type buttons; updateSelection highlights the button this
     * value names.
     */
    public String selectedType = "1";//当前激活的文章改写分类类型type
    public AiWriteViewModel viewModel; //视图模型
    /**
     * Starts as an empty list so it is non-null before initData, which may replace it with Gson
     * output and checks that output for null.
     */
    public List<AnswerResponse> answers =new ArrayList<>(); //企业报告类型类型数组
    public AnswerResponse currentAnswer; // 当前激活的企业报告类型
    public String answersJson;
    /**
     * The report type picked automatically on load is the entry at this position, the first one.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root is later cast to LinearLayout,
        // so the layout's root must be one.
        View view = getLayoutInflater().inflate(2131427401, null, false);
        // 依次查找必需的子视图，缺少时抛出异常并给出资源名
        int id = 2131230890;
        // id is set before each lookup, so it always names the view currently being searched, and
        // the exception below can report that exact resource.
        ConstraintLayout companyContainer = (ConstraintLayout) ToastUtils.findChildViewById(2131230890, view);
        if (companyContainer != null) {
            id = 2131230891;
            ConstraintLayout descLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230891, view);
            if (descLayout != null) {
                id = 2131231000;
                EditText inputText = (EditText) ToastUtils.findChildViewById(2131231000, view);
                if (inputText != null) {
                    id = 2131231082;
                    ImageView imageView = (ImageView) ToastUtils.findChildViewById(2131231082, view);
                    if (imageView != null) {
                        id = 2131231094;
                        ImageView companyArrow = (ImageView) ToastUtils.findChildViewById(2131231094, view);
                        if (companyArrow != null) {
                            id = 2131231101;
                            // This view and a few others are only required to exist; they are
                            // checked here but not passed into the binding.
                            if (ToastUtils.findChildViewById(2131231101, view) != null) {
                                id = R.id.scrollView;
                                if (ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                                    id = 2131231467;
                                    if (ToastUtils.findChildViewById(2131231467, view) != null) {
                                        id = 2131231527;
                                        TextView companyNameText = (TextView) ToastUtils.findChildViewById(2131231527, view);
                                        if (companyNameText != null) {
                                            id = 2131231545;
                                            TextView companyAction = (TextView) ToastUtils.findChildViewById(2131231545, view);
                                            if (companyAction != null) {
                                                id = 2131231594;
                                                TextView typeFiveButton = (TextView) ToastUtils.findChildViewById(2131231594, view);
                                                if (typeFiveButton != null) {
                                                    id = 2131231595;
                                                    TextView typeFourButton = (TextView) ToastUtils.findChildViewById(2131231595, view);
                                                    if (typeFourButton != null) {
                                                        id = 2131231619;
                                                        TextView clearButton = (TextView) ToastUtils.findChildViewById(2131231619, view);
                                                        if (clearButton != null) {
                                                            id = 2131231633;
                                                            TextView typeOneButton = (TextView) ToastUtils.findChildViewById(2131231633, view);
                                                            if (typeOneButton != null) {
                                                                id = 2131231645;
                                                                TextView actionButton1 = (TextView) ToastUtils.findChildViewById(2131231645, view);
                                                                if (actionButton1 != null) {
                                                                    id = 2131231703;
                                                                    TextView typeThreeButton = (TextView) ToastUtils.findChildViewById(2131231703,
                                                                            view);
                                                                    if (typeThreeButton != null) {
                                                                        id = 2131231724;
                                                                        TextView typeTwoButton = (TextView) ToastUtils.findChildViewById(2131231724,
                                                                                view);
                                                                        if (typeTwoButton != null) {
                                                                            id = 2131231749;
                                                                            TextView countText = (TextView) ToastUtils.findChildViewById(2131231749,
                                                                                    view);
                                                                            if (countText != null) {
                                                                                id = 2131231760;
                                                                                if (ToastUtils.findChildViewById(2131231760, view) != null) {
                                                                                    id = 2131231768;
                                                                                    if (ToastUtils.findChildViewById(2131231768, view) != null) {
                                                                                        // Argument order must follow the TextModifyBinding
                                                                                        // constructor, because most arguments are TextViews
                                                                                        // and swapping two would still compile but wire the
                                                                                        // wrong views.
                                                                                        return new TextModifyBinding((LinearLayout) view, companyContainer,
                                                                                                descLayout, inputText, imageView, companyArrow, companyNameText,
                                                                                                companyAction, typeFiveButton, typeFourButton, clearButton, typeOneButton,
                                                                                                actionButton1, typeThreeButton, typeTwoButton, countText);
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
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; for example, if companyArrow is absent, id
        // still holds its resource id, and the message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitleAndAction("文章改写","");
        source = getIntent().getStringExtra("source");
        token  = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self,"company_type","1");
        // With no report types this stays at the pref value, for example 5000, and the counter set
        // at the end of this method starts at 0 against 2500.
        maxWords = UserPrefs.getIntPref(self,5000,"write_max_words");
        //根据配置控制文章改写说明信息还是否显示
        if (UserPrefs.getBooleanPref(self, "show_answer_desc",true)){
            ((TextModifyBinding) binding).descLayout.setVisibility(View.VISIBLE);
        }
        //判断是否企业报告类型
        answersJson = UserPrefs.getStringPref(self,"answers","");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing pref and an empty one
        // both hide the company section.
        if (!TextUtils.isEmpty(answersJson)){
            // The TypeToken subclass keeps the generic element type, so Gson builds AnswerResponse
            // objects rather than untyped maps.
            answers = new Gson().fromJson(answersJson,new TextModifyAnswerListToken().getType());
            // Gson can return null, for example for the JSON literal null, so both null and an
            // empty list fall back to hiding the company section.
            if (answers != null && answers.size() > 0) {
                ((TextModifyBinding) binding).companyContainer.setVisibility(View.VISIBLE);
                //获取已选择的企业报告类型
                currentAnswer =  answers.get(DEFAULT_INDEX);
                //获取已选择的企业类型要求字数
                maxWords = currentAnswer.getMaxword();
                //设置已选择的企业类型名称
                ((TextModifyBinding) binding).companyNameText.setText(currentAnswer.getCompanyname());
                //设置当前已选择的企业类型类型
                companyType = currentAnswer.getCompanytype();
                // Saving the first report type's value means the next initData reads a
                // "company_type" that already matches it.
                UserPrefs.putStringPref(self, "company_type", companyType);

            }else {
                ((TextModifyBinding) binding).companyContainer.setVisibility(View.GONE);
            }
        }else {
            ((TextModifyBinding) binding).companyContainer.setVisibility(View.GONE);
        }
        //设置字数统计
        String countTip = getResources().getString(2131755531);
        ((TextModifyBinding) binding).countText.setText(String.format(countTip,0,maxWords/2));
        //设置默认激活改写分类类型
        updateSelection(selectedType);
    }

    /**
     * Registers onTouch, the live counter and ten click listeners; TextModifyClickListener,
     * TextModifyOptionClickListener and TextModifyClearListener each serve several views and
     * receive a different index for each one.
     */
    @Override
    public final void initListeners() {
        ((TextModifyBinding) binding).inputText.setOnTouchListener(this);
        ((TextModifyBinding) binding).inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken from the full text rather than from the changed range, so
                // pastes, deletions and replacements all give the correct total.
                String filtered = AppUtils.removeWhitespace(s.toString());
                wordCount = filtered.length();
                // The threshold uses integer division, so maxWords 5001 gives 2500; 2501
                // characters switch the counter to the first colour, and 2500 keeps the second.
                if (wordCount > maxWords/2){
                    ((TextModifyBinding) binding).countText.setTextColor(getResources().getColor(2131034266));
                }else {
                    ((TextModifyBinding) binding).countText.setTextColor(getResources().getColor(2131034465));
                }
                // The format string receives the count and the same halved limit that initData
                // used for the initial text, so both displays agree.
                String countTip = getResources().getString(2131755531);
                ((TextModifyBinding) binding).countText.setText(String.format(countTip,wordCount,maxWords/2));
            }
        });
        ((TextModifyBinding) binding).companyContainer.setOnClickListener(new TextModifyClickListener(this, 0));
        ((TextModifyBinding) binding).companyArrow.setOnClickListener(new TextModifyOptionClickListener(this, 0));
        ((TextModifyBinding) binding).companyAction.setOnClickListener(new TextModifyClearListener(this, 0));
        ((TextModifyBinding) binding).actionButton1.setOnClickListener(new TextModifyClickListener(this, 1));
        ((TextModifyBinding) binding).typeOneButton.setOnClickListener(new TextModifyOptionClickListener(this, 1));
        ((TextModifyBinding) binding).typeTwoButton.setOnClickListener(new TextModifyClearListener(this, 1));
        ((TextModifyBinding) binding).typeThreeButton.setOnClickListener(new TextModifyClickListener(this, 2));
        ((TextModifyBinding) binding).typeFourButton.setOnClickListener(new TextModifyOptionClickListener(this, 2));
        ((TextModifyBinding) binding).typeFiveButton.setOnClickListener(new TextModifyClearListener(this, 2));
        ((TextModifyBinding) binding).clearButton.setOnClickListener(new TextModifyClickListener(this, 3));
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory builds AiWriteViewModel through its no-argument constructor, and the
        // activity's ViewModelStore keeps that instance across configuration changes such as
        // rotation.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        viewModel = new ViewModelProvider(store, factory).get(AiWriteViewModel.class);
        // Observers bound to this lifecycle owner get updates only while the activity is at least
        // started, and they are removed when it is destroyed.
        viewModel.sensitiveChecks.observe(this, new ActivityObserver(24, this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver(24, this));
        viewModel.loadingData.observe(this, new ActivityLiveDataObserver2(22, this));
    }

    /**
     * Marks exactly one of the five buttons when type is "1" to "5"; any other value, including
     * null, deselects all of them, because a literal-first equals never throws.
     */
    public final void updateSelection(String type) {
        ((TextModifyBinding) binding).typeOneButton.setSelected("1".equals(type));
        ((TextModifyBinding) binding).typeTwoButton.setSelected("2".equals(type));
        ((TextModifyBinding) binding).typeThreeButton.setSelected("3".equals(type));
        ((TextModifyBinding) binding).typeFourButton.setSelected("4".equals(type));
        ((TextModifyBinding) binding).typeFiveButton.setSelected("5".equals(type));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the input box is handled here; any other view falls through to return false
        // untouched.
        if (v.getId() == R.id.input_text) {
            EditText editText = ((TextModifyBinding) binding).inputText;
            // 计算可滚动区域
            int scrollY = editText.getScrollY();
            // The range is the text layout's height minus the visible content height; for example,
            // a 1200 px layout in a 500 px box with 20 px top and bottom padding gives 1200 - 460
            // = 740, and short text gives a negative range.
            int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

            // With a range of 740 the test holds at scrollY 0 because 0 < 739; with a range of
            // -200 both parts fail at scrollY 0, so short text never blocks the parent.
            boolean canScroll = scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1);
            // 1. 判断是否可滚动，如果可以，则拦截父ScrollView的事件
            if (canScroll) {
                // 禁止父ScrollView拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // 2. 手指抬起时，释放事件给父ScrollView
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releasing on ACTION_UP lets the parent intercept again, so the next drag
                    // that starts outside the text can scroll the page.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false; // 返回 false，让 EditText 处理自身的点击和键盘事件
    }


}
