/*
 * Every request method builds a HashMap of form parameters, calls the matching method on a service
 * from RetrofitProvider and maps the raw response with a numbered mapper object. It then binds the
 * stream to a scope taken from the caller's LifecycleOwner through AutoDisposeProvider and
 * ScopedObservable, and subscribes an observer; the inline observers branch on the response's rc.
 * Results reach screens only through the MutableLiveData fields. Many public fields are aliases
 * that the constructor points at another field's instance, so one post is seen under several
 * names. The methods after the core requests carry the names the screens call and forward their
 * arguments unchanged, except submitWorks, which issues its own delete request.
 */
package app.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleOwner;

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
import app.listener.GenericCallback;
import app.listener.MultiCallback;
import app.api.ApiRequest;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.util.MapBuilder;

/**
 * Issues the AI-writing requests and publishes each result on its own LiveData, with every non-"0"
 * result code sent to the inherited errorData as an ErrorBean. Each request is subscribed on
 * Schedulers.io() and observed on the main thread.
 */
public final class AiWriteViewModel extends ErrorViewModel {
    public MutableLiveData<String> polishedText = new MutableLiveData<>();
    /**
     * Initialized at its declaration, which Java runs before the constructor body, so the alias
     * homeListData set in the constructor gets this instance.
     */
    public MutableLiveData<List<CreateTypeResponse>> createTypes = new MutableLiveData<>();
    /**
     * This field and the ones after it up to saveTextResult are assigned in the constructor, not
     * at their declaration, so they are null until the constructor body runs; the alias
     * assignments at its end depend on that order.
     */
    public MutableLiveData<CreateV2Response> createV2;
    public MutableLiveData<SmartInfoResponse> smartInfo;
    public MutableLiveData<CreateDetailsResponse> createDetails;
    public MutableLiveData<String> workId;
    public MutableLiveData<List<String>> termExplain;
    /**
     * Every sensitive-word wrapper posts here, and submitWorks does too through resultData.
     * Because postValue keeps only the latest value until the main thread runs, results posted in
     * quick succession can collapse into the last one.
     */
    public MutableLiveData<List<SensitiveCheckBean>> sensitiveChecks;
    public MutableLiveData<RandomTextResponse> randomText;
    public MutableLiveData<CoverResponse> cover;
    public MutableLiveData<String> videoTaskId;
    /**
     * Posted true both by deleteChat's observer and by SuccessFlagObserver, and read as
     * deleteReplyData, so a true here does not tell which request succeeded.
     */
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
    /**
     * Posted true by updateWork on success and read under the alias renameSuccess.
     */
    public MutableLiveData<Boolean> workDeleted;
    public MutableLiveData<ChatListResponse> chatList;
    /**
     * Posted true by saveEdit on success; updateSuccess reads the same instance.
     */
    public MutableLiveData<Boolean> saveSuccess;
    public MutableLiveData<SmartInfoResponse> deleteInfo;
    public MutableLiveData<List<SmartInfoResponse>> deleteList;
    /**
     * Receives the String model of a successful saveWork; messageResult is the same instance.
     */
    public MutableLiveData<String> saveTextResult;

    // The results the callbacks post under these names.
    public MutableLiveData<List<AideResponse>> aideList = new MutableLiveData<>();
    public MutableLiveData<CreateTypesResponse> createTypesData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> flag = new MutableLiveData<>();
    public MutableLiveData<String> replyText = new MutableLiveData<>();
    public MutableLiveData<SmartInfoResponse> smartInfoDetail = new MutableLiveData<>();
    public MutableLiveData<List<SmartInfoResponse>> smartInfoList = new MutableLiveData<>();
    public MutableLiveData<String> textData = new MutableLiveData<>();
    public MutableLiveData<List<String>> textList = new MutableLiveData<>();

    // The names the screens read the same results under; each is the LiveData named beside it
    // (set at the end of the constructor).
    public MutableLiveData<ErrorBean> checkAnswerResult, messageData, errorMessage, onError, workList;
    public MutableLiveData<Boolean> checkAnswerStatus, completeData, statusData, loadingState, onComplete, saveResult, editResult;
    public MutableLiveData<List<SensitiveCheckBean>> sensitiveWordsList, writeData, result;
    /** Sensitive checks of the keyword and expand screens; the batch delete of works posts here too. */
    public MutableLiveData resultData;
    public MutableLiveData<CreateTypesResponse> createLayerData;
    public MutableLiveData<SmartInfoResponse> detailResult;
    public MutableLiveData<List<SmartInfoResponse>> smartListResult;
    public MutableLiveData<CreateChatResponse> createChatData;
    public MutableLiveData<String> modifyReplyData, messageResult;
    public MutableLiveData<Boolean> deleteReplyData, renameSuccess, updateSuccess;
    public MutableLiveData<List<CreateTypeResponse>> homeListData;
    public MutableLiveData<CreateV2Response> templates;
    public MutableLiveData<CreateWorksResponse> worksData;

