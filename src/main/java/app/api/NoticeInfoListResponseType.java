package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.NoticeInfoResponse;
import app.reflect.ApiObserver;

import java.util.List;

/**
 * Payload is a List<NoticeInfoResponse> under the BaseResponse wrapper.
 */
class NoticeInfoListResponseType extends ApiObserver<BaseResponse<List<NoticeInfoResponse>>> {
    public NoticeInfoListResponseType() {}
}
