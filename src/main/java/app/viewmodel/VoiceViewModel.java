/*
 * Drives audio upload, conversion and speech recognition against the backend and posts each stage
 * to LiveData. uploadMp3 sends a local file through the backup service, and UploadMp3Callback
 * posts the result to uploadResult. The private submitAudioUrl sends an uploaded URL and posts the
 * returned task id, and processAudio asks for that task's state and posts an AsyncProcessResponse
 * to asyncResult. fetchOssUrl asks the API service for an mp3 conversion, and AudioUrlCallback
 * posts the returned string to ossUrl. The public wrappers only pick one of these paths and, for
 * submission, which LiveData receives the id; every failing rc becomes an ErrorBean on the
 * inherited errorData.
 */
package app.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.UploadMp3Response;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapperB;
import app.api.ResponseObserver;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.base.ErrorViewModel;
import app.base.PermissionFragment;
import app.rx.observer.ScopedObservable;
import app.util.MapBuilder;

public final class VoiceViewModel extends ErrorViewModel {
    public MutableLiveData<AsyncProcessResponse> asyncResult = new MutableLiveData<>();
    public MutableLiveData<UploadMp3Response> uploadResult = new MutableLiveData<>();
    public MutableLiveData<String> ossUrl = new MutableLiveData<>();
    /** The id of a submitted recognition, polled afterwards with processAudio. */
    public MutableLiveData<String> resultData = new MutableLiveData<>();

    // The names the transcription screens read the same results under.
    public MutableLiveData<UploadMp3Response> fileData = uploadResult;
    /**
     * fileData and stateData copy the references of uploadResult and asyncResult, so each must
     * stay declared after its source and receives the same posts.
     */
    public MutableLiveData<AsyncProcessResponse> stateData = asyncResult;
    /**
     * recognitionData is errorData under another name, so it carries failures, not recognition
     * results.
     */
    public MutableLiveData<ErrorBean> recognitionData = errorData;
    public final void processAudio(LifecycleOwner owner, String fileId) {
        // No subscribeOn or observeOn is added here, so the threading is whatever the stream from
        // requestAsyncTask sets; the postValue calls below work from any thread either way.
        Observable observable = ResponseParser.requestAsyncTask(fileId);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if ("0".equals(rc)) {
                    asyncResult.postValue((AsyncProcessResponse) response.getModel());
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.from(owner).source)
                .subscribe(observer);
    }
    public final void uploadMp3(PermissionFragment fragment, String filePath) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        File file = new File(filePath);
        // OkHttp reads the file only when the body is written, so a missing or unreadable path
        // fails during the upload rather than here.
        RequestBody body = RequestBody.create(MediaType.parse("audio/mp3"), file);
        Observable call = RetrofitProvider.getBackupService().uploadMp3(body);
        Observable observable = call.map(new ResponseMapperB(1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new UploadMp3Callback(this, this);
        new ScopedObservable<>(observable, AutoDisposeProvider.from(fragment).source)
                .subscribe(observer);
    }
    public final void fetchOssUrl(PermissionFragment fragment, String audioUrl) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // Example: audioUrl u sends {"ossUrl": u, "format": "mp3"}; the converted result lands on
        // ossUrl, the same LiveData that transcribe posts its task id to.
        HashMap map = MapBuilder.of("ossUrl", audioUrl, "format", "mp3");
        Observable call = RetrofitProvider.getApiService().convertAudioFormat(map);
        Observable observable = call.map(new VideoWatermarkMapper(13))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new AudioUrlCallback(this, this);
        new ScopedObservable<>(observable, AutoDisposeProvider.from(fragment).source)
                .subscribe(observer);
    }

    // --- Speech recognition on the backend: upload, submit the URL, poll the task ---

    /** Uploads the audio file (uploadMp3). */
    public final void uploadAudio(PermissionFragment fragment, String filePath) {
        uploadMp3(fragment, filePath);
    }

    /** Submits an uploaded audio URL for recognition; the task id is posted on resultData. */
    public final void recognize(LifecycleOwner owner, String mp3Url) {
        submitAudioUrl(owner, mp3Url, resultData);
    }

    /** Submits an uploaded audio URL for recognition; the task id is posted on ossUrl. */
    public final void transcribe(LifecycleOwner owner, String mp3Url) {
        // ossUrl is shared with fetchOssUrl, so its observers see both kinds of string, each post
        // replacing the last.
        submitAudioUrl(owner, mp3Url, ossUrl);
    }

    /** Submits an uploaded audio URL for recognition; the task id is posted on resultData. */
    public final void submitAudioUrl(LifecycleOwner owner, String mp3Url) {
        // With three arguments this call resolves to the private overload, not back to this
        // method, so it does not recurse.
        submitAudioUrl(owner, mp3Url, resultData);
    }

    /** Asks for the recognition task's state (processAudio). */
    public final void loadResult(LifecycleOwner owner, String taskId) {
        // loadResult, submit, submitText and queryProcess all pass their id straight to
        // processAudio, so each one posts to asyncResult in the same way.
        processAudio(owner, taskId);
    }

    /** Asks for the recognition task's state again (processAudio). */
    public final void submit(LifecycleOwner owner, String taskId) {
        processAudio(owner, taskId);
    }

    /** Asks for the recognition task's state (processAudio). */
    public final void submitText(LifecycleOwner owner, String taskId) {
        processAudio(owner, taskId);
    }

    /** Asks for the recognition task's state (processAudio). */
    public final void queryProcess(LifecycleOwner owner, String taskId) {
        processAudio(owner, taskId);
    }

    /**
     * Example: recognize(owner, u) calls this with resultData as the target and sends {"mp3url":
     * u}; on rc "0" the model string, null included, is posted to that target.
     */
    private void submitAudioUrl(LifecycleOwner owner, String mp3Url, MutableLiveData<String> target) {
        HashMap map = MapBuilder.of("mp3url", mp3Url);
        Observable call = RetrofitProvider.getApiService().submitAudioUrl(map);
        Observable observable = call.map(new VideoWatermarkMapper(10))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if ("0".equals(rc)) {
                    // The cast fails with ClassCastException if the model is not a String, and no
                    // empty check is made.
                    target.postValue((String) response.getModel());
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.from(owner).source)
                .subscribe(observer);
    }
}
