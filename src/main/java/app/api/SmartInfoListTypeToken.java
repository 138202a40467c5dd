package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Payload is a List<SmartInfoResponse>; parseZ1Response reads through its type.
 */
class SmartInfoListTypeToken extends TypeToken<BaseResponse<List<SmartInfoResponse>>> {
    public SmartInfoListTypeToken() {
    }
}
