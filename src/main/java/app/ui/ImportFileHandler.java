/*
 * Serves ImportTxtFragment in two roles: as the Rx source that scans storage for importable
 * documents, and as the click listener for the list. The scan fills the fragment's fileList and
 * emits one boolean, telling whether anything was found. A click serialises the chosen file to
 * JSON and returns it to the hosting activity as its result.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.TxtFileBean;
import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;

import java.io.File;

public final class ImportFileHandler implements ObservableOnSubscribe, OnItemClickListener {
    public final ImportTxtFragment owner;

    public ImportFileHandler(ImportTxtFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter callback) {
        ImportTxtFragment self = owner;
        try {
            // With storage unmounted the list is not cleared or rescanned, and the emitted value
            // reflects whatever it already held.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                self.fileList.clear();
                // The tab string picks the scan root: "微信" and "QQ" each scan one fixed download
                // folder, and any other value scans all external storage.
                if ("微信".equals(self.currentTab)) {
                    File wechatDir = new File(self.wechatDir);
                    self.collectWechatFiles(wechatDir.listFiles());
                } else if ("QQ".equals(self.currentTab)) {
                    File qqDir = new File(self.qqDir);
                    self.collectWechatFiles(qqDir.listFiles());
                } else {
                    File rootDir = Environment.getExternalStorageDirectory();
                    self.collectFilesRecursive(rootDir.listFiles());
                }
            }

            // Emits a single boolean and never completes, so the scan observer sees exactly one
            // value.
            if (self.fileList.size() > 0) {
                callback.onNext(true);
            } else {
                callback.onNext(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onNext(false);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImportTxtFragment self = owner;
        // Clicks are ignored while fileList is empty or when the position falls outside its
        // bounds.
        if (self.fileList.size() == 0 || position < 0 || position >= self.fileList.size()) {
            return;
        }
        TxtFileBean fileBean = (TxtFileBean) adapter.getData().get(position);
        if (self.listener != null) {
            Activity activity = (ImportDocumentActivity) self.listener;
            Intent resultIntent = new Intent();
            resultIntent.putExtra("txtFileBeanStr", new Gson().toJson(fileBean));
            // Returns the chosen file to the activity as JSON under "txtFileBeanStr" with result
            // code 501, then closes the activity.
            activity.setResult(501, resultIntent);
            activity.finish();
        }
    }
}
