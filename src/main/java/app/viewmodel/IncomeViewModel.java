/*
 * Loads paged withdrawal and invite lists for the income screens and posts them to withdrawals and
 * invites, with failures posted as ErrorBean values on the inherited errorData. Each load builds a
 * page, rows and filter map, maps the main service call, runs it on the IO scheduler with onNext
 * on the main thread, and subscribes through ScopedObservable with the caller's
 * AutoDisposeProvider source. incomeDetail, commissionRate, baseResult and income are the targets
 * of IncomeDetailCallback, CommissionRateCallback, BaseResponseCallback and
 * IncomeResponseCallback.
 */
package app.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CommissionRateResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.IncomeDetailResponse;
import com.elbeza.write.melonai.bean.IncomeResponse;
import com.elbeza.write.melonai.bean.InviteResponse;
import com.elbeza.write.melonai.bean.WithdrawResponse;

import java.util.HashMap;

import app.api.AutoDisposeProvider;
import app.api.ResponseObserver;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.base.ErrorViewModel;
import app.rx.observer.ScopedObservable;

public final class IncomeViewModel extends ErrorViewModel {

    public MutableLiveData<IncomeDetailResponse> incomeDetail = new MutableLiveData<>();
    public MutableLiveData<CommissionRateResponse> commissionRate = new MutableLiveData<>();
    public MutableLiveData<WithdrawResponse> withdrawals = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> baseResult = new MutableLiveData<>();
    public MutableLiveData<IncomeResponse> income = new MutableLiveData<>();
    public MutableLiveData<InviteResponse> invites = new MutableLiveData<>();

    // The names the invite lists read the same results under; each is the LiveData it is set to.
    public MutableLiveData<InviteResponse> invitesLiveData = invites, invitesData = invites;
    /**
     * errorLiveData and resultData share errorData, and statusLiveData and statusData share
     * loadingData; each alias is a copied reference, so it must stay declared after its source and
     * follows the source only while that field is not reassigned.
     */
    public MutableLiveData<ErrorBean> errorLiveData = errorData, resultData = errorData;
    public MutableLiveData<Boolean> statusLiveData = loadingData, statusData = loadingData;

    public final void loadWithdrawals(LifecycleOwner owner, int page, int pageSize, String status) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> map = new HashMap<>();
        // Example: page 2 with pageSize 20 and status s sends {"page": 2, "rows": 20, "status":
        // s}, with the ints boxed to Integer in the map.
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("status", status);
        Observable call = RetrofitProvider.getMainService().getWithdrawList(map);
        Observable observable = call.map(new app.api.ApiRequest(13))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if ("0".equals(rc)) {
                    WithdrawResponse model = (WithdrawResponse) response.getModel();
                    // There is no null check, so a success with no model posts null here, whereas
                    // loadInvites skips null.
                    withdrawals.postValue(model);
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.from(owner).source).subscribe(observer);
    }
    public final void loadInvites(LifecycleOwner owner, int page, int pageSize, String sonType) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        // The filter goes under "sontype", the only key that differs from loadWithdrawals.
        map.put("sontype", sonType);
        Observable call = RetrofitProvider.getMainService().getInviteList(map);
        Observable observable = call.map(new VideoWatermarkMapper(4))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if ("0".equals(rc)) {
                    InviteResponse model = (InviteResponse) response.getModel();
                    if (model != null) {
                        // A null model leaves invites and its two aliases at their previous value.
                        invites.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.from(owner).source).subscribe(observer);
    }
}
