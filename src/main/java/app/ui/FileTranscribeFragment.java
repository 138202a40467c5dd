/*
 * Turns a picked audio file into text by one of two paths, chosen by UserPrefs.isAliSpeech.
 * initListener builds fragment-scoped view models and attaches mode-numbered observers; initView
 * reads appViewModel, so initListener must have run first. On the NUI path initView starts a
 * worker HandlerThread and calls loadNui, and NUI reports back through onFileTransEventCallback,
 * which hands each AsrResult to the UI thread. handleTranscribeResult and handleTranscribeError
 * turn such results into a result screen or a toast, and onDestroyView shuts the engine and the
 * thread down.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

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

import java.util.ArrayList;
import java.util.List;

import app.base.PermissionFragment;
import app.databinding.FileTranscribeBinding;
import app.dispatch.ClickDispatcher;
import app.listener.DispatchRunnable;
import app.listener.MultiTaskRunnable;
import app.listener.ViewClickDispatcher;
import app.dispatch.TaskRunnable;
import app.util.CommonUtils2;
import app.util.DateFormatUtils;
import app.util.UserPrefs;
import app.viewmodel.AppViewModel;
import app.viewmodel.VoiceViewModel;

/**
 * 本地音频文案提取: an audio file picked through ImportAudioActivity (request 400, result 401) is
 * transcribed by NUI when isAliSpeech, otherwise uploaded, submitted and polled; the text opens
 * CreateResultActivity.
 */
public final class FileTranscribeFragment extends PermissionFragment implements INativeFileTransCallback {

    public static final String TAG = FileTranscribeFragment.class.getSimpleName();

    /**
     * Created with the fragment, so it exists even when the NUI path is never taken; onDestroyView
     * releases it either directly or on the worker thread.
     */
    public NativeNui nativeNui = new NativeNui();
    public String token, appKey;
    /** The recognition task id the poll asks for. */
    public String extractedText;
    public AudioFileBean audioFile;
    public AppViewModel appViewModel;
    public VoiceViewModel ttsViewModel;
    /**
     * Created only on the NUI path in initView; otherwise both stay null, which is why
     * onDestroyView checks handlerThread before quitting it.
     */
    public HandlerThread handlerThread;
    public Handler handler;
    /** Ids of started NUI tasks; the dispatchers name the one list both ways. */
    public final ArrayList<String> pendingIds = new ArrayList<>();
    /**
     * An alias of the same list object, not a copy, so a change made through either field shows in
     * the other.
     */
    public final ArrayList<String> pendingTasks = pendingIds;
    /**
     * isRecognizing is cleared on the result and error events; together with initialized it
     * decides whether teardown must go through the worker thread.
     */
    public boolean initialized = false;
    public boolean isRecognizing = false;
    public int retryCount = 0;

    /**
     * 转写失败：按返回状态码提示
     */
    public static void handleTranscribeError(FileTranscribeFragment fragment, AsrResult result) {
        CommonUtils2.dismissLoading();
        AudioToTextBean bean = (AudioToTextBean) new Gson().fromJson(result.asrResult, new AudioToTextTypeToken2().getType());
        if (bean != null) {
            // Three status codes get specific messages; any other status, and a result that parses
            // to null, get the generic failure toast.
            if (bean.getStatus() == 40000005) {
                fragment.showToast("当前请求数量过多，请稍后重试");
            } else if (bean.getStatus() == 40270001) {
                fragment.showToast("格式不支持");
            } else if (bean.getStatus() == 40270002) {
                fragment.showToast("没有提取出有效文本");
            } else {
                fragment.showToast("文案提取失败");
            }
        } else {
            fragment.showToast("文案提取失败");
        }
    }

