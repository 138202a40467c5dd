/*
 * Fills a typing-style editor with AI-written text and lets the user export it. onCreate copies
 * the fragment arguments into fields. initListener builds three fragment-scoped view models and
 * wires their LiveData to observer classes. initView either shows a given article or, after a VIP
 * and charge check, starts an AI request with the template as prompt. initData hooks the editor's
 * write-finished and text-changed callbacks and the two buttons. exportFile writes the text off
 * the main thread, and onDestroyView disposes that work.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.event.RefreshButtonEvent;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;
import com.elbeza.write.melonai.view.widget.PrinterEditText;

import java.util.HashMap;

import app.base.PermissionFragment;
import app.binding.CounterfeitBinding;
import app.dialog.VipDialog;
import app.dialog.OpenVipDialog;
import app.listener.ClickDispatcher;
import app.listener.ExportActionHandler;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.viewmodel.AiWriteRepository;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AppViewModel;

/**
 * Shows AI-written text. An article passed in the arguments is shown directly; otherwise a new one
 * is requested and written into the editor. The text can be exported as TXT or DOC.
 */
public final class OptimizedTextFragment extends PermissionFragment {
    public static final int DEFAULT_FLAG;
    /**
     * These fields are copied from the fragment arguments in onCreate. wkName prefixes export file
     * names, title is sent to the VIP page, template is the AI prompt, and source goes to the VIP
     * dialog tracking.
     */
    public String wkId;
    public String wkName;
    public String title;
    public String template;
    public String aiType;
    public String doMainId;
    public String strength;
    public String article;
    public String source;
    public String exportType;
    public String exportPath;
    public boolean wordCountShown;
    public String fileType;
    public String sourceType;
    public AppViewModel writeViewModel;
    public AiWriteRepository shareViewModel;
    public AiWriteViewModel worksViewModel;
    public OpenVipDialog vipDialog;
    /**
     * Holds the subscription of the most recent exportFile call. onDestroyView disposes it if it
     * is still active.
     */
    public io.reactivex.internal.observers.LambdaObserver exportTask;
    /**
     * Replaced with an empty builder each time initView starts an AI request.
     */
    public StringBuilder contentBuilder;

    /**
     * initView overwrites this from the "company_type" preference, using the same default "1".
     */
    public String companyType = "1";
    public String companyName;
    /**
     * The number of non-whitespace characters in the editor. The text watcher keeps it current and
     * it is shown in tvWordCount.
     */
    public int wordCount;
    /**
     * Remaining write uses, taken from UserPrefs.getJbCount in initView. A value of 0 or less
     * brings up the VIP dialog for non-VIP users without the charge flag, and onCloseClick tests
     * it again.
     */
    public int writeCharge = 0;
    /**
     * Set once in the constructor from StorageUtils.writingDir. exportFile creates the directory
     * when it is missing.
     */
    public final String exportDir;

