package app.viewmodel;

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
}
