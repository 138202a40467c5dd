/*
 * Gson type token for BaseResponse<CreateChatResponse>, which VideoWatermarkMapper case 3 parses
 * with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateChatResponse;

class CreateChatTypeToken extends TypeToken<BaseResponse<CreateChatResponse>> {
    public CreateChatTypeToken() {
    }
}
