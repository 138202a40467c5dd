/*
 * Holds the splash activity for use as the privacy-agreement dialog's listener; only the
 * constructor is defined here.
 */
package app.listener;

import app.dialog.PrivacyAgreementDialog;

import com.elbeza.write.melonai.control.activity.SplashActivity;

public final class SplashDialogCallback implements PrivacyAgreementDialog.AgreementListener {

    public final SplashActivity activity;

    public SplashDialogCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
