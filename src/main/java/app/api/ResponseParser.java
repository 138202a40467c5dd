/*
 * Turns OkHttp response bodies into BaseResponse objects and assembles Rx request chains around
 * the API services. Each static parse method reads the body as text, returns a bare BaseResponse
 * when the text lacks "rc", and otherwise hands it to a new Gson with a TypeToken subclass that
 * fixes the payload type. An instance serves as an RxJava map function: the type number given to
 * the constructor picks, on every apply, which parser or mapper handles the body. The request
 * builders get a service from RetrofitProvider, map its reply through a numbered ApiRequest or
 * EventDispatcher, subscribe on the IO scheduler and deliver on the Android main thread.
 */
package app.api;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import app.util.MapBuilder;
import app.listener.EventDispatcher;
import app.util.CommonUtils2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Static helpers that turn response bodies into BaseResponse values and build API calls that run
 * on IO and deliver on main. An instance is the mapper some requests name by number.
 */
public final class ResponseParser implements Function {
    public static final int DEFAULT_VALUE = 0;
    public static int mode;
    public static int initFlag;
    public static int state;

    /** Picks the parser that apply uses. */
    public final int type;

    /**
     * Any int is accepted and kept for the instance's lifetime; a number apply does not list, such
     * as 5, still parses through parseZResponse instead of failing.
     */
    public ResponseParser(int type) {
        this.type = type;
    }

    /**
     * Parses the ResponseBody as the type each numbered request's consumer reads.
     */
    @Override
    public final Object apply(Object body) throws Exception {
        // Cases 0, 3, 8 and 10 build a fresh mapper on each call and pass it the untouched body
        // with the same number; every other branch casts the body to ResponseBody first, so
        // feeding this function any other object throws ClassCastException.
        switch (this.type) {
            case 0:
                // CreateV2Response
                return new VideoWatermarkMapper(0).apply(body);
            case 2:
                return parseAideV2Response((ResponseBody) body);
            case 3:
                // CreateTypesResponse
                return new ResponseMapperB(3).apply(body);
            case 8:
                // VideoWatermarkResponse, gated on "code"
                return new VideoWatermarkMapper(8).apply(body);
            case 10:
                // String
                return new VideoWatermarkMapper(10).apply(body);
            case 23:
                return parseCreateTypeListResponse((ResponseBody) body);
            case 24:
                return parseB2Response((ResponseBody) body);
            // Every number not matched above, negative ones included, lands here and is read as a
            // raw BaseResponse through RawResponseTypeE.
            default:
                return parseZResponse((ResponseBody) body);
        }
    }

    // --- Parsing Logic ---
    // A body without an "rc" field yields an empty BaseResponse.

    public static BaseResponse parsePlainBodyResponse(ResponseBody responseBody) throws IOException {
        // string() reads the whole body into memory and closes it, so the body cannot be read a
        // second time; a read failure leaves as the declared IOException, unlike the methods
        // below, which get their text from CommonUtils2.bodyToString and declare no checked
        // exception.
        String json = responseBody.string();
        // contains is a plain substring search, not a key lookup: {"source":1} passes because
        // "source" holds the letters rc, while {"code":0} does not and yields an empty response.
        if (!json.contains("rc")) {
            // A new object on each such call, so callers get an object back rather than null when
            // the body carries no envelope.
            return new BaseResponse<>();
        } else {
            // A new Gson is made per call; fromJson throws JsonSyntaxException on text that does
            // not parse into the token's type, and nothing here catches it, so inside map() the Rx
            // chain ends with that error.
            return (BaseResponse) new Gson().fromJson(json, (new PlainBodyResponseType()).getType());
        }
    }

