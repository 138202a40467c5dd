/*
 * Lists text and Word documents found on external storage so one can be picked for import.
 * initView attaches the adapter to fileList and starts a scan on an IO thread, with results
 * observed on the main thread; onDestroyView disposes the scan if it is still running. The
 * collectors add matching files under the fragment's lock, and the synchronized onMessage filters
 * by keyword on the main thread under that same lock. A click, handled by ImportFileHandler, sends
 * the chosen file back to the host activity.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.PermissionFragment;
import app.databinding.WorksListBinding;
import app.listener.CallbackDispatcher;
import app.listener.DispatchRunnable;
import app.listener.MultiCallback;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import app.dispatch.UiRunnable;
import app.util.AppUtils;
import app.util.StorageUtils;

import com.elbeza.write.melonai.bean.TxtFileBean;
import com.elbeza.write.melonai.bean.event.AudioSearchEvent;
import com.elbeza.write.melonai.control.adapter.ImportTxtAdapter;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 已存在文案列表
 */
public final class ImportTxtFragment extends PermissionFragment {

    /**
     * Must be an ImportDocumentActivity when set, because ImportFileHandler casts it to that type.
     */
    public FileSelectListener listener;

    /**
     * Filled from the IO scan thread and read on the main thread, so additions are made under the
     * fragment's lock.
     */
    public ArrayList fileList = new ArrayList<>();
    public ImportTxtAdapter adapter;

    public View emptyView;
    public static final int DEFAULT_TYPE = 0;
    public String wechatDir = StorageUtils.externalRoot + "/Android/data/com.tencent.mm/MicroMsg/Download";
    public String qqDir = StorageUtils.externalRoot + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    /**
     * Selects the scan root. It is replaced by the "tab" argument, which may be null; a null tab
     * matches neither messaging tab and leads to a full-storage scan.
     */
    public String currentTab = "全部";
    public LambdaObserver scanSubscription;

    public ImportTxtFragment() {
    }

    @Override
    public final void onDestroyView() {
        if (scanSubscription != null && !scanSubscription.isDisposed()) {
            DisposableHelper.dispose(scanSubscription);
        }

        super.onDestroyView();
    }

    /**
     * Walks directories depth-first and skips hidden folders and those named "Android" or
     * "0_audio_lyzl". It keeps .txt-type, .doc and .docx files.
     */
    public final void collectFilesRecursive(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    String dirName = file.getName();
                    if (!dirName.startsWith(".") && !dirName.equals("Android") && !dirName.equals("0_audio_lyzl")) {
                        collectFilesRecursive(file.listFiles());
                    }
                } else {
                    String fileName = file.getName();
                    if (!TextUtils.isEmpty(fileName) && (AppUtils.isTxtFile(fileName) ||
                            fileName.toLowerCase().endsWith(".doc") ||
                            fileName.toLowerCase().endsWith(".docx"))) {
                        // Empty files and files over 5 × 1024 × 1024 = 5,242,880 bytes are
                        // skipped, so a 6 MB .docx never appears in the list.
                        if (file.length() > 5 * 1024 * 1024 || file.length() == 0L) continue;
                        TxtFileBean bean = new TxtFileBean(fileName, file.getPath(), file.length(), file.lastModified());
                        // Under the fragment's lock, which the search in onMessage holds on
                        // the main thread while it reads the list.
                        synchronized (this) {
                            fileList.add(bean);
                        }
                    }

                    // A UI refresh is posted for every plain file the size check does not skip,
                    // including files whose names do not match.
                    requireActivity().runOnUiThread(new DispatchRunnable(3, this));
                }
            }

        }
    }

    /**
     * Scans one fixed folder: its direct files are filtered here, and its subfolders are handed to
     * collectFilesRecursive, which then applies the hidden-folder rules one level down.
     */
    public final void collectWechatFiles(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    collectFilesRecursive(file.listFiles());
                } else {
                    String fileName = file.getName();
                    if (!TextUtils.isEmpty(fileName) && (AppUtils.isTxtFile(fileName) ||
                            fileName.toLowerCase().endsWith(".doc") ||
                            fileName.toLowerCase().endsWith(".docx"))) {
                        if (file.length() > 5 * 1024 * 1024 || file.length() == 0L) continue;
                        TxtFileBean bean = new TxtFileBean(fileName, file.getPath(), file.length(), file.lastModified());
                        synchronized (this) {
                            fileList.add(bean);
                        }
                    }

                    requireActivity().runOnUiThread(new UiRunnable(7, this));
                }
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentTab = bundle.getString("tab");
        }

    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WorksListBinding.inflate(inflater, container);
    }

    @Override
    public final void initView() {
        ((WorksListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((WorksListBinding) binding).recyclerView.setHasFixedSize(true);
        emptyView = LayoutInflater.from(getActivity()).inflate(2131427494, ((WorksListBinding) binding).recyclerView, false);
        adapter = new ImportTxtAdapter();
        adapter.setEmptyView(emptyView);
        // The adapter starts on fileList itself, so the UI runnables posted during the scan can
        // show new entries as they are added.
        adapter.setNewInstance(fileList);
        ((WorksListBinding) binding).recyclerView.setAdapter(adapter);
        ((WorksListBinding) binding).headerLayout.setVisibility(android.view.View.VISIBLE);
        ImportFileHandler handler = new ImportFileHandler(this);
        Observable exportSource = Observable.create(handler);
        // The observer is built by hand so the same object can be stored and disposed later. The
        // two dispatchers take its next value and its error.
        LambdaObserver scanObserver = new LambdaObserver<>(new CallbackDispatcher(15, this), new MultiCallback(4), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // 在 IO 线程扫描文件，主线程回调结果
        (exportSource.subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scanObserver);
        // The observer is kept so that onDestroyView() can dispose it if the scan is still running.
        scanSubscription = scanObserver;
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initData() {
        // A separate ImportFileHandler instance serves only as the click listener; the one in
        // initView serves only as the scan source.
        adapter.setOnItemClickListener(new ImportFileHandler(this));
    }

    @Override
    public final boolean needsLogin() {
        return true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onMessage(AudioSearchEvent event) {
        String key = event.getKeyWord();
        if (!TextUtils.isEmpty(key)) {
            ArrayList<TxtFileBean> fileBeans = new ArrayList();

            for (Object o : fileList) {
                TxtFileBean bean = (TxtFileBean) o;
                // The match is case-sensitive: "doc" finds "mydoc.txt" but not "MyDoc.txt".
                if (bean.getFileName().contains(key)) {
                    fileBeans.add(bean);
                }
            }

            adapter.setNewInstance(fileBeans);
        } else {
            // An empty keyword restores the full scanned list.
            adapter.setNewInstance(fileList);
        }

    }

    public interface FileSelectListener {
    }
}
