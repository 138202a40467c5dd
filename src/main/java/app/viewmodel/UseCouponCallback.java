/*
 * Posts the list that a successful useCoupon reply carries to exchangedCoupons on CouponViewModel;
 * a failing rc and its rd become an ErrorBean on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

public final class UseCouponCallback extends ResponseObserver {

    public final CouponViewModel viewModel;

    public UseCouponCallback(CouponViewModel couponViewModel, ErrorViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = couponViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            // The list is posted unchecked, null included, and availableCoupons and couponsByVip
            // are left as they are.
            List model = (List) response.getModel();
            viewModel.exchangedCoupons.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