    /**
     * The aliases copy references, so observers of an alias and observers of its target see every
     * post to either.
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
        // Chained assignment runs right to left, so all five names hold the instance errorData has
        // at this point; the reference is copied once, so reassigning errorData afterwards would
        // not move them.
        checkAnswerResult = messageData = errorMessage = onError = workList = errorData;
        // All seven Boolean names share the inherited loadingData instance.
        checkAnswerStatus = completeData = statusData = loadingState = onComplete = saveResult = editResult = loadingData;
        sensitiveWordsList = writeData = result = sensitiveChecks;
        // resultData is raw-typed, which is what lets submitWorks post a Boolean into this
        // List-typed instance.
        resultData = sensitiveChecks;
        // createTypesData, smartInfoDetail, smartInfoList, replyText and createTypes were set by
        // their declarations before this body ran, so these aliases are non-null.
        createLayerData = createTypesData;
        detailResult = smartInfoDetail;
        smartListResult = smartInfoList;
        // createChat, saveTextResult, sendSuccess, workDeleted, saveSuccess, createV2 and
        // createWorks were assigned earlier in this body; moving these lines above those
        // assignments would leave the aliases null.
        createChatData = createChat;
        modifyReplyData = replyText;
        messageResult = saveTextResult;
        deleteReplyData = sendSuccess;
        renameSuccess = workDeleted;
        updateSuccess = saveSuccess;
        homeListData = createTypes;
        templates = createV2;
        worksData = createWorks;
    }

    /**
     * Requests the create types with type sent as an empty string; SmartInfoCallback, given this
     * view model in both constructor arguments, handles the mapped result.
     */
    public final void loadCreateTypes(LifecycleOwner lifecycleOwner) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = app.util.MapBuilder.of("type", "");

