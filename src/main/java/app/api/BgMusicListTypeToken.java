package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BgMusicResponse;

import java.util.List;

/**
 * Keeps BaseResponse<List<BgMusicResponse>>, element type included, which a plain class literal
 * cannot express.
 */
class BgMusicListTypeToken extends u4.a_2<BaseResponse<List<BgMusicResponse>>> {
    public BgMusicListTypeToken() {
    }
}
