/*
 * Observes several LiveData streams of the VIP purchase screen, with one instance per stream
 * chosen by type. Type 0 receives a created order and starts payment through PayManager according
 * to the activity's payType. Types 1 and 2 only dismiss the loading dialog, and type 3 shows an
 * error unless the activity handles the code itself. Any other type receives a coupon list, offers
 * the first qualifying coupon in a sheet, and finishes the activity when no sheet is shown while
 * isFetchingCoupon is set.
 */
package app.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.CashOrderResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.Iterator;
import java.util.List;

import app.dialog.CouponSheet;
import app.util.CommonUtils2;
import pay.PayManager;
import app.util.ToastUtils;

public final class OpenVipObserver implements Observer {
    public final int type;
    public final OpenVipActivity activity;

    @Override
    public final void onChanged(Object value) {
        int currentType = this.type;
        // This flag stays true only if the loop below breaks on a matching coupon; running through
        // the whole list sets it to false.
        boolean couponShown = true;

        switch (currentType) {
            case 0:
                CashOrderResponse cashOrderResponse = (CashOrderResponse) value;
                // With payType "1", payment uses the getOrderstr4alipay string through startPay(2,
                // ...). With payType "2", it uses the string form of getOrderparams4webchat
                // through startPay(1, ...). Any other payType, or a null response, does nothing.
                if ("1".equals(activity.payType)) {
                    if (cashOrderResponse != null) {
                        String orderstr4alipay = cashOrderResponse.getOrderstr4alipay();
                        activity.orderId = cashOrderResponse.getCrgid();
                        BaseActivity self = activity.self;
                        // PayManager is created once as a shared instance, and its static context
                        // and activity fields are pointed at this screen's self before each
                        // startPay call.
                        if (PayManager.instance == null) {
                            PayManager.instance = new PayManager();
                        }
                        PayManager.context = self;
                        PayManager.activity = self;
                        PayManager.instance.getClass();
                        PayManager.startPay(2, orderstr4alipay);
                        return;
                    }
                    return;
                } else {
                    if (!"2".equals(activity.payType) || cashOrderResponse == null) {
                        return;
                    }
                    activity.orderId = cashOrderResponse.getCrgid();
                    CashOrderResponse.Orderparams4webchatBean webchatBean = cashOrderResponse.getOrderparams4webchat();
                    webchatBean.toString();
                    BaseActivity self = activity.self;
                    if (PayManager.instance == null) {
                        PayManager.instance = new PayManager();
                    }
                    PayManager.context = self;
                    PayManager.activity = self;
                    PayManager payManager = PayManager.instance;
                    String params = webchatBean.toString();
                    payManager.getClass();
                    PayManager.startPay(1, params);
                    return;
                }
            case 1:
                Boolean paySuccess = (Boolean) value;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            case 2:
                Boolean paySuccess2 = (Boolean) value;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            case 3:
                ErrorBean errorBean = (ErrorBean) value;
                // When handleAuthErrorCode returns true the toast is skipped; otherwise the
                // server's error message is shown.
                if (!activity.handleAuthErrorCode(errorBean.getErrorCode())) {
                    ToastUtils.showToast(activity, errorBean.getErrorMsg());
                }
                return;
            default:
                List<CouponResponse> couponResponses = (List) value;
                if (couponResponses != null) {
                    activity.getClass();
                    if (couponResponses.size() > 0) {
                        Iterator<CouponResponse> it = couponResponses.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                couponShown = false;
                                break;
                            }
                            CouponResponse response = it.next();
                            // A coupon qualifies only with status "1" and cjsubtype "1101". The
                            // first one found is shown in a CouponSheet and the search stops, so
                            // each update shows at most one sheet.
                            if (!"1".equals(response.getStatus()) || !"1101".equals(response.getCjsubtype())) {
                                continue;
                            }
                            String id = response.getYhqid();
                            CouponSheet instance = new CouponSheet();
                            Bundle bundle = new Bundle();
                            // The coupon reaches the sheet as a Parcelable argument, and
                            // OpenVipPayCallback is built with the activity and the coupon's yhqid
                            // to handle the sheet's bottom click.
                            bundle.putParcelable("coupon", response);
                            instance.setArguments(bundle);
                            instance.setOnClickBottomListener(new OpenVipPayCallback(activity, id));
                            instance.show(activity.getSupportFragmentManager(), "FullCouponFragment");
                            break;
                        }
                        // A non-empty list with no qualifying coupon finishes the activity only
                        // while isFetchingCoupon is set; otherwise the screen stays open.
                        if (!couponShown && activity.isFetchingCoupon) {
                            activity.removeAndFinish();
                            return;
                        }
                        return;
                    }
                }
                // A null or empty list ends up here and is treated the same as a list with no
                // qualifying coupon.
                if (activity.isFetchingCoupon) {
                    activity.removeAndFinish();
                    return;
                }
                return;
        }
    }

    public OpenVipObserver(OpenVipActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
