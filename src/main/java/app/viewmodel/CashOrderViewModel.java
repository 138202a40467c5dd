package app.viewmodel;

import com.elbeza.write.melonai.bean.ErrorBean;

import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.BillCashResponse;
import com.elbeza.write.melonai.bean.CashOrderResponse;
import com.elbeza.write.melonai.bean.OrderStatusResponse;

import app.base.ErrorViewModel;

/**
 * Holds the cash-order results. billCash is filled by BillCashObserver, and failures use the
 * errorData inherited from ErrorViewModel.
 */
public final class CashOrderViewModel extends ErrorViewModel {
    public MutableLiveData<CashOrderResponse> cashOrder = new MutableLiveData<>();
    public MutableLiveData<OrderStatusResponse> orderStatus = new MutableLiveData<>();
    public MutableLiveData<BillCashResponse> billCash = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    /** BooleanTrueCallback's name for success (the cancelled order). */
    public MutableLiveData<Boolean> succeeded = success;

    // The names the screens read the same results under; each is the LiveData it is set to.
    public MutableLiveData<CashOrderResponse> orderLiveData = cashOrder;
    public MutableLiveData<OrderStatusResponse> payStatusLiveData = orderStatus;
    public MutableLiveData<BillCashResponse> recordData = billCash;
    public MutableLiveData<ErrorBean> messageLiveData = errorData, errorLiveData = errorData;
}
