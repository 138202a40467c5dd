/*
 * Gson type token for BaseResponse<UploadMp3Response>, which ResponseMapperB case 1 parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.UploadMp3Response;

class UploadMp3TypeToken extends TypeToken<BaseResponse<UploadMp3Response>> {
    public UploadMp3TypeToken() {
    }
}
