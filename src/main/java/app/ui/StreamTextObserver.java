/*
 * Assembles streamed AI text for OptimizedTextFragment. Each successful chunk is appended to the
 * fragment's contentBuilder, and the whole accumulated text is pushed to the stream view until a
 * chunk flagged as the end resets the buffer. The buffer and the end flag, which is stored in
 * wordCountShown, live on the fragment, so they persist across emissions. Other modes close the
 * loading indicator or, after feedback succeeds, hide the feedback view and button.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.StreamResponse;
import com.elbeza.write.melonai.bean.event.RefreshButtonEvent;

import app.base.PermissionFragment;
import app.binding.CounterfeitBinding;
import org.greenrobot.eventbus.EventBus;
import app.util.CommonUtils2;

/**
 * Observer used by OptimizedTextFragment for streamed text, loading state and feedback results.
 */
public final class StreamTextObserver implements Observer {

    /**
     * 0 = streamed response, 1 = hide loading, 2 = feedback result, otherwise = hide loading
     */
    public final int mode;
    public final OptimizedTextFragment owner;

    public StreamTextObserver(OptimizedTextFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                OptimizedTextFragment writeFragment2 = owner;
                BaseResponse baseResponse = (BaseResponse) o;
                String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    StreamResponse streamResponse = (StreamResponse) baseResponse.getModel();
                    if (streamResponse != null) {
                        // The is_end flag is stored before appending, so it belongs to the chunk
                        // being handled now.
                        writeFragment2.wordCountShown = streamResponse.getIs_end();
                        String text = streamResponse.getText();
                        // Empty chunks are skipped, but the accumulated text is still re-sent. For
                        // example, chunks "Hel" then "lo" set the view to "Hel" and then to
                        // "Hello".
                        if (!TextUtils.isEmpty(text)) {
                            writeFragment2.contentBuilder.append(text);
                        }
                        String sb = writeFragment2.contentBuilder.toString();
                        if (!TextUtils.isEmpty(sb)) {
                            ((CounterfeitBinding) writeFragment2.binding).streamView.setStreamText(sb);
                        }
                        // On the last chunk the buffer is replaced, so the next generation starts
                        // from empty text while the view keeps showing the final text.
                        if (writeFragment2.wordCountShown) {
                            writeFragment2.contentBuilder = new StringBuilder();
                            return;
                        }
                        return;
                    }
                    // A success code with no model changes nothing.
                    return;
                } else if ("1901".equals(rc)) {
                    ((CounterfeitBinding) writeFragment2.binding).streamView.setVisibility(8);
                    ((CounterfeitBinding) writeFragment2.binding).errorView.setVisibility(0);
                    ((CounterfeitBinding) writeFragment2.binding).statusView.setVisibility(0);
                    return;
                } else {
                    // Any code other than 0 and 1901 shows the rd text and posts
                    // RefreshButtonEvent. The 1901 branch posts nothing; it hides the stream view
                    // (8 is View.GONE) and shows the error and status views.
                    writeFragment2.showToast(baseResponse.getRd());
                    EventBus.getDefault().post(new RefreshButtonEvent(true));
                    return;
                }
            case 1:
                Boolean bool = (Boolean) o;
                // The Boolean value is ignored; any emission closes the loading indicator.
                CommonUtils2.dismissLoading();
                return;
            case 2:
                PermissionFragment permissionFragment = owner;
                Boolean bool2 = (Boolean) o;
                // The value is ignored here too: every emission counts as successful feedback and
                // hides the feedback view and button.
                permissionFragment.showToast("反馈成功");
                ((CounterfeitBinding) permissionFragment.binding).feedbackView.setVisibility(8);
                ((CounterfeitBinding) permissionFragment.binding).feedbackButton.setVisibility(8);
                return;
            default:
                Boolean bool3 = (Boolean) o;
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
