/*
 * Gson type token for BaseResponse<WorksResponse>, which VideoWatermarkMapper case 1 parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WorksResponse;

class WorksResponseTypeToken extends TypeToken<BaseResponse<WorksResponse>> {
    public WorksResponseTypeToken() {
    }
}
