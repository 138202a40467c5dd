package app.viewmodel;

import com.elbeza.write.melonai.bean.ErrorBean;

import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.InterestV2Response;

import app.base.ErrorViewModel;

/**
 * Holds interest data and the flag result that FlagResultCallback posts into flagLiveData.
 */
public final class InterestViewModel extends ErrorViewModel {
    public MutableLiveData<InterestV2Response> interestLiveData;
    public MutableLiveData<Boolean> flagLiveData;
    /** The names the interest screen reads the errors and the end of loading under. */
    public MutableLiveData<ErrorBean> listLiveData;
    public MutableLiveData<Boolean> dataLiveData;

    public InterestViewModel() {
        // instance created and discarded
        new MutableLiveData<>();
        interestLiveData = new MutableLiveData<>();
        flagLiveData = new MutableLiveData<>();
        listLiveData = errorData;
        dataLiveData = loadingData;
    }
}
