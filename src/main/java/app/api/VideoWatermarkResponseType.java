/*
 * Type token for a bare VideoWatermarkResponse, without the BaseResponse envelope the other tokens
 * wrap around their payload.
 */
package app.api;

import com.elbeza.write.melonai.bean.VideoWatermarkResponse;
import com.google.gson.reflect.TypeToken;

class VideoWatermarkResponseType extends TypeToken<VideoWatermarkResponse> {
    public VideoWatermarkResponseType() {}
}
