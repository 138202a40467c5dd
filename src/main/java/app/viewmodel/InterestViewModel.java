package app.viewmodel;

import androidx.lifecycle.o_2;

import com.elbeza.write.melonai.bean.InterestV2Response;

import app.base.ErrorViewModel;

/**
 * Holds interest data and the flag result that FlagResultCallback posts into flagLiveData.
 */
public final class InterestViewModel extends ErrorViewModel {
    public o_2<InterestV2Response> interestLiveData;
    public o_2<Boolean> flagLiveData;

    public InterestViewModel() {
        // instance created and discarded
        new o_2<>();
        interestLiveData = new o_2<>();
        flagLiveData = new o_2<>();
    }
}
