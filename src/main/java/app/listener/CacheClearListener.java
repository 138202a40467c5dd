/*
 * Handles confirmation of the settings screen's clear-cache dialog. It deletes the app's internal
 * cache directory, and the external one when external storage is mounted. It then queues a
 * `SettingsTaskRunnable` of kind 0 on the activity's single-thread executor and shows a toast.
 * Cancelling does nothing.
 */
package app.listener;

import android.content.Context;
import android.os.Environment;

import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.SettingsActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;
import app.util.ToastUtils;
import app.util.CommonUtils2;

import java.util.concurrent.Executors;

public final class CacheClearListener implements ConfirmDialog.ChoiceListener {
    public final SettingsActivity activity;

    public CacheClearListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        final Context appContext = BaseApplication.appContext;
        CommonUtils2.deleteDir(appContext.getCacheDir());
        // `getExternalCacheDir` can return null when external storage is unavailable, so it is
        // only read once the state is `MEDIA_MOUNTED`.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CommonUtils2.deleteDir(appContext.getExternalCacheDir());
        }

        // The executor is created lazily, and again after a shutdown, because a shut-down executor
        // rejects new tasks.
        if (activity.executor == null || activity.executor.isShutdown()) {
            activity.executor = Executors.newSingleThreadExecutor();
        }

        // The `Thread` is used only as a `Runnable`: the executor calls its `run()` on its own
        // worker. Kind 0 removes the `defaultText` directory.
        activity.executor.execute(new Thread(new SettingsTaskRunnable(0, activity)));
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.cache_data));
    }

    @Override
    public void onCancel() {

    }
}
