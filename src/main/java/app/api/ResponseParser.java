package app.api;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import app.collection.MapBuilder;
import app.listener2.EventDispatcher;
import app.request.ApiRequest;
import app.rx.android.MainScheduler;
import app.rx.core.ApiCall;
import app.rx.observable.MapObservable;
import app.rx.observable.MappedObservable;
import app.rx.schedulers.IoScheduler;
import app.util.CommonUtils2;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Static helpers that turn response bodies into BaseResponse values and build API calls that run
 * on IO and deliver on main.
 */
public final class ResponseParser {
    public static final int DEFAULT_VALUE = 0;

    // --- Parsing Logic ---
    // A body without an "rc" field yields an empty BaseResponse.

    public static BaseResponse parsePlainBodyResponse(ResponseBody responseBody) throws IOException {
        // string() reads the whole body into memory and consumes it, so the same body cannot be
        // read again afterwards. Its IOException reaches the caller, unlike the sibling parsers.
        String json = responseBody.string();
        // This is a plain substring test over the whole text, so "rc" inside any other key or
        // value also passes. Malformed JSON that passes makes Gson throw JsonSyntaxException.
        if (!json.contains("rc")) {
            // This path returns a newly built, never-null response with nothing parsed into it.
            return new BaseResponse<>();
        } else {
            // A new Gson is created on every call. The token's generic argument decides the
            // payload shape, and the raw cast then drops it for callers.
            return (BaseResponse) new Gson().fromJson(json, (new PlainBodyResponseType()).type);
        }
    }

