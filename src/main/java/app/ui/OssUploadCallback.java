/*
 * Receives the result of an object-storage upload for VoiceMakeFragment and reports it through the
 * fragment's message handler: success posts message 500 carrying a playable URL built from the
 * stored end point, failure posts message 999.
 */
package app.ui;

import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.util.UserPrefs;

public final class OssUploadCallback implements OSSCompletedCallback {
    public final VoiceMakeFragment owner;
    public final String path;

    public OssUploadCallback(VoiceMakeFragment fragment, String path) {
        this.owner = fragment;
        this.path = path;
    }

    @Override
    public final void onSuccess(OSSRequest oss_request, OSSResult oss_result) {
        // The URL is the stored end_point joined directly with the upload path, no separator
        // added; a default base ending in "/" is used when none is stored, so path "a.mp3" gives
        // that base followed by "a.mp3".
        String endPoint = UserPrefs.getStringPref(BaseApplication.appContext, "end_point", "http://storage.example/");
        // 用于播放的地址
        String filePlayPath = endPoint + path;
        Message message = Message.obtain();
        message.what = 500;
        message.obj = filePlayPath;
        owner.messageHandler.sendMessage(message);
    }

    @Override
    public final void onFailure(OSSRequest oss_request, ClientException client_exception,
                                ServiceException service_exception) {
        // Either exception may be null, one for a local client failure and one for a service
        // error; each is logged when present.
        ClientException clientException = client_exception;

        if (clientException != null) {
            clientException.printStackTrace();
            clientException.toString();
        }
        ServiceException serviceException = service_exception;
        if (serviceException != null) {
            serviceException.printStackTrace();
            serviceException.toString();
        }
        // Message 999 is sent for every failure, whichever exception was given.
        owner.messageHandler.sendEmptyMessage(999);
    }
}
