package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WorkInfoResponse;
import app.reflect.ApiObserver;

class WorkInfoResponseType extends ApiObserver<BaseResponse<WorkInfoResponse>> {
    public WorkInfoResponseType() {}
}
