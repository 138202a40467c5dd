/*
 * RxJava mapping function that turns an OkHttp ResponseBody into a Gson-parsed object, with the
 * target type chosen by the int fixed at construction. Every branch reads the body to text through
 * CommonUtils2.bodyToString. If the text lacks the substring "rc", the branch returns an empty
 * BaseResponse; otherwise it parses the text with that branch's type token. The instance holds no
 * state besides the final type field. Callers must pair each type number with the endpoint whose
 * JSON matches that branch's token.
 */
package app.api;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.util.CommonUtils2;
import io.reactivex.functions.Function;

public final class ResponseMapper implements Function {
    /**
     * apply reads this on every call: 0 to 16 have their own cases, and any other value, such as
     * 17 or -1, reaches default.
     */
    public final int type;

    @Override
    public final Object apply(Object resp) {
        // Every branch repeats the same three steps, so a new response shape needs its own case,
        // its own token and the same rc guard.
        switch (this.type) {
            case 0: {
                // The cast assumes the upstream emits a ResponseBody; any other object makes it
                // throw ClassCastException.
                String json = CommonUtils2.bodyToString((ResponseBody) resp);
                // The guard is a substring test on the whole text: "{"rc":0}" passes, an empty
                // body fails, and "{"source":1}" also passes because "source" contains "rc".
                if (!json.contains("rc")) {
                    // Returning a BaseResponse from its no-argument constructor gives downstream
                    // code a non-null object even when no rc text is present.
                    return new BaseResponse();
                }
                // A new Gson is built per call; malformed JSON makes fromJson throw
                // JsonSyntaxException, which the RxJava operator delivers as an error instead of a
                // value.
                return new Gson().fromJson(json, new CreateDetailsResponseType().getType());
            }
            case 1: {
                String json1 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json1.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json1, new AppBootUpResponseType().getType());
            }
            case 2: {
                String json2 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json2.contains("rc")) {
                    return new BaseResponse();
                }
                // Its readers take a List<String> (compareText) or a String (getChannelInfo), so the
                // payload is left to Gson's own shapes.
                return new Gson().fromJson(json2, new EmptyResponseTypeD().getType());
            }
            case 3: {
                String json3 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json3.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json3, new ExtraResponseTypeA().getType());
            }
            case 4: {
                String json4 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json4.contains("rc")) {
                    return new BaseResponse();
                }
                // Case 4 yields a list of BgMusicResponse inside the BaseResponse.
                return new Gson().fromJson(json4, new BgMusicListTypeToken().getType());
            }
            case 5: {
                String json5 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json5.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json5, new DeviceInfoResponseType().getType());
            }
            case 6: {
                String json6 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json6.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json6, new NoticeInfoListResponseType().getType());
            }
            case 7: {
                String json7 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json7.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json7, new RawResponseTypeC().getType());
            }
            case 8: {
                String json8 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json8.contains("rc")) {
                    return new BaseResponse();
                }
                // StringResponseTypeTokenB captures the same BaseResponse<String> as
                // StringResponseTypeTokenE in case 12, so cases 8 and 12 produce the same shape.
                return new Gson().fromJson(json8, new StringResponseTypeTokenB().getType());
            }
            case 9: {
                String json9 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json9.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json9, new ExtraResponseTypeC().getType());
            }
            case 10: {
                String json10 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json10.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json10, new RawResponseTypeB().getType());
            }
            case 11: {
                String json11 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json11.contains("rc")) {
                    return new BaseResponse();
                }
                // WorksBeanTypeToken gives a BaseResponse whose payload is a single WorksBean.
                return new Gson().fromJson(json11, new WorksBeanTypeToken().getType());
            }
            case 12: {
                String json12 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json12.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json12, new StringResponseTypeTokenE().getType());
            }
            case 13: {
                String json13 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json13.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json13, new BindPidTypeToken().getType());
            }
            case 14: {
                String json14 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json14.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json14, new ExtraResponseTypeB().getType());
            }
            case 15: {
                String json15 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json15.contains("rc")) {
                    return new BaseResponse();
                }
                // UpdateWorkTypeToken gives a BaseResponse wrapping an UpdateWorkResponse.
                return new Gson().fromJson(json15, new UpdateWorkTypeToken().getType());
            }
            case 16: {
                String json16 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json16.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json16, new RawResponseTypeG().getType());
            }
            // A new type number must get its own case above; otherwise it is parsed here with
            // RawResponseTypeD.
            default: {
                String json17 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!json17.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(json17, new RawResponseTypeD().getType());
            }
        }
    }

    /**
     * The int is stored without a range check, so unknown values simply take the default branch.
     */
    public ResponseMapper(int i) {
        this.type = i;
    }
}
