/*
 * Type token for BaseResponse<String>, a payload Gson reads from a JSON string.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class StringResponseType extends TypeToken<BaseResponse<String>> {
    public StringResponseType() {}
}
