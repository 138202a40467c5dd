package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.j_2;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BgMusicResponse;
import com.elbeza.write.melonai.bean.DefaultSpeakerResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.MakeWorksResponse;
import com.elbeza.write.melonai.bean.SpeakerTagResponse;
import com.elbeza.write.melonai.bean.SpeakerTypeResponse;
import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.bean.WorksResponse;

import java.util.HashMap;
import java.util.List;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseObserver;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.base.ErrorViewModel;
import app.collection.MapBuilder;
import app.listener2.GenericCallback;
import app.rx.core.ApiCall;
import app.rx.mainthread.MainScheduler;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.rx.operator.MapObservable;
import app.rx.operator.MappedObservable;
import app.rx.schedulers.IoScheduler;

/**
 * ViewModel behind the speaker, background music and works screens. Each loader publishes into its
 * own LiveData field and sends server failures to the inherited errorData.
 */
public final class SpeakerWorksViewModel extends ErrorViewModel {
    
    public MutableLiveData<DefaultSpeakerResponse> defaultSpeaker = new MutableLiveData<>();
    public MutableLiveData<List<SpeakerTagResponse>> speakerTags = new MutableLiveData<>();
    public MutableLiveData<SpeakerTypeResponse> speakerType = new MutableLiveData<>();
    public MutableLiveData<List<BgMusicResponse>> bgMusicList = new MutableLiveData<>();
    public MutableLiveData<List<MakeWorksResponse>> makeWorksList = new MutableLiveData<>();
    public MutableLiveData<Boolean> worksUpdated = new MutableLiveData<>();
    public MutableLiveData<WorksResponse> works = new MutableLiveData<>();
    public MutableLiveData<WorksBean> selectedWorks = new MutableLiveData<>();
    public MutableLiveData<String> textResult = new MutableLiveData<>();
    public MutableLiveData<AsyncProcessResponse> asyncProcess = new MutableLiveData<>();
    public MutableLiveData<Boolean> downloadSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> downloadFinished = new MutableLiveData<>();

    /**
     * Downloads by id and tag and expects a Boolean result. Unlike the loaders below, no
     * subscribeOn/observeOn is applied here, so threading is whatever requestByIdAndTag produces.
     */
    public final void downloadFile(j_2 owner, String id, String tag) {
        MappedObservable mapped = ResponseParser.requestByIdAndTag(id, tag);
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                boolean success = (Boolean) result;
                if (success) {
                    // postValue rather than setValue, so this is valid even if the result arrives
                    // off the main thread.
                    downloadSuccess.postValue(true);
                } else {
                    // A false result carries no server message, so a fixed code "-999" and a local
                    // message are posted instead.
                    errorData.postValue(new ErrorBean("-999", "下载文件失败"));
                }
            }
        };
        // The subscription is scoped by the source bound from owner, as in every loader in this
        // class.
        new ScopedObservable<>(mapped, holder.source).subscribe(observer);
    }

    public final void loadDefaultSpeaker(j_2 owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        ApiCall call = RetrofitProvider.getApiService().getDefaultSpeaker(params);
        MapObservable mapped = new MapObservable<>(call, new VideoWatermarkMapper(5));
        // The request runs on the IO scheduler, and the result is delivered on the main scheduler.
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                // rc "0" means success. Any other code is forwarded to errorData with getRd() as
                // the message.
                if ("0".equals(code)) {
                    DefaultSpeakerResponse model = (DefaultSpeakerResponse) resp.getModel();
                    // A successful response with a null model posts nothing, so observers keep
                    // their previous value.
                    if (model != null) {
                        defaultSpeaker.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * page and rows drive paging. The string filters are put into the map as given, including
     * null, since HashMap accepts null values.
     */
    public final void loadSpeakerTypes(j_2 owner, int page, int rows, String catType, String zbid, String keyword) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("cattype", catType);
        params.put("zbid", zbid);
        params.put("keyword", keyword);
        ApiCall call = RetrofitProvider.getApiService().getSpeakerTypes(params);
        GenericCallback mapper = new GenericCallback(26);
        MapObservable mapped = new MapObservable<>(call, mapper);
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    SpeakerTypeResponse model = (SpeakerTypeResponse) resp.getModel();
                    if (model != null) {
                        speakerType.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * Loads one page of works. The result reaches the works field only when rc is "0" and the
     * model is non-null.
     */
    public final void loadWorks(j_2 owner, int page, int rows) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        ApiCall call = RetrofitProvider.getApiService().getWorks(params);
        MapObservable mapped = new MapObservable<>(call, new VideoWatermarkMapper(1));
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    WorksResponse model = (WorksResponse) resp.getModel();
                    if (model != null) {
                        works.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * Requests conversion of the file at ossUrl. The target format is fixed to mp3 and sourceType
     * to "4". StringValueCallback handles the result.
     */
    public final void convertAudio(j_2 owner, String ossUrl) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = MapBuilder.of("ossUrl", ossUrl, "format", "mp3");
        params.put("sourceType", "4");
        ApiCall call = RetrofitProvider.getApiService().audioConvert(params);
        MapObservable mapped = new MapObservable<>(call, new ResponseMapper(12));
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        StringValueCallback observer = new StringValueCallback(this, this);
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * Saves works metadata. worksIds is sent as a single "wkids" string, not a list.
     */
    public final void updateWorks(j_2 owner, String worksId, String worksName, String status, String worksIds) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = MapBuilder.of("wkid", worksId, "wkname", worksName);
        params.put("status", status);
        params.put("wkids", worksIds);
        ApiCall call = RetrofitProvider.getApiService().saveWorks(params);
        MapObservable mapped = new MapObservable<>(call, new ResponseMapper(15));
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                // Success only flips worksUpdated to true. The response model is never read.
                if ("0".equals(code)) {
                    worksUpdated.postValue(true);
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }
}