    /**
     * Uses the same rc gate, but the text comes from CommonUtils2, so no IOException is declared.
     * The raw token leaves the payload untyped.
     */
    public static BaseResponse parseRawResponseE(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RawResponseTypeE()).type);
        }
    }

    /**
     * Same as parseRawResponseE, but goes through RawResponseTypeF.
     */
    public static BaseResponse parseRawResponseF(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RawResponseTypeF()).type);
        }
    }

    /**
     * The payload is typed Object, so Gson builds its own shapes: a numeric value such as 5 comes
     * back as Double 5.0, and objects come back as maps.
     */
    public static BaseResponse parseEmptyResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EmptyResponseTypeD()).type);
        }
    }

    public static BaseResponse parseWriteConfigResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new WriteConfigTypeToken()).type);
        }
    }

    /**
     * Payload is read as IncomeResponse. A body without rc gives an empty response instead.
     */
    public static BaseResponse parseIncomeResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new IncomeResponseType()).type);
        }
    }

    public static BaseResponse parseNuiResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new NuiTypeToken()).type);
        }
    }

    public static BaseResponse parseCommissionRateResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CommissionRateTypeToken()).type);
        }
    }

    public static BaseResponse parseStringListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new StringListTypeToken()).type);
        }
    }

    /**
     * Payload is read as a boxed Boolean rather than a primitive.
     */
    public static BaseResponse parseBooleanResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new BooleanResponseType()).type);
        }
    }

    public static BaseResponse parseMakeWorksListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new MakeWorksListTypeToken()).type);
        }
    }

    public static BaseResponse parseCoverResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CoverTypeToken()).type);
        }
    }

    public static BaseResponse parseLoginResponseB(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new LoginResponseTypeTokenB()).type);
        }
    }

    public static BaseResponse parseAideV2Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new AideV2TypeToken()).type);
        }
    }

    public static BaseResponse parseAsyncProcessResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new AsyncProcessTypeToken()).type);
        }
    }

    /**
     * Payload is read as OrderStatusResponse, with the same rc gate as every parser here.
     */
    public static BaseResponse parseOrderStatusResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new OrderStatusResponseType()).type);
        }
    }

    /**
     * Payload is a List<AnswerResponse>, so the server must send an array for it.
     */
    public static BaseResponse parseAnswerListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new AnswerListResponseType()).type);
        }
    }

    /**
     * Payload is read as UserRichResponse.
     */
    public static BaseResponse parseUserRichResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new UserRichResponseType()).type);
        }
    }

    public static BaseResponse parseCouponListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CouponListTypeTokenB()).type);
        }
    }

    /**
     * Payload is read as WorkInfoResponse.
     */
    public static BaseResponse parseWorkInfoResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new WorkInfoResponseType()).type);
        }
    }

    /**
     * Payload is typed Object, with the same Gson shapes as parseEmptyResponse.
     */
    public static BaseResponse parseEmptyResponseA(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EmptyResponseTypeA()).type);
        }
    }

    public static BaseResponse parseSpeakerTagListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SpeakerTagListTypeToken()).type);
        }
    }

    public static BaseResponse parseRandomTextResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RandomTextTypeToken()).type);
        }
    }

    public static BaseResponse parseSensitiveCheckListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SensitiveCheckListTypeToken()).type);
        }
    }

    public static BaseResponse parseLoginResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new LoginResponseTypeToken()).type);
        }
    }

    /**
     * Payload is read as CreateWorksResponse.
     */
    public static BaseResponse parseCreateWorksResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CreateWorksResponseType()).type);
        }
    }

    public static BaseResponse parseLoginResponseC(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new LoginResponseTypeTokenC()).type);
        }
    }

    public static BaseResponse parseBillCashResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new BillCashTypeToken()).type);
        }
    }

    /**
     * Payload is read as WithdrawResponse.
     */
    public static BaseResponse parseWithdrawResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new WithdrawResponseType()).type);
        }
    }

    public static BaseResponse parseSmartInfoResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SmartInfoTypeToken()).type);
        }
    }

    /**
     * Payload is read as CheckVersionResponse.
     */
    public static BaseResponse parseCheckVersionResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CheckVersionResponseType()).type);
        }
    }

    /**
     * Payload is read as ChatInfoResponse.
     */
    public static BaseResponse parseChatInfoResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ChatInfoResponseType()).type);
        }
    }

    public static BaseResponse parseResultResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ResultResponseType()).type);
        }
    }

    public static BaseResponse parseSpeakerTypeResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new SpeakerTypeTypeToken()).type);
        }
    }

    /**
     * Payload is a List<CreateTypeResponse>, so the server must send an array for it.
     */
    public static BaseResponse parseCreateTypeListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CreateTypeListResponseType()).type);
        }
    }

    public static BaseResponse parseRecordResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new RecordResponseType()).type);
        }
    }

    public static BaseResponse parseEntryResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EntryResponseType()).type);
        }
    }

    /**
     * Payload is a List<ReportResponse>, so the server must send an array for it.
     */
    public static BaseResponse parseReportListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ReportListResponseType()).type);
        }
    }

    /**
     * Payload is read as VipPricesResponse.
     */
    public static BaseResponse parseVipPricesResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new VipPricesResponseType()).type);
        }
    }

    /**
     * Payload is read as CashOrderResponse.
     */
    public static BaseResponse parseCashOrderResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new CashOrderResponseType()).type);
        }
    }

    /**
     * Payload is read as InterestV2Response.
     */
    public static BaseResponse parseInterestV2Response(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new InterestV2ResponseType()).type);
        }
    }

    /**
     * Payload is one ChatListResponse object, not a list.
     */
    public static BaseResponse parseChatListResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ChatListResponseType()).type);
        }
    }

    /**
     * Payload is typed Object, with the same Gson shapes as parseEmptyResponse.
     */
    public static BaseResponse parseEmptyResponseB(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new EmptyResponseTypeB()).type);
        }
    }

    public static BaseResponse parseItemResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ItemResponseType()).type);
        }
    }

    public static BaseResponse parsePayloadResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new PayloadResponseType()).type);
        }
    }

    public static BaseResponse parseContentResponse(ResponseBody body) {
        String json = CommonUtils2.bodyToString(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        } else {
            return (BaseResponse) new Gson().fromJson(json, (new ContentResponseType()).type);
        }
    }

    // --- API Call Builders ---

    public static MappedObservable requestAsyncTask(String asyncId) {
        HashMap params = android.support.v4.media.b_2.y("asyncId", asyncId);
        // This runs on the caller's thread: the first call here builds the shared client before
        // any scheduler applies.
        ApiCall apiCall = RetrofitProvider.getApiService().getAsyncTask(params);
        ApiRequest listener = android.support.v4.media.a_2.t(28, apiCall);
        // Work is subscribed on IoScheduler.IO, and results are delivered on MainScheduler.
        return new MapObservable(apiCall, listener).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get());
    }

    public static MappedObservable requestByIdAndTag(String id, String tag) {
        // Also runs synchronously on the caller's thread, so the first call builds the main client
        // here.
        ApiCall apiCall = RetrofitProvider.getMainService().fetchById(id);
        EventDispatcher listener = new EventDispatcher(16, tag);
        return new MapObservable(apiCall, listener).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get());
    }

    // --- File Upload Methods ---

    public static MappedObservable uploadPngImage(String filePath) {
        // The file is not checked for existence here. A missing or unreadable path only fails when
        // OkHttp writes the body during the request.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);

        // The upload goes through getBackupService, whose client comes from createClient rather
        // than createClientWithInterceptor.
        ApiCall apiCall = RetrofitProvider.getBackupService().uploadImage(requestBody);
        ApiRequest listener = android.support.v4.media.a_2.t(11, apiCall);
        return new MapObservable(apiCall, listener).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get());
    }

    /**
     * All eleven arguments are passed through without checks, under lowercase keys such as zbid
     * and samplerate. Renaming a key changes what the server receives.
     */
    public static MappedObservable requestSpeechSynthesis(String text, String zbId, String volume, String speed, String pitch, String sampleRate, String audioType, String isUrl, String syncTtsId, String jyText, String vipType) {
        HashMap params = MapBuilder.of("text", text, "zbid", zbId);
        params.put("volume", volume);
        params.put("speed", speed);
        params.put("pitch", pitch);
        params.put("samplerate", sampleRate);
        params.put("audiotype", audioType);
        params.put("isurl", isUrl);
        // emotion and emotiondegree are always sent, always as empty strings, whatever the caller
        // passes.
        params.put("emotion", "");
        params.put("emotiondegree", "");
        params.put("syncttsid", syncTtsId);
        params.put("jytext", jyText);
        params.put("viptype", vipType);

        ApiCall obs1 = RetrofitProvider.getApiService().synthesizeSpeech(params);
        ApiRequest observer = android.support.v4.media.a_2.t(14, obs1);
        return new MapObservable(obs1, observer).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get());
    }
}
