/*
 * Gson type token for BaseResponse<BindPidResponse>, which ResponseMapper case 13 parses bodies
 * with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BindPidResponse;

class BindPidTypeToken extends TypeToken<BaseResponse<BindPidResponse>> {
    public BindPidTypeToken() {
    }
}
