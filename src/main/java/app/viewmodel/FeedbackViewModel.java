/*
 * Sends a feedback form with up to three image URLs to the main service and reports only success
 * or failure: rc "0" posts TRUE to feedbackSuccess, and anything else posts a fixed error message
 * to errorData. feedbackResult is the target of FeedbackStringCallback, not of submitFeedback.
 */
package app.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.HashMap;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseObserver;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.base.ErrorViewModel;
import app.rx.observer.ScopedObservable;
import app.util.MapBuilder;

public final class FeedbackViewModel extends ErrorViewModel {
    public MutableLiveData<String> feedbackResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> feedbackSuccess = new MutableLiveData<>();
    public final void submitFeedback(LifecycleOwner owner, String stype, String content, String connect, String imgUrl1, String imgUrl2, String imgUrl3) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // MapBuilder.of returns a HashMap, so the puts below add to it; null arguments are stored
        // as null values, which HashMap permits.
        HashMap map = MapBuilder.of("stype", stype, "content", content);
        map.put("connect", connect);
        map.put("tpurl1", imgUrl1);
        map.put("tpurl2", imgUrl2);
        map.put("tpurl3", imgUrl3);
        Observable call = RetrofitProvider.getMainService()
                .submitFeedback(map);
        // The request runs on the IO scheduler and onNext runs on the main thread.
        Observable observable = call.map(new ResponseMapper(3))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public final void onNext(Object result) {
                String rc = ((BaseResponse) result).getRc();
                if ("0".equals(rc)) {
                    feedbackSuccess.postValue(Boolean.TRUE);
                } else {
                    // The server's rd is dropped here: every failure shows the same fixed text,
                    // and only rc is kept from the reply.
                    errorData.postValue(new ErrorBean(rc, "反馈失败"));
                }
            }
        };
        new ScopedObservable<>(observable, AutoDisposeProvider.from(owner).source).subscribe(observer);
    }
}
