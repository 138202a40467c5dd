/*
 * Lets the user pick a video, shows its name and modification time, and transcribes it with the
 * NUI file-transcription engine and ViewModel data. initListener creates AppViewModel and
 * VoiceViewModel and attaches their observers. initView, when the speech preference is set, starts
 * a worker HandlerThread and asks viewModel to load the engine, so initListener must run first.
 * onFileTransEventCallback clears transcribing and passes results and errors to runnables on the
 * UI thread. The static handlers parse the JSON result with Gson: status 20000000 joins the
 * channel-0 sentences and opens CreateResultActivity, while failures show a message chosen by
 * status code.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.bean.AudioToTextBean;
import com.elbeza.write.melonai.bean.FlashResultBean;
import com.elbeza.write.melonai.bean.SentencesBean;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.PermissionFragment;
import androidx.viewbinding.ViewBinding;
import app.util.CommonUtils2;
import app.databinding.FileTranscribeBinding;
import app.dispatch.ClickDispatcher;
import app.listener.ViewClickDispatcher;
import com.zhihu.matisse.MimeType;
import app.picker.ImagePickerCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.SelectionCreator;
import app.util.DateFormatUtils;
import app.util.MediaUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.viewmodel.AppViewModel;
import app.viewmodel.VoiceViewModel;

// 本地文件转写（NUI）
public final class VideoTranscribeFragment extends PermissionFragment
        implements INativeFileTransCallback {

    public static final String TAG = VideoTranscribeFragment.class.getSimpleName();

    /**
     * Read once when the fragment is constructed.
     */
    public String rootDir = StorageUtils.audioMp3Dir;

    public NativeNui nativeNui = new NativeNui();
    public String filePath;

    public String resultText;

    // --- 任务状态 ---
    public String taskId;
    public String taskStatus;

    public AppViewModel viewModel;
    public VoiceViewModel batchViewModel;
    public String accessKey, secretKey;
    public ArrayList pendingItems = new ArrayList();
    public HandlerThread workThread;
    public Handler workHandler;
    public boolean initialized = false;
    /**
     * Cleared when a result or error event arrives. Together with initialized, it decides which
     * release path onDestroyView takes.
     */
    public boolean transcribing = false;
    public int state = 0;

    /**
     * 转写失败：按返回状态码提示
     */
    public static void handleTransError(VideoTranscribeFragment fragment, AsrResult result) {
        // Loading is dismissed first, on every path.
        CommonUtils2.dismissLoading();
        // Gson yields null for a null or empty string, and that case falls through to the generic
        // message.
        AudioToTextBean bean = (AudioToTextBean) new Gson().fromJson(result.asrResult, new AudioToTextTypeToken2().getType());
        if (bean != null) {
            // Three specific status codes each get their own message; any other status gets the
            // same generic one.
            if (bean.getStatus() == 40000005) {
                fragment.showToast("\u5f53\u524d\u8bf7\u6c42\u6570\u91cf\u8fc7\u591a\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            } else if (bean.getStatus() == 40270001) {
                fragment.showToast("\u683c\u5f0f\u4e0d\u652f\u6301");
            } else if (bean.getStatus() == 40270002) {
                fragment.showToast("\u6ca1\u6709\u63d0\u53d6\u51fa\u6709\u6548\u6587\u672c");
            } else {
                fragment.showToast("\u6587\u6848\u63d0\u53d6\u5931\u8d25");
            }
        } else {
            fragment.showToast("\u6587\u6848\u63d0\u53d6\u5931\u8d25");
        }
    }

    /**
     * 转写成功：拼接声道 0 的句子并打开结果页
     */
    public static void handleFlashResult(VideoTranscribeFragment fragment, AsrResult result) {
        CommonUtils2.dismissLoading();
        AudioToTextBean bean = (AudioToTextBean) new Gson().fromJson(result.asrResult, new AudioToTextTypeToken().getType());
        // Only status 20000000 counts as success. Any other status, a missing flash result,
        // missing sentences or empty joined text ends silently after loading is dismissed.
        if (bean != null && bean.getStatus() == 20000000) {
            FlashResultBean flashResult = bean.getFlash_result();
            if (flashResult != null) {
                List<SentencesBean> sentences = flashResult.getSentences();
                if (sentences != null) {
                    StringBuilder builder = new StringBuilder();
                    for (SentencesBean sentence : sentences) {
                        // Only channel-0 text is kept, joined with no separator. For example, "A"
                        // and "B" on channel 0 plus "C" on channel 1 give "AB".
                        if (sentence.getChannel_id() == 0) {
                            builder.append(sentence.getText());
                        }
                    }
                    if (builder.length() != 0) {
                        String text = builder.toString();
                        // 最多保留 20000 个字符
                        String article = text.length() > 20000 ? text.substring(0, 20000) : text;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "\u6587\u6848\u63d0\u53d6");
                        bundle.putString("article", article);
                        fragment.startActivityWithExtras(CreateResultActivity.class, bundle);
                    }
                }
            }
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FileTranscribeBinding.inflate(inflater, container);
    }

    @Override
    public void initView() {
        // When the preference is off, no worker thread or handler is created, and onDestroyView
        // takes the direct release branch.
        if (UserPrefs.isAliSpeech(activity)) {
            workThread = new HandlerThread("process_thread");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
            // viewModel is created in initListener, so that method must have run before this line.
            viewModel.loadNui(this);
        }
    }

    @Override
    public void initData() {
        ((FileTranscribeBinding) binding).selectLayout.setOnClickListener(new ViewClickDispatcher(16, this));
        ((FileTranscribeBinding) binding).actionView.setOnClickListener(new ClickDispatcher(19, this));
        ((FileTranscribeBinding) binding).submitView.setOnClickListener(new app.listener.ClickDispatcher(15, this));
    }

    @Override
    public void initListener() {
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        batchViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(VoiceViewModel.class);

        viewModel.nui.observe(this, new SpeechRecognitionObserver(this, 0));
        viewModel.copywritingData.observe(this, new CopywritingObserver(this, 0));
        viewModel.extractResult.observe(this, new ExtractResultObserver(this, 0));

        batchViewModel.uploadResult.observe(this, new SpeechRecognitionObserver(this, 1));
        batchViewModel.ossUrl.observe(this, new CopywritingObserver(this, 1));
        batchViewModel.asyncResult.observe(this, new ExtractResultObserver(this, 1));
        batchViewModel.recognitionData.observe(this, new SpeechRecognitionObserver(this, 2));
    }

    @Override
    public void onDestroyView() {
        // The cancel task runs later on the worker thread, so the engine is released there after
        // it.
        NativeNui nativeNui = this.nativeNui;
        // The cancel runnable is posted before release, and the Looper runs them in that order.
        // The engine is therefore never released before the cancel has run.
        if (initialized && transcribing) {
            workHandler.post(new app.dispatch.UiRunnable(8, this));
            workHandler.post(nativeNui::release);
        } else if (nativeNui != null) {
            nativeNui.release();
        }
        if (workThread != null) {
            // quitSafely still runs messages already due, so the cancel and release posted just
            // above are carried out before the thread stops.
            workThread.quitSafely();
        }
        super.onDestroyView();
    }

    /**
     * 文件转写事件回调
     */
    @Override
    public void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int paramCode,
                                         AsrResult asrResult, String info) {
        // The connected and uploaded events are ignored, as is any event not listed here.
        if (event == Constants.NuiEvent.EVENT_FILE_TRANS_CONNECTED
                || event == Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED) {
        } else if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
            // Cleared on the callback's thread before the UI runnable is posted.
            transcribing = false;
            activity.runOnUiThread(new app.listener.MultiTaskRunnable(2, this, asrResult));
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            transcribing = false;
            activity.runOnUiThread(new app.dispatch.TaskRunnable(5, this, asrResult));
        }
    }

    public void pickVideo() {
        // Android 13 起使用系统选择器
        if (Build.VERSION.SDK_INT >= 33) {
            // From SDK 33 the system picker is used. Its result arrives as request 800 with a
            // content Uri in getData.
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("video/*");
            startActivityForResult(intent, 800);
        } else {
            // Below SDK 33 this picker is used instead. Its result arrives as request 300 with a
            // list of paths in an extra.
            SelectionCreator picker = new SelectionCreator(new Matisse(getActivity(), this), MimeType.ofVideo());
            // These settings are written to SelectionSpec's shared instance, not to picker.
            // One selection is allowed, and onActivityResult uses only the first path.
            SelectionSpec.getInstance().spanCount = 3;
            picker.maxSelectable(1);
            SelectionSpec.getInstance().orientation = 1;
            SelectionSpec.getInstance().imageEngine = new ImagePickerCallback(14);
            SelectionSpec.getInstance().thumbnailScale = 0.85f;
            SelectionSpec.getInstance().countable = true;
            SelectionSpec.getInstance().capture = false;
            SelectionSpec.getInstance().originalable = false;
            picker.forResult(300);
        }
    }

    /**
     * Builds {"file_path": path, "nls_config": {"format": "mp3"}}. The format is always "mp3"
     * whatever the file, and an empty string is returned if building fails.
     */
    public String buildParams(AudioFileBean audioFileBean) {
        String audioUrl = audioFileBean.getFilePath();
        String params = "";
        try {
            JSONObject object = new JSONObject();
            object.put("file_path", audioUrl);
            JSONObject object2 = new JSONObject();
            object2.put("format", "mp3");
            object.put("nls_config", object2);
            params = object.toString();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        Log.i(TAG, "dialog params: " + params);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and whether data is present are checked.
        if (requestCode == 300) {
            if (data != null) {
                // 处理选择结果
                List<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
                if (paths.size() > 0) {
                    String path = paths.get(0);
                    if (!TextUtils.isEmpty(path)) {
                        showFile(path);
                    }
                }
            }
        } else if (requestCode == 800) {
            if (data != null) {
                Uri uri = data.getData();
                // The picked Uri is copied into a local file so that showFile and later steps get
                // a plain path.
                String path = MediaUtils.copyUriToFile(activity, uri);
                if (!TextUtils.isEmpty(path)) {
                    showFile(path);
                }
            }
        }
    }

    public void showFile(String path){
        // filePath is the value later steps read. The select layout is then swapped for the
        // file-info layout.
        this.filePath = path;
        File file = new File(path);

        ((FileTranscribeBinding)this.binding).selectLayout.setVisibility(View.GONE);
        ((FileTranscribeBinding)this.binding).fileLayout.setVisibility(View.VISIBLE);
        ((FileTranscribeBinding)this.binding).fileNameTv.setText(file.getName());
        ((FileTranscribeBinding)this.binding).fileTimeTv.setText(DateFormatUtils.format(file.lastModified(),DateFormatUtils.DateFormatPattern.ONLY_MINUTE));
    }


}
