/*
 * Serves as an FFmpegKit statistics and log callback, a permission-grant callback, an RxJava error
 * consumer, an Observable source and a Function that turns an OkHttp ResponseBody into a parsed
 * response. The mode passed to the constructor decides the branch in each of these methods. Modes
 * 17 to 28 and the default select a ResponseParser method in apply(Object). Mode 5 selects the
 * delayed emission in subscribe, and any other mode there selects immediate completion.
 */
package app.listener;

import app.api.ResponseParser;
import app.base.PermissionFragment;
import app.ui.AudioToTextFragment;
import app.ui.DubListFragment;
import app.ui.FileTranscribeFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.VoiceMakeFragment;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;
import callback.GrantCallback;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import java.util.List;

// Shared callback whose behaviour is chosen by mode
public final class MultiCallback implements StatisticsCallback, GrantCallback, Consumer, ObservableOnSubscribe, LogCallback, Function {
    /**
     * Read by every callback method to choose its branch; it is set once in the constructor and
     * cannot change.
     */
    public final int mode;

    public MultiCallback(int mode) {
        this.mode = mode;
    }

    public void apply(Statistics event) {
        if (mode == 0) {
            int defaultResult = TtsWorkActivity.defaultResult;
            event.toString();
        } else if (mode == 1) {
            int defaultResult = TtsWorkActivity.defaultResult;
            event.toString();
        } else if (mode == 6) {
            String tag = VideoTranscribeFragment.TAG;
            event.toString();
        } else if (mode == 7) {
            int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
            event.toString();
        } else if (mode == 8) {
            int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
            event.toString();
        } else if (mode == 9) {
            int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
            event.toString();
        } else if (mode == 10) {
            int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
            event.toString();
        } else if (mode == 11) {
            int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
            event.toString();
        } else if (mode == 14) {
            int dubMode = DubListFragment.DEFAULT_FLAG;
            event.toString();
        } else if (mode == 15) {
            int dubMode = DubListFragment.DEFAULT_FLAG;
            event.toString();
        } else {
            String tag = AudioToTextFragment.TAG;
            event.toString();
        }
    }

    public void onResult(Object object) {
        if (mode == 2) {
            List<String> permission = (List<String>) object;
            int defaultFlag = BaseActivity.defaultFlag;
        } else {
            List<String> permission = (List<String>) object;
            int flagNone = PermissionFragment.FLAG_NONE;
        }
    }

    public void apply(Log event) {
        if (mode == 12) {
            int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
            event.toString();
        } else {
            int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
            event.toString();
        }
    }

    /**
     * Used as an RxJava error consumer. The argument is cast to Throwable, so any other type
     * throws ClassCastException. The stack trace is printed and the error goes no further.
     */
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    /**
     * In mode 5 the subscribing thread blocks for five seconds and then emits true once, with no
     * completion signal after it. If the sleep is interrupted, the stack trace is printed and
     * nothing is emitted. Because of the wait, whichever scheduler subscribes is held for the full
     * five seconds.
     */
    public void subscribe(ObservableEmitter emitter) {
        if (mode == 5) {
            String tag = FileTranscribeFragment.TAG;

            try {
                Thread.sleep(5000L);
                emitter.onNext(Boolean.valueOf(true));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Skipped once the emitter is disposed. Otherwise the emitter completes, and it is
            // disposed even if the observer's onComplete throws.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }

    }

    /**
     * Chooses a ResponseParser method by mode to turn a ResponseBody into a typed result; for
     * example, mode 20 parses a chat list and mode 24 a version check. Mode 21 and any mode not
     * listed fall to the interest-list parser. The argument must be a ResponseBody, or the cast
     * throws ClassCastException.
     */
    public Object apply(Object body) {
        switch (this.mode) {
            case 17:
                return ResponseParser.parseZ1Response((ResponseBody) body);
            case 18:
                return ResponseParser.parseK1Response((ResponseBody) body);
            case 19:
                return ResponseParser.parseB0Response((ResponseBody) body);
            case 20:
                return ResponseParser.parseChatListResponse((ResponseBody) body);
            case 22:
                return ResponseParser.parseC0Response((ResponseBody) body);
            case 23:
                return ResponseParser.parseCreateTypeListResponse((ResponseBody) body);
            case 24:
                return ResponseParser.parseCheckVersionResponse((ResponseBody) body);
            case 25:
                return ResponseParser.parseUserRichResponse((ResponseBody) body);
            case 26:
                return ResponseParser.parseD1Response((ResponseBody) body);
            case 27:
                return ResponseParser.parseWorkInfoResponse((ResponseBody) body);
            case 28:
                return ResponseParser.parseC1Response((ResponseBody) body);
            default:
                return ResponseParser.parseInterestV2Response((ResponseBody) body);
        }
    }
}
