package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

class RawResponseTypeC extends ApiObserver<BaseResponse> {
    public RawResponseTypeC() {}
}
