/*
 * Fills the popularize screen from two LiveData streams, with one instance per stream and the mode
 * deciding which payload type is cast. The rate branch turns two decimal strings into whole
 * percentages and writes each into several text views. The other branch first stores user data in
 * preferences under fixed keys, then parses three money strings and shows them with their total.
 * Both branches write straight into the activity's binding, so they must run on the main thread
 * like any view update.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CommissionRateResponse;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.activity.PopularizeActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.util.UserPrefs;
import app.binding.ActivityPopularizeBinding;

import java.math.BigDecimal;

/**
 * Mode 0 shows commission rates from a CommissionRateResponse. Any other mode saves a
 * LoginResponse to preferences and fills the earnings fields.
 */
public final class PopularizeDataObserver implements Observer {
    /**
     * 0 selects the commission-rate branch, and every other value selects the login-response
     * branch.
     */
    public final int mode;
    public final PopularizeActivity activity;

    public PopularizeDataObserver(PopularizeActivity popularizeActivity, int i) {
        this.mode = i;
        this.activity = popularizeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                PopularizeActivity popularizeActivity = this.activity;
                CommissionRateResponse commissionRateResponse = (CommissionRateResponse) obj;
                int i = PopularizeActivity.DEFAULT_INDEX;
                popularizeActivity.getClass();
                // From here on, perparent feeds every level-one view and pergrand every level-two
                // view.
                String perparent = commissionRateResponse.getPerparent();
                String pergrand = commissionRateResponse.getPergrand();
                // Rates are multiplied by 100 and truncated, not rounded: "0.15" gives 15 and
                // "0.075" gives 7. Double.parseDouble throws on null or non-numeric text.
                int parseDouble = BigDecimal.valueOf(Double.parseDouble(perparent)).movePointRight(2).intValue();
                int parseDouble2 = BigDecimal.valueOf(Double.parseDouble(pergrand)).movePointRight(2).intValue();
                // Each percentage is shown three ways: with a fixed prefix in the rate labels,
                // passed through String.format into resource templates, and as the bare number in
                // the percent fields.
                String str = parseDouble + "%";
                String str2 = parseDouble2 + "%";
                ((ActivityPopularizeBinding) popularizeActivity.binding).levelOneRateText.setText("\u4e00\u7ea7" + str);
                ((ActivityPopularizeBinding) popularizeActivity.binding).levelTwoRateText.setText("\u4e8c\u7ea7" + str2);
                ((ActivityPopularizeBinding) popularizeActivity.binding).levelOneCommissionText.setText(String.format(popularizeActivity.getResources().getString(R.string.commission_rate_tips), str));
                ((ActivityPopularizeBinding) popularizeActivity.binding).levelTwoCommissionText.setText(String.format(popularizeActivity.getResources().getString(R.string.normal_commission_level2), str2));
                ((ActivityPopularizeBinding) popularizeActivity.binding).levelOnePercentText.setText(String.valueOf(parseDouble));
                ((ActivityPopularizeBinding) popularizeActivity.binding).levelTwoPercentText.setText(String.valueOf(parseDouble2));
                ((ActivityPopularizeBinding) popularizeActivity.binding).commissionFormText.setText(String.format(popularizeActivity.getResources().getString(R.string.mc_form_tips), str, str2));
                return;
            default:
                BaseActivity baseActivity = this.activity;
                // Only the userinfo and userrich parts of the response are read below.
                LoginResponse loginResponse = (LoginResponse) obj;
                int i2 = PopularizeActivity.DEFAULT_INDEX;
                baseActivity.getClass();
                // "user_active" is reset to "0" on every response, before the user fields are
                // written.
                UserPrefs.putStringPref(BaseApplication.appContext, "user_active", "0");
                // getUserinfo is dereferenced directly, so a response without userinfo throws
                // here, after user_active has already been reset but before any other key is
                // written.
                String uid = loginResponse.getUserinfo().getUid();
                String did = loginResponse.getUserinfo().getDid();
                String userInfoJson = new Gson().toJson(loginResponse.getUserinfo());
                String userRichJson = new Gson().toJson(loginResponse.getUserrich());
                // Each value is saved only when non-empty, so an empty uid or did keeps the value
                // stored before.
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "did", did);
                }
                if (!TextUtils.isEmpty(userInfoJson)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "user_info", userInfoJson);
                }
                // The explicit null check is needed because Gson writes a null userrich as the
                // non-empty text "null", which the isEmpty test alone would let through.
                if (loginResponse.getUserrich() != null && !TextUtils.isEmpty(userRichJson)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "user_rich", userRichJson);
                }
                LoginResponse.UserRichBean userrich = loginResponse.getUserrich();
                // d holds the cashed amount and stays 0.0 when jbcashedrmb is empty.
                double d = 0.0d;
                // A null userrich leaves every earnings field showing its previous text.
                if (userrich != null) {
                    String sonnum = userrich.getSonnum();
                    // Non-empty values that are not numeric make Double.parseDouble throw, and
                    // then no earnings field is updated.
                    String jbcashrmb = userrich.getJbcashrmb();
                    String jbcashingrmb = userrich.getJbcashingrmb();
                    String jbcashedrmb = userrich.getJbcashedrmb();
                    // Empty amounts count as 0, and the total is the sum of all three. For
                    // example, 12.5 + 3 + 4.5 shows "20.0", since String.valueOf keeps the
                    // decimal.
                    double parseDouble3 = TextUtils.isEmpty(jbcashrmb) ? 0.0d : Double.parseDouble(jbcashrmb);
                    double parseDouble4 = TextUtils.isEmpty(jbcashingrmb) ? 0.0d : Double.parseDouble(jbcashingrmb);
                    if (!TextUtils.isEmpty(jbcashedrmb)) {
                        d = Double.parseDouble(jbcashedrmb);
                    }
                    // Adding through BigDecimal.valueOf avoids double rounding error. For example,
                    // 0.1 + 0.2 gives 0.3 here rather than 0.30000000000000004.
                    double d2 = BigDecimal.valueOf(parseDouble3).add(BigDecimal.valueOf(parseDouble4)).add(BigDecimal.valueOf(d)).doubleValue();
                    ((ActivityPopularizeBinding) this.activity.binding).cashAmountText.setText(String.valueOf(parseDouble3));
                    ((ActivityPopularizeBinding) this.activity.binding).cashingAmountText.setText(String.valueOf(parseDouble4));
                    ((ActivityPopularizeBinding) this.activity.binding).inviteCountText.setText(sonnum);
                    ((ActivityPopularizeBinding) this.activity.binding).cashedAmountText.setText(String.valueOf(d));
                    ((ActivityPopularizeBinding) this.activity.binding).totalIncomeText.setText(String.valueOf(d2));
                    return;
                }
                return;
        }
    }
}
