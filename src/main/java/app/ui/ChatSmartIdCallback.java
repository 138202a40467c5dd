package app.ui;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.dialog.TwoButtonDialog;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.SuccessFlagObserver;

import java.util.HashMap;

/**
 * A confirm dialog listener that posts a stored smart id when the user picks the left button.
 */
public final class ChatSmartIdCallback implements TwoButtonDialog.OnDialogButtonListener {
    public final String smartId;
    public final AideListFragment owner;

    /**
     * The right button only closes the dialog and sends nothing.
     */
    public @Override
    void onRightClick() {
    }

    public ChatSmartIdCallback(AideListFragment fragment, String smartId2) {
        this.owner = fragment;
        this.smartId = smartId2;
    }

    public @Override
    void onLeftClick() {
        AideListFragment fragment = this.owner;
        String str = this.smartId;
        fragment.showMessage(fragment.m().getString(2131755246));
        AiWriteViewModel viewModel = fragment.viewModel;
        viewModel.getClass();
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // The request body holds the single key "smartid". The view model's SuccessFlagObserver
        // receives the mapped response.
        HashMap hashMap = android.support.v4.media.b_2.y("smartid", str);
        new q6.d_2<>(new o8.f_2<>(RetrofitProvider.getApiService().postSmartId(hashMap), new ResponseMapper(5)).h(u8.a_2.a).d(e8.a_2.a()), AutoDisposeProvider.bind(fragment).a).e(new SuccessFlagObserver(viewModel, viewModel));
    }
}
