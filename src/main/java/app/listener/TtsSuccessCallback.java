/*
 * Consumes a Boolean result on the TTS work screen. On true, it builds a TTS result query for the
 * activity's `subtitleTaskId` and wraps it in a `ScopedObservable` with the source from
 * `AutoDisposeProvider.from(activity)`. It then subscribes an `AsyncProcessCallback` built on the
 * activity's view model.
 */
package app.listener;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.dialog.TitleInputDialogFragment;
import app.viewmodel.AsyncProcessCallback;
import app.viewmodel.SpeakerWorksViewModel;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

public final class TtsSuccessCallback implements TitleInputDialogFragment.TitleInputListener, io.reactivex.functions.Consumer {

    public final TtsWorkActivity activity;

    public TtsSuccessCallback(TtsWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        final Boolean isSuccess = (Boolean) obj;
        int defaultResult = TtsWorkActivity.defaultResult;
        // Unboxing makes a null value throw `NullPointerException` here, while false skips the
        // query.
        if (isSuccess) {
            final String taskId = activity.subtitleTaskId;
            final SpeakerWorksViewModel viewModel = activity.viewModel;
            final io.reactivex.Observable request = ResponseParser.queryTtsResult(taskId);
            final app.rx.observer.SourceHolder converter = AutoDisposeProvider.from(activity);
            final AsyncProcessCallback observer = new AsyncProcessCallback(viewModel, viewModel);
            new app.rx.observer.ScopedObservable<>(request, converter.source).subscribe(observer);
        }
    }
}
