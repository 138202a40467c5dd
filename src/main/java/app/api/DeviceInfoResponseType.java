package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.DeviceInfoResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Pins BaseResponse<DeviceInfoResponse> as the generic argument of TypeToken.
 */
class DeviceInfoResponseType extends TypeToken<BaseResponse<DeviceInfoResponse>> {
    public DeviceInfoResponseType() {}
}
