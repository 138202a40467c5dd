/*
 * Unpacks a VideoWatermarkResponse for AppViewModel: code 0 with a body posts that body on
 * watermark, and every other case posts an ErrorBean on errorData carrying the integer code as
 * text.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.VideoWatermarkResponse;

import app.api.ResponseObserver;

public final class WatermarkCallback extends ResponseObserver {

    private final AppViewModel owner;

    @Override
    public void onNext(Object result) {
        int code;
        VideoWatermarkResponse resp = (VideoWatermarkResponse) result;
        code = resp.getCode();
        if (code == 0) {
            String msg = resp.getMsg();
            VideoWatermarkResponse.BodyBean body = resp.getBody();
            if (body != null) {
                this.owner.watermark.postValue(body);
            } else {
                // Code 0 without a body is still reported as an error: for msg "m" the ErrorBean
                // holds "0" and the fixed parse-failure prefix followed by "m".
                this.owner.errorData.postValue(new ErrorBean(String.valueOf(code), app.util.StringUtils.concat("解析失败: ", msg)));
            }
        } else {
            // For example code 3 posts an ErrorBean of "3" and the reply's msg.
            this.owner.errorData.postValue(new ErrorBean(String.valueOf(code), resp.getMsg()));
        }
    }

    public WatermarkCallback(AppViewModel owner, AppViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }
}
