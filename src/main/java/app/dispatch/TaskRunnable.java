/*
 * Holds a case number, a receiver and one payload, and on run() casts them and performs one
 * deferred callback step. These steps cover load-more, one-click login setup and teardown, FFmpeg
 * export results, transcription errors and transcription starts, with streamed AI-write parsing as
 * the default. Case 1 shows the auth view that UiRunnable case 3 hides. Case 6 fills the task list
 * that UiRunnable case 8 cancels. Both of those pairs act on the same LoginActivity fields or the
 * same locked list. A kind that does not match its target fails with a ClassCastException when
 * run() executes.
 */
package app.dispatch;

import app.util.StringUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils2;
import app.binding.ActivityLoginBinding;
import app.listener.LoginPreLoginListener;
import app.listener.LoginTokenListener;
import app.listener.LoginOneClickTokenListener;
import app.util.ToastUtils;
import app.ui.AudioToTextFragment;
import app.ui.DubListFragment;
import app.ui.FileTranscribeFragment;
import app.ui.VideoTranscribeFragment;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.viewmodel.AiWriteEventListener;

import com.alibaba.idst.nui.AsrResult;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

/**
 * Runnable that runs one of several callbacks.
 * The {@code kind} field determines which case to execute.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Cases 0 to 8 are explicit, and any other value falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            {
                BaseLoadMoreModule module = (BaseLoadMoreModule) target;
                RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) argument;
                // Here the target is the module and the argument is the layout manager, the
                // reverse of ActionRunnable case 0.
                BaseLoadMoreModule.c(layoutManager, module);
                break;
            }
            case 1:
            {
                LoginTokenListener l = (LoginTokenListener) target;
                final String s = (String) argument;
                LoginActivity activity = l.activity;
                // Auth is marked ready and the view is shown before parsing, so both happen even
                // when parsing throws.
                activity.authReady = true;
                ((ActivityLoginBinding)activity.binding).authView.setVisibility(View.VISIBLE);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only the code "600024" calls accelerateLoginPage, with 5000 and a new
                    // LoginPreLoginListener bound to the same activity. Any other code leaves the
                    // page as it is.
                    if ("600024".equals(tokenRet.getCode())) {
                        activity.authHelper.accelerateLoginPage(5000, new LoginPreLoginListener(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2:
            {
                LoginOneClickTokenListener l2 = (LoginOneClickTokenListener) target;
                final String s = (String) argument;
                LoginActivity activity = l2.activity;
                // All teardown happens before parsing: the loading dialog, the login loading, the
                // login page and the auth listener. It therefore runs even if the JSON is
                // malformed.
                CommonUtils2.dismissLoading();
                //隐藏loading
                activity.authHelper.hideLoginLoading();
                //关闭授权页
                activity.authHelper.quitLoginPage();
                activity.authHelper.setAuthListener(null);

                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Any code other than "700000" shows the login_auth_exception toast. A parse
                    // failure only prints a trace and shows no toast.
                    if (!"700000".equals(tokenRet.getCode())) {
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.login_auth_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3:
            {
                TtsWorkActivity ctx = (TtsWorkActivity) target;
                FFmpegSession t = (FFmpegSession) argument;
                CommonUtils2.dismissLoading();
                ReturnCode s = t.getReturnCode();
                if (ReturnCode.isSuccess(s)) {
                    // The media scan depends on videoPath existing, but the branches below run
                    // regardless.
                    if (StorageUtils.fileExists(ctx.videoPath)) {
                        StorageUtils.scanMediaFile(ctx.self, ctx.videoPath);
                    }
                    // A fileFormat of "mp4srt" extracts subtitles from workUrl instead of sharing.
                    // Otherwise the two named share channels map to share types 0 and 2, and
                    // anything else shows the save dialog.
                    if ("mp4srt".equals(ctx.fileFormat)) {
                        ctx.extractSubtitle(ctx.workUrl);
                    } else if ("weChat".equals(ctx.shareChannel)) {
                        ShareUtils.shareFile(ctx.self, ctx.videoPath, false, 0);
                    } else if ("QQ".equals(ctx.shareChannel)) {
                        ShareUtils.shareFile(ctx.self, ctx.videoPath, false, 2);
                    } else {
                        // The shown path is the fixed prefix plus workName and ".mp4", for example
                        // "video_mp4/demo.mp4" for workName "demo".
                        ctx.showSaveDialog(StringUtils.builder("文件路径：存储卡/Download/com.elbeza.write.melonai/video_mp4/")
                                .append(ctx.workName).append(".mp4").toString());
                    }
                } else if (ReturnCode.isCancel(s)) {
                    ToastUtils.showToast(ctx, "您已取消导出");
                } else {
                    ToastUtils.showToast(ctx, "MP4导出 失败：" + t.getFailStackTrace());
                }
                break;
            }
            case 4:
            {
                FileTranscribeFragment f = (FileTranscribeFragment) target;
                AsrResult result = (AsrResult) argument;
                // Passes the error result to the fragment's static handler unchanged.
                FileTranscribeFragment.handleTranscribeError(f, result);
                break;
            }
            case 5:
            {
                VideoTranscribeFragment f = (VideoTranscribeFragment) target;
                AsrResult result = (AsrResult) argument;
                VideoTranscribeFragment.handleTransError(f, result);
                break;
            }
            case 6:
            {
                VideoTranscribeFragment f = (VideoTranscribeFragment) target;
                AudioFileBean item = (AudioFileBean) argument;
                // The same lock guards the cancel loop in UiRunnable case 8, so starting and
                // cancelling never interleave on this list.
                synchronized (f.pendingItems) {
                    f.pendingItems.clear();
                    // The loop runs once, leaving exactly one task id in pendingItems.
                    for (int i = 0; i < 1; i++) {
                        byte[] result = new byte[32];
                        f.nativeNui.startFileTranscriber(f.buildParams(item), result);
                        String taskId = new String(result);
                        f.pendingItems.add(taskId);
                    }
                }
                break;
            }
            case 7:
            {
                DubListFragment f = (DubListFragment) target;
                FFmpegSession t = (FFmpegSession) argument;
                CommonUtils2.dismissLoading();
                ReturnCode s = t.getReturnCode();

                if (ReturnCode.isSuccess(s)) {
                    // The subtitled output is subtitleMp4Path. This case has no "mp4srt" branch,
                    // so on success it always either shares or shows the dialog.
                    if (StorageUtils.fileExists(f.subtitleMp4Path)) {
                        StorageUtils.scanMediaFile(f.activity, f.subtitleMp4Path);
                    }
                    if ("weChat".equals(f.sourceType)) {
                        ShareUtils.shareFile(f.activity, f.subtitleMp4Path, false, 0);
                    } else if ("QQ".equals(f.sourceType)) {
                        ShareUtils.shareFile(f.activity, f.subtitleMp4Path, false, 2);
                    } else {
                        // The displayed path ends in fileName plus "_mp4_字幕.mp4".
                        f.showBottomDialog(StringUtils.builder("文件路径：存储卡/Download/com.elbeza.write.melonai/video_mp4/")
                                .append(f.fileName).append("_mp4_字幕.mp4").toString());
                    }
                } else if (ReturnCode.isCancel(s)) {
                    f.showToast("您已取消导出");
                } else {
                    f.showToast("MP4下载(字幕)导出 失败：" + t.getFailStackTrace());
                }
                break;
            }
            case 8:
            {
                AudioToTextFragment f = (AudioToTextFragment) target;
                AudioFileBean item = (AudioFileBean) argument;
                // The list is cleared and refilled under its own lock, as in case 6, but the
                // parameters come from buildDialogParams.
                synchronized (f.pendingList) {
                    f.pendingList.clear();
                    for (int i = 0; i < 1; i++) {
                        byte[] result = new byte[32];
                        f.nativeNui.startFileTranscriber(f.buildDialogParams(item), result);
                        String taskId = new String(result);
                        f.pendingList.add(taskId);
                    }
                }
                break;
            }
            default:
                // Any unlisted kind parses the argument string as stream data for an
                // AiWriteEventListener target.
                AiWriteEventListener.parseStream((AiWriteEventListener) target, (String) argument);
        }
    }
}
