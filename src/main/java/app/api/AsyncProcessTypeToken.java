/*
 * Gson type token capturing BaseResponse<AsyncProcessResponse>; subclassing keeps the generic
 * argument available through getType().
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.BaseResponse;

class AsyncProcessTypeToken extends TypeToken<BaseResponse<AsyncProcessResponse>> {
    public AsyncProcessTypeToken() {
    }
}
