package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Payload is a plain String (the reader posts the model as a String).
 */
class ExtraResponseTypeF extends TypeToken<BaseResponse<String>> {
    public ExtraResponseTypeF() {
    }
}
