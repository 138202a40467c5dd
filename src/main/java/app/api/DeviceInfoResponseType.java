package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.DeviceInfoResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<DeviceInfoResponse> as the generic argument of ApiObserver.
 */
class DeviceInfoResponseType extends ApiObserver<BaseResponse<DeviceInfoResponse>> {
    public DeviceInfoResponseType() {}
}