    /**
     * 转写成功：拼接声道 0 的句子并打开结果页
     */
    public static void handleTranscribeResult(FileTranscribeFragment fragment, AsrResult result) {
        // Loading is closed first; on any failure below, the method returns without a toast or a
        // new screen.
        CommonUtils2.dismissLoading();
        AudioToTextBean bean = (AudioToTextBean) new Gson().fromJson(result.asrResult, new AudioToTextTypeToken().getType());
        // Only status 20000000 counts as success; anything else falls through silently.
        if (bean != null && bean.getStatus() == 20000000) {
            FlashResultBean flashResult = bean.getFlash_result();
            if (flashResult != null) {
                List<SentencesBean> sentences = flashResult.getSentences();
                if (sentences != null) {
                    StringBuilder builder = new StringBuilder();
                    for (SentencesBean sentence : sentences) {
                        // Sentences from other channels are dropped and kept ones are joined with
                        // no separator, e.g. channel 0 "你好" and "世界" plus one channel 1 sentence
                        // give "你好世界".
                        if (sentence.getChannel_id() == 0) {
                            builder.append(sentence.getText());
                        }
                    }
                    if (builder.length() != 0) {
                        // E.g. a 25000-character text is cut to its first 20000 UTF-16 characters,
                        // while a 300-character text passes whole.
                        String text = builder.toString();
                        // 最多保留 20000 个字符
                        String article = text.length() > 20000 ? text.substring(0, 20000) : text;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "文案提取");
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
    public void initListener() {
        // NewInstanceFactory with this fragment's own store gives instances private to this
        // fragment, not shared with the activity.
        appViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        ttsViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(VoiceViewModel.class);

        // The same three observer classes are reused and told apart by the mode number; mode 0
        // serves AppViewModel, modes 1 and 2 serve VoiceViewModel.
        appViewModel.nui.observe(this, new SpeechSetupObserver(this, 0));
        appViewModel.errorData.observe(this, new TextExtractObserver(this, 0));
        appViewModel.loadingData.observe(this, new ExtractProgressObserver(this, 0));

        ttsViewModel.uploadResult.observe(this, new SpeechSetupObserver(this, 1));
        ttsViewModel.resultData.observe(this, new TextExtractObserver(this, 1));
        ttsViewModel.asyncResult.observe(this, new ExtractProgressObserver(this, 1));
        ttsViewModel.errorData.observe(this, new SpeechSetupObserver(this, 2));
    }

    @Override
    public void initView() {
        if (UserPrefs.isAliSpeech(activity)) {
            handlerThread = new HandlerThread("process_thread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            appViewModel.loadNui(this);
        }
    }

    @Override
    public void initData() {
        ((FileTranscribeBinding) binding).selectLayout.setOnClickListener(new ViewClickDispatcher(14, this));
        ((FileTranscribeBinding) binding).actionView.setOnClickListener(new ClickDispatcher(17, this));
        ((FileTranscribeBinding) binding).submitView.setOnClickListener(new app.listener.ClickDispatcher(13, this));
    }

    @Override
    public void onDestroyView() {
        // Running NUI tasks are cancelled on the worker thread, and the engine is released there
        // after them.
        if (initialized && isRecognizing) {
            // Both are posted in this order to the same looper, so cancellation runs before
            // release.
            handler.post(new DispatchRunnable(4, this));
            handler.post(nativeNui::release);
        } else if (nativeNui != null) {
            // With no running task the engine is released right here on the main thread.
            nativeNui.release();
        }
        // quitSafely still runs messages already queued, so the two posts above execute before the
        // thread stops.
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        super.onDestroyView();
    }

    /**
     * 文件转写事件回调
     */
    @Override
    public void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int paramCode,
                                         AsrResult asrResult, String info) {
        // isRecognizing is cleared before the result is handed to the UI thread, so a teardown
        // after this point releases the engine directly. Other events are ignored.
        if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
            isRecognizing = false;
            activity.runOnUiThread(new MultiTaskRunnable(1, this, asrResult));
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            isRecognizing = false;
            activity.runOnUiThread(new TaskRunnable(4, this, asrResult));
        }
    }

    /**
     * {"file_path": <path>, "nls_config": {"format": "mp3"}}
     */
    public String buildParams(AudioFileBean audioFileBean) {
        // Stays empty if building the JSON fails, and that empty string is then logged and
        // returned.
        String params = "";
        try {
            JSONObject object = new JSONObject();
            object.put("file_path", audioFileBean.getFilePath());
            JSONObject nlsConfig = new JSONObject();
            // The format is fixed to "mp3"; the picked file's own type is not consulted.
            nlsConfig.put("format", "mp3");
            object.put("nls_config", nlsConfig);
            params = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "dialog params: " + params);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ImportAudioActivity answers request 400 with result 401 and the file as JSON.
        if (requestCode == 400 && resultCode == 401 && data != null) {
            String fileBeanStr = data.getStringExtra("audioFileBeanStr");
            // A missing or empty extra leaves audioFile and the layout as they were.
            if (!TextUtils.isEmpty(fileBeanStr)) {
                audioFile = new Gson().fromJson(fileBeanStr, AudioFileBean.class);
                if (audioFile != null) {
                    ((FileTranscribeBinding) binding).selectLayout.setVisibility(View.GONE);
                    ((FileTranscribeBinding) binding).fileLayout.setVisibility(View.VISIBLE);
                    ((FileTranscribeBinding) binding).fileNameTv.setText(audioFile.getFileName());
                    ((FileTranscribeBinding) binding).fileTimeTv.setText(DateFormatUtils.format(audioFile.getFileDate(), DateFormatUtils.DateFormatPattern.ONLY_MINUTE));
                }
            }
        }
    }
}
