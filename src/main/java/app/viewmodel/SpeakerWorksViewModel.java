/*
 * Runs the speaker, works and audio requests and publishes their outcomes on MutableLiveData
 * fields. Most request methods follow one path. A parameter map goes to the service from
 * getApiService, and a numbered mapper turns the reply into a BaseResponse. That work runs on the
 * IO scheduler and onNext on the main thread. An observer then posts the model on rc "0" or an
 * ErrorBean on the shared errorData. downloadFile differs: it subscribes to an observable built by
 * ResponseParser and expects a Boolean. Several public fields and methods are second names for the
 * same LiveData instances and requests.
 */
package app.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;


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
import app.util.MapBuilder;
import app.listener.GenericCallback;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;

public final class SpeakerWorksViewModel extends ErrorViewModel {
    
    /**
     * postValue may run from any thread and delivers on the main thread; values posted before the
     * main thread gets to them collapse to the last one.
     */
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

    // The names the dubbing screens read the same results under; each is the LiveData it is set to.
    public MutableLiveData<List<BgMusicResponse>> backgroundMusicList = bgMusicList;
    /**
     * Aliases sit below their targets because field initializers run in textual order, and one
     * placed above would capture null; errorData and loadingData come from ErrorViewModel, whose
     * constructor finishes before any of these run.
     */
    public MutableLiveData<List<SpeakerTagResponse>> tabsData = speakerTags;
    public MutableLiveData<SpeakerTypeResponse> speakerTypeData = speakerType, querySpeakersResult = speakerType;
    public MutableLiveData<DefaultSpeakerResponse> loadSpeakersResult = defaultSpeaker;
    public MutableLiveData<List<MakeWorksResponse>> saveWorksResult = makeWorksList;
    public MutableLiveData<WorksResponse> worksData = works;
    public MutableLiveData<Boolean> resultData = worksUpdated;
    /**
     * downloadFile posts true on downloadSuccess, so musicData and downloadBgMusicResult both see
     * each successful download.
     */
    public MutableLiveData<Boolean> musicData = downloadSuccess, downloadBgMusicResult = downloadSuccess;
    public MutableLiveData<ErrorBean> errorLiveData = errorData, convertResult = errorData, speakersData = errorData,
            speakerParamResult = errorData;
    public MutableLiveData<Boolean> statusLiveData = loadingData;

    public final void downloadFile(LifecycleOwner owner, String id, String tag) {
        // No subscribeOn or observeOn is added here, so the threads for the download and for
        // onNext are whatever the observable from requestByIdAndTag sets up.
        Observable mapped = ResponseParser.requestByIdAndTag(id, tag);
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
                // The emission is unboxed to boolean, so a null emission throws
                // NullPointerException in onNext.
                boolean success = (Boolean) result;
                if (success) {
                    downloadSuccess.postValue(true);
                } else {
                    // A failed download posts the fixed code "-999" with a fixed failure message
                    // in place of a server code.
                    errorData.postValue(new ErrorBean("-999", "下载文件失败"));
                }
            }
        };
        new ScopedObservable<>(mapped, holder.source).subscribe(observer);
    }

    public final void loadDefaultSpeaker(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty map; onNext casts the mapper's output to a BaseResponse whose model is a
        // DefaultSpeakerResponse.
        Observable call = RetrofitProvider.getApiService().getDefaultSpeaker(params);
        Observable mapped = call.map(new VideoWatermarkMapper(5));
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    DefaultSpeakerResponse model = (DefaultSpeakerResponse) resp.getModel();
                    // A success with a null model posts nothing, so observers of defaultSpeaker
                    // and loadSpeakersResult get neither a value nor an error.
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

    public final void loadSpeakerTypes(LifecycleOwner owner, int page, int rows, String catType, String zbid, String keyword) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        // page and rows go in as boxed Integers while the rest are strings; for page 2 and rows 20
        // the map holds 2 and 20, plus the three strings as passed, null included, since HashMap
        // accepts null values.
        params.put("page", page);
        params.put("rows", rows);
        params.put("cattype", catType);
        params.put("zbid", zbid);
        params.put("keyword", keyword);
        Observable call = RetrofitProvider.getApiService().getSpeakerTypes(params);
        GenericCallback mapper = new GenericCallback(26);
        Observable mapped = call.map(mapper);
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                // A null rc counts as failure, since "0".equals(null) is false, and becomes an
                // ErrorBean with a null code.
                if ("0".equals(code)) {
                    SpeakerTypeResponse model = (SpeakerTypeResponse) resp.getModel();
                    if (model != null) {
                        // Posted on speakerType, which speakerTypeData and querySpeakersResult
                        // also name.
                        speakerType.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void loadWorks(LifecycleOwner owner, int page, int rows) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        // Same paging keys as loadSpeakerTypes, without the filter keys.
        params.put("page", page);
        params.put("rows", rows);
        Observable call = RetrofitProvider.getApiService().getWorks(params);
        Observable mapped = call.map(new VideoWatermarkMapper(1));
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    WorksResponse model = (WorksResponse) resp.getModel();
                    if (model != null) {
                        // Posted on works, also read as worksData.
                        works.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void convertAudio(LifecycleOwner owner, String ossUrl) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // The audio at ossUrl is requested as mp3, with sourceType fixed at "4".
        HashMap<String, Object> params = MapBuilder.of("ossUrl", ossUrl, "format", "mp3");
        params.put("sourceType", "4");
        Observable call = RetrofitProvider.getApiService().audioConvert(params);
        Observable mapped = call.map(new ResponseMapper(12));
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        // StringValueCallback handles the reply, built with this view model for both arguments
        // like the package's other callbacks.
        StringValueCallback observer = new StringValueCallback(this, this);
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void updateWorks(LifecycleOwner owner, String worksId, String worksName, String status, String worksIds) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // worksId, worksName, status and worksIds are sent under wkid, wkname, status and wkids.
        HashMap<String, Object> params = MapBuilder.of("wkid", worksId, "wkname", worksName);
        params.put("status", status);
        params.put("wkids", worksIds);
        Observable call = RetrofitProvider.getApiService().saveWorks(params);
        Observable mapped = call.map(new ResponseMapper(15));
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    // Success reads no model here; only true is posted on worksUpdated, also read
                    // as resultData, so nothing in the reply beyond rc is passed on.
                    worksUpdated.postValue(true);
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    // --- The same requests under the names the screens call them by ---

    /** The default speakers (loadDefaultSpeaker). */
    public final void loadSpeakers(LifecycleOwner owner) {
        // loadSpeakers and loadDefaultSpeaker are interchangeable; both post to defaultSpeaker.
        loadDefaultSpeaker(owner);
    }

    /** A page of speakers of a type (loadSpeakerTypes). */
    public final void querySpeakers(LifecycleOwner owner, int page, int rows, String catType, String zbid, String keyword) {
        loadSpeakerTypes(owner, page, rows, catType, zbid, keyword);
    }

    /** Downloads the background music to path (downloadFile). */
    public final void downloadBgMusic(LifecycleOwner owner, String url, String path) {
        // url is passed as downloadFile's id and path as its tag.
        downloadFile(owner, url, path);
    }

    /** Updates or deletes works (updateWorks). */
    public final void submitWorks(LifecycleOwner owner, String worksId, String worksName, String status, String worksIds) {
        // Success shows on worksUpdated and its alias resultData.
        updateWorks(owner, worksId, worksName, status, worksIds);
    }
}
