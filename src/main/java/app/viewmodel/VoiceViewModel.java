package app.viewmodel;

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
import reactive.ApiCall;
import mainthread.MainScheduler;
import operators.MapObservable;
import operators.MappedObservable;
import maps.MapBuilder;
import schedulers.IoScheduler;

/**
 * Audio processing state. asyncResult, uploadResult and ossUrl each hold one request's result,
 * while all errors share errorData.
 */
public final class VoiceViewModel extends ErrorViewModel {
    public MutableLiveData<AsyncProcessResponse> asyncResult = new MutableLiveData<>();
    public MutableLiveData<UploadMp3Response> uploadResult = new MutableLiveData<>();
    public MutableLiveData<String> ossUrl = new MutableLiveData<>();
    /**
     * Unlike the other two methods, no schedulers are applied here; the observable from
     * requestAsyncTask is subscribed as given.
     */
    public final void processAudio(LifecycleOwner owner, String fileId) {
        MappedObservable observable = ResponseParser.requestAsyncTask(fileId);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onResponse(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                // rc "0" posts the model unchecked, so null reaches observers.
                if ("0".equals(rc)) {
                    asyncResult.postValue((AsyncProcessResponse) response.getModel());
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.bind(owner).source)
                .subscribe(observer);
    }
    /**
     * Uploads the file at filePath as an "audio/mp3" body through the backup service. OkHttp reads
     * the file when the body is written, not at this point.
     */
    public final void uploadMp3(PermissionFragment fragment, String filePath) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("audio/mp3"), file);
        ApiCall call = RetrofitProvider.getBackupService().uploadMp3(body);
        MappedObservable observable = new MapObservable<>(call, new ResponseMapperB(1))
                .subscribeOn(IoScheduler.io).observeOn(MainScheduler.get());
        ResponseObserver observer = new UploadMp3Callback(this, this);
        new ScopedObservable<>(observable, AutoDisposeProvider.bind(fragment).source)
                .subscribe(observer);
    }
    /**
     * Requests the audio at audioUrl in "mp3" format. AudioUrlCallback posts the resulting URL to
     * ossUrl.
     */
    public final void fetchOssUrl(PermissionFragment fragment, String audioUrl) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap map = MapBuilder.of("ossUrl", audioUrl, "format", "mp3");
        ApiCall call = RetrofitProvider.getApiService().convertAudioFormat(map);
        MappedObservable observable = new MapObservable<>(call, new VideoWatermarkMapper(13))
                .subscribeOn(IoScheduler.io).observeOn(MainScheduler.get());
        ResponseObserver observer = new AudioUrlCallback(this, this);
        new ScopedObservable<>(observable, AutoDisposeProvider.bind(fragment).source)
                .subscribe(observer);
    }
}
