package app.api;

import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

import java.util.List;

/**
 * Payload is a List<AnswerResponse>; parseAnswerListResponse reads through its type.
 */
class AnswerListResponseType extends ApiObserver<BaseResponse<List<AnswerResponse>>> {
    public AnswerListResponseType() {}
}
