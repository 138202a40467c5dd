package app.api;

import com.elbeza.write.melonai.bean.VideoWatermarkResponse;
import app.reflect.ApiObserver;

/**
 * Argument is VideoWatermarkResponse itself, not wrapped in BaseResponse like most siblings.
 */
class VideoWatermarkResponseType extends ApiObserver<VideoWatermarkResponse> {
    public VideoWatermarkResponseType() {}
}
