/*
 * Gson type token for BaseResponse<SendMsgResponse>, keeping the generic argument that erasure
 * would otherwise drop.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SendMsgResponse;

import com.google.gson.reflect.TypeToken;

class SendMsgResponseType extends TypeToken<BaseResponse<SendMsgResponse>> {
    public SendMsgResponseType() {}
}
