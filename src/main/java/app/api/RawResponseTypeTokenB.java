/*
 * Gson type token for raw BaseResponse, which ResponseMapperB's default branch parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;

class RawResponseTypeTokenB extends TypeToken<BaseResponse> {
    public RawResponseTypeTokenB() {
    }
}
