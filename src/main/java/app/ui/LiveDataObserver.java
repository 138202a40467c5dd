/*
 * One observer class serves several LiveData streams, chosen by kind. Every kind except 2 ignores
 * both the value and target and only hides the loading indicator through CommonUtils2.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ErrorBean;

public final class LiveDataObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                app.util.CommonUtils2.dismissLoading();
                break;
            }
            case 1: {
                app.util.CommonUtils2.dismissLoading();
                break;
            }
            case 2: {
                // Kind 2 requires target to be a RecordChatFragment and the value to be an
                // ErrorBean; any other type throws ClassCastException.
                RecordChatFragment host = (RecordChatFragment) target;
                ErrorBean errorBean = (ErrorBean) t;
                host.showToast(errorBean.getErrorMsg());
                break;
            }
            case 3: {
                app.util.CommonUtils2.dismissLoading();
                break;
            }
            default: {
                app.util.CommonUtils2.dismissLoading();
                break;
            }
        }
    }
}
