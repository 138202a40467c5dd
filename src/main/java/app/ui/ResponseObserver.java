/*
 * Handles three kinds of values for AudioToTextFragment, chosen by the kind given at construction.
 * Kind 0 takes a credential response and stores its token and app key in the fragment. It then
 * copies the NUI assets and initializes the native engine with a JSON parameter string. Kind 1
 * hides loading and shows the error message. Any other kind polls an asynchronous job and
 * re-requests until the job finishes, fails or runs out of attempts; finished text opens
 * CreateResultActivity.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.NuiResponse;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

import app.api.ApiRequest;
import app.base.PermissionFragment;
import app.listener.CallbackDispatcher;
import app.util.CommonUtils2;
import app.util.AppUtils;
import app.util.UserPrefs;

public final class ResponseObserver implements Observer {
    public final int kind;
    public final AudioToTextFragment owner;

    public ResponseObserver(AudioToTextFragment AudioToTextFragment, int i) {
        this.kind = i;
        this.owner = AudioToTextFragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AudioToTextFragment audioToTextFragment = this.owner;
                NuiResponse nuiResponse = (NuiResponse) obj;
                CommonUtils2.dismissLoading();
                // audioTitle receives the token and outputTitle the app key; both are read back
                // below to build the init JSON.
                audioToTextFragment.audioTitle = nuiResponse.getToken();
                audioToTextFragment.outputTitle = nuiResponse.getAppkey();
                // An empty token skips initialization and shows a fixed message. If copying the
                // assets fails, nothing further happens and no message is shown.
                if (!TextUtils.isEmpty(audioToTextFragment.audioTitle)) {
                    boolean ready = com.alibaba.idst.nui.CommonUtils.copyAssetsData(audioToTextFragment.activity);
                    if (ready) {
                        String initialPath = com.alibaba.idst.nui.CommonUtils.getModelPath(audioToTextFragment.activity);
                        // Each credential response gets its own debug directory in the external
                        // cache, named with the current time in milliseconds.
                        String debugFilename = audioToTextFragment.activity.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
                        AppUtils.createDirectory(debugFilename);
                        String deviceId = UserPrefs.getStringPref(audioToTextFragment.activity, "did", "");
                        String initParamsStr = "";
                        // If building the JSON throws, initParamsStr stays empty and initialize is
                        // still called with it.
                        try {
                            JSONObject object1 = new JSONObject();
                            object1.put("app_key", audioToTextFragment.outputTitle);
                            object1.put("token", audioToTextFragment.audioTitle);
                            object1.put("url", audioToTextFragment.getResources().getString(R.string.url));
                            object1.put("device_id", deviceId);
                            object1.put("workspace", initialPath);
                            object1.put("debug_path", debugFilename);
                            initParamsStr = object1.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only a return code of 0 marks the fragment as processing; setParams
                        // below runs whatever the code was.
                        int ret = audioToTextFragment.nativeNui.initialize(audioToTextFragment, initParamsStr, Constants.LogLevel.LOG_LEVEL_VERBOSE);
                        if (ret == 0) {
                            audioToTextFragment.isProcessing = true;
                        }
                        // The resulting string is an object holding an empty nls_config object:
                        // {"nls_config":{}}.
                        String setParamsStr = "";
                        try {
                            JSONObject object1 = new JSONObject();
                            JSONObject object2 = new JSONObject();
                            object2.put("nls_config", object1);
                            setParamsStr = object2.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        audioToTextFragment.nativeNui.setParams(setParamsStr);
                    }
                    return;
                }
                audioToTextFragment.showToast("\u97f3\u9891\u8bc6\u522b\u9274\u6743\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                return;
            case 1:
                PermissionFragment permissionFragment = this.owner;
                ErrorBean errorBean = (ErrorBean) obj;
                CommonUtils2.dismissLoading();
                permissionFragment.showToast(errorBean.getErrorMsg());
                return;
            default:
                AudioToTextFragment audioToTextFragment2 = this.owner;
                AsyncProcessResponse apr = (AsyncProcessResponse) obj;
                if (apr != null) {
                    String processState = apr.getProcessState();
                    // "0" means still running. Each poll increments retryCount and sends a new
                    // request, whose result goes to a CallbackDispatcher for this fragment on the
                    // main thread. Starting from 0, 72 polls are made; the next "0" then ends with
                    // a fixed message.
                    if ("0".equals(processState)) {
                        if (audioToTextFragment2.retryCount < 72) {
                            audioToTextFragment2.retryCount += 1;
                            io.reactivex.Observable.create(new ApiRequest(6)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(21, audioToTextFragment2));
                            break;
                        } else {
                            CommonUtils2.dismissLoading();
                            audioToTextFragment2.showToast("\u6587\u6848\u63d0\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            break;
                        }
                    } else if ("2".equals(processState)) {
                        CommonUtils2.dismissLoading();
                        String processText = apr.getProcessText();
                        if (!TextUtils.isEmpty(processText)) {
                            // Text is capped at 20000 characters, so a 25000-character result
                            // keeps only its first 20000.
                            if (processText.length() > 20000) {
                                processText = processText.substring(0, 20000);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "\u6587\u6848\u63d0\u53d6");
                            bundle.putString("article", processText);
                            audioToTextFragment2.startActivityWithExtras(CreateResultActivity.class, bundle);
                            return;
                        }
                        return;
                    } else {
                        // Any other state, and a null response below, hides loading and shows a
                        // fixed message.
                        CommonUtils2.dismissLoading();
                        audioToTextFragment2.showToast("\u6587\u6848\u63d0\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        return;
                    }
                } else {
                    audioToTextFragment2.showToast("\u6587\u6848\u63d0\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    CommonUtils2.dismissLoading();
                    return;
                }
        }
    }
}
