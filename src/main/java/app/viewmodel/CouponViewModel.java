package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import app.listener2.MultiCallback;

import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.AutoDisposeProvider;
import app.api.ResponseObserver;
import app.api.VideoWatermarkMapper;
import app.base.ErrorViewModel;
import app.rx.observer.ScopedObservable;
import reactive.ApiCall;
import mainthread.MainScheduler;
import operators.MapObservable;
import operators.MappedObservable;
import maps.MapBuilder;
import schedulers.IoScheduler;

/**
 * Coupon state for three screens, each in its own LiveData field. Every request's failure goes to
 * the shared errorData inherited from ErrorViewModel, carrying the server's rc and rd.
 */
public final class CouponViewModel extends ErrorViewModel {
    public MutableLiveData<List<CouponResponse>> availableCoupons = new MutableLiveData<>();
    public MutableLiveData<List<CouponResponse>> couponsByVip = new MutableLiveData<>();
    public MutableLiveData<List<CouponResponse>> exchangedCoupons = new MutableLiveData<>();
    /**
     * Requests all available coupons with an empty parameter map. The call runs on the IO
     * scheduler and the result arrives on the main thread.
     */
    public final void loadAllCoupons(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        ApiCall call = RetrofitProvider.getMainService().getAvailableCoupons(new HashMap<>());
        MappedObservable observable = new MapObservable<>(call, new MultiCallback(22)).subscribeOn(IoScheduler.io).observeOn(MainScheduler.get());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onResponse(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                // Only rc "0" counts as success. A null rc fails the equals check and is reported
                // as an error. The model is posted unchecked, so null can reach observers.
                if ("0".equals(rc)) {
                    availableCoupons.postValue((List) response.getModel());
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        // The subscription is bound to the owner's lifecycle through AutoDisposeProvider.
        new ScopedObservable<>(observable, AutoDisposeProvider.bind(owner).source).subscribe(observer);
    }
    /**
     * Sends cTime and isVip as "ctime" and "isvip". Results go to couponsByVip, not
     * availableCoupons.
     */
    public final void loadCoupons(LifecycleOwner owner, String cTime, String isVip) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap map = MapBuilder.of("ctime", cTime, "isvip", isVip);
        ApiCall call = RetrofitProvider.getMainService().getCouponsByTime(map);
        MappedObservable observable = new MapObservable<>(call, android.support.v4.media.a_2.t(25, call))
                .subscribeOn(IoScheduler.io).observeOn(MainScheduler.get());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onResponse(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if ("0".equals(rc)) {
                    List model = (List) response.getModel();
                    couponsByVip.postValue(model);
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.bind(owner).source).subscribe(observer);
    }
    /**
     * Sends the coupon id with opertype fixed at "1". UseCouponCallback posts the returned list to
     * exchangedCoupons, and this view model is both its data and its error target.
     */
    public final void useCoupon(BaseActivity activity, String couponId) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap map = MapBuilder.of("yhqid", couponId, "opertype", "1");
        ApiCall call = RetrofitProvider.getMainService().operateCoupon(map);
        MappedObservable observable = new MapObservable<>(call, new VideoWatermarkMapper(14))
                .subscribeOn(IoScheduler.io).observeOn(MainScheduler.get());
        ResponseObserver observer = new UseCouponCallback(this, this);
        new ScopedObservable<>(observable, AutoDisposeProvider.bind(activity).source).subscribe(observer);
    }
}
