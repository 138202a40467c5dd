package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.AideV2Response;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ChatInfoResponse;
import com.elbeza.write.melonai.bean.ChatListResponse;
import com.elbeza.write.melonai.bean.CoverResponse;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.elbeza.write.melonai.bean.CreateDetailsResponse;
import com.elbeza.write.melonai.bean.CreateTypeResponse;
import com.elbeza.write.melonai.bean.CreateTypesResponse;
import com.elbeza.write.melonai.bean.CreateV2Response;
import com.elbeza.write.melonai.bean.CreateWorksResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.RandomTextResponse;
import com.elbeza.write.melonai.bean.SensitiveCheckBean;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.elbeza.write.melonai.bean.WorkInfoResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.api.ApiConfig;
import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseMapperB;
import app.api.ResponseObserver;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.base.ErrorViewModel;
import app.listener2.GenericCallback;
import app.listener2.MultiCallback;
import app.request.ApiRequest;
import app.rx.ApiCall;
import app.rx.android.MainScheduler;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.rx.operators.MapObservable;
import app.rx.operators.MappedObservable;
import app.rx.schedulers.IoScheduler;
import app.util.MapBuilder;

/**
 * Issues the AI-writing requests and publishes each result on its own LiveData, with every non-"0"
 * result code sent to the inherited errorData as an ErrorBean. Each request is subscribed on
 * IoScheduler.IO and observed on MainScheduler.
 */
public final class AiWriteViewModel extends ErrorViewModel {
    public MutableLiveData<String> polishedText = new MutableLiveData<>();
    public MutableLiveData<List<CreateTypeResponse>> createTypes = new MutableLiveData<>();
    public MutableLiveData<CreateV2Response> createV2;
    public MutableLiveData<CreateTypesResponse> smartInfo;
    public MutableLiveData<CreateDetailsResponse> createDetails;
    public MutableLiveData<String> workId;
    public MutableLiveData<List<String>> termExplain;
    public MutableLiveData<List<SensitiveCheckBean>> sensitiveChecks;
    public MutableLiveData<RandomTextResponse> randomText;
    public MutableLiveData<CoverResponse> cover;
    public MutableLiveData<String> videoTaskId;
    public MutableLiveData<Boolean> sendSuccess;
    public MutableLiveData<AideV2Response> aideV2;
    public MutableLiveData<List<AideResponse>> aides;
    public MutableLiveData<String> chatResult;
    public MutableLiveData<CreateChatResponse> createChat;
    public MutableLiveData<SmartInfoResponse> chatSmartInfo;
    public MutableLiveData<ChatInfoResponse> chatInfo;
    public MutableLiveData<Boolean> deleteChat;
    public MutableLiveData<CreateWorksResponse> createWorks;
    public MutableLiveData<WorkInfoResponse> workInfo;
    public MutableLiveData<Boolean> workDeleted;
    public MutableLiveData<ChatListResponse> chatList;
    public MutableLiveData<Boolean> saveSuccess;
    public MutableLiveData<SmartInfoResponse> deleteInfo;
    public MutableLiveData<List<SmartInfoResponse>> deleteList;
    public MutableLiveData<Boolean> saveTextResult;

    /**
     * All LiveData fields not set inline are assigned here. A field left unassigned would stay
     * null and throw on its first postValue.
     */
    public AiWriteViewModel() {
        // some instances are created without being kept
        new MutableLiveData<>();
        createV2 = new MutableLiveData<>();
        smartInfo = new MutableLiveData<>();
        new MutableLiveData<>();
        createDetails = new MutableLiveData<>();
        new MutableLiveData<>();
        workId = new MutableLiveData<>();
        termExplain = new MutableLiveData<>();
        sensitiveChecks = new MutableLiveData<>();
        randomText = new MutableLiveData<>();
        new MutableLiveData<>();
        cover = new MutableLiveData<>();
        videoTaskId = new MutableLiveData<>();
        sendSuccess = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        aideV2 = new MutableLiveData<>();
        aides = new MutableLiveData<>();
        chatResult = new MutableLiveData<>();
        createChat = new MutableLiveData<>();
        chatSmartInfo = new MutableLiveData<>();
        chatInfo = new MutableLiveData<>();
        new MutableLiveData<>();
        deleteChat = new MutableLiveData<>();
        createWorks = new MutableLiveData<>();
        workInfo = new MutableLiveData<>();
        workDeleted = new MutableLiveData<>();
        chatList = new MutableLiveData<>();
        new MutableLiveData<>();
        saveSuccess = new MutableLiveData<>();
        deleteInfo = new MutableLiveData<>();
        deleteList = new MutableLiveData<>();
        saveTextResult = new MutableLiveData<>();
    }

    /**
     * Sends an empty "type" value. The reply is handled by SmartInfoCallback, not by an inline
     * observer.
     */
    public final void loadCreateTypes(androidx.lifecycle.j_2 lifecycleOwner) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = android.support.v4.media.b_2.y("type", "");

