/*
 * Lists the user's saved writing works page by page and runs per-work actions on them.
 * initListener must run before initView, because it creates the fragment-scoped AiWriteViewModel
 * that initView's first loadRecords call uses. It also wires the list, delete, work-info, error
 * and result LiveData to observer classes. initView must in turn come before initData, which
 * attaches listeners to the emptyView and adapter created there. Refresh and the "create" event
 * both reset pageIndex to 1 and clear recordList before reloading. exportFile writes a file on an
 * IO thread, and onDestroyView disposes that work.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.PermissionFragment;
import app.databinding.WorksPageBinding;
import app.listener.ActionDispatcher;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ClickDispatcher;
import app.listener.ExportActionHandler;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.StorageUtils;
import app.viewmodel.AiWriteViewModel;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CreateWorksBean;
import com.elbeza.write.melonai.bean.event.RefreshRecordEvent;
import com.elbeza.write.melonai.control.adapter.RecordCreateAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * WorksActivity's "写作" page: pages through the saved writing works, 20 per page from page 1. A row
 * opens RecordResultActivity; its export and more buttons open the export and more sheets (copy,
 * TXT/Word export and share, rename, delete, batch delete).
 */
public final class RecordListFragment extends PermissionFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public static final int TYPE_NONE = 0;
    public RecordCreateAdapter adapter;
    public View emptyView;
    public View footerView;
    /**
     * Rows gathered across pages, held in a raw ArrayList. It is cleared whenever paging restarts
     * at 1.
     */
    public ArrayList recordList = new ArrayList<>();
    /**
     * A 1-based page number. Load-more adds one, while refresh and the "create" event reset it.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Set from the page's lastPage flag: true once the last page has arrived.
     */
    public boolean hasMore;
    public AiWriteViewModel recordViewModel;
    /**
     * The row last tapped: worksTitle holds its wkid, fileNamePrefix its wkname and sourceId its
     * physiid.
     */
    public CreateWorksBean worksBean;
    public String worksTitle;
    public String fileNamePrefix;
    public String sourceId;
    /**
     * "copy" or "export" (what to do with the work's text once it arrives), "txt" or "word", and
     * "local", "weChat" or "QQ".
     */
    public String exportType;
    public String exportFormat = "txt";
    public String exportLocation = "local";
    public final String exportDir = StorageUtils.writingDir;
    /**
     * The target path, which exportFile builds before the write starts.
     */
    public String exportFilePath;
    /**
     * The subscription of the latest export, disposed in onDestroyView if it is still running.
     */
    public io.reactivex.internal.observers.LambdaObserver exportTask;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WorksPageBinding.inflate(inflater, container);
    }

    @Override
    public final void initListener() {
        this.recordViewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        this.recordViewModel.worksData.observe(this, new WorksPageObserver(this, 0));
        this.recordViewModel.workDeleted.observe(this, new WorksPageObserver(this, 1));
        this.recordViewModel.workInfo.observe(this, new TextActionObserver(this, 0));
        this.recordViewModel.errorData.observe(this, new TextActionObserver(this, 1));
        this.recordViewModel.resultData.observe(this, new ActivityLiveDataObserver2(29, this));
    }

    @Override
    public final void initView() {
        ((WorksPageBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        ((WorksPageBinding) this.binding).recyclerView.setHasFixedSize(true);
        // Both views are inflated against the RecyclerView for layout params but are not attached.
        // Only emptyView is handed to the adapter here.
        this.emptyView = LayoutInflater.from(this.activity).inflate(R.layout.empty_view, ((WorksPageBinding) this.binding).recyclerView, false);
        this.footerView = LayoutInflater.from(this.activity).inflate(R.layout.layout_list_footer, ((WorksPageBinding) this.binding).recyclerView, false);
        ((TextView) this.emptyView.findViewById(R.id.vTip)).setText("暂无作品，去写作吧～");
        ((TextView) this.emptyView.findViewById(R.id.vGotoCreate)).setText("去写作");
        this.adapter = new RecordCreateAdapter();
        this.adapter.setEmptyView(this.emptyView);
        ((WorksPageBinding) this.binding).recyclerView.setAdapter(this.adapter);
        // The first request, made once the adapter is in place.
        loadRecords();
    }

    @Override
    public final void initData() {
        ((WorksPageBinding) this.binding).refreshLayout.setOnRefreshListener(this);
        ((WorksPageBinding) this.binding).refreshLayout.setOnLoadMoreListener(this);
        // emptyView exists only after initView, so initData must run after it.
        this.emptyView.findViewById(R.id.vGotoCreate).setOnClickListener(new ClickDispatcher(16, this));
        this.adapter.setOnItemClickListener(new WorkItemClickListener(this));
        // Only taps on these two child views reach the child-click listener.
        this.adapter.addChildClickViewIds(R.id.export_view, R.id.vSetting);
        this.adapter.setOnItemChildClickListener(new ActionDispatcher(14, this));
    }

    @Override
    public final boolean needsLogin() {
        // Marks this page as one that needs a logged-in user.
        return true;
    }

    /**
     * Works are only requested when logged in (hasStoragePermission is the login check).
     */
    public final void loadRecords() {
        // When the check fails, nothing is requested. After a refresh this leaves recordList
        // empty.
        if (this.hasStoragePermission()) {
            this.recordViewModel.loadWorks(this, this.pageIndex, this.pageSize);
        }
    }

    public final void showSettingsDialog(String message) {
        // Delegates to the base class's authorization dialog with the given text.
        showAuthorizationDialog(message);
    }

    /**
     * Writes content as a TXT or Word file named after the work and the current time, then hands
     * the result to ExportActionHandler (saved-path dialog, or share to WeChat or QQ).
     */
    public static void exportFile(RecordListFragment fragment, String content, String fileType) {
        if (!StorageUtils.fileExists(fragment.exportDir)) {
            StorageUtils.createDir(fragment.exportDir);
        }
        String currentTime = DateFormatUtils.format(System.currentTimeMillis(), DateFormatUtils.DateFormatPattern.ALL_TIME_S);
        // fileNamePrefix holds the tapped row's wkname. If it is null, the name starts with
        // "null".
        String oriFileName = AppUtils.removeSymbolsAndTabs(fragment.fileNamePrefix + currentTime);
        if ("txt".equals(fileType)) {
            fragment.showMessage("导出TXT...");
            fragment.exportFilePath = fragment.exportDir + "/" + oriFileName + ".txt";
        } else if ("word".equals(fileType)) {
            fragment.showMessage("导出WORD...");
            fragment.exportFilePath = fragment.exportDir + "/" + oriFileName + ".doc";
        }
        // The trailing argument is 1 here, where OptimizedTextFragment passes 0. subscribeOn puts
        // the write on an IO thread, and observeOn returns results to the main thread.
        io.reactivex.Observable observable = io.reactivex.Observable.create(new FileExportTask(fragment, fileType, content, 1))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The arguments are onNext, onError, onComplete and onSubscribe. ExportActionHandler with
        // case 1 gets the emitted value, and a WorkItemClickListener, the same class used for row
        // taps, takes the error.
        io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(new ExportActionHandler(1, fragment, oriFileName, fileType),
                new WorkItemClickListener(fragment), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        observable.subscribe(observer);
        // A new export replaces this reference. onDestroyView disposes whichever one is stored.
        fragment.exportTask = observer;
    }

    /**
     * Only events of type "create" (sent after a batch delete) reload the list.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshRecordEvent refreshRecordEvent) {
        // Delivered on the main thread (ThreadMode.MAIN), so changing the list here is allowed.
        // Events of any other type are ignored.
        if ("create".equals(refreshRecordEvent.getType())) {
            this.pageIndex = 1;
            this.recordList.clear();
            loadRecords();
        }
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((WorksPageBinding) this.binding).refreshLayout.finishRefresh(800);
        // The spinner closes after a fixed 800 ms. Paging restarts at 1 with an empty list.
        this.pageIndex = 1;
        this.recordList.clear();
        loadRecords();
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((WorksPageBinding) this.binding).refreshLayout.finishLoadMore(800);
        // Example: with pageIndex 1 and hasMore false, pageIndex becomes 2 and the second page of
        // 20 is requested.
        if (!this.hasMore) {
            ++this.pageIndex;
            loadRecords();
        } else {
            // Shown in place of a request once hasMore is true. The footer is then put into its
            // no-more-data state.
            showToast(getResources().getString(2131755466));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onDestroyView() {
        if (this.exportTask != null && !this.exportTask.isDisposed()) {
            // Stops results from reaching ExportActionHandler after the view is destroyed.
            io.reactivex.internal.disposables.DisposableHelper.dispose(this.exportTask);
        }
        super.onDestroyView();
    }
}
