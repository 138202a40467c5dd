/*
 * Reports only failures for ViewFlagsViewModel: any rc other than "0" becomes an ErrorBean of rc
 * and rd on the owner's errorData, while a success posts nothing.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class ErrorOnlyCallback extends ResponseObserver {
    private final ViewFlagsViewModel owner;
    
    @Override
    public void onNext(Object result) {
        BaseResponse resp = (BaseResponse) result;
        String code = resp.getRc();
        // A null rc fails this test and is reported with a null code.
        if (!"0".equals(code)) {
            this.owner.errorData.postValue(new ErrorBean(code, resp.getRd()));
        }
    }
    
    public ErrorOnlyCallback(ViewFlagsViewModel owner, ViewFlagsViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }
}
