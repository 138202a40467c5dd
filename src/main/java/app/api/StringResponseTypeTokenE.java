/*
 * Gson type token for BaseResponse<String>, which ResponseMapper case 12 parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;

class StringResponseTypeTokenE extends TypeToken<BaseResponse<String>> {
    public StringResponseTypeTokenE() {
    }
}
