/*
 * Wraps one callback body in a Runnable so that it can be posted or run later. The constructor
 * stores a case number, a receiver and one payload, and run() casts both objects to the types that
 * case expects. It then calls into login, splash, FFmpeg export, file transcription, flash
 * recognition or streamed AI-write code. The class keeps no state of its own, and each case reads
 * and writes fields of its target. A kind that does not match its target fails with a
 * ClassCastException only when run() executes, not when the object is built. Case 2 leads into
 * UiRunnable case 5 after a delay.
 */
package app.dispatch;

import android.os.Handler;
import app.util.StringUtils;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils2;
import app.listener.LoginOneClickTokenListener;
import app.util.ToastUtils;
import app.ui.AudioToTextFragment;
import app.ui.DubListFragment;
import app.ui.FileTranscribeFragment;
import app.ui.VoiceMakeFragment;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.viewmodel.AiWriteStreamListener;

import com.alibaba.idst.nui.AsrResult;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

/**
 * Runnable that runs one of several callbacks.
 * The {@code kind} field determines which case to execute.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Picks the branch in run(). Values 0 to 7 have their own cases, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * The receiver, cast per case: a layout manager, a login listener, an activity or a fragment.
     */
    public final Object target;
    /**
     * The payload, cast per case: a module, a token JSON string, an identifier string, an
     * FFmpegSession, an AudioFileBean, an AsrResult or a response string.
     */
    public final Object argument;

    /**
     * Stores the three values without checks, so a null target or argument only fails when the
     * chosen case dereferences it.
     */
    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            {
                // Here the target is the layout manager and the argument is the module.
                // TaskRunnable case 0 swaps these roles and calls the helper c instead of b.
                BaseLoadMoreModule.b((RecyclerView.LayoutManager) target, (BaseLoadMoreModule) argument);
                break;
            }
            case 1:
            {
                // The target is the listener that holds the login activity, and the argument is
                // the token result as a JSON string.
                LoginOneClickTokenListener li = (LoginOneClickTokenListener) target;
                final String s = (String) argument;
                LoginActivity activity = li.activity;
                // The loading indicator is dismissed before parsing, so it closes even when
                // parsing throws or the code does not match.
                CommonUtils2.dismissLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only the code "600000" goes on to log in; any other code ends the case with
                    // nothing more than the dismissed loading. Calling equals on the constant
                    // means a null code simply fails the test.
                    if ("600000".equals(tokenRet.getCode())) {
                        // The token is stored on the activity, the login page is closed and the
                        // auth listener is set to null before the login request is sent with that
                        // same token.
                        activity.token = tokenRet.getToken();
                        activity.authHelper.quitLoginPage();
                        activity.authHelper.setAuthListener(null);
                        // A null or empty token skips login silently.
                        if (!TextUtils.isEmpty(activity.token)) {
                            // The bind state picks the second argument: "0" when isBind is false,
                            // "1" when it is true.
                            if (!activity.isBind) {
                                LoginActivity.loginByToken(activity, "0", activity.token);
                            } else {
                                LoginActivity.loginByToken(activity, "1", activity.token);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in parsing or in the login call is printed and swallowed, and the
                    // loading has already been dismissed.
                    e.printStackTrace();
                }
                break;
            }
            case 2:
            {
                SplashActivity activity = (SplashActivity) target;
                final String oaidResponse = (String) argument;
                // An empty or null value skips the write and leaves the stored "oaid" preference
                // untouched. Services are initialised whether or not it was stored.
                if (!TextUtils.isEmpty(oaidResponse)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "oaid", oaidResponse);
                }
                activity.initServices();
                // new Handler() binds to the calling thread's Looper, so this case must run on a
                // Looper thread. After 1500 ms, UiRunnable case 5 checks the network and moves on
                // to MainActivity.
                new Handler().postDelayed(new UiRunnable(5, activity), 1500);
                break;
            }
            case 3:
            {
                TtsWorkActivity ctx = (TtsWorkActivity) target;
                FFmpegSession t = (FFmpegSession) argument;
                CommonUtils2.dismissLoading();
                // There are three outcomes: success goes on to export, cancel shows a toast, and
                // anything else shows the session's fail stack trace.
                ReturnCode s = t.getReturnCode();
                if (ReturnCode.isSuccess(s)) {
                    // The media scan runs only if srtPath exists, but sharing or the save dialog
                    // goes ahead either way.
                    if (StorageUtils.fileExists(ctx.srtPath)) {
                        StorageUtils.scanMediaFile(ctx.self, ctx.srtPath);
                    }
                    // Each of the two named share channels sends srtPath with its own share type,
                    // 0 or 2. Any other channel, null included, shows the save dialog instead.
                    if ("weChat".equals(ctx.shareChannel)) {
                        ShareUtils.shareFile(ctx.self, ctx.srtPath, false, 0);
                    } else if ("QQ".equals(ctx.shareChannel)) {
                        ShareUtils.shareFile(ctx.self, ctx.srtPath, false, 2);
                    } else {
                        // The dialog text is a fixed folder prefix plus workName and the suffix
                        // "_mp4_字幕.mp4"; for example, workName "demo" ends in
                        // "video_mp4/demo_mp4_字幕.mp4". The text is built from those values, not
                        // from srtPath.
                        ctx.showSaveDialog(StringUtils.builder("文件路径：存储卡/Download/com.elbeza.write.melonai/video_mp4/")
                                .append(ctx.workName).append("_mp4_字幕.mp4").toString());
                    }
                } else if (ReturnCode.isCancel(s)) {
                    ToastUtils.showToast(ctx, "您已取消导出");
                } else {
                    ToastUtils.showToast(ctx, "MP4下载(字幕)导出 失败：" + t.getFailStackTrace());
                }
                break;
            }
            case 4:
            {
                FileTranscribeFragment f = (FileTranscribeFragment) target;
                AudioFileBean item = (AudioFileBean) argument;
                // The list is cleared and refilled under its own lock, so code that locks the same
                // list never sees it half replaced.
                synchronized (f.pendingTasks) {
                    f.pendingTasks.clear();
                    // The loop runs exactly once, so the list holds a single task id afterwards.
                    for (int i = 0; i < 1; i++) {
                        byte[] result = new byte[32];
                        // The native call writes the new task id into the 32-byte buffer, which is
                        // then decoded with the platform default charset.
                        f.nativeNui.startFileTranscriber(f.buildParams(item), result);
                        String taskId = new String(result);
                        f.pendingTasks.add(taskId);
                    }
                }
                break;
            }
            case 5:
            {
                VoiceMakeFragment f = (VoiceMakeFragment) target;
                FFmpegSession t = (FFmpegSession) argument;
                CommonUtils2.dismissLoading();
                ReturnCode s = t.getReturnCode();
                if (ReturnCode.isSuccess(s)) {
                    // A successful FFmpeg return still counts as failure if uploadPath was not
                    // written.
                    if (StorageUtils.fileExists(f.uploadPath)) {
                        f.showToast("音频合成成功");
                        StorageUtils.scanMediaFile(f.activity, f.uploadPath);
                        // outputMode 0 or 2 plays the mixed file, and 1 uploads it. Any other
                        // value toasts and scans but does nothing further.
                        int i = f.outputMode;
                        if (i == 0 || i == 2) {
                            f.playAudio(f.uploadPath);
                        } else if (i == 1) {
                            f.uploadAudio();
                        }
                    } else {
                        f.showToast("音频合成失败");
                    }
                } else if (ReturnCode.isCancel(s)) {
                    f.showToast("已取消");
                    // On cancel, any partial output at uploadPath is deleted.
                    if (StorageUtils.fileExists(f.uploadPath)) {
                        StorageUtils.deleteFile(f.uploadPath);
                    }
                } else {
                    f.showToast("音频合成中 失败：" + t.getFailStackTrace());
                }
                break;
            }
            case 6:
            {
                DubListFragment f = (DubListFragment) target;
                FFmpegSession t = (FFmpegSession) argument;
                CommonUtils2.dismissLoading();
                ReturnCode s = t.getReturnCode();

                if (ReturnCode.isSuccess(s)) {
                    // Only an existing mp4FilePath is scanned, and the branches below run either
                    // way.
                    if (StorageUtils.fileExists(f.mp4FilePath)) {
                        StorageUtils.scanMediaFile(f.activity, f.mp4FilePath);
                    }
                    // An exportType of "mp4srt" takes priority over the share channel. It extracts
                    // subtitles from audioUrl instead of sharing or showing the dialog.
                    if ("mp4srt".equals(f.exportType)) {
                        f.extractSubtitles(f.audioUrl);
                    } else if ("weChat".equals(f.sourceType)) {
                        ShareUtils.shareFile(f.activity, f.mp4FilePath, false, 0);
                    } else if ("QQ".equals(f.sourceType)) {
                        ShareUtils.shareFile(f.activity, f.mp4FilePath, false, 2);
                    } else {
                        // The displayed path is the fixed prefix plus fileName and ".mp4".
                        f.showBottomDialog(StringUtils.builder("文件路径：存储卡/Download/com.elbeza.write.melonai/video_mp4/")
                                .append(f.fileName).append(".mp4").toString());
                    }
                } else if (ReturnCode.isCancel(s)) {
                    f.showToast("您已取消导出");
                } else {
                    f.showToast("MP4导出 失败：" + t.getFailStackTrace());
                }
                break;
            }
            case 7:
            {
                AudioToTextFragment f = (AudioToTextFragment) target;
                AsrResult result = (AsrResult) argument;
                // Passes the flash recognition result to the fragment's static handler.
                AudioToTextFragment.handleFlashResult(f, result);
                break;
            }
            default:
                // Every kind not listed above treats the target as an AiWriteStreamListener and
                // the argument as a response string.
                AiWriteStreamListener.handleResponse((AiWriteStreamListener) target, (String) argument);
        }
    }
}
