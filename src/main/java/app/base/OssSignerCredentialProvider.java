/*
 * Signs OSS request content by asking the server for a signature and returning it URL-decoded.
 * When the exchange does not succeed, it returns the unsigned input instead.
 */
package app.base;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.OssSignResponse;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import okhttp3.ResponseBody;

import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.util.CommonUtils2;
import app.util.MapBuilder;
import retrofit2.Call;

public final class OssSignerCredentialProvider extends OSSCustomSignerCredentialProvider {
    @Override
    public final String signContent(String str) {
        Context context = BaseApplication.appContext;
        int value = ResponseParser.DEFAULT_VALUE;
        HashMap hashMap = MapBuilder.of("constr", str);
        // execute() blocks the calling thread until the server answers.
        Call<ResponseBody> ossSign = RetrofitProvider.getMainService().getOssSign(hashMap);
        try {
            String responseBody = CommonUtils2.bodyToString((ResponseBody) ossSign.execute().body());
            if (responseBody.contains("rc")) {
                BaseResponse<OssSignResponse> baseResponse = (BaseResponse) new Gson().fromJson(responseBody, new SignResponseType().getType());
                // Only rc "0" with a model counts as success. A body without "rc", another rc, a
                // null model or an IOException all end in returning str unchanged.
                if (("0".equals(baseResponse.getRc())) && baseResponse.getModel() != null) {
                    // For example, a sign of a%2Bb decodes to a+b.
                    return URLDecoder.decode(((OssSignResponse) baseResponse.getModel()).getSign(), "UTF-8");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
}
