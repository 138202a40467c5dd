// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not served. Billing stand-in: every
// payment answers "cancelled by the user" (resultStatus 6001); nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Pays an order string; here it always comes back unpaid. */
public class PayTask {

    /** resultStatus of a payment the user cancelled. */
    public static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** The result map: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "payment cancelled (no payment service here)");
        return result;
    }
}
