/*
 * Retrofit turns these annotated declarations into working calls at runtime, so each method's HTTP
 * verb, path and parameter shape come only from its annotations. The POST paths have no leading
 * slash, so they resolve under the base URL of whichever Retrofit instance creates the service.
 * Most methods take a Map sent as a form and return an RxJava Observable. The two uploads take a
 * prebuilt RequestBody, the two GET methods take a full URL, and the two signing methods return a
 * Call instead.
 */
package app.service;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The backend's service interface: one method per called name. A parameter map goes out as a
 * form (FormBodyConverterFactory, null values left out), which RequestParamsInterceptor then
 * rewrites; every answer is the raw body, parsed afterwards by the caller's mapper.
 */
public interface ApiService {

    // --- writing, chat, assistants ---
    @POST("api/loadCreateTypes")
    Observable<ResponseBody> loadCreateTypes(@Body Map<String, Object> params);

    /**
     * Each Map-bodied POST is converted by FormBodyConverterFactory. For example,
     * {"content":"hi","id":7,"tag":null} becomes content=hi&id=7: each value passes through
     * String.valueOf and the null entry is dropped.
     */
    @POST("api/checkSensitive")
    Observable<ResponseBody> checkSensitive(@Body Map<String, Object> params);

    /**
     * Nothing is sent when this method is called. The POST goes out on subscribe, and a second
     * subscription to the same Observable sends it again.
     */
    @POST("api/saveEdit")
    Observable<ResponseBody> saveEdit(@Body Map<String, Object> params);

    /**
     * A non-2xx status or a network failure arrives in onError, not onNext, so a subscriber that
     * handles only onNext sees nothing.
     */
    @POST("api/deleteChat")
    Observable<ResponseBody> deleteChat(@Body Map<String, Object> params);

    /**
     * saveWork posts to api/saveWork, while saveWorks further down posts to api/saveWorks, so the
     * one-letter difference selects another endpoint.
     */
    @POST("api/saveWork")
    Observable<ResponseBody> saveWork(@Body Map<String, Object> params);

    @POST("api/loadCreateDetails")
    Observable<ResponseBody> loadCreateDetails(@Body Map<String, Object> params);

    @POST("api/loadChatList")
    Observable<ResponseBody> loadChatList(@Body Map<String, Object> params);

    @POST("api/loadWorkInfo")
    Observable<ResponseBody> loadWorkInfo(@Body Map<String, Object> params);

    /**
     * loadWorks and the later getWorks are also separate paths.
     */
    @POST("api/loadWorks")
    Observable<ResponseBody> loadWorks(@Body Map<String, Object> params);

    @POST("api/updateWork")
    Observable<ResponseBody> updateWork(@Body Map<String, Object> params);

    /** The batch delete of writing works (BatchCreateActivity). */
    @POST("api/deleteWorks")
    Observable<ResponseBody> deleteWorks(@Body Map<String, Object> params);

    @POST("api/createChat")
    Observable<ResponseBody> createChat(@Body Map<String, Object> params);

    @POST("api/requestHomeData")
    Observable<ResponseBody> requestHomeData(@Body Map<String, Object> params);

    @POST("api/postSmartId")
    Observable<ResponseBody> postSmartId(@Body Map<String, Object> params);

    @POST("api/likeSmart")
    Observable<ResponseBody> likeSmart(@Body Map<String, Object> params);

    @POST("api/getRandomText")
    Observable<ResponseBody> getRandomText(@Body Map<String, Object> params);

    @POST("api/saveInterests")
    Observable<ResponseBody> saveInterests(@Body Map<String, Object> params);

    @POST("api/sendMessage")
    Observable<ResponseBody> sendMessage(@Body Map<String, Object> params);

    @POST("api/getCreateList")
    Observable<ResponseBody> getCreateList(@Body Map<String, Object> params);

    @POST("api/compareText")
    Observable<ResponseBody> compareText(@Body Map<String, Object> params);

    @POST("api/getCovers")
    Observable<ResponseBody> getCovers(@Body Map<String, Object> params);

    @POST("api/setPersonalBase")
    Observable<ResponseBody> setPersonalBase(@Body Map<String, Object> params);

    @POST("api/createDetails")
    Observable<ResponseBody> createDetails(@Body Map<String, Object> params);

    @POST("api/getTemplates")
    Observable<ResponseBody> getTemplates(@Body Map<String, Object> params);

    @POST("api/getChatRecords")
    Observable<ResponseBody> getChatRecords(@Body Map<String, Object> params);

    @POST("api/getSmartInfo")
    Observable<ResponseBody> getSmartInfo(@Body Map<String, Object> params);

    @POST("api/getSmartList")
    Observable<ResponseBody> getSmartList(@Body Map<String, Object> params);

    /**
     * In every method here the path string equals the method name, except getOssSign, whose path
     * is api/signOss.
     */
    @POST("api/startNewChat")
    Observable<ResponseBody> startNewChat(@Body Map<String, Object> params);

