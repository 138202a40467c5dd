package app.viewmodel;

import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.ReportResponse;

import java.util.List;

import app.base.ErrorViewModel;

/**
 * Report screen state. reportMessage only receives non-empty strings, set by
 * ReportStringCallback.
 */
public final class ReportViewModel extends ErrorViewModel {

    public MutableLiveData<List<ReportResponse>> reportList = new MutableLiveData<>();
    public MutableLiveData<Boolean> reportSuccess = new MutableLiveData<>();
    public MutableLiveData<String> reportMessage = new MutableLiveData<>();

}
