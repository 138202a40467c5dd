/*
 * Supplies OSS request signatures by sending the content to sign to the app's server and returning
 * the decoded signature from its reply. Any failure path returns the content unchanged.
 */
package app.listener;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.OssSignResponse;
import com.elbeza.write.melonai.control.activity.MainActivity;

import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.util.CommonUtils2;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import okhttp3.ResponseBody;

public final class OssSignerCredentialProvider extends OSSCustomSignerCredentialProvider {

    @Override
    public final String signContent(String content) {
        int i = MainActivity.TAB_HOME;
        final int DEFAULT_VALUE = ResponseParser.DEFAULT_VALUE;
        HashMap map = app.util.MapBuilder.of("constr", content);
        // execute() runs the request synchronously, blocking the calling thread until the server
        // replies.
        retrofit2.Call<ResponseBody> call = RetrofitProvider.getMainService().signOss(map);
        try {
            final String utf8 = CommonUtils2.bodyToString((ResponseBody) call.execute().body());
            // A body without "rc" is not treated as a response envelope, and the input is
            // returned.
            if (!utf8.contains("rc")) return content;

            BaseResponse<OssSignResponse> response = new Gson().fromJson(utf8, new SignResponseTypeToken().getType());
            // Only rc "0" with a non-null model yields a signature, which arrives URL-encoded and
            // is decoded as UTF-8.
            if ("0".equals(response.getRc())) {
                OssSignResponse obj = response.getModel();
                if (obj != null) {
                    return URLDecoder.decode(obj.getSign(), "UTF-8");
                }
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return content;
    }
}