    @POST("api/searchAides")
    Observable<ResponseBody> searchAides(@Body Map<String, Object> params);

    @POST("api/getAideList")
    Observable<ResponseBody> getAideList(@Body Map<String, Object> params);

    @POST("api/getAnswerList")
    Observable<ResponseBody> getAnswerList(@Body Map<String, Object> params);

    // --- dubbing, speakers, works, async tasks ---
    @POST("api/getAsyncTask")
    Observable<ResponseBody> getAsyncTask(@Body Map<String, Object> params);

    /**
     * The map is the only input, with no header or query annotation, so anything else a request
     * needs must travel in the map or be added by the client.
     */
    @POST("api/synthesizeSpeech")
    Observable<ResponseBody> synthesizeSpeech(@Body Map<String, Object> params);

    @POST("api/getDefaultSpeaker")
    Observable<ResponseBody> getDefaultSpeaker(@Body Map<String, Object> params);

    @POST("api/getSpeakerTypes")
    Observable<ResponseBody> getSpeakerTypes(@Body Map<String, Object> params);

    @POST("api/getSpeakerTags")
    Observable<ResponseBody> getSpeakerTags(@Body Map<String, Object> params);

    @POST("api/getWorks")
    Observable<ResponseBody> getWorks(@Body Map<String, Object> params);

    @POST("api/getSpeakWork")
    Observable<ResponseBody> getSpeakWork(@Body Map<String, Object> params);

    @POST("api/saveWorks")
    Observable<ResponseBody> saveWorks(@Body Map<String, Object> params);

    @POST("api/addWorks")
    Observable<ResponseBody> addWorks(@Body Map<String, Object> params);

    @POST("api/audioConvert")
    Observable<ResponseBody> audioConvert(@Body Map<String, Object> params);

    /**
     * audioConvert and convertAudioFormat are distinct endpoints with separate paths.
     */
    @POST("api/convertAudioFormat")
    Observable<ResponseBody> convertAudioFormat(@Body Map<String, Object> params);

    @POST("api/getBackgroundMusics")
    Observable<ResponseBody> getBackgroundMusics(@Body Map<String, Object> params);

    @POST("api/submitAudioUrl")
    Observable<ResponseBody> submitAudioUrl(@Body Map<String, Object> params);

    // --- start, account, device ---
    @POST("api/getConfig")
    Observable<ResponseBody> getConfig(@Body Map<String, Object> params);

    @POST("api/reportActive")
    Observable<ResponseBody> reportActive(@Body Map<String, Object> params);

    @POST("api/getChannelInfo")
    Observable<ResponseBody> getChannelInfo(@Body Map<String, Object> params);

    @POST("api/getTypeList")
    Observable<ResponseBody> getTypeList(@Body Map<String, Object> params);

    @POST("api/getRegisterDevice")
    Observable<ResponseBody> getRegisterDevice(@Body Map<String, Object> params);

    @POST("api/getCheckVersion")
    Observable<ResponseBody> getCheckVersion(@Body Map<String, Object> params);

    /**
     * The path is fixed at api/request. Despite the name, this is one endpoint like the rest, not
     * a way to call arbitrary paths.
     */
    @POST("api/request")
    Observable<ResponseBody> request(@Body Map<String, Object> params);

    /**
     * getNotice and getNotices are one letter apart and post to separate paths.
     */
    @POST("api/getNotice")
    Observable<ResponseBody> getNotice(@Body Map<String, Object> params);

    @POST("api/getNotices")
    Observable<ResponseBody> getNotices(@Body Map<String, Object> params);

    @POST("api/getNui")
    Observable<ResponseBody> getNui(@Body Map<String, Object> params);

    @POST("api/getImageCode")
    Observable<ResponseBody> getImageCode(@Body Map<String, Object> params);

    /**
     * Calling the method twice gives two Observables, and each posts on its own subscription, so
     * nothing here limits repeated sends.
     */
    @POST("api/sendSmsCode")
    Observable<ResponseBody> sendSmsCode(@Body Map<String, Object> params);

    /**
     * The three loginBy methods share the same map-to-form shape; only the path tells them apart.
     */
    @POST("api/loginBySms")
    Observable<ResponseBody> loginBySms(@Body Map<String, Object> params);

    @POST("api/loginByWeChat")
    Observable<ResponseBody> loginByWeChat(@Body Map<String, Object> params);

    @POST("api/loginByToken")
    Observable<ResponseBody> loginByToken(@Body Map<String, Object> params);

    @POST("api/getLogin")
    Observable<ResponseBody> getLogin(@Body Map<String, Object> params);

    @POST("api/getUserRich")
    Observable<ResponseBody> getUserRich(@Body Map<String, Object> params);

    @POST("api/updateUserInfo")
    Observable<ResponseBody> updateUserInfo(@Body Map<String, Object> params);

    @POST("api/logOff")
    Observable<ResponseBody> logOff(@Body Map<String, Object> params);

