/*
 * Observes the withdrawal screen's two streams, chosen by type. Type 0 reads a withdrawal
 * response, shows a result chosen by rc and reloads user data after success. Any other type caches
 * fresh user data and updates the withdrawable balance label.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.UserRichResponse;
import com.elbeza.write.melonai.control.activity.WithdrawActivity;

import java.math.BigDecimal;

import app.util.UserPrefs;

public final class WithdrawDataObserver implements Observer {
    public final int type;
    public final WithdrawActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                BaseResponse response = (BaseResponse) value;
                int initialZero = WithdrawActivity.INITIAL_ZERO;
                String rc = response.getRc();
                // rc "0" gives the success result, "1406" the passtime result, and any other code,
                // null included, the fail result.
                if ("0".equals(rc)) {
                    activity.showWithdrawResult("success");
                    // User data is reloaded only after a successful withdrawal and only for a
                    // logged-in user.
                    if (UserPrefs.isLoggedIn(activity)) {
                        activity.appViewModel.loadUserRich(activity);
                    }
                } else if ("1406".equals(rc)) {
                    activity.showWithdrawResult("passtime");
                } else {
                    activity.showWithdrawResult("fail");
                }
                return;
            }
            default: {
                UserRichResponse response = (UserRichResponse) value;
                int initialZero = WithdrawActivity.INITIAL_ZERO;
                String json = new Gson().toJson(response);
                if (!TextUtils.isEmpty(json)) {
                    UserPrefs.putStringPref(activity.self, "user_rich", json);
                    String jbcashrmb = response.getJbcashrmb();
                    // The balance is rounded half-up to two places through BigDecimal, so "12.345"
                    // becomes 12.35 and an empty value becomes 0.0. The rounded double is then
                    // turned into text, so "10" shows as 10.0, not 10.00.
                    activity.balance = String.valueOf(!TextUtils.isEmpty(jbcashrmb)
                            ? BigDecimal.valueOf(Double.parseDouble(jbcashrmb)).setScale(2, 4).doubleValue() : 0.0);
                    // The cache and the label are updated only when the response serialises to
                    // non-empty JSON.
                    activity.totalAmountText.setText("可提现：" + activity.balance + "元");
                }
                return;
            }
        }
    }

    public WithdrawDataObserver(WithdrawActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
