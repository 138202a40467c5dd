/*
 * Shows an AI writing or extraction result. The text either comes from the intent's article extra
 * or is generated by a request through the AI-write view models, and the user can then save,
 * export or act on it. createBinding builds the view binding. initViews gets three view models and
 * observes their live data. initData reads the intent extras and either shows the article or runs
 * a free-use check before starting a request. initListeners wires the text callbacks and the six
 * action buttons. initData uses the view models that initViews creates, so initViews must run
 * first. exportDocument writes a file on an io thread and keeps its observer in exportTask, which
 * onDestroy disposes.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.VipDialog;
import app.dialog.OpenVipDialog;
import app.listener.CreateResultExportListener;
import app.listener.CreateResultCallback;
import app.listener.CreateResultClickListener;
import app.listener.CreateResultChangeListener;
import app.listener.CreateResultObserver;
import app.listener.CreateResultSaveListener;
import app.listener.ResultObserver;
import app.listener.CreateResultVipListener;
import app.listener.ExportActionHandler;
import app.listener.ExportResultConsumer;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.viewmodel.AiWriteRepository;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AppViewModel;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;
import com.elbeza.write.melonai.view.widget.PrinterEditText;

import app.util.ToastUtils;

import app.databinding.ActivityCreateResultBinding;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.Observable;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import app.util.CommonUtils2;

import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

public class CreateResultActivity extends BaseActivity<ActivityCreateResultBinding> {
    public String userId;
    public String aiType;
    /**
     * Checked in onWriteEnd: the bar buttons and result actions are enabled only when the printer
     * finishes and this is already true. It starts false and is not assigned anywhere in this
     * class.
     */
    public boolean writeFinished = false;
    /**
     * wordCount is the length of the text after AppUtils.removeWhitespace, recomputed on every
     * edit. freeCount is read from UserPrefs.getJbCount only on the generation path, and a value
     * of zero or less blocks generation for users who are not VIP and not charge-flagged.
     */
    public int wordCount, freeCount = 0;
    /**
     * Replaced with an empty builder just before each generation request; it stays null when an
     * article was passed in and shown directly.
     */
    public StringBuilder contentBuilder;
    /**
     * Assigned a new dialog on every showOpenVipDialog call; the cancel handler dismisses it
     * through this field.
     */
    public OpenVipDialog openVipDialog;
    /**
     * Only its login, errorData and loadingData live data are used here, all observed in
     * initViews.
     */
    public AppViewModel resultViewModel;
    /**
     * Receives sendMessage in initData when a non-VIP, non-charge-flagged user still has free
     * uses, and its messageResult, renameSuccess, updateSuccess, flag, errorData and loadingData
     * are observed.
     */
    public AiWriteViewModel vipViewModel;
    /**
     * Sends the requestAiWrite call in initData and exposes aiWriteResult, streamResult and
     * errorData for the observers set in initViews.
     */
    public AiWriteRepository chargeViewModel;
    /**
     * All except companyType come from intent extras in initData, where docId is read from the
     * extra named "doMainId". companyType is read from the "company_type" preference, and "1" is
     * both its initial value and the preference default.
     */
    public String title, template, inputText, article, strength, docId, companyType = "1", wkId, wkName;
    public String source;//来源
    public static final int DEFAULT_ZERO = 0;
    /**
     * Observer of the latest export. exportDocument overwrites it on every call, so onDestroy can
     * dispose only the most recent one.
     */
    public LambdaObserver exportTask;//导出任务管理

    public String exportFormat = "txt";
    /**
     * Set by exportDocument only for the "txt" and "word" formats, as exportDir + "/" + name +
     * ".txt" or ".doc".
     */
    public String exportPath; // 导出文件最终路径
    public String exportName;
    public  String storageType = "local"; // 默认本地
    /**
     * Read from StorageUtils.writingDir when the activity instance is created; exportDocument
     * creates this directory if it does not exist.
     */
    public final String exportDir = StorageUtils.writingDir;

    @Override
    public final ActivityCreateResultBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root is later cast to LinearLayout
        // when the binding is built.
        View view = getLayoutInflater().inflate(2131427366, null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131230914;
        // Required children are looked up one by one in nesting order. Before each lookup, id is
        // set to that child's id, so when one is missing the loop falls through with id naming the
        // first absent view.
        ConstraintLayout contentLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230914, view);
        if (contentLayout != null) {
            id = 2131230994;
            PrinterEditText printerEditText = (PrinterEditText) ToastUtils.findChildViewById(2131230994, view);
            if (printerEditText != null) {
                id = 2131231179;
                LinearLayout createBar = (LinearLayout) ToastUtils.findChildViewById(2131231179, view);
                if (createBar != null) {
                    id = 2131231194;
                    LinearLayout extractBar = (LinearLayout) ToastUtils.findChildViewById(2131231194, view);
                    if (extractBar != null) {
                        id = 2131231468;
                        // These children are only checked for presence; they are not passed to the
                        // binding constructor.
                        if (ToastUtils.findChildViewById(2131231468, view) != null) {
                            id = 2131231469;
                            if (ToastUtils.findChildViewById(2131231469, view) != null) {
                                id = 2131231470;
                                if (ToastUtils.findChildViewById(2131231470, view) != null) {
                                    id = 2131231471;
                                    if (ToastUtils.findChildViewById(2131231471, view) != null) {
                                        id = 2131231472;
                                        if (ToastUtils.findChildViewById(2131231472, view) != null) {
                                            id = 2131231473;
                                            if (ToastUtils.findChildViewById(2131231473, view) != null) {
                                                id = 2131231523;
                                                TextView createAction = (TextView) ToastUtils.findChildViewById(2131231523, view);
                                                if (createAction != null) {
                                                    id = 2131231542;
                                                    TextView resultAction = (TextView) ToastUtils.findChildViewById(2131231542, view);
                                                    if (resultAction != null) {
                                                        id = 2131231560;
                                                        TextView barAction = (TextView) ToastUtils.findChildViewById(2131231560, view);
                                                        if (barAction != null) {
                                                            id = 2131231561;
                                                            TextView extractAction = (TextView) ToastUtils.findChildViewById(2131231561, view);
                                                            if (extractAction != null) {
                                                                id = 2131231583;
                                                                TextView barOption = (TextView) ToastUtils.findChildViewById(2131231583, view);
                                                                if (barOption != null) {
                                                                    id = 2131231667;
                                                                    TextView barButton = (TextView) ToastUtils.findChildViewById(2131231667,
                                                                            view);
                                                                    if (barButton != null) {
                                                                        id = 2131231675;
                                                                        TextView infoText = (TextView) ToastUtils.findChildViewById(2131231675,
                                                                                view);
                                                                        if (infoText != null) {
                                                                            id = 2131231749;
                                                                            TextView wordCountText = (TextView) ToastUtils.findChildViewById(2131231749,
                                                                                    view);
                                                                            if (wordCountText != null) {
                                                                                id = 2131231750;
                                                                                TextView resultOption = (TextView) ToastUtils.findChildViewById(2131231750,
                                                                                        view);
                                                                                if (resultOption != null) {
                                                                                    id = 2131231760;
                                                                                    if (ToastUtils.findChildViewById(2131231760, view) != null) {
                                                                                        // Reached only when every lookup above found its
                                                                                        // view; the binding gets the root and the thirteen
                                                                                        // views kept in locals.
                                                                                        return new ActivityCreateResultBinding((LinearLayout) view, contentLayout,
                                                                                                printerEditText, createBar, extractBar, createAction, resultAction,
                                                                                                barAction, extractAction, barOption, barButton, infoText,
                                                                                                wordCountText, resultOption);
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
        // getResourceName turns the failing id into a resource name for the exception message; it
        // throws Resources.NotFoundException itself if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // getStringExtra returns null for an absent extra, so any of these fields, including title
        // and article, may be null.
        title = getIntent().getStringExtra("title");
        template = getIntent().getStringExtra("template");
        inputText = getIntent().getStringExtra("inputText");
        aiType = getIntent().getStringExtra("aiType");
        article = getIntent().getStringExtra("article");
        docId = getIntent().getStringExtra("doMainId");
        strength = getIntent().getStringExtra("strength");
        wkId = getIntent().getStringExtra("wkId");
        wkName = getIntent().getStringExtra("wkName");
        source = getIntent().getStringExtra("source");
        // The string returned by UserPrefs.isSensitiveCheck is stored as userId and sent as the
        // user id in requestAiWrite.
        userId = UserPrefs.isSensitiveCheck(self);
        companyType = UserPrefs.getStringPref(self, "company_type", "1");
        // The title extra picks the mode. "文案提取" hides the create action and create bar and shows
        // the extract bar. Any other title, including null, shows the create action and leaves the
        // bars as laid out; "编辑" only changes the toolbar text.
        if("文案提取".equals(title)){
            setToolbarTitle("提取结果");
            ((ActivityCreateResultBinding) binding).tvCreateAction.setVisibility(View.GONE);
            ((ActivityCreateResultBinding) binding).llCreateBar.setVisibility(View.GONE);
            ((ActivityCreateResultBinding) binding).llExtractBar.setVisibility(View.VISIBLE);
        }else  if("编辑".equals(title)){
            setToolbarTitle("编辑");
            ((ActivityCreateResultBinding) binding).tvCreateAction.setVisibility(View.VISIBLE);
        } else{
            setToolbarTitle("创作结果");
            ((ActivityCreateResultBinding) binding).tvCreateAction.setVisibility(View.VISIBLE);
        }
        // A non-empty article is shown through the printer and counted, and no request is sent. A
        // null or empty article starts the generation path with the three bar buttons greyed out
        // and disabled.
        if(!TextUtils.isEmpty(article)){
            ((ActivityCreateResultBinding) binding).etContent.setPrinterText(article);
            wordCount = AppUtils.removeWhitespace(article).length();
            ((ActivityCreateResultBinding) binding).tvWordCount.setText(wordCount + "字");
        }else {
            ((ActivityCreateResultBinding) binding).tvBarAction.setEnabled(false);
            ((ActivityCreateResultBinding) binding).tvBarAction.setTextColor(getResources().getColor(R.color.text_color_99));

            ((ActivityCreateResultBinding) binding).tvBarOption.setEnabled(false);
            ((ActivityCreateResultBinding) binding).tvBarOption.setTextColor(getResources().getColor(R.color.text_color_99));

            ((ActivityCreateResultBinding) binding).tvBarButton.setEnabled(false);
            ((ActivityCreateResultBinding) binding).tvBarButton.setBackgroundResource(R.drawable.shape_color_cccccc_10_bg);

            // freeCount is refreshed only on this path, so the cancel handler in showOpenVipDialog
            // later sees the value read here.
            freeCount = UserPrefs.getJbCount(self);
            // The free-use check applies only to users who are neither VIP nor flagged with
            // "is_write_charge". With no uses left, the VIP dialog is shown and nothing is generated.
            if(!UserPrefs.isVip(self) && !UserPrefs.getBooleanPref(self, "is_write_charge", false)){
                // Returning here also skips resetText, so the editor keeps its current content and
                // the bar buttons stay in the disabled state set above.
                if(freeCount <= 0){//次数用完
                    showOpenVipDialog();
                    return;
                } else {//有剩余次数
                    // Called before the request only when free uses remain; VIP and charge-flagged
                    // users skip both the count check and this call.
                    vipViewModel.sendMessage(this);
                }
            }
            ((ActivityCreateResultBinding) binding).etContent.resetText();
            // The editor is cleared and a new builder made before the request is sent, so the
            // request starts from an empty editor and builder.
            contentBuilder = new StringBuilder();
            // Parameters go out as read from the intent and preferences; no null or empty checks
            // are made on inputText or the other extras here.
            chargeViewModel.requestAiWrite(inputText, aiType, docId, companyType, userId, strength);
        }
    }

    /**
     * Each of the three listener classes gets this activity and index 0 for the result row or 1
     * for the bar. Result option and extract action use the click listener, result action and bar
     * option use the export listener, and bar action and bar button use the save listener.
     */
    @Override
    public final void initListeners() {
        ((ActivityCreateResultBinding) binding).etContent.setOnWriteTextChangedListener(new PrinterEditText.OnWriteTextChangedListener() {
            @Override
            public void onWriteEnd() {
                // The printer finishing is not enough on its own; writeFinished must also be true
                // before the buttons turn blue, the result option and action appear, and the label
                // shows the final wordCount.
                if(writeFinished){
                    ((ActivityCreateResultBinding) binding).tvBarAction.setEnabled(true);
                    ((ActivityCreateResultBinding) binding).tvBarAction.setTextColor(getResources().getColor(R.color.btn_blue_color));

                    ((ActivityCreateResultBinding) binding).tvBarOption.setEnabled(true);
                    ((ActivityCreateResultBinding) binding).tvBarOption.setTextColor(getResources().getColor(R.color.btn_blue_color));

                    ((ActivityCreateResultBinding) binding).tvBarButton.setEnabled(true);
                    ((ActivityCreateResultBinding) binding).tvBarButton.setBackgroundResource(R.drawable.shape_primary_10_bg);

                    ((ActivityCreateResultBinding) binding).tvResultOption.setVisibility(View.VISIBLE);
                    ((ActivityCreateResultBinding) binding).tvResultAction.setVisibility(View.VISIBLE);

                    ((ActivityCreateResultBinding) binding).tvWordCount.setText("创作完成 " + wordCount + "字");
                }
            }

            @Override
            public void onWriteStart() {

            }
        });
        ((ActivityCreateResultBinding) binding).etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every change to the editor, so wordCount and its label track
                // the current text, and onWriteEnd shows this count.
                wordCount = AppUtils.removeWhitespace(s.toString()).length();
                ((ActivityCreateResultBinding) binding).tvWordCount.setText(wordCount + "字");
            }
        });
        ((ActivityCreateResultBinding) binding).tvResultOption.setOnClickListener(new CreateResultClickListener(this, 0));
        ((ActivityCreateResultBinding) binding).tvResultAction.setOnClickListener(new CreateResultExportListener(this, 0));
        ((ActivityCreateResultBinding) binding).tvBarAction.setOnClickListener(new CreateResultSaveListener(this, 0));
        ((ActivityCreateResultBinding) binding).tvExtractAction.setOnClickListener(new CreateResultClickListener(this, 1));
        ((ActivityCreateResultBinding) binding).tvBarOption.setOnClickListener(new CreateResultExportListener(this, 1));
        ((ActivityCreateResultBinding) binding).tvBarButton.setOnClickListener(new CreateResultSaveListener(this, 1));
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory builds each view model through its no-argument constructor. They are
        // stored with this activity as owner, so the same instances come back while that store is
        // kept.
        resultViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        vipViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        chargeViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AiWriteRepository.class);
        // Each listener class takes this activity plus an index and is reused across several live
        // data fields. For example, CreateResultObserver gets 0 and 1 for this view model, 2 for
        // renameSuccess and 3 for vipViewModel.errorData.
        resultViewModel.login.observe(this, new CreateResultObserver(this, 0));
        resultViewModel.errorData.observe(this, new CreateResultObserver(this, 1));
        resultViewModel.loadingData.observe(this, new CreateResultChangeListener(this, 1));
        vipViewModel.messageResult.observe(this, new ResultObserver(this, 1));
        vipViewModel.renameSuccess.observe(this, new CreateResultObserver(this, 2));
        vipViewModel.updateSuccess.observe(this, new CreateResultChangeListener(this, 2));
        vipViewModel.flag.observe(this, new ResultObserver(this, 2));
        vipViewModel.errorData.observe(this, new CreateResultObserver(this, 3));
        vipViewModel.loadingData.observe(this, new CreateResultChangeListener(this, 3));
        // The generation result and its stream come from chargeViewModel. Its errors go to
        // ResultObserver with index 0, while the other two view models send errors to
        // CreateResultObserver.
        chargeViewModel.aiWriteResult.observe(this, new ResultObserver(this, 3));
        chargeViewModel.streamResult.observe(this, new CreateResultChangeListener(this, 0));
        chargeViewModel.errorData.observe(this, new ResultObserver(this, 0));
    }

    /**
     * Builds a new non-cancelable dialog on each call and stores it in openVipDialog, then shows
     * it and reports the show with the current source.
     */
    public final void showOpenVipDialog(){
        openVipDialog = OpenVipDialog.newInstance();
        openVipDialog.setCancelable(false);
        openVipDialog.setOnOpenVipClickListener(new OpenVipDialog.OpenVipListener() {
            @Override
            public void onCloseClick() {
                // Each of the five known sources logs a cancel click with btnName "取消"; the last
                // two share ToastUtils.trackContinueVipClick, and any other source logs nothing.
                if("AI写作-智能写作".equals(source)){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName","取消");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "smart_create_open_vip_click", map);
                }else if("AI工具-智能润色".equals(source)){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName","取消");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "text_polish_open_vip_click", map);
                }else if("AI工具-智能改写".equals(source)){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName","取消");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "text_modify_open_vip_click", map);
                }else if("AI工具-智能续写".equals(source)){
                    ToastUtils.trackContinueVipClick("取消");
                }else if("AI工具-智能扩写".equals(source)){
                    ToastUtils.trackContinueVipClick("取消");
                }
                // After cancel, VIP users stop here. Non-VIP users without the charge flag get a
                // pay confirmation only when freeCount is used up. Users with the charge flag go
                // to exitPage.
                if(UserPrefs.isVip(self)){
                    openVipDialog.dismiss();
                } else if(!UserPrefs.getBooleanPref(self, "is_write_charge", false)){
                    if(freeCount <= 0){//次数用完
                        // Shown only to non-VIP, non-charge-flagged users whose freeCount is zero
                        // or less. It gets an empty arguments bundle, cannot be cancelled, and
                        // sends its confirm click to CreateResultVipListener with this activity
                        // and the dialog.
                        VipDialog confirmDialog = new VipDialog();
                        confirmDialog.setArguments(new Bundle());
                        confirmDialog.setCancelable(false);
                        confirmDialog.setOnConfirmOpenClickListener(new CreateResultVipListener(CreateResultActivity.this, confirmDialog));
                        confirmDialog.show(getSupportFragmentManager(), "ConfirmOpenDialog");

                        // The confirmation dialog is shown before the VIP dialog is dismissed;
                        // when freeCount is above zero, neither step runs.
                        if(openVipDialog != null){
                            openVipDialog.dismiss();
                        }
                    }
                } else {
                    exitPage();
                }
            }

            @Override
            public void onOpenVipClick() {
                // For the five known sources, analytics_source is the source plus the suffix
                // "（1次）". Any other source is passed unchanged, which may be null, and no
                // open-click event is logged.
                Bundle bundle = new Bundle();
                if("AI写作-智能写作".equals(source)){
                    bundle.putString("analytics_source", source + "（1次）");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName","去开通");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "smart_create_open_vip_click", map);
                }else if("AI工具-智能润色".equals(source)){
                    bundle.putString("analytics_source", source + "（1次）");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName","去开通");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "text_polish_open_vip_click", map);
                }else if("AI工具-智能改写".equals(source)){
                    bundle.putString("analytics_source", source + "（1次）");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName","去开通");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "text_modify_open_vip_click", map);
                }else if("AI工具-智能续写".equals(source)){
                    bundle.putString("analytics_source", source + "（1次）");
                    ToastUtils.trackContinueVipClick("去开通");
                }else if("AI工具-智能扩写".equals(source)){
                    bundle.putString("analytics_source", source + "（1次）");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName","去开通");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "text_expand_open_vip_click", map);
                } else {
                    bundle.putString("analytics_source", source);
                }
                // The VIP page is launched with the bundle; this handler does not dismiss
                // openVipDialog.
                launchActivityWithBundle(OpenVipActivity.class, bundle);
            }
        });
        openVipDialog.show(getSupportFragmentManager(), "OpenVipDialog");
        // Reported after show is called, with the same source value used for the click events.
        ToastUtils.trackVipDialogShow(source);
    }
    @Override
    public final void onDestroy() {
        // 取消订阅
        if (exportTask != null && !exportTask.isDisposed()) {
            // Disposing the observer stops it from receiving the export result after the activity
            // is destroyed; the check skips exports that never started or have already ended.
            DisposableHelper.dispose(exportTask);
        }
        super.onDestroy();
    }
    /**
     * Static helper that takes the activity as an argument. It reads exportDir and wkName from it
     * and writes exportPath and exportTask back onto it.
     */
    public static void exportDocument( CreateResultActivity activity,String content,String exportFormat) {
        // 检查存储路径是否存在，不存在则创建
        String str = activity.exportDir;
        // Creates the export directory first, so the handler below writes into an existing folder.
        if (!StorageUtils.fileExists(str)) {
            StorageUtils.createDir(str);
        }

        String currentTime = DateFormatUtils.format(
                System.currentTimeMillis(),
                DateFormatUtils.DateFormatPattern.ALL_TIME_S
        );
        // The current time in the ALL_TIME_S pattern is appended to wkName, then symbols and tabs
        // are removed from the joined string. Because of Java string concatenation, a null wkName
        // becomes the text "null" at the start of the name.
        String docName=AppUtils.removeSymbolsAndTabs(activity.wkName+currentTime);
        // Only "txt" and "word" show a loading dialog and set exportPath; for example, "word"
        // yields exportDir/<docName>.doc. Any other format leaves exportPath as it was and still
        // runs the export below.
        if ("txt".equals(exportFormat)) {
            CommonUtils2.showLoading( activity, "导出TXT...");
            activity.exportPath = str + "/" + docName + ".txt"; // 记录导出文件路径
        }else if ("word".equals(exportFormat)) {
            CommonUtils2.showLoading( activity, "导出WORD...");
            activity.exportPath = str + "/" + docName + ".doc"; // 标记WORD路径
        }
        // ExportActionHandler gets DEFAULT_ZERO, the activity, the format and the content. It runs
        // on an io thread, and its result is delivered on the Android main thread.
        Observable observable =Observable.create(new ExportActionHandler(DEFAULT_ZERO,  activity,exportFormat, content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        //订阅
        ExportResultConsumer exportResultConsumer=new ExportResultConsumer( activity,docName,exportFormat,DEFAULT_ZERO);
        // CreateResultCallback receives errors. ExportResultConsumer receives each emitted result
        // along with docName and the format, and completion and subscription use RxJava's empty
        // action and consumer.
        CreateResultCallback createResultCallback=new CreateResultCallback(activity);
        LambdaObserver exportObserver=new LambdaObserver<>(exportResultConsumer,createResultCallback, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Subscribing starts the export at once. exportTask is assigned afterwards, replacing any
        // earlier observer without disposing it.
        observable.subscribe(exportObserver);
        // 保存订阅者以便在 onDestroy 中取消订阅
        activity.exportTask = exportObserver;
    }
}
