/*
 * Gson type token for BaseResponse<UpdateWorkResponse>, which ResponseMapper case 15 parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.UpdateWorkResponse;

class UpdateWorkTypeToken extends TypeToken<BaseResponse<UpdateWorkResponse>> {
    public UpdateWorkTypeToken() {
    }
}
