/*
 * Receives a server-sent event stream for the AI-writing view model and turns its events into
 * LiveData updates. Each event's data is posted to the main handler wrapped in an ActionRunnable.
 * handleResponse parses one event's JSON and sets streamData directly, so it needs the main
 * thread. When the stream closes, loadingData is posted true; on a failure, any response body is
 * parsed as a send-message result or reported as an error.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SendMsgResponse;
import com.elbeza.write.melonai.bean.StreamResponse;

import app.util.CommonUtils2;
import app.dispatch.ActionRunnable;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public final class AiWriteStreamListener extends EventSourceListener {
    public final AiWriteRepository viewModel;

    public AiWriteStreamListener(AiWriteRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClosed(EventSource eventSource) {
        super.onClosed(eventSource);

            // 数据加载完成
            viewModel.loadingData.postValue(true);

    }

    @Override
    public final void onEvent(EventSource eventSource, String id, String type, String data) {
        super.onEvent(eventSource, id, type, data);

        // Only the raw event text crosses to the main thread; no parsing happens on the reader
        // thread.
        viewModel.mainHandler.post(new ActionRunnable(8,this,data));

    }

    @Override
    public final void onFailure(EventSource eventSource, Throwable t, Response response) {
        super.onFailure(eventSource, t, response);


            // A failure without a response, such as a dropped connection, posts a "-999" error.
            if (response != null) {
                // The body is read fully into a string; contains("rc") is a substring test, not a
                // JSON check.
                final String content = CommonUtils2.bodyToString(response.body());
                if (content.contains("rc")) {
                    final Gson gson = new Gson();
                    final BaseResponse<SendMsgResponse> model = gson.fromJson(content, new SendMsgResponseType().getType());
                    final String rc = model.getRc();
                    // With rc "0" the body's model is posted as a send-message result; any other
                    // rc goes to errorData with the server's rd text.
                    if ("0".equals(rc)) {
                        final SendMsgResponse data = model.getModel();
                        viewModel.sendMsgResult.postValue(data);
                    } else {
                        viewModel.errorData.postValue(new ErrorBean(rc, model.getRd()));
                    }
                } else {
                    viewModel.errorData.postValue(new ErrorBean("-999", "回答失败"));
                }
            } else {
                viewModel.errorData.postValue(new ErrorBean("-999", "回答失败"));
            }

    }

    @Override
    public final void onOpen(EventSource eventSource, Response response) {
        super.onOpen(eventSource, response);

    }

    public static void handleResponse(AiWriteStreamListener listener, String data) {
        // Event text that lacks "rc" anywhere is reported as -999 without being parsed.
        if (data.contains("rc")) {
            final Gson gson = new Gson();
            // The TypeToken subclass gives Gson the full generic type, so the model is built as a
            // StreamResponse and not as a map.
            final BaseResponse<StreamResponse> result = gson.fromJson(data, new StreamResponseType().getType());

            // 处理每部分数据
            String rc = result.getRc();
            // Both "0" and "1901" count as usable chunks: {"rc":"1901",...} still updates
            // streamData, while rc "500" posts an ErrorBean with code 500.
            if ("0".equals(rc) || "1901".equals(rc)) {
                final StreamResponse streamModel = result.getModel();
                // setValue, unlike postValue, must run on the main thread, and it delivers at
                // once.
                listener.viewModel.streamData.setValue(streamModel);
            } else {
                listener.viewModel.errorData.postValue(new ErrorBean(rc, result.getRd()));
            }
        } else {
            listener.viewModel.errorData.postValue(new ErrorBean("-999", "回答失败"));
        }
    }
}
