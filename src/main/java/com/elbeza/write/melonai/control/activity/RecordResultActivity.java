/*
 * Shows one work's details and exports text to a file. initViews obtains an AiWriteViewModel and
 * registers three LiveData observers. initData then reads wkId, wkName and doMainId from the
 * launching Intent and asks the view model to load the work info, so initViews must run first.
 * exportRecord builds a timestamped file path and shows a loading dialog. It runs an
 * ExportActionHandler on an IO thread and hands the result to ExportResultConsumer on the main
 * thread, keeping the subscription in exportTask so onDestroy can dispose an export still running.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.AiWriteViewModel;

import io.reactivex.Observable;

import com.mobile.auth.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.StorageUtils;

import io.reactivex.internal.observers.LambdaObserver;

import app.listener.ActionDispatcher;
import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.ClickDispatcher;
import app.listener.ExportActionHandler;
import app.listener.ExportResultConsumer;
import app.listener.ViewClickDispatcher;


import app.databinding.RecordResultBinding;

import androidx.viewbinding.ViewBinding;
import app.util.ToastUtils;
import app.util.CommonUtils2;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;

public class RecordResultActivity extends BaseActivity {

    public String fileType = "txt";
    public String saveMode = "local";
    public String wkName,wkId,doMainId,recordTitle,recordContent;
    /**
     * Exports go into StorageUtils.writingDir, read once when the activity object is created;
     * exportRecord creates the directory if it is absent.
     */
    public final String exportDir = StorageUtils.writingDir;
    public int pageIndex;
    /**
     * Subscription of the running export, set by exportRecord and disposed in onDestroy; a second
     * export replaces it, so only the latest one is disposed there.
     */
    public LambdaObserver exportTask;
    /**
     * Target path of the current export, chosen by exportRecord from the code; it keeps its
     * earlier value when the code is neither "txt" nor "word".
     */
    public String downloadPath;
    public static final int DEFAULT_CODE = 0;
    public AiWriteViewModel viewModel;

    /**
     * The code picks the format: "txt" gives a .txt path and "word" a .doc path, each with a
     * loading dialog. The name is wkName followed by the formatted current time, passed through
     * AppUtils.removeSymbolsAndTabs, so the path becomes exportDir + "/" + name + extension.
     */
    public static void exportRecord(RecordResultActivity activity, String content, String code) {
        if(!StorageUtils.fileExists(activity.exportDir))
            StorageUtils.createDir(activity.exportDir);
        // If wkName is null, Java string concatenation writes "null" in front of the time.
        String termName = activity.wkName + DateFormatUtils.format(System.currentTimeMillis(), DateFormatUtils.DateFormatPattern.ALL_TIME_S);
        String fileName = AppUtils.removeSymbolsAndTabs(termName);
        if("txt".equals(code)) {
            CommonUtils2.showLoading(activity, "导出TXT...");
            activity.downloadPath = activity.exportDir + "/" + fileName + ".txt";
        } else if("word".equals(code)) {
            CommonUtils2.showLoading(activity, "导出WORD...");
            activity.downloadPath = activity.exportDir + "/" + fileName + ".doc";
        }
        // The handler gets the code and content and the consumer gets the bare file name and code;
        // downloadPath is already set above before either of them runs.
        ExportActionHandler handler = new ExportActionHandler(1, activity, code, content);
        // 耗时操作在IO线程，结果在主线程处理
        Observable call = Observable.create(handler).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ExportResultConsumer consumer = new ExportResultConsumer(activity, fileName, code, 1);
        ActionDispatcher errorHandler = new ActionDispatcher(2, activity);
        // Errors go to errorHandler; the completion and subscription callbacks are the library's
        // no-op functions, so a finished export is handled only in the consumer.
        LambdaObserver observer = new LambdaObserver<>(consumer, errorHandler, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        call.subscribe(observer);
        activity.exportTask = observer;
    }

    @Override
    public final void onDestroy() {
        // Disposing stops a result from reaching an activity that is being destroyed; the null
        // check covers an activity where no export was ever started.
        if (exportTask != null && !exportTask.isDisposed()) {
            DisposableHelper.dispose(exportTask);
        }
        super.onDestroy();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. Each required child is looked up in turn and missingId holds
        // the ID being checked, so the exception names the first absent view; some children are
        // only checked for presence and are not kept in the binding.
        View view = getLayoutInflater().inflate(2131427383, null, false);
        int missingId = 2131231179;
        if ((LinearLayout) ToastUtils.findChildViewById(2131231179, view) != null) {
            missingId = R.id.scrollView;
            if ((ScrollView) ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                missingId = 2131231523;
                if ((TextView) ToastUtils.findChildViewById(2131231523, view) != null) {
                    missingId = 2131231560;
                    TextView firstButton = (TextView) ToastUtils.findChildViewById(2131231560, view);
                    if (firstButton != null) {
                        missingId = 2131231566;
                        TextView secondButton = (TextView) ToastUtils.findChildViewById(2131231566, view);
                        if (secondButton != null) {
                            missingId = 2131231575;
                            TextView thirdButton = (TextView) ToastUtils.findChildViewById(2131231575, view);
                            if (thirdButton != null) {
                                missingId = 2131231583;
                                TextView fourthButton = (TextView) ToastUtils.findChildViewById(2131231583, view);
                                if (fourthButton != null) {
                                    missingId = 2131231749;
                                    TextView wordCountText = (TextView) ToastUtils.findChildViewById(2131231749, view);
                                    if (wordCountText != null) {
                                        return new RecordResultBinding((LinearLayout) view, firstButton, secondButton,
                                                thirdButton, fourthButton, wordCountText);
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
    public final void initData() {
        setToolbarTitle("作品详情");
        wkId = getIntent().getStringExtra("wkId");
        wkName = getIntent().getStringExtra("wkName");
        doMainId = getIntent().getStringExtra("doMainId");
        // viewModel is assigned in initViews; if initData ran before it, this call would throw a
        // NullPointerException.
        viewModel.loadWorkInfo(this, wkId);
    }

    @Override
    public final void initListeners() {
        ((RecordResultBinding) binding).firstButton.setOnClickListener(new ClickDispatcher(8, this));
        ((RecordResultBinding) binding).fourthButton.setOnClickListener(new ViewClickDispatcher(7, this));
        ((RecordResultBinding) binding).thirdButton.setOnClickListener(new app.dispatch.ClickDispatcher(9, this));

    }

    @Override
    public final void initViews() {
        // NewInstanceFactory builds AiWriteViewModel through its no-argument constructor, and the
        // ViewModelStore hands back the same instance while the store lives, for example across a
        // rotation.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        viewModel = new ViewModelProvider(getViewModelStore(), factory)
                .get(AiWriteViewModel.class);
        // Observers are bound to this activity's lifecycle, so LiveData calls them only while it
        // is started and removes them on destroy.
        viewModel.workInfo.observe(this, new ActivityObserver(12, this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver(13, this));
        viewModel.loadingData.observe(this, new ActivityLiveDataObserver2(11, this));
    }
}