    /**
     * apply's fallback parser. RawResponseTypeE hands Gson BaseResponse without a type argument,
     * so the payload is not bound to any bean class.
     */
    public static BaseResponse parseZResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RawResponseTypeE()).getType());
        }
    }

    /**
     * Same as parseZResponse, but goes through RawResponseTypeF.
     */
    public static BaseResponse parseRawResponseF(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RawResponseTypeF()).getType());
        }
    }

    /**
     * EmptyResponseTypeD gives Gson BaseResponse<Object>, so a payload typed by that argument
     * comes back in Gson's untyped form: a JSON object as a map, a number such as 5 as the Double
     * 5.0.
     */
    public static BaseResponse parseEmptyResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EmptyResponseTypeD()).getType());
        }
    }

    /**
     * The payload shape is whatever WriteConfigTypeToken declares; JSON keys the target lacks are
     * skipped by Gson rather than rejected.
     */
    public static BaseResponse parseH0Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new WriteConfigTypeToken()).getType());
        }
    }

    /**
     * Target is BaseResponse<IncomeResponse>; fields missing from the JSON are left unset by Gson
     * instead of causing an error.
     */
    public static BaseResponse parseIncomeResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new IncomeResponseType()).getType());
        }
    }

    /**
     * Reads through NuiTypeToken; the rc gate and the per-call Gson match parseZResponse.
     */
    public static BaseResponse parseB0Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new NuiTypeToken()).getType());
        }
    }

    public static BaseResponse parseCommissionRateResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CommissionRateTypeToken()).getType());
        }
    }

    /**
     * StringListTypeToken fixes the target; a body whose text holds "rc" only inside some value
     * still goes on to Gson.
     */
    public static BaseResponse parseStringListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new StringListTypeToken()).getType());
        }
    }

    /**
     * Target is BaseResponse<Boolean>; a JSON null payload stays a null Boolean, so unboxing it in
     * a caller throws NullPointerException.
     */
    public static BaseResponse parseBooleanResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new BooleanResponseType()).getType());
        }
    }

    /**
     * MakeWorksListTypeToken fixes the target type; only bodies containing "rc" get as far as
     * Gson.
     */
    public static BaseResponse parseMakeWorksListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new MakeWorksListTypeToken()).getType());
        }
    }

    public static BaseResponse parseD1Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CoverTypeToken()).getType());
        }
    }

    /**
     * parseC1Response, parseK1Response and parseLoginResponseC each use a different login token
     * (B, unsuffixed and C), so swapping one call for another changes the target type.
     */
    public static BaseResponse parseC1Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new LoginResponseTypeTokenB()).getType());
        }
    }

    /**
     * Reached from apply when type is 2; AideV2TypeToken decides the payload class.
     */
    public static BaseResponse parseAideV2Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new AideV2TypeToken()).getType());
        }
    }

    /**
     * Parses with AsyncProcessTypeToken; like its siblings it builds a new Gson for every body
     * instead of sharing one.
     */
    public static BaseResponse parseAsyncProcessResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new AsyncProcessTypeToken()).getType());
        }
    }

    /**
     * Target is BaseResponse<OrderStatusResponse>.
     */
    public static BaseResponse parseOrderStatusResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new OrderStatusResponseType()).getType());
        }
    }

    /**
     * A JSON array payload becomes a List of AnswerResponse; a JSON null stays null rather than an
     * empty list.
     */
    public static BaseResponse parseAnswerListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new AnswerListResponseType()).getType());
        }
    }

    /**
     * Target is BaseResponse<UserRichResponse>.
     */
    public static BaseResponse parseUserRichResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new UserRichResponseType()).getType());
        }
    }

    /**
     * Reads through CouponListTypeTokenB.
     */
    public static BaseResponse parseC0Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CouponListTypeTokenB()).getType());
        }
    }

    /**
     * Target is BaseResponse<WorkInfoResponse>.
     */
    public static BaseResponse parseWorkInfoResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new WorkInfoResponseType()).getType());
        }
    }

    /**
     * EmptyResponseTypeA gives the same BaseResponse<Object> target as parseEmptyResponse, through
     * a separate token class.
     */
    public static BaseResponse parseEmptyResponseA(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EmptyResponseTypeA()).getType());
        }
    }

    /**
     * Reached from apply when type is 24; the payload follows SpeakerTagListTypeToken.
     */
    public static BaseResponse parseB2Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SpeakerTagListTypeToken()).getType());
        }
    }

    public static BaseResponse parseRandomTextResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RandomTextTypeToken()).getType());
        }
    }

    public static BaseResponse parseA1Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SensitiveCheckListTypeToken()).getType());
        }
    }

    /**
     * Uses the unsuffixed LoginResponseTypeToken; parseC1Response uses the B variant.
     */
    public static BaseResponse parseK1Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new LoginResponseTypeToken()).getType());
        }
    }

    /**
     * Target is BaseResponse<CreateWorksResponse>.
     */
    public static BaseResponse parseCreateWorksResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CreateWorksResponseType()).getType());
        }
    }

    /**
     * Uses the C variant of the login token.
     */
    public static BaseResponse parseLoginResponseC(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new LoginResponseTypeTokenC()).getType());
        }
    }

    public static BaseResponse parseBillCashResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new BillCashTypeToken()).getType());
        }
    }

    /**
     * Target is BaseResponse<WithdrawResponse>.
     */
    public static BaseResponse parseWithdrawResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new WithdrawResponseType()).getType());
        }
    }

    /**
     * A single SmartInfoTypeToken payload; parseZ1Response reads a list through
     * SmartInfoListTypeToken instead.
     */
    public static BaseResponse parseY1Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SmartInfoTypeToken()).getType());
        }
    }

    /**
     * Target is BaseResponse<CheckVersionResponse>.
     */
    public static BaseResponse parseCheckVersionResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CheckVersionResponseType()).getType());
        }
    }

    /**
     * Target is BaseResponse<ChatInfoResponse>.
     */
    public static BaseResponse parseChatInfoResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ChatInfoResponseType()).getType());
        }
    }

    public static BaseResponse parseResultResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ResultResponseType()).getType());
        }
    }

    /**
     * Reads through SpeakerTypeTypeToken; speaker tags go through parseB2Response and a separate
     * token.
     */
    public static BaseResponse parseC2Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SpeakerTypeTypeToken()).getType());
        }
    }

    /**
     * Reached from apply when type is 23; the payload is a List of CreateTypeResponse.
     */
    public static BaseResponse parseCreateTypeListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CreateTypeListResponseType()).getType());
        }
    }

    public static BaseResponse parseRecordResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RecordResponseType()).getType());
        }
    }

    public static BaseResponse parseEntryResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EntryResponseType()).getType());
        }
    }

    /**
     * Payload is a List of ReportResponse built from a JSON array.
     */
    public static BaseResponse parseReportListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ReportListResponseType()).getType());
        }
    }

    /**
     * Target is BaseResponse<VipPricesResponse>.
     */
    public static BaseResponse parseVipPricesResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new VipPricesResponseType()).getType());
        }
    }

    /**
     * Target is BaseResponse<CashOrderResponse>.
     */
    public static BaseResponse parseCashOrderResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CashOrderResponseType()).getType());
        }
    }

    /**
     * Target is BaseResponse<InterestV2Response>.
     */
    public static BaseResponse parseInterestV2Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new InterestV2ResponseType()).getType());
        }
    }

    /**
     * Target is BaseResponse<ChatListResponse>.
     */
    public static BaseResponse parseChatListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ChatListResponseType()).getType());
        }
    }

    /**
     * A third token producing BaseResponse<Object>, here EmptyResponseTypeB.
     */
    public static BaseResponse parseEmptyResponseB(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EmptyResponseTypeB()).getType());
        }
    }

    public static BaseResponse parseItemResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ItemResponseType()).getType());
        }
    }

    public static BaseResponse parsePayloadResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new PayloadResponseType()).getType());
        }
    }

    public static BaseResponse parseContentResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ContentResponseType()).getType());
        }
    }

    /**
     * Payload is the IncomeDetailResponse summary (all, onelevel, twolevel).
     */
    public static BaseResponse parseJResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new IncomeDetailTypeToken()).getType());
        }
    }

    /**
     * Payload is a List<SmartInfoResponse> (the assistants cached as default_smarts).
     */
    public static BaseResponse parseZ1Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SmartInfoListTypeToken()).getType());
        }
    }

    // --- API Call Builders ---

    public static Observable requestAsyncTask(String asyncId) {
        HashMap params = app.util.MapBuilder.of("asyncId", asyncId);
        // The service getter runs right now on the caller's thread, so on first use the Retrofit
        // creator is built there; subscribeOn only moves the subscription and the HTTP call that
        // follows it.
        Observable apiCall = RetrofitProvider.getApiService().getAsyncTask(params);
        // map comes before observeOn, so ApiRequest(28) runs on the IO thread next to the call and
        // only its output hops to the main thread; nothing is sent until the chain is subscribed.
        ApiRequest listener = new app.api.ApiRequest(28);
        // Work is subscribed on Schedulers.io(), and results are delivered on the main thread.
        return apiCall.map(listener).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id alone reaches the request through fetchById; tag never goes to the server and is only
     * handed to EventDispatcher(16, tag), the map step.
     */
    public static Observable requestByIdAndTag(String id, String tag) {
        // getMainService caches its own creator in serviceRetrofit but uses the same base URL and
        // createClientWithInterceptor client as getApiService.
        Observable apiCall = RetrofitProvider.getMainService().fetchById(id);
        EventDispatcher listener = new EventDispatcher(16, tag);
        return apiCall.map(listener).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // --- File Upload Methods ---

    public static Observable uploadPngImage(String filePath) {
        // The path is not checked here; a File-backed RequestBody is read only when OkHttp writes
        // the request, so a missing file shows up as an error from the call after subscription.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);

        // getBackupService builds its creator with HttpClientFactory.createClient() rather than
        // the createClientWithInterceptor() client the other getters use.
        Observable apiCall = RetrofitProvider.getBackupService().uploadImage(requestBody);
        ApiRequest listener = new app.api.ApiRequest(11);
        return apiCall.map(listener).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every argument is sent as given under a lowercase key, for example zbId as "zbid" and
     * sampleRate as "samplerate".
     */
    public static Observable syncTts(String text, String zbId, String volume, String speed, String pitch, String sampleRate, String audioType, String isUrl, String syncTtsId, String jyText, String vipType) {
        HashMap params = MapBuilder.of("text", text, "zbid", zbId);
        params.put("volume", volume);
        params.put("speed", speed);
        params.put("pitch", pitch);
        params.put("samplerate", sampleRate);
        params.put("audiotype", audioType);
        params.put("isurl", isUrl);
        // emotion and emotiondegree are always sent as empty strings; no parameter feeds them.
        params.put("emotion", "");
        params.put("emotiondegree", "");
        params.put("syncttsid", syncTtsId);
        params.put("jytext", jyText);
        params.put("viptype", vipType);

        Observable obs1 = RetrofitProvider.getApiService().synthesizeSpeech(params);
        ApiRequest observer = new app.api.ApiRequest(14);
        return obs1.map(observer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // --- The same builders under the names other callers use ---

    /** requestAsyncTask, as TtsSuccessCallback calls it. */
    public static Observable queryTtsResult(String asyncId) {
        // Each of the six aliases below forwards its arguments unchanged, so renaming a caller's
        // choice changes nothing in the request.
        return requestAsyncTask(asyncId);
    }

    /** requestAsyncTask, as TtsWorkExportObserver calls it. */
    public static Observable submitAsyncProcess(String asyncId) {
        return requestAsyncTask(asyncId);
    }

    /** requestByIdAndTag, as ProcessResultObserver calls it. */
    public static Observable download(String url, String path) {
        // url lands in fetchById as the id, and path becomes the EventDispatcher tag.
        return requestByIdAndTag(url, path);
    }

    /** requestByIdAndTag, as TtsWorkProcessObserver calls it. */
    public static Observable downloadFile(String url, String path) {
        return requestByIdAndTag(url, path);
    }

    /** uploadPngImage, as ReportActivity calls it. */
    public static Observable uploadImage(String filePath) {
        return uploadPngImage(filePath);
    }

    /** uploadPngImage, as FeedbackActivity calls it. */
    public static Observable uploadFile(String filePath) {
        return uploadPngImage(filePath);
    }
}
