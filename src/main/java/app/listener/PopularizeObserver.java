/*
 * Handles income data and request-finished signals for PopularizeActivity. Instances differ only
 * by mode, and each is meant for one stream.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.IncomeDetailResponse;
import com.elbeza.write.melonai.control.activity.PopularizeActivity;

import app.util.CommonUtils2;

/**
 * Mode 0 stores the income detail before updateIncomeView reads it. Other modes only dismiss
 * loading, and their Boolean is never read, so true and false end the same way.
 */
public final class PopularizeObserver implements Observer {
    public final int mode;
    public final PopularizeActivity activity;

    public PopularizeObserver(PopularizeActivity popularizeActivity, int i) {
        this.mode = i;
        this.activity = popularizeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Mode 0 casts the payload to IncomeDetailResponse and any other mode to Boolean. A
        // payload of another type throws ClassCastException.
        switch (this.mode) {
            case 0:
                PopularizeActivity popularizeActivity = this.activity;
                popularizeActivity.incomeDetail = (IncomeDetailResponse) obj;
                popularizeActivity.updateIncomeView();
                return;
            // Case 1 and the default branch run the same steps, so every nonzero mode behaves the
            // same way.
            case 1:
                PopularizeActivity popularizeActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i = PopularizeActivity.DEFAULT_INDEX;
                popularizeActivity2.getClass();
                // Only the shared loading indicator is dismissed. No view is refreshed in this
                // branch.
                CommonUtils2.dismissLoading();
                return;
            default:
                PopularizeActivity popularizeActivity3 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i2 = PopularizeActivity.DEFAULT_INDEX;
                popularizeActivity3.getClass();
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
