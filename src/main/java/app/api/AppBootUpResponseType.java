package app.api;

import com.elbeza.write.melonai.bean.AppBootUpResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

class AppBootUpResponseType extends ApiObserver<BaseResponse<AppBootUpResponse>> {
    public AppBootUpResponseType() {}
}
