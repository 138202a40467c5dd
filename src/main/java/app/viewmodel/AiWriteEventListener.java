/*
 * Turns server-sent events from an OkHttp event source into LiveData updates on an
 * AiWriteRepository. The data of each event is posted to the repository's mainHandler inside a
 * TaskRunnable. parseStream decodes a JSON stream payload and routes it to streamResult or
 * errorData. A failed connection either decodes its response body into aiWriteResult or posts a
 * fixed -999 error. The normal end of the stream posts TRUE to loadingData.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import app.dispatch.TaskRunnable;
import app.util.CommonUtils2;

public final class AiWriteEventListener extends EventSourceListener {
    public final AiWriteRepository viewModel;

    public AiWriteEventListener(AiWriteRepository aiWriteRepository) {
        this.viewModel = aiWriteRepository;
    }

    /**
     * The "rc" check is a plain substring test on the raw text, so any payload without those two
     * letters posts the -999 error and never reaches Gson. Because streamResult is written with
     * setValue, which LiveData allows only on the main thread, this method must be called on that
     * thread.
     */
    public static void parseStream(AiWriteEventListener listener, String str) {
        if (!str.contains("rc")) {
            listener.viewModel.errorData.postValue(new ErrorBean("-999", "内容生成失败"));
            return;
        }
        // The TypeToken subclass keeps the generic type BaseResponse<StreamResponse> after
        // erasure, so Gson can build the nested model.
        BaseResponse baseResponse2 = (BaseResponse) new Gson().fromJson(str, new StreamResponseToken().getType());
        String rc = baseResponse2.getRc();
        // "0" and "1901" are both accepted as stream data
        if ("0".equals(rc) || "1901".equals(rc)) {
            // setValue delivers to observers at once, unlike the postValue calls used for errors,
            // which are queued to the main thread.
            listener.viewModel.streamResult.setValue(baseResponse2);
        } else {
            // Any other code, including a null rc, becomes an ErrorBean carrying the server's rd
            // message.
            listener.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse2.getRd()));
        }
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onClosed(EventSource eventSource) {
        super.onClosed(eventSource);
        // static field read; value unused
        int log = AiWriteRepository.log;
        this.viewModel.loadingData.postValue(Boolean.TRUE);
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onEvent(EventSource eventSource, String str, String str2, String str3) {
        super.onEvent(eventSource, str, str2, str3);
        int log = AiWriteRepository.log;
        // Only the event data, the last string, is passed on; the event id and type are dropped.
        // Posting to mainHandler moves the handling off the thread that delivers the event.
        this.viewModel.mainHandler.post(new TaskRunnable(9, this, str3));
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onFailure(EventSource eventSource, Throwable th, Response response) {
        super.onFailure(eventSource, th, response);
        int log = AiWriteRepository.log;
        // A failure with no response posts the fixed -999 error.
        if (response != null) {
            // Failure bodies that contain "rc" are decoded; for example, a body without it falls
            // through to the -999 error.
            String body = CommonUtils2.bodyToString(response.body());
            // A failure body is parsed as BaseResponse<AiWriteResponse>, a different model than
            // stream events, and goes to aiWriteResult instead of errorData.
            if (body.contains("rc")) {
                BaseResponse baseResponse = (BaseResponse) new Gson().fromJson(body, new AiWriteResponseToken().getType());
                this.viewModel.aiWriteResult.postValue(baseResponse);
            } else {
                this.viewModel.errorData.postValue(new ErrorBean("-999", "内容生成失败"));
            }
        } else {
            this.viewModel.errorData.postValue(new ErrorBean("-999", "内容生成失败"));
        }
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onOpen(EventSource eventSource, Response response) {
        super.onOpen(eventSource, response);
        int log = AiWriteRepository.log;
    }
}
