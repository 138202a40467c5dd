/*
 * Drives file export and what follows it. As an `ObservableOnSubscribe`, it writes content to a
 * text or Word file at the target activity's path, passes an existing file to `scanMediaFile`, and
 * emits true. As a `Consumer`, it takes that emission, dismisses loading, and then shows a dialog
 * with the saved path or shares the file, depending on the fragment's chosen destination. As an
 * FFmpegKit completion callback, it hands the finished session to a `BgMusicTask` on the UI
 * thread.
 */
package app.listener;

import app.dialog.CouponDialog;
import app.ui.BgMusicTask;
import app.ui.RecordListFragment;
import app.ui.VoiceMakeFragment;
import app.ui.OptimizedTextFragment;
import app.util.ShareUtils;
import app.util.StorageUtils;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import app.util.CommonUtils2;

//文件导出
public final class ExportActionHandler implements io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer, com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback {
    /**
     * In subscribe(), kind 0 targets CreateResultActivity and others RecordResultActivity. In accept(),
     * kind 2 targets OptimizedTextFragment and others RecordListFragment. apply() always casts to
     * VoiceMakeFragment.
     */
    public final int kind;
    /**
     * Cast in each method according to `kind`; a mismatched type throws `ClassCastException` at
     * that cast.
     */
    public final Object target;
    /**
     * In subscribe(), fileName holds the export type ("txt" or "word") and format holds the content. In
     * accept(), fileName is the base name and format is the type.
     */
    public final String fileName;
    public final String format;

    public ExportActionHandler(int kind, Object target, String fileName, String format) {
        this.kind = kind;
        this.target = target;
        this.fileName = fileName;
        this.format = format;
    }

    /**
     * Emits true exactly once, even when `fileName` is neither "txt" nor "word" and nothing is
     * written. It never calls `onComplete`, so downstream sees a single item.
     */
    @Override
    public void subscribe(io.reactivex.ObservableEmitter callback) {

        switch (kind) {
            case 0:
                final CreateResultActivity activity = (CreateResultActivity) target;
                int defaultZero = CreateResultActivity.DEFAULT_ZERO;
                if ("txt".equals(fileName)) {
                    StorageUtils.writeText(format, activity.exportPath);
                } else if ("word".equals(fileName)) {
                    StorageUtils.writeDocx(format, activity.exportPath);
                }

                // The path goes to `scanMediaFile` only when the file is present, so a skipped
                // write is not passed on.
                if (StorageUtils.fileExists(activity.exportPath)) {
                    StorageUtils.scanMediaFile(activity.self, activity.exportPath);
                }

                callback.onNext(true);
                break;
            default:
                // Same steps as kind 0, but it uses `RecordResultActivity`'s `downloadPath`.
                final RecordResultActivity activity2 = (RecordResultActivity) target;
                int defaultCode = RecordResultActivity.DEFAULT_CODE;
                if ("txt".equals(fileName)) {
                    StorageUtils.writeText(format, activity2.downloadPath);
                } else if ("word".equals(fileName)) {
                    StorageUtils.writeDocx(format, activity2.downloadPath);
                }

                if (StorageUtils.fileExists(activity2.downloadPath)) {
                    StorageUtils.scanMediaFile(activity2.self, activity2.downloadPath);
                }
                callback.onNext(true);
        }
    }

    /**
     * FFmpegKit calls this when a session finishes. `runOnUiThread` moves the follow-up onto the
     * fragment's activity main thread, passing the session, the fragment, `fileName` and `format`
     * to `BgMusicTask`.
     */
    @Override
    public void apply(final com.arthenica.ffmpegkit.FFmpegSession task) {
        final VoiceMakeFragment fragment = (VoiceMakeFragment) target;
        int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
        fragment.activity.runOnUiThread(new BgMusicTask(task, fragment, fileName, format));
    }

