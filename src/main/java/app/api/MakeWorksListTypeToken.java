/*
 * Gson type token capturing BaseResponse<List<MakeWorksResponse>> so each list element parses as
 * MakeWorksResponse.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.MakeWorksResponse;

import java.util.List;

class MakeWorksListTypeToken extends TypeToken<BaseResponse<List<MakeWorksResponse>>> {
    public MakeWorksListTypeToken() {
    }
}
