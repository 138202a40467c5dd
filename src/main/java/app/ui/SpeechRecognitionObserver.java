/*
 * Drives the speech recognition steps of VideoTranscribeFragment. A token response stores the
 * token and app key on the fragment, copies the recognizer's asset data, builds a JSON init string
 * and initializes the fragment's NativeNui with the fragment as its callback. An upload response
 * passes the mp3 URL to batchViewModel.transcribe. Errors close the loading indicator and show the
 * message.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.NativeNui;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.NuiResponse;
import com.elbeza.write.melonai.bean.UploadMp3Response;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.base.PermissionFragment;
import app.util.CommonUtils2;
import app.util.AppUtils;
import app.util.UserPrefs;

/**
 * Observer used by VideoTranscribeFragment for speech recognition setup, uploads and errors.
 */
public final class SpeechRecognitionObserver implements Observer {

    /**
     * 0 = NUI token received, 1 = mp3 uploaded, otherwise = error
     */
    public final int mode;
    public final VideoTranscribeFragment owner;

    public SpeechRecognitionObserver(VideoTranscribeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                VideoTranscribeFragment fileTranscribeFragment2 = owner;
                NuiResponse nuiResponse = (NuiResponse) o;
                // taskId receives the token and taskStatus receives the app key; both are read
                // again when the init parameters are built below.
                fileTranscribeFragment2.taskId = nuiResponse.getToken();
                fileTranscribeFragment2.taskStatus = nuiResponse.getAppkey();
                // An empty token shows only the authorization failure toast, and NativeNui is not
                // touched.
                if (!TextUtils.isEmpty(fileTranscribeFragment2.taskId)) {
                    // If copying the asset data fails, the method returns silently without
                    // initializing the recognizer.
                    boolean hasCopied = CommonUtils.copyAssetsData(fileTranscribeFragment2.activity);
                    if (hasCopied) {
                        String modelPath = CommonUtils.getModelPath(fileTranscribeFragment2.activity);
                        // Each token response creates a new debug directory under the external
                        // cache, named with the current time in milliseconds.
                        String debugPath = fileTranscribeFragment2.activity.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
                        AppUtils.createDirectory(debugPath);
                        NativeNui nativeNui = fileTranscribeFragment2.nativeNui;
                        BaseActivity baseActivity = fileTranscribeFragment2.activity;
                        // The device id comes from the did preference and is an empty string when
                        // nothing is stored.
                        String did = UserPrefs.getStringPref(baseActivity, "did", "");
                        String initParams;
                        try {
                            JSONObject object = new JSONObject();
                            object.put("app_key", fileTranscribeFragment2.taskStatus);
                            object.put("token", fileTranscribeFragment2.taskId);
                            object.put("url", fileTranscribeFragment2.getResources().getString(2131755481));
                            object.put("device_id", did);
                            object.put("workspace", modelPath);
                            object.put("debug_path", debugPath);
                            initParams = object.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            initParams = "";
                        }
                        // initialized is set only when initialize returns 0. Any other return
                        // leaves it as it was, and setParams below runs either way.
                        if (nativeNui.initialize(fileTranscribeFragment2, initParams, Constants.LogLevel.LOG_LEVEL_VERBOSE) == 0) {
                            fileTranscribeFragment2.initialized = true;
                        }
                        NativeNui nativeNui2 = fileTranscribeFragment2.nativeNui;
                        String str2 = "";
                        try {
                            JSONObject object2 = new JSONObject();
                            // setParams receives an object whose nls_config is an empty object,
                            // i.e. {"nls_config":{}}.
                            object2.put("nls_config", new JSONObject());
                            str2 = object2.toString();
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        nativeNui2.setParams(str2);
                        return;
                    }
                    return;
                }
                fileTranscribeFragment2.showToast("音频识别鉴权失败，请稍后重试");
                return;
            case 1:
                VideoTranscribeFragment fileTranscribeFragment22 = owner;
                UploadMp3Response uploadMp3Response = (UploadMp3Response) o;
                String mp3url = uploadMp3Response.getMp3url();
                // The status message is shown before the transcription request is issued with the
                // uploaded file's URL.
                fileTranscribeFragment22.showMessage("文字识别中...");
                fileTranscribeFragment22.batchViewModel.transcribe(fileTranscribeFragment22, mp3url);
                return;
            default:
                PermissionFragment permissionFragment = owner;
                ErrorBean errorBean = (ErrorBean) o;
                // The loading indicator is closed for every error reaching this mode, before the
                // server's message is shown.
                CommonUtils2.dismissLoading();
                permissionFragment.showToast(errorBean.getErrorMsg());
                return;
        }
    }
}
