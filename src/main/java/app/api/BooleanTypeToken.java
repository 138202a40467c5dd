/*
 * Gson type token for BaseResponse<Boolean>, used by ResponseMapperB case 0.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;

class BooleanTypeToken extends TypeToken<BaseResponse<Boolean>> {
    public BooleanTypeToken() {
    }
}
