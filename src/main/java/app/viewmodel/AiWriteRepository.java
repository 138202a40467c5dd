/*
 * Starts AI-writing requests as server-sent event streams and holds the LiveData that screens
 * observe for the results. requestAiWrite merges the shared base parameters with the request
 * fields, serializes them to JSON, encodes them with CommonUtils2 and posts them. The returned
 * EventSource is kept so that onCleared can cancel it. A listener built with this object receives
 * the events, and mainHandler gives such code a route onto the main thread.
 */
package app.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.base.ErrorViewModel;
import app.util.CommonUtils2;
import app.api.RetrofitProvider;
import app.network.NetworkInterceptor;
import app.util.DateFormatUtils;
import app.util.UserPrefs;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.AiWriteResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SendMsgResponse;
import com.elbeza.write.melonai.bean.StreamResponse;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;

public final class AiWriteRepository extends ErrorViewModel {

    /**
     * Built once from the long-timeout client and used for every stream this object opens.
     */
    public EventSource.Factory eventSourceFactory;
    public Handler mainHandler;
    /**
     * Holds only the most recent stream; each new request replaces the reference.
     */
    public EventSource currentEventSource;

    public static final int defaultType;
    public static int log;

    static {
        defaultType = 0;
    }

    public MutableLiveData<BaseResponse<AiWriteResponse>> aiWriteResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<StreamResponse>> streamResult = new MutableLiveData<>();
    public MutableLiveData<SendMsgResponse> sendMsgResult = new MutableLiveData<>();
    /** Stream errors under the names the writing and chat screens read (errorData itself). */
    public MutableLiveData<ErrorBean> loadingResult = errorData;
    public MutableLiveData<ErrorBean> requestResult = errorData;


    /**
     * 接受数据
     */
    public MutableLiveData<StreamResponse> streamData = new MutableLiveData<>();



    public AiWriteRepository() {
        // Each timeout is 24*60 minutes, which is 1440 minutes or one day, so the client does not
        // cut off a long stream. retryOnConnectionFailure lets OkHttp retry a failed connection
        // attempt.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(24*60, TimeUnit.MINUTES)
                .readTimeout(24*60, TimeUnit.MINUTES)
                .writeTimeout(24*60, TimeUnit.MINUTES)
                .addNetworkInterceptor(new NetworkInterceptor())
                .retryOnConnectionFailure(true)
                .build();
        eventSourceFactory = EventSources.createFactory(client);
        // Bound to the main looper, so work posted here runs on the UI thread, where
        // LiveData.setValue may be called.
        mainHandler = new Handler(Looper.getMainLooper());

    }



    /**
     * 获取公共参数
     */
    public static HashMap getBaseParams() {
        // A raw HashMap. The five preference values (bimei, simei, did, uid, app_version) default
        // to empty strings when they are unset.
        final HashMap param = new HashMap();
        // t is the current time, formatted with the ALL_TIME_HMS pattern.
        param.put("t", DateFormatUtils.format(System.currentTimeMillis(), DateFormatUtils.DateFormatPattern.ALL_TIME_HMS));
        param.put("qd", UserPrefs.getChannel(BaseApplication.appContext));
        param.put("bimei", UserPrefs.getStringPref(BaseApplication.appContext, "bimei", ""));
        param.put("simei", UserPrefs.getStringPref(BaseApplication.appContext, "simei", ""));
        param.put("did", UserPrefs.getStringPref(BaseApplication.appContext, "did", ""));
        param.put("uid", UserPrefs.getStringPref(BaseApplication.appContext, "uid", ""));
        param.put("ver", UserPrefs.getStringPref(BaseApplication.appContext, "app_version", ""));
        return param;
    }

    /**
     * ai写作，以事件流接收结果
     *
     * @param text       文本
     */
    public final void requestAiWrite(String text, String aiType, String domainId, String companyType, String auditMode, String textLength) {
        final HashMap params = getBaseParams();
        params.put("text", text);
        params.put("aitype", aiType);
        params.put("domainid", domainId);
        params.put("companytype", companyType);
        params.put("auditmode", auditMode);
        if (!TextUtils.isEmpty("")) {
            params.put("textlength", "");
        }
        // strength is sent only when textLength is non-null and non-empty, because
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(textLength)) {
            params.put("strength", textLength);
        }
        // stream is a Boolean, so Gson writes it as a JSON true, not as a string.
        params.put("stream", true);

        Gson gson = new Gson();
        String reqParams = gson.toJson(params);
        // The JSON text is encoded by CommonUtils2 and becomes the raw form body.
        String requestInfo = CommonUtils2.encode(reqParams);

        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), requestInfo);
        Request request = new Request.Builder()
                .url(RetrofitProvider.hostUrl("https://service.example/v2app/gpt/text/aiwrite"))
                .addHeader("Accept", "text/event-stream")
                .post(requestBody)
                .build();
        // newEventSource starts the call asynchronously, so events reach the listener on OkHttp's
        // threads, not on this one.
        currentEventSource = eventSourceFactory.newEventSource(request, new AiWriteEventListener(this));

    }

    @Override
    protected void onCleared() {
        // The field is null when no request was ever made; cancelling stops the stream from
        // delivering further events.
        if (currentEventSource != null) {
            currentEventSource.cancel();
        }
        super.onCleared();
    }

}
