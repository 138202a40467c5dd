/*
 * Implements several SDK and RxJava callback interfaces in one class. The type passed to the
 * constructor selects a branch inside each method, and the interface the instance is handed to
 * decides which method runs. subscribe emits a delayed true. apply(Object) maps an OkHttp
 * ResponseBody to a parsed result through ResponseParser. onRationale routes permission requests
 * to settings. accept handles throwables. The Log and Statistics callbacks build each value's
 * string form and keep nothing.
 */
package app.listener;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

import java.util.ArrayList;

import app.api.ResponseParser;
import app.ui.DubListFragment;
import app.ui.AudioToTextFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.LocalMusicFragment;
import app.ui.VoiceMakeFragment;
import callback.RationaleCallback;
import callback.RequestHost;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import permission.PermissionRequest;

/**
 * Shared callback whose behaviour is selected by {@code type}.
 */
public final class GenericCallback implements AuthUIControlClickListener, ObservableOnSubscribe, LogCallback, RationaleCallback, Consumer, StatisticsCallback, Function {
    public final int type;

    public GenericCallback(int i) {
        this.type = i;
    }

    /**
     * Auth UI control clicks are accepted but change no state and trigger nothing.
     */
    @Override
    public final void onClick(String str, Context context, String str2) {
        int i = LoginActivity.DEFAULT_CODE;
    }

    @Override
    public final void subscribe(ObservableEmitter exportCallback) {
        // Both branches behave alike: they block the subscribing thread for five seconds, then
        // emit true once without calling onComplete. The Observable therefore needs a background
        // scheduler, or the calling thread stalls for that time. If the sleep is interrupted, only
        // the stack trace is printed and nothing is emitted.
        switch (this.type) {
            case 1: {
                int i = TtsWorkActivity.defaultResult;
                try {
                    Thread.sleep(5000);
                    exportCallback.onNext(Boolean.valueOf(true));
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                int i = DubListFragment.DEFAULT_FLAG;
                try {
                    Thread.sleep(5000);
                    exportCallback.onNext(Boolean.valueOf(true));
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * The statistics' string form is built and dropped; nothing is stored or logged.
     */
    @Override
    public final void apply(Statistics state) {
        int i = VoiceMakeFragment.DEFAULT_MODE;
        state.toString();
    }

    @Override
    public final void onRationale(ArrayList arrayList, RequestHost requestHost) {
        // Type 4 and every other type do the same thing: queue a request that sends the user to
        // the app settings. requestHost must be a PermissionRequest or the cast throws.
        switch (this.type) {
            case 4:
                ((PermissionRequest) requestHost).enqueueSettingsRequest();
                return;
            default:
                ((PermissionRequest) requestHost).enqueueSettingsRequest();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Type 6 prints the throwable's stack trace. Every other type consumes it silently, so
        // errors routed there leave no trace.
        switch (this.type) {
            case 6:
                ((Throwable) obj).printStackTrace();
                return;
            default: {
                Throwable throwable = (Throwable) obj;
                int i = LocalMusicFragment.INITIAL_INDEX;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Types 19 to 28 each select one ResponseParser method. Any other type, including types
        // meant for the other interfaces, falls through to parseZResponse. For example, new
        // GenericCallback(22) used as an Rx map turns a ResponseBody into parseJResponse's result.
        // The input must be a ResponseBody.
        switch (this.type) {
            case 19:
                return ResponseParser.parseA1Response((ResponseBody) obj);
            case 20:
                return ResponseParser.parseChatInfoResponse((ResponseBody) obj);
            case 21:
                return ResponseParser.parseY1Response((ResponseBody) obj);
            case 22:
                return ResponseParser.parseJResponse((ResponseBody) obj);
            case 23:
                return ResponseParser.parseReportListResponse((ResponseBody) obj);
            case 24:
                return ResponseParser.parseB2Response((ResponseBody) obj);
            case 25:
                return ResponseParser.parseIncomeResponse((ResponseBody) obj);
            case 26:
                return ResponseParser.parseC2Response((ResponseBody) obj);
            case 27:
                return ResponseParser.parseCashOrderResponse((ResponseBody) obj);
            case 28:
                return ResponseParser.parseH0Response((ResponseBody) obj);
            default:
                return ResponseParser.parseZResponse((ResponseBody) obj);
        }
    }

    @Override
    public final void apply(Log result) {
        // Every branch does the same work, building and discarding the log entry's string form.
        // The branches differ only in which constant they read.
        switch (this.type) {
            case 2:
                int i = TtsWorkActivity.defaultResult;
                result.toString();
                return;
            case 3:
                int i2 = TtsWorkActivity.defaultResult;
                result.toString();
                return;
            case 7:
                String str = VideoTranscribeFragment.TAG;
                result.toString();
                return;
            case 9:
                int i3 = VoiceMakeFragment.DEFAULT_MODE;
                result.toString();
                return;
            case 10:
                int i4 = VoiceMakeFragment.DEFAULT_MODE;
                result.toString();
                return;
            case 11:
                int i5 = VoiceMakeFragment.DEFAULT_MODE;
                result.toString();
                return;
            case 12:
                int i6 = VoiceMakeFragment.DEFAULT_MODE;
                result.toString();
                return;
            case 13:
                int i7 = VoiceMakeFragment.DEFAULT_MODE;
                result.toString();
                return;
            case 15:
                int i8 = DubListFragment.DEFAULT_FLAG;
                result.toString();
                return;
            case 16:
                int i9 = DubListFragment.DEFAULT_FLAG;
                result.toString();
                return;
            default:
                String str2 = AudioToTextFragment.TAG;
                result.toString();
                return;
        }
    }
}
