/*
 * Drives a writing screen with two modes: create turns the typed text plus an optional length and
 * tone into a prompt, and rewrite sends the typed text to be polished or rewritten. createBinding
 * inflates the layout and gathers its child views into a TtsSettingBinding. initView restores
 * limits, option lists and saved answers from UserPrefs and requests home data. initData wires
 * clicks and a live character counter, and initListener creates the AiWriteViewModel and observes
 * its LiveData. The public fields hold the shared state (mode, tab, limits, choices) that onClick
 * and the text watcher read and write before submitContent passes the final text to the view
 * model.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.activity.CreateActivity;
import com.elbeza.write.melonai.control.adapter.HomeCreateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;
import app.base.PermissionFragment;
import app.binding.TtsSettingBinding;
import app.dialog.AnswerPickerFragment;
import app.dialog.ConfirmDialog;
import app.dialog.NumWordsDialog;
import app.dialog.ToneSelectFragment;
import app.listener.ActionDispatcher;
import app.listener.CallbackDispatcher;
import app.api.ResponseParser;
import app.listener.ScrollParentTouchListener;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.util.ViewUtils;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.ModelListCallback;

public final class WriteFragment extends PermissionFragment implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Tab choice from "1" to "5"; updateTabSelection highlights the matching tab view.
     */
    public String selectedTab = "1";
    /**
     * Mode flag: "1" shows the create controls and "2" the rewrite controls (see
     * updateModelSelection). Every logged action goes through logCreateAction when this is "1" and
     * through logRewriteAction otherwise.
     */
    public String modelVersion = "1";
    /**
     * Set just before submitContent: "1" by the create button, "2" by polish and "3" by rewrite.
     */
    public String writeMode = "1";
    /**
     * Text being submitted; for create it is the typed text with the length and tone lines
     * appended.
     */
    public String inputText = "";
    public String companyType = "1";
    /**
     * Length of the input after AppUtils.removeWhitespace, recomputed by the text watcher and by
     * each submit path.
     */
    public int wordCount;
    /**
     * Overall limit, from prefs (default 5000) or from the first saved answer. The input alone may
     * use only half of it, so 5000 allows 2500 characters.
     */
    public int maxWords;
    /**
     * Empty means no length was chosen and the label shows the placeholder. Otherwise it must hold
     * digits, because the create path runs Integer.parseInt on it.
     */
    public String selectedNumWords = "";
    public String selectedTone = "";
    /**
     * Filled from saved JSON in initView; the length and tone dialogs open only when their list is
     * non-null and non-empty.
     */
    public List<String> numWordsOptions = new ArrayList<>();
    public List<String> toneOptions = new ArrayList<>();
    /**
     * Read in initView; "1" sends flag "0" to checkSensitive, and any other value, null included,
     * sends "2".
     */
    public String channelType;
    /**
     * Saved answer choices; the first entry becomes selectedAnswer and supplies maxWords and
     * companyType.
     */
    public List<AnswerResponse> answerList = new ArrayList<>();
    public AnswerResponse selectedAnswer;
    /**
     * Raw JSON read from prefs, kept alongside the parsed lists.
     */
    public String answersJson;
    public String numWordsJson;
    public String tonesJson;
    /**
     * Assigned in initListener from this fragment's ViewModelStore.
     */
    public AiWriteViewModel viewModel;
    public HomeCreateAdapter adapter;

    /**
     * Inflates the layout and finds each child view by id inside a labeled block. Any null lookup
     * breaks out while id still holds the failing id, so the exception below names exactly that
     * view. Some views are only checked for presence and are not passed to the binding. On
     * success, the inflated root, cast to ConstraintLayout, becomes the binding root.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned root is not yet added to container.
        View view = inflater.inflate(2131427524, container, false);
        int id;
        // Every required child view must exist; the first missing one is reported below
        lookup:
        {
            // Each step assigns id before its lookup, which is what lets the throw after the block
            // report the right resource.
            id = 2131230890;
            ConstraintLayout answerLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (answerLayout == null) break lookup;
            id = 2131230891;
            ConstraintLayout answerDescLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (answerDescLayout == null) break lookup;
            id = 2131230907;
            ConstraintLayout numWordsLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (numWordsLayout == null) break lookup;
            id = 2131230915;
            ConstraintLayout createOptionsLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (createOptionsLayout == null) break lookup;
            id = 2131230922;
            ConstraintLayout rewriteOptionsLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (rewriteOptionsLayout == null) break lookup;
            id = 2131230923;
            ConstraintLayout tonesLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (tonesLayout == null) break lookup;
            id = 2131230924;
            // Checked for presence only; the view itself is not kept.
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231000;
            EditText inputEdit = (EditText) ToastUtils.findChildViewById(id, view);
            if (inputEdit == null) break lookup;
            id = 2131231082;
            ImageView iconImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (iconImage == null) break lookup;
            id = 2131231094;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231101;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231116;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231135;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231207;
            LinearLayout rewriteButtonsLayout = (LinearLayout) ToastUtils.findChildViewById(id, view);
            if (rewriteButtonsLayout == null) break lookup;
            id = 2131231337;
            RecyclerView templateRecycler = (RecyclerView) ToastUtils.findChildViewById(id, view);
            if (templateRecycler == null) break lookup;
            id = R.id.scrollView;
            if ((ScrollView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231432;
            View statusBarView = ToastUtils.findChildViewById(id, view);
            if (statusBarView == null) break lookup;
            id = 2131231468;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231469;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231470;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231527;
            TextView answerNameTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (answerNameTv == null) break lookup;
            id = 2131231545;
            TextView clearTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (clearTv == null) break lookup;
            id = 2131231565;
            TextView startCreateTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (startCreateTv == null) break lookup;
            id = 2131231594;
            TextView tabFiveTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (tabFiveTv == null) break lookup;
            id = 2131231595;
            TextView tabFourTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (tabFourTv == null) break lookup;
            id = 2131231599;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231619;
            TextView rewriteTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (rewriteTv == null) break lookup;
            id = 2131231622;
            TextView moreTemplatesTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (moreTemplatesTv == null) break lookup;
            id = 2131231630;
            TextView numWordsTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (numWordsTv == null) break lookup;
            id = 2131231633;
            TextView tabOneTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (tabOneTv == null) break lookup;
            id = 2131231645;
            TextView pasteTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (pasteTv == null) break lookup;
            id = 2131231652;
            TextView polishTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (polishTv == null) break lookup;
            id = 2131231679;
            TextView rewriteModeTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (rewriteModeTv == null) break lookup;
            id = 2131231680;
            TextView createModeTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (createModeTv == null) break lookup;
            id = 2131231694;
            TextView toneTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (toneTv == null) break lookup;
            id = 2131231703;
            TextView tabThreeTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (tabThreeTv == null) break lookup;
            id = 2131231724;
            TextView tabTwoTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (tabTwoTv == null) break lookup;
            id = 2131231749;
            TextView wordCountTv = (TextView) ToastUtils.findChildViewById(id, view);
            if (wordCountTv == null) break lookup;
            id = 2131231760;
            if (ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231768;
            if (ToastUtils.findChildViewById(id, view) == null) break lookup;
            id = 2131231775;
            View createModeIndicator = ToastUtils.findChildViewById(id, view);
            if (createModeIndicator == null) break lookup;
            id = 2131231776;
            View rewriteModeIndicator = ToastUtils.findChildViewById(id, view);
            if (rewriteModeIndicator == null) break lookup;
            // Arguments must follow TtsSettingBinding's constructor order. Each one is non-null
            // here because it was checked above.
            return new TtsSettingBinding((ConstraintLayout) view,
                    answerLayout, answerDescLayout, numWordsLayout, createOptionsLayout,
                    rewriteOptionsLayout, tonesLayout, inputEdit, iconImage, rewriteButtonsLayout,
                    templateRecycler, statusBarView, answerNameTv, clearTv, startCreateTv,
                    tabFiveTv, tabFourTv, rewriteTv, moreTemplatesTv, numWordsTv,
                    tabOneTv, pasteTv, polishTv, rewriteModeTv, createModeTv,
                    toneTv, tabThreeTv, tabTwoTv, wordCountTv, createModeIndicator,
                    rewriteModeIndicator);
        }
        // Reached only through a break; getResourceName turns the last attempted id into its name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Order matters here. maxWords starts from prefs and may be replaced by the first saved answer
     * before the counter label is formatted, so the label always shows the final limit.
     */
    @Override
    public final void initView() {
        // Sizes the status bar spacer view.
        ViewUtils.setViewsHeight(((TtsSettingBinding) binding).statusBarView);
        ((TtsSettingBinding) binding).templateRecycler.setLayoutManager(new GridLayoutManager((Context) activity, 2));
        ((TtsSettingBinding) binding).templateRecycler.setHasFixedSize(true);
        // This adapter is the one initData gives an item click listener, so initView has to run
        // before initData.
        adapter = new HomeCreateAdapter();
        ((TtsSettingBinding) binding).templateRecycler.setAdapter(adapter);
        // Defaults apply when prefs are absent: company_type "1" and write_max_words 5000.
        channelType = UserPrefs.getChannel(activity);
        companyType = UserPrefs.getStringPref(activity, "company_type", "1");
        maxWords = UserPrefs.getIntPref(activity, 5000, "write_max_words");
        // The description panel stays visible until the answer selector is first tapped; onClick
        // then stores false under this key.
        if (UserPrefs.getBooleanPref(activity, "show_answer_desc", true)) {
            ((TtsSettingBinding) binding).answerDescLayout.setVisibility(View.VISIBLE);
        }
        // Length and tone reset to empty on every init, so both labels start at the placeholder
        // whatever was chosen before.
        selectedNumWords = "";
        ((TtsSettingBinding) binding).numWordsTv.setText(TextUtils.isEmpty(selectedNumWords) ? "自动" : selectedNumWords);
        numWordsJson = UserPrefs.getStringPref(activity, "common_param_numwords", "");
        // Empty JSON keeps the initial empty list, and the length dialog then never opens.
        if (!TextUtils.isEmpty(numWordsJson)) {
            // The TypeToken subclass carries the generic element type, so Gson builds a list of
            // strings rather than raw objects.
            numWordsOptions = new Gson().fromJson(numWordsJson, new StringListTypeToken().getType());
        }
        selectedTone = "";
        ((TtsSettingBinding) binding).toneTv.setText(TextUtils.isEmpty(selectedTone) ? "自动" : selectedTone);
        tonesJson = UserPrefs.getStringPref(activity, "common_param_tones", "");
        if (!TextUtils.isEmpty(tonesJson)) {
            toneOptions = new Gson().fromJson(tonesJson, new ToneListTypeToken().getType());
        }
        answersJson = UserPrefs.getStringPref(activity, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            // Gson can return null here; the null check below then hides the selector, just as
            // missing JSON does.
            answerList = new Gson().fromJson(answersJson, new AnswerListTypeToken().getType());
            if (answerList != null && answerList.size() > 0) {
                ((TtsSettingBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                // The first answer becomes active: its word limit replaces the pref value, and its
                // company type is written back to company_type so that later reads of the pref
                // start from it.
                selectedAnswer = answerList.get(0);
                maxWords = selectedAnswer.getMaxword();
                ((TtsSettingBinding) binding).answerNameTv.setText(selectedAnswer.getCompanyname());
                companyType = selectedAnswer.getCompanytype();
                UserPrefs.putStringPref(activity, "company_type", companyType);
            } else {
                ((TtsSettingBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        } else {
            ((TtsSettingBinding) binding).answerLayout.setVisibility(View.GONE);
        }
        ((TtsSettingBinding) binding).wordCountTv.setText(String.format(getResources().getString(2131755531), 0, maxWords / 2));
        // The counter above starts at 0 out of maxWords / 2, for example 0 of 2500 with the
        // default 5000. updateModelSelection then sets the hint for the current mode and clears
        // the input.
        updateModelSelection(modelVersion);
        updateTabSelection(selectedTab);

        // The callback receives the viewModel field as it stands at this moment.
        AiWriteViewModel viewModel = this.viewModel;

        // The home data request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        io.reactivex.Observable request = RetrofitProvider.getApiService().requestHomeData(params);
        ResponseParser parser = new ResponseParser(23);

        // The request runs on the io scheduler, and results are delivered on the Android main
        // thread.
        io.reactivex.Observable observable = request.map(parser).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        ModelListCallback callback = new ModelListCallback(viewModel, viewModel);
        // The stream is subscribed through a scope obtained for this fragment from
        // AutoDisposeProvider.
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(callback);
    }

    /**
     * Every button sends its clicks to onClick, which dispatches on the view id. The edit text
     * also gets a touch listener and a counter that updates on each change.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void initData() {
        ((TtsSettingBinding) binding).createModeTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).rewriteModeTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).answerLayout.setOnClickListener(this);
        ((TtsSettingBinding) binding).clearTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).pasteTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).numWordsLayout.setOnClickListener(this);
        ((TtsSettingBinding) binding).tonesLayout.setOnClickListener(this);
        ((TtsSettingBinding) binding).startCreateTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).tabOneTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).tabTwoTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).tabThreeTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).tabFourTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).tabFiveTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).polishTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).rewriteTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).moreTemplatesTv.setOnClickListener(this);
        ((TtsSettingBinding) binding).inputEdit.setOnTouchListener(new ScrollParentTouchListener(1, this));
        ((TtsSettingBinding) binding).inputEdit.addTextChangedListener(new TextWatcher() {

            // Runs on every change, including the setText calls made by paste and by
            // updateModelSelection. The label turns to the warning colour once the count exceeds
            // half of maxWords: with 5000, 2501 characters switch it and 2500 do not.
            @Override
            public void afterTextChanged(Editable editable) {
                WriteFragment.this.wordCount = AppUtils.removeWhitespace(editable.toString()).length();

                WriteFragment fragment = WriteFragment.this;
                if (fragment.wordCount > fragment.maxWords / 2) {
                    ((TtsSettingBinding) fragment.binding).wordCountTv.setTextColor(fragment.getResources().getColor(2131034266));
                } else {
                    ((TtsSettingBinding) fragment.binding).wordCountTv.setTextColor(fragment.getResources().getColor(2131034465));
                }

                ((TtsSettingBinding) fragment.binding).wordCountTv.setText(String.format(fragment.getResources().getString(2131755531), Integer.valueOf(WriteFragment.this.wordCount), Integer.valueOf(WriteFragment.this.maxWords / 2)));
                // Each edit is logged under the current mode.
                if ("1".equals(WriteFragment.this.modelVersion)) {
                    ToastUtils.logCreateAction("输入文本");
                } else {
                    ToastUtils.logRewriteAction("输入文本");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Template item clicks use CategoryClickListener, the same class given to the length
        // dialog.
        adapter.setOnItemClickListener(new CategoryClickListener(this));
    }

    /**
     * Obtains the view model through this fragment's own ViewModelStore, so the same instance
     * comes back while that store lives. The four LiveData streams are observed with this fragment
     * as lifecycle owner, so updates are delivered only while it is at least started.
     */
    @Override
    public final void initListener() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();

        ViewModelProvider provider = new ViewModelProvider(store, factory);
        this.viewModel = provider.get(AiWriteViewModel.class);

        viewModel.homeListData.observe(this, new ListObserver(this, 0));
        viewModel.writeData.observe(this, new ResultObserver(1, this));
        viewModel.errorData.observe(this, new MultiCaseObserver(6, this));
        viewModel.completeData.observe(this, new ListObserver(this, 1));
    }

    /**
     * Selects one of the five tab views when mode is "1" to "5"; any other value leaves all five
     * unselected.
     */
    public final void updateTabSelection(String mode) {
        ((TtsSettingBinding) binding).tabOneTv.setSelected("1".equals(mode));
        ((TtsSettingBinding) binding).tabTwoTv.setSelected("2".equals(mode));
        ((TtsSettingBinding) binding).tabThreeTv.setSelected("3".equals(mode));
        ((TtsSettingBinding) binding).tabFourTv.setSelected("4".equals(mode));
        ((TtsSettingBinding) binding).tabFiveTv.setSelected("5".equals(mode));
    }

    @Override
    public final void onClick(View view) {
        // Case ids match the views looked up in createBinding. Most branches log the action under
        // the current mode.
        switch (view.getId()) {
            // Answer selector: the picker opens only when answers were loaded. Every tap still
            // hides the description panel and stores the flag that keeps it hidden on later inits.
            case 2131230890:
                if (answerList != null && answerList.size() > 0) {
                    AnswerPickerFragment dialog = AnswerPickerFragment.newInstance(companyType);
                    dialog.setOnAnswerClickListener(new ActionDispatcher(16, this));
                    dialog.show(getChildFragmentManager(), "AnswerDialogFragment");
                }
                ((TtsSettingBinding) binding).answerDescLayout.setVisibility(View.GONE);
                UserPrefs.putBooleanPref(activity, "show_answer_desc", false);
                if ("1".equals(modelVersion)) {
                    ToastUtils.logCreateAction("切换模型");
                } else {
                    ToastUtils.logRewriteAction("切换模型");
                }
                break;

            // Switching mode also clears the input, through updateModelSelection.
            case 2131231680:
                modelVersion = "1";
                updateModelSelection(modelVersion);
                break;

            case 2131231679:
                modelVersion = "2";
                updateModelSelection(modelVersion);
                break;

            case 2131230907:
                // The length dialog receives the current choice and maxWords as arguments; the
                // chosen value comes back through CategoryClickListener.
                if (numWordsOptions != null && numWordsOptions.size() > 0) {
                    NumWordsDialog numWordsDialog = new NumWordsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("selectedNum", selectedNumWords);
                    bundle.putInt("maxWords", maxWords);
                    numWordsDialog.setArguments(bundle);
                    numWordsDialog.setOnNumWordsClickListener(new CategoryClickListener(this));
                    numWordsDialog.show(getChildFragmentManager(), "NumWordsFragment");
                }
                if ("1".equals(modelVersion)) {
                    ToastUtils.logCreateAction("字数");
                } else {
                    ToastUtils.logRewriteAction("字数");
                }
                break;

            case 2131230923:
                // The tone dialog receives only the current tone; the choice comes back through
                // CallbackDispatcher.
                if (toneOptions != null && toneOptions.size() > 0) {
                    ToneSelectFragment dialog = new ToneSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("selectedTone", selectedTone);
                    dialog.setArguments(bundle);
                    dialog.setOnTonesClickListener(new CallbackDispatcher(22, this));
                    dialog.show(getChildFragmentManager(), "TonesDialogFragment");
                }
                if ("1".equals(modelVersion)) {
                    ToastUtils.logCreateAction("风格");
                } else {
                    ToastUtils.logRewriteAction("风格");
                }
                break;

            // Rewrite runs its checks in order: the gate (goLogin and stop), then non-empty input,
            // then the half-limit check. inputText is stored before these checks, so it changes
            // even when the submit is refused.
            case 2131231619:
                if (!hasStoragePermission()) {
                    goLogin();
                    return;
                }

                inputText = ((TtsSettingBinding) binding).inputEdit.getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    showToast("请输入需要改写的文章");
                    return;
                }

                wordCount = AppUtils.removeWhitespace(inputText).length();

                // Example: with maxWords 5000, 2501 characters are refused by a message formatted
                // with 2500.
                if (wordCount > maxWords / 2) {
                    showToast(String.format(getResources().getString(2131755141), maxWords / 2));
                    return;
                }

                writeMode = "3";
                submitContent(inputText);
                break;

            // Opens CreateActivity for the full template list.
            case 2131231622:
                startActivity(CreateActivity.class);
                if ("1".equals(modelVersion)) {
                    ToastUtils.logCreateAction("更多模板");
                } else {
                    ToastUtils.logRewriteAction("更多模板");
                }
                break;

            // Clearing does nothing at all on empty input. Otherwise it asks for confirmation, and
            // ClearTextCallback receives the dialog's button clicks.
            case 2131231545:
                if (TextUtils.isEmpty(((TtsSettingBinding) binding).inputEdit.getText().toString())) {
                    return;
                }

                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.titleText = "提示";
                confirmDialog.messageText = "确定清空内容？";
                confirmDialog.setOnClickBottomListener(new ClearTextCallback(this));
                confirmDialog.show();

                if ("1".equals(modelVersion)) {
                    ToastUtils.logCreateAction("清空文本");
                } else {
                    ToastUtils.logRewriteAction("清空文本");
                }
                break;

            // Create uses the same gate and length checks as rewrite. It keeps the typed text
            // local until every check passes, then appends the optional length and tone lines to
            // form the prompt.
            case 2131231565: {
                if (!hasStoragePermission()) {
                    goLogin();
                    return;
                }

                String content = ((TtsSettingBinding) binding).inputEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast(getResources().getString(2131755400));
                    return;
                }

                wordCount = AppUtils.removeWhitespace(content).length();

                if (wordCount > maxWords / 2) {
                    showToast(String.format(getResources().getString(2131755401), maxWords / 2));
                    return;
                }

                StringBuilder builder = app.util.StringUtils.builder(content);
                // Example: with maxWords 5000, a 2400-character input and a chosen length of 3000
                // give 5400 and are refused, while a length of 2000 gives 4400 and passes.
                if (!TextUtils.isEmpty(selectedNumWords)) {
                    // The requested length plus the input must stay within the model's limit
                    if (Integer.parseInt(selectedNumWords) + wordCount > maxWords) {
                        showToast(String.format(getResources().getString(2131755403), maxWords));
                        return;
                    }
                    builder.append("\n字数为");
                    builder.append(selectedNumWords);
                    builder.append("字");
                }
                if (!TextUtils.isEmpty(selectedTone)) {
                    builder.append("\n风格为");
                    builder.append(selectedTone);
                }

                // Only now is inputText replaced, by the prompt with its appended lines.
                writeMode = "1";
                inputText = builder.toString();
                submitContent(inputText);
                if ("1".equals(modelVersion)) {
                    ToastUtils.logCreateAction("开始生成");
                } else {
                    ToastUtils.logRewriteAction("开始生成");
                }
                break;
            }

            // Polish makes the same checks as rewrite and differs only in writeMode "2" and its
            // empty-input message.
            case 2131231652:
                if (!hasStoragePermission()) {
                    goLogin();
                    return;
                }

                inputText = ((TtsSettingBinding) binding).inputEdit.getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    showToast("请输入需要润色的文章");
                    return;
                }

                wordCount = AppUtils.removeWhitespace(inputText).length();

                if (wordCount > maxWords / 2) {
                    showToast(String.format(getResources().getString(2131755141), maxWords / 2));
                    return;
                }

                writeMode = "2";
                submitContent(inputText);
                break;

            // Paste replaces the whole input with the clipboard text and moves the cursor to its
            // end. An empty clipboard leaves the input untouched, but the action is still logged.
            case 2131231645:
                String clipboardText = AppUtils.getClipboardText(activity);
                if (!TextUtils.isEmpty(clipboardText)) {
                    ((TtsSettingBinding) binding).inputEdit.setText(clipboardText);
                    ((TtsSettingBinding) binding).inputEdit.setSelection(((TtsSettingBinding) binding).inputEdit.getText().length());
                }

                if ("1".equals(modelVersion)) {
                    ToastUtils.logCreateAction("一键粘贴");
                } else {
                    ToastUtils.logRewriteAction("一键粘贴");
                }
                break;

            // Tab buttons only record the choice and refresh the highlight.
            case 2131231633:
                selectedTab = "1";
                updateTabSelection(selectedTab);
                break;

            case 2131231724:
                selectedTab = "2";
                updateTabSelection(selectedTab);
                break;

            case 2131231703:
                selectedTab = "3";
                updateTabSelection(selectedTab);
                break;

            case 2131231595:
                selectedTab = "4";
                updateTabSelection(selectedTab);
                break;

            case 2131231594:
                selectedTab = "5";
                updateTabSelection(selectedTab);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the two mode layouts as mirror images. Version "1" gives create its highlight colour,
     * indicator, options and start button and hides the rewrite ones, and any other value does the
     * reverse. It then sets the hint for the mode and clears the input, so typed text is discarded
     * on every mode switch.
     */
    public final void updateModelSelection(String version) {
        boolean isModel1 = "1".equals(version);

        ((TtsSettingBinding) binding).createModeTv.setTextColor(getResources().getColor(isModel1 ? 2131034463 : 2131034465));
        ((TtsSettingBinding) binding).createModeIndicator.setVisibility(isModel1 ? View.VISIBLE : View.GONE);
        ((TtsSettingBinding) binding).createOptionsLayout.setVisibility(isModel1 ? View.VISIBLE : View.GONE);
        ((TtsSettingBinding) binding).startCreateTv.setVisibility(isModel1 ? View.VISIBLE : View.GONE);

        ((TtsSettingBinding) binding).rewriteModeTv.setTextColor(getResources().getColor(isModel1 ? 2131034465 : 2131034463));
        ((TtsSettingBinding) binding).rewriteModeIndicator.setVisibility(isModel1 ? View.GONE : View.VISIBLE);
        ((TtsSettingBinding) binding).rewriteOptionsLayout.setVisibility(isModel1 ? View.GONE : View.VISIBLE);
        ((TtsSettingBinding) binding).rewriteButtonsLayout.setVisibility(isModel1 ? View.GONE : View.VISIBLE);

        if (isModel1) {
            ((TtsSettingBinding) binding).inputEdit.setHint(getResources().getString(2131755400));
        } else {
            ((TtsSettingBinding) binding).inputEdit.setHint("请输入需要改写的文章...");
        }

        ((TtsSettingBinding) binding).inputEdit.setText("");
    }

    /**
     * Shows a progress message first, then hands the text to checkSensitive. The flag passed
     * depends only on channelType.
     */
    public final void submitContent(String content) {
        showMessage(getResources().getString(2131755239));
        if ("1".equals(channelType)) {
            viewModel.checkSensitive(this, content, "0");
        } else {
            viewModel.checkSensitive(this, content, "2");
        }
    }
}
