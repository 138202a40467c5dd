/*
 * Holds the splash activity for the agreement-again dialog's listener interface; no callback
 * methods are overridden here, so the class only carries that reference.
 */
package app.listener;

import com.elbeza.write.melonai.control.activity.SplashActivity;

import app.dialog.AgreementAgainDialog;

public final class SplashAgreementListener implements AgreementAgainDialog.AgreementAgainListener {
    public final SplashActivity activity;

    public SplashAgreementListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
