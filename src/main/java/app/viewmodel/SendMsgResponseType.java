package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SendMsgResponse;

import app.reflect.ApiObserver;

/**
 * Its type field lets Gson parse BaseResponse<SendMsgResponse> with the generic argument intact.
 */
class SendMsgResponseType extends ApiObserver<BaseResponse<SendMsgResponse>> {
    public SendMsgResponseType() {}
}
