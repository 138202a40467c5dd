/*
 * Lists audio-to-text work: it loads the NUI file-transcription engine, receives its events, and
 * turns a finished transcript into a result screen or a toast. initListener creates two
 * fragment-scoped view models and attaches observers to their live data. initView starts a private
 * handler thread and asks the view model to load the engine, but only when the speech preference
 * is on; the two click listeners set in initData start the work. Engine callbacks arrive on the
 * engine's own thread and are handed to the UI thread through runnables. handleFlashResult and
 * handleAsrError parse such a result and dismiss the loading indicator. isUploading tracks an
 * upload in flight and decides how onDestroyView releases the engine.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.base.PermissionFragment;
import app.databinding.AudioToTextBinding;
import app.dispatch.ActionRunnable;
import app.dispatch.ClickDispatcher;
import app.listener.SettingsTaskRunnable;
import app.listener.MultiTaskRunnable;
import app.util.ToastUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.util.CommonUtils2;
import app.viewmodel.AppViewModel;
import app.viewmodel.VoiceViewModel;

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

public final class AudioToTextFragment extends PermissionFragment implements INativeFileTransCallback {
    public String sourceName;
    public String outputPath;
    public String outputTitle;
    public String uploadUrl;
    public String taskId;
    public String taskStatus;
    public String audioPath;
    public String audioTitle;
    /**
     * processThread and processHandler are created only in initView when the speech preference is
     * on; otherwise both stay null.
     */
    public HandlerThread processThread;
    public Handler processHandler;
    public ArrayList<String> pendingList = new ArrayList<>();
    public boolean isProcessing = false;
    public AppViewModel asrViewModel;
    public VoiceViewModel flashViewModel;
    /**
     * Created with the fragment, so onDestroyView always has an engine instance to release.
     */
    public NativeNui nativeNui = new NativeNui();
    public boolean isUploading = false;
    public int retryCount = 0;
    public String defaultDir = StorageUtils.videoMp4Dir;
    public String cacheDir = StorageUtils.audioMp3Dir;
    public static final String TAG = AudioToTextFragment.class.getSimpleName();

    public AudioToTextFragment() {
    }

    @Override
    public final void onDestroyView() {
        // A task is posted to the processing thread only while a transcription upload is in
        // progress; the NUI engine is then released there after it, else at once. The superclass
        // teardown runs last.
        if (isProcessing && isUploading) {
            processHandler.post(new SettingsTaskRunnable(2, this));
            processHandler.post(nativeNui::release);
        } else if (nativeNui != null) {
            nativeNui.release();
        }

        // quitSafely lets the looper finish messages that are already due, so release tasks posted
        // just above still run before the thread stops.
        if (processThread != null) {
            processThread.quitSafely();
        }

        super.onDestroyView();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and then checks three required child views in a fixed order,
        // building the binding only when all three are found.
        View rootView = inflater.inflate(2131427523, container, false);
        // idText is updated before each lookup, so at the throw it holds the id of the first view
        // that was absent, and the exception names that view.
        int idText = 2131231000;
        EditText idTextView = (EditText) ToastUtils.findChildViewById(2131231000, rootView);
        if (idTextView != null) {
            idText = 2131231545;
            TextView sourceTextView = (TextView) ToastUtils.findChildViewById(2131231545, rootView);
            if (sourceTextView != null) {
                idText = 2131231586;
                TextView actionText = (TextView) ToastUtils.findChildViewById(2131231586, rootView);
                if (actionText != null) {
                    return new AudioToTextBinding((ConstraintLayout) rootView, idTextView, sourceTextView, actionText);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(idText);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initView() {
        // The thread must exist before loadNui, because the engine work is posted to
        // processHandler.
        if (UserPrefs.isAliSpeech(activity)) {
            processThread = new HandlerThread("process_thread");
            processThread.start();
            processHandler = new Handler(processThread.getLooper());
            // asrViewModel is assigned in initListener, so initListener must already have run when
            // this line is reached.
            asrViewModel.loadNui(this);
        }
    }

    @Override
    public final void initListener() {
        // Both view models come from this fragment's own ViewModelStore, so they live as long as
        // the fragment and not the activity.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        asrViewModel = (new ViewModelProvider(store, factory)).get(AppViewModel.class);
        factory = new ViewModelProvider.NewInstanceFactory();
        store = getViewModelStore();
        flashViewModel = (new ViewModelProvider(store, factory)).get(VoiceViewModel.class);
        // Each observer class takes an index that selects which branch it runs for the live data
        // it is attached to.
        asrViewModel.nui.observe(this, new ResponseObserver(this, 0));
        asrViewModel.watermark.observe(this, new ProcessResultObserver(this, 0));
        asrViewModel.registrationDone.observe(this, new ConvertResultObserver(this, 0));
        asrViewModel.errorData.observe(this, new ResponseObserver(this, 1));
        flashViewModel.fileData.observe(this, new ProcessResultObserver(this, 1));
        flashViewModel.resultData.observe(this, new ConvertResultObserver(this, 1));
        flashViewModel.stateData.observe(this, new ResponseObserver(this, 2));
        flashViewModel.errorData.observe(this, new ProcessResultObserver(this, 2));
    }

    @Override
    public final void initData() {
        ((AudioToTextBinding)binding).sourceTextView.setOnClickListener(new ClickDispatcher(22, this));
        ((AudioToTextBinding)binding).actionTextView.setOnClickListener(new app.listener.ClickDispatcher(18, this));
    }

    @Override
    public final void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int progress, AsrResult asrResult, String message) {
        // Connection and upload events are ignored. Only the final result and an ASR error are
        // acted on, and any other event falls through with no effect.
        if (event != Constants.NuiEvent.EVENT_FILE_TRANS_CONNECTED && event != Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED) {
            if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                // isUploading is cleared before the UI hop, so a view torn down right after this
                // releases the engine directly instead of posting to the thread.
                isUploading = false;
                // This callback runs off the main thread, so the result is handed to the UI thread
                // before any view or toast is touched.
                activity.runOnUiThread(new ActionRunnable(7, this, asrResult));
            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                isUploading = false;
                activity.runOnUiThread(new MultiTaskRunnable(5, this, asrResult));
            }
        }

    }

    /**
     * Builds the engine's JSON request: the file path plus an nls_config that declares mp3 format,
     * for example {"file_path":"/x/a.mp3","nls_config":{"format":"mp3"}}.
     */
    public final String buildDialogParams(AudioFileBean audioFile) {
        String filePath = audioFile.getFilePath();
        String params = "";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file_path", filePath);
            JSONObject nlsConfig = new JSONObject();
            nlsConfig.put("format", "mp3");
            jsonObject.put("nls_config", nlsConfig);
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "dialog params: " + params);
        return params;
    }

    public static void handleFlashResult(AudioToTextFragment fragment, AsrResult asrResult) {
        CommonUtils2.dismissLoading();
        // Parses the engine's raw JSON into an AudioToTextBean. A null bean or any status other
        // than 20000000 leaves the screen as it is, after the loading indicator is gone.
        AudioToTextBean resultBean = (AudioToTextBean) (new Gson()).fromJson(asrResult.asrResult, (new AudioToTextTypeToken()).getType());
        if (resultBean != null && resultBean.getStatus() == 20000000) {
            FlashResultBean flashResult = resultBean.getFlash_result();
            if (flashResult != null) {
                List sentences = flashResult.getSentences();
                if (sentences != null) {
                    StringBuilder builder = new StringBuilder();

                    for (Object sentenceObj : sentences) {
                        SentencesBean sentence = (SentencesBean) sentenceObj;
                        // Only sentences on channel 0 are kept. Their texts are joined with no
                        // separator, so "Hi." and "Bye." become "Hi.Bye.".
                        if (sentence.getChannel_id() == 0) {
                            builder.append(sentence.getText());
                        }
                    }

                    // If no channel-0 text was collected, nothing is opened.
                    if (builder.length() != 0) {
                        String result = builder.toString();
                        // Caps the article at 20000 characters; a 25000-character transcript
                        // passes on only its first 20000.
                        if (result.length() > 20000) {
                            result = result.substring(0, 20000);
                        }

                        Bundle bundle = new Bundle();
                        // The result activity receives the fixed title "文案提取" and the transcript
                        // under the key "article".
                        bundle.putString("title", "文案提取");
                        bundle.putString("article", result);
                        fragment.startActivityWithExtras(CreateResultActivity.class, bundle);
                    }
                }
            }
        }

    }

    /**
     * Maps an error status to a toast: 40000005 says there are too many requests, 40270001 says
     * the format is unsupported, 40270002 says no valid text was found. Any other status, or an
     * unparsable body, shows a generic failure message.
     */
    public static void handleAsrError(AudioToTextFragment fragment, AsrResult asrResult) {
        CommonUtils2.dismissLoading();
        AudioToTextBean resultBean = (AudioToTextBean) (new Gson()).fromJson(asrResult.asrResult, (new AudioToTextTypeToken2()).getType());
        if (resultBean != null) {
            if (resultBean.getStatus() == 40000005) {
                fragment.showToast("当前请求数量过多，请稍后重试");
            } else if (resultBean.getStatus() == 40270001) {
                fragment.showToast("格式不支持");
            } else if (resultBean.getStatus() == 40270002) {
                fragment.showToast("没有提取出有效文本");
            } else {
                fragment.showToast("文案提取失败");
            }
        } else {
            fragment.showToast("文案提取失败");
        }

    }
}