    /**
     * Receives the Boolean emitted by `subscribe()`. Loading is dismissed and the follow-up runs
     * for any emitted value.
     */
    @Override
    public void accept(Object obj) {

        switch (kind) {
            case 2:
                final OptimizedTextFragment fragment = (OptimizedTextFragment) target;
                int unusedCount = OptimizedTextFragment.DEFAULT_FLAG;
                final Boolean isSuccess = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // `sourceType` picks the follow-up. "local" shows the saved path in a dialog,
                // while "weChat" and "QQ" share `exportPath`. Any other value ends after loading
                // is dismissed.
                if ("local".equals(fragment.sourceType)) {
                    // Example: with `fileName` "report" and `format` "word", the message ends in
                    // `writing/report.doc`; any other format gives `report.txt`.
                    String localPath = "文件路径：存储卡/Download/com.elbeza.write.melonai/writing/" + fileName + ".txt";
                    if ("word".equals(format)) {
                        localPath = "文件路径：存储卡/Download/com.elbeza.write.melonai/writing/" + fileName + ".doc";
                    }

                    final CouponDialog dialog = new CouponDialog(fragment.activity);
                    dialog.message = localPath;
                    // Bottom-button clicks are routed to `ActionDispatcher` with kind 11 and this
                    // dialog.
                    dialog.setOnClickBottomListener(new ActionDispatcher(11, dialog));
                    dialog.show();
                } else if ("weChat".equals(fragment.sourceType)) {
                    // `shareFile`'s boolean argument is false for Word and true for text. Its last
                    // argument is 0 for "weChat" and 2 for "QQ", in both branches of this method.
                    if ("word".equals(format)) {
                        //微信分享Word
                        ShareUtils.shareFile(fragment.activity, fragment.exportPath, false, 0);
                    } else {
                        //微信分享文本
                        ShareUtils.shareFile(fragment.activity, fragment.exportPath, true, 0);
                    }
                } else if ("QQ".equals(fragment.sourceType)) {
                    if ("word".equals(format)) {
                        //QQ分享word
                        ShareUtils.shareFile(fragment.activity, fragment.exportPath, false, 2);
                    } else {
                        //QQ分享文本
                        ShareUtils.shareFile(fragment.activity, fragment.exportPath, true, 2);
                    }
                }
                break;
            default:
                // Same flow as kind 2, with three differences: the choice comes from
                // `exportLocation`, `exportFilePath` is shared, and the local dialog's button goes
                // to `DialogDismissListener` kind 3.
                final RecordListFragment fragment2 = (RecordListFragment) target;
                int defaultType = RecordListFragment.TYPE_NONE;
                final Boolean isSuccess2 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                if ("local".equals(fragment2.exportLocation)) {
                    String localPath = "文件路径：存储卡/Download/com.elbeza.write.melonai/writing/" + fileName + ".txt";
                    if ("word".equals(format)) {
                        localPath = "文件路径：存储卡/Download/com.elbeza.write.melonai/writing/" + fileName + ".doc";
                    }

                    final CouponDialog dialog = new CouponDialog(fragment2.activity);
                    dialog.message = localPath;
                    dialog.setOnClickBottomListener(new DialogDismissListener(dialog, 3));
                    dialog.show();
                } else if ("weChat".equals(fragment2.exportLocation)) {
                    if ("word".equals(format)) {
                        //微信分享Word
                        ShareUtils.shareFile(fragment2.activity, fragment2.exportFilePath, false, 0);
                    } else {
                        //微信分享文本
                        ShareUtils.shareFile(fragment2.activity, fragment2.exportFilePath, true, 0);
                    }
                } else if ("QQ".equals(fragment2.exportLocation)) {
                    if ("word".equals(format)) {
                        //QQ分享word
                        ShareUtils.shareFile(fragment2.activity, fragment2.exportFilePath, false, 2);
                    } else {
                        //QQ分享文本
                        ShareUtils.shareFile(fragment2.activity, fragment2.exportFilePath, true, 2);
                    }
                }
        }
    }
}
