/*
 * RxJava mapping function that parses an OkHttp ResponseBody into the shape picked by the type
 * field. Type 0 gives a Boolean payload and 1 an UploadMp3Response. Types 2 to 4 use their own
 * tokens, and any other value gives a raw BaseResponse. Like ResponseMapper, each branch returns
 * an empty BaseResponse when the text lacks "rc" and otherwise parses with a fresh Gson.
 */
package app.api;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import app.util.CommonUtils2;
import io.reactivex.functions.Function;

public final class ResponseMapperB implements Function {
    public final int type;

    @Override
    public final Object apply(Object resp) throws IOException {
        switch (this.type) {
            case 0: {
                String str = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!str.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(str, new BooleanTypeToken().getType());
            }
            case 1: {
                // Unlike the other branches, this reads the body directly with string(), which
                // consumes it, so it cannot be read again afterward.
                String str1 = ((ResponseBody) resp).string();
                if (!str1.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(str1, new UploadMp3TypeToken().getType());
            }
            case 2: {
                String str2 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!str2.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(str2, new ExtraResponseTypeE().getType());
            }
            case 3: {
                String str3 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!str3.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(str3, new CreateTypesResponseType().getType());
            }
            case 4: {
                String str4 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!str4.contains("rc")) {
                    return new BaseResponse();
                }
                return new Gson().fromJson(str4, new ExtraResponseTypeF().getType());
            }
            default: {
                String str5 = CommonUtils2.bodyToString((ResponseBody) resp);
                if (!str5.contains("rc")) {
                    return new BaseResponse();
                }
                // Out-of-range values such as 5 or -1 also land here and parse into a raw
                // BaseResponse.
                return new Gson().fromJson(str5, new RawResponseTypeTokenB().getType());
            }
        }
    }

    /**
     * The int is kept as given, and no range check is made.
     */
    public ResponseMapperB(int i) {
        this.type = i;
    }
}
