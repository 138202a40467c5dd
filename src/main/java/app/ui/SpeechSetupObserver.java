/*
 * Observes FileTranscribeFragment's speech recognition setup and upload streams, chosen by mode.
 * Mode 0 takes a token and app key from the server, copies the recognizer assets, builds a JSON
 * config with the workspace path, a new debug directory and the stored device id, initializes the
 * native recognizer with the fragment as its callback, then sets an nls_config parameter. Mode 1
 * passes an uploaded mp3 URL on for recognition, and any other mode hides loading and shows the
 * error message.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.NativeNui;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.NuiResponse;
import com.elbeza.write.melonai.bean.UploadMp3Response;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.base.PermissionFragment;
import app.util.CommonUtils2;
import app.util.AppUtils;
import app.util.UserPrefs;

public final class SpeechSetupObserver implements Observer {
    public final FileTranscribeFragment owner;
    public final int mode;

    public SpeechSetupObserver(FileTranscribeFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                FileTranscribeFragment transcribeFragment = this.owner;
                NuiResponse nuiResponse = (NuiResponse) obj;

                // Token and app key are stored on the fragment even when the token is empty.
                transcribeFragment.token = nuiResponse.getToken();
                transcribeFragment.appKey = nuiResponse.getAppkey();

                if (!TextUtils.isEmpty(transcribeFragment.token)) {
                    // If the assets cannot be copied the recognizer stays uninitialized and no
                    // message is shown.
                    if (!CommonUtils.copyAssetsData(transcribeFragment.activity)) {
                        return;
                    }

                    String genDir = CommonUtils.getModelPath(transcribeFragment.activity);

                    // The directory name carries the current time in milliseconds, so each setup
                    // gets its own debug directory.
                    String debugPath = transcribeFragment.activity.getExternalCacheDir().getAbsolutePath()
                            + "/debug_" + System.currentTimeMillis();
                    AppUtils.createDirectory(debugPath);
                    NativeNui initNui = transcribeFragment.nativeNui;
                    BaseActivity activity = transcribeFragment.activity;

                    // device_id falls back to an empty string when no did is stored.
                    String deviceId = UserPrefs.getStringPref(activity, "did", "");
                    String initParams = "";
                    // initParams keeps its starting value if building the JSON throws.
                    try {
                        JSONObject object = new JSONObject();
                        object.put("app_key", transcribeFragment.appKey);
                        object.put("token", transcribeFragment.token);
                        object.put("url", transcribeFragment.getResources().getString(R.string.text_audio_url));
                        object.put("device_id", deviceId);
                        object.put("workspace", genDir);
                        object.put("debug_path", debugPath);

                        initParams = object.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    int initResult = initNui.initialize(
                            transcribeFragment, initParams, Constants.LogLevel.LOG_LEVEL_VERBOSE);
                    // Only a zero result marks the fragment initialized; any other code leaves the
                    // flag as it was.
                    if (initResult == 0) {
                        transcribeFragment.initialized = true;
                    }

                    // The parameters are set right after initialize, whatever its result.
                    NativeNui nativeNui = transcribeFragment.nativeNui;
                    String str2 = "";
                    try {
                        JSONObject nlsConfig = new JSONObject();
                        JSONObject params = new JSONObject();
                        // An empty nls_config object is nested inside, so the string sent is
                        // {"nls_config":{}}.
                        params.put("nls_config", nlsConfig);
                        str2 = params.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    nativeNui.setParams(str2);
                } else {
                    transcribeFragment.showToast("音频识别鉴权失败，请稍后重试");
                }
                return;
            case 1:
                FileTranscribeFragment uploadFragment = this.owner;
                UploadMp3Response uploadMp3Response = (UploadMp3Response) obj;

                String mp3Url = uploadMp3Response.getMp3url();
                uploadFragment.showMessage("文字识别中...");
                // Loading stays up with a new message while the mp3 URL is submitted for
                // recognition.
                uploadFragment.ttsViewModel.submitAudioUrl(uploadFragment, mp3Url);
                return;
            default:
                PermissionFragment fragment = this.owner;
                ErrorBean errorBean = (ErrorBean) obj;

                // Errors on this stream hide loading and show the server's message.
                CommonUtils2.dismissLoading();

                fragment.showToast(errorBean.getErrorMsg());
                return;
        }
    }
}