    @POST("api/getBindPid")
    Observable<ResponseBody> getBindPid(@Body Map<String, Object> params);

    @POST("api/exchangeVip")
    Observable<ResponseBody> exchangeVip(@Body Map<String, Object> params);

    @POST("api/submitFeedback")
    Observable<ResponseBody> submitFeedback(@Body Map<String, Object> params);

    @POST("api/getReportList")
    Observable<ResponseBody> getReportList(@Body Map<String, Object> params);

    /** The content report (ReportActivity). */
    @POST("api/postReport")
    Observable<ResponseBody> postReport(@Body Map<String, Object> params);

    @POST("api/getInterestList")
    Observable<ResponseBody> getInterestList(@Body Map<String, Object> params);

    /** The oppo market report: the same name as the content report, another endpoint. */
    @POST("api/postOppoReport")
    Observable<ResponseBody> postOppoReport(@Body Map<String, Object> params);

    /** The xiaomi market report: the same name as the app's reportActive, another endpoint. */
    @POST("api/reportXiaomiActive")
    Observable<ResponseBody> reportXiaomiActive(@Body Map<String, Object> params);

    /** The vivo market report. */
    @POST("api/reportEvent")
    Observable<ResponseBody> reportEvent(@Body Map<String, Object> params);

    // --- VIP, coupons, orders, income ---
    @POST("api/getAvailableCoupons")
    Observable<ResponseBody> getAvailableCoupons(@Body Map<String, Object> params);

    @POST("api/getCouponsByTime")
    Observable<ResponseBody> getCouponsByTime(@Body Map<String, Object> params);

    /**
     * Map keys are sent as given, and String.valueOf turns a Boolean true into the form value true
     * and a Double 1.5 into 1.5.
     */
    @POST("api/operateCoupon")
    Observable<ResponseBody> operateCoupon(@Body Map<String, Object> params);

    @POST("api/getLoginInfo")
    Observable<ResponseBody> getLoginInfo(@Body Map<String, Object> params);

    /**
     * createOrder, confirmOrder and updateOrderStatus are independent declarations, and nothing
     * here enforces calling them in any order.
     */
    @POST("api/createOrder")
    Observable<ResponseBody> createOrder(@Body Map<String, Object> params);

    @POST("api/confirmOrder")
    Observable<ResponseBody> confirmOrder(@Body Map<String, Object> params);

    @POST("api/updateOrderStatus")
    Observable<ResponseBody> updateOrderStatus(@Body Map<String, Object> params);

    @POST("api/getConsumeRecords")
    Observable<ResponseBody> getConsumeRecords(@Body Map<String, Object> params);

    @POST("api/getCommissionRate")
    Observable<ResponseBody> getCommissionRate(@Body Map<String, Object> params);

    /** The income summary (PopularizeActivity). */
    @POST("api/getIncomeDetail")
    Observable<ResponseBody> getIncomeDetail(@Body Map<String, Object> params);

    /** The income ledger, paged (EnterAccountActivity): the same name as the summary, another endpoint. */
    @POST("api/getIncomeList")
    Observable<ResponseBody> getIncomeList(@Body Map<String, Object> params);

    @POST("api/getInviteList")
    Observable<ResponseBody> getInviteList(@Body Map<String, Object> params);

    /**
     * Paging or filter values, if any, travel inside the map like every other field; the
     * declaration fixes no parameter names.
     */
    @POST("api/getWithdrawList")
    Observable<ResponseBody> getWithdrawList(@Body Map<String, Object> params);

    /**
     * Each subscription posts again, so resubscribing after an error, as a retry operator does,
     * repeats the withdraw request.
     */
    @POST("api/withdraw")
    Observable<ResponseBody> withdraw(@Body Map<String, Object> params);

    // --- file storage signing, uploads, downloads, video links ---
    /** Signs an OSS string-to-sign; called synchronously from the OSS signer. */
    @POST("api/signOss")
    Call<ResponseBody> signOss(@Body Map<String, Object> params);

    /** The same endpoint as signOss, under the name the other signer calls. */
    @POST("api/signOss")
    Call<ResponseBody> getOssSign(@Body Map<String, Object> params);

    /**
     * RequestBody is not a Map, so FormBodyConverterFactory declines it. The body goes out exactly
     * as the caller built it, with the caller's content type, for example a multipart body.
     */
    @POST("api/uploadImage")
    Observable<ResponseBody> uploadImage(@Body RequestBody body);

    /**
     * Same shape as uploadImage; only the path differs.
     */
    @POST("api/uploadMp3")
    Observable<ResponseBody> uploadMp3(@Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> fetchById(@Url String url);

    /**
     * Same annotations and signature as fetchById, so for the same URL both send the same GET;
     * only the name differs.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /** The video-link parser (its own host, see RetrofitProvider.videoParseRetrofit). */
    @POST("api/parseVideo")
    Observable<ResponseBody> parseVideo(@Body Map<String, Object> params);
}
