/*
 * Loads coupon lists from the main service and posts each one to its own LiveData: loadAllCoupons
 * to availableCoupons, both loadCoupons overloads to couponsByVip, and useCoupon, through
 * UseCouponCallback, to exchangedCoupons. Each call is mapped, run on the IO scheduler with onNext
 * on the main thread, and subscribed through ScopedObservable with the caller's
 * AutoDisposeProvider source. Any rc other than "0" becomes an ErrorBean of rc and rd on the
 * inherited errorData.
 */
package app.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import app.listener.MultiCallback;

import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.AutoDisposeProvider;
import app.api.ResponseObserver;
import app.api.VideoWatermarkMapper;
import app.base.ErrorViewModel;
import app.rx.observer.ScopedObservable;
import app.util.MapBuilder;
import app.util.UserPrefs;

public final class CouponViewModel extends ErrorViewModel {
    public MutableLiveData<List<CouponResponse>> availableCoupons = new MutableLiveData<>();
    public MutableLiveData<List<CouponResponse>> couponsByVip = new MutableLiveData<>();
    public MutableLiveData<List<CouponResponse>> exchangedCoupons = new MutableLiveData<>();

    // The names the home and VIP screens read the same results under; each is the LiveData it
    // is set to.
    public MutableLiveData<List<CouponResponse>> allCouponsLiveData = availableCoupons, couponList = availableCoupons;
    /**
     * These fields copy the reference at construction, so each one must be declared after the
     * field it names; reassigning availableCoupons or couponsByVip later would leave the aliases
     * on the old object.
     */
    public MutableLiveData<List<CouponResponse>> couponListLiveData = couponsByVip;
    /**
     * messageLiveData, errorLiveData and newCoupon all share the inherited errorData, and
     * couponError shares loadingData, so a failure from any request here reaches all three error
     * names.
     */
    public MutableLiveData<ErrorBean> messageLiveData = errorData, errorLiveData = errorData, newCoupon = errorData;
    public MutableLiveData<Boolean> couponError = loadingData;
    public final void loadAllCoupons(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        Observable call = RetrofitProvider.getMainService().getAvailableCoupons(new HashMap<>());
        // onNext casts each mapped item to BaseResponse, so the mapper must emit that type.
        Observable observable = call.map(new MultiCallback(22)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                String rc = response.getRc();
                if ("0".equals(rc)) {
                    // The list is posted unchecked, so a null model reaches availableCoupons and
                    // both of its aliases.
                    availableCoupons.postValue((List) response.getModel());
                } else {
                    errorData.postValue(new ErrorBean(rc, response.getRd()));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.from(owner).source).subscribe(observer);
    }
    /**
     * loadCoupons for the signed-in user: the registration time and, for a VIP, the VIP type
     * ("0" otherwise), as OpenVipActivity sends them.
     */
    public final void loadCoupons(BaseActivity activity) {
        // A user who is not VIP sends "0" whatever type UserPrefs holds; a VIP sends the stored
        // type, which the overload receives as isVip.
        String vipType = UserPrefs.isVip(activity) ? UserPrefs.getVipType(activity) : "0";
        loadCoupons(activity, UserPrefs.getRegisterTime(activity), vipType);
    }

    public final void loadCoupons(LifecycleOwner owner, String cTime, String isVip) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // Example: a register time t and type "0" give {"ctime": t, "isvip": "0"}.
        HashMap map = MapBuilder.of("ctime", cTime, "isvip", isVip);
        Observable call = RetrofitProvider.getMainService().getCouponsByTime(map);
        Observable observable = call.map(new app.api.ApiRequest(25))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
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
        new ScopedObservable<>(observable, AutoDisposeProvider.from(owner).source).subscribe(observer);
    }
    public final void useCoupon(BaseActivity activity, String couponId) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap map = MapBuilder.of("yhqid", couponId, "opertype", "1");
        Observable call = RetrofitProvider.getMainService().operateCoupon(map);
        Observable observable = call.map(new VideoWatermarkMapper(14))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The view model is both the owner of exchangedCoupons and the error handler, so failures
        // land on errorData like the other requests.
        ResponseObserver observer = new UseCouponCallback(this, this);
        new ScopedObservable<>(observable, AutoDisposeProvider.from(activity).source).subscribe(observer);
    }
}
