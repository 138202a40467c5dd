/*
 * RxJava mapping function that converts an OkHttp ResponseBody into one of sixteen result shapes
 * picked by the type fixed in the constructor. Numbers 15 and above, and negatives, take the
 * default branch. Fifteen of the branches read the body through CommonUtils2.bodyToString, return
 * an empty BaseResponse when the text lacks "rc", and otherwise parse it with a fresh Gson and
 * their own token. Case 8 alone reads with string(), guards on "code" and falls back to a
 * VideoWatermarkResponse.
 */
package app.api;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.VideoWatermarkResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import app.util.CommonUtils2;
import io.reactivex.functions.Function;

public final class VideoWatermarkMapper implements Function {

    /**
     * Cases 0 to 14 are explicit, and any other value, such as 15, parses with
     * StringResponseTypeTokenC.
     */
    public final int type;

    @Override
    public final Object apply(Object resp) throws IOException {
        switch (this.type) {
            case 0: {
                String json = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json.contains("rc")) {
                    // The test is a substring match on the whole text: an empty body returns an
                    // empty BaseResponse, and any text containing those two letters goes on to
                    // parsing.
                    return new BaseResponse();
                }
                // Malformed JSON makes fromJson throw JsonSyntaxException, which reaches
                // subscribers through the Rx error path.
                return new Gson().fromJson(json, new CreateV2ResponseType().getType());
            }
            case 1: {
                String json1 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json1.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json1, new WorksResponseTypeToken().getType());
            }
            case 2: {
                String json2 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json2.contains("rc")) {
                    return new BaseResponse();
                }
                // StringResponseTypeTokenD, StringResponseTypeToken in case 10 and
                // StringResponseTypeTokenC in default all capture BaseResponse<String>, so these
                // three branches give the same shape.
                return new Gson().fromJson(json2, new StringResponseTypeTokenD().getType());
            }
            case 3: {
                String json3 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json3.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json3, new CreateChatTypeToken().getType());
            }
            case 4: {
                String json4 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json4.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json4, new InviteResponseType().getType());
            }
            case 5: {
                String json5 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json5.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json5, new DefaultSpeakerTypeToken().getType());
            }
            case 6: {
                String json6 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json6.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json6, new EmptyResponseTypeC().getType());
            }
            case 7: {
                String json7 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json7.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json7, new StringResponseType().getType());
            }
            case 8: {
                // This branch consumes the body with string() and bypasses CommonUtils2.
                String json8 = ((ResponseBody) resp).string();
                // Here the guard looks for "code" rather than "rc", so a body like "{"rc":0}"
                // lacking that word returns the empty object below.
                if (!json8.contains("code")) {
                    // The fallback is a VideoWatermarkResponse rather than a BaseResponse, so
                    // callers of case 8 must expect that class when the guard fails.
                    return new VideoWatermarkResponse();
                }
                return new Gson().fromJson(json8, new VideoWatermarkResponseType().getType());
            }
            case 9: {
                String json9 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json9.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json9, new RawResponseTypeA().getType());
            }
            case 10: {
                String json10 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json10.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json10, new StringResponseTypeToken().getType());
            }
            case 11: {
                String json11 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json11.contains("rc")) {
                    return new BaseResponse();
                }
                // LoginTypeToken gives a BaseResponse whose payload is a LoginResponse.
                return new Gson().fromJson(json11, new LoginTypeToken().getType());
            }
            case 12: {
                String json12 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json12.contains("rc")) {
                    return new BaseResponse();
                }
                // RawResponseTypeToken carries no type argument, so Gson receives no payload type
                // for this branch.
                return new Gson().fromJson(json12, new RawResponseTypeToken().getType());
            }
            case 13: {
                String json13 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json13.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json13, new ExtraResponseTypeD().getType());
            }
            case 14: {
                String json14 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json14.contains("rc")) {
                    return new BaseResponse();
                }
                // CouponListTypeTokenC gives a BaseResponse holding a list of CouponResponse.
                return new Gson().fromJson(json14, new CouponListTypeTokenC().getType());
            }
            default: {
                String json15 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json15.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json15, new StringResponseTypeTokenC().getType());
            }
        }
    }

    /**
     * The int is stored without a range check, so unknown values fall to default.
     */
    public VideoWatermarkMapper(int i) {
        this.type = i;
    }
}
