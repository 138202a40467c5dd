/*
 * Handles two buttons on the assistant-creation screen, selected by kind. Kind 0 requests random
 * text from the API and passes the result, on the main thread, to a RandomTextObserver bound to
 * the screen's view model. Any other kind first checks login, nickname and description. It then
 * either uploads the cropped image first or, when an avatar path is already set, calls
 * uploadProfile directly.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.binding.ActivityCreateAideBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import app.api.ApiRequest;
import io.reactivex.Observable;
import io.reactivex.Observable;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import io.reactivex.schedulers.Schedulers;
import app.util.ToastUtils;
import app.util.UserPrefs;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AssistantStringCallback;
import app.viewmodel.RandomTextObserver;

import com.elbeza.write.melonai.control.activity.CreateAideActivity;

import java.util.HashMap;

public final class CreateAideClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateAideActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CreateAideActivity activity = this.activity;
                AiWriteViewModel viewModel = activity.viewModel;
                viewModel.getClass();
                int defaultValue = ResponseParser.DEFAULT_VALUE;
                // The random-text request takes no parameters, so an empty map is sent.
                HashMap<String, Object> map = new HashMap<>();
                Observable apiCall = RetrofitProvider.getApiService().getRandomText(map);
                ApiRequest apiRequest = new app.api.ApiRequest(29);
                // The network call runs on the io scheduler, and results arrive on the main
                // thread, so the observer can update views.
                Observable mapped = apiCall.map(apiRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                SourceHolder sourceHolder = AutoDisposeProvider.from(activity);
                RandomTextObserver observer = new RandomTextObserver(viewModel, viewModel);
                // Wrapping the stream with the source from AutoDisposeProvider.from(activity) ties
                // the subscription to that activity instead of leaving it free-standing.
                new ScopedObservable<>(mapped, sourceHolder.source).subscribe(observer);
                break;
            }
            default: {
                CreateAideActivity activity = this.activity;
                int zeroIndex = CreateAideActivity.ZERO_INDEX;
                activity.getClass();
                // The checks run in this order: login, nickname, description, then avatar. The
                // first one that fails either opens login or shows a message, and nothing after it
                // runs.
                if (!UserPrefs.isLoggedIn(activity)) {
                    activity.goToLogin();
                } else {
                    // The nickname is stored on the activity before it is checked, so the field
                    // holds the latest input even when the empty check fails; description is
                    // handled the same way.
                    activity.nickname = ((ActivityCreateAideBinding) activity.binding).nicknameInput.getText().toString();
                    if (TextUtils.isEmpty(activity.nickname)) {
                        ToastUtils.showToast(activity, activity.getResources().getString(2131755457));
                    } else {
                        activity.description = ((ActivityCreateAideBinding) activity.binding).descriptionInput.getText().toString();
                        if (TextUtils.isEmpty(activity.description)) {
                            ToastUtils.showToast(activity, activity.getResources().getString(2131755452));
                        } else if (TextUtils.isEmpty(activity.avatarPath)) {
                            String path = activity.croppedPath;
                            activity.showToast();
                            AiWriteViewModel viewModel = activity.viewModel;
                            viewModel.getClass();
                            Observable mapped = ResponseParser.uploadPngImage(path);
                            SourceHolder sourceHolder = AutoDisposeProvider.from(activity);
                            AssistantStringCallback callback = new AssistantStringCallback(viewModel, viewModel);
                            new ScopedObservable<>(mapped, sourceHolder.source).subscribe(callback);
                        } else {
                            activity.uploadProfile();
                        }
                    }
                }
                break;
            }
        }
    }

    public CreateAideClickListener(CreateAideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
