/*
 * Gson type token for BaseResponse<List<BgMusicResponse>>, which ResponseMapper case 4 parses
 * with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BgMusicResponse;

import java.util.List;

class BgMusicListTypeToken extends TypeToken<BaseResponse<List<BgMusicResponse>>> {
    public BgMusicListTypeToken() {
    }
}