    /**
     * Defaults: export as TXT to local storage, with the word count not yet shown.
     */
    public OptimizedTextFragment() {
        wordCountShown = false;
        fileType = "txt";
        sourceType = "local";
        exportDir = StorageUtils.writingDir;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.counterfeit_fragment, container, false);
        // id tracks the view being looked up so the exception names the missing one. Several
        // TextViews are checked for presence only and are not kept in the binding.
        int id = 2131230914;
        // The lookups are nested, so a null at any level skips every later lookup and falls
        // through to the throw below.
        ConstraintLayout layout = (ConstraintLayout) app.util.ToastUtils.findChildViewById(2131230914, view);
        if (layout != null) {
            id = 2131230994;
            PrinterEditText editText = (PrinterEditText) app.util.ToastUtils.findChildViewById(2131230994, view);
            if (editText != null) {
                id = 2131231468;
                if ((TextView) app.util.ToastUtils.findChildViewById(2131231468, view) != null) {
                    id = 2131231469;
                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231469, view) != null) {
                        id = 2131231470;
                        if ((TextView) app.util.ToastUtils.findChildViewById(2131231470, view) != null) {
                            id = 2131231471;
                            if ((TextView) app.util.ToastUtils.findChildViewById(2131231471, view) != null) {
                                id = 2131231472;
                                if ((TextView) app.util.ToastUtils.findChildViewById(2131231472, view) != null) {
                                    id = 2131231473;
                                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231473, view) != null) {
                                        id = 2131231542;
                                        TextView leftView = (TextView) app.util.ToastUtils.findChildViewById(2131231542, view);
                                        if (leftView != null) {
                                            id = 2131231675;
                                            TextView middleView = (TextView) app.util.ToastUtils.findChildViewById(2131231675, view);
                                            if (middleView != null) {
                                                id = 2131231749;
                                                TextView wordCountView = (TextView) app.util.ToastUtils.findChildViewById(2131231749, view);
                                                if (wordCountView != null) {
                                                    id = 2131231750;
                                                    TextView rightView = (TextView) app.util.ToastUtils.findChildViewById(2131231750, view);
                                                    if (rightView != null) {
                                                        id = 2131231776;
                                                        if (app.util.ToastUtils.findChildViewById(2131231776, view) != null) {
                                                            // Reached only after every lookup has succeeded. The
                                                            // root is cast to LinearLayout, so a layout with
                                                            // another root type would throw ClassCastException
                                                            // here.
                                                            return new CounterfeitBinding((LinearLayout) view, layout, editText, leftView,
                                                                    middleView, wordCountView, rightView);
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
        // Reached only when a required view is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        // Fails at inflation instead of leaving a null view in the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Needs worksViewModel and shareViewModel from initListener and the argument fields filled
        // in onCreate().
        this.companyName = UserPrefs.isSensitiveCheck(this.activity);
        this.companyType = UserPrefs.getStringPref(this.activity, "company_type", "1");
        // With an article present, no charge check or AI request happens. The count excludes
        // whitespace, so "a b\nc" counts 3.
        if (!TextUtils.isEmpty(this.article)) {
            ((CounterfeitBinding) this.binding).editText.showText(this.article);
            this.wordCount = AppUtils.removeWhitespace(this.article).length();
            ((CounterfeitBinding) this.binding).tvWordCount.setText("创作完成 " + this.wordCount + "字");
        } else {
            // The charge check applies only to users who are not VIP and lack the
            // "is_write_charge" flag. With no uses left, the VIP dialog is shown and no AI request
            // is sent.
            this.writeCharge = UserPrefs.getJbCount(this.activity);
            // Example: a non-VIP user without the flag and with writeCharge 3 gets
            // sendMessage(this) and then the AI request. With writeCharge 0, the method returns
            // after showing the dialog. A VIP user, or one with the flag, goes straight to the
            // request without sendMessage.
            if (!UserPrefs.isVip(this.activity) && !UserPrefs.getBooleanPref(this.activity, "is_write_charge", false)) {
                if (this.writeCharge <= 0) {
                    this.showOpenVipDialog();
                    return;
                } else {
                    this.worksViewModel.sendMessage(this);
                }
            }

            // The template argument serves as the prompt. It is null when the arguments lack
            // "template".
            String prompt = this.template;
            ((CounterfeitBinding) this.binding).editText.resetText();
            // Reset to empty just before the request, right after the editor is cleared.
            this.contentBuilder = new StringBuilder();
            // The other arguments, companyType and companyName go with the prompt. Results come
            // back through the observers registered in initListener.
            this.shareViewModel.requestAiWrite(prompt, this.aiType, this.doMainId, this.companyType, this.companyName, this.strength);
        }
    }

    /**
     * Must run after createBinding, because every listener here is attached to a view of the
     * binding.
     */
    @Override
    public final void initData() {
        ((CounterfeitBinding) this.binding).editText.setOnWriteTextChangedListener(new PrinterEditText.OnWriteTextChangedListener() {
            @Override
            public final void onWriteStart() {
            }

            @Override
            public final void onWriteEnd() {
                // wordCountShown starts false, so until it is set, finishing the write reveals no
                // buttons and posts no event.
                if (OptimizedTextFragment.this.wordCountShown) {
                    ((CounterfeitBinding) OptimizedTextFragment.this.binding).tvRight.setVisibility(0);
                    ((CounterfeitBinding) OptimizedTextFragment.this.binding).tvLeft.setVisibility(0);
                    ((CounterfeitBinding) OptimizedTextFragment.this.binding).tvWordCount.setText("创作完成 " + OptimizedTextFragment.this.wordCount + "字");
                    // Posted on the default EventBus after both buttons are made visible (0 is
                    // View.VISIBLE) and the final count is written.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshButtonEvent(true));
                }
            }
        });
        ((CounterfeitBinding) this.binding).editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Example: typing "ab c" sets wordCount to 3 and the label to "3字".
            @Override
            public final void afterTextChanged(Editable s) {
                // Recounted on every edit with whitespace excluded. The label then shows only the
                // count, without the completion prefix.
                OptimizedTextFragment.this.wordCount = AppUtils.removeWhitespace(s.toString()).length();
                ((CounterfeitBinding) OptimizedTextFragment.this.binding).tvWordCount.setText(OptimizedTextFragment.this.wordCount + "字");
            }
        });
        ((CounterfeitBinding) this.binding).tvRight.setOnClickListener(new app.dispatch.ClickDispatcher(16, this));
        ((CounterfeitBinding) this.binding).tvLeft.setOnClickListener(new ClickDispatcher(12, this));
    }

    @Override
    public final void initListener() {
        // Each view model comes from this fragment's own store through NewInstanceFactory, so all
        // three are scoped to the fragment and built with no-argument constructors.
        this.writeViewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        this.worksViewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        this.shareViewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteRepository.class);
        // Every observer is bound to the fragment's lifecycle. The same wrapper class is reused
        // with different case numbers for different LiveData.
        this.writeViewModel.loginResult.observe(this, new LoginObserver(this, 0));
        this.writeViewModel.initResult.observe(this, new LoginObserver(this, 1));
        this.writeViewModel.sendResult.observe(this, new StreamTextObserver(this, 1));
        this.worksViewModel.saveTextResult.observe(this, new AiWriteObserver(this, 1));
        this.worksViewModel.renameSuccess.observe(this, new LoginObserver(this, 2));
        this.worksViewModel.updateSuccess.observe(this, new StreamTextObserver(this, 2));
        this.worksViewModel.flag.observe(this, new AiWriteObserver(this, 2));
        this.worksViewModel.errorData.observe(this, new LoginObserver(this, 3));
        this.worksViewModel.editResult.observe(this, new StreamTextObserver(this, 3));
        this.shareViewModel.aiWriteResult.observe(this, new AiWriteObserver(this, 3));
        this.shareViewModel.streamResult.observe(this, new StreamTextObserver(this, 0));
        this.shareViewModel.loadingResult.observe(this, new AiWriteObserver(this, 0));
    }

    /**
     * Shows a non-cancelable VIP offer, so back presses and outside taps do not close it. It then
     * reports the display to tracking with the source argument.
     */
    public final void showOpenVipDialog() {
        this.vipDialog = OpenVipDialog.newInstance();
        this.vipDialog.setCancelable(false);
        this.vipDialog.setOnOpenVipClickListener(new OpenVipDialog.OpenVipListener() {
            @Override
            public final void onCloseClick() {
                // A VIP user just has the dialog dismissed. A user with the charge flag has the
                // page closed. A user with neither gets the confirm dialog only when writeCharge
                // <= 0; with a positive balance, nothing but the analytics event happens. The
                // analytics event is logged on every branch.
                if (UserPrefs.isVip(OptimizedTextFragment.this.activity)) {
                    OptimizedTextFragment.this.vipDialog.dismiss();
                } else if (!UserPrefs.getBooleanPref(OptimizedTextFragment.this.activity, "is_write_charge", false)) {
                    OptimizedTextFragment fragment = OptimizedTextFragment.this;
                    if (fragment.writeCharge <= 0) {
                        // The confirm dialog takes over from the first one: it is shown first, and
                        // then the VIP dialog is dismissed if the field is still set.
                        VipDialog confirmDialog = new VipDialog();
                        confirmDialog.setArguments(new Bundle());
                        confirmDialog.setCancelable(false);
                        confirmDialog.setOnConfirmOpenClickListener(new VipDialogListener(fragment, confirmDialog));
                        confirmDialog.show(fragment.getChildFragmentManager(), "ConfirmOpenDialog");
                        DialogFragment dialog = fragment.vipDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    OptimizedTextFragment.this.activity.exitPage();
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("btnName", "取消");
                // Both buttons log the same event name. Only btnName tells them apart.
                MobclickAgent.onEventObject(BaseApplication.appContext, "smart_modify_open_vip_click", map);
            }

            @Override
            public final void onOpenVipClick() {
                Bundle bundle = new Bundle();
                // title is passed as the analytics source for the VIP page.
                bundle.putString("analytics_source", OptimizedTextFragment.this.title);
                // Opens the VIP purchase activity. This callback does not dismiss the dialog.
                OptimizedTextFragment.this.startActivityWithExtras(OpenVipActivity.class, bundle);
                HashMap<String, Object> map = new HashMap<>();
                map.put("btnName", "去开通");
                MobclickAgent.onEventObject(BaseApplication.appContext, "smart_modify_open_vip_click", map);
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        this.vipDialog.show(this.getChildFragmentManager(), "OpenVipDialog");
        app.util.ToastUtils.trackVipDialogShow(this.source);
    }

    @Override
    public final void onCreate(Bundle data) {
        super.onCreate(data);
        // Keys missing from the arguments leave their fields null. Without arguments, every field
        // stays null and initView takes the AI-request path.
        if (this.getArguments() != null) {
            // Each read is a plain getString, which returns null for a missing key or a value of
            // another type.
            this.wkId = this.getArguments().getString("wkId");
            this.wkName = this.getArguments().getString("wkName");
            this.title = this.getArguments().getString("title");
            this.template = this.getArguments().getString("template");
            this.aiType = this.getArguments().getString("aiType");
            this.doMainId = this.getArguments().getString("doMainId");
            this.strength = this.getArguments().getString("strength");
            this.article = this.getArguments().getString("article");
            this.source = this.getArguments().getString("source");
        }

    }

    /**
     * A static helper that works on the given fragment's fields. It makes sure the export
     * directory exists, builds a timestamped file name and exportPath, runs FileExportTask on an
     * IO thread, and delivers the outcome on the main thread.
     */
    public static void exportFile(OptimizedTextFragment fragment, String content, String fileType) {
        if (!StorageUtils.fileExists(fragment.exportDir)) {
            StorageUtils.createDir(fragment.exportDir);
        }

        // A null wkName becomes the text "null" when concatenated. The timestamp keeps repeated
        // exports from sharing one name.
        String fileName = fragment.wkName;
        // removeSymbolsAndTabs later runs on the whole name, timestamp included, so anything it
        // strips from the formatted time is removed as well.
        String currentTime = DateFormatUtils.format(System.currentTimeMillis(), DateFormatUtils.DateFormatPattern.ALL_TIME_S);
        String oriFileName = AppUtils.removeSymbolsAndTabs(fileName + currentTime);
        // A fileType other than "txt" or "word" leaves exportPath as it was. "word" is written
        // with the .doc extension.
        if ("txt".equals(fileType)) {
            fragment.showMessage("导出TXT...");
            fragment.exportPath = fragment.exportDir + "/" + oriFileName + ".txt";
        } else if ("word".equals(fileType)) {
            fragment.showMessage("导出WORD...");
            fragment.exportPath = fragment.exportDir + "/" + oriFileName + ".doc";
        }

        // exportPath is already set when the task is built. The trailing argument is 0 here, where
        // RecordListFragment passes 1.
        FileExportTask exportTask = new FileExportTask(fragment, fileType, content, 0);
        io.reactivex.Observable taskObservable = io.reactivex.Observable.create(exportTask);
        // subscribeOn moves the file writing to an IO thread. observeOn brings results back to the
        // main thread so the handlers can touch views and dialogs.
        io.reactivex.Observable observableScheduler = taskObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ExportActionHandler exportObserver = new ExportActionHandler(2, fragment, oriFileName, fileType);
        TextSaveCallback resultObserver = new TextSaveCallback(fragment);
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order.
        // ExportActionHandler gets the emitted value, TextSaveCallback gets the error, and the
        // last two do nothing.
        io.reactivex.internal.observers.LambdaObserver modalDialog = new io.reactivex.internal.observers.LambdaObserver<>(exportObserver, resultObserver, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Subscribing is what starts the task; nothing is written before this call.
        observableScheduler.subscribe(modalDialog);
        // Kept so that onDestroyView() can check the task and dispose it.
        fragment.exportTask = modalDialog;
    }

    @Override
    public final void onDestroyView() {
        // exportTask is null when no export has run in this fragment.
        if (this.exportTask != null && !this.exportTask.isDisposed()) {
            // Disposing cuts the pipeline so that no result reaches the handlers once the view is
            // gone.
            io.reactivex.internal.disposables.DisposableHelper.dispose(this.exportTask);
        }

        super.onDestroyView();
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
