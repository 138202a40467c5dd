package app.api;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.util.CommonUtils2;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * The merged callback class that callers pick by number (new ApiRequest(N) for the response
 * mappers): 1 and 6 wait before the next status poll, 2 to 5 are the quiet
 * ffmpeg and upload-progress callbacks, and 7 and up parse a response body as the type the
 * request's consumer reads.
 */
public final class ApiRequest implements Function, ObservableOnSubscribe, LogCallback, StatisticsCallback, OSSProgressCallback {

    public final int type;

    public ApiRequest(int type) {
        this.type = type;
    }

    /**
     * Cases 1 and 6: the status of an async task is asked again 5 s after a "still running"
     * answer; this emits once when that time is up.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        Thread.sleep(5000);
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }

    /** Case 2: ffmpeg's log lines are not shown. */
    @Override
    public final void apply(Log log) {
    }

    /** Cases 4 and 5: ffmpeg's statistics are not shown. */
    @Override
    public final void apply(Statistics statistics) {
    }

    /** Case 3: upload progress is not shown. */
    @Override
    public final void onProgress(Object request, long currentSize, long totalSize) {
    }

    @Override
    public final Object apply(Object body) throws Exception {
        switch (this.type) {
            case 7:
                return ResponseParser.parseCreateWorksResponse((ResponseBody) body);
            case 9:
                return parse(body, new AppBootUpResponseType().getType());
            case 10:
                return ResponseParser.parseCommissionRateResponse((ResponseBody) body);
            case 11:
                // the uploaded image's URL
                return parse(body, new StringResponseTypeToken().getType());
            case 12:
                return ResponseParser.parseMakeWorksListResponse((ResponseBody) body);
            case 13:
                return ResponseParser.parseWithdrawResponse((ResponseBody) body);
            case 14:
                return parse(body, new SyncTtsTypeToken().getType());
            case 16:
                return ResponseParser.parseY1Response((ResponseBody) body);
            case 17:
                return ResponseParser.parseStringListResponse((ResponseBody) body);
            case 21:
                return ResponseParser.parseVipPricesResponse((ResponseBody) body);
            case 22:
                return parse(body, new AideListTypeToken().getType());
            case 23:
                return ResponseParser.parseOrderStatusResponse((ResponseBody) body);
            case 24:
                return ResponseParser.parseBillCashResponse((ResponseBody) body);
            case 25:
                return parse(body, new CouponListTypeToken().getType());
            case 27:
                return ResponseParser.parseCashOrderResponse((ResponseBody) body);
            case 28:
                return ResponseParser.parseAsyncProcessResponse((ResponseBody) body);
            case 29:
                return ResponseParser.parseRandomTextResponse((ResponseBody) body);
            default:
                // 15, 18, 19, 20, 26: only rc and rd are read
                return ResponseParser.parseZResponse((ResponseBody) body);
        }
    }

    /** The common read: no "rc" in the text gives an empty BaseResponse. */
    private static Object parse(Object body, Type type) {
        String json = CommonUtils2.bodyToString((ResponseBody) body);
        if (!json.contains("rc")) {
            return new BaseResponse();
        }
        return new Gson().fromJson(json, type);
    }
}