        Observable apiCall = RetrofitProvider.getApiService()
                .loadCreateTypes(params);
        // The map sits before observeOn, so mapping runs before the switch to the main thread and
        // the observer sees the mapped value.
        Observable mapped = apiCall.map(new GenericCallback(21))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The scope is taken per call, so each subscription follows the LifecycleOwner passed to
        // that particular request.
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new SmartInfoCallback(this, this));
    }

    /**
     * On rc "0" the model is cast to a raw List and posted on sensitiveChecks. The cast checks
     * only that it is a List, not its element type, and a null model is posted as null.
     */
    public final void checkSensitive(LifecycleOwner lifecycleOwner, String text, String type) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = app.util.MapBuilder.of("text", text);
        // type is added only when it is neither null nor empty: text "abc" with type "" sends only
        // text=abc, while type "2" sends text=abc and type=2.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        Observable apiCall = RetrofitProvider.getApiService()
                .checkSensitive(params);
        Observable mapped = apiCall.map(new GenericCallback(19))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {

            @Override
            public final void onNext(Object result) {
                // The mapped item must be a BaseResponse; any other type throws ClassCastException
                // inside onNext.
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                // Objects.equals tolerates a null rc, which falls to the error branch as
                // ErrorBean(null, rd).
                if (Objects.equals("0", rc)) {
                    List checkBeans = (List) response.getModel();
                    AiWriteViewModel.this.sensitiveChecks.postValue(checkBeans);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * Saves a before/after edit, with wordId sent under the key physiid. Success posts true on
     * saveSuccess, so screens reading updateSuccess see it too.
     */
    public final void saveEdit(LifecycleOwner lifecycleOwner, String wordId, String beforeText, String afterText, String zType, String companyType) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("physiid", wordId, "beforetext", beforeText);
        params.put("aftertext", afterText);
        params.put("ztype", zType);
        params.put("companytype", companyType);

        Observable apiCall = RetrofitProvider.getApiService()
                .saveEdit(params);
        Observable mapped = apiCall.map(new ResponseMapper(9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                String rc = ((BaseResponse) result).getRc();
                if (Objects.equals("0", rc)) {
                    AiWriteViewModel.this.saveSuccess.postValue(true);
                } else {
                    // This error carries rc and the server's rd message.
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, ((BaseResponse) result).getRd()));
                }
            }
        });
    }

    /**
     * Unlike the other requests this one goes to getMainService, and every parameter is fixed: jb
     * "1", an operdesp describing it as sending a message in Chinese, and an empty operdata.
     * Repeated calls therefore send identical requests. SaveCallback handles the result.
     */
    public final void sendMessage(LifecycleOwner lifecycleOwner) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("jb", "1", "operdesp", "发送消息");
        params.put("operdata", "");
        Observable apiCall = RetrofitProvider.getMainService()
                .sendMessage(params);
        ApiRequest request = new app.api.ApiRequest(15);
        Observable mapped = apiCall.map(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new SaveCallback(this, this));
    }

    /**
     * chatId is sent unchanged as chatid, which is how deleteChats passes several comma-joined ids
     * in one string. Success posts true on sendSuccess.
     */
    public final void deleteChat(LifecycleOwner lifecycleOwner, String chatId) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = app.util.MapBuilder.of("chatid", chatId);

        Observable apiCall = RetrofitProvider.getApiService()
                .deleteChat(params);
        Observable mapped = apiCall.map(new VideoWatermarkMapper(7))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {

            @Override
            public final void onNext(Object result) {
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
     * On success the model is cast to String and posted as saveTextResult. A non-String model would throw
     * ClassCastException.
     */
    public final void saveWork(LifecycleOwner lifecycleOwner, String wkName, String beforeText, String afterText, String physiId, String companyType) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        // The work name and before text come from MapBuilder.of; the after text, physiid and
        // companytype are added to the same map afterwards.
        HashMap params = MapBuilder.of("wkname", wkName, "beforetext", beforeText);
        params.put("aftertext", afterText);
        params.put("physiid", physiId);
        params.put("companytype", companyType);

        Observable apiCall = RetrofitProvider.getApiService()
                .saveWork(params);
        Observable mapped = apiCall.map(new ResponseMapperB(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {

            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    // A null model passes the String cast and is posted as null.
                    AiWriteViewModel.this.saveTextResult.postValue((String) response.getModel());
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * Looks up a work's creation details by wkid, always sending physiid as an empty string;
     * SimpleResultCallback handles the result.
     */
    public final void loadCreateDetails(LifecycleOwner lifecycleOwner, String wkId) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("physiid", "", "wkid", wkId);

        Observable apiCall = RetrofitProvider.getApiService()
                .loadCreateDetails(params);
        Observable mapped = apiCall.map(new ResponseMapper(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new SimpleResultCallback(this, this));
    }

    public final void loadChatList(LifecycleOwner lifecycleOwner, int page, int rows, String keyword) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        // The map is Object-typed so page and rows go in as boxed Integers; keyword is stored even
        // when null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("keyword", keyword);

        Observable apiCall = RetrofitProvider.getApiService()
                .loadChatList(params);
        Observable mapped = apiCall.map(new MultiCallback(20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    ChatListResponse model = (ChatListResponse) response.getModel();
                    // A null model is dropped here, so observers of chatList get neither an update
                    // nor an error for that response.
                    if (model != null) {
                        AiWriteViewModel.this.chatList.postValue(model);
                    }
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * Fetches one work by wkid. Unlike loadChatList, success posts the model even when it is null,
     * so observers of workInfo can receive null.
     */
    public final void loadWorkInfo(LifecycleOwner lifecycleOwner, String wkId) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = app.util.MapBuilder.of("wkid", wkId);

        Observable apiCall = RetrofitProvider.getApiService()
                .loadWorkInfo(params);
        Observable mapped = apiCall.map(new MultiCallback(27))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    WorkInfoResponse model = (WorkInfoResponse) response.getModel();
                    AiWriteViewModel.this.workInfo.postValue(model);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }

    /**
     * Requests one page of works, passing page and rows through unchecked; CreateWorksCallback
     * handles the result.
     */
    public final void loadWorks(LifecycleOwner lifecycleOwner, int page, int rows) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        // physiid is fixed to "0" here, while loadCreateDetails sends it empty.
        params.put("physiid", "0");

        Observable apiCall = RetrofitProvider.getApiService()
                .loadWorks(params);
        ApiRequest request = new app.api.ApiRequest(7);
        Observable mapped = apiCall.map(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new CreateWorksCallback(this, this));
    }

    /**
     * Sends a new name and text for the work wkId. Success posts true on workDeleted, which
     * screens read as renameSuccess.
     */
    public final void updateWork(LifecycleOwner lifecycleOwner, String wkId, String wkName, String afterText) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("wkid", wkId, "wkname", wkName);
        params.put("aftertext", afterText);

        Observable apiCall = RetrofitProvider.getApiService()
                .updateWork(params);
        Observable mapped = apiCall.map(new ResponseMapper(17))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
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
     * Opens a chat with oppositeId under aiType. The model is posted on createChat even when null,
     * and createChatData reads the same instance.
     */
    public final void createChat(LifecycleOwner lifecycleOwner, String oppositeId, String aiType) {
        int timeoutSeconds = ApiConfig.timeoutSeconds;
        HashMap params = MapBuilder.of("oppositeid", oppositeId, "aitype", aiType);

        Observable apiCall = RetrofitProvider.getApiService()
                .createChat(params);
        Observable mapped = apiCall.map(new VideoWatermarkMapper(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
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

    // --- The same requests under the names the screens call them by ---

    /** The sensitive-word check of the polish and shorten screens (checkSensitive). */
    public final void generate(LifecycleOwner lifecycleOwner, String text, String type) {
        // Every wrapper of this kind forwards to checkSensitive, so every screen's check lands on
        // the one sensitiveChecks instance, and two screens checking at once see each other's
        // results.
        checkSensitive(lifecycleOwner, text, type);
    }

    /** The sensitive-word check of the summary screen (checkSensitive). */
    public final void requestAbstract(LifecycleOwner lifecycleOwner, String text, String type) {
        checkSensitive(lifecycleOwner, text, type);
    }

    /** The sensitive-word check of the expand screen (checkSensitive). */
    public final void expandText(LifecycleOwner lifecycleOwner, String text, String type) {
        checkSensitive(lifecycleOwner, text, type);
    }

    /** The sensitive-word check of the keyword screen (checkSensitive). */
    public final void extractKeywords(LifecycleOwner lifecycleOwner, String text, String type) {
        checkSensitive(lifecycleOwner, text, type);
    }

    /** The sensitive-word check of the continue and translate screens (checkSensitive). */
    public final void submitText(LifecycleOwner lifecycleOwner, String text, String type) {
        checkSensitive(lifecycleOwner, text, type);
    }

    /** The sensitive-word check of the detection screen (checkSensitive). */
    public final void checkText(LifecycleOwner lifecycleOwner, String text, String type) {
        checkSensitive(lifecycleOwner, text, type);
    }

    /** Saves an edited result (saveEdit). */
    public final void exportDoc(LifecycleOwner lifecycleOwner, String wordId, String beforeText, String afterText, String zType, String companyType) {
        saveEdit(lifecycleOwner, wordId, beforeText, afterText, zType, companyType);
    }

    /** Saves a new work (saveWork). */
    public final void createWorks(LifecycleOwner lifecycleOwner, String wkName, String beforeText, String afterText, String physiId, String companyType) {
        saveWork(lifecycleOwner, wkName, beforeText, afterText, physiId, companyType);
    }

    /** Renames and rewrites a work (updateWork). */
    public final void updateWorks(LifecycleOwner lifecycleOwner, String wkId, String wkName, String afterText) {
        updateWork(lifecycleOwner, wkId, wkName, afterText);
    }

    /** Deletes the chats whose ids are joined by commas (deleteChat). */
    public final void deleteChats(LifecycleOwner lifecycleOwner, String chatIds) {
        deleteChat(lifecycleOwner, chatIds);
    }

    /** Opens a chat with the assistant (createChat). */
    public final void requestAide(LifecycleOwner lifecycleOwner, String smartId, String aiType) {
        // smartId is sent as oppositeid in the request.
        createChat(lifecycleOwner, smartId, aiType);
    }

    /** Deducts one free use (sendMessage). */
    public final void deductFreeCount(LifecycleOwner lifecycleOwner) {
        sendMessage(lifecycleOwner);
    }

    /**
     * Deletes the writing works whose ids are joined by commas; success is posted on resultData.
     */
    public final void submitWorks(LifecycleOwner lifecycleOwner, String wkIds) {
        // The map holds only wkids, the comma-joined id string exactly as given.
        HashMap params = MapBuilder.of("wkids", wkIds);

        Observable apiCall = RetrofitProvider.getApiService()
                .deleteWorks(params);
        Observable mapped = apiCall.map(new ResponseMapper(17))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(lifecycleOwner);
        new ScopedObservable<>(mapped, scope.source).subscribe(new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if (Objects.equals("0", rc)) {
                    // resultData is the raw-typed alias of sensitiveChecks, so this true reaches
                    // every observer of sensitiveChecks and its aliases, not only the screen that
                    // deleted the works.
                    AiWriteViewModel.this.resultData.postValue(true);
                } else {
                    AiWriteViewModel.this.errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        });
    }
}
