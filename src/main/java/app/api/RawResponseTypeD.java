package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

class RawResponseTypeD extends ApiObserver<BaseResponse> {
    public RawResponseTypeD() {}
}
