package pay;

/**
 * A screen waiting for the result of a payment; PayCallbackManager calls it.
 */
public interface PayCallback {

    void onPayComplete();

    void onPayCancel();

    void onPayFailed();
}
