/*
 * Shows the writing form for one category. Its name and icon come from the launching Intent, a
 * saved company answer may be offered from preferences, and the category's details are fetched
 * from the server. initViews binds observers to the AiWriteViewModel's sensitive-check, details,
 * error and loading values. initData reads the extras, restores the answer list from the JSON
 * stored under "answers", and requests details for the domain id, delivering the result to
 * CreateDetailsCallback on the main thread. companyType starts at "1", is replaced by the saved
 * preference, then by the first saved answer's type. Submit starts disabled, and initData relies
 * on initViews having set viewModel.
 */
package com.elbeza.write.melonai.control.activity;

import app.choice.KeywordInputView;
import app.choice.NumberInputView;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.CreateDetailsCallback;
import app.viewmodel.AiWriteViewModel;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.PageCfgBean;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ClickDispatcher;
import app.listener.CreateDetailsClickListener;
import app.listener.CreateDetailsObserver;
import app.listener.ViewClickDispatcher;

import app.rx.observer.ScopedObservable;

import app.databinding.ActivityCreateDetailsBinding;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.RetrofitProvider;

import app.util.ToastUtils;

import app.util.UserPrefs;
import app.util.ViewUtils;

public class CreateDetailsActivity extends BaseActivity implements app.choice.ChoiceView.OnClickChoiceListener,
        KeywordInputView.OnClickKeywordListener, NumberInputView.OnClickNumberListener {

    /**
     * Filled from Intent extras in initData; if an extra is absent the field is null.
     */
    public String catName;

    public String catIcon;

    public String domainId;

    /**
     * Default company type; initData overwrites it from preferences and possibly again from the
     * first saved answer.
     */
    public String companyType = "1";

    /**
     * Replaced in initData by the parsed JSON, which can be null when the stored text is the JSON
     * literal null.
     */
    public List<AnswerResponse> answerList = new ArrayList<>();

    /**
     * Set to the first saved answer when at least one exists; its company name and type fill the
     * answer row.
     */
    public AnswerResponse selectedAnswer;

    public List<String> selectedTags = new ArrayList<>();

    public List<PageCfgBean> pageConfigs = new ArrayList<>();

    public String sceneText = "";
    public String keywordText = "";
    public String contentText = "";
    public String answersJson;

    public String userId;

    public String resultText;

    /**
     * The form's format text and the line put before it, from the template details; then the
     * filled-in summary and the text sent for writing.
     */
    public String template, setDesc, summaryText, formattedText;

    public static final int ZERO_INDEX = 0;

    public AiWriteViewModel viewModel;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427365, null, false);
        // missingId follows each lookup, so the exception below names the first absent view.
        int missingId = 2131230890;
        ConstraintLayout answerLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230890, view);
        if (answerLayout != null) {
            missingId = 2131231082;
            ImageView companyImage = (ImageView) ToastUtils.findChildViewById(2131231082, view);
            if (companyImage != null) {
                missingId = 2131231084;
                ImageView backImage = (ImageView) ToastUtils.findChildViewById(2131231084, view);
                if (backImage != null) {
                    missingId = 2131231101;
                    // This view and the LinearLayout checked next are only verified to exist;
                    // neither is passed to the binding.
                    if ((ImageView) ToastUtils.findChildViewById(2131231101, view) != null) {
                        missingId = 2131231107;
                        ImageView iconImage = (ImageView) ToastUtils.findChildViewById(2131231107, view);
                        if (iconImage != null) {
                            missingId = 2131231175;
                            if ((LinearLayout) ToastUtils.findChildViewById(2131231175, view) != null) {
                                missingId = 2131231216;
                                LinearLayout contentLayout = (LinearLayout) ToastUtils.findChildViewById(2131231216, view);
                                if (contentLayout != null) {
                                    missingId = 2131231432;
                                    View statusBarView = ToastUtils.findChildViewById(2131231432, view);
                                    if (statusBarView != null) {
                                        missingId = 2131231527;
                                        TextView companyNameText = (TextView) ToastUtils.findChildViewById(2131231527, view);
                                        if (companyNameText != null) {
                                            missingId = 2131231565;
                                            TextView submitButton = (TextView) ToastUtils.findChildViewById(2131231565, view);
                                            if (submitButton != null) {
                                                missingId = 2131231665;
                                                TextView changeText = (TextView) ToastUtils.findChildViewById(2131231665, view);
                                                if (changeText != null) {
                                                    missingId = 2131231713;
                                                    TextView catNameText = (TextView) ToastUtils.findChildViewById(2131231713, view);
                                                    if (catNameText != null) {
                                                        return new ActivityCreateDetailsBinding((LinearLayout) view, answerLayout,
                                                                companyImage, backImage, iconImage, contentLayout, statusBarView,
                                                                companyNameText, submitButton, changeText, catNameText);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((ActivityCreateDetailsBinding) binding).backImage.setOnClickListener(new CreateDetailsClickListener(this, 0));
        ((ActivityCreateDetailsBinding) binding).changeText.setOnClickListener(new ClickDispatcher(5, this));
        ((ActivityCreateDetailsBinding) binding).answerLayout.setOnClickListener(new ViewClickDispatcher(4, this));
        ((ActivityCreateDetailsBinding) binding).submitButton.setOnClickListener(new CreateDetailsClickListener(this, 1));
    }

    @Override
    public final void initData() {
        ViewUtils.setViewsHeight(((ActivityCreateDetailsBinding) binding).statusBarView);

        catName = getIntent().getStringExtra("catName");
        catIcon = getIntent().getStringExtra("catIcon");
        // The extra key is read with this exact casing, "doMainId"; a different spelling in the
        // caller would leave domainId null.
        domainId = getIntent().getStringExtra("doMainId");

        userId = UserPrefs.isSensitiveCheck(self);
        // Falls back to "1" when nothing is stored, matching the field's initial value.
        companyType = UserPrefs.getStringPref(self, "company_type", "1");
        ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(self).load(catIcon).centerCrop())
                .placeholder(2131558613))
                .error(2131558613)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                .into(((ActivityCreateDetailsBinding) binding).iconImage);
        ((ActivityCreateDetailsBinding) binding).catNameText.setText(catName);
        ((ActivityCreateDetailsBinding) binding).submitButton.setBackgroundResource(2131165426);
        ((ActivityCreateDetailsBinding) binding).submitButton.setEnabled(false);

        // An empty string default means no answers were ever saved, which hides the answer row.
        answersJson = UserPrefs.getStringPref(self, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            // The TypeToken subclass supplies the element type that erasure removes, so Gson
            // builds AnswerResponse objects instead of generic maps.
            List<AnswerResponse> list = new Gson().fromJson(answersJson, new AnswerListType().getType());
            answerList = list;
            // Both null and an empty list hide the answer row; e.g. stored "[]" parses to size 0
            // and takes the else branch.
            if (list != null && list.size() > 0) {
                ((ActivityCreateDetailsBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                selectedAnswer = answerList.get(0);
                ((ActivityCreateDetailsBinding) binding).companyNameText.setText(selectedAnswer.getCompanyname());
                // Example: stored company_type "2" and a first answer with type "3" leave
                // companyType "3" and rewrite the preference to "3".
                companyType = selectedAnswer.getCompanytype();
                UserPrefs.putStringPref(self, "company_type", companyType);
            } else {
                ((ActivityCreateDetailsBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        } else {
            ((ActivityCreateDetailsBinding) binding).answerLayout.setVisibility(View.GONE);
        }

        AiWriteViewModel viewModel = this.viewModel;
        String domainId = this.domainId;
        // The Intent's domain id is sent under the request key "domainid".
        HashMap map = app.util.MapBuilder.of("domainid", domainId);
        io.reactivex.Observable call = RetrofitProvider.getApi().createDetails(map);
        ResponseMapper mapper = new ResponseMapper(0);
        // The request runs on the io scheduler; the mapped result reaches CreateDetailsCallback on
        // the main thread.
        io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        CreateDetailsCallback callback = new CreateDetailsCallback(viewModel, viewModel);
        new ScopedObservable<>(observable, scope.source).subscribe(callback);
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        // Returns the AiWriteViewModel kept in this activity's store, so the same instance
        // survives configuration changes.
        viewModel = new ViewModelProvider(store, factory).get(AiWriteViewModel.class);

        viewModel.sensitiveChecks.observe(this, new CreateDetailsObserver(this, 0));
        viewModel.createDetails.observe(this, new ActivityLiveDataObserver(6, this));
        viewModel.errorMessage.observe(this, new ActivityLiveDataObserver2(5, this));
        viewModel.loadingState.observe(this, new CreateDetailsObserver(this, 1));
    }
}
