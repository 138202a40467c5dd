package pay;

import java.util.ArrayList;

/**
 * Holds the screens waiting for a payment result. PayManager (Alipay) and WXPayEntryActivity
 * (WeChat Pay) hand each result on through onPayResult.
 */
public class PayCallbackManager {
    public static PayCallbackManager instance;
    public static ArrayList<PayCallback> callbacks = new ArrayList<>();

    public static PayCallbackManager getInstance() {
        if (instance == null) {
            instance = new PayCallbackManager();
        }
        return instance;
    }

    /**
     * errCode as WeChat Pay gives it: 0 paid, -2 cancelled by the user, anything else failed.
     */
    public void onPayResult(int errCode) {
        // A copy, so a screen may remove itself while it is told.
        for (PayCallback callback : new ArrayList<>(callbacks)) {
            if (errCode == 0) {
                callback.onPayComplete();
            } else if (errCode == -2) {
                callback.onPayCancel();
            } else {
                callback.onPayFailed();
            }
        }
    }
}