        ApiCall apiCall = RetrofitProvider.getApiService()
                .loadCreateTypes(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new GenericCallback(21))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        // The subscription is bound to the scope source derived from lifecycleOwner, so every
        // request here needs a live owner.
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new SmartInfoCallback(this, this));
    }

    /**
     * Posts the SensitiveCheckBean list for text. TextUtils.isEmpty is true for both null and "",
     * so either one leaves the "type" key out of the request.
     */
    public final void checkSensitive(androidx.lifecycle.j_2 lifecycleOwner, String text, String type) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = android.support.v4.media.b_2.y("text", text);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        ApiCall apiCall = RetrofitProvider.getApiService()
                .checkSensitive(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new GenericCallback(19))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {

            @Override
            public final void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                // Objects.equals cannot throw on a null rc. A null rc falls into the error branch.
                if (Objects.equals("0", rc)) {
                    // The model is posted without a null check, so a missing list reaches
                    // observers as null.
                    List checkBeans = (List) response.getModel();
                    AiWriteViewModel.this.sensitiveChecks.postValue(checkBeans);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * wordId is sent under the key "physiid".
     */
    public final void saveEdit(androidx.lifecycle.j_2 lifecycleOwner, String wordId, String beforeText, String afterText, String zType, String companyType) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("physiid", wordId, "beforetext", beforeText);
        params.put("aftertext", afterText);
        params.put("ztype", zType);
        params.put("companytype", companyType);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .saveEdit(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new ResponseMapper(9))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onSuccess(Object result) {
                String rc = ((BaseResponse) result).getRc();
                if (Objects.equals("0", rc)) {
                    AiWriteViewModel.this.saveSuccess.postValue(true);
                } else {
                    // This error carries only rc. The server's rd message is replaced by an empty
                    // string.
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, ""));
                }
            }
        });
    }

    /**
     * Takes no input. Every parameter is fixed, and the call goes to getMainService rather than
     * getApiService. The outcome is handled by SaveCallback.
     */
    public final void sendMessage(androidx.lifecycle.j_2 lifecycleOwner) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("jb", "1", "operdesp", "发送消息");
        params.put("operdata", "");
        ApiCall apiCall = RetrofitProvider.getMainService()
                .sendMessage(params);
        ApiRequest request = android.support.v4.media.a_2.t(15, apiCall);
        MappedObservable mapped = new MapObservable<>(apiCall, request)
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new SaveCallback(this, this));
    }

    /**
     * A "0" result code is reported through sendSuccess.
     */
    public final void deleteChat(androidx.lifecycle.j_2 lifecycleOwner, String chatId) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = android.support.v4.media.b_2.y("chatid", chatId);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .deleteChat(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new VideoWatermarkMapper(7))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {

            @Override
            public final void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    AiWriteViewModel.this.sendSuccess.postValue(true);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * On success the model is cast to String and posted as workId. A non-String model would throw
     * ClassCastException.
     */
    public final void saveWork(androidx.lifecycle.j_2 lifecycleOwner, String wkName, String beforeText, String afterText, String physiId, String companyType) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("wkname", wkName, "beforetext", beforeText);
        params.put("aftertext", afterText);
        params.put("physiid", physiId);
        params.put("companytype", companyType);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .saveWork(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new ResponseMapperB(4))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {

            @Override
            public final void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    AiWriteViewModel.this.workId.postValue((String) response.getModel());
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * physiid is sent empty, so only wkId selects the details. The reply goes to
     * SimpleResultCallback.
     */
    public final void loadCreateDetails(androidx.lifecycle.j_2 lifecycleOwner, String wkId) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("physiid", "", "wkid", wkId);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .loadCreateDetails(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new ResponseMapper(10))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new SimpleResultCallback(this, this));
    }

    /**
     * page and rows go into the map as Integer values, not strings. keyword is put even when null.
     */
    public final void loadChatList(androidx.lifecycle.j_2 lifecycleOwner, int page, int rows, String keyword) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("keyword", keyword);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .loadChatList(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new MultiCallback(20))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());

        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    ChatListResponse model = (ChatListResponse) response.getModel();
                    // A null model on success posts nothing, so observers get neither a value nor
                    // an error.
                    if (model != null) {
                        AiWriteViewModel.this.chatList.postValue(model);
                    }
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    public final void loadWorkInfo(androidx.lifecycle.j_2 lifecycleOwner, String wkId) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = android.support.v4.media.b_2.y("wkid", wkId);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .loadWorkInfo(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new MultiCallback(27))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());

        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    // Unlike loadChatList, a null model here is posted as null.
                    WorkInfoResponse model = (WorkInfoResponse) response.getModel();
                    AiWriteViewModel.this.workInfo.postValue(model);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * physiid is fixed at "0". The reply is handled by CreateWorksCallback.
     */
    public final void loadWorks(androidx.lifecycle.j_2 lifecycleOwner, int page, int rows) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("physiid", "0");

        ApiCall apiCall = RetrofitProvider.getApiService()
                .loadWorks(params);
        ApiRequest request = android.support.v4.media.a_2.t(7, apiCall);
        MappedObservable mapped = new MapObservable<>(apiCall, request)
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new CreateWorksCallback(this, this));
    }

    /**
     * Renames and rewrites work wkId. Success is posted on workDeleted.
     */
    public final void updateWork(androidx.lifecycle.j_2 lifecycleOwner, String wkId, String wkName, String afterText) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("wkid", wkId, "wkname", wkName);
        params.put("aftertext", afterText);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .updateWork(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new ResponseMapper(17))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    AiWriteViewModel.this.workDeleted.postValue(true);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * Posts the CreateChatResponse on success, including a null model.
     */
    public final void createChat(androidx.lifecycle.j_2 lifecycleOwner, String oppositeId, String aiType) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("oppositeid", oppositeId, "aitype", aiType);

        ApiCall apiCall = RetrofitProvider.getApiService()
                .createChat(params);
        MappedObservable mapped = new MapObservable<>(apiCall, new VideoWatermarkMapper(3))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());

        SourceHolder scope = AutoDisposeProvider.forOwner(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    CreateChatResponse model = (CreateChatResponse) response.getModel();
                    AiWriteViewModel.this.createChat.postValue(model);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }
}
