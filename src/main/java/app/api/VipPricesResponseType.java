package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.VipPricesResponse;
import app.reflect.ApiObserver;

class VipPricesResponseType extends ApiObserver<BaseResponse<VipPricesResponse>> {
    public VipPricesResponseType() {}
}
